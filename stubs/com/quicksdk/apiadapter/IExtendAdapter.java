package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

/**
 * 替身：QuickSDK 宿主程序的 IExtendAdapter 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 扩展功能（如 105 防沉迷）的调用入口。
 */
public interface IExtendAdapter {

    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... params);

    boolean isFunctionSupported(int funcType);
}
