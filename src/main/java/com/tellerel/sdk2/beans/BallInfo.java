package com.tellerel.sdk2.beans;

/**
 * 用户中心/悬浮球的用户信息
 */
public class BallInfo {
    public User user = new User();

    public static class User {
        public String uid = "";
        public String user_name = "";
        //头像地址
        public String head = "";
        public String phone = "";
        public int idcard_verify;
    }
}
