package com.tellerel.sdk2.listener;

/**
 * 无参数的通知接口
 */
public interface EmptyListener {
    void notice();
}
