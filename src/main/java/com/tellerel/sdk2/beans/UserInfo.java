package com.tellerel.sdk2.beans;

/**
 * 用户信息（获取用户UID）
 */
public class UserInfo {
    public String uid;
    public String user_name;
}
