package com.quicksdk.notifier;

/**
 * 替身：QuickSDK 宿主程序的 SwitchAccountNotifier 回调接口（替代未公开发布的 QuickSDK 库中的同名类型）。
 * 切换账号的结果；适配器把它当作 LoginNotifier 交给 Connect.login，所以它是一个 LoginNotifier。
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
