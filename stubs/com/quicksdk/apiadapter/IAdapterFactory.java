package com.quicksdk.apiadapter;

/**
 * 替身：QuickSDK 宿主程序的 IAdapterFactory 接口（替代未公开发布的 QuickSDK 库中的同名接口）。
 * 渠道包提供的工厂，宿主从它取得各个适配器。
 */
public interface IAdapterFactory {

    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
