package com.tellerel.sdk2.beans;

import java.util.List;

/**
 * 充值记录
 */
public class PayHistory {
    //充值笔数
    public String num;
    //充值总金额
    public String money;
    //当前页码
    public int p;
    //最大页码
    public int max_p;
    public List<Order> list;

    public static class Order {
        public String order_no;
        public String money;
        public String status;
        public String time;
    }
}
