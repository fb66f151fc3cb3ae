package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String SP_NAME = "kyzh_sdk";
    //上次登录的token
    public static final String KYZH_PRE_TOKEN = "kyzh_pre_token";
    //上次登录的uid
    public static final String KYZH_UID = "kyzh_uid";
    //本地保存的账号列表
    public static final String KYZH_MEMBER = "kyzh_member";
    //应用版本
    public static final String KYZH_VERSION = "kyzh_version";
    //应用名
    public static final String KYZH_APPNAME = "kyzh_appname";

    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
