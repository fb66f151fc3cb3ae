package com.tellerel.sdk2.beans;

/**
 * 接口通用返回：code 为 1 表示成功，message 为提示信息，data 为数据
 */
public class Code<T> {
    public int code;
    public String message;
    public T data;
}
