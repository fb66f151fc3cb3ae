package com.tellerel.sdk2.listener;

/**
 * 登出（切换账号）的接口
 */
public interface LogoutListener {
    void success();

    void error(String msg);
}
