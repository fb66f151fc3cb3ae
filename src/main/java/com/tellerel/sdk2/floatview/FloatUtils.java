package com.tellerel.sdk2.floatview;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.manager.BallInitManager;

/**
 * Holds at most one floating ball. A non-null mFloatManager means one is in use.
 */
public class FloatUtils {

    private static FloatView mFloatView;
    public static FloatManager mFloatManager;
    private static View.OnClickListener floatClickListener;

    /**
     * 打开悬浮球
     */
    public static void openFloatWindow(Activity activity) {
        Log.e("xuanfuqiu", "打开悬浮球: ");
        // Does nothing while a ball exists, so repeated calls never stack windows.
        if (mFloatManager == null) {
            Log.e("xuanfuqiu", "打开悬浮球: 11");
            openFloat(activity);
        }
    }

    /**
     * Must be called before openFloatWindow, because the listener is attached only when the ball
     * is created.
     */
    public static void setListener(View.OnClickListener listener) {
        Log.e("xuanfuqiu", "setListener: ");
        floatClickListener = listener;
    }

    /**
     * 打开悬浮球
     */
    private static void openFloat(Activity activity) {
        closeFloatWindow();
        FloatView.getInstance(activity).setVisibility(FloatView.VISIBLE);
        mFloatManager = new FloatManager(activity, getWindowManager(activity));
        mFloatView = FloatView.getInstance(activity);
        mFloatManager.addWindowView(mFloatView);
        BallInitManager.INSTANCE.init();
        //悬浮球添加点击事件
        mFloatManager.setOnClickListener(floatClickListener,new EmptyListener() {
            @Override
            public void notice() {
                Log.e("xuanfuqiu", "g: ");
            }
        });
    }

    /**
     * 关闭悬浮球
     */
    public static void closeFloatWindow() {
        Log.e("xuanfuqiu", "closeFloatWindow");
        if (mFloatManager != null) {
            // References are cleared only when the view is actually in the window.
            if (mFloatManager.isAddedWindow()) {
                //悬浮球关闭或者是注销帐号，将悬浮球关闭；
                mFloatManager.removeWindowView(mFloatView);
                mFloatManager = null;
                mFloatView = null;
            }
        }
    }

    /**
     * 查看悬浮球朝向
     */
    public static boolean isLeftDirection() {
        // Reports left when no ball exists.
        if (mFloatManager != null) {
            return mFloatManager.isLeftOrRight();
        } else {
            return true;
        }
    }

    /**
     * activity must not be null, because FloatManager reads display metrics from this
     * WindowManager in its constructor.
     */
    private static WindowManager getWindowManager(Activity activity) {
        Log.e("xuanfuqiu", "getWindowManager: ");
        if (activity != null) {
            Log.e("xuanfuqiu", "getWindowManager: 1");
            return activity.getWindowManager();
        } else {
            Log.e("xuanfuqiu", "getWindowManager: 2");
            return null;
        }

    }
}
