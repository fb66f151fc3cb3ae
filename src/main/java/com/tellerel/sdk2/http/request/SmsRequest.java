/*
 * Sends SMS verification-code requests and loads the country dialing-code list through the
 * Retrofit service from NetCon, and reports results by toast and listener. sendSms checks the
 * phone, opens a loading dialog, normalises the area code, signs the call with an MD5 over phone,
 * type and timestamp, and enqueues it; both of its callbacks close the dialog. getPhoneCode sends
 * the stored token and hands the list to its listener. Each method treats response code 1 as
 * success and shows the server message for any other code.
 */
package com.tellerel.sdk2.http.request;

import android.app.Activity;
import android.text.TextUtils;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.PhoneCode;
import com.tellerel.sdk2.http.KyzhHttpUrl;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.listener.CountryNumListener;
import com.tellerel.sdk2.listener.StringListener;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求发送验证码的类
 */
public class SmsRequest {

    /**
     * These purpose codes are sent as the type field and are also mixed into the signature.
     * Several share a value: FIND_PASSWORD, LOGIN, UNBIND and CHANGE_PASSWORD all send 2.
     */
    public static int REGISTER = 1;          //注册
    public static int BIND = 1;             //绑定手机
    public static int FIND_PASSWORD = 2;    //找回登录密码
    public static int LOGIN = 2;            //登录
    public static int UNBIND = 2;           //解绑手机
    public static int LOGIN_BY_PHONE = 3;   //手机号登录
    public static int CHANGE_PASSWORD = 2;  //修改密码

    public static void sendSms(final Activity context, String phone, String areaCode, int type,
                               final StringListener listener) {
        // An empty or null phone stops here, before the loading dialog opens, so there is no
        // dialog left to dismiss.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showL(context, "请输入手机号");
            return;
        }
        DialogUtils.loadingStart(context, "正在发送短信,请稍候......");
        // The area code is sent without its plus sign, so "+852" becomes "852"; an empty or null
        // code defaults to "86".
        if (!TextUtils.isEmpty(areaCode)) {
            if (areaCode.contains("+")) {
                areaCode = areaCode.replace("+", "");
            }
        } else {
            areaCode = "86";
        }
        String time = RequestUtils.getTime();
        // The sign is the MD5 of phone, type and time joined in that order and followed by the
        // fixed key, so the same time value must go into both the time field and the hash.
        NetCon.HttpQuery().sendSms(KyzhHttpUrl.sendSms, phone, areaCode, time, type,
                RequestUtils.md5(phone + type + time + "YOUR_SMS_SIGN_KEY")).enqueue(new Callback<Code<String>>() {
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                // A missing body only shows a toast. The listener is not called on this path, nor
                // on failure.
                if (response.body() == null) {
                    ToastUtils.showL(context, "发送失败");
                    return;
                }
                if (response.body().code == 1) {
                    ToastUtils.showL(context, "发送成功");
                    listener.token(response.body().data);
                } else {
                    ToastUtils.showL(context, response.body().message);
                }
            }

            @Override
            public void onFailure(Call<Code<String>> call, Throwable throwable) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(context, "UnKnown", throwable.toString(), null);
            }
        });
    }

    public static void getPhoneCode(final Activity context, final CountryNumListener listener) {
        NetCon.HttpQuery().getCountryNum(KyzhHttpUrl.country_num, KyzhSpDatas.TOKEN).enqueue(new Callback<Codes<PhoneCode>>() {
            @Override
            public void onResponse(Call<Codes<PhoneCode>> call, Response<Codes<PhoneCode>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    listener.getNumData(null);
                    return;
                }
                if (response.body().code == 1) {
                    listener.getNumData(response.body().data);
                } else {
                    ToastUtils.showL(context, response.body().message);
                }
            }

            @Override
            public void onFailure(Call<Codes<PhoneCode>> call, Throwable throwable) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(context, "UnKnown", throwable.toString(), null);
            }
        });
    }
}
