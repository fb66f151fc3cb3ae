/*
 * Holds one package name as a public, non-final static string, so any code can read or reassign
 * it.
 */
package com.tellerel.sdk2.utils;

public class ConstantUtils {

    //包名
    public static String appPackageName = "com.xl.wehayoo";
}
