/*
 * Counts down on a verification-code view, showing the whole seconds left and keeping the view
 * disabled. At the end it shows the text from the why_retry_get_verify_code string resource and
 * enables the view again. Each update first checks that the activity is alive and the view is
 * still attached.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.tellerel.sdk2.weight.NoPaddingTextView;

import java.util.Locale;

/**
 * 验证码timer
 */

public class SmsCountDownTimer extends CountDownTimer {
    private final Activity context;
    private final TextView textView;

    public SmsCountDownTimer(Activity context, TextView textView, long millisInFuture,
                             long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59,999 ms shows "59s". Anything under 1000 ms gives 0, which
        // ends the countdown here.
        long second = millisUntilFinished / 1000;
        if (second == 0) {
            // Cancelling stops further callbacks, including onFinish, so this branch sets the end
            // state itself.
            cancel();
            if (!context.isDestroyed() && !isTextViewDestroyed()) {
                setText(textView, context.getText(CPResourceUtil.getStringId("why_retry_get_verify_code")));
                textView.setEnabled(true);
            }

        } else {
            if (!context.isDestroyed() && !isTextViewDestroyed()) {
                textView.setEnabled(false);
                setText(textView, String.format(Locale.US, "%ds", second));
            }

        }
    }

    @Override
    public void onFinish() {
        // Covers the case where no tick arrived with under one second left, so the view is still
        // restored.
        if (!context.isDestroyed() && !isTextViewDestroyed()) {
            setText(textView, context.getText(CPResourceUtil.getStringId("why_retry_get_verify_code")));
            textView.setEnabled(true);
        }

    }

    // 检查 TextView 是否已被销毁
    private boolean isTextViewDestroyed() {
        // Treats a view with no context, no parent or no window as gone, so no text is set on a
        // view that has left the screen.
        return textView.getContext() == null || textView.getParent() == null || !textView.isAttachedToWindow();
    }

    private void setText(TextView view, CharSequence text) {
        // A NoPaddingTextView gets its text through setExText, as ProtocolInitializer also does.
        // Other TextViews use setText.
        if (view instanceof NoPaddingTextView) {
            ((NoPaddingTextView) view).setExText(text);
        } else {
            view.setText(text);
        }
    }
}
