package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.Gift;

import java.util.List;

/**
 * 礼包列表的接口
 */
public interface GiftListAdapter {
    void getListGift(List<Gift> list);
}
