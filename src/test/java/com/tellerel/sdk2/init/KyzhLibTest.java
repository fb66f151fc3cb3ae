package com.tellerel.sdk2.init;

import android.app.Activity;

import com.tellerel.demo.MyApp;
import com.tellerel.sdk2.TestSupport;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.KyzhBaseUrl;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** KyzhLib 的出错分支：服务端不可达、未登录、角色信息不全。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class KyzhLibTest {
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private GuestLoginListener record() {
        return new GuestLoginListener() {
            @Override
            public void success() {
                results.add("ok");
            }

            @Override
            public void error(String msg) {
                results.add(msg);
            }
        };
    }

    private InitListener recordInit() {
        return new InitListener() {
            @Override
            public void success() {
                results.add("ok");
            }

            @Override
            public void error() {
                results.add("error");
            }
        };
    }

    @Test
    public void initReportsErrorWhenServerUnreachable() {
        KyzhSpDatas.BASEURL = "http://127.0.0.1:1/";
        KyzhLib.init(activity, "YOUR_APP_ID", "YOUR_LOGIN_KEY", "YOUR_PAY_KEY", true, true, recordInit());
        TestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("error", results.get(0));
    }

    @Test
    public void payAndLogoffNeedALogin() {
        KyzhLib.init(activity, "YOUR_APP_ID", "YOUR_LOGIN_KEY", "YOUR_PAY_KEY", true, true, new InitListener() {
            @Override
            public void success() {
            }

            @Override
            public void error() {
            }
        });
        KyzhLib.startPay(activity, "k1-order", "1", "6", "r1", "", new PayListener() {
            @Override
            public void success(String msg) {
                results.add("paid " + msg);
            }

            @Override
            public void error(String msg) {
                results.add(msg);
            }
        });
        KyzhLib.LogoffAmount(record());
        TestSupport.waitFor(() -> results.size() == 2);
        assertEquals("登录已失效，请重新登录", results.get(0));
        assertEquals("登录已失效，请重新登录", results.get(1));
    }

    @Test
    public void updateCheckAfterAnAppUpdateKeepsTheNewVersion() {
        SPUtils sp = new SPUtils(activity);
        sp.putString(SPUtils.KYZH_VERSION, "old");
        sp.putString(SPUtils.KYZH_APPNAME, "旧名");
        KyzhSpDatas.APP_ID = "YOUR_APP_ID";
        KyzhBaseUrl.upApp(activity, recordInit());
        TestSupport.waitFor(() -> !results.isEmpty());
        // 版本变了：清掉旧的平台名，记下新版本，下次启动不再清
        assertEquals("Kyzh游戏平台", sp.getString(SPUtils.KYZH_APPNAME, ""));
        assertNotEquals("old", sp.getString(SPUtils.KYZH_VERSION, ""));
    }

    @Test
    public void roleReportWithoutLoginNamesTheMissingUid() {
        KyzhLib.pushRoleInfo("角色", "r1", "10", "", "1", "一服", record());
        assertEquals("uid不能为空", results.get(0));
    }
}
