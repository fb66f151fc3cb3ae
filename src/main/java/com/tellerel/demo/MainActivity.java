/*
 * Builds the main demo screen. onCreate first wires a button that opens the role-info form, then
 * calls KyzhLib.init with the three key fields and two true flags. After that it wires the login,
 * pay and logout buttons to the matching KyzhLib calls. Each call gets an anonymous listener that
 * reports the outcome through a toast or the log. onCreate also registers a separate
 * change-account listener and wires a field plus button that opens a typed link in
 * BrowserActivity.
 */
package com.tellerel.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.ui.browser.BrowserActivity;
import com.tellerel.sdk2.utils.ToastUtils;

public class MainActivity extends Activity {
    /**
     * These three values are passed, in this order, as the second to fourth arguments of
     * KyzhLib.init in onCreate.
     */
    private String APP_ID = "YOUR_APP_ID";
    private String LOGIN_KEY = "YOUR_LOGIN_KEY";
    private String PAY_KEY = "YOUR_PAY_KEY";
    private ImageView ivLogin;
    private ImageView ivLogOut;
    private ImageView ivPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ivLogin = findViewById(R.id.ivLogin);
        ImageView ivPush = findViewById(R.id.ivPush);
        ivLogOut = findViewById(R.id.ivLogout);
        ivPay = findViewById(R.id.ivPay);
        ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, KyzhPostUserInfoActivity.class));
            }
        });
        // When the InitListener error callback fires, nothing is shown or logged, because that
        // callback is empty. Only success gives a toast.
        KyzhLib.init(this, APP_ID, LOGIN_KEY, PAY_KEY, true, true, new InitListener() {
            @Override
            public void success() {
                ToastUtils.showL(MainActivity.this,"初始化成功");
            }

            @Override
            public void error() {
            }
        });
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KyzhLib.startLogin(new AccountListener() {
                    @Override
                    public void success(String token, String uid) {
                        ToastUtils.showCustomToast(MainActivity.this, "CP端收到回调：登录成功");
                        Log.e("success: ", token);
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.showCustomToast(MainActivity.this, "CP端收到回调：登录失败");
                        Log.e("success: ", msg);
                    }
                });
            }
        });
        ivPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startPay receives the activity, five fixed strings and a listener. On success,
                // the msg argument is appended to the toast text as the order number.
                KyzhLib.startPay(MainActivity.this, "32131231", "54", "2", "555", "支付", new PayListener() {
                    @Override
                    public void success(String msg) {
                        Toast.makeText(MainActivity.this, "支付成功,订单号为" + msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(String msg) {
                        Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        ivLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success toast says that logging out can be used to switch accounts. The
                // error toast shows the SDK message as it is.
                KyzhLib.logOut(new LogoutListener() {
                    @Override
                    public void success() {
                        Log.e("TAG", "success: ");
                        Toast.makeText(MainActivity.this, "登出成功,可用于切换账号", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void error(String msg) {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // This listener is registered once per onCreate and is separate from the logout button's
        // listener. Its success path only prints a line to standard output, and its error path
        // does nothing.
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            @Override
            public void success() {
                System.out.println("悬浮球点了退出，游戏cp执行切换账号");
            }

            @Override
            public void error(String msg) {

            }
        });

        findViewById(R.id.tv_jump_h5).setOnClickListener(v -> {
            // Because of trim(), a field holding only spaces counts as empty. In that case a toast
            // asks for a link and the handler returns before BrowserActivity.start. Otherwise the
            // trimmed text is opened under a fixed title.
            String url = ((EditText) findViewById(R.id.et_input_h5)).getText().toString().trim();
            if (url.isEmpty()) {
                ToastUtils.showL(this, "请输入h5链接");
                return;
            }
            BrowserActivity.start(this, "测试链接", url);
        });
    }

    /**
     * Calls KyzhLib.LogoffAmount. On success it shows a fixed toast, and on error it shows the
     * SDK's message.
     */
    private void logoff() {
        KyzhLib.LogoffAmount(new GuestLoginListener() {

            @Override
            public void success() {
                Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void error(String msg) {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
