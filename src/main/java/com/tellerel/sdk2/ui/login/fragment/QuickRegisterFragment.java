/*
 * Shows a quick-registration screen where the user types a password twice and accepts the
 * agreement, and then gets an account with a generated name. onViewCreated binds the views, turns
 * the agreement text into links, wires the show/hide toggles and then wires the submit button. The
 * submit handler checks the input, calls LoginRequest.accountRegister and keeps the button
 * unclickable until the request reports success or error.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.ui.login.utils.ProtocolInitializer;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.weight.NoPaddingTextView;

import java.util.Random;

public class QuickRegisterFragment extends Fragment {

    private EditText password;

    private ImageButton showOrHidePassword;

    /**
     * Starts false, so the first tap on the eye button reveals the text. Clearing the field does
     * not reset it, so the next tap continues from the last state.
     */
    private boolean isPasswordVisible = false;

    private EditText confirmPassword;

    private ImageButton showOrHideConfirmPassword;

    private boolean isConfirmPasswordVisible = false;

    Button enterGame;

    private CheckBox checkProtocol;

    private NoPaddingTextView protocol;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is looked up by name at runtime through CPResourceUtil, so renaming the
        // layout file breaks this lookup without a compile error.
        return inflater.inflate(CPResourceUtil.getLayoutId("kyzh_fragment_quick_register"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindView must run first, because the three init steps dereference the fields it assigns.
        bindView(view);
        initProtocol();

        initEditText();

        initEnterGame();
    }

    private void bindView(View view) {

        password = view.findViewById(CPResourceUtil.getId("password_edit"));

        showOrHidePassword = view.findViewById(CPResourceUtil.getId("show_password"));

        confirmPassword = view.findViewById(CPResourceUtil.getId("password_confirm_edit"));

        showOrHideConfirmPassword = view.findViewById(CPResourceUtil.getId("show_confirm"));

        enterGame = view.findViewById(CPResourceUtil.getId("enter_game"));

        checkProtocol = view.findViewById(CPResourceUtil.getId("check_protocol"));

        protocol = view.findViewById(CPResourceUtil.getId("protocol"));
    }


    private void initProtocol() {
        ProtocolInitializer.getInstance().initProtocol(protocol);
    }

    private void initEditText() {

        // 密码
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the eye button while the field is empty, so the toggle can only be tapped
                // once something has been typed.
                showOrHidePassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The flag is read before it is flipped, so it describes the state being left. A tap while
        // it is false switches to plain text with the open-eye icon.
        showOrHidePassword.setOnClickListener(view -> {
            if (isPasswordVisible) {
                // 设置为密码输入
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // 设置图标为闭眼图标
                showOrHidePassword.setImageResource(CPResourceUtil.getMipmapId("ic_hide_password"));
            } else {
                // 设置为明文显示
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // 设置图标为睁眼图标
                showOrHidePassword.setImageResource(CPResourceUtil.getMipmapId("ic_show_password"));
            }
            // 切换状态
            isPasswordVisible = !isPasswordVisible;

            // 确保光标位置在文本末尾
            password.setSelection(password.getText().length());
        });


        // 确认密码
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showOrHideConfirmPassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showOrHideConfirmPassword.setOnClickListener(view -> {
            if (isConfirmPasswordVisible) {
                // 设置为密码输入
                confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // 设置图标为闭眼图标
                showOrHideConfirmPassword.setImageResource(CPResourceUtil.getMipmapId("ic_hide_password"));
            } else {
                // 设置为明文显示
                confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // 设置图标为睁眼图标
                showOrHideConfirmPassword.setImageResource(CPResourceUtil.getMipmapId("ic_show_password"));
            }
            // 切换状态
            isConfirmPasswordVisible = !isConfirmPasswordVisible;

            // 确保光标位置在文本末尾
            confirmPassword.setSelection(confirmPassword.getText().length());
        });
    }

    private void initEnterGame() {
        enterGame.setOnClickListener(view -> {

            // Both values are trimmed, so outer spaces neither count toward the length nor make
            // the entries differ. For example, " abc123" and "abc123 " both become "abc123" and
            // pass.
            String psWord = password.getText().toString().trim();
            String psWordConfirm = confirmPassword.getText().toString().trim();

            // 检查密码长度
            if (psWord.length() < 6) {
                // Reached for trimmed passwords of 0 to 5 characters. The checks run in the order
                // length, match, agreement, so only the first failure is reported.
                ToastUtils.showCustomToast(getContext(), "密码长度不能小于6位");
                return;
            }

            // 检查两次密码是否一致
            if (!psWord.equals(psWordConfirm)) {
                ToastUtils.showCustomToast(getContext(), "两次输入的密码不一致");
                return;
            }


            // 检查是否勾选协议
            if (!checkProtocol.isChecked()) {
                ToastUtils.showCustomToast(getContext(), "请同意用户协议和隐私策略");
                return;
            }

            // 调用注册和登录逻辑
            String name = randomID().replace("-", "M");
            // The account name comes from randomID, and both trimmed entries are sent.
            LoginRequest.accountRegister(getActivity(), name, psWord, psWordConfirm, new NoticeListener() {
                @Override
                public void success() {
                    enterGame.setClickable(true);
                    // Passes the static TOKEN and UID as they stand when this callback runs.
                    // KyzhLib.accountListener must already be set.
                    KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                }

                @Override
                public void error(String msg) {
                    // Shows the request's message as is and re-enables the button so the user can
                    // retry.
                    ToastUtils.showCustomToast(getContext(), msg);
                    enterGame.setClickable(true);
                }
            });

            // The request starts before the button is disabled, so this relies on the callbacks
            // arriving later to set it clickable again.
            enterGame.setClickable(false);

        });
    }

    // 生成随机账号名："SW" + 当前秒数 + 一位随机数字
    private String randomID() {
        // With a clock at 5000 seconds and the digit 7, the name is SW50007. Two registrations in
        // the same second share a name only if their digits also match, a one-in-ten chance.
        return "SW" + ((System.currentTimeMillis()) / 1000) + (new Random().nextInt(10));
    }

}
