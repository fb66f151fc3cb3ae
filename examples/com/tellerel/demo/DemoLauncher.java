package com.tellerel.demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tellerel.sdk2.base.KyzhSpDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * 演示程序的启动器（不是测试）：启动本机后端替身，在 Robolectric 中启动 MyApp 与 MainActivity，
 * 等待初始化完成，打印提示并把主界面截图保存到 target/demo-main.png。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoLauncher {

    @Test
    public void launch() throws Exception {
        KyzhSpDatas.BASEURL = StubBackend.start();
        System.out.println("[DemoLauncher] 后端替身: " + KyzhSpDatas.BASEURL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("[DemoLauncher] 提示: " + ShadowToast.getTextOfLatestToast());

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/demo-main.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[DemoLauncher] 主界面截图: " + file.getAbsolutePath());
    }
}
