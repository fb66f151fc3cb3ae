package com.tellerel.sdk2.listener;

/**
 * 支付结果的接口
 */
public interface PayListener {
    /**
     * @param msg 订单号
     */
    void success(String msg);

    void error(String msg);
}
