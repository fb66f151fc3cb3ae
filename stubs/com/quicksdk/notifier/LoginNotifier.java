package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * 替身：QuickSDK 宿主程序的 LoginNotifier 回调接口（替代未公开发布的 QuickSDK 库中的同名类型）。
 * 渠道适配器登录的结果：游戏实现它并交给 QuickSDK.setLoginNotifier；Connect.login 也用它回调。
 */
public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
