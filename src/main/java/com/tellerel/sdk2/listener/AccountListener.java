package com.tellerel.sdk2.listener;

/**
 * 登录结果的接口
 */
public interface AccountListener {
    void success(String token, String uid);

    void error(String msg);
}
