package com.tellerel.sdk2.ui.login;

import com.tellerel.sdk2.ui.login.fragment.AccountLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.AntiAddictionFragment;
import com.tellerel.sdk2.ui.login.fragment.EditUserPwdFragment;
import com.tellerel.sdk2.ui.login.fragment.OtherLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.PhoneLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.QuickRegisterFragment;
import com.tellerel.sdk2.utils.SPUtils;

import org.junit.Test;

import stub.backend.KyzhApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 登录表单的出错分支：本地校验，以及服务端拒绝。 */
public class LoginErrorsTest extends LoginTestBase {

    @Test
    public void formChecksStopBeforeTheServer() {
        KyzhLoginActivity a = open();
        PhoneLoginFragment phone = page(a, PhoneLoginFragment.class);
        type(phone, "phone_edit", "12345");
        click(phone, "get_verify_code");
        assertEquals("请输入正确的手机号", toast());

        tab(a, "account_login");
        AccountLoginFragment account = page(a, AccountLoginFragment.class);
        type(account, "account_edit", "ab-c");
        type(account, "password_edit", "pass123");
        click(account, "enter_game");
        assertEquals("账号格式错误，请重新输入", toast());
        type(account, "account_edit", "player_01");
        click(account, "enter_game");
        assertEquals("请同意用户协议和隐私策略", toast());

        tab(a, "quick_register");
        QuickRegisterFragment register = page(a, QuickRegisterFragment.class);
        type(register, "password_edit", "abc");
        click(register, "enter_game");
        assertEquals("密码长度不能小于6位", toast());
        type(register, "password_edit", "abc123");
        type(register, "password_confirm_edit", "abc124");
        click(register, "enter_game");
        assertEquals("两次输入的密码不一致", toast());

        // 忘记密码：没获取验证码就提交
        tab(a, "account_login");
        click(page(a, AccountLoginFragment.class), "forgot_password");
        EditUserPwdFragment edit = page(a, EditUserPwdFragment.class);
        type(edit, "et_input_use_phone", "13800138000");
        type(edit, "et_input_new_password", "new123");
        type(edit, "et_input_code", "123456");
        click(edit, "why_tv_commit");
        assertEquals("请先获取验证码", toast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void serverRefusals() {
        // 失效的上次登录 token：直接显示其他登录方式
        new SPUtils(game).putString(SPUtils.KYZH_PRE_TOKEN, "expired");
        KyzhLoginActivity a = open();
        page(a, OtherLoginFragment.class);

        // 密码错误
        String name = "err_" + unique();
        KyzhApi.addUser(name, "pass123", "", false);
        tab(a, "account_login");
        AccountLoginFragment account = page(a, AccountLoginFragment.class);
        type(account, "account_edit", name);
        type(account, "password_edit", "wrong1");
        agree(account);
        click(account, "enter_game");
        waitForToast("登录失败");
        assertFalse(new SPUtils(game).getString(SPUtils.KYZH_MEMBER, "").contains(name));

        // 未实名账号：身份证号不正确
        type(account, "password_edit", "pass123");
        click(account, "enter_game");
        AntiAddictionFragment verify = page(a, AntiAddictionFragment.class);
        type(verify, "et_input_id_card", "张三");
        type(verify, "et_input_id_card_number", "110105194912310021");
        click(verify, "why_tv_commit");
        waitForToast("实名认证失败：身份证号码不正确");
        assertTrue(results.isEmpty());

        // 短信验证码错误：游戏收到失败
        String phoneNumber = "135" + unique();
        new SPUtils(game).putString(SPUtils.KYZH_PRE_TOKEN, "");
        a = open();
        PhoneLoginFragment phone = page(a, PhoneLoginFragment.class);
        type(phone, "phone_edit", phoneNumber);
        click(phone, "get_verify_code");
        waitForToast("发送成功");
        type(phone, "verify_code_edit", KyzhApi.lastSmsCode(phoneNumber).equals("000000") ? "111111" : "000000");
        agree(phone);
        click(phone, "enter_game");
        waitForResult();
        assertEquals("error:登录失败：验证码错误", results.get(0));
        assertTrue(a.isFinishing());
    }
}
