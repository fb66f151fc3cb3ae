package com.quicksdk;

/**
 * 替身：QuickSDK 宿主程序的 BaseCallBack 回调接口（替代未公开发布的 QuickSDK 库中的同名类型）。
 * ExtendAdapter.callFunctionWithParamsCallBack 用它把结果交给游戏。
 */
public interface BaseCallBack {

    void onSuccess(Object... args);
}
