/*
 * Handles login, logout, account switching and role reporting against the JzUnionSDK channel SDK
 * for the QuickSDK framework. A single instance holds the cached UserInfo and a loggingIn flag,
 * which login and setGameRoleInfo share. Login passes from the SDK's onLoginSuccess bundle into
 * loginSuccessed, which caches a UserInfo and has Connect.login validate it. On success, age and
 * real-name state is copied into the cache and into ExtendAdapter before the QuickSDK login
 * notifier is told. Account switching takes the same Connect path but reports straight to the
 * switch notifier. Logout completion arrives through the listener that SdkAdapter registers.
 */
package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

public class UserAdapter implements IUserAdapter {
    /**
     * Null until loginSuccessed or switchAccountSuccessed runs, and set back to null by
     * logoutSuccessed.
     */
    UserInfo userInfo = null;
    String tag = ActivityAdapter.logTag;
    /**
     * Set by login and cleared by the next setGameRoleInfo; while it is set, the next non-create
     * role report is sent as type 2.
     */
    private boolean loggingIn = false;

    static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {
        }
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        // Returns null before login or after logout. While Connect is still validating, it holds
        // only the uid, the token and an empty name.
        return this.userInfo;
    }

    @Override
    public void login(final Activity activity) {
        Log.d(tag, "login");
        try {
            // Set before the SDK call, so the flag stays true until the next setGameRoleInfo,
            // whatever the login outcome.
            loggingIn = true;
            JzUnionSDK.login(activity, new OnLoginListener() {
                @Override
                public void onLoginFailed(String s) {
                    loginFailed(s);
                }

                @Override
                public void onLoginSuccess(Bundle data) {
                    // log only the keys, the bundle carries the token
                    Log.d(tag, "onLoginSuccess: data == " + (data == null ? null : data.keySet()));
                    // The uid and token come from the key_user_id and key_token entries. The
                    // bundle gives no name, so an empty user name is passed on.
                    String userId = data.getString("key_user_id");
                    String token = data.getString("key_token");
                    loginSuccessed(activity, userId, "", token);
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void loginFailed(String content) {
        // A null content becomes "" before it reaches the notifier.
        Log.e(tag, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void loginFailed(Throwable throwable) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    public void loginSuccessed(Activity activity, String userId, String userName, String token) {
        Log.d(tag, "login successed");
        // The cache is replaced before the server check, so getUserInfo already returns the new
        // partial info while Connect runs.
        this.userInfo = new UserInfo();
        this.userInfo.setUID(userId);
        this.userInfo.setUserName(userName);
        this.userInfo.setToken(token);
        Connect.getInstance().login(activity, this.userInfo, new LoginNotifier() {
            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // The message gets a fixed prefix, and trace + "" turns a null trace into the
                    // text "null".
                    QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:" + message, trace + "");
                }
            }

            @Override
            public void onSuccess(UserInfo user) {
                Log.d(tag, "arg0.getUID()=======" + user.getUID());
                Log.d(tag, "arg0.getUserName()=======" + user.getUserName());
                // Token values are masked: a non-empty token logs "***" and an empty one logs "".
                Log.d(tag, "arg0.getToken()=======" + (TextUtils.isEmpty(user.getToken()) ? "" : "***"));
                Log.d(tag, "arg0.getChannelToken()=======" + (TextUtils.isEmpty(user.getChannelToken()) ? "" : "***"));
                Log.d(tag, "arg0.getRealName()=======" + user.getRealName());
                Log.d(tag, "arg0.getAge()=======" + user.getAge());
                Log.d(tag, "arg0.getExtra()=======" + user.getExtra());
                // Adult only when the real-name field is exactly "1"; for example "0", empty or
                // null all give false.
                boolean isAdult = !TextUtils.isEmpty(user.getRealName()) && user.getRealName().equals("1");
                int age = 0;
                // Parses the age defensively: "18" gives 18, empty or the literal "null" skips
                // parsing and leaves 0, and "abc" throws NumberFormatException and falls back to
                // 0.
                if (!TextUtils.isEmpty(user.getAge()) && !user.getAge().equals("null")) {
                    try {
                        age = Integer.parseInt(user.getAge());
                    } catch (Exception e) {
                        age = 0;
                    }
                }
                // Written to the cached userInfo, not to the server's user object; the parsed
                // value is stored back as text, so "abc" is cached as "0".
                userInfo.setAge(age + "");
                userInfo.setRealName(user.getRealName());
                // ExtendAdapter receives the same adult flag and numeric age that the cache got,
                // before the game is notified.
                ExtendAdapter.getInstance().setAdultChannel(isAdult);
                ExtendAdapter.getInstance().setAgeChannel(age);
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        Log.d(tag, "logout");
        try {
            // Only the request is made here; success comes later through the SDK logout listener
            // that SdkAdapter.init registers.
            JzUnionSDK.logout(activity);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void logoutFailed(Throwable throwable) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        this.userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        Log.d(tag, "setGameRoleInfo");
        // The unmapped GameRoleInfo is handed to CheckGameRoleInfo before it is copied into the
        // SDK's RoleInfo.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(gameRoleInfo.getGameRoleID());
        roleInfo.setRoleName(gameRoleInfo.getGameRoleName());
        roleInfo.setRoleLevel(gameRoleInfo.getGameRoleLevel());
        roleInfo.setServerId(gameRoleInfo.getServerID());
        roleInfo.setServerName(gameRoleInfo.getServerName());
        roleInfo.setRolePower(gameRoleInfo.getGameRolePower());
        // Report type: 1 on role creation, 2 on the first non-create report after login, 3
        // otherwise. For example, login, then entering the game, then a level-up sends 2 and then
        // 3. Role creation also clears loggingIn, so the report that follows it is type 3.
        int type = 3;
        if (isCreateRole) {
            //创建角色
            type = 1;
            loggingIn = false;
        } else if (loggingIn) {
            //登录选择服务器
            loggingIn = false;
            type = 2;
        }
        roleInfo.setType(type);
        JzUnionSDK.reportRoleInfo(roleInfo);
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void switchAccountFailed(String content) {
        Log.e(tag, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * Unlike loginSuccessed, Connect reports straight to the switch notifier. So the cached info
     * gets no age or real name, and ExtendAdapter is not updated.
     */
    public void switchAccountSuccessed(Activity activity, String userId, String userName, String token) {
        Log.d(tag, "switchAccount successed");
        this.userInfo = new UserInfo();
        this.userInfo.setUID(userId);
        this.userInfo.setUserName(userName);
        this.userInfo.setToken(token);
        Connect.getInstance().login(activity, this.userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }
}
