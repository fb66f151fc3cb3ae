package com.tellerel.sdk2.beans;

/**
 * 国家/地区手机区号
 */
public class PhoneCode {
    public String name;
    //区号，如 +86
    public String code;
}
