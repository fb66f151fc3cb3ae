package com.tellerel.sdk2.utils;

import android.content.Context;

import com.tellerel.sdk2.base.KyzhSpDatas;

/**
 * 取SDK的配置值
 */
public class ValueUtils {

    /**
     * 游戏的APPID（KyzhLib.init 传入）
     */
    public static String getAppid(Context context) {
        return KyzhSpDatas.APP_ID;
    }
}
