/*
 * Connects a channel SDK (KyzhSdk/KyzhLib) to the AbsSDKPlugin bridge for login, payment, role
 * reporting, logout and exit. At application start, in the main process only, it initializes
 * KyzhSdk and reads appId, loginKey and payKey from the JSON channel parameters. KyzhLib.init runs
 * lazily on the first login through initChannelSDK, which tracks its progress in mSDKInitState.
 * Login then goes from KyzhLib.startLogin to mAccountListener, then to tokenCheck on a worker
 * thread, and ends in notifyLoginSuccess or notifyLoginFailed. Role reports cache the role id and
 * server id so that pay can fill them in, and the Activity lifecycle callbacks only log.
 */
package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class Wan94SDKPlugin extends AbsSDKPlugin {

    /**
     * Moves from UN_INIT to INIT_ING, then to INIT_SUCCESS or INIT_FAIL. Only INIT_SUCCESS and
     * INIT_ING stop initChannelSDK early, so a failed init is tried again on the next login.
     */
    private SDKInitState mSDKInitState = SDKInitState.UN_INIT;
    /**
     * Replaced on every initChannelSDK call, so when login is called again while init is running,
     * only the latest listener receives the init result.
     */
    private OnEventChainListener mOnInitEventChainListener;
    /**
     * These three values stay null if the process is not the main one or the parameters fail to
     * parse; optString gives "" for a missing key. They are passed unchanged to KyzhLib.init.
     */
    private String mAppId;
    private String mLoginKey;
    private String mPayKey;
    //缓存上报的角色id和区服id，CP支付时未传则用来代替
    private String mCacheRoleId;
    private String mCacheServerId;

    public Wan94SDKPlugin(Context context) {
        super(context);

    }

    @Override
    public void onApplicationCreate(Application application) {

        //只在主进程初始化SDK
        if (MainProcessUtil.isMainProcess(application)) {
            // KyzhSdk.init runs before the parameters are read, so it has already happened even
            // when parsing fails below.
            KyzhSdk.init(application);
            try {
                //读取渠道参数
                String sdkParams = getSDKParams();
                // A parse error is only printed, and the keys then keep their earlier values.
                JSONObject jsonObject = new JSONObject(sdkParams);
                mAppId = jsonObject.optString("appId");
                mLoginKey = jsonObject.optString("loginKey");
                mPayKey = jsonObject.optString("payKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUSDKInit() {
        debug("onUSDKInit");

    }

    @Override
    public void onCreate(Activity activity) {

        debug("onCreate");

    }

    @Override
    public void onStart(Activity activity) {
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
    }

    @Override
    public void onStop(Activity activity) {
        debug("onStop");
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
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        debug("onRequestPermissionsResult");
    }

    @Override
    public void onBackPressed(Activity activity) {
        debug("onBackPressed");
    }

    @Override
    public void login(Activity activity) {
        debug("login");

        // The channel SDK is initialized only on demand; on success login starts, and on failure
        // the init message is reported as the login failure.
        initChannelSDK(activity, new OnEventChainListener() {
            @Override
            public void onExecute(boolean success, String msg) {
                if (success) {
                    // The result arrives in mAccountListener, which hands the token and uid to
                    // tokenCheck.
                    KyzhLib.startLogin(mAccountListener);
                } else {
                    notifyLoginFailed(msg);
                }
            }
        });

    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
        // On success the game's logout listener receives null; on error the result is only logged
        // and the game is not notified.
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                debug("KyzhLib.logOut.success");
                if (null != getOnSdkLogoutListener()) {
                    getOnSdkLogoutListener().onLogout(null);
                    debug("KyzhLib->账号切换成功->通知游戏登出");
                } else {
                    debug("KyzhLib->账号切换成功->getOnSdkLogoutListener() is null");
                }
            }

            @Override
            public void error(String error) {
                debug("KyzhLib.logOut.error->error:" + error);
            }
        });
    }

    @Override
    public void pay(final Activity activity, PayInfo payInfo) {
        debug("pay");

        // Expected to be JSON from the game server with amount, cporderid and extinfo; missing
        // keys reach startPay as empty strings.
        String serverPayData = payInfo.getServerPayData();
        if (TextUtils.isEmpty(serverPayData)) {
            notifyPayFailed("server pay data is null");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(serverPayData);
                String amount = jsonObject.optString("amount");
                String cpOrder = jsonObject.optString("cporderid");
                String extinfo = jsonObject.optString("extinfo");

                String roleId;
                // Example: if payInfo has role id "" and the cached one is "1001", "1001" is used.
                // If both are empty, payInfo's own value is passed, which may be null.
                if (TextUtils.isEmpty(payInfo.getRoleId()) && !TextUtils.isEmpty(mCacheRoleId)) {
                    debug("CP支付传的角色id为空，用缓存的角色id代替");
                    roleId = mCacheRoleId;
                } else {
                    roleId = payInfo.getRoleId();
                }
                String serverId;
                if (TextUtils.isEmpty(payInfo.getServerId()) && !TextUtils.isEmpty(mCacheServerId)) {
                    debug("CP支付传的区服id为空，用缓存的区服id代替");
                    serverId = mCacheServerId;
                } else {
                    serverId = payInfo.getServerId();
                }
                KyzhLib.startPay(activity, cpOrder, serverId, amount, roleId, extinfo, mPayListener);
            } catch (Exception e) {
                e.printStackTrace();
                debug("pay->payError->catch=" + e.getMessage());
                // A malformed JSON string ends here; the game gets the exception message, or the
                // default text when the message is empty.
                notifyPayFailed(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "支付失败.");
            }
        }


    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo != null) {
            debug("Wan94SDKPlugin.onReportRoleInfo->" + roleInfo.getType());
            // Overwrites the cache even when the reported ids are null or empty; pay checks for
            // emptiness before using them.
            mCacheRoleId = roleInfo.getRoleId();
            mCacheServerId = roleInfo.getServerId();
            debug("缓存角色信息->cacheRoleId=" + mCacheRoleId + ",cacheServerId=" + mCacheServerId);
        } else {
            debug("Wan94SDKPlugin.onReportRoleInfo->null");
        }
        // reportRoleInfo returns at once on null, so a null report only logs.
        reportRoleInfo(getCurrentActivity(), roleInfo);

    }

    /**
     * 退出：渠道账号登出成功后通知游戏，结束所有Activity并杀掉进程
     */
    @Override
    public void exit(Activity activity, RoleInfo roleInfo, final OnExitListener onExitListener) {

        debug("退出");

        // The exit steps run only after logOut succeeds; on error nothing is finished, the process
        // keeps running and the listener is not called.
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                debug("KyzhLib.logOut.success");
                if (null != onExitListener) {
                    onExitListener.onSdkExit();
                }
                // All Activities are finished before the process is killed.
                finishAllActivity();
                killProcess();
            }

            @Override
            public void error(String error) {
                debug("KyzhLib.logOut.error->error:" + error);
            }
        });

    }


    /**
     * Runs tokenVerify on a new thread, with the token sent as "sessionid" together with the uid.
     * The login result notifications are issued from that worker thread.
     */
    private void tokenCheck(final String uid, final String token) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Hashtable<String, Object> args = new Hashtable<>();
                    args.put("sessionid", token);
                    args.put("uid", uid);
                    TokenVerifyResponse tvr = tokenVerify(getCurrentActivity(), uid, args);
                    // A null response or any exception gives the generic "登录失败." message, while an
                    // unsuccessful response passes its own message on.
                    if (tvr != null) {
                        if (tvr.isSuccess()) {
                            // The current user is set before notifying, so isLogin already holds
                            // inside the game's success callback.
                            UserInfo info = createUsdkUserInfo(tvr);
                            setCurrentUser(info);
                            notifyLoginSuccess(info);
                        } else {
                            notifyLoginFailed(tvr.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed("登录失败.");
                }
            }
        });
        thread.start();
    }

    private void initChannelSDK(final Activity activity, final OnEventChainListener listener) {
        mOnInitEventChainListener = listener;
        // Already initialized, so the listener is answered at once with true.
        if (mSDKInitState == SDKInitState.INIT_SUCCESS) {
            if (listener != null) {
                listener.onExecute(true, "渠道SDK已初始化成功");
            }
            return;
        }
        // Returns without a callback; the listener stored above receives the pending result when
        // init finishes.
        if (mSDKInitState == SDKInitState.INIT_ING) {
            debug("渠道SDK正在初始化，请稍候");
            return;
        }
        // The state is set before KyzhLib.init, so calls that arrive during init take the INIT_ING
        // branch and do not start a second init.
        mSDKInitState = SDKInitState.INIT_ING;

        KyzhLib.init(activity, mAppId, mLoginKey, mPayKey, true, true, new InitListener() {
            @Override
            public void success() {
                debug("KyzhLib.init.success->初始化成功");
                // The account-switch listener is registered only after init succeeds. On a switch
                // it clears the current user and tells the game to log out with null.
                KyzhLib.setChangeAmountListener(new LogoutListener() {
                    @Override
                    public void success() {

                        if (isLogin()) {
                            //登录状态改为未登录状态
                            setCurrentUser(null);
                        }
                        if (null != getOnSdkLogoutListener()) {
                            getOnSdkLogoutListener().onLogout(null);
                            debug("KyzhLib->账号切换成功->通知游戏登出");
                        } else {
                            debug("KyzhLib->账号切换成功->getOnSdkLogoutListener() is null");
                        }
                    }

                    @Override
                    public void error(String s) {
                        debug("KyzhLib->账号切换错误->s:" + s);
                    }
                });

                // The state becomes INIT_SUCCESS after the switch listener is registered and
                // before the waiting login is resumed.
                mSDKInitState = SDKInitState.INIT_SUCCESS;
                if (mOnInitEventChainListener != null) {
                    mOnInitEventChainListener.onExecute(true, "渠道SDK初始化成功");
                }
            }

            @Override
            public void error() {
                debug("KyzhLib.init.error->初始化错误");
                // INIT_FAIL lets the next login call run KyzhLib.init again.
                mSDKInitState = SDKInitState.INIT_FAIL;
                if (mOnInitEventChainListener != null) {
                    mOnInitEventChainListener.onExecute(false, "渠道SDK初始化错误");
                }
            }
        });
    }

    public enum SDKInitState {
        UN_INIT,
        INIT_ING,
        INIT_SUCCESS,
        INIT_FAIL,
    }

    /**
     * Shared by every login attempt; a successful channel login still needs server verification in
     * tokenCheck.
     */
    private AccountListener mAccountListener = new AccountListener() {
        @Override
        public void success(final String token, final String uid) {
            debug("KyzhLib.startLogin.success->uid:" + uid);
            tokenCheck(uid, token);
        }

        @Override
        public void error(String error) {
            debug("KyzhLib.startLogin.error->error:" + error);
            notifyLoginFailed(error);
        }
    };

    /**
     * The order id from a successful payment is only logged, because notifyPaySuccess takes no
     * arguments.
     */
    private PayListener mPayListener = new PayListener() {
        @Override
        public void success(String s) {
            debug("KyzhLib.startPay.success->orderId:" + s);
            notifyPaySuccess();
        }

        @Override
        public void error(String error) {
            debug("KyzhLib.startPay.error->error:" + error);
            notifyPayFailed(error);
        }
    };

    private void reportRoleInfo(Activity activity, RoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        int type = roleInfo.getType();
        // The type codes only choose a log line; every non-null role, including other types such
        // as 4, is still pushed.
        if (type == 1) {
            debug("创建角色");
        } else if (type == 2) {
            debug("进入游戏");
        } else if (type == 3) {
            debug("角色升级");
        } else if (type == 5) {
            debug("退出游戏");
        }


        // Null fields become "" before being pushed to the channel.
        String roleId = roleInfo.getRoleId() != null ? roleInfo.getRoleId() : "";
        String roleName = roleInfo.getRoleName() != null ? roleInfo.getRoleName() : "";
        String roleLevel = roleInfo.getRoleLevel() != null ? roleInfo.getRoleLevel() : "";
        String serverId = roleInfo.getServerId() != null ? roleInfo.getServerId() : "";
        String serverName = roleInfo.getServerName() != null ? roleInfo.getServerName() : "";
        String rolePower = roleInfo.getRolePower() != null ? roleInfo.getRolePower() : "";

        KyzhLib.pushRoleInfo(roleName, roleId, roleLevel, rolePower, serverId, serverName, new GuestLoginListener() {
            @Override
            public void success() {
                debug("KyzhLib.pushRoleInfo.success");
            }

            @Override
            public void error(String s) {
                debug("KyzhLib.pushRoleInfo.error->s:" + s);
            }
        });
    }
}
