package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.BallInfo;

/**
 * 悬浮球/用户中心用户信息的接口：用到哪种回调就实现哪种
 */
public interface BallListener {
    default void ball(BallInfo ballInfo) {
    }

    /**
     * @param success 是否获取成功（失败时为空的 BallInfo）
     */
    default void ball(BallInfo ballInfo, boolean success) {
    }
}
