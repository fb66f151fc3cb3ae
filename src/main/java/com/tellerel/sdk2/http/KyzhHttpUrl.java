package com.tellerel.sdk2.http;

import com.tellerel.sdk2.base.KyzhSpDatas;

/**
 * 接口地址，均为相对 KyzhSpDatas.BASEURL 的路径
 */
public class KyzhHttpUrl {
    //按 ct/ac 分发的接口入口
    public static final String api = "sdkapi";

    //初始化
    public static final String init = "sdkapi?ct=sdk&ac=init";
    //游客设备id
    public static final String getGuestId = "sdkapi/guest_id";
    //平台更新检查
    public static final String update = "sdkapi/update";

    //登录注册
    public static final String accountLogin = "sdkapi/login";
    public static final String guestLogin = "sdkapi/guest_login";
    public static final String phoneLogin = "sdkapi/phone_login";
    public static final String accountRegister = "sdkapi/register";
    public static final String appLogin = "sdkapi/app_login";
    public static final String logout = "sdkapi/logout";
    //注销账号
    public static final String logoff = "sdkapi/logoff";
    public static final String heartBeat = "sdkapi/heartbeat";
    public static final String quickLoginReport = "sdkapi/quick_login_report";

    //短信
    public static final String sendSms = "sdkapi/send_sms";
    public static final String country_num = "sdkapi/country_num";
    public static final String sendEmailCode = "sdkapi/send_email_code";

    //用户
    public static final String changePassword = "sdkapi/change_password";
    public static final String bindPhone = "sdkapi/bind_phone";
    public static final String unbindPhone = "sdkapi/unbind_phone";
    public static final String bindEmail = "sdkapi/bind_email";
    public static final String unBindEmail = "sdkapi/unbind_email";
    public static final String verify = "sdkapi/verify";
    public static final String userInfo = "sdkapi/user_info";
    public static final String userCenter = "sdkapi/user_center";
    public static final String pushRole = "sdkapi/push_role";
    public static final String notice = "sdkapi/notice";

    //支付
    public static final String pay = "sdkapi/pay";
    public static final String payhistory = "sdkapi/pay_history";

    //悬浮球
    public static final String ball = "sdkapi/ball";
    public static final String initBall = "sdkapi/ball_init";
    public static final String newsRead = "sdkapi/news_read";
    public static final String news = "sdkapi/news";
    public static final String newsDetail = "sdkapi/news_detail";
    public static final String service = "sdkapi/service";
    public static final String gift = "sdkapi/gift";
    public static final String getGift = "sdkapi/get_gift";
    public static final String coupon = "sdkapi/coupon";
    public static final String getCoupon = "sdkapi/get_coupon";

    //事件上报
    public static final String events = "sdkapi/events";

    //用户协议、隐私政策页面
    public static String yonghu = page("sdkh5/yonghu.html");
    public static String yinsi = page("sdkh5/yinsi.html");

    private static String page(String path) {
        String base = KyzhSpDatas.BASEURL;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
