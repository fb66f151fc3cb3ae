package com.elbeto.sdk.core.state;

import android.text.TextUtils;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.device.util.Logger;

/**
 * 读取配置后启动核心：appid和appkey齐全时核心就绪
 */
public class SdkBootstrap {

    public static void init() {
        boolean ready = SdkRuntime.getAppId() != 0 && !TextUtils.isEmpty(SdkRuntime.getAppKey());
        CoreManager.getInstance().setReady(ready);
        Logger.log("SdkBootstrap.init->coreReady=" + ready);
    }
}
