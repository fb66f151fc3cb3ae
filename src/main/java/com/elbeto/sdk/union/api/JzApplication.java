package com.elbeto.sdk.union.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.plugin.PluginsManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;

/**
 * 游戏的Application需继承此类：加载渠道插件并记录运行状态
 */
public class JzApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkRuntime.setAppContext(this);
        SdkRuntime.setInitialized(true);
        registerActivityLifecycleCallbacks(new ActivityTracker());

        SdkRuntime.setSdkParams(PluginsManager.readSdkParams(this));
        AbsSDKPlugin plugin = PluginsManager.createSdkPlugin(this);
        SdkRuntime.setSdkPlugin(plugin);
        plugin.onApplicationCreate(this);

        PluginsManager.createApplicationPlugin(this);
    }

    /**
     * 记录游戏内的Activity，供退出时结束和插件取当前Activity
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            CoreManager.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            SdkRuntime.setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            CoreManager.getInstance().removeActivity(activity);
        }
    }
}
