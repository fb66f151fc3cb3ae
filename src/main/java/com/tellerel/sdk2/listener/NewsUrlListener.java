/*
 * Callback for a lookup that returns either a URL string or an error message.
 */
package com.tellerel.sdk2.listener;

/**
 * 获取最新信息地址的接口
 */

public interface NewsUrlListener {
    void success(String url);
    void error(String message);
}
