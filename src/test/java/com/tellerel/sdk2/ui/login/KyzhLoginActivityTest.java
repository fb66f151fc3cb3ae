package com.tellerel.sdk2.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.floatview.FloatUtils;
import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.ui.browser.BrowserActivity;
import com.tellerel.sdk2.ui.login.fragment.AccountLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.AntiAddictionFragment;
import com.tellerel.sdk2.ui.login.fragment.EditUserPwdFragment;
import com.tellerel.sdk2.ui.login.fragment.OtherLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.PhoneLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.PreLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.QuickLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.QuickRegisterFragment;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ConstantUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stub.backend.KyzhApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 每条登录路径：真实的登录界面与各 Fragment，对本机后端替身。 */
public class KyzhLoginActivityTest extends LoginTestBase {

    @Test
    public void accountLoginShowsBallThenLastLoginOffersTheAccount() {
        String name = "acc_" + unique();
        String uid = KyzhApi.addUser(name, "pass123", "", true);
        KyzhLoginActivity a = open();
        tab(a, "account_login");
        AccountLoginFragment f = page(a, AccountLoginFragment.class);
        type(f, "account_edit", name);
        type(f, "password_edit", "pass123");
        agree(f);
        click(f, "enter_game");
        waitForResult();
        assertEquals(KyzhSpDatas.TOKEN + "/" + uid, results.get(0));
        assertTrue(a.isFinishing());
        String saved = new SPUtils(game).getString(SPUtils.KYZH_MEMBER, "");
        assertTrue(saved.contains(name));
        assertFalse("密码不应明文保存", saved.contains("pass123"));

        // 悬浮球显示在游戏界面上，气泡点一下即已读；登出后关闭
        assertTrue(FloatUtils.mFloatManager.isAddedWindow());
        FloatView ball = FloatView.getInstance(game);
        TestSupport.waitFor(ball::isBubbleShowing);
        ball.performClick();
        TestSupport.waitFor(() -> !ball.isBubbleShowing());
        List<String> out = new ArrayList<>();
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                out.add("ok");
            }

            @Override
            public void error(String msg) {
                out.add(msg);
            }
        });
        assertNull(FloatUtils.mFloatManager);

        // 上次登录：显示账号，点登录直接进入游戏
        results.clear();
        a = open();
        page(a, PreLoginFragment.class);
        assertEquals(name, ((TextView) a.findViewById(CPResourceUtil.getId("username"))).getText().toString());
        a.findViewById(CPResourceUtil.getId("login")).performClick();
        waitForResult();
        assertEquals(KyzhSpDatas.TOKEN + "/" + uid, results.get(0));

        // 使用其他账号
        a = open();
        page(a, PreLoginFragment.class);
        a.findViewById(CPResourceUtil.getId("use_other_account_login")).performClick();
        page(a, OtherLoginFragment.class);
    }

    @Test
    public void phoneLoginWithSmsCode() {
        String phone = "139" + unique();
        String uid = KyzhApi.addUser("ph_" + phone, "pass123", phone, true);
        KyzhLoginActivity a = open();
        PhoneLoginFragment f = page(a, PhoneLoginFragment.class);
        type(f, "phone_edit", phone);
        click(f, "get_verify_code");
        waitForToast("发送成功");
        type(f, "verify_code_edit", KyzhApi.lastSmsCode(phone));
        agree(f);
        click(f, "enter_game");
        waitForResult();
        assertEquals(KyzhSpDatas.TOKEN + "/" + uid, results.get(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void quickRegisterThenRealNameCheckGivesTheGameTheRealToken() {
        KyzhLoginActivity a = open();
        tab(a, "quick_register");
        QuickRegisterFragment f = page(a, QuickRegisterFragment.class);
        type(f, "password_edit", "abc123");
        type(f, "password_confirm_edit", "abc123");
        agree(f);
        click(f, "enter_game");
        // 新注册的账号未实名：进入实名认证
        AntiAddictionFragment v = page(a, AntiAddictionFragment.class);
        type(v, "et_input_id_card", "张三");
        type(v, "et_input_id_card_number", "11010519491231002X");
        click(v, "why_tv_commit");
        waitForResult();
        assertEquals(KyzhSpDatas.TOKEN + "/" + KyzhSpDatas.UID, results.get(0));
        assertFalse(results.get(0).contains("kyzh_"));
        assertTrue(KyzhSpDatas.IDCARD_VERIFY);
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotPasswordChangesItAndTellsTheGame() {
        String phone = "137" + unique();
        KyzhApi.addUser("pw_" + phone, "old123", phone, true);
        List<String> notices = new ArrayList<>();
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                notices.add("change");
            }

            @Override
            public void error(String msg) {
            }
        });
        KyzhLoginActivity a = open();
        tab(a, "account_login");
        click(page(a, AccountLoginFragment.class), "forgot_password");
        EditUserPwdFragment e = page(a, EditUserPwdFragment.class);
        type(e, "et_input_use_phone", phone);
        click(e, "tv_get_code");
        waitForToast("发送成功");
        type(e, "et_input_code", KyzhApi.lastSmsCode(phone));
        type(e, "et_input_new_password", "new123");
        click(e, "why_tv_commit");
        TestSupport.waitFor(() -> !notices.isEmpty());
        assertEquals("密码修改成功，请重新登录", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void oneClickLoginNeedsTheBoxApp() {
        String uid = KyzhApi.addUser("box_" + unique(), "pass123", "", true);
        KyzhLoginActivity a = open();
        click(page(a, OtherLoginFragment.class), "one_click_login");
        assertEquals("请安装游戏盒子App或者将App更新到最新版", toast());

        PackageInfo box = new PackageInfo();
        box.packageName = ConstantUtils.appPackageName;
        shadowOf(game.getPackageManager()).installPackage(box);
        click(page(a, OtherLoginFragment.class), "one_click_login");
        click(page(a, QuickLoginFragment.class), "tv_jump_quick_login");
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ConstantUtils.appPackageName, sent.intent.getPackage());
        // 盒子App返回已登录用户的uid
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putExtra("uid", uid));
        waitForResult();
        assertEquals(KyzhSpDatas.TOKEN + "/" + uid, results.get(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void protocolLinksOpenTheBrowser() {
        KyzhLoginActivity a = open();
        String[] tabs = {"phone_login", "account_login", "quick_register"};
        Class<?>[] forms = {PhoneLoginFragment.class, AccountLoginFragment.class, QuickRegisterFragment.class};
        for (int form = 0; form < 3; form++) {
            tab(a, tabs[form]);
            TextView protocol = view(page(a, (Class<? extends Fragment>) forms[form]), "protocol");
            Spanned text = (Spanned) protocol.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            String[] urls = {KyzhHttpUrl.yonghu, KyzhHttpUrl.yinsi};
            for (int i = 0; i < 2; i++) {
                links[i].onClick(protocol);
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(urls[i], started.getStringExtra("url"));
            }
        }
    }
}
