package com.tellerel.sdk2.listener;

/**
 * 登录是否成功的接口
 */
public interface LoginListener {
    void login(boolean success);
}
