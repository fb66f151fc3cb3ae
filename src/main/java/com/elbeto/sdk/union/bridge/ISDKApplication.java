package com.elbeto.sdk.union.bridge;

/**
 * Application级别的插件，由jz_application_plugin.cfg配置，PluginsManager创建
 */
public interface ISDKApplication {
    void onApplicationPluginCreate(String pluginConfig);
}
