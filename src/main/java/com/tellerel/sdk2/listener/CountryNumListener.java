package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.PhoneCode;

import java.util.List;

/**
 * 手机区号列表的接口
 */
public interface CountryNumListener {
    void getNumData(List<PhoneCode> list);
}
