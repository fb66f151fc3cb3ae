package com.quicksdk.ex;

/**
 * 替身：QuickSDK 宿主程序的 ExNode（替代未公开发布的 QuickSDK 库中的同名类型）。
 * 异常发生的环节，ExCollector.reportError 用它标明出错的位置。
 */
public enum ExNode {
    INIT,
    LOGIN,
    LOGOUT,
    PAY,
    EXIT
}
