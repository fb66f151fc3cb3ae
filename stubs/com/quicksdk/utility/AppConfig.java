package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 替身：QuickSDK 宿主程序的 AppConfig（替代未公开发布的 QuickSDK 库中的同名类）。
 * 保存宿主的配置项（渠道名、渠道类型、产品码），由宿主用 setConfigValue 写入，适配器读取。
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, String> values = new HashMap<>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }

    public int getChannelType() {
        try {
            return Integer.parseInt(values.get("channel_type"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getProductCode() {
        return values.get("product_code");
    }
}
