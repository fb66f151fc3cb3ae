package com.tellerel.sdk2;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.ui.login.KyzhLoginActivity;
import com.tellerel.sdk2.ui.login.fragment.AccountLoginFragment;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 测试与示例公用：启动本机后端替身，在主线程上等待异步回调，像玩家一样填写登录表单。 */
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

    /** 打开 KyzhLib.startLogin 启动的登录界面，像玩家一样在账号表单登录后端替身的预置账号 kyzh_test */
    public static KyzhLoginActivity loginWithAccountForm(Intent loginIntent) {
        return loginWithAccountForm(Robolectric.buildActivity(KyzhLoginActivity.class, loginIntent).setup().get());
    }

    /** 在已打开的登录界面的账号表单登录 kyzh_test */
    public static KyzhLoginActivity loginWithAccountForm(KyzhLoginActivity login) {
        login.findViewById(CPResourceUtil.getId("account_login")).performClick();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof AccountLoginFragment) {
                form = f.getView();
            }
        }
        ((EditText) form.findViewById(CPResourceUtil.getId("account_edit"))).setText("kyzh_test");
        ((EditText) form.findViewById(CPResourceUtil.getId("password_edit"))).setText("123456");
        ((CheckBox) form.findViewById(CPResourceUtil.getId("check_protocol"))).setChecked(true);
        form.findViewById(CPResourceUtil.getId("enter_game")).performClick();
        return login;
    }
}
