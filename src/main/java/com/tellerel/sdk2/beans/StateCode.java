package com.tellerel.sdk2.beans;

/**
 * 以 state 表示结果的接口返回（1 成功）
 */
public class StateCode {
    public int state;
    public String message;
}
