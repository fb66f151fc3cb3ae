package com.tellerel.sdk2.listener;

/**
 * 通知结果的接口
 */
public interface NoticeListener {
    void success();

    void error(String msg);
}
