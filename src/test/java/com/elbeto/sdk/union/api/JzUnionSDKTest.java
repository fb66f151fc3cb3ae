package com.elbeto.sdk.union.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.plugin.PluginsManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.union.bridge.DebugPlugin;
import com.elbeto.sdk.union.plugin.Wan94SDKPlugin;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.ui.login.KyzhLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import stub.backend.KyzhApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 游戏经 JzUnionSDK 使用联运SDK，渠道为 assets 配置的 Wan94（Kyzh SDK）。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JzApplication.class)
public class JzUnionSDKTest {
    private final List<Object> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        CoreManager.SERVER_URL = TestSupport.startBackend();
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        SdkRuntime.setUserInfo(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JzUnionSDK.onCreate(activity);
    }

    private final OnLoginListener loginListener = new OnLoginListener() {
        @Override
        public void onLoginSuccess(Bundle data) {
            results.add(data);
        }

        @Override
        public void onLoginFailed(String msg) {
            results.add(msg);
        }
    };

    private final OnPayListener payListener = new OnPayListener() {
        @Override
        public void onPaySuccess(Bundle data) {
            results.add("paid");
        }

        @Override
        public void onPayCancel() {
            results.add("cancel");
        }

        @Override
        public void onPayFailed(String msg) {
            results.add(msg);
        }
    };

    /** 登录后等 Kyzh 登录界面打开 */
    private Intent startLogin() {
        JzUnionSDK.login(activity, loginListener);
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(KyzhLoginActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** 像玩家一样在 Kyzh 的账号表单登录，返回游戏收到的登录结果 */
    private Object loginWithAccountForm() {
        TestSupport.loginWithAccountForm(startLogin());
        TestSupport.waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    @Test
    public void initLoadsWan94AndMetaData() {
        assertTrue(SdkRuntime.getSdkPlugin() instanceof Wan94SDKPlugin);
        assertTrue(SdkRuntime.isPluginReady());
        assertTrue(SdkRuntime.isCoreReady());
        assertEquals(10001, SdkRuntime.getAppId());
        assertEquals("YOUR_UNION_APP_KEY", SdkRuntime.getAppKey());
        assertEquals("94", SdkRuntime.getChannelId());
    }

    @Test
    public void loginThroughKyzhAccountFormReachesOnLoginSuccess() {
        Bundle data = (Bundle) loginWithAccountForm();
        assertEquals("94_" + KyzhSpDatas.UID, data.getString("key_user_id"));
        assertEquals(SdkRuntime.getToken(), data.getString("key_token"));
        assertEquals(32, data.getString("key_token").length());
    }

    @Test
    public void loginFailsWhenUnionServerRefusesTheChannelSession() {
        startLogin();
        KyzhLib.accountListener.success("expired-token", "10001");
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("渠道登录已失效，请重新登录", results.get(0));
        assertTrue(!SdkRuntime.isUserLoggedIn());
    }

    @Test
    public void payFailsWithoutLoginAndWhileUnpaid() {
        PayInfo payInfo = new PayInfo();
        payInfo.setPrice(6);
        payInfo.setOrderId("cp-1");
        payInfo.setRoleId("r-1");
        payInfo.setServerId("s1");
        JzUnionSDK.pay(activity, payInfo, payListener);
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("登录已失效，请重新登录", results.remove(0));

        loginWithAccountForm();
        JzUnionSDK.pay(activity, payInfo, payListener);
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("订单未支付", results.get(0));
        assertTrue(payInfo.getServerPayData().contains("\"amount\":\"6\""));
        assertTrue(KyzhApi.lastOrderNo() != null);
    }

    @Test
    public void roleReportReachesKyzhServer() throws Exception {
        loginWithAccountForm();
        RoleInfo role = new RoleInfo();
        role.setType(2);
        role.setRoleId("role-42");
        role.setRoleName("剑客");
        role.setRoleLevel("10");
        role.setRolePower("100");
        role.setServerId("s1");
        role.setServerName("一服");
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            JzUnionSDK.reportRoleInfo(role);
            TestSupport.waitFor(() -> out.toString().contains("role-42"));
        } finally {
            System.setOut(old);
        }
    }

    @Test
    public void logoutAndChangeAccountReachOnLogoutListener() {
        JzUnionSDK.setOnSdkLogoutListener(data -> results.add("logout"));
        loginWithAccountForm();
        JzUnionSDK.logout(activity);
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("logout", results.remove(0));
        assertTrue(!SdkRuntime.isUserLoggedIn());

        KyzhLib.logoutListener.success();
        assertEquals("logout", results.get(0));
    }

    @Test
    public void exitReachesOnSdkExitAndFinishesTheGame() {
        JzUnionSDK.exitSdk(activity, new RoleInfo(), () -> results.add("exit"));
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("exit", results.get(0));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void debugPluginIsTheChannelWhenNoPluginLoads() {
        Context noConfig = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        SdkRuntime.setSdkPlugin(PluginsManager.createSdkPlugin(noConfig));
        JzUnionSDK.onCreate(activity);
        assertTrue(SdkRuntime.getSdkPlugin() instanceof DebugPlugin);
        assertEquals("10000", SdkRuntime.getChannelId());

        JzUnionSDK.login(activity, loginListener);
        TestSupport.waitFor(() -> !results.isEmpty());
        assertTrue(((Bundle) results.remove(0)).getString("key_user_id").startsWith("10000_debug_"));

        PayInfo payInfo = new PayInfo();
        payInfo.setPrice(6);
        JzUnionSDK.pay(activity, payInfo, payListener);
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("调试模式，没有渠道支付", results.get(0));
    }
}
