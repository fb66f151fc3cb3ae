package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.PayHistory;

import java.util.List;

/**
 * 充值记录的接口
 */
public interface PayHistoryListener {
    void payHistory(String num, String money, int p, int maxP, List<PayHistory.Order> list);
}
