package com.tellerel.sdk2.listener;

/**
 * 获取用户UID的接口
 */
public interface UserInfoListener {
    void success(String uid);

    void error(String msg);
}
