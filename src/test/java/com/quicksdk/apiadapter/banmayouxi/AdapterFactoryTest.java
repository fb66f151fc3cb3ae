package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.content.Intent;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.init.KyzhLib;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.KyzhApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QuickSDK 宿主（替身）经 AdapterFactory 使用 banmayouxi 渠道适配器，渠道为联运 SDK 的 Wan94（Kyzh SDK）。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChannelApplication.class)
public class AdapterFactoryTest {
    private final IAdapterFactory factory = new AdapterFactory();
    /** 各 Notifier 收到的结果 */
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    private final LoginNotifier loginNotifier = new SwitchAccountNotifier() {
        @Override
        public void onSuccess(UserInfo userInfo) {
            results.add("login:" + userInfo.getUID());
        }

        @Override
        public void onCancel() {
            results.add("login cancel");
        }

        @Override
        public void onFailed(String message, String trace) {
            results.add("login failed:" + message);
        }
    };

    @Before
    public void setUp() {
        CoreManager.SERVER_URL = TestSupport.startBackend();
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        SdkRuntime.setUserInfo(null);
        AppConfig.getInstance().setConfigValue("quicksdk_channel_name", "banmayouxi");
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                results.add("init");
            }

            @Override
            public void onFailed(String message, String trace) {
                results.add("init failed:" + message);
            }
        }).setLoginNotifier(loginNotifier).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                results.add("logout");
            }

            @Override
            public void onFailed(String message, String trace) {
                results.add("logout failed:" + message);
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                results.add("paid:" + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                results.add("pay cancel:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                results.add("pay failed:" + cpOrderID + ":" + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                results.add("exit");
            }

            @Override
            public void onFailed(String message, String trace) {
                results.add("exit failed:" + message);
            }
        });

        factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory.adtActivity().onCreate(activity);
        factory.adtSdk().init(activity);
    }

    private String next() {
        TestSupport.waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    /** 宿主调用登录，玩家在 Kyzh 的账号表单登录 kyzh_test，返回 LoginNotifier 收到的结果 */
    private String login() {
        assertEquals("init", next());
        factory.adtUser().login(activity);
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        TestSupport.loginWithAccountForm(started[0]);
        return next();
    }

    /** 联运 SDK 的日志（Wan94 插件收到的调用） */
    private static List<String> unionLog() {
        return ShadowLog.getLogsForTag("JzUnionSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setServerName("一服");
        role.setGameRoleID("role-9");
        role.setGameRoleName("剑客");
        role.setGameRoleLevel("12");
        role.setGameRolePower("300");
        return role;
    }

    @Test
    public void initReachesInitNotifier() {
        assertEquals("init", next());
        assertTrue(SdkRuntime.isPluginReady());
    }

    @Test
    public void loginThroughWan94ReachesLoginNotifierWithUid() {
        assertEquals("login:94_10001", login());
        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("94_10001", user.getUID());
        assertEquals(SdkRuntime.getToken(), user.getToken());
        assertEquals("0", user.getAge());
    }

    @Test
    public void payFailsWithoutOrderAndWhileUnpaidAndSucceedsOncePaid() {
        factory.adtPay().pay(activity, "", "", null, role());
        assertEquals("pay failed::没有订单信息", results.remove(results.size() - 1));

        login();
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-77");
        order.setGoodsName("钻石");
        order.setCount(60);
        order.setAmount(6);
        factory.adtPay().pay(activity, "", "", order, role());
        assertEquals("pay failed:cp-77:订单未支付", next());
        KyzhApi.markPaid(KyzhApi.lastOrderNo());
        factory.adtPay().pay(activity, "", "", order, role());
        assertEquals("paid:cp-77", next());
    }

    @Test
    public void roleReportTypesFollowCreateLoginAndLevelUp() {
        factory.adtUser().setGameRoleInfo(activity, role(), true);
        login();
        factory.adtUser().setGameRoleInfo(activity, role(), false);
        factory.adtUser().setGameRoleInfo(activity, role(), false);
        List<String> types = unionLog().stream().filter(m -> m.contains("onReportRoleInfo->"))
                .map(m -> m.substring(m.length() - 1)).collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("1", "2", "3"), types);
    }

    @Test
    public void logoutReachesLogoutNotifier() {
        login();
        factory.adtUser().logout(activity);
        assertEquals("logout", next());
        assertNull(factory.adtUser().getUserInfo(activity));
    }

    @Test
    public void exitReachesExitNotifier() {
        assertEquals("init", next());
        factory.adtSdk().exit(activity);
        assertEquals("exit", next());
    }

    @Test
    public void trumpetSwitchReachesSwitchAccountNotifier() {
        QuickSDK.getInstance().setSwitchAccountNotifier((SwitchAccountNotifier) loginNotifier);
        login();
        String name = "quick_sw_" + System.nanoTime() % 100000;
        String uid = KyzhApi.addUser(name, "123456", "", true);
        LoginRequest.accountLogin(activity, name, "123456", ok -> assertTrue(ok));
        TestSupport.waitFor(() -> uid.equals(KyzhSpDatas.UID));
        // Kyzh SDK 报告另一个账号登录成功，而游戏没有调用登录：联运 SDK 视为切换小号
        KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
        assertEquals("login:94_" + uid, next());
        assertEquals("94_" + uid, factory.adtUser().getUserInfo(activity).getUID());
    }

    @Test
    public void antiAddictionGivesUidAgeAndRealName() throws Exception {
        login();
        List<Object> got = new ArrayList<>();
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, args -> got.add(args[0]));
        JSONObject info = (JSONObject) got.get(0);
        assertEquals("94_10001", info.getString("uid"));
        assertEquals(0, info.getInt("age"));
        assertFalse(info.getBoolean("realName"));
        assertTrue(factory.adtExtend().isFunctionSupported(105));
        assertFalse(factory.adtExtend().isFunctionSupported(106));
    }

    @Test
    public void lifecycleReachesJzUnionSdk() {
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        factory.adtActivity().onPause(activity);
        factory.adtActivity().onStop(activity);
        factory.adtActivity().onRestart(activity);
        factory.adtActivity().onDestroy(activity);
        List<String> log = unionLog();
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(call, log.contains("[Wan94SDKPlugin]" + call));
        }
        // 界面重建后，渠道资源仍可按名字取得
        factory.adtActivity().onCreate(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(ActivityAdapter.getResId("app_name", "string") != 0);
    }
}
