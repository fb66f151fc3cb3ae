/*
 * Turns the agreement text view into two tappable links, one opening the user agreement and the
 * other the privacy policy in BrowserActivity. The shared instance holds no state, so initProtocol
 * works only on the view it is given. The links react to taps only because the view gets
 * LinkMovementMethod after the text is set.
 */
package com.tellerel.sdk2.ui.login.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.ui.browser.BrowserActivity;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.weight.NoPaddingTextView;

// 处理协议的工具类
public final class ProtocolInitializer {
    /**
     * Created on the first getInstance call. The class has no other fields, so any instance
     * behaves the same.
     */
    private static ProtocolInitializer instance;

    private ProtocolInitializer() {
    }

    public static ProtocolInitializer getInstance() {
        if (instance == null) {
            instance = new ProtocolInitializer();
        }
        return instance;
    }

    /**
     * Spans sit at fixed offsets, 7 to 12 for the user agreement and 14 to 19 for the privacy
     * policy, with the end index exclusive. The string resource named protocol must have those
     * words at exactly those positions and be at least 20 characters long, or setSpan throws.
     */
    public void initProtocol(NoPaddingTextView protocol) {
        // 获取上下文
        Context context = protocol.getContext();

        // 获取字符串资源
        String protocolText = context.getString(CPResourceUtil.getStringId("protocol"));

        // 创建 SpannableString
        SpannableString spannableString = new SpannableString(protocolText);

        // 定义用户协议的点击事件
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击用户协议后的操作
                BrowserActivity.start(
                        context,
                        "用户协议",
                        KyzhHttpUrl.yonghu
                );
            }
        };

        // 定义隐私政策的点击事件
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击隐私政策后的操作
                BrowserActivity.start(
                        context,
                        "隐私政策",
                        KyzhHttpUrl.yinsi
                );
            }
        };

        // 设置用户协议部分的点击事件
        spannableString.setSpan(userAgreementClickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置隐私政策部分的点击事件
        spannableString.setSpan(privacyPolicyClickableSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 获取颜色资源
        int color = context.getResources().getColor(CPResourceUtil.getColorId("kyzh_login_verify"));

        // 创建 ForegroundColorSpan
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(color);
        // A second color span object is needed because one span instance can be attached to a
        // Spannable at only one range; setting the same object again would move it.
        ForegroundColorSpan privacyPolicyColorSpan = new ForegroundColorSpan(color);

        // 设置用户协议部分的颜色
        spannableString.setSpan(userAgreementColorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置隐私政策部分的颜色
        spannableString.setSpan(privacyPolicyColorSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置到 NoPaddingTextView
        protocol.setExText(spannableString);

        // 设置可点击
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
