/*
 * Sends the SDK's login and registration requests and turns each reply into shared session state.
 * Every method fills a parameter map with a time stamp and a sign. All but preLogin turn the map
 * into JSON, pass it through RequestUtils.aesEcb and enqueue it on NetCon, so replies arrive later
 * in Retrofit callbacks. Except in guestLogin, a reply with code 1 writes the token, uid and
 * ID-card flag into static KyzhSpDatas fields and saves the token and uid through SPUtils under
 * KYZH_PRE_TOKEN and KYZH_UID, which preLogin later reads back for a quick login. Results go to
 * the listener passed in or to KyzhLib.accountListener, and some paths finish the activity.
 */
package com.tellerel.sdk2.http.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.AccountLogin;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.LoginListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.manager.HeartBeatManager;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.ValueUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has only static methods and keeps no state of its own; all session state it writes lives in
 * KyzhSpDatas and in what SPUtils stores.
 */
public class LoginRequest {
    /**
     * Logs in with a user name and password. The listener gets login(true) only when the reply
     * code is 1, and login(false) on a null body, on any other code or on a network failure.
     */
    public static void accountLogin(Context context, String accountName, String accountPwd, LoginListener loginListener) {
        DialogUtils.loadingStart(context, "正在登录,请稍候......");
        // 创建Map,用来存放请求的一些参数
        final Map<String, String> map = new HashMap<>();
        map.put("user_name", accountName);
        map.put("passwd", accountPwd);
        map.put("time", RequestUtils.getTime());
        map.put("appid", ValueUtils.getAppid(context));
        // The sign is built from the name, password and appid only; the time stamp is sent but not
        // passed to getHttpSing.
        map.put("sign", RequestUtils.getHttpSing(accountName, accountPwd, ValueUtils.getAppid(context)));
        // 加密
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        // 发送请求
        NetCon.HttpQuery().loginResult(KyzhHttpUrl.accountLogin, data).enqueue(new Callback<Code<AccountLogin>>() {
            @Override
            public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                // This runs before the body is checked, so the click event is reported for failed
                // replies as well.
                EventTrackRequest.reportLoginPageClickEvent("其他登录方式弹窗", "进入游戏");
                DialogUtils.dismissLoadingDialog();

                // Retrofit leaves body() null for a non-2xx status, so such a reply counts as a
                // failed login here with no toast.
                if (response.body() == null) {
                    loginListener.login(false);
                    return;
                }
                Code<AccountLogin> dataCode = response.body();
                if (dataCode.code == 1) {
                    // TOKEN and PRE_TOKEN get the same value, but only PRE_TOKEN and UID are saved
                    // below; preLogin reads the saved token back.
                    KyzhSpDatas.TOKEN = dataCode.data.token;
                    KyzhSpDatas.PRE_TOKEN = dataCode.data.token;
                    SPUtils mSPUtils = new SPUtils(context);

                    KyzhSpDatas.UID = dataCode.data.login_uid;
                    KyzhSpDatas.USERNAME = dataCode.data.user_name;
                    // Only an idcard_verify of exactly 1 counts as verified, and showVerify is set
                    // to the same value.
                    KyzhSpDatas.IDCARD_VERIFY = dataCode.data.idcard_verify == 1;
                    KyzhSpDatas.showVerify = KyzhSpDatas.IDCARD_VERIFY;
                    mSPUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
                    mSPUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);

                    // This path does not branch on verification or start the heartbeat; what
                    // follows a login(true) is left to the listener.
                    loginListener.login(true);
                } else {
                    // The server's message is shown as it is.
                    ToastUtils.showL(context, dataCode.message);
                    loginListener.login(false);
                }
            }

            @Override
            public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                ToastUtils.showCustomToast(context, "您的网络连接失败，请检查后重试");
                loginListener.login(false);
            }
        });
    }

    /**
     * Asks for a guest account under KyzhSpDatas.CHANNEL_ID. On code 1 the returned data and the
     * listener go to the guest login view, and no session field is written here.
     */
    public static void guestLogin(Activity activity, GuestLoginListener loginListener) {
        DialogUtils.loadingStart(activity, "正在登录,请稍候......");
        // 创建Map,用来存放请求的一些参数
        final Map<String, String> map = new HashMap<>();
        map.put("member_id", KyzhSpDatas.CHANNEL_ID);
        map.put("time", RequestUtils.getTime());
        map.put("appid", ValueUtils.getAppid(activity));
        // The sign covers only the channel id and the appid.
        map.put("sign", RequestUtils.getHttpSing(KyzhSpDatas.CHANNEL_ID, ValueUtils.getAppid(activity)));

        // 加密
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        // 发送请求
        NetCon.HttpQuery().loginResult(KyzhHttpUrl.guestLogin, data).enqueue(new Callback<Code<AccountLogin>>() {
            @Override
            public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                DialogUtils.dismissLoadingDialog();
                // On this and every other failure path only a toast is shown; the
                // GuestLoginListener is used only by the guest view.
                if (response.body() == null) {
                    ToastUtils.showL(activity, "登录失败");
                    return;
                }
                Code<AccountLogin> code = response.body();
                if (response.body().code == 1) {
                    DialogUtils.showGuestLoginView(activity, response.body().data, loginListener);
                } else {
                    ToastUtils.showL(activity, code.message);
                }
            }

            @Override
            public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                // Shows the throwable's own localized message rather than a fixed network-error
                // text.
                ToastUtils.showL(activity, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Logs in with a phone number, its SMS code and the session id obtained when the code was
     * requested. Empty inputs are rejected with a toast before any dialog or request. Results go
     * to KyzhLib.accountListener, not to a listener passed in.
     */
    public static void smsLogin(final Activity activity, String phone, String phoneCode, String sessionId) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showL(activity, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showL(activity, "验证码不能为空");
            return;
        }
        // An empty session id means no code was requested yet.
        if (TextUtils.isEmpty(sessionId)) {
            ToastUtils.showL(activity, "请获取验证码");
            return;
        }

        DialogUtils.loadingStart(activity, "正在登录,请稍候......");
        final Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", phoneCode);
        map.put("sessionid", sessionId);
        map.put("member_id", KyzhSpDatas.CHANNEL_ID);
        map.put("time", RequestUtils.getTime());
        map.put("appid", ValueUtils.getAppid(activity));
        // The sign takes phone, sessionId, code, appid and channel id in this order, which differs
        // from the order the map was filled in.
        map.put("sign", RequestUtils.getHttpSing(phone, sessionId, phoneCode, ValueUtils.getAppid(activity), KyzhSpDatas.CHANNEL_ID));
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        // 发送请求
        NetCon.HttpQuery().loginResult(KyzhHttpUrl.phoneLogin, data).enqueue(new Callback<Code<AccountLogin>>() {
            @Override
            public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                EventTrackRequest.reportLoginPageClickEvent("其他登录方式弹窗", "进入游戏");
                DialogUtils.dismissLoadingDialog();
                // A null body reports an error to accountListener and closes the activity.
                if (response.body() == null) {
                    ToastUtils.showCustomToast(activity, "登录失败");
                    KyzhLib.accountListener.error("登录失败");
                    activity.finish();
                    return;
                }

                if (response.body().code == 1) {
                    KyzhSpDatas.TOKEN = response.body().data.token;
                    KyzhSpDatas.PRE_TOKEN = response.body().data.token;
                    KyzhSpDatas.IDCARD_VERIFY = (response.body().data.idcard_verify == 1);
                    KyzhSpDatas.showVerify = KyzhSpDatas.IDCARD_VERIFY;
                    SPUtils mSPUtils = new SPUtils(activity);
                    KyzhSpDatas.UID = response.body().data.login_uid;
                    mSPUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
                    mSPUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);

                    // A reply with code 1 but an empty token is still treated as a failed login.
                    if (!TextUtils.isEmpty(KyzhSpDatas.TOKEN)) {
                        // An unverified account goes to identity verification: a fragment when the
                        // activity implements FinishActivityListener, otherwise a dialog. In
                        // either case the activity stays open and no success is reported yet.
                        if (!KyzhSpDatas.IDCARD_VERIFY) {
                            if (activity instanceof FinishActivityListener) {
                                ((FinishActivityListener) activity).showVerifyFragment(response.body().data.token, response.body().data.login_uid);
                            } else {
                                DialogUtils.showVerify(activity);
                            }
                        } else {
                            // Only the verified path stores USERNAME, reports success with the
                            // token and uid, starts the heartbeat with 0 and closes the activity.
                            ToastUtils.showCustomToast(activity, "登录成功");
                            KyzhSpDatas.USERNAME = response.body().data.user_name;
                            KyzhLib.accountListener.success(KyzhSpDatas.TOKEN, KyzhSpDatas.UID);
                            HeartBeatManager.getInstance().startHead(0);
                            activity.finish();
                        }
                    } else {
                        ToastUtils.showCustomToast(activity, "登录失败");
                        KyzhLib.accountListener.error("登录失败");
                        activity.finish();
                    }
                } else {
                    // A code other than 1 shows the server message and also passes it, with a
                    // prefix, to accountListener.
                    ToastUtils.showCustomToast(activity, response.body().message);
                    KyzhLib.accountListener.error("登录失败：" + response.body().message);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                // A network failure keeps the activity open and does not call accountListener.
                DialogUtils.dismissLoadingDialog();
                ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
            }
        });
    }

    /**
     * Registers an account, typing the password twice. isEmpty is called on each argument
     * directly, so none may be null; if any is empty, a toast is shown and no request is sent.
     */
    public static void accountRegister(final Activity activity, String accountName, String accountPwd, String accountPwd2, final NoticeListener listener) {
        if (!accountName.isEmpty() && !accountPwd.isEmpty() && !accountPwd2.isEmpty()) {
            // TextUtils.equals compares the two passwords, so a mismatch stops before the dialog
            // or request.
            if (!TextUtils.equals(accountPwd, accountPwd2)) {
                ToastUtils.showL(activity, "两次输入密码不一致");
                return;
            }
            DialogUtils.loadingStart(activity, "正在登录,请稍候......");
            final Map<String, String> map = new HashMap<>();
            map.put("user_name", accountName);
            map.put("passwd", accountPwd);
            map.put("repasswd", accountPwd2);
            map.put("member_id", KyzhSpDatas.CHANNEL_ID);
            map.put("time", RequestUtils.getTime());
            map.put("appid", ValueUtils.getAppid(activity));
            // The sign takes name, both passwords, appid and channel id in that order.
            map.put("sign", RequestUtils.getHttpSing(accountName, accountPwd, accountPwd2, ValueUtils.getAppid(activity), KyzhSpDatas.CHANNEL_ID));
            String data = RequestUtils.aesEcb(JSONObject.toJSONString(map));
            NetCon.HttpQuery().loginResult(KyzhHttpUrl.accountRegister, data).enqueue(new Callback<Code<AccountLogin>>() {
                @Override
                public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                    EventTrackRequest.reportLoginPageClickEvent("其他登录方式弹窗", "进入游戏");
                    DialogUtils.dismissLoadingDialog();
                    // A null body only shows a toast; the listener is not called on this path.
                    if (response.body() == null) {
                        ToastUtils.showCustomToast(activity, "注册失败，请重新注册～");
                        return;
                    }

                    if (response.body().code == 1) {
                        KyzhSpDatas.TOKEN = response.body().data.token;
                        KyzhSpDatas.PRE_TOKEN = response.body().data.token;
                        KyzhSpDatas.IDCARD_VERIFY = (response.body().data.idcard_verify == 1);
                        KyzhSpDatas.showVerify = KyzhSpDatas.IDCARD_VERIFY;
                        KyzhSpDatas.UID = response.body().data.login_uid;
                        SPUtils mSPUtils = new SPUtils(activity);
                        mSPUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
                        mSPUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);
                        // As in smsLogin, an empty token after code 1 counts as a failure, and an
                        // unverified account is sent to verification without a success call.
                        if (!TextUtils.isEmpty(KyzhSpDatas.TOKEN)) {
                            // 防沉迷
                            if (!KyzhSpDatas.IDCARD_VERIFY) {
                                if (activity instanceof FinishActivityListener) {
                                    ((FinishActivityListener) activity).showVerifyFragment(response.body().data.token, response.body().data.login_uid);
                                } else {
                                    DialogUtils.showVerify(activity);
                                }
                            } else {
                                // Success here calls listener.success() with no toast, then starts
                                // the heartbeat with 0 and closes the activity.
                                KyzhSpDatas.USERNAME = response.body().data.user_name;
                                listener.success();
                                HeartBeatManager.getInstance().startHead(0);
                                activity.finish();
                            }
                        } else {
                            ToastUtils.showCustomToast(activity, "注册失败，请重新注册～");
                            // The listener is told of a failed login even though this is the
                            // register flow.
                            listener.error("登录失败");
                        }
                    } else {
                        ToastUtils.showCustomToast(activity, response.body().message);
                        // The server message goes both to the toast and to the listener.
                        listener.error(response.body().message);
                    }
                }

                @Override
                public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                    DialogUtils.dismissLoadingDialog();
                    ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
                    // The listener gets the same fixed network-error text that the toast shows.
                    listener.error("您的网络连接失败，请检查后重试");
                }
            });
        } else {
            ToastUtils.showL(activity, "请检查是否有未填写的项");
        }
    }

    /**
     * Logs in by uid alone, sending the channel id as member_id. Replies are handled as in
     * accountLogin, without the event report.
     */
    public static void appLogin(Activity activity, String uid, LoginListener loginListener) {
        DialogUtils.loadingStart(activity, "正在登录,请稍候......");
        final Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("time", RequestUtils.getTime());
        map.put("appid", ValueUtils.getAppid(activity));
        map.put("member_id", KyzhSpDatas.CHANNEL_ID);
        // The sign covers only uid and appid, not member_id or the time stamp.
        map.put("sign", RequestUtils.getHttpSing(uid, ValueUtils.getAppid(activity)));
        String data = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        // 发送请求
        NetCon.HttpQuery().loginResult(KyzhHttpUrl.appLogin, data).enqueue(new Callback<Code<AccountLogin>>() {
            @Override
            public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    loginListener.login(false);
                    return;
                }

                if (response.body().code == 1) {
                    KyzhSpDatas.TOKEN = response.body().data.token;
                    KyzhSpDatas.PRE_TOKEN = response.body().data.token;
                    KyzhSpDatas.IDCARD_VERIFY = (response.body().data.idcard_verify == 1);
                    KyzhSpDatas.showVerify = KyzhSpDatas.IDCARD_VERIFY;
                    KyzhSpDatas.UID = response.body().data.login_uid;
                    SPUtils mSPUtils = new SPUtils(activity);
                    mSPUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
                    mSPUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);
                    // No verification branch or heartbeat here; the listener decides what follows.
                    loginListener.login(true);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                    loginListener.login(false);
                }
            }

            @Override
            public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
                loginListener.login(false);
            }
        });
    }

    /**
     * Quick login with the token saved by an earlier successful login. Unlike the other methods,
     * it sends the map's fields to preLogon unencrypted, uses an MD5-based sign, reads the appid
     * from KyzhSpDatas.APP_ID and shows no loading dialog.
     */
    public static void preLogin(Activity activity, LoginListener listener) {
        SPUtils mSPUtils = new SPUtils(activity);
        // This is null when no token has been saved, and null is then put into the map as the
        // token value.
        String token = mSPUtils.getString(SPUtils.KYZH_PRE_TOKEN, null);
        // 创建Map,用来存放请求的一些参数
        final Map<String, String> map = new HashMap<>();
        map.put("ct", "sdk");
        map.put("t", RequestUtils.getTime());
        map.put("appid", KyzhSpDatas.APP_ID);
        map.put("ac", "quick_login");
        map.put("token", token);
        // The keys are copied into an array and put in order by KyzhBaseUrl.sort, so the signed
        // string has a fixed order that does not depend on HashMap iteration.
        String[] keys = new String[map.keySet().size()];
        map.keySet().toArray(keys);
        KyzhBaseUrl.sort(keys);

        // 拼接字符串
        StringBuilder str = new StringBuilder();
        for (String item : keys) {
            String itemValue = map.get(item);
            // Empty or null values are skipped, so without a saved token the token pair is left
            // out of the signed string. If the sorted order were ac, appid, ct, t, token, the
            // string would read ac=quick_login&appid=…&ct=sdk&t=…&token=….
            if (!TextUtils.isEmpty(itemValue)) {
                if (str.length() > 0) {
                    str.append("&");
                }
                str.append(item).append("=").append(itemValue);
            }
        }
        // The key is appended straight after the last pair, with no separator.
        str.append("YOUR_SIGN_KEY");
        // MD5 is applied twice: the second hash is taken over the hex text of the first.
        String signStr = RequestUtils.md5(RequestUtils.md5(str.toString()));
        // The sign is added only after the string is built, so it is not part of its own input.
        map.put("sign", signStr);

        NetCon.HttpQuery().preLogon(map).enqueue(new Callback<Code<AccountLogin>>() {
            @Override
            public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                // Unlike the other methods, there is no dialog to dismiss here, since this method
                // never opened one.
                if (response.body() == null) {
                    ToastUtils.showCustomToast(activity, "登录失败");
                    listener.login(false);
                    return;
                }

                if (response.body().code == 1) {
                    KyzhSpDatas.TOKEN = response.body().data.token;
                    KyzhSpDatas.PRE_TOKEN = response.body().data.token;
                    KyzhSpDatas.IDCARD_VERIFY = (response.body().data.idcard_verify == 1);
                    KyzhSpDatas.showVerify = KyzhSpDatas.IDCARD_VERIFY;
                    SPUtils mSPUtils = new SPUtils(activity);
                    KyzhSpDatas.UID = response.body().data.login_uid;
                    mSPUtils.putString(SPUtils.KYZH_PRE_TOKEN, KyzhSpDatas.PRE_TOKEN);
                    mSPUtils.putString(SPUtils.KYZH_UID, KyzhSpDatas.UID);

                    // An empty token after code 1 calls login(false), just like a rejected reply.
                    if (!TextUtils.isEmpty(KyzhSpDatas.TOKEN)) {
                        // 防沉迷
                        if (!KyzhSpDatas.IDCARD_VERIFY) {
                            if (activity instanceof FinishActivityListener) {
                                ((FinishActivityListener) activity).showVerifyFragment(response.body().data.token, response.body().data.login_uid);
                            } else {
                                DialogUtils.showVerify(activity);
                            }
                        } else {
                            // The verified path shows a toast, stores USERNAME, calls login(true)
                            // and starts the heartbeat; unlike smsLogin, it does not finish the
                            // activity.
                            ToastUtils.showCustomToast(activity, "登录成功");
                            KyzhSpDatas.USERNAME = response.body().data.user_name;
                            listener.login(true);
                            HeartBeatManager.getInstance().startHead(0);
                        }
                    } else {
                        ToastUtils.showCustomToast(activity, "登录失败");
                        listener.login(false);
                    }
                } else {
                    // A code other than 1 shows the server message and reports login(false).
                    ToastUtils.showL(activity, response.body().message);
                    listener.login(false);
                }
            }

            @Override
            public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                // The listener is told of the failure before the dismiss and toast calls, which
                // run even though this method started no loading dialog.
                listener.login(false);
                DialogUtils.dismissLoadingDialog();
                ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
            }
        });
    }
}
