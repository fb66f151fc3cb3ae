package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 加载网络图片
 */
public class ImageUtils {

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && !activity.isFinishing()) {
                        activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                LogUtil.e("ImageUtils", "加载图片失败 = " + e);
            }
        }).start();
    }
}
