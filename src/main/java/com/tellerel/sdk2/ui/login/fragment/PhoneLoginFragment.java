/*
 * Phone-number login page shown inside the login pager: the user enters an 11-digit number,
 * requests an SMS code, ticks the agreement box and submits. Unlike the BaseFragment screens, it
 * inflates its own layout and looks views up from that root, so onViewCreated binds the fields
 * first and the later init steps use them. The session id from sendSms is kept in a field and
 * passed to smsLogin.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.http.request.SmsRequest;
import com.tellerel.sdk2.ui.login.utils.ProtocolInitializer;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.SmsCountDownTimer;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.weight.NoPaddingTextView;

public class PhoneLoginFragment extends Fragment {

    private EditText phone;
    /**
     * Null until a code has been sent; smsLogin receives null if the user types a code without
     * requesting one here.
     */
    private String sessionId;
    private ImageButton clearPhone;
    private EditText verifyCode;
    private NoPaddingTextView getVerifyCode;
    private Button enterGame;
    private CheckBox checkProtocol;

    private NoPaddingTextView protocol;
    private SmsCountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself.
        return inflater.inflate(CPResourceUtil.getLayoutId("kyzh_fragment_phone_login"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView must run first, because every later step uses the fields it sets.
        bindView(view);
        initProtocol();
        initEditText();
        initSmsCode();
        initEnterGame();
    }

    /**
     * 绑定View
     *
     * @param root View根
     */
    private void bindView(View root) {
        phone = root.findViewById(CPResourceUtil.getId("phone_edit"));
        clearPhone = root.findViewById(CPResourceUtil.getId("clear_phone"));
        verifyCode = root.findViewById(CPResourceUtil.getId("verify_code_edit"));
        getVerifyCode = root.findViewById(CPResourceUtil.getId("get_verify_code"));
        enterGame = root.findViewById(CPResourceUtil.getId("enter_game"));
        checkProtocol = root.findViewById(CPResourceUtil.getId("check_protocol"));
        protocol = root.findViewById(CPResourceUtil.getId("protocol"));
    }

    /**
     * 初始化协议
     */
    private void initProtocol() {
        ProtocolInitializer.getInstance().initProtocol(protocol);
    }


    private void initEditText() {
        //手机号码设置监听事件
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds at least one character.
                clearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //清除手机号码
        clearPhone.setOnClickListener(v -> phone.setText(""));
    }

    private void initSmsCode() {
        // Created with 60 * 1000 = 60000 and 1000 and bound to the get-code label; it is started
        // only once sendSms returns a session id, and cancelled in onDestroyView.
        timer = new SmsCountDownTimer(getActivity(), getVerifyCode, 60 * 1000, 1000);
        //获取验证码
        getVerifyCode.setOnClickListener(
            (v) -> {
                String phoneText = phone.getText().toString().trim();
                // Trimmed text with a space inside is rejected before the length test.
                // '13800000000' (11 characters) goes on to sendSms with the fixed '+86' prefix,
                // while a 10- or 12-character entry falls through to the else toast.
                if (phoneText.contains(" ")) {
                    ToastUtils.showCustomToast(getActivity(), "请输入正确的手机号");
                    return;
                }

                if (phoneText.length() == 11) {
                    SmsRequest.sendSms(getActivity(), phoneText, "+86", SmsRequest.LOGIN_BY_PHONE,
                        (sessionId) -> {
                            this.sessionId = sessionId;
                            timer.start();
                        });
                } else {
                    ToastUtils.showCustomToast(getActivity(), "请输入正确的手机号");
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //离开界面时停止倒计时
        timer.cancel();
    }

    private void initEnterGame() {
        //进入游戏
        enterGame.setOnClickListener(
            (v) -> {
                String phoneNumber = phone.getText().toString().trim();
                String verifyCodeText = verifyCode.getText().toString().trim();
                //校验手机号码
                if (phoneNumber.contains(" ") || phoneNumber.length() != 11) {
                    ToastUtils.showCustomToast(getActivity(), "请输入正确的手机号");
                    return;
                }
                //校验验证码
                if (verifyCodeText.isEmpty()) {
                    ToastUtils.showCustomToast(getActivity(), "请输入正确的验证码");
                    return;
                }
                //校验协议
                if (!checkProtocol.isChecked()) {
                    ToastUtils.showCustomToast(getActivity(), "请同意用户协议和隐私策略");
                    return;
                }
                // No callback is passed, so this fragment takes no further action on the result.
                LoginRequest.smsLogin(getActivity(), phoneNumber, verifyCodeText, sessionId);
            });
    }
}
