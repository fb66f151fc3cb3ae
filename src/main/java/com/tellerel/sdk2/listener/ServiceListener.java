package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.Service;

/**
 * 客服信息的接口
 */
public interface ServiceListener {
    void getService(Service service);
}
