package com.tellerel.sdk2.listener;

/**
 * 初始化结果的接口
 */
public interface InitListener {
    void success();

    void error();
}
