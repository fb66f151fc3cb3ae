package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.union.api.JzApplication;
import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.tellerel.sdk2.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 联运 SDK 以 HaoWaiYouSDKPlugin 为渠道插件（NorriRia 渠道 SDK 替身）的各项功能。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JzApplication.class)
public class HaoWaiYouSDKPluginTest {
    private final NorriRiaManager manager = NorriRiaManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        CoreManager.SERVER_URL = TestSupport.startBackend();
        // 与 PluginsManager.createSdkPlugin 读到
        // {"plugin_name":"com.elbeto.sdk.union.plugin.HaoWaiYouSDKPlugin","sdk_id":"95","is_debug":"1"} 时相同
        Application app = RuntimeEnvironment.getApplication();
        HaoWaiYouSDKPlugin plugin = new HaoWaiYouSDKPlugin(app);
        plugin.setSdkId("95");
        plugin.setIsDebug("1");
        plugin.setExtra("");
        SdkRuntime.setSdkPlugin(plugin);
        plugin.onApplicationCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JzUnionSDK.onCreate(activity);
    }

    /** 登录后游戏收到的登录失败（不应有） */
    private final AtomicReference<String> loginFailed = new AtomicReference<>();

    private Bundle login() {
        AtomicReference<Bundle> result = new AtomicReference<>();
        JzUnionSDK.login(activity, new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle data) {
                result.set(data);
            }

            @Override
            public void onLoginFailed(String msg) {
                loginFailed.set(msg);
            }
        });
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    private final AtomicReference<String> payResult = new AtomicReference<>();
    private final OnPayListener payListener = new OnPayListener() {
        @Override
        public void onPaySuccess(Bundle bundle) {
            payResult.set("paid");
        }

        @Override
        public void onPayCancel() {
            payResult.set("cancel");
        }

        @Override
        public void onPayFailed(String msg) {
            payResult.set(msg);
        }
    };

    private String pay(PayInfo payInfo) {
        payResult.set(null);
        JzUnionSDK.pay(activity, payInfo, payListener);
        TestSupport.waitFor(() -> payResult.get() != null);
        return payResult.get();
    }

    private static PayInfo payInfo(String roleId, String serverId) {
        PayInfo payInfo = new PayInfo();
        payInfo.setPrice(6);
        payInfo.setOrderId("cp" + System.nanoTime());
        payInfo.setRoleId(roleId);
        payInfo.setServerId(serverId);
        return payInfo;
    }

    @Test
    public void loginVerifiesGuestAndShowsFloatWindow() {
        Bundle data = login();
        assertEquals("95_" + manager.getUid(), data.getString("key_user_id"));
        assertFalse(data.getString("key_token").isEmpty());
        TestSupport.waitFor(manager::isFloatWindowShown);
        assertTrue(SdkRuntime.isUserLoggedIn());
    }

    @Test
    public void payFailsWhileUnpaidAndWithoutServerPayData() {
        login();
        String msg = pay(payInfo("r1", "s1"));
        assertTrue(msg, msg.matches("订单JZ\\d+未支付"));

        // 渠道支付自己的检查：没有联运服务器的下单数据
        payResult.set(null);
        SdkRuntime.getSdkPlugin().pay(activity, new PayInfo());
        TestSupport.waitFor(() -> payResult.get() != null);
        assertEquals("server pay data is null。", payResult.get());
    }

    @Test
    public void payAgainSucceedsOnceTheChannelOrderIsPaid() {
        login();
        PayInfo payInfo = payInfo("r1", "s1");
        String msg = pay(payInfo);
        manager.markPaid(msg.substring("订单".length(), msg.length() - "未支付".length()));
        assertEquals("paid", pay(payInfo));
        // 充值成功、失败都不是登录失败
        assertNull(loginFailed.get());
    }

    @Test
    public void roleReportIsKeptAndCachedRoleFillsEmptyPay() {
        login();
        RoleInfo role = new RoleInfo();
        role.setType(2);
        role.setRoleId("r7");
        role.setRoleName("勇者");
        role.setServerId("s3");
        role.setServerName("三区");
        JzUnionSDK.reportRoleInfo(role);
        GameRoleData uploaded = manager.getUploadedRole();
        assertEquals("进入游戏", uploaded.getEventName());
        assertEquals("勇者", uploaded.getRoleName());

        pay(payInfo("", ""));
        GameRoleData recharge = manager.getUploadedRole();
        assertEquals("充值", recharge.getEventName());
        assertEquals("r7", recharge.getRoleId());
        assertEquals("s3", recharge.getServerId());
        assertEquals("三区", recharge.getServerName());
    }

    @Test
    public void logoutChangesAccountAndTellsGame() {
        login();
        AtomicReference<String> loggedOut = new AtomicReference<>();
        JzUnionSDK.setOnSdkLogoutListener(data -> loggedOut.set("logout"));
        JzUnionSDK.logout(activity);
        TestSupport.waitFor(() -> loggedOut.get() != null);
        assertFalse(SdkRuntime.isUserLoggedIn());
        assertNull(manager.getUid());
    }

    @Test
    public void exitSignsOutOfChannel() {
        login();
        AtomicReference<String> exited = new AtomicReference<>();
        JzUnionSDK.exitSdk(activity, new RoleInfo(), () -> exited.set("exit"));
        assertEquals("exit", exited.get());
        assertNull(manager.getUid());
        assertFalse(manager.isFloatWindowShown());
    }

    @Test
    public void backPressAndLifecycleReachManager() {
        JzUnionSDK.onResume(activity);
        assertEquals("onResume", manager.getLastCall());
        JzUnionSDK.onStop(activity);
        assertEquals("onStop", manager.getLastCall());
        JzUnionSDK.onBackPressed(activity);
        assertEquals("onBackPressed", manager.getLastCall());
    }
}
