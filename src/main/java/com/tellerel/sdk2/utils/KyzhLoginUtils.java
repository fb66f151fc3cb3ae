package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.manager.HeartBeatManager;
import com.tellerel.sdk2.utils.walle.payload_reader.CommonUtil;

/**
 * 一键登录：拉起游戏盒子App，由盒子App返回已登录用户的uid，再用uid登录
 */
public class KyzhLoginUtils {

    public static final int REQUEST_APP_LOGIN = 1001;

    /**
     * 拉起游戏盒子App登录
     */
    public static void loginByApp(Activity activity) {
        if (!CommonUtil.isApkInstalled(activity, ConstantUtils.appPackageName)) {
            ToastUtils.showCustomToast(activity, "请安装游戏盒子App或者将App更新到最新版");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("why://com.xl/sdk_login?appid=" + KyzhSpDatas.APP_ID));
        intent.setPackage(ConstantUtils.appPackageName);
        activity.startActivityForResult(intent, REQUEST_APP_LOGIN);
    }

    /**
     * 盒子App返回：Intent 中带 uid
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_APP_LOGIN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String uid = data.getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showCustomToast(activity, "登录失败");
            return;
        }
        KyzhSpDatas.APP_UID = uid;
        LoginRequest.appLogin(activity, uid, success -> {
            if (!success) {
                ToastUtils.showCustomToast(activity, "登录失败");
                return;
            }
            //一键登录日志上报
            UserRequest.quickLoginReport();
            if (!KyzhSpDatas.IDCARD_VERIFY && activity instanceof FinishActivityListener) {
                ((FinishActivityListener) activity).showVerifyFragment(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                return;
            }
            KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
            //登录成功后，启动心跳定时器
            HeartBeatManager.getInstance().startHead(0);
            activity.finish();
        });
    }
}
