package com.norriria.usrcck;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.GCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 替身：NorriRia 渠道 SDK 的入口（替代未公开发布的 com.norriria.usrcck 渠道库中的 NorriRiaManager，
 * 一个登录和充值服务）。只含 HaoWaiYouSDKPlugin 调用的方法：
 * 初始化总是成功；登录以本机设备的游客身份登录并回调 sdk_login_success(uid)；
 * 充值不收钱，回调 sdk_recharge_fail（未支付），只有测试用 markPaid 标记过的订单回调 sdk_recharge_success；
 * 切换账号回调 relogin；
 * 保存最近一次上报（或充值时带来）的角色，记录悬浮窗是否显示和最近一次生命周期调用，供读取。
 */
public class NorriRiaManager {
    private static final String TAG = "NorriRiaManager";
    private static final NorriRiaManager INSTANCE = new NorriRiaManager();

    private Context context;
    private GCallback callback;
    private String uid;
    private boolean floatWindowShown;
    private GameRoleData uploadedRole;
    private String lastCall;
    private final Set<String> paidOrders = new HashSet<>();

    public static NorriRiaManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, GCallback callback) {
        this.context = activity.getApplicationContext();
        this.callback = callback;
        Log.d(TAG, "init");
        callback.sdk_init_success();
    }

    /** 以设备游客身份登录：同一设备得到同一个 uid。 */
    public void SdkShowLogin() {
        if (callback == null) {
            Log.e(TAG, "SdkShowLogin: 未初始化");
            return;
        }
        uid = "nr" + guestId().replace("-", "");
        Log.d(TAG, "游客登录 uid=" + uid);
        callback.sdk_login_success(uid);
    }

    public void SdkChangeAccount() {
        Log.d(TAG, "SdkChangeAccount");
        if (callback != null) {
            callback.relogin();
        }
    }

    public void SdkLogout() {
        Log.d(TAG, "SdkLogout uid=" + uid);
        uid = null;
        floatWindowShown = false;
        if (callback != null) {
            callback.sdk_logout();
        }
    }

    /** 把该 cp 订单标记为已支付（只由测试调用） */
    public void markPaid(String cpOrderId) {
        paidOrders.add(cpOrderId);
    }

    /** 充值：替身不收钱，测试标记过的订单以外总是未支付。 */
    public void SdkShowRecharge(GameRoleData roleData, OrderInfo orderInfo, String timestamp, String sign)
            throws UnsupportedEncodingException {
        if (callback == null) {
            Log.e(TAG, "SdkShowRecharge: 未初始化");
            return;
        }
        if (uid == null) {
            callback.sdk_recharge_fail(-1, "请先登录");
            return;
        }
        //充值时带的角色（事件“充值”）也作为一次角色上报保存
        uploadedRole = roleData;
        Log.d(TAG, "充值 cporder=" + orderInfo.getCpOrderID() + "&amount=" + orderInfo.getAmount()
                + "&role=" + URLEncoder.encode(String.valueOf(roleData.getRoleName()), "UTF-8")
                + "&timestamp=" + timestamp + "&sign=" + sign);
        if (paidOrders.contains(orderInfo.getCpOrderID())) {
            callback.sdk_recharge_success("{\"cporder\":\"" + orderInfo.getCpOrderID() + "\",\"amount\":"
                    + orderInfo.getAmount() + "}");
            return;
        }
        callback.sdk_recharge_fail(-2, "订单" + orderInfo.getCpOrderID() + "未支付");
    }

    public void SdkUploadGameRoleInfo(GameRoleData roleData) throws UnsupportedEncodingException {
        Log.d(TAG, "上报角色 " + URLEncoder.encode(roleData.getEventName(), "UTF-8")
                + " roleId=" + roleData.getRoleId() + " serverId=" + roleData.getServerId());
        uploadedRole = roleData;
    }

    public void showFloatWindow() {
        floatWindowShown = uid != null;
        Log.d(TAG, "showFloatWindow " + floatWindowShown);
    }

    public void onResume() {
        lastCall = "onResume";
    }

    public void onStop() {
        lastCall = "onStop";
    }

    public void onBackPressed() {
        lastCall = "onBackPressed";
    }

    public String getUid() {
        return uid;
    }

    public boolean isFloatWindowShown() {
        return floatWindowShown;
    }

    public GameRoleData getUploadedRole() {
        return uploadedRole;
    }

    public String getLastCall() {
        return lastCall;
    }

    private String guestId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences("norriria_guest", Context.MODE_PRIVATE);
        String id = sp.getString("guest_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("guest_id", id).apply();
        }
        return id;
    }
}
