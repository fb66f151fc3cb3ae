package com.tellerel.sdk2.callback;

/**
 * Has a single method, so callers can pass a lambda.
 */
public interface ExitGameCallback {
    /**
     * 执行退出游戏的操作
     *
     * @param isDebounce 是否退出
     */
    void run(boolean isDebounce);
}
