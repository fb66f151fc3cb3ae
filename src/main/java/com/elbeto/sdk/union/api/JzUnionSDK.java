package com.elbeto.sdk.union.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 联运SDK对游戏的接口：生命周期、登录、支付、角色上报、登出、退出
 */
public class JzUnionSDK {

    //已执行过initSdk的插件
    private static AbsSDKPlugin initedPlugin;

    private static AbsSDKPlugin plugin() {
        return SdkRuntime.getSdkPlugin();
    }

    public static void onCreate(Activity activity) {
        SdkRuntime.setGameActivity(activity);
        SdkRuntime.setCurrentActivity(activity);
        if (initedPlugin != plugin()) {
            SdkRuntime.initSdk();
            initedPlugin = plugin();
        }
        plugin().onCreate(activity);
    }

    public static void onStart(Activity activity) {
        plugin().onStart(activity);
    }

    public static void onRestart(Activity activity) {
        plugin().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        plugin().onResume(activity);
    }

    public static void onPause(Activity activity) {
        plugin().onPause(activity);
    }

    public static void onStop(Activity activity) {
        plugin().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        plugin().onDestroy(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        plugin().onNewIntent(activity, intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        plugin().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        plugin().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onBackPressed(Activity activity) {
        plugin().onBackPressed(activity);
    }

    public static void login(Activity activity, OnLoginListener listener) {
        SdkRuntime.setLoginListener(listener);
        plugin().setLoginRequested(true);
        plugin().login(activity);
    }

    public static void logout(Activity activity) {
        plugin().logout(activity);
    }

    /**
     * 支付：联运服务器下单，返回的数据作为serverPayData交给渠道支付
     */
    public static void pay(final Activity activity, final PayInfo payInfo, OnPayListener listener) {
        SdkRuntime.setPayListener(listener);
        final AbsSDKPlugin plugin = plugin();
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", SdkRuntime.getUserId());
        params.put("token", SdkRuntime.getToken());
        params.put("price", String.valueOf(payInfo.getPrice()));
        params.put("cp_order_id", nonNull(payInfo.getOrderId()));
        params.put("product_id", nonNull(payInfo.getProductId()));
        params.put("product_name", nonNull(payInfo.getProductName()));
        params.put("ext", nonNull(payInfo.getExt()));
        params.put("role_id", nonNull(payInfo.getRoleId()));
        params.put("server_id", nonNull(payInfo.getServerId()));
        params.put("channel_data", nonNull(plugin.createPayInfoJson(payInfo)));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject resp = CoreManager.getInstance().post("union/order", params);
                    final JSONObject data = resp.optJSONObject("data");
                    if (resp.optInt("code", -1) != 0 || data == null) {
                        plugin.notifyPayFailed(TextUtils.isEmpty(resp.optString("msg")) ? "下单失败." : resp.optString("msg"));
                        return;
                    }
                    plugin.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            payInfo.setServerPayData(data.toString());
                            plugin.pay(activity, payInfo);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    plugin.notifyPayFailed("网络错误，下单失败.");
                }
            }
        }).start();
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        plugin().onReportRoleInfo(roleInfo);
    }

    public static void exitSdk(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        plugin().exit(activity, roleInfo, listener);
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        SdkRuntime.setLogoutListener(listener);
    }

    public static void setOnTrumpetSwitchListener(OnTrumpetSwitchListener listener) {
        SdkRuntime.setTrumpetSwitchListener(listener);
    }

    public static void setOnPrivacyListener(OnPrivacyListener listener) {
        SdkRuntime.setPrivacyListener(listener);
    }

    /**
     * 游戏已取得玩家对隐私协议的同意：通知隐私监听
     */
    public static void agreePrivacy() {
        Logger.log("JzUnionSDK.agreePrivacy");
        if (SdkRuntime.getPrivacyListener() != null) {
            SdkRuntime.getPrivacyListener().onPrivacyClick(true);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
