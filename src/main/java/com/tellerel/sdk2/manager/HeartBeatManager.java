/*
 * Runs a repeating heartbeat. Each run calls UserRequest.headBeatInterface and then queues the
 * next run five minutes later on a shared Handler.
 */
package com.tellerel.sdk2.manager;

import android.os.Handler;
import android.os.Looper;

import com.tellerel.sdk2.http.request.UserRequest;

public class HeartBeatManager {

    private static HeartBeatManager heartBeatManager;

    private HeartBeatManager() {
    }

    public static HeartBeatManager getInstance() {
        if (heartBeatManager == null) {
            synchronized (HeartBeatManager.class) {
                if (heartBeatManager == null) {
                    heartBeatManager = new HeartBeatManager();
                }
            }
        }
        return heartBeatManager;
    }
    /**
     * The Handler binds to the looper of the thread that first loads this class.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());
    private static final int delayTime = 5 * 60 * 1000;
    private static final Runnable heartRunnable = () -> {
        UserRequest.headBeatInterface();
        //五分钟延时
        HeartBeatManager.getInstance().startHead(delayTime);
    };
    /**
     * 延时启动心跳，已排队的心跳任务会被替换
     * */
    public void startHead(int delay) {
        // Removing the queued run first keeps at most one run waiting. startHead(0) runs one at
        // once, then one every 300000 ms.
        mHandler.removeCallbacks(heartRunnable);
        mHandler.postDelayed(heartRunnable,delay);
    }


}
