/*
 * Static wrappers for the SDK's account, profile, content and reporting endpoints. Each one builds
 * a request, sends it asynchronously through NetCon.HttpQuery(), and turns the reply into a toast,
 * a dialog or a listener callback. The password, phone, email, identity and role calls first
 * validate their inputs locally. They then put the fields in a map, serialize it to JSON with
 * fastjson, and encrypt it with RequestUtils.aesEcb; the ball, user-center and UID replies arrive
 * AES-encrypted and are decoded with aesEcbDecode before parsing. A reply is treated as success
 * only when its body is non-null and its code (state for noticeID) equals 1. Token, app id, UID
 * and flags are read from KyzhSpDatas at call time, and verify and getUserInfo(UserInfoListener)
 * write back into it.
 */
package com.tellerel.sdk2.http.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.Coupon;
import com.tellerel.sdk2.beans.Gift;
import com.tellerel.sdk2.beans.NewsListItem;
import com.tellerel.sdk2.beans.NewsUrl;
import com.tellerel.sdk2.beans.PayHistory;
import com.tellerel.sdk2.beans.QuickLoginResultBean;
import com.tellerel.sdk2.beans.Service;
import com.tellerel.sdk2.beans.StateCode;
import com.tellerel.sdk2.beans.UserInfo;
import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.BallListener;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GiftListAdapter;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.ListCouponAdapter;
import com.tellerel.sdk2.listener.NewListener;
import com.tellerel.sdk2.listener.NewsListener;
import com.tellerel.sdk2.listener.NewsUrlListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.PayHistoryListener;
import com.tellerel.sdk2.listener.ServiceListener;
import com.tellerel.sdk2.listener.StringListener;
import com.tellerel.sdk2.listener.UserInfoListener;
import com.tellerel.sdk2.manager.HeartBeatManager;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own. Every method is static, returns void and reads its request context
 * from KyzhSpDatas when it is called, so a token changed between calls applies to the next
 * request.
 */
public class UserRequest {


    /**
     * 修改密码
     *
     * @param context   Activity
     * @param phone     手机号
     * @param PassWord  密码
     * @param codeStr   验证码
     * @param sessionId sessionId
     * @param listener  AccountListener
     */
    public static void changePassword(Activity context, String phone, String PassWord, String codeStr, String sessionId, AccountListener listener) {
        // The checks run in order and stop at the first empty field, so at most one toast appears.
        // Every argument must be non-null, because String.isEmpty throws on null.
        if (phone.isEmpty()) {
            ToastUtils.showL(context, "手机号不能为空");
        } else if (PassWord.isEmpty()) {
            ToastUtils.showL(context, "密码不能为空");
        } else if (codeStr.isEmpty()) {
            ToastUtils.showL(context, "验证码不能为空");
        } else if (sessionId.isEmpty()) {
            ToastUtils.showL(context, "请先获取验证码");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("passwd", PassWord);
            params.put("code", codeStr);
            params.put("sessionid", sessionId);
            // The timestamp is taken once and used both as the time parameter and inside the
            // signature, so the two always carry the same value.
            String time = RequestUtils.getTime();
            params.put("time", time);
            // The signature order differs from the map order: phone, password, session id, code,
            // time, then the fixed key. For example phone "p", password "w", session "s", code "c"
            // and time "t" give "pwsct" followed by the key, and that text is hashed with md5.
            String sign = phone + PassWord + sessionId + codeStr + time + "YOUR_PASSWORD_SIGN_KEY";
            params.put("sign", RequestUtils.md5(sign));
            // The whole map, sign included, is serialized to JSON and AES-encrypted, so the
            // request carries one encrypted string instead of separate fields.
            String aesString = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            // This stringResult overload takes no token, unlike the bind, unbind, verify and role
            // calls below.
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.changePassword, aesString).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    // Retrofit leaves body() null for a non-2xx reply or a body it could not
                    // convert; here that case goes to the listener as a fixed error text.
                    if (response.body() == null) {
                        listener.error("修改密码失败,请稍后重试");
                    } else {
                        // The server message is shown before the code check, so the user sees it
                        // on both success and failure.
                        ToastUtils.showL(context, response.body().message);
                        if (response.body().code == 1) {
                            // Success passes two nulls, so the listener gets no data from this
                            // call.
                            listener.success(null, null);
                        } else {
                            listener.error(response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    // A transport failure shows a toast only; neither listener method is called in
                    // that case.
                    ToastUtils.showCustomToast(context, "您的网络连接失败，请检查后重试");
                }
            });
        }
    }


    /**
     * 绑定手机
     *
     * @param activity     this
     * @param phone        手机号
     * @param verification 验证码
     * @param sessionId    sessionId
     * @param listener     EmptyListener
     */
    public static void bindPhone(Activity activity, String phone, String verification, String sessionId, EmptyListener listener) {
        // The empty checks run before the loading dialog opens, so a rejected input leaves no
        // dialog open.
        if (phone.isEmpty()) {
            ToastUtils.showL(activity, "手机号不能为空");
        } else if (verification.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
        } else if (sessionId.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
        } else {
            // Each path through the callback below dismisses this dialog, whether or not the reply
            // is usable.
            DialogUtils.loadingStart(activity, "正在绑定手机号.....");

            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", verification);
            params.put("sessionid", sessionId);
            String aesData = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            // The encrypted payload and the current TOKEN are passed separately. The token is read
            // when the call is built, not when the reply arrives.
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.bindPhone, aesData, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    DialogUtils.dismissLoadingDialog();
                    // On a null body or a code other than 1, the listener is not called and only a
                    // toast informs the user.
                    if (response.body() == null) {
                        ToastUtils.showL(activity, "绑定手机失败,请稍后重试");
                    } else {
                        ToastUtils.showL(activity, response.body().message);
                        if (response.body().code == 1) {
                            listener.notice();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    // No listener is passed to the exception dialog here, unlike getBallContent,
                    // which finishes the activity through one.
                    DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    DialogUtils.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 解绑手机
     *
     * @param activity     this
     * @param phone        手机号
     * @param verification 验证码
     * @param sessionId    sessionId
     * @param listener     EmptyListener
     */
    public static void unbindPhone(Activity activity, String phone, String verification, String sessionId, EmptyListener listener) {
        // Unlike bindPhone, the phone is neither checked nor dereferenced, so it may be empty;
        // only the code and the session id are validated.
        if (verification.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
        } else if (sessionId.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
        } else {
            // Opened after validation, so it is shown only when a request is actually sent.
            DialogUtils.loadingStart(activity, "正在解除绑定.....");
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", verification);
            params.put("sessionid", sessionId);
            String aesData = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            // Uses the same map keys and the same token-bearing overload as bindPhone; only the
            // endpoint differs.
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.unbindPhone, aesData, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    DialogUtils.dismissLoadingDialog();
                    if (response.body() == null) {
                        ToastUtils.showL(activity, "解除绑定失败,请稍后重试");
                    } else {
                        ToastUtils.showL(activity, response.body().message);
                        if (response.body().code == 1) {
                            listener.notice();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    DialogUtils.dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * 获取小球界面信息
     *
     * @param activity     this
     * @param ballListener ballListener
     */
    public static void getBallContent(Activity activity, BallListener ballListener) {
        // Sends only the token and opens no loading dialog itself, yet the reply handler calls
        // dismissLoadingDialog.
        NetCon.HttpQuery().tokenToStringResult(KyzhHttpUrl.ball, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        DialogUtils.dismissLoadingDialog();
                        // A null body finishes the activity, since the screen has no data to show.
                        // A code other than 1 only shows a toast and leaves the activity open.
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "加载失败,请重新进入");
                            activity.finish();
                        } else {
                            if (response.body().code == 1) {
                                // data is an AES-encrypted string: it is decoded first, then
                                // parsed by fastjson into BallInfo, which goes to the one-argument
                                // ball callback.
                                String data = RequestUtils.aesEcbDecode(response.body().data);
                                BallInfo ballInfo = JSONObject.parseObject(data, BallInfo.class);
                                ballListener.ball(ballInfo);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        // The exception dialog gets a listener that finishes the activity, so a
                        // network failure closes the screen once that listener fires.
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), new EmptyListener() {
                            @Override
                            public void notice() {
                                activity.finish();
                            }
                        });
                    }
                });
    }


    /**
     * 查询用户信息
     *
     * @param activity     activity
     * @param ballListener ballListener
     */
    public static void getUserCenterInfo(Activity activity, BallListener ballListener) {
        // Same flow as getBallContent, including finishing the activity on a null body or a
        // network failure, but against the userCenter endpoint.
        NetCon.HttpQuery().tokenToStringResult(KyzhHttpUrl.userCenter, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "加载失败,请重新进入");
                            activity.finish();
                        } else {
                            if (response.body().code == 1) {
                                String data = RequestUtils.aesEcbDecode(response.body().data);
                                BallInfo ballInfo = JSONObject.parseObject(data, BallInfo.class);
                                ballListener.ball(ballInfo);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), new EmptyListener() {
                            @Override
                            public void notice() {
                                activity.finish();
                            }
                        });
                    }
                });
    }

    /**
     * 查询用户信息
     *
     * @param activity     activity
     * @param ballListener ballListener
     */
    public static void getUserInfo(Context activity, BallListener ballListener) {
        // Takes a Context rather than an Activity and uses PRE_TOKEN instead of TOKEN. It shows no
        // UI and finishes nothing, and reports only through the two-argument ball callback.
        NetCon.HttpQuery().tokenToStringResult(KyzhHttpUrl.userCenter, KyzhSpDatas.PRE_TOKEN)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        // The boolean is true only after a successful parse. A null body, a code
                        // other than 1, a parse exception and a network failure each yield false
                        // with a new empty BallInfo.
                        if (response.body() == null) {
                            ballListener.ball(new BallInfo(), false);
                        } else {
                            if (response.body().code == 1) {
                                String data = RequestUtils.aesEcbDecode(response.body().data);
                                // A decoded string that fastjson cannot parse is reported as a
                                // false result rather than thrown out of the callback.
                                try {
                                    BallInfo ballInfo = JSONObject.parseObject(data, BallInfo.class);
                                    ballListener.ball(ballInfo, true);
                                } catch (Exception e) {
                                    ballListener.ball(new BallInfo(), false);
                                }
                            } else {
                                ballListener.ball(new BallInfo(), false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        ballListener.ball(new BallInfo(), false);
                    }
                });
    }

    /**
     * 实名认证
     *
     * @param activity      activity
     * @param name          姓名
     * @param idCard        身份证
     * @param emptyListener emptyListener
     */
    public static void verify(Activity activity, String name, String idCard, EmptyListener emptyListener) {
        // name and idCard must be non-null, and the checks stop at the first empty one. The pair
        // is encrypted like the other account calls and sent with TOKEN.
        if (name.isEmpty()) {
            ToastUtils.showL(activity, "姓名不能为空");
        } else if (idCard.isEmpty()) {
            ToastUtils.showL(activity, "身份证号不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("idcard", idCard);
            String aesData = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.verify, aesData, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    // 上报实名认证界面点击事件
                    EventTrackRequest.reportVerifyPageClickEvent();
                    // The event is reported before the body is checked, so it fires for null and
                    // failed replies too, but not on a network failure.
                    if (response.body() == null) {
                        ToastUtils.showL(activity, "实名认证失败,请稍后重试");
                    } else {
                        if (response.body().code == 1) {
                            // The flag is set before the listener runs, so code inside notice
                            // already sees the account as verified. The heartbeat starts only
                            // after notice returns, with argument 0.
                            KyzhSpDatas.IDCARD_VERIFY = true;
                            emptyListener.notice();
                            HeartBeatManager.getInstance().startHead(0);
                        } else {
                            // On failure the server message is shown with a fixed prefix in a
                            // custom toast, and the listener is not called.
                            String msg = "实名认证失败：" + response.body().message;
                            ToastUtils.showCustomToast(activity, msg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
                }
            });
        }
    }


    /**
     * 充值记录
     *
     * @param activity activity
     * @param page     页码
     * @param listener PayHistoryListener
     */
    public static void getPayHistory(Activity activity, int page, PayHistoryListener listener) {
        // Token, app id and page go to the call as plain arguments, with no encryption or
        // signature. The page number is sent as given.
        NetCon.HttpQuery().payHistory(KyzhHttpUrl.payhistory, KyzhSpDatas.TOKEN, KyzhSpDatas.APP_ID, page)
                .enqueue(new Callback<Code<PayHistory>>() {

                    @Override
                    public void onResponse(Call<Code<PayHistory>> call, Response<Code<PayHistory>> response) {
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                // Retrofit's converter types data as PayHistory directly, so no
                                // decode step is needed here, unlike the ball calls; its five
                                // fields are forwarded unchanged.
                                listener.payHistory(response.body().data.num, response.body().data.money, response.body().data.p, response.body().data.max_p, response.body().data.list);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<PayHistory>> call, Throwable t) {
                        ToastUtils.showCustomToast(activity, "您的网络连接失败，请检查后重试");
                    }
                });
    }

    /**
     * 新闻列表
     *
     * @param activity activity
     * @param page     页码
     * @param listener NewsListener
     */
    public static void getNews(Activity activity, int page, NewsListener listener) {
        // The argument order here is app id, page, token, which differs from getPayHistory's
        // token, app id, page.
        NetCon.HttpQuery().news(KyzhHttpUrl.news, KyzhSpDatas.APP_ID, page, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<NewsListItem>>() {

                    @Override
                    public void onResponse(Call<Code<NewsListItem>> call, Response<Code<NewsListItem>> response) {
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                // Only p, max_p and list of the reply are forwarded. A network
                                // failure for this call opens the exception dialog rather than a
                                // toast.
                                listener.listener(response.body().data.p, response.body().data.max_p, response.body().data.list);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<NewsListItem>> call, Throwable t) {
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 新闻详情
     *
     * @param activity activity
     * @param id       新闻id
     * @param listener NewListener
     */
    public static void getNewsDetail(Activity activity, String id, NewListener listener) {
        // id is passed through without a local check; the typed reply needs no decoding.
        NetCon.HttpQuery().newsDetail(KyzhHttpUrl.newsDetail, id, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<NewsListItem.News>>() {

                    @Override
                    public void onResponse(Call<Code<NewsListItem.News>> call, Response<Code<NewsListItem.News>> response) {
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                listener.getNew(response.body().data);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<NewsListItem.News>> call, Throwable t) {
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 客服信息
     *
     * @param activity activity
     * @param listener ServiceListener
     */
    public static void getService(Activity activity, ServiceListener listener) {
        // On success the Service object is forwarded as parsed; on any other code only the server
        // message is shown.
        NetCon.HttpQuery().getService(KyzhHttpUrl.service, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<Service>>() {

                    @Override
                    public void onResponse(Call<Code<Service>> call, Response<Code<Service>> response) {
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                listener.getService(response.body().data);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<Service>> call, Throwable t) {
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 礼包界面
     *
     * @param activity activity
     * @param listener GiftListAdapter
     */
    public static void getGift(Activity activity, GiftListAdapter listener) {
        // The loading dialog opens before sending, and both callbacks close it before doing
        // anything else.
        DialogUtils.loadingStart(activity, "正在获取礼包,请稍后...");
        NetCon.HttpQuery().gift(KyzhHttpUrl.gift, KyzhSpDatas.APP_ID, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Codes<Gift>>() {

                    @Override
                    public void onResponse(Call<Codes<Gift>> call, Response<Codes<Gift>> response) {
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                listener.getListGift(response.body().data);
                            } else {
                                // On a code other than 1 the adapter receives null before the
                                // toast, so it must accept null. A null body or a network failure
                                // leaves it uncalled.
                                listener.getListGift(null);
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Codes<Gift>> call, Throwable t) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 礼包领取
     *
     * @param activity activity
     * @param gid      礼包id
     */
    public static void getGiftCode(Activity activity, String gid) {
        DialogUtils.loadingStart(activity, "正在获取礼包,请稍后...");
        NetCon.HttpQuery().getGift(KyzhHttpUrl.getGift, KyzhSpDatas.TOKEN, gid)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                // The returned data string goes straight into the gift dialog;
                                // nothing reaches the caller.
                                DialogUtils.showGiftDialog(activity, response.body().data);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 代金券列表
     *
     * @param activity    activity
     * @param loadingShow 是否显示loading
     * @param listener    ListCouponAdapter
     */
    public static void coupon(Activity activity, Boolean loadingShow, ListCouponAdapter listener) {
        // loadingShow is a boxed Boolean, so passing null throws on unboxing before any request is
        // made.
        if (loadingShow) {
            DialogUtils.loadingStart(activity, "正在查询代金券,请稍后...");
        }
        NetCon.HttpQuery().coupon(KyzhHttpUrl.coupon, KyzhSpDatas.TOKEN, KyzhSpDatas.APP_ID)
                .enqueue(new Callback<Codes<Coupon>>() {

                    @Override
                    public void onResponse(Call<Codes<Coupon>> call, Response<Codes<Coupon>> response) {
                        // dismissLoadingDialog runs even when loadingShow was false and no dialog
                        // was opened by this call.
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                listener.getCouponList(response.body().data);
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Codes<Coupon>> call, Throwable t) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 代金券领取
     *
     * @param activity    activity
     * @param tid         代金券id
     * @param emptyListener EmptyListener
     */
    public static void getCoupon(Activity activity, String tid, EmptyListener emptyListener) {
        DialogUtils.loadingStart(activity, "正在领取代金券,请稍后...");
        // tid is sent without a local check, together with the token and the app id.
        NetCon.HttpQuery().getCoupon(KyzhHttpUrl.getCoupon, KyzhSpDatas.TOKEN, tid, KyzhSpDatas.APP_ID)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "获取数据失败");
                        } else {
                            if (response.body().code == 1) {
                                // Only success notifies the listener; a failed code shows the
                                // server message, and a network failure shows the exception
                                // dialog.
                                emptyListener.notice();
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 提交角色数据
     */
    public static void pushRoleInfo(String uid, String roleName, String roleId, String roleLevel, String rolePower, String serverId, String serverName, GuestLoginListener listener) {
        // TextUtils.isEmpty treats null as empty, so null arguments are reported through the
        // listener instead of throwing. rolePower is the only field that may be left empty.
        if (TextUtils.isEmpty(uid)) {
            listener.error("uid不能为空");
        } else if (TextUtils.isEmpty(roleName)) {
            listener.error("角色名不能为空");
        } else if (TextUtils.isEmpty(roleId)) {
            listener.error("角色Id不能为空");
        } else if (TextUtils.isEmpty(roleLevel)) {
            listener.error("等级不能为空");
        } else if (TextUtils.isEmpty(serverId)) {
            listener.error("区服ID不能为空");
        } else if (TextUtils.isEmpty(serverName)) {
            listener.error("区服名不能为空");
        } else {
            // An empty power becomes "0" before both the map and the signature use it, so the two
            // always agree.
            String power = rolePower;
            if (TextUtils.isEmpty(power)) {
                power = "0";
            }
            Map<String, String> params = new HashMap<>();
            params.put("appid", KyzhSpDatas.APP_ID);
            params.put("role_name", roleName);
            params.put("charid", roleId);
            params.put("level", roleLevel);
            params.put("power", power);
            params.put("serverid", serverId);
            params.put("servername", serverName);
            // uid enters only the signature, not the map. For example uid "u", role id "r", level
            // "5" and an empty power give "ur50" followed by LOGIN_KEY, which is then hashed with
            // md5.
            String signText = uid + roleId + roleLevel + power + KyzhSpDatas.LOGIN_KEY;
            params.put("sign", RequestUtils.md5(signText));
            String aesEcb = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            // The encrypted role data is sent with the current TOKEN, and every outcome reports
            // back through the listener.
            NetCon.HttpQuery().stringResult(
                    KyzhHttpUrl.pushRole, aesEcb, KyzhSpDatas.TOKEN
            ).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    if (response.body() == null) {
                        listener.error("网络原因,上传失败");
                    } else {
                        if (response.body().code == 1) {
                            listener.success();
                        } else {
                            listener.error(response.body().message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    // A network failure passes the throwable's localized message, which the
                    // Throwable API allows to be null.
                    listener.error(t.getLocalizedMessage());
                }
            }
            );
        }
    }

    /**
     * 获取用户UID
     */
    public static void getUserInfo(UserInfoListener listener) {
        // The fixed "1" argument is sent on every call, alongside the current TOKEN.
        NetCon.HttpQuery().getUserInfo(KyzhHttpUrl.userInfo, KyzhSpDatas.TOKEN, "1")
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        if (response.body() == null) {
                            listener.error("获取失败");
                        } else {
                            if (response.body().code == 1) {
                                // data is decoded and parsed into UserInfo. Its uid is stored in
                                // KyzhSpDatas.UID before the listener runs, so later readers such
                                // as noticeID see it.
                                String data = RequestUtils.aesEcbDecode(response.body().data);
                                UserInfo userInfo = JSONObject.parseObject(data, UserInfo.class);
                                KyzhSpDatas.UID = userInfo.uid;
                                listener.success(userInfo.uid);
                            } else {
                                listener.error(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        listener.error(t.getLocalizedMessage());
                    }
                });
    }


    /**
     * 发送邮箱验证码
     *
     * @param activity activity
     * @param email    邮箱地址
     * @param listener StringListener
     */
    public static void sendEmailCode(Activity activity, String email, StringListener listener) {
        // email is not checked locally, and the loading dialog opens right away.
        DialogUtils.loadingStart(activity, "正在发送邮箱验证码......");
        NetCon.HttpQuery().sendEmailCode(KyzhHttpUrl.sendEmailCode, email, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<Code<String>>() {

                    @Override
                    public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                        DialogUtils.dismissLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showL(activity, "发送失败");
                        } else {
                            // The server message is shown for both outcomes; only a code of 1
                            // passes data on.
                            ToastUtils.showL(activity, response.body().message);
                            if (response.body().code == 1) {
                                // The data string of a successful reply is handed to the listener;
                                // on failure the listener is not called.
                                listener.token(response.body().data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Code<String>> call, Throwable t) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }
                });
    }

    /**
     * 绑定邮箱
     *
     * @param activity activity
     * @param email    邮箱地址
     * @param vCode    验证码
     * @param token    sessionId
     * @param listener EmptyListener
     */
    public static void bindEmail(Activity activity, String email, String vCode, String token, EmptyListener listener) {
        // All three arguments must be non-null, and the checks stop at the first empty one.
        if (email.isEmpty()) {
            ToastUtils.showL(activity, "手机号不能为空");
        } else if (vCode.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
        } else if (token.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
        } else {
            DialogUtils.loadingStart(activity, "正在绑定邮箱......");

            // Same map shape as bindPhone: the email goes under the key phone and the token under
            // sessionid.
            Map<String, String> params = new HashMap<>();
            params.put("phone", email);
            params.put("code", vCode);
            params.put("sessionid", token);
            String aesData = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.bindEmail, aesData, KyzhSpDatas.TOKEN).enqueue(new Callback<Code<String>>() {

                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    DialogUtils.dismissLoadingDialog();
                    if (response.body() == null) {
                        ToastUtils.showL(activity, "发送失败");
                    } else {
                        ToastUtils.showL(activity, response.body().message);
                        if (response.body().code == 1) {
                            listener.notice();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                }
            });
        }
    }

    /**
     * 解绑邮箱
     *
     * @param activity activity
     * @param email    邮箱地址
     * @param vCode    验证码
     * @param token    token
     * @param listener EmptyListener
     */
    public static void unbindEmail(Activity activity, String email, String vCode, String token, EmptyListener listener) {
        // The email is neither checked nor dereferenced before it goes into the map; only the code
        // and the token are validated.
        if (vCode.isEmpty()) {
            ToastUtils.showL(activity, "验证码不能为空");
        } else if (token.isEmpty()) {
            ToastUtils.showL(activity, "请先获取验证码");
        } else {
            DialogUtils.loadingStart(activity, "正在解除绑定......");
            Map<String, String> params = new HashMap<>();
            params.put("phone", email);
            params.put("code", vCode);
            params.put("sessionid", token);
            String aesData = RequestUtils.aesEcb(JSONObject.toJSONString(params));
            NetCon.HttpQuery().stringResult(KyzhHttpUrl.unBindEmail, aesData, KyzhSpDatas.TOKEN)
                    .enqueue(new Callback<Code<String>>() {

                        @Override
                        public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                            DialogUtils.dismissLoadingDialog();
                            if (response.body() == null) {
                                ToastUtils.showL(activity, "解除绑定失败,请稍后重试");
                            } else {
                                ToastUtils.showL(activity, response.body().message);
                                if (response.body().code == 1) {
                                    listener.notice();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Code<String>> call, Throwable t) {
                            DialogUtils.dismissLoadingDialog();
                            DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                        }
                    });
        }
    }


    /**
     * 绑定推送id
     *
     * @param activity activity
     * @param listener NoticeListener
     */
    public static void noticeID(Activity activity, NoticeListener listener) {
        // Reads UID and CHANNEL_ID at call time. Within this class, getUserInfo(UserInfoListener)
        // is the method that writes UID.
        NetCon.HttpQuery().notice(KyzhHttpUrl.notice, KyzhSpDatas.UID, KyzhSpDatas.CHANNEL_ID, KyzhSpDatas.TOKEN)
                .enqueue(new Callback<StateCode>() {

                    @Override
                    public void onResponse(Call<StateCode> call, Response<StateCode> response) {
                        // This reply is a StateCode, and success is state == 1. A null body calls
                        // neither success nor error.
                        if (response.body() != null) {
                            if (response.body().state == 1) {
                                listener.success();
                            } else {
                                listener.error(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StateCode> call, Throwable t) {
                        // A network failure reports a fixed text rather than the throwable's
                        // message.
                        listener.error("失败");
                    }
                });
    }

    /**
     * 一键登录日志上报
     */
    public static void quickLoginReport() {
        // The parameters go in a plain map with no encryption or signature. t comes from
        // RequestUtils.getTime() and uid from APP_UID.
        HashMap<String, String> params = new HashMap<>();
        params.put("t", RequestUtils.getTime());
        params.put("appid", KyzhSpDatas.APP_ID);
        params.put("token", KyzhSpDatas.TOKEN);
        params.put("uid", KyzhSpDatas.APP_UID);
        // Both callbacks are empty, so the report is fire-and-forget: failures are silent and the
        // reply is discarded.
        NetCon.HttpQuery().quickLoginReport(params).enqueue(new Callback<Code<QuickLoginResultBean>>() {

            @Override
            public void onResponse(Call<Code<QuickLoginResultBean>> call, Response<Code<QuickLoginResultBean>> response) {
            }

            @Override
            public void onFailure(Call<Code<QuickLoginResultBean>> call, Throwable t) {
            }
        }
        );
    }

    /**
     * 心跳接口
     */
    public static void headBeatInterface() {
        // Same fire-and-forget shape as quickLoginReport, but without uid.
        HashMap<String, String> params = new HashMap<>();
        params.put("t", RequestUtils.getTime());
        params.put("appid", KyzhSpDatas.APP_ID);
        params.put("token", KyzhSpDatas.TOKEN);
        // The Code<Object> reply is ignored; starting and repeating these calls is left to whoever
        // invokes this method.
        NetCon.HttpQuery().heartBeatInterface(params).enqueue(new Callback<Code<Object>>() {

            @Override
            public void onResponse(Call<Code<Object>> call, Response<Code<Object>> response) {
            }

            @Override
            public void onFailure(Call<Code<Object>> call, Throwable t) {
            }
        }
        );
    }

    /**
     * Sends no token. It signs four fixed parameters, adds the signature, and passes the URL from
     * a successful reply to the listener.
     */
    public static void getNewsUrl(NewsUrlListener listener) {
        // Whole seconds since the epoch, computed here directly rather than through
        // RequestUtils.getTime.
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        String ct_key = "YOUR_NEWS_SIGN_KEY";
        HashMap<String, String> params = new HashMap<>();
        params.put("ct", "hoverball");
        params.put("ac", "news_url");
        params.put("appid", KyzhSpDatas.APP_ID);
        params.put("t", t);

        // The array length is 4 because the map holds exactly four keys at this point. sign is
        // added only after signing, so it is never part of its own input.
        String[] inputData = new String[4];
        params.keySet().toArray(inputData);
        // HashMap key order is unspecified, so the keys are ordered explicitly; the signature
        // depends on this order.
        KyzhBaseUrl.sort(inputData);

        // 按键名排序后拼接 key=value 作为签名原文
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < inputData.length; i++) {
            String key = inputData[i];
            String value = params.get(key);
            // Pairs with an empty value are skipped, so an empty APP_ID drops appid from the
            // signature while the pair is still sent.
            if (!TextUtils.isEmpty(value)) {
                // The ampersand goes only between pairs, never before the first one.
                if (sign.length() > 0) {
                    sign.append("&");
                }
                sign.append(key).append("=").append(value);
            }
        }
        // The key is appended right after the last pair, with no separator. If the keys come out
        // as ac, appid, ct, t with app id "9" and t "100", the text is
        // ac=news_url&appid=9&ct=hoverball&t=100 followed by the key.
        sign.append(ct_key);
        // md5 is applied twice: the result of the first hash is hashed again, and that becomes the
        // sign value.
        params.put("sign", RequestUtils.md5(RequestUtils.md5(sign.toString())));
        NetCon.HttpQuery().getNewsUrl(params).enqueue(new Callback<Code<NewsUrl>>() {
            @Override
            public void onResponse(Call<Code<NewsUrl>> call, Response<Code<NewsUrl>> response) {
                // A null body and a code other than 1 both go to the generic error; the URL is
                // read from data only on success.
                if (response.body() != null && response.body().code == 1) {
                    listener.success(response.body().data.url);
                } else {
                    listener.error("获取失败");
                    // Prints Retrofit's HTTP status message to standard output after reporting the
                    // error.
                    System.out.println(response.message());
                }
            }

            @Override
            public void onFailure(Call<Code<NewsUrl>> call, Throwable t) {
                // A network failure passes the throwable's toString form, which includes its class
                // name.
                listener.error(t.toString());
            }
        });
    }
}
