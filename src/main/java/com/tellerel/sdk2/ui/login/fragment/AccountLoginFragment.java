/*
 * Shows the account-and-password login screen and runs the login. Once the layout is inflated,
 * onViewCreated binds the views and then wires the protocol text, the clear and show-password
 * buttons, the forgot-password link and the login button. A login tap validates the input and
 * calls LoginRequest.accountLogin. Its callback updates the remembered-account list, which SPUtils
 * keeps as JSON. On success the code stores the credentials in KyzhSpDatas and then either opens
 * identity verification or reports success, starts the heartbeat and finishes the activity.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.MemberUserBean;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.manager.HeartBeatManager;
import com.tellerel.sdk2.ui.login.utils.ProtocolInitializer;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.weight.NoPaddingTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountLoginFragment extends Fragment{
    private EditText account;
    private ImageButton clearAccount;
    private EditText password;
    private ImageButton showOrHidePassword;
    private NoPaddingTextView forgotPassword;
    private Button enterGame;
    private CheckBox checkProtocol;
    private NoPaddingTextView protocol;
    /**
     * Tracks which input type the password field is in; each tap on the eye button flips it.
     */
    private boolean isPasswordVisible = false; // 密码可见性状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is looked up from its name through CPResourceUtil.
        return inflater.inflate(CPResourceUtil.getLayoutId("kyzh_fragment_account_login"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView must run first because every later init step uses the fields it sets.
        bindView(view);
        initProtocol();
        initEditText();
        initForgotPassword();
        initEnterGame();
    }
    private void bindView(View view) {
        account = view.findViewById(CPResourceUtil.getId("account_edit"));
        clearAccount = view.findViewById(CPResourceUtil.getId("clear_account"));
        password = view.findViewById(CPResourceUtil.getId("password_edit"));
        showOrHidePassword = view.findViewById(CPResourceUtil.getId("show_password"));
        forgotPassword = view.findViewById(CPResourceUtil.getId("forgot_password"));
        enterGame = view.findViewById(CPResourceUtil.getId("enter_game"));
        checkProtocol = view.findViewById(CPResourceUtil.getId("check_protocol"));
        protocol = view.findViewById(CPResourceUtil.getId("protocol"));
    }
    private void initProtocol() {
        ProtocolInitializer.getInstance().initProtocol(protocol);
    }
    private void initEditText() {
        account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the account field has text.
                if (s.length() > 0) {
                    clearAccount.setVisibility(View.VISIBLE);
                } else {
                    clearAccount.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting empty text fires onTextChanged with length 0, which hides this button again.
        clearAccount.setOnClickListener(view -> account.setText(""));

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye button likewise shows only while the password field has text.
                if (s.length() > 0) {
                    showOrHidePassword.setVisibility(View.VISIBLE);
                } else {
                    showOrHidePassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showOrHidePassword.setOnClickListener(view -> {
            // From visible, the field switches back to masked text with the hide icon; from
            // hidden, it switches to plain text with the show icon. The flag flips only after the
            // type is set.
            if (isPasswordVisible) {
                password.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showOrHidePassword.setImageResource(CPResourceUtil.getMipmapId("ic_hide_password"));
            } else {
                password.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showOrHidePassword.setImageResource(CPResourceUtil.getMipmapId("ic_show_password"));
            }
            isPasswordVisible = !isPasswordVisible;
            // 更新输入框中的光标位置，以保持在最后一个字符之后
            password.setSelection(password.getText().length());
        });
    }
    private void initForgotPassword() {
        forgotPassword.setOnClickListener(view -> {
            // Navigation happens only when the host context implements FinishActivityListener;
            // otherwise the tap does nothing.
            if (getContext() instanceof FinishActivityListener) {
                ((FinishActivityListener) getContext()).showForgetPwdFragment();
            }
        });
    }
    private void initEnterGame() {
        enterGame.setOnClickListener(view -> {
            // Both values are trimmed. The checks run in order (empty account, account format,
            // empty password, then the agreement box) and stop at the first failure with a toast.
            String sAccount = account.getText().toString().trim();
            String sPassword = password.getText().toString().trim();
            if (sAccount.isEmpty()) {
                ToastUtils.showCustomToast(getActivity(), "请输入账号");
                return;
            }
            if(!checkAccount(sAccount)){
                ToastUtils.showCustomToast(getActivity(), "账号格式错误，请重新输入");
                return;
            }
            if (sPassword.isEmpty()) {
                ToastUtils.showCustomToast(getActivity(), "请输入密码");
                return;
            }
            if (!checkProtocol.isChecked()) {
                ToastUtils.showCustomToast(getActivity(), "请同意用户协议和隐私策略");
                return;
            }
            // The callback's boolean reports whether the login call succeeded. Both branches first
            // load the stored account list.
            LoginRequest.accountLogin(getContext(),sAccount,sPassword,(success) -> {
                Gson gson = new Gson();
                SPUtils spUtils = new SPUtils(getContext());
                String localAccount = spUtils.getString(SPUtils.KYZH_MEMBER, "");
                // When nothing is stored the value is an empty string, which Gson parses to null,
                // so a fresh holder with an empty list is used instead.
                MemberUserBean memberUserBeans = new Gson().fromJson(localAccount, MemberUserBean.class);
                if (memberUserBeans == null) {
                    memberUserBeans = new MemberUserBean();
                    ArrayList<MemberUserBean.MemberUser> list = new ArrayList<>();
                    memberUserBeans.setMemberUserBeans(list);
                }
                MemberUserBean.MemberUser memberUser = new MemberUserBean.MemberUser();
                if (success) {
                    // The whole list is scanned with a null-safe name comparison. An account that
                    // is already present is neither added again nor moved to the front.
                    boolean isExist = false;
                    for (MemberUserBean.MemberUser bean :
                            memberUserBeans.getMemberUserBeans()) {
                        if (TextUtils.equals(bean.getName(), sAccount)) {
                            isExist = true;
                        }
                    }
                    //如果本地不存在，则保存账号到本地账号列表（只存账号，不存密码）
                    if (!isExist) {
                        memberUser.setName(sAccount);
                        //插到最前面，以保证最后登陆的账号在前面
                        memberUserBeans.getMemberUserBeans().add(0, memberUser);
                        spUtils.putString(SPUtils.KYZH_MEMBER, gson.toJson(memberUserBeans));
                    }
                    //点击进入游戏按钮，需要把其登陆的账号保存到内存内
                    KyzhSpDatas.USERNAME = sAccount;
                    KyzhSpDatas.PASSWORD = sPassword;
                    // A successful call that leaves no token is treated as a failure: a toast, the
                    // error callback, and the activity is closed.
                    if (!TextUtils.isEmpty(KyzhSpDatas.TOKEN)) {
                        // Without ID verification, success is not reported here. Instead the
                        // host's verification screen receives the token and uid, or a verify
                        // dialog opens when the host lacks FinishActivityListener.
                        if (!KyzhSpDatas.IDCARD_VERIFY) {
                            if (getContext() instanceof FinishActivityListener) {
                                ((FinishActivityListener) getContext()).showVerifyFragment(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                            }else {
                                DialogUtils.showVerify(getActivity());
                            }
                        } else {
                            // Only this verified path reports success, and it starts the heartbeat
                            // with a zero delay so the first beat runs at once.
                            KyzhLib.accountListener.success(KyzhSpDatas.TOKEN,KyzhSpDatas.UID);
                            //登录成功后，启动心跳定时器
                            HeartBeatManager.getInstance().startHead(0);
                            //完成登录
                            getActivity().finish();
                        }
                    }else{
                        ToastUtils.showCustomToast(getContext(), "登录失败");
                        KyzhLib.accountListener.error("登录失败");
                        getActivity().finish();
                    }
                } else {
                    //登陆失败需要删除
                    int index = -1;
                    // index keeps the last match. With the list [a, b, a] and account a, only
                    // position 2 is removed, and the screen stays open.
                    for (int i = 0; i < memberUserBeans.getMemberUserBeans().size(); i++) {
                        if (TextUtils.equals(memberUserBeans.getMemberUserBeans().get(i).getName(), sAccount)) {
                            index = i;
                        }
                    }
                    if (index != -1) {
                        // The shortened list is written back only when an entry was removed.
                        memberUserBeans.getMemberUserBeans().remove(index);
                        spUtils.putString(SPUtils.KYZH_MEMBER, gson.toJson(memberUserBeans));
                    }
                    ToastUtils.showCustomToast(getContext(), "登录失败");
                }
            });
        });
    }

    /**
     * 校验账号是否合法
     */
    private boolean checkAccount(String sName) {
        // Accepts 6 to 20 letters, digits or underscores. "user_01" passes, "abc12" is too short,
        // and "user-01" fails on the hyphen.
        Pattern pattern = Pattern.compile("^[0-9A-Za-z_]{6,20}$");
        Matcher matcher = pattern.matcher(sName);
        return matcher.matches();
    }
}
