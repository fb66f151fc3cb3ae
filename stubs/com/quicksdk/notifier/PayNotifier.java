package com.quicksdk.notifier;

/**
 * 替身：QuickSDK 宿主程序的 PayNotifier 回调接口（替代未公开发布的 QuickSDK 库中的同名类型）。
 * 支付结果：游戏实现它并交给 QuickSDK.setPayNotifier。
 */
public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
