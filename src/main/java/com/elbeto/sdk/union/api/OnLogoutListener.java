package com.elbeto.sdk.union.api;

import android.os.Bundle;

/**
 * 登出（含渠道切换账号）回调
 */
public interface OnLogoutListener {
    void onLogout(Bundle data);
}
