package com.elbeto.sdk.union.api;

import android.os.Bundle;

/**
 * 支付结果回调
 */
public interface OnPayListener {
    void onPaySuccess(Bundle data);

    void onPayCancel();

    void onPayFailed(String msg);
}
