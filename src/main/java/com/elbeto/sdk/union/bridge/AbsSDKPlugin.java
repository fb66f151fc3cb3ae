package com.elbeto.sdk.union.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elbeto.sdk.core.manager.CoreManager;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnLogoutListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.OnTrumpetSwitchListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道插件基类：渠道插件实现登录、支付等，基类负责联运服务器验证和通知游戏
 */
public abstract class AbsSDKPlugin {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String sdkId;
    private String isDebug;
    private String extra;
    //游戏调用了登录，等待登录结果
    private boolean loginRequested;

    public AbsSDKPlugin(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setIsDebug(String isDebug) {
        this.isDebug = isDebug;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * 渠道参数，来自assets/jz_tsdk_params.cfg
     */
    public String getSDKParams() {
        return SdkRuntime.getSdkParams();
    }

    ///////////////////////渠道实现////////////////////////

    public abstract void onApplicationCreate(Application application);

    public abstract void onUSDKInit();

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void onReportRoleInfo(RoleInfo roleInfo);

    public abstract void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener);

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onBackPressed(Activity activity) {
    }

    /**
     * 下单时带给联运服务器的渠道数据（json）
     */
    public String createPayInfoJson(PayInfo payInfo) {
        return "";
    }

    ///////////////////////基类提供////////////////////////

    public void debug(String msg) {
        Logger.log("[" + getClass().getSimpleName() + "]" + msg);
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public Activity getCurrentActivity() {
        Activity activity = SdkRuntime.getCurrentActivity();
        return activity != null ? activity : SdkRuntime.getGameActivity();
    }

    public boolean isLogin() {
        return SdkRuntime.isUserLoggedIn();
    }

    public void setCurrentUser(UserInfo userInfo) {
        SdkRuntime.setUserInfo(userInfo);
    }

    /**
     * 游戏调用登录时标记，渠道登录成功后回调给登录监听；未标记的登录成功视为切换小号
     */
    public void setLoginRequested(boolean loginRequested) {
        this.loginRequested = loginRequested;
    }

    /**
     * 渠道登出/切换账号时通知游戏的监听，游戏未设置时为null
     */
    public OnLogoutListener getOnSdkLogoutListener() {
        final OnLogoutListener listener = SdkRuntime.getLogoutListener();
        if (listener == null) {
            return null;
        }
        return new OnLogoutListener() {
            @Override
            public void onLogout(Bundle data) {
                SdkRuntime.setUserInfo(null);
                listener.onLogout(data);
            }
        };
    }

    /**
     * 联运服务器验证渠道登录（同步，须在子线程调用）
     */
    public TokenVerifyResponse tokenVerify(Activity activity, String uid, Hashtable<String, Object> args) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : args.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        if (uid != null && uid.length() > 0) {
            params.put("uid", uid);
        }
        try {
            JSONObject resp = CoreManager.getInstance().post("union/token_verify", params);
            TokenVerifyResponse tvr = new TokenVerifyResponse();
            tvr.success = resp.optInt("code", -1) == 0;
            tvr.respMsg = resp.optString("msg");
            JSONObject data = resp.optJSONObject("data");
            if (data != null) {
                tvr.userId = data.optString("user_id");
                tvr.userName = data.optString("user_name");
                tvr.token = data.optString("token");
            }
            debug("tokenVerify->success=" + tvr.success + ",msg=" + tvr.respMsg);
            return tvr;
        } catch (Exception e) {
            e.printStackTrace();
            TokenVerifyResponse tvr = new TokenVerifyResponse();
            tvr.respMsg = "网络错误，登录失败.";
            return tvr;
        }
    }

    public UserInfo createUsdkUserInfo(TokenVerifyResponse tvr) {
        UserInfo info = new UserInfo();
        info.setUserId(tvr.getUserId());
        info.setUserName(tvr.getUserName());
        info.setToken(tvr.getToken());
        return info;
    }

    public void notifyLoginSuccess(final UserInfo userInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putString("key_user_id", userInfo.getUserId());
                data.putString("key_user_name", userInfo.getUserName());
                data.putString("key_token", userInfo.getTokenInner());
                OnLoginListener loginListener = SdkRuntime.getLoginListener();
                OnTrumpetSwitchListener switchListener = SdkRuntime.getTrumpetSwitchListener();
                if (!loginRequested && switchListener != null) {
                    switchListener.onTrumpetSwitch(data);
                } else if (loginListener != null) {
                    loginListener.onLoginSuccess(data);
                }
                loginRequested = false;
            }
        });
    }

    public void notifyLoginFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginRequested = false;
                if (SdkRuntime.getLoginListener() != null) {
                    SdkRuntime.getLoginListener().onLoginFailed(msg);
                }
            }
        });
    }

    public void notifyPaySuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnPayListener listener = SdkRuntime.getPayListener();
                if (listener != null) {
                    listener.onPaySuccess(new Bundle());
                }
            }
        });
    }

    public void notifyPayFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnPayListener listener = SdkRuntime.getPayListener();
                if (listener != null) {
                    listener.onPayFailed(msg);
                }
            }
        });
    }

    public void finishAllActivity() {
        CoreManager.getInstance().finishAllActivity();
    }

    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 插件内部的事件链回调
     */
    public interface OnEventChainListener {
        void onExecute(boolean success, String msg);
    }

    /**
     * 联运服务器验证结果
     */
    public static class TokenVerifyResponse {
        private boolean success;
        private String respMsg;
        private String userId;
        private String userName;
        private String token;

        public boolean isSuccess() {
            return success;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * 判断是否运行在主进程
     */
    public static class MainProcessUtil {
        public static boolean isMainProcess(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes == null) {
                return true;
            }
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
            return true;
        }
    }
}
