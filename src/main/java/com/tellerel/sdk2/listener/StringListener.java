package com.tellerel.sdk2.listener;

/**
 * 返回字符串（验证码 sessionId 等）的接口
 */
public interface StringListener {
    void token(String token);
}
