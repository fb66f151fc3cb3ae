package com.tellerel.sdk2.beans;

/**
 * 平台更新检查返回
 */
public class UpDataBean {
    //平台应用名
    public String app_name;
    //新版本的h5地址
    public String aurl_h5;
}
