package com.quicksdk.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/**
 * 替身：QuickSDK 宿主程序的 Connect（替代未公开发布的 QuickSDK 库中的同名类，即 QuickSDK 自己的登录校验）。
 * 替身没有 QuickSDK 服务器：检查渠道给的 uid 和 token 不为空，然后在主线程把用户交给 notifier。
 */
public class Connect {
    private static final Connect INSTANCE = new Connect();

    public static Connect getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, final UserInfo userInfo, final LoginNotifier notifier) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (notifier == null) {
                    Log.e("QuickSDK", "Connect.login: notifier is null");
                } else if (userInfo == null || TextUtils.isEmpty(userInfo.getUID())
                        || TextUtils.isEmpty(userInfo.getToken())) {
                    notifier.onFailed("用户信息不完整", "");
                } else {
                    notifier.onSuccess(userInfo);
                }
            }
        });
    }
}
