package com.tellerel.sdk2.listener;

/**
 * 操作成功或失败的接口
 */
public interface GuestLoginListener {
    void success();

    void error(String msg);
}
