package com.tellerel.sdk2.beans;

/**
 * 礼包
 */
public class Gift {
    public String id;
    public String name;
    public String content;
    //是否已领取 1是0否
    public int status;
}
