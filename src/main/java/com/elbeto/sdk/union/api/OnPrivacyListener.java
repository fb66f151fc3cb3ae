package com.elbeto.sdk.union.api;

/**
 * 隐私协议结果回调
 */
public interface OnPrivacyListener {
    void onPrivacyClick(boolean agree);
}
