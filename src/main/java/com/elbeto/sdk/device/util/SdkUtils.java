package com.elbeto.sdk.device.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;

import java.security.MessageDigest;

/**
 * SDK公用工具：渠道号、版本号、设备号、签名
 */
public class SdkUtils {

    /**
     * 渠道号：取当前渠道插件的sdk_id，未加载插件时为空
     */
    public static String getChannelId() {
        AbsSDKPlugin plugin = SdkRuntime.getSdkPlugin();
        return plugin != null && plugin.getSdkId() != null ? plugin.getSdkId() : "";
    }

    /**
     * WebView UA里使用的渠道标识
     */
    public static String getChannel() {
        return SdkRuntime.getChannelId();
    }

    /**
     * 游戏的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 设备号：ANDROID_ID，取不到时用包名代替
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? context.getPackageName() : id;
    }

    /**
     * md5，小写16进制
     */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
