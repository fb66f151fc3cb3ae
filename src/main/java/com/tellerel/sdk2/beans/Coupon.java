package com.tellerel.sdk2.beans;

/**
 * 代金券
 */
public class Coupon {
    public String id;
    public String name;
    //面额
    public String money;
    //满多少可用
    public String limit_money;
    //是否已领取 1是0否
    public int status;
}
