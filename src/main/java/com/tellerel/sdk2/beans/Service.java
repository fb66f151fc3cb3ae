package com.tellerel.sdk2.beans;

/**
 * 客服信息
 */
public class Service {
    public String qq;
    public String phone;
    public String time;
}
