package com.tellerel.sdk2.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.AccountLogin;
import com.tellerel.sdk2.beans.BallInitBean;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.Coupon;
import com.tellerel.sdk2.beans.Gift;
import com.tellerel.sdk2.beans.InitResult;
import com.tellerel.sdk2.beans.LaunchGuestIdBean;
import com.tellerel.sdk2.beans.NewsListItem;
import com.tellerel.sdk2.beans.NewsUrl;
import com.tellerel.sdk2.beans.PayHistory;
import com.tellerel.sdk2.beans.PhoneCode;
import com.tellerel.sdk2.beans.QuickLoginResultBean;
import com.tellerel.sdk2.beans.Service;
import com.tellerel.sdk2.beans.StateCode;
import com.tellerel.sdk2.beans.UpDataBean;
import com.tellerel.sdk2.utils.DevicesUtils;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求：基于 KyzhSpDatas.BASEURL 的 Retrofit 接口，回调在主线程
 */
public class NetCon {
    private static String baseUrl;
    private static HttpService httpService;
    private static DownloadService downloadService;

    /**
     * 接口服务，BASEURL 变化后重新创建
     */
    public static synchronized HttpService HttpQuery() {
        String url = getBaseUrl();
        if (httpService == null || !TextUtils.equals(url, baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            httpService = retrofit.create(HttpService.class);
            downloadService = retrofit.create(DownloadService.class);
            baseUrl = url;
        }
        return httpService;
    }

    /**
     * 文件下载服务
     */
    public static synchronized DownloadService HttpDownload() {
        HttpQuery();
        return downloadService;
    }

    /**
     * 设备唯一标识：优先使用缓存的 android_id
     */
    public static String getUPID(Context context) {
        String id = DevicesUtils.getInstance().getAndroidId();
        if (TextUtils.isEmpty(id) && context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    private static String getBaseUrl() {
        String url = KyzhSpDatas.BASEURL;
        return url.endsWith("/") ? url : url + "/";
    }

    public interface HttpService {
        @GET
        Call<Code<InitResult>> init(@Url String url, @Query("appid") String appid, @Query("t") int t, @Query("sign") String sign);

        @GET
        Call<Code<LaunchGuestIdBean>> getGuestId(@Url String url, @QueryMap Map<String, Object> params);

        @GET
        Call<UpDataBean> appUpData(@Url String url, @Query("appid") String appid, @Query("member_id") String channelId, @Query("version") String version);

        @FormUrlEncoded
        @POST
        Call<Code<String>> sendSms(@Url String url, @Field("phone") String phone, @Field("area_code") String areaCode,
                                   @Field("time") String time, @Field("type") int type, @Field("sign") String sign);

        @GET
        Call<Codes<PhoneCode>> getCountryNum(@Url String url, @Query("token") String token);

        /**
         * 提交 AES 加密的数据 data
         */
        @FormUrlEncoded
        @POST
        Call<Code<String>> stringResult(@Url String url, @Field("data") String data);

        /**
         * 以登录 token 提交 AES 加密的数据 data
         */
        @FormUrlEncoded
        @POST
        Call<Code<String>> stringResult(@Url String url, @Field("data") String data, @Field("token") String token);

        /**
         * 以登录 token 查询，data 为 AES 加密的字符串
         */
        @GET
        Call<Code<String>> tokenToStringResult(@Url String url, @Query("token") String token);

        @GET
        Call<Code<PayHistory>> payHistory(@Url String url, @Query("token") String token, @Query("appid") String appid, @Query("p") int page);

        @GET
        Call<Code<NewsListItem>> news(@Url String url, @Query("appid") String appid, @Query("p") int page, @Query("token") String token);

        @GET
        Call<Code<NewsListItem.News>> newsDetail(@Url String url, @Query("id") String id, @Query("token") String token);

        @GET
        Call<Code<Service>> getService(@Url String url, @Query("token") String token);

        @GET
        Call<Codes<Gift>> gift(@Url String url, @Query("appid") String appid, @Query("token") String token);

        @GET
        Call<Code<String>> getGift(@Url String url, @Query("token") String token, @Query("gid") String gid);

        @GET
        Call<Codes<Coupon>> coupon(@Url String url, @Query("token") String token, @Query("appid") String appid);

        @GET
        Call<Code<String>> getCoupon(@Url String url, @Query("token") String token, @Query("tid") String tid, @Query("appid") String appid);

        @GET
        Call<Code<String>> getUserInfo(@Url String url, @Query("token") String token, @Query("type") String type);

        @GET
        Call<Code<String>> sendEmailCode(@Url String url, @Query("email") String email, @Query("token") String token);

        @GET
        Call<StateCode> notice(@Url String url, @Query("uid") String uid, @Query("member_id") String channelId, @Query("token") String token);

        /**
         * 登录/注册，data 为 AES 加密的参数
         */
        @FormUrlEncoded
        @POST
        Call<Code<AccountLogin>> loginResult(@Url String url, @Field("data") String data);

        /**
         * 上次登录（以保存的 token 登录）
         */
        @FormUrlEncoded
        @POST(KyzhHttpUrl.api)
        Call<Code<AccountLogin>> preLogon(@FieldMap Map<String, String> params);

        @POST(KyzhHttpUrl.initBall)
        Single<Code<BallInitBean>> initBall(@Body Map params);

        @POST(KyzhHttpUrl.newsRead)
        Single<Code<Object>> newsRead(@Body Map params);

        @GET(KyzhHttpUrl.quickLoginReport)
        Call<Code<QuickLoginResultBean>> quickLoginReport(@QueryMap Map<String, String> params);

        @GET(KyzhHttpUrl.heartBeat)
        Call<Code<Object>> heartBeatInterface(@QueryMap Map<String, String> params);

        @GET(KyzhHttpUrl.api)
        Call<Code<NewsUrl>> getNewsUrl(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST(KyzhHttpUrl.events)
        Call<Code<Object>> eventReport(@FieldMap Map<String, String> params);
    }

    public interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }
}
