package com.elbeto.sdk.device.util;

import android.util.Log;

/**
 * 联运SDK日志输出，调试模式下输出普通日志，错误日志始终输出
 */
public class Logger {
    private static final String TAG = "JzUnionSDK";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
