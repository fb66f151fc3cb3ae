package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.AccountLogin;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GuestLoginListener;

/**
 * SDK 的对话框：加载中、网络异常、礼包码、游客登录、实名认证
 */
public class DialogUtils {
    private static Dialog loadingDialog;

    /**
     * 显示加载框
     */
    public static void loadingStart(Context context, String msg) {
        dismissLoadingDialog();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(context, CPResourceUtil.getStyleId("kyzhLoadingDialog"));
        loadingDialog.setContentView(CPResourceUtil.getLayoutId("kyzh_loading_view"));
        ((TextView) loadingDialog.findViewById(CPResourceUtil.getId("tvContent"))).setText(msg);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * 请求异常提示，关闭后通知 listener（可为空）
     */
    public static void showExceptionDialog(Context context, String title, String msg, EmptyListener listener) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context, CPResourceUtil.getStyleId("kyzhExceptionDialog"));
        dialog.setContentView(CPResourceUtil.getLayoutId("kyzh_exception_view"));
        ((TextView) dialog.findViewById(CPResourceUtil.getId("tvTitle"))).setText(title);
        ((TextView) dialog.findViewById(CPResourceUtil.getId("tvContent"))).setText(msg);
        dialog.findViewById(CPResourceUtil.getId("tvClose")).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.notice();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示领取到的礼包码，可复制
     */
    public static void showGiftDialog(Activity activity, String code) {
        new AlertDialog.Builder(activity)
                .setTitle("领取成功")
                .setMessage("礼包码：" + code)
                .setPositiveButton("复制", (dialog, which) -> {
                    ClipboardUtil.get().copyToClipboard(activity, code);
                    ToastUtils.showL(activity, "复制成功");
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    /**
     * 游客登录成功：显示游客账号，点击进入游戏后保存登录信息
     */
    public static void showGuestLoginView(Activity activity, AccountLogin data, GuestLoginListener listener) {
        Dialog dialog = new Dialog(activity, CPResourceUtil.getStyleId("kyzhGuestLoginDialog"));
        dialog.setContentView(CPResourceUtil.getLayoutId("kyzh_dialog_guest_login_view"));
        ((TextView) dialog.findViewById(CPResourceUtil.getId("tvUserName"))).setText("游客账号：" + data.user_name);
        dialog.findViewById(CPResourceUtil.getId("btLogin")).setOnClickListener(v -> {
            dialog.dismiss();
            KyzhSpDatas.TOKEN = data.token;
            KyzhSpDatas.PRE_TOKEN = data.token;
            KyzhSpDatas.UID = data.login_uid;
            KyzhSpDatas.USERNAME = data.user_name;
            KyzhSpDatas.GUEST_USERNAME = data.user_name;
            KyzhSpDatas.IDCARD_VERIFY = data.idcard_verify == 1;
            SPUtils spUtils = new SPUtils(activity);
            spUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
            spUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);
            listener.success();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 实名认证：认证通过后登录成功
     */
    public static void showVerify(Activity activity) {
        Dialog dialog = new Dialog(activity, CPResourceUtil.getStyleId("kyzhGuestLoginDialog"));
        dialog.setContentView(CPResourceUtil.getLayoutId("kyzh_dialog_verify"));
        EditText etName = dialog.findViewById(CPResourceUtil.getId("etName"));
        EditText etNum = dialog.findViewById(CPResourceUtil.getId("etNum"));
        dialog.findViewById(CPResourceUtil.getId("btSubmit")).setOnClickListener(v ->
                UserRequest.verify(activity, etName.getText().toString().trim(), etNum.getText().toString().trim(), () -> {
                    dialog.dismiss();
                    ToastUtils.showCustomToast(activity, "登录成功");
                    if (KyzhLib.accountListener != null) {
                        KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                    }
                }));
        dialog.setCancelable(false);
        dialog.show();
    }
}
