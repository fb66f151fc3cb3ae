package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.elbeto.sdk.core.manager.CoreManager;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.banmayouxi.AdapterFactory;
import com.quicksdk.apiadapter.banmayouxi.ChannelApplication;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * QuickSDK 宿主的示例（不是测试）：Application 为 ChannelApplication，按 QuickSDK 的顺序调用
 * AdapterFactory 的各个适配器（onApplicationInit、onCreate、init、login、setGameRoleInfo、pay、
 * callFunction 105、logout、exit），打印各个 Notifier 收到的结果。渠道登录由玩家在 Kyzh 的账号表单完成。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChannelApplication.class)
public class QuickSdkExample {
    private static String last;

    private static void print(String result) {
        last = result;
        System.out.println("[QuickSdkExample] " + result);
    }

    private static void waitForNotifier() {
        TestSupport.waitFor(() -> last != null);
        last = null;
    }

    @Test
    public void run() throws Exception {
        KyzhSpDatas.BASEURL = StubBackend.start();
        CoreManager.SERVER_URL = KyzhSpDatas.BASEURL;
        System.out.println("[QuickSdkExample] 后端替身（Kyzh 与联运服务器）: " + KyzhSpDatas.BASEURL);
        AppConfig.getInstance().setConfigValue("quicksdk_channel_name", "banmayouxi");
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                print("InitNotifier.onSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                print("InitNotifier.onFailed " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                print("LoginNotifier.onSuccess uid=" + userInfo.getUID());
            }

            @Override
            public void onCancel() {
                print("LoginNotifier.onCancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                print("LoginNotifier.onFailed " + message);
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                print("PayNotifier.onSuccess " + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                print("PayNotifier.onCancel " + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                print("PayNotifier.onFailed " + cpOrderID + " " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                print("LogoutNotifier.onSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                print("LogoutNotifier.onFailed " + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                print("ExitNotifier.onSuccess");
            }

            @Override
            public void onFailed(String message, String trace) {
                print("ExitNotifier.onFailed " + message);
            }
        });

        IAdapterFactory factory = new AdapterFactory();
        factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        factory.adtActivity().onCreate(game);
        factory.adtSdk().init(game);
        waitForNotifier();

        factory.adtUser().login(game);
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        // 玩家在账号登录页输入测试账号
        TestSupport.loginWithAccountForm(started[0]);
        waitForNotifier();

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setServerName("一服");
        role.setGameRoleID("role-1");
        role.setGameRoleName("剑客");
        role.setGameRoleLevel("10");
        role.setGameRolePower("100");
        factory.adtUser().setGameRoleInfo(game, role, false);

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-order-1");
        order.setGoodsName("钻石");
        order.setCount(60);
        order.setAmount(6);
        factory.adtPay().pay(game, "", "", order, role);
        waitForNotifier();

        factory.adtExtend().callFunction(game, 105);
        UserInfo user = factory.adtUser().getUserInfo(game);
        System.out.println("[QuickSdkExample] callFunction 105 -> uid=" + user.getUID() + " realName=" + user.getRealName()
                + " age=" + user.getAge());

        factory.adtUser().logout(game);
        waitForNotifier();

        factory.adtSdk().exit(game);
        waitForNotifier();
    }
}
