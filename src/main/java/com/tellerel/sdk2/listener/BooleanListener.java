package com.tellerel.sdk2.listener;

/**
 * 返回操作结果的接口
 */
public interface BooleanListener {
    void result(boolean result);
}
