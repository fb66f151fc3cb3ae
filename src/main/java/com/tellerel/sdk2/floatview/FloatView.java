package com.tellerel.sdk2.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tellerel.sdk2.beans.BallInitBean;
import com.tellerel.sdk2.manager.BallInitManager;
import com.tellerel.sdk2.utils.CPResourceUtil;

/**
 * 悬浮球：球体 + 消息气泡（气泡数据来自 BallInitManager）
 */
public class FloatView extends FrameLayout {

    private static FloatView instance;

    private final TextView tvBubble;

    public static FloatView getInstance(Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new FloatView(context);
        }
        return instance;
    }

    private FloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(CPResourceUtil.getLayoutId("round_view"), this, true);
        tvBubble = findViewById(CPResourceUtil.getId("tv_bubble"));
        setOnClickListener(null);
    }

    /**
     * 显示或隐藏消息气泡
     */
    public void setBubble(BallInitBean.Bubble bubble) {
        if (bubble == null || TextUtils.isEmpty(bubble.bubble_title)) {
            tvBubble.setVisibility(GONE);
        } else {
            tvBubble.setText(bubble.bubble_title);
            tvBubble.setVisibility(VISIBLE);
        }
    }

    public boolean isBubbleShowing() {
        return tvBubble.getVisibility() == VISIBLE;
    }

    /**
     * 点击悬浮球时，气泡显示中则标记为已读
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(v -> {
            if (isBubbleShowing()) {
                BallInitManager.INSTANCE.readBubble();
            }
            if (l != null) {
                l.onClick(v);
            }
        });
    }
}
