package com.tellerel.sdk2.init;

import android.app.Application;
import android.content.Context;

/**
 * 在游戏的 Application 中初始化，保存全局 Context
 */
public class KyzhSdk {
    public static Context Kyzhcontext;

    public static void init(Application application) {
        Kyzhcontext = application;
    }
}
