/*
 * Holds the SDK's process-wide state in static fields, including the init flag, application
 * context and manifest-derived SDKConfig. It also keeps the SDK plugin and its params, the
 * logged-in user, the callback listeners and the current and game activities. Callers must call
 * setInitialized(true), setAppContext and setSdkPlugin before initSdk. initSdk reads manifest
 * meta-data into a new SDKConfig, runs SdkBootstrap.init, fills in the channel id, and then starts
 * the plugin and marks it ready. Config and user getters return fixed defaults while their backing
 * object is null. No field access is synchronized.
 */
package com.elbeto.sdk.core.state;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.device.util.AssetReader;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.device.util.SdkUtils;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnLogoutListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.OnPrivacyListener;
import com.elbeto.sdk.union.api.OnTrumpetSwitchListener;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.DebugPlugin;
import com.elbeto.sdk.union.bridge.SDKConfig;
import com.elbeto.sdk.union.bridge.UserInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 核心SDK的运行状态
 */
public class SdkRuntime {

    /**
     * initSdk refuses to run while this is false; only setInitialized changes it.
     */
    private static boolean initialized = false;

    //plugin是否就绪
    private static boolean pluginReady = false;

    /**
     * initSdk uses this inside its try block, so a null context surfaces as the configuration
     * IllegalArgumentException.
     */
    private static Context appContext;

    /**
     * Login state is just this field being non-null; setUserInfo(null) logs the user out as far as
     * isUserLoggedIn is concerned.
     */
    private static UserInfo userInfo;
    /**
     * Stays null until initSdk has read the meta-data, so the shortcut getters return "", 0 or 1
     * before then.
     */
    private static SDKConfig sdkConfig;

    /**
     * Held weakly, so a destroyed activity can be collected and getCurrentActivity then returns
     * null; gameActivity below is a strong reference.
     */
    private static WeakReference<Activity> currentActivityRef;
    private static Activity gameActivity;

    private static OnLoginListener loginListener;
    private static OnPayListener payListener;
    private static OnLogoutListener logoutListener;
    private static OnTrumpetSwitchListener trumpetSwitchListener;
    private static OnPrivacyListener privacyListener;

    private static AbsSDKPlugin sdkPlugin;
    private static String sdkParams;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isPluginReady() {
        return pluginReady;
    }

    public static boolean isUserLoggedIn() {
        return userInfo != null;
    }

    public static boolean isCoreReady() {
        return CoreManager.getInstance().isReady();
    }

    /**
     * True only when the plugin stored here is a DebugPlugin, such as the fallback
     * PluginsManager.createSdkPlugin builds.
     */
    public static boolean isDebugMode() {
        return SdkRuntime.getSdkPlugin() != null && SdkRuntime.getSdkPlugin() instanceof DebugPlugin;
    }

    public static OnLoginListener getLoginListener() {
        return loginListener;
    }

    public static OnPayListener getPayListener() {
        return payListener;
    }

    public static OnPrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static OnLogoutListener getLogoutListener() {
        return logoutListener;
    }

    public static OnTrumpetSwitchListener getTrumpetSwitchListener() {
        return trumpetSwitchListener;
    }

    public static String getChannelId() {
        return sdkConfig != null ? sdkConfig.getChannelId() : "";
    }

    public static long getAppId() {
        return sdkConfig != null ? sdkConfig.getAppId() : 0;
    }

    public static String getAppKey() {
        return sdkConfig != null ? sdkConfig.getAppKey() : "";
    }

    /**
     * Reads the raw resource "jz_union_version" on every call. Any failure, such as a missing
     * resource or bad JSON, leaves "1.0.0".
     */
    public static String getVersionName(Context context) {
        String versionName = "1.0.0";
        try {
            String versionJson = AssetReader.readRawResource(context,
                    context.getResources().getIdentifier("jz_union_version", "raw", context.getPackageName()));
            JSONObject json = new JSONObject(versionJson);
            versionName = json.optString("versionName", "1.0.0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same lookup as getVersionName, falling back to 100 on any failure or a missing key.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 100;
        try {
            String versionJson = AssetReader.readRawResource(context,
                    context.getResources().getIdentifier("jz_union_version", "raw", context.getPackageName()));
            JSONObject json = new JSONObject(versionJson);
            versionCode = json.optInt("versionCode", 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getToken() {
        return userInfo != null ? userInfo.getTokenInner() : "";
    }

    public static String getUserId() {
        return userInfo != null ? userInfo.getUserId() : "";
    }

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public static SDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public static String getSdkParams() {
        return sdkParams;
    }

    public static AbsSDKPlugin getSdkPlugin() {
        return sdkPlugin;
    }

    public static Context appContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setInitialized(boolean initialized) {
        SdkRuntime.initialized = initialized;
    }

    public static void setSdkPlugin(AbsSDKPlugin sdkPlugin) {
        SdkRuntime.sdkPlugin = sdkPlugin;
    }

    public static void setSdkParams(String sdkParams) {
        SdkRuntime.sdkParams = sdkParams;
    }

    public static void setAppContext(Context appContext) {
        SdkRuntime.appContext = appContext;
    }

    /**
     * The previous reference is cleared before replacement; passing null stores a reference whose
     * get() returns null.
     */
    public static void setCurrentActivity(Activity activity) {
        if (currentActivityRef != null) {
            currentActivityRef.clear();
        }
        currentActivityRef = new WeakReference<>(activity);
    }

    public static void setUserInfo(UserInfo userInfo) {
        SdkRuntime.userInfo = userInfo;
    }

    public static void setLoginListener(OnLoginListener loginListener) {
        SdkRuntime.loginListener = loginListener;
    }

    public static void setPayListener(OnPayListener payListener) {
        SdkRuntime.payListener = payListener;
    }

    public static void setLogoutListener(OnLogoutListener logoutListener) {
        SdkRuntime.logoutListener = logoutListener;
    }

    public static void setTrumpetSwitchListener(OnTrumpetSwitchListener trumpetSwitchListener) {
        SdkRuntime.trumpetSwitchListener = trumpetSwitchListener;
    }

    public static void setPrivacyListener(OnPrivacyListener privacyListener) {
        SdkRuntime.privacyListener = privacyListener;
    }

    public static void setGameActivity(Activity gameActivity) {
        SdkRuntime.gameActivity = gameActivity;
    }

    public static Activity getGameActivity() {
        return gameActivity;
    }

    /////////////////////参数方面的快捷方法//////////////////////////

    public static int getIgnoreRequestPermission() {
        return sdkConfig != null ? sdkConfig.getIgnoreRequestPermission() : 0;
    }

    @Deprecated
    public static int getOrientation() {
        // The fallback 1 matches initSdk's mapping, where every nonzero orientation becomes 1.
        return sdkConfig != null ? sdkConfig.getOrientation() : 1;
    }

    /**
     * Returns true only when a plugin was set and its onUSDKInit returned normally. It throws
     * IllegalArgumentException when not initialized or when meta-data reading fails.
     */
    public static boolean initSdk() {
        if (!SdkRuntime.isInitialized()) {
            throw new IllegalArgumentException("JzApplication\u6ca1\u6709\u5b9e\u4f8b\u5316. \u8bf7\u7ee7\u627fJzApplication\uff0c\u6216\u8005\u5728\u6e38\u620f\u65b9\u7684Application\u7684onCreate\u91cc\u8c03\u7528JzSDK.onApplicationCreate\u51fd\u6570");
        }
        try {
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(
                    appContext.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key, and a manifest without meta-data leaves
            // metaData null; that NullPointerException is turned into the IllegalArgumentException
            // below.
            long appId = appInfo.metaData.getInt("jz_appid");
            String appKey = appInfo.metaData.getString("jz_appkey");
            int orientation = appInfo.metaData.getInt("jz_orientation");
            String extra = appInfo.metaData.getString("jz_extra");
            //是否忽略运行时权限
            int ignoreRequestPermission = appInfo.metaData.getInt("jz_ignore_request_permission");

            sdkConfig = new SDKConfig();
            sdkConfig.setAppId(appId);
            sdkConfig.setAppKey(appKey);
            // Example: meta-data orientation 0 or missing stays 0, while 2 or any other nonzero
            // value becomes 1.
            sdkConfig.setOrientation(orientation == 0 ? 0 : 1);
            sdkConfig.setExtra(extra);
            sdkConfig.setIgnoreRequestPermission(ignoreRequestPermission);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("sdk\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570\u662f\u5426\u914d\u7f6e\u6b63\u786e.");
        }

        // Runs once sdkConfig has been assigned, but before the channel id is set on it.
        SdkBootstrap.init();

        // A null or empty channel id becomes "10000".
        String channelId = SdkUtils.getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            channelId = "10000";
        }
        sdkConfig.setChannelId(channelId);

        Logger.log("--appid=" + sdkConfig.getAppId());
        // 不在日志中输出appkey明文
        Logger.log("--appkey=" + (TextUtils.isEmpty(sdkConfig.getAppKey()) ? "" : "******"));
        Logger.log("--channelid=" + sdkConfig.getChannelId());
        Logger.log("--orientation[Deprecated]=" + sdkConfig.getOrientation());
        Logger.log("--extra=" + sdkConfig.getExtra());

        // A missing plugin makes this return false, yet sdkConfig and SdkBootstrap.init have
        // already taken effect.
        if (sdkPlugin == null) {
            Logger.error("--sdkPlugin is null.");
            pluginReady = false;
            return false;
        } else {
            Logger.log("--sdkPlugin=" + sdkPlugin.getClass().getName());
            Logger.log("--sdkId=" + sdkPlugin.getSdkId());
            Logger.log("--sdkParams=" + sdkPlugin.getSDKParams());

            // If onUSDKInit throws, pluginReady keeps its earlier value and the exception reaches
            // the caller.
            sdkPlugin.onUSDKInit();

            pluginReady = true;
            return true;
        }
    }

    /**
     * A fixed constant, separate from getVersionCode, which reads the packaged version resource.
     */
    public static int getSdkVersionCode() {
        return 111;
    }

    public static String getSdkVersionName() {
        return "1.1.1";
    }

}
