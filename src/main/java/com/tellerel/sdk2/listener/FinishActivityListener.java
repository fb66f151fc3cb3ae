package com.tellerel.sdk2.listener;

/**
 * 关闭Activity的接口
 */

public interface FinishActivityListener {

    /**
     * 关闭
     */
    void finishActivity();
    /**
     * 显示密码登录界面
     */
    void showOtherLoginFragment();
    /**
     * 显示一键登录界面
     */
    void showQuickLoginFragment();
    /**
     * 显示忘记密码界面
     */
    void showForgetPwdFragment();
    /**
     * 显示实名认证界面
     */
    void showVerifyFragment(String token,String uid);
}
