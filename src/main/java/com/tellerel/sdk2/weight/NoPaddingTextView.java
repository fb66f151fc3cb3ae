/*
 * TextView whose text carries a LineHeightSpan that rescales each line's font metrics so the line
 * height equals the text size. It also turns off font padding. Every constructor calls init after
 * super, so text set in XML is wrapped as well. Text passed to setText directly gets no span; the
 * span height is fixed at the text size in effect when setExText runs.
 */
package com.tellerel.sdk2.weight;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoPaddingTextView extends TextView {

    public NoPaddingTextView(Context context) {
        super(context);
        init(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs after super, so getText and getTextSize already reflect the XML attributes.
        setExText(getText());
        //除去字上下的空白
        setIncludeFontPadding(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /***
     * 动态设置行间距，适配多种字体大小，以实现文字居中显示
     */
    public void setExText(CharSequence s) {
        if (s == null) {
            return;
        }
        // Text size in pixels, truncated to an int.
        int size = (int) getTextSize();

        // A SpannableStringBuilder passed in is changed in place; any other CharSequence is copied
        // into a new builder first.
        if (s instanceof SpannableStringBuilder) {
            ((SpannableStringBuilder) s).setSpan(new ExcludePaddingSpaceSpan(size), 0, s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(s);
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(s);
            sb.setSpan(new ExcludePaddingSpaceSpan(size), 0, s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(sb);
        }
    }

    static class ExcludePaddingSpaceSpan implements LineHeightSpan {
        private final int height;// 控件一行所占真实像素高度

        public ExcludePaddingSpaceSpan(int height) {
            this.height = height;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end,
                                 int spanstartv, int v, Paint.FontMetricsInt fm) {
            // 计算出应该缩放的比例（实际高度/字体首部加减）
            int pageText = fm.descent - fm.ascent;
            // Skips lines whose metrics have no positive height, which would otherwise divide by
            // zero.
            if (pageText <= 0)
                return;
            // For example, height 40 with ascent -36 and descent 12 gives an extent of 48 and a
            // rate of about 0.833, so descent becomes 10 and ascent becomes -30.
            float rate = (height * 1.0f) / pageText;
            fm.descent = Math.round(fm.descent * rate);
            // Ascent is derived from the rounded descent so that the line height is exactly
            // height, without rounding error from both values.
            fm.ascent = fm.descent - height;
        }
    }
}
