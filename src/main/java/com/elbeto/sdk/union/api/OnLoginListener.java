package com.elbeto.sdk.union.api;

import android.os.Bundle;

/**
 * 登录结果回调，成功时Bundle里带key_user_id和key_token
 */
public interface OnLoginListener {
    void onLoginSuccess(Bundle data);

    void onLoginFailed(String msg);
}
