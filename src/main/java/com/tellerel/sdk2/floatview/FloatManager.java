package com.tellerel.sdk2.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tellerel.sdk2.beans.BallInitBean;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.manager.BallInitManager;

/**
 * Controls the floating ball through main-looper messages. Message 2 enables dragging 100 ms after
 * a press. Message 1 fixes the side after a delay, then schedules 0. Message 0 fades to 0.7 alpha
 * and, 3 s later, sends 3. Message 3 slides two thirds of the ball off the edge.
 */
public class FloatManager implements View.OnTouchListener, Handler.Callback {

    private final static String TAG = "FloatManager";

    /**
     * A float that is only ever cast to long and used as a 1000 ms delay before message 1.
     */
    private static final float MAX_ADSORB_EDGE_TIMEOUT = 1000;//马上贴边的时间

    private final Handler mHandler;

    private FloatView mWindowView;

    private final WindowManager mWindowManager;

    private final WindowManager.LayoutParams mLayoutParams;

    private Context mContext;
    /**
     * Set false by messages 0 and 1. isActivated() reports the value and then resets it to true.
     */
    volatile private boolean isActivated = true;//悬浮球是否激活操作

    private boolean yincang;
    volatile private boolean isAddedWindow = false;//悬浮球是否绘制到窗口上
    volatile private boolean isCanMove = false;  //是否可以滑动
    private boolean isLeftOrRight = true;//是否紧贴左边

    /**
     * A zero-length array used only as the lock for adding and removing the view.
     */
    private byte[] mLock = new byte[0];
    private Point mOldPoint = new Point();

    private float downX;
    private float downY;
    private float upX;
    private float upY;
    public EmptyListener floatListener;

    public FloatManager(Context applicationContext, WindowManager windowManager) {
        mContext = applicationContext;
        mWindowManager = windowManager;
        mLayoutParams = new WindowManager.LayoutParams();
        // Bound to the main looper, so handleMessage always touches the view on the UI thread,
        // whichever thread posts.
        mHandler = new Handler(Looper.getMainLooper(), this);

        initWindowManagerValues();
    }

    /**
     * 初始化悬浮球，位置，大小
     */
    public void initWindowManagerValues() {

        DisplayMetrics metric = new DisplayMetrics();
        // 获取默认显示器的宽、高
        mWindowManager.getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;   // 屏幕高度（像素）
        // An application window type, so it is added through the activity's WindowManager and
        // needs no overlay permission.
        mLayoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;//窗口透明
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//布局在整个屏幕内 | 不需要获取焦点
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        mLayoutParams.x = 0;
        // Starts at the left edge, a quarter of the way down. For example, a 2400 px tall screen
        // gives y = 600.
        mLayoutParams.y = (height / 4);

        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Does nothing unless a view has been added and listener is non-null. In that case
     * floatListener is left unchanged.
     */
    public void setOnClickListener(View.OnClickListener l, EmptyListener listener) {

        if (mWindowView != null && listener != null) {
            floatListener = listener;
            mWindowView.setOnClickListener(l);
        }
    }

    public void addWindowView(FloatView view) {
        addWindowView(view, (long) MAX_ADSORB_EDGE_TIMEOUT);
    }

    /**
     * Registers for bubble updates while the view is shown. The delayed message 1 starts the snap,
     * fade and hide sequence.
     */
    public void addWindowView(FloatView view, long timeOut) {
        synchronized (mLock) {
            mWindowView = view;
            mWindowView.setOnTouchListener(this);
            mWindowManager.addView(mWindowView, mLayoutParams);
            isAddedWindow = true;
            BallInitManager.INSTANCE.addOnDataChangeListener(onDataChangeListener);
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), timeOut);
    }

    /**
     * Clears every pending message so that no delayed step touches the removed view, and resets
     * the offset so the view is not shifted when shown again. Requires an earlier addWindowView.
     */
    public void removeWindowView(View view) {
        synchronized (mLock) {
            yincang = true;
            mHandler.removeCallbacksAndMessages(null);
            mWindowView.setTranslationX(0);
            mWindowManager.removeView(view);
            isAddedWindow = false;
            BallInitManager.INSTANCE.removeOnDataChangeListener(onDataChangeListener);
        }
    }

    /**
     * 悬浮球是否绘制到窗口上
     */
    public boolean isAddedWindow() {
        return isAddedWindow;
    }

    /**
     * Read-and-reset: a false value is reported once, and later calls return true until a message
     * clears it again.
     */
    public final boolean isActivated() {
        boolean state = isActivated;
        isActivated = true;
        return state;
    }

    /**
     * 清空消息异常处理
     */
    public void clearAllMessage() {
        mHandler.removeMessages(1);
        mHandler.removeMessages(0);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Undoes the hide, cancels pending fade and snap, and allows dragging only after 100
            // ms, so a press released sooner never moves the ball.
            case MotionEvent.ACTION_DOWN:
                if (yincang) {
                    mWindowView.setTranslationX(0);
                    yincang = false;
                }
                // 清空消息异常处理
                mHandler.removeMessages(1);
                mHandler.removeMessages(0);

                mHandler.removeMessages(2);
                mHandler.sendEmptyMessageDelayed(2, 100);
                mOldPoint.x = mLayoutParams.x;
                mOldPoint.y = mLayoutParams.y;

                downX = event.getRawX();
                downY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanMove) {
                    int width = view.getMeasuredWidth() / 2;
                    // Centers the ball under the finger: x = rawX minus half the width.
                    mLayoutParams.x = (int) event.getRawX() - width;
                    mLayoutParams.y = (int) event.getRawY() - view.getMeasuredHeight() / 2;
                    mWindowManager.updateViewLayout(mWindowView, mLayoutParams);
                    DisplayMetrics metrics = new DisplayMetrics();
                    mWindowManager.getDefaultDisplay().getMetrics(metrics);
                    // The side follows the ball's center. For example, on a 1080 px wide screen
                    // with a 100 px ball at x = 480, the center is 530, which is at most 540, so
                    // the ball counts as left.
                    if (mLayoutParams.x + width <= metrics.widthPixels / 2) {
                        isLeftOrRight = true;
                    } else {
                        isLeftOrRight = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mHandler.removeMessages(3);
                upX = event.getRawX();
                upY = event.getRawY();
                // Any movement restarts the snap timer. A tap with identical coordinates does not.
                if (Math.abs(upX - downX) != 0 || Math.abs(upY - downY) != 0) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1), (long) MAX_ADSORB_EDGE_TIMEOUT);
                }
                mHandler.removeMessages(2);
                isCanMove = false;
                DisplayMetrics dm = new DisplayMetrics();
                mWindowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;


                if (mLayoutParams.x + view.getMeasuredWidth() / 2 <= screenWidth / 2) {
                    mLayoutParams.x = 0;
                } else {
                    // The larger of width and height is at least the screen width in either
                    // orientation, so this pushes the ball to the right edge.
                    int max = Math.max(screenWidth, dm.heightPixels);
                    mLayoutParams.x = max;
                }

                mWindowManager.updateViewLayout(mWindowView, mLayoutParams);
                int diffX = Math.abs(mOldPoint.x - mLayoutParams.x);
                int diffY = Math.abs(mOldPoint.y - mLayoutParams.y);
                // Returning true consumes the event, so a move of 5 px or more is not also treated
                // as a click. Smaller moves fall through to the click listener.
                if (diffX >= 5 || diffY >= 5) {
                    isActivated = true;
                }
                return diffX >= 5 || diffY >= 5;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Two thirds of the width, the part slid off screen. For example, a 90 px ball gives
        // 90/3*2 = 60.
        int wid = mWindowView.getMeasuredWidth()/3*2;
        switch (msg.what) {
            case 0:
                mWindowView.setAlpha(0.7f);
                Log.e(TAG, "handleMessage: 0");
                isActivated = false;
                //停留3秒将悬浮球贴边并且 2/3隐藏
                mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 3000);
                break;
            //将悬浮球设置贴边
            case 1:
                isActivated = false;

                Log.e(TAG, "handleMessage:1");

                // The side is taken from x alone: 0 or less means left, anything greater means
                // right.
                if (mLayoutParams.x > 0) {
                    Log.e(TAG, "handleMessage:4");
                    isLeftOrRight = false;
                } else {
                    Log.e(TAG, "handleMessage:5---"+mLayoutParams.x);
                    isLeftOrRight = true;
                }
                mHandler.removeMessages(1);
                mHandler.removeMessages(0);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 3000);

                break;
            case 2:
                Log.e(TAG, "handleMessage:2");
                isCanMove = true;
                break;
            case 3:
                // Hiding is skipped while a bubble is showing, so the message stays visible and
                // the ball stays faded in place.
                if (!mWindowView.isBubbleShowing()) {
                    yincang = true;
                    if (isLeftOrRight) {
                        mWindowView.setTranslationX(-wid);
                    } else {
                        mWindowView.setTranslationX(wid);
                    }
                    isCanMove = true;
                }


                break;
        }
        return true;
    }

    /**
     * Passes the new bubble config to the view. Updates are ignored before a view exists.
     */
    private BallInitManager.OnDataChangeListener onDataChangeListener = new BallInitManager.OnDataChangeListener() {
        @Override
        public void onDataChange(BallInitBean initBean) {
            if (mWindowView == null) return;
            mWindowView.setBubble(initBean.bubble);
        }
    };

    public boolean isLeftOrRight() {
        return isLeftOrRight;
    }

    /**
     * Restarts the sequence from the snap step after 1000 ms.
     */
    public void notifyFloat() {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), (long) MAX_ADSORB_EDGE_TIMEOUT);
    }
}
