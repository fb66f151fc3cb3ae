package com.tellerel.sdk2.base;

/**
 * Process-wide state kept in static fields. Fields set to "" start empty, while TOKEN, CHANNEL_ID,
 * APP_ID, LOGIN_KEY, PAY_KEY and the guest fields start null, so readers must allow for null
 * before these are filled.
 */
public class KyzhSpDatas {
    //存存的账号
    public static String USERNAME = "";
    //存存的密码
    public static String PASSWORD = "";
    //存存的悬浮球显示或隐藏
    public static boolean floatViewShow;
    //存存的用户id
    public static String UID = "";
    //存存的登录token
    public static String TOKEN;
    //存存是否存存账号密码
    public static boolean isKeepLogin;
    //存存是否在外网登录页显示游客登录
    public static boolean showGuoji;
    //存存是否在纯游戏中显示实名认证
    public static boolean showVerify;
    //存存是否启动过的
    public static boolean HASINIT;

    public static boolean HASAPPINIT;
    public static String PACKAGE_NAME="";
    public static String CHANNEL_ID;
    //存存APPID
    public static String APP_ID;
    //基础接口
    public static String
            BASEURL
            = "https://api.gamesdk.example";

    public static String APP_UID = "";
    //新闻资讯
    public static String NEWS_URL="";

    public static String VERSION="V2.1.5";
    public static String LOGIN_KEY;
    public static String AUTHOR="";
    public  static  String PAY_KEY;
    public static String PRE_TOKEN="";
    public static String GUEST_USERNAME;
    public static String GUEST_PASSWORD;
    //状态栏高度
    public static int STATUS_BAR;

    //实名认证
    public static boolean IDCARD_VERIFY;
    public static String ANDROID_ID;
//一键注册
    public static  boolean QUICK_REG=true;

    public static boolean CANLOG=true;
}
