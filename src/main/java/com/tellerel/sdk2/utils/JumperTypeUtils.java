package com.tellerel.sdk2.utils;

/**
 * Per the list above, 1 selects appWeb and 0 selects h5Url.
 */
public class JumperTypeUtils {
    //跳转模式  0 h5Url 1  appWeb 直接跳转应用
    public static final int jumperAppWebType = 1;
}
