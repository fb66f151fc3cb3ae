package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * 替身：QuickSDK 宿主程序的 ISdkAdapter 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 渠道 SDK 的初始化、退出和版本信息。
 */
public interface ISdkAdapter {

    void init(Activity activity);

    void exit(Activity activity);

    void checkUpdate(Activity activity);

    boolean isShowExitDialog();

    String getChannelSdkVersion();

    String getSdkSubVersion();
}
