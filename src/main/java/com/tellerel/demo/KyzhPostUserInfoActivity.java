/*
 * Shows a form whose commit button reads six role fields, trims them and passes them to
 * KyzhLib.pushRoleInfo. The result comes back through a listener and is shown as a long toast: a
 * fixed success text, or the message from the error callback. A second button fills the same six
 * fields with fixed sample values, so a commit can be tried without typing.
 */
package com.tellerel.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.utils.ToastUtils;

public class KyzhPostUserInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyzh_activity_post_user_info);
        // The EditTexts are not kept in fields but looked up inside each click handler, so every
        // commit and every fill works on the views as they are at that moment.
        Button btCommit = findViewById(R.id.btCommit);
        ImageView btRandom = findViewById(R.id.btRandom);
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order is role name, role id, level, power, server id, then server
                // name. trim() drops leading and trailing whitespace, so a field holding only
                // spaces is sent as an empty string.
                KyzhLib.pushRoleInfo(
                        ((EditText) findViewById(R.id.etRoleName)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.etRoleId)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.etLevel)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.etPower)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.etServerId)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.etServerName)).getText().toString().trim(),
                        new GuestLoginListener() {
                            @Override
                            public void success() {
                                ToastUtils.showL(KyzhPostUserInfoActivity.this, "上传成功");
                            }

                            @Override
                            public void error(String msg) {
                                // The text of the error message is shown unchanged.
                                ToastUtils.showL(KyzhPostUserInfoActivity.this, msg);
                            }
                        }
                );
            }
        });

        // Level, power and server id are filled as digit strings such as 131, 30000 and 54,
        // because every field is read back with getText().toString() before it is sent.
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.etRoleName)).setText("测试用户名");
                ((EditText) findViewById(R.id.etRoleId)).setText("测试Id");
                ((EditText) findViewById(R.id.etLevel)).setText("131");
                ((EditText) findViewById(R.id.etPower)).setText("30000");
                ((EditText) findViewById(R.id.etServerId)).setText("54");
                ((EditText) findViewById(R.id.etServerName)).setText("测试54服");
            }
        });
    }
}
