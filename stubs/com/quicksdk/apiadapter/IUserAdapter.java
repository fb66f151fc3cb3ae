package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * 替身：QuickSDK 宿主程序的 IUserAdapter 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 登录、登出、角色上报和当前用户。
 */
public interface IUserAdapter {

    void login(Activity activity);

    void logout(Activity activity);

    UserInfo getUserInfo(Activity activity);

    void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole);
}
