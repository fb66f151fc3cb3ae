package com.elbeto.sdk.union.bridge;

import android.content.Context;

/**
 * 闪屏插件基类，参数由jz_splash_plugin.cfg配置，PluginsManager创建
 */
public abstract class AbsSplashPlugin {
    protected final Context context;
    private String gameLaunchActivityString;
    private String screenOrientationString;
    private String isFullScreen;
    private long delayTime;
    private String extra;

    public AbsSplashPlugin(Context context) {
        this.context = context;
    }

    public void setGameLaunchActivityString(String gameLaunchActivityString) {
        this.gameLaunchActivityString = gameLaunchActivityString;
    }

    public void setScreenOrientationString(String screenOrientationString) {
        this.screenOrientationString = screenOrientationString;
    }

    public void setIsFullScreen(String isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
