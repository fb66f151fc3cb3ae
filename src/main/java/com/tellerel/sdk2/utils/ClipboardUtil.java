/*
 * Copies plain text to the system clipboard through a lazily created shared instance that holds no
 * state. The clip is labelled "text" and replaces the current primary clip.
 */
package com.tellerel.sdk2.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    private static ClipboardUtil utils = null;

    private ClipboardUtil() {

    }

    public static ClipboardUtil get() {
        if (utils == null)
            utils = new ClipboardUtil();
        return utils;
    }

    public void copyToClipboard(Context context, String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个 ClipData 对象，包含要复制到剪贴板的文本
        ClipData clip = ClipData.newPlainText("text", text);
        // 将 ClipData 对象设置为剪贴板的主要剪贴内容
        clipboard.setPrimaryClip(clip);
    }


}
