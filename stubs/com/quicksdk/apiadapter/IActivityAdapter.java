package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 替身：QuickSDK 宿主程序的 IActivityAdapter 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 宿主把 Application 和 Activity 的生命周期交给渠道适配器。
 */
public interface IActivityAdapter {

    void onApplicationInit(Context context);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
