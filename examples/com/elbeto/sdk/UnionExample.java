package com.elbeto.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.union.api.JzApplication;
import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.web.WebFragment;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.ui.login.KyzhLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * 联运SDK的示例游戏（不是测试）：Application 为 JzApplication（渠道插件 Wan94，即 Kyzh SDK），
 * 游戏 Activity 调用 JzUnionSDK 登录、上报角色、支付、登出、退出，并内嵌 WebFragment；
 * 渠道登录界面截图保存到 target/union-login.png，各监听的结果打印到控制台。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JzApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnionExample {
    private static String lastResult;

    /** 游戏的 Activity */
    public static class GameActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(View.generateViewId());
            setContentView(content);
            JzUnionSDK.onCreate(this);
            JzUnionSDK.setOnSdkLogoutListener(data -> print("onLogout"));
            JzUnionSDK.login(this, new OnLoginListener() {
                @Override
                public void onLoginSuccess(Bundle data) {
                    print("onLoginSuccess key_user_id=" + data.getString("key_user_id")
                            + " key_token=" + data.getString("key_token"));
                }

                @Override
                public void onLoginFailed(String msg) {
                    print("onLoginFailed " + msg);
                }
            });
            WebFragment web = new WebFragment();
            Bundle args = new Bundle();
            args.putString("EXTRA_WEB_URL", KyzhSpDatas.BASEURL + "sdkh5/news.html");
            web.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(content.getId(), web).commit();
        }
    }

    private static void print(String result) {
        lastResult = result;
        System.out.println("[UnionExample] " + result);
    }

    @Test
    public void run() throws Exception {
        KyzhSpDatas.BASEURL = StubBackend.start();
        CoreManager.SERVER_URL = KyzhSpDatas.BASEURL;
        System.out.println("[UnionExample] 后端替身（Kyzh 与联运服务器）: " + KyzhSpDatas.BASEURL);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        KyzhLoginActivity login = Robolectric.buildActivity(KyzhLoginActivity.class, started[0]).setup().get();
        View decor = login.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/union-login.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[UnionExample] 渠道登录界面截图: " + file.getAbsolutePath());

        // 玩家在账号登录页输入测试账号
        TestSupport.loginWithAccountForm(login);
        TestSupport.waitFor(() -> lastResult != null);

        RoleInfo role = new RoleInfo();
        role.setType(2);
        role.setRoleId("role-1");
        role.setRoleName("剑客");
        role.setRoleLevel("10");
        role.setRolePower("100");
        role.setServerId("s1");
        role.setServerName("一服");
        JzUnionSDK.reportRoleInfo(role);

        PayInfo payInfo = new PayInfo();
        payInfo.setPrice(6);
        payInfo.setOrderId("cp-order-1");
        payInfo.setProductName("60钻石");
        payInfo.setRoleId("role-1");
        payInfo.setServerId("s1");
        lastResult = null;
        JzUnionSDK.pay(game, payInfo, new OnPayListener() {
            @Override
            public void onPaySuccess(Bundle data) {
                print("onPaySuccess");
            }

            @Override
            public void onPayCancel() {
                print("onPayCancel");
            }

            @Override
            public void onPayFailed(String msg) {
                print("onPayFailed " + msg);
            }
        });
        TestSupport.waitFor(() -> lastResult != null);

        lastResult = null;
        JzUnionSDK.logout(game);
        TestSupport.waitFor(() -> lastResult != null);

        WebFragment web = (WebFragment) game.getSupportFragmentManager().getFragments().get(0);
        System.out.println("[UnionExample] WebFragment 打开: " + shadowOf(web.getWebView()).getLastLoadedUrl());

        lastResult = null;
        JzUnionSDK.exitSdk(game, role, () -> print("onSdkExit"));
        TestSupport.waitFor(() -> lastResult != null);
    }
}
