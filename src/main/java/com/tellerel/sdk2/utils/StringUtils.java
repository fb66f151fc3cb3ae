package com.tellerel.sdk2.utils;

public class StringUtils {

    public static boolean stringIsEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
