package com.elbeto.sdk.union.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.elbeto.sdk.device.util.SdkUtils;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import java.util.Hashtable;

/**
 * 未配置渠道插件时使用的调试渠道：以设备号生成的调试账号登录（同样经联运服务器验证），不支持支付
 */
public class DebugPlugin extends AbsSDKPlugin {

    public DebugPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        debug("onApplicationCreate");
    }

    @Override
    public void onUSDKInit() {
        debug("onUSDKInit->调试模式，未配置渠道插件");
    }

    @Override
    public void login(final Activity activity) {
        final String deviceId = SdkUtils.getDeviceId(getContext());
        final String uid = "debug_" + SdkUtils.md5(deviceId).substring(0, 16);
        debug("login->uid:" + uid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Hashtable<String, Object> args = new Hashtable<>();
                args.put("device_id", deviceId);
                TokenVerifyResponse tvr = tokenVerify(activity, uid, args);
                if (tvr.isSuccess()) {
                    UserInfo info = createUsdkUserInfo(tvr);
                    setCurrentUser(info);
                    notifyLoginSuccess(info);
                } else {
                    notifyLoginFailed(tvr.getRespMsg());
                }
            }
        }).start();
    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
        setCurrentUser(null);
        if (getOnSdkLogoutListener() != null) {
            getOnSdkLogoutListener().onLogout(null);
        }
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo) {
        debug("pay->调试模式不支持支付");
        notifyPayFailed("调试模式，没有渠道支付");
    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        debug("onReportRoleInfo->" + (roleInfo != null ? roleInfo.getType() : "null"));
    }

    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener) {
        debug("exit");
        if (onExitListener != null) {
            onExitListener.onSdkExit();
        }
    }
}
