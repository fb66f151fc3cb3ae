package com.tellerel.sdk2.beans;

import java.util.List;

/**
 * 接口列表返回：code 为 1 表示成功，data 为列表数据
 */
public class Codes<T> {
    public int code;
    public String message;
    public List<T> data;
}
