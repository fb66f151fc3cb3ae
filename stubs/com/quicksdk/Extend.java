package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * 替身：QuickSDK 宿主程序的 Extend 单例（替代未公开发布的 QuickSDK 库中的同名类）。
 * callPlugin：渠道适配器把数据（如防沉迷信息）交给宿主的插件；替身没有插件，只记入日志。
 */
public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void callPlugin(Activity activity, int type, Object... params) {
        Log.d("QuickSDK", "callPlugin " + type + " " + Arrays.toString(params));
    }
}
