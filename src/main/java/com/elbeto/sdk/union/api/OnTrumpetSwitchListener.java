package com.elbeto.sdk.union.api;

import android.os.Bundle;

/**
 * 渠道内切换小号后重新登录成功的回调，Bundle同登录成功
 */
public interface OnTrumpetSwitchListener {
    void onTrumpetSwitch(Bundle data);
}
