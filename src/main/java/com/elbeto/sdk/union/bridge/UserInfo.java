package com.elbeto.sdk.union.bridge;

/**
 * 联运服务器验证通过后的当前用户
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTokenInner() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
