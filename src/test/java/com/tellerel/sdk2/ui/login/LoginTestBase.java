package com.tellerel.sdk2.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellerel.demo.MainActivity;
import com.tellerel.demo.MyApp;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.floatview.FloatUtils;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** 登录测试公用：演示游戏界面初始化后，由 KyzhLib.startLogin 打开真实的登录界面。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public abstract class LoginTestBase {
    private static int seq = (int) (System.currentTimeMillis() % 100000);
    /** 游戏收到的回调："token/uid" 或 "error:消息" */
    protected final List<String> results = new ArrayList<>();
    protected MainActivity game;

    @Before
    public void openGame() {
        TestSupport.startBackend();
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> "初始化成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void closeBall() {
        FloatUtils.closeFloatWindow();
    }

    /** 每次调用不同的后缀，账号、手机号不重复 */
    protected static String unique() {
        return String.format("%08d", ++seq);
    }

    protected KyzhLoginActivity open() {
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void success(String token, String uid) {
                results.add(token + "/" + uid);
            }

            @Override
            public void error(String msg) {
                results.add("error:" + msg);
            }
        });
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(KyzhLoginActivity.class, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** 当前显示的 Fragment（也找 ViewPager 里的页面） */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(KyzhLoginActivity a, Class<T> type) {
        Object[] found = new Object[1];
        TestSupport.waitFor(() -> {
            idle();
            Fragment f = a.getSupportFragmentManager().findFragmentById(CPResourceUtil.getId("why_fl_container"));
            if (f != null && f.getView() != null && f.getChildFragmentManager().getFragments() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c) && c.getView() != null) found[0] = c;
                }
            }
            if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }

    protected static <V extends View> V view(Fragment f, String id) {
        return f.getView().findViewById(CPResourceUtil.getId(id));
    }

    protected static void type(Fragment f, String id, String text) {
        ((TextView) view(f, id)).setText(text);
    }

    protected static void click(Fragment f, String id) {
        view(f, id).performClick();
        idle();
    }

    protected static void agree(Fragment f) {
        ((CheckBox) view(f, "check_protocol")).setChecked(true);
    }

    /** 点击登录界面顶部的标签（phone_login / account_login / quick_register） */
    protected static void tab(KyzhLoginActivity a, String id) {
        a.findViewById(CPResourceUtil.getId(id)).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    protected void waitForResult() {
        TestSupport.waitFor(() -> !results.isEmpty());
    }
}
