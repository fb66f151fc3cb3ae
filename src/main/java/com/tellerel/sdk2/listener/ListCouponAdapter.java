package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.Coupon;

import java.util.List;

/**
 * 代金券列表的接口
 */
public interface ListCouponAdapter {
    void getCouponList(List<Coupon> list);
}
