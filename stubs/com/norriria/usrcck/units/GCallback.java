package com.norriria.usrcck.units;

/**
 * 替身：NorriRia 渠道 SDK 的回调接口（替代未公开发布的 com.norriria.usrcck 渠道库中的同名接口）。
 * 只含 HaoWaiYouSDKPlugin 覆写的方法，由 NorriRiaManager 替身回调。
 */
public interface GCallback {

    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String uid);

    void sdk_login_fail(int code, String msg);

    void sdk_logout();

    void sdk_recharge_success(String json);

    void sdk_recharge_fail(int code, String msg);

    void show_sdk_webview();

    void show_sdk_webview_width(int width);

    void js_create_order_success_callback(String json);

    void close_sdk_rechargewindow();

    void hide_sdk_loginwindow();

    void show_float_view(String json);

    void exit_app();

    void relogin();
}
