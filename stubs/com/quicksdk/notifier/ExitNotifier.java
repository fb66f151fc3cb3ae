package com.quicksdk.notifier;

/**
 * 替身：QuickSDK 宿主程序的 ExitNotifier 回调接口（替代未公开发布的 QuickSDK 库中的同名类型）。
 * 只含渠道适配器调用的方法；游戏（宿主示例）实现它并交给 QuickSDK.setExitNotifier。
 */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
