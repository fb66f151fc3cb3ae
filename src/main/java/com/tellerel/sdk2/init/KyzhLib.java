package com.tellerel.sdk2.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.callback.GuestIdListener;
import com.tellerel.sdk2.floatview.FloatUtils;
import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.http.request.KyzhBaseUrl;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.ui.login.KyzhLoginActivity;
import com.tellerel.sdk2.utils.DevicesUtils;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SDK 对游戏提供的接口：初始化、登录、支付、登出、注销、角色上报
 */
public class KyzhLib {
    //登录结果回调（登录界面、实名认证完成后调用）
    public static AccountListener accountListener;
    //切换账号回调（悬浮球退出、修改密码后调用）
    public static LogoutListener logoutListener;
    //游戏初始化SDK时的 Activity
    public static Context context;

    /**
     * 初始化
     *
     * @param activity    游戏的 Activity
     * @param appId       APPID
     * @param loginKey    登录密钥
     * @param payKey      支付密钥
     * @param isKeepLogin 是否保存账号密码
     * @param showVerify  是否显示实名认证
     * @param listener    初始化结果
     */
    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean isKeepLogin,
                            boolean showVerify, InitListener listener) {
        context = activity;
        if (KyzhSdk.Kyzhcontext == null) {
            KyzhSdk.Kyzhcontext = activity.getApplicationContext();
        }
        KyzhSpDatas.APP_ID = appId;
        KyzhSpDatas.LOGIN_KEY = loginKey;
        KyzhSpDatas.PAY_KEY = payKey;
        KyzhSpDatas.isKeepLogin = isKeepLogin;
        KyzhSpDatas.showVerify = showVerify;
        DevicesUtils.getInstance().setAndroidId();
        DevicesUtils.getInstance().createOaid();
        DialogUtils.loadingStart(activity, "正在初始化,请稍候......");
        KyzhBaseUrl.getUrl(result -> {
            KyzhBaseUrl.init(activity, appId);
            KyzhBaseUrl.getGuestId(appId, new GuestIdListener() {
                @Override
                public void getSuccess(String guestId) {
                    DevicesUtils.getInstance().setXlDeviceId(guestId);
                    KyzhSpDatas.HASINIT = true;
                    listener.success();
                }

                @Override
                public void fail() {
                    listener.error();
                }
            });
        });
    }

    /**
     * 打开登录界面；登录成功后在游戏界面上显示悬浮球
     */
    public static void startLogin(AccountListener listener) {
        accountListener = new AccountListener() {
            @Override
            public void success(String token, String uid) {
                if (context instanceof Activity) {
                    FloatUtils.openFloatWindow((Activity) context);
                }
                listener.success(token, uid);
            }

            @Override
            public void error(String msg) {
                listener.error(msg);
            }
        };
        Intent intent = new Intent(context, KyzhLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 支付：向服务端下单，已支付时返回订单号
     *
     * @param cpOrder  游戏订单号
     * @param serverId 区服id
     * @param amount   金额
     * @param roleId   角色id
     * @param extinfo  透传参数
     */
    public static void startPay(Activity activity, String cpOrder, String serverId, String amount, String roleId,
                                String extinfo, PayListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", KyzhSpDatas.APP_ID);
        params.put("cp_order", cpOrder);
        params.put("serverid", serverId);
        params.put("amount", amount);
        params.put("roleid", roleId);
        params.put("extinfo", extinfo);
        params.put("time", RequestUtils.getTime());
        params.put("sign", RequestUtils.md5(cpOrder + serverId + amount + roleId + KyzhSpDatas.PAY_KEY));
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(params));
        DialogUtils.loadingStart(activity, "正在创建订单,请稍候......");
        NetCon.HttpQuery().stringResult(KyzhHttpUrl.pay, data, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    listener.error("支付失败,请稍后重试");
                } else if (response.body().code != 1) {
                    listener.error(response.body().message);
                } else {
                    JSONObject order = JSONObject.parseObject(RequestUtils.aesEcbDecode(response.body().data));
                    if (order != null && order.getIntValue("status") == 1) {
                        listener.success(order.getString("order_no"));
                    } else {
                        listener.error(response.body().message);
                    }
                }
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                listener.error(t.getLocalizedMessage());
            }
        });
    }

    /**
     * 登出：关闭悬浮球，清除登录信息，可用于切换账号
     */
    public static void logOut(LogoutListener listener) {
        FloatUtils.closeFloatWindow();
        String token = KyzhSpDatas.TOKEN;
        clearSession();
        if (TextUtils.isEmpty(token)) {
            listener.success();
            return;
        }
        NetCon.HttpQuery().tokenToStringResult(KyzhHttpUrl.logout, token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                listener.success();
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                // 本地登录信息已清除，服务端不可达也视为登出
                listener.success();
            }
        });
    }

    /**
     * 注销账号：服务端删除账号后清除本地登录信息
     */
    public static void LogoffAmount(GuestLoginListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", KyzhSpDatas.APP_ID);
        params.put("uid", KyzhSpDatas.UID);
        params.put("time", RequestUtils.getTime());
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(params));
        NetCon.HttpQuery().stringResult(KyzhHttpUrl.logoff, data, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.error("注销失败,请稍后重试");
                } else if (response.body().code == 1) {
                    FloatUtils.closeFloatWindow();
                    clearSession();
                    KyzhSpDatas.PRE_TOKEN = "";
                    SPUtils spUtils = new SPUtils(KyzhSdk.Kyzhcontext);
                    spUtils.putString(SPUtils.KYZH_PRE_TOKEN, "");
                    spUtils.putString(SPUtils.KYZH_UID, "");
                    listener.success();
                } else {
                    listener.error(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.error(t.getLocalizedMessage());
            }
        });
    }

    /**
     * 上报角色信息
     */
    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String rolePower, String serverId,
                                    String serverName, GuestLoginListener listener) {
        UserRequest.pushRoleInfo(KyzhSpDatas.UID, roleName, roleId, roleLevel, rolePower, serverId, serverName, listener);
    }

    /**
     * 设置切换账号的回调
     */
    public static void setChangeAmountListener(LogoutListener listener) {
        logoutListener = listener;
    }

    private static void clearSession() {
        KyzhSpDatas.TOKEN = "";
        KyzhSpDatas.UID = "";
        KyzhSpDatas.USERNAME = "";
        KyzhSpDatas.PASSWORD = "";
        KyzhSpDatas.IDCARD_VERIFY = false;
    }
}
