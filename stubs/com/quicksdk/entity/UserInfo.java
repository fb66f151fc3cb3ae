package com.quicksdk.entity;

/**
 * 替身：QuickSDK 宿主程序的 UserInfo（替代未公开发布的 QuickSDK 库中的同名类）。
 * 渠道登录得到的用户；Connect.login 校验后交给 LoginNotifier。
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String token;
    private String channelToken;
    private String realName;
    private String age;
    private String extra;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", realName=" + realName + ", age=" + age + "}";
    }
}
