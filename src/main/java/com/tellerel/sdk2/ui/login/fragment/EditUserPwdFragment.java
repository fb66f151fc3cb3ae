/*
 * Lets a user reset the password with a phone number, an SMS code and a new password, then signs
 * the user out when the change succeeds. initView finds the views through the activity, sets up
 * input helpers in initListener and the code button in initSmsCode, and submits when the commit
 * button is pressed. The session id returned when a code is sent is kept in a field and passed
 * with the change request, so a code must be requested before submitting for that id to be filled.
 * The countdown timer is created in initSmsCode and cancelled in onDestroyView.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.SmsRequest;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.SmsCountDownTimer;
import com.tellerel.sdk2.utils.ToastUtils;

public class EditUserPwdFragment extends BaseFragment {

    /**
     * Set by the sendSms callback and an empty string until then; if the user submits before
     * requesting a code, changePassword receives this empty value.
     */
    private String sessionId = "";
    /**
     * Created once in initSmsCode, started only after a code has been sent, and cancelled when the
     * view is destroyed.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    String getLayoutName() {
        // Resource name of this screen's layout; every id looked up in initView has to exist in
        // it.
        return "why_user_edit_pwd";
    }

    @Override
    void initView() {
        // The back arrow returns to the other-login screen only when the host context implements
        // FinishActivityListener; otherwise the click does nothing.
        getActivity().findViewById(CPResourceUtil.getId("iv_edit_back")).setOnClickListener(v -> {
            if (getContext() instanceof FinishActivityListener) {
                ((FinishActivityListener) getContext()).showOtherLoginFragment();
            }
        });

        // Views are found through the activity rather than through a fragment root, so this layout
        // must already be attached to the activity when initView runs.
        EditText etEditPhone = getActivity().findViewById(CPResourceUtil.getId("et_input_use_phone"));
        ImageView ivClearPhone = getActivity().findViewById(CPResourceUtil.getId("iv_clear_phone"));
        EditText etVfCode = getActivity().findViewById(CPResourceUtil.getId("et_input_code"));
        ImageView ivClearVfCode = getActivity().findViewById(CPResourceUtil.getId("iv_clear_code"));
        TextView tvGetCode = getActivity().findViewById(CPResourceUtil.getId("tv_get_code"));
        EditText etNewPwd = getActivity().findViewById(CPResourceUtil.getId("et_input_new_password"));
        ImageView ivClearNewPwd = getActivity().findViewById(CPResourceUtil.getId("iv_clear_new_pwd"));
        ImageView ivHiddenPwd = getActivity().findViewById(CPResourceUtil.getId("show_or_hint_pwd"));
        TextView tvCommit = getActivity().findViewById(CPResourceUtil.getId("why_tv_commit"));

        initListener(etEditPhone, ivClearPhone, etVfCode, ivClearVfCode, etNewPwd, ivClearNewPwd, ivHiddenPwd);
        initSmsCode(etEditPhone, tvGetCode);
        // Fields are read and trimmed when the button is clicked, and no local checks are made
        // here; any rejection comes back through error() and is shown as a toast.
        tvCommit.setOnClickListener(v -> {
            UserRequest.changePassword(getActivity(), etEditPhone.getText().toString().trim(),
                    etNewPwd.getText().toString().trim(), etVfCode.getText().toString().trim(), sessionId, new AccountListener() {
                        @Override
                        public void success(String token, String uid) {
                            //退出账号
                            KyzhSpDatas.TOKEN = "";
                            // Together with the token cleared above, these resets drop the stored
                            // session, so the user is logged out locally whatever the host type
                            // is.
                            KyzhSpDatas.UID = "";
                            KyzhSpDatas.PRE_TOKEN = "";
                            // The toast and the navigation happen only when the context implements
                            // FinishActivityListener; the toast tells the user the password was
                            // changed and asks them to log in again.
                            if (getContext() instanceof FinishActivityListener) {
                                ToastUtils.showCustomToast(getActivity(), "密码修改成功，请重新登录");
                                // When a logout listener is registered, it is notified and the
                                // activity closes; when none is registered, the user goes back to
                                // the other-login screen to sign in again.
                                if (KyzhLib.logoutListener != null) {
                                    KyzhLib.logoutListener.success();
                                    getActivity().finish();
                                } else {
                                    ((FinishActivityListener) getContext()).showOtherLoginFragment();
                                }
                            }
                        }

                        @Override
                        public void error(String message) {
                            ToastUtils.showCustomToast(getActivity(), message);
                        }
                    });
        });
    }

    /**
     * 编辑监听
     */
    private void initListener(EditText etEditPhone, ImageView ivClearPhone, EditText etVfCode, ImageView ivClearVfCode,
                              EditText etNewPwd, ImageView ivClearNewPwd, ImageView ivHiddenPwd) {
        // The clear button for the phone field shows while there is text and hides when the field
        // is empty: typing '1' shows it, and deleting back to nothing hides it.
        etEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.toString().isEmpty()) {
                    ivClearPhone.setVisibility(View.GONE);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etVfCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each clear icon empties its own field; for the phone field this also fires the watcher
        // above, which hides the icon again.
        ivClearPhone.setOnClickListener(v -> {
            etEditPhone.setText("");
        });
        ivClearVfCode.setOnClickListener(v -> {
            etVfCode.setText("");
        });
        ivClearNewPwd.setOnClickListener(v -> {
            etNewPwd.setText("");
        });
        ivHiddenPwd.setOnClickListener(v -> {
            showOrHiddenPwd(etNewPwd, ivHiddenPwd);
        });

        // The new password starts masked with the hide icon, which matches the else state of
        // showOrHiddenPwd, so the first tap reveals it.
        etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivHiddenPwd.setImageResource(CPResourceUtil.getMipmapId("ic_hide_password"));
    }

    /**
     * 显示隐藏密码
     */
    private void showOrHiddenPwd(EditText pwd, ImageView ivHiddenPwd) {
        // Any transformation other than HideReturnsTransformationMethod counts as masked, so the
        // first tap after setup switches to plain text and the show icon. Both branches put the
        // cursor after the last character once the method is swapped.
        if (!HideReturnsTransformationMethod.getInstance().equals(pwd.getTransformationMethod())) {
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivHiddenPwd.setImageResource(CPResourceUtil.getMipmapId("ic_show_password"));
            pwd.setSelection(pwd.getText().length());
        } else {
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivHiddenPwd.setImageResource(CPResourceUtil.getMipmapId("ic_hide_password"));
            pwd.setSelection(pwd.getText().length());
        }
    }

    /**
     * 初始化验证码
     */
    private void initSmsCode(EditText etPhone, TextView tvCode) {
        // Built once per view with 60 * 1000 = 60000 and 1000 and bound to the get-code label; it
        // is started only in the success callback, so a rejected number never starts it.
        countDownTimer = new SmsCountDownTimer(getActivity(), tvCode, 60 * 1000, 1000);
        tvCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // After trimming, the number must be exactly 11 characters with no spaces inside:
            // '13800000000' passes, while '138 0000 0000' and '1380000000' are rejected. '+86' is
            // always sent as the country code.
            if (phone.contains(" ") || phone.length() != 11) {
                ToastUtils.showCustomToast(getActivity(), "请输入正确的手机号");
                return;
            }
            SmsRequest.sendSms(getActivity(), phone, "+86", SmsRequest.LOGIN_BY_PHONE,
                    (sessionId) -> {
                        // Stores the session id for the later changePassword call before the
                        // countdown starts.
                        this.sessionId = sessionId;
                        countDownTimer.start();
                    });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //离开界面时停止倒计时
        countDownTimer.cancel();
    }

    @Override
    void initData() {

    }
}
