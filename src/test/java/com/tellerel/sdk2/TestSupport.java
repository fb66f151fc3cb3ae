package com.tellerel.sdk2;

import android.os.Looper;

import com.tellerel.sdk2.base.KyzhSpDatas;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 测试公用：启动本机后端替身，并在主线程上等待异步回调。 */
public final class TestSupport {
    private TestSupport() {
    }

    /** 启动（或复用）本机后端替身，并让 SDK 指向它。 */
    public static String startBackend() {
        String url = StubBackend.start();
        KyzhSpDatas.BASEURL = url;
        return url;
    }

    /** 反复处理主线程消息，直到条件成立（最多 10 秒）。 */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
