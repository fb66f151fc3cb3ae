package com.elbeto.sdk.union.api;

/**
 * 退出回调
 */
public interface OnExitListener {
    void onSdkExit();
}
