package com.quicksdk.ex;

import android.util.Log;

/**
 * 替身：QuickSDK 宿主程序的 ExCollector（替代未公开发布的 QuickSDK 库中的同名类，异常收集）。
 * 替身不上传，只把异常和出错环节记入日志。
 */
public class ExCollector {

    public static void reportError(Throwable throwable, ExNode node) {
        Log.e("QuickSDK", "reportError " + node, throwable);
    }
}
