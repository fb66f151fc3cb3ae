package com.tellerel.sdk2.utils;

import android.util.Log;

import com.tellerel.sdk2.base.KyzhSpDatas;

/**
 * 日志（KyzhSpDatas.CANLOG 为 false 时不输出）
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        if (KyzhSpDatas.CANLOG) {
            Log.e(tag, msg);
        }
    }
}
