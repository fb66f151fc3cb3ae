package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.GCallback;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道侧的插件插件
 */
public class HaoWaiYouSDKPlugin extends AbsSDKPlugin {
    //初始化状态
    public enum SDKInitState {
        UN_INIT,//未调用初始化
        INIT_ING,//初始化中
        INIT_SUCCESS,//初始化成功
        INIT_FAIL//初始化失败
    }

    /**
     * 初始化状态
     */
    private SDKInitState mSDKInitState = SDKInitState.UN_INIT;
    /**
     * 内部event chain监听器
     */
    private OnEventChainListener mOnLoginEventChainListener;
    /**
     * 是否执行过onCreate方法
     */
    private boolean mOnCreateInvoke;

    private String mCacheServerId;
    private String mCacheServerName;
    private String mCacheRoleId;
    private String mCacheRoleName;
    private String mUid;

    public HaoWaiYouSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        debug("onApplicationCreate");
    }

    @Override
    public void onUSDKInit() {
        debug("onUSDKInit");
    }

    @Override
    public void onCreate(Activity activity) {
        debug("onCreate");
        mOnCreateInvoke = true;
    }

    @Override
    public void onStart(Activity activity) {
        if (!mOnCreateInvoke) {
            onCreate(activity);
        }

        debug("onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        debug("onRestart");
    }

    @Override
    public void onPause(Activity activity) {
        debug("onPause");
    }

    @Override
    public void onResume(Activity activity) {
        debug("onResume");
        NorriRiaManager.getInstance().onResume();
    }

    @Override
    public void onStop(Activity activity) {
        debug("onStop");
        NorriRiaManager.getInstance().onStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        debug("onDestroy");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        debug("onDestroy");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        debug("onActivityResult");
    }

    @Override
    public void login(Activity activity) {
        debug("login");
        initChannelSDK(activity, new OnEventChainListener() {
            @Override
            public void onExecute(boolean success, String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            NorriRiaManager.getInstance().SdkShowLogin();
                        } else {
                            notifyLoginFailed(data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
        NorriRiaManager.getInstance().SdkChangeAccount();
    }

    @Override
    public String createPayInfoJson(PayInfo payInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", mUid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo) {
        debug("pay");
        String program_data = payInfo.getServerPayData();
        if (TextUtils.isEmpty(program_data)) {
            notifyPayFailed("server pay data is null。");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(program_data);
            String amount = jsonObject.optString("amount");
            String out_trade_no = jsonObject.optString("cporder");
            String sign = jsonObject.optString("sign");
            String timestamp = jsonObject.optString("timestamp");
            String extinfo = jsonObject.optString("extinfo", "");
            String num = jsonObject.optString("count", "100");

            String productId =
                    TextUtils.isEmpty(payInfo.getProductId()) ? "1" : payInfo.getProductId();
            String productName =
                    TextUtils.isEmpty(payInfo.getProductName()) ? "游戏充值" : payInfo.getProductName();

            String roleLevel =
                    TextUtils.isEmpty(payInfo.getRoleLevel()) ? "1" : payInfo.getRoleLevel();
            String rolePower =
                    TextUtils.isEmpty(payInfo.getRolePower()) ? "1" : payInfo.getRolePower();

            String ServerId = payInfo.getServerId();
            if (TextUtils.isEmpty(ServerId) && !TextUtils.isEmpty(mCacheServerId)){
                debug("CP支付传的区服id为空，用缓存的区服id代替");
                ServerId = mCacheServerId;
            }
            String ServerName = payInfo.getServerName();
            if (TextUtils.isEmpty(ServerName) && !TextUtils.isEmpty(mCacheServerName)){
                debug("CP支付传的区服名字为空，用缓存的区服id代替");
                ServerName = mCacheServerName;
            }

            String roleId = payInfo.getRoleId();
            if (TextUtils.isEmpty(roleId) && !TextUtils.isEmpty(mCacheRoleId)){
                debug("CP支付传的角色id为空，用缓存的角色id代替");
                roleId = mCacheRoleId;
            }
            String roleName = payInfo.getRoleName();
            if (TextUtils.isEmpty(roleName) && !TextUtils.isEmpty(mCacheRoleName)){
                debug("CP支付传的角色名称为空，用缓存的角色id代替");
                roleName = mCacheRoleName;
            }

            GameRoleData gameRoleData = new GameRoleData();
            gameRoleData.setServerId(ServerId);
            gameRoleData.setServerName(ServerName);

            gameRoleData.setRoleId(roleId);
            gameRoleData.setRoleName(roleName);
            gameRoleData.setRoleLevel(roleLevel);
            gameRoleData.setRoleBalance("1");

            gameRoleData.setPartyRoleId("1");
            gameRoleData.setRolePower(rolePower);
            gameRoleData.setVipLevel("1");
            gameRoleData.setRoleGender("未知");
            gameRoleData.setPartyName("无");

            gameRoleData.setProfessionId("无");
            gameRoleData.setProfession("无");
            gameRoleData.setFriendList("[]");
            gameRoleData.setEventName("充值");
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(out_trade_no);
            orderInfo.setAmount(Double.parseDouble(amount));
            orderInfo.setCount(Integer.parseInt(num));
            orderInfo.setGoodsID(productId);
            orderInfo.setGoodsName(productName);

            orderInfo.setGoodsDesc(productName);
            orderInfo.setExtrasParams("[]");

            try {
                NorriRiaManager.getInstance().SdkShowRecharge(gameRoleData, orderInfo, timestamp, sign);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            debug("pay->catch->" + e.getMessage());
            notifyPayFailed(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "支付失败。");
        }

    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo != null) {
            debug("JingTanHuYuSDKPlugin.onReportRoleInfo->" + roleInfo.getType());
            mCacheServerId = roleInfo.getServerId();
            mCacheServerName = roleInfo.getServerName();
            mCacheRoleId = roleInfo.getRoleId();
            mCacheRoleName = roleInfo.getRoleName();
            debug("缓存角色信息->cacheServerId="+ mCacheServerId + ",cacheRoleId=" + mCacheRoleId);

        } else {
            debug("JingTanHuYuSDKPlugin.onReportRoleInfo->null");
        }
        reportRoleInfo(roleInfo);
    }





    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener) {
        debug("退出");
         NorriRiaManager.getInstance().SdkLogout();
        if (onExitListener != null) {
            onExitListener.onSdkExit();
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
        NorriRiaManager.getInstance().onBackPressed();
    }


    private void tokenCheck(final String uid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Hashtable<String, Object> paramsTable = new Hashtable<>();
                    paramsTable.put("uid", uid);
                    TokenVerifyResponse tokenVerifyResponse = tokenVerify(getCurrentActivity(), "", paramsTable);
                    if (tokenVerifyResponse != null) {
                        if (tokenVerifyResponse.isSuccess()) {
                            UserInfo userInfo = createUsdkUserInfo(tokenVerifyResponse);
                            //设置当前登录用户，供外部使用
                            setCurrentUser(userInfo);

                            //通知微端，可正常进行登录
                            notifyLoginSuccess(userInfo);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NorriRiaManager.getInstance().showFloatWindow();
                                }
                            });
                        } else {
                            notifyLoginFailed(tokenVerifyResponse.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败。");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed("登录失败。");
                }
            }
        }).start();

    }

    /**
     * 上报游戏角色数据
     */
    private void reportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }

        String strServerId = "1";
        if (!TextUtils.isEmpty(roleInfo.getServerId())) {
            strServerId = roleInfo.getServerId();
        }

        String strServerName = "1";
        if (!TextUtils.isEmpty(roleInfo.getServerName())) {
            strServerName = roleInfo.getServerName();
        }

        String strRoleId = "1";
        if (!TextUtils.isEmpty(roleInfo.getRoleId())) {
            strRoleId = roleInfo.getRoleId();
        }
        String rolename = "1";
        if (!TextUtils.isEmpty(roleInfo.getRoleName())) {
            rolename = roleInfo.getRoleName();
        }
        String strLevel = "1";
        if (!TextUtils.isEmpty(roleInfo.getRoleLevel())) {
            strLevel = roleInfo.getRoleLevel();
        }

        String strPower = "1";
        if (!TextUtils.isEmpty(roleInfo.getRolePower())) {
            strPower = roleInfo.getRolePower();
        }

        String eventName = "角色升级";
        if (roleInfo.getType() == 1) {
            eventName = "创建角色";
        } else if (roleInfo.getType() == 2) {
            eventName = "进入游戏";
        } else if (roleInfo.getType() == 3) {
            eventName = "角色升级";
        } else if (roleInfo.getType() == 5) {
            eventName = "退出游戏";
        }
        GameRoleData gameRoleData = new GameRoleData();
        gameRoleData.setServerId(strServerId);
        gameRoleData.setServerName(strServerName);

        gameRoleData.setRoleId(strRoleId);
        gameRoleData.setRoleName(rolename);
        gameRoleData.setRoleLevel(strLevel);
        gameRoleData.setRoleBalance("1");

        gameRoleData.setPartyRoleId("1");
        gameRoleData.setRolePower(strPower);
        gameRoleData.setVipLevel("1");
        gameRoleData.setRoleGender("未知");
        gameRoleData.setPartyName("无");

        gameRoleData.setProfessionId("无");
        gameRoleData.setProfession("无");
        gameRoleData.setFriendList("[]");
        gameRoleData.setEventName(eventName);

        try {
            NorriRiaManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }


    private void initChannelSDK(Activity activity, OnEventChainListener loginEventChainListener) {
        mOnLoginEventChainListener = loginEventChainListener;
        switch (mSDKInitState) {
            case INIT_ING:
                debug("渠道SDK正在初始化，请稍候");
                break;
            case INIT_SUCCESS:
                if (loginEventChainListener != null) {
                    loginEventChainListener.onExecute(true, "渠道SDK已初始化成功");
                }
                break;
            default:
                initChannelSDK(activity);
                break;
        }
    }

    private void initChannelSDK(Activity activity) {
        mSDKInitState = SDKInitState.INIT_ING;


        NorriRiaManager.getInstance().init(activity, mCallBack);
    }
    private void resetCache(){
        mCacheServerId = null;
        mCacheServerName = null;
        mCacheRoleId = null;
        mCacheRoleName = null;
    }

    //渠道SDK的回调，内部处理，外部不用关心
    private final GCallback mCallBack = new GCallback() {
        @Override
        public void sdk_init_success() {
            debug("渠道初始化成功");
            mSDKInitState = SDKInitState.INIT_SUCCESS;
            if (mOnLoginEventChainListener != null) {
                mOnLoginEventChainListener.onExecute(true, "渠道SDK初始化成功。");
            }
        }

        @Override
        public void sdk_init_fail() {
            debug("渠道初始化失败");
            mSDKInitState = SDKInitState.INIT_FAIL;
            if (mOnLoginEventChainListener != null) {
                mOnLoginEventChainListener.onExecute(false, "渠道SDK初始化失败。");
            }
        }

        @Override
        public void sdk_login_success(String uid) {
            debug("渠道SDK登录成功->user_id:" + uid);
            mUid = uid;
            tokenCheck(uid);
        }

        @Override
        public void sdk_login_fail(int code, String msg) {
            notifyLoginFailed("登录失败:code" + code + "reason:" + msg);
        }

        @Override
        public void sdk_logout() {
            debug("渠道sdk_logout");
        }

        @Override
        public void sdk_recharge_success(String json) {
            //充值成功回调
            debug("sdk_recharge_success:json" + json);
            notifyPaySuccess();
        }

        @Override
        public void sdk_recharge_fail(int code, String msg) {
            debug("充值失败:code" + code + "reason:" + msg);
            notifyPayFailed(msg);
        }

        @Override
        public void show_sdk_webview() {

        }

        @Override
        public void show_sdk_webview_width(int width) {

        }

        @Override
        public void js_create_order_success_callback(String json) {

        }

        @Override
        public void close_sdk_rechargewindow() {

        }

        @Override
        public void hide_sdk_loginwindow() {

        }

        @Override
        public void show_float_view(String json) {

        }

        @Override
        public void exit_app() {

        }

        @Override
        public void relogin() {
            NorriRiaManager.getInstance().SdkLogout();
            // 切换账号成功
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isLogin()){
                        setCurrentUser(null);
                    }
                    resetCache();
                    if (getOnSdkLogoutListener() != null) {
                        debug("渠道SDK账号切换成功->通知游戏登出");
                        getOnSdkLogoutListener().onLogout(null);
                    } else {
                        debug("渠道SDK账号切换成功->getOnSdkLogoutListener() is null");
                    }
                }
            });
        }
    };
}
