package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * 替身：QuickSDK 宿主程序的 IPayAdapter 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 宿主把游戏的支付交给渠道适配器。
 */
public interface IPayAdapter {

    String getPayParams();

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

    void pay(Activity activity, String channelOrderId, String callbackUrl, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
