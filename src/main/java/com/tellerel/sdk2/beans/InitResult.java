package com.tellerel.sdk2.beans;

public class InitResult {
    //是否快速注册 1是0否
    public int quick_reg;

}
