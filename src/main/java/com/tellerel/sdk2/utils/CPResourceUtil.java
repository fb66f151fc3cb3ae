package com.tellerel.sdk2.utils;

import com.tellerel.sdk2.init.KyzhSdk;

/**
 * 按名称查找资源id（使用接入游戏的包名）
 */
public class CPResourceUtil {

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getMipmapId(String name) {
        return getIdentifier(name, "mipmap");
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getColorId(String name) {
        return getIdentifier(name, "color");
    }

    public static int getStyleId(String name) {
        return getIdentifier(name, "style");
    }

    private static int getIdentifier(String name, String type) {
        return KyzhSdk.Kyzhcontext.getResources().getIdentifier(name, type, KyzhSdk.Kyzhcontext.getPackageName());
    }
}
