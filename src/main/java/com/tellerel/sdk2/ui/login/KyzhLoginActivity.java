package com.tellerel.sdk2.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.BallListener;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.ui.login.fragment.AntiAddictionFragment;
import com.tellerel.sdk2.ui.login.fragment.EditUserPwdFragment;
import com.tellerel.sdk2.ui.login.fragment.OtherLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.PreLoginFragment;
import com.tellerel.sdk2.ui.login.fragment.QuickLoginFragment;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.KyzhLoginUtils;
import com.tellerel.sdk2.utils.SPUtils;

/**
 * 登录界面：按 FinishActivityListener 的方法切换各登录 Fragment
 */
public class KyzhLoginActivity extends FragmentActivity implements FinishActivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("why_activity_main_login"));
        String preToken = new SPUtils(this).getString(SPUtils.KYZH_PRE_TOKEN, "");
        if (TextUtils.isEmpty(preToken)) {
            showOtherLoginFragment();
            return;
        }
        //有上次登录的token：先查询用户信息，显示上次登录
        KyzhSpDatas.PRE_TOKEN = preToken;
        UserRequest.getUserInfo(this, new BallListener() {
            @Override
            public void ball(BallInfo ballInfo, boolean success) {
                if (success && ballInfo.user != null) {
                    showFragment(PreLoginFragment.newInstance(ballInfo, login -> {
                        if (login) {
                            KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                            finishActivity();
                        } else {
                            showOtherLoginFragment();
                        }
                    }));
                } else {
                    showOtherLoginFragment();
                }
            }
        });
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(CPResourceUtil.getId("why_fl_container"), fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showOtherLoginFragment() {
        showFragment(new OtherLoginFragment());
    }

    @Override
    public void showQuickLoginFragment() {
        showFragment(new QuickLoginFragment());
    }

    @Override
    public void showForgetPwdFragment() {
        showFragment(new EditUserPwdFragment());
    }

    @Override
    public void showVerifyFragment(String token, String uid) {
        AntiAddictionFragment fragment = new AntiAddictionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //游戏盒子App一键登录的返回
        KyzhLoginUtils.onActivityResult(this, requestCode, resultCode, data);
    }
}
