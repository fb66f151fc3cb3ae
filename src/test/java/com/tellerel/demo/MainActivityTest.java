package com.tellerel.demo;

import android.content.Intent;
import android.widget.EditText;

import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.floatview.FloatUtils;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.ui.browser.BrowserActivity;
import com.tellerel.sdk2.ui.login.KyzhLoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.KyzhApi;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 演示程序的各项功能：初始化、支付、登出与注销、角色上报、网页。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class MainActivityTest {
    private String baseUrl;
    private MainActivity main;

    @Before
    public void setUp() {
        baseUrl = TestSupport.startBackend();
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        FloatUtils.mFloatManager = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> "初始化成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 在替身服务端新建账号并以账号密码登录。 */
    private void login(String name) {
        KyzhApi.addUser(name, "123456", "", true);
        LoginRequest.accountLogin(main, name, "123456", ok -> assertTrue(ok));
        TestSupport.waitFor(() -> !KyzhSpDatas.TOKEN.isEmpty());
    }

    @Test
    public void initReachesServer() {
        assertTrue(KyzhSpDatas.HASINIT);
        assertEquals("YOUR_APP_ID", KyzhSpDatas.APP_ID);
    }

    @Test
    public void payFailsWhileUnpaidAndGivesOrderNumberOncePaid() {
        login("k1_pay_" + System.nanoTime() % 100000);
        main.findViewById(R.id.ivPay).performClick();
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        String orderNo = KyzhApi.lastOrderNo();
        KyzhApi.markPaid(orderNo);
        main.findViewById(R.id.ivPay).performClick();
        TestSupport.waitFor(() -> ("支付成功,订单号为" + orderNo).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginShowsFloatBallAndLogoutClosesIt() {
        main.findViewById(R.id.ivLogin).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(KyzhLoginActivity.class.getName(), started.getComponent().getClassName());

        login("k1_logout_" + System.nanoTime() % 100000);
        KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
        assertEquals("CP端收到回调：登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(FloatUtils.mFloatManager);

        main.findViewById(R.id.ivLogout).performClick();
        TestSupport.waitFor(() -> "登出成功,可用于切换账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FloatUtils.mFloatManager);
        assertEquals("", KyzhSpDatas.TOKEN);
    }

    @Test
    public void logoffDeletesTheAccount() {
        String name = "k1_logoff_" + System.nanoTime() % 100000;
        login(name);
        AtomicReference<String> result = new AtomicReference<>();
        KyzhLib.LogoffAmount(new GuestLoginListener() {
            @Override
            public void success() {
                result.set("ok");
            }

            @Override
            public void error(String msg) {
                result.set(msg);
            }
        });
        TestSupport.waitFor(() -> result.get() != null);
        assertEquals("ok", result.get());
        assertEquals("", KyzhSpDatas.TOKEN);

        LoginRequest.accountLogin(main, name, "123456", ok -> result.set("login " + ok));
        TestSupport.waitFor(() -> "login false".equals(result.get()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleReportUploadsAndNamesAnEmptyField() {
        login("k1_role_" + System.nanoTime() % 100000);
        main.findViewById(R.id.ivPush).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        KyzhPostUserInfoActivity post = Robolectric.buildActivity(KyzhPostUserInfoActivity.class, started).setup().get();

        post.findViewById(R.id.btRandom).performClick();
        post.findViewById(R.id.btCommit).performClick();
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) post.findViewById(R.id.etLevel)).setText("");
        post.findViewById(R.id.btCommit).performClick();
        assertEquals("等级不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5FieldOpensBrowserWhoseJsApiAnswers() throws Exception {
        main.findViewById(R.id.tv_jump_h5).performClick();
        assertEquals("请输入h5链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        login("k1_h5_" + System.nanoTime() % 100000);
        String url = baseUrl + "sdkh5/yonghu.html";
        ((EditText) main.findViewById(R.id.et_input_h5)).setText(url);
        main.findViewById(R.id.tv_jump_h5).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        DWebView webView = browser.findViewById(browser.getResources().getIdentifier("webView", "id", browser.getPackageName()));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        JSONObject user = (JSONObject) webView.call("wehayoo_sdk.getUser", null);
        assertEquals(KyzhSpDatas.UID, user.getString("id"));
        assertEquals(KyzhSpDatas.TOKEN, user.getString("token"));
        JSONObject device = (JSONObject) webView.call("wehayoo_sdk.getDevice", null);
        assertEquals("com.tellerel.demo", device.getString("app_name"));
        assertFalse(device.getString("xl_device_id").isEmpty());
        assertEquals(0, webView.call("wehayoo_sdk.isAppInstall", "{\"appType\":1}"));
        assertEquals(2, webView.call("wehayoo_sdk.isAppInstall", "{\"appType\":3}"));

        // 页面上报的事件：ext 里的数字原样到达服务端
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            webView.call("wehayoo_sdk.jsonReport", "{\"event_id\":\"h5_buy\",\"ext\":{\"btn\":\"buy\",\"n\":2}}");
            TestSupport.waitFor(() -> out.toString().contains("h5_buy"));
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString(), out.toString().contains("\"n\":2"));

        webView.call("wehayoo_sdk.downloadFile", "{\"url\":\"" + baseUrl + "sdkh5/download/game.apk\",\"callback\":\"onDownload\"}");
        AtomicReference<Intent> install = new AtomicReference<>();
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(browser.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install.set(next);
            }
            return install.get() != null;
        });
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"status\":2"));
    }
}
