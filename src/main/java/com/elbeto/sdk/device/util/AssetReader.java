package com.elbeto.sdk.device.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets和raw资源里的配置文件
 */
public class AssetReader {

    /**
     * 读取assets下的文件，不存在时返回null
     */
    public static String readAsset(Context context, String fileName) {
        try {
            return read(context.getAssets().open(fileName));
        } catch (IOException e) {
            Logger.log("AssetReader.readAsset->" + fileName + " not found");
            return null;
        }
    }

    /**
     * 读取res/raw下的文件
     */
    public static String readRawResource(Context context, int resId) throws IOException {
        return read(context.getResources().openRawResource(resId));
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8").trim();
        } finally {
            in.close();
        }
    }
}
