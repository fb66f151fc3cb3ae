/*
 * Builds the SDK's plugin objects from JSON config files packaged in the app's assets. Each
 * factory reads its own asset and loads the class named by "plugin_name" through reflection. It
 * then passes the remaining keys to the new instance through setters, or hands the raw text over
 * as a whole. Nothing is cached, so every call reads and parses the asset again. The factories
 * differ on failure: the SDK plugin falls back to a DebugPlugin, while the application and splash
 * factories return null.
 */
package com.elbeto.sdk.core.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.elbeto.sdk.device.util.AssetReader;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.AbsSplashPlugin;
import com.elbeto.sdk.union.bridge.DebugPlugin;
import com.elbeto.sdk.union.bridge.ISDKApplication;

import java.lang.reflect.Constructor;

import org.json.JSONObject;

/**
 * Plugin加载工厂类，读取具体的plugin配置参数，并且加载实例
 */
public class PluginsManager {

    /**
     * Returns null when the asset is empty, "plugin_name" is missing, or parsing or loading fails.
     * The class needs a no-argument constructor, because Class.newInstance is used.
     */
    public static ISDKApplication createApplicationPlugin(Context context) {
        String initStr = AssetReader.readAsset(context, "jz_application_plugin.cfg");

        Logger.log("PluginsManager.createProxyApplicationPlugin->pluginStr=" + initStr);

        if (!TextUtils.isEmpty(initStr)) {
            try {
                JSONObject jObj = new JSONObject(initStr);

                String pluginName = jObj.optString("plugin_name", "");
                
                // Returning here skips Class.forName on an empty name, so a config without a
                // plugin quietly yields null instead of printing a stack trace.
                if(TextUtils.isEmpty(pluginName)) {
                    return null;
                }

                Class<?> pluginClass = Class.forName(pluginName);
                ISDKApplication instance = (ISDKApplication) pluginClass.newInstance();
                // The whole config text goes to the plugin, which reads any extra keys itself.
                instance.onApplicationPluginCreate(initStr);
                return instance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Never returns null: any failure before construction leaves pluginInstance null and falls
     * through to the DebugPlugin fallback below.
     */
    public static AbsSDKPlugin createSdkPlugin(Context context) {
        AbsSDKPlugin pluginInstance = null;
        String initStr = AssetReader.readAsset(context, "jz_sdk_plugin.cfg");

        Logger.log("PluginsManager.createSDKPlugin->pluginStr=" + initStr);

        if (!TextUtils.isEmpty(initStr)) {
            try {
                JSONObject jObj = new JSONObject(initStr);

                String pluginName = jObj.optString("plugin_name", "");
                String sdkId = jObj.optString("sdk_id", "");
                String isDebug = jObj.optString("is_debug", "");
                String extra = jObj.optString("extra", "");

                // Debug logging turns on only for the exact string "1", and before the class is
                // loaded, so it stays on even if loading then fails.
                if ("1".equals(isDebug)) {
                    Logger.setDebug(true);
                }

                Class<?> pluginClass = Class.forName(pluginName);
                // The named class must declare a constructor taking exactly one Context.
                Constructor<?> ctr = pluginClass.getDeclaredConstructor(Context.class);
                pluginInstance = (AbsSDKPlugin) ctr.newInstance(context);

                // If a setter throws, the instance is already assigned, so the caller gets a
                // partly configured plugin rather than the DebugPlugin.
                pluginInstance.setSdkId(sdkId);
                pluginInstance.setIsDebug(isDebug);
                pluginInstance.setExtra(extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Example: a missing asset or malformed JSON ends here with a DebugPlugin whose sdk id is
        // "10000".
        if (pluginInstance == null) {
            pluginInstance = new DebugPlugin(context);
            pluginInstance.setSdkId("10000");
        }

        return pluginInstance;
    }

    /**
     * SplashPlugin的提供入口，返回实例对象
     */
    public static AbsSplashPlugin createSplashPlugin(Context context) {
        AbsSplashPlugin pluginInstance = null;
        String initStr = AssetReader.readAsset(context, "jz_splash_plugin.cfg");

        Logger.log("PluginsManager.createSplashPlugin->pluginStr=" + initStr);

        if (!TextUtils.isEmpty(initStr)) {
            try {
                JSONObject jObj = new JSONObject(initStr);

                String pluginName = jObj.optString("plugin_name", "");
                String gameLaunchActivity = jObj.optString("game_launch_activity", "");
                String screenOrientation = jObj.optString("screen_orientation", "0");
                String isFullScreen = jObj.optString("is_full_screen", "1");
                String extra = jObj.optString("extra", "");
                // Defaults apply when keys are absent: orientation "0", full screen "1", delay
                // 2000.
                long delayTime = jObj.optLong("delay_time", 2000);

                Class<?> pluginClass = Class.forName(pluginName);
                Constructor<?> ctr = pluginClass.getDeclaredConstructor(Context.class);
                pluginInstance = (AbsSplashPlugin) ctr.newInstance(context);

                pluginInstance.setGameLaunchActivityString(gameLaunchActivity);
                pluginInstance.setScreenOrientationString(screenOrientation);
                pluginInstance.setIsFullScreen(isFullScreen);
                pluginInstance.setDelayTime(delayTime);
                pluginInstance.setExtra(extra);
                // Unlike createSdkPlugin, there is no fallback: any exception, including one from
                // a setter, ends in null.
                return pluginInstance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns the asset text unparsed, exactly as AssetReader produced it.
     */
    public static String readSdkParams(Context context) {

        String sdkParams = AssetReader.readAsset(context, "jz_tsdk_params.cfg");

        Logger.log("PluginsManager.readSDKParams->sdkParams=" + sdkParams);

        return sdkParams;
    }
}
