/*
 * Connects the framework's init and exit calls to the JzUnionSDK channel SDK and relays each
 * outcome to the QuickSDK init or exit notifier. A single instance is reached through getInstance.
 * init registers the SDK's logout, account-switch and privacy listeners and hands logout and
 * switch events to UserAdapter. It then agrees to privacy and reports success at once. Any
 * exception thrown by an SDK call goes first to ExCollector, then to the matching
 * *Failed(Throwable) method.
 */
package com.quicksdk.apiadapter.banmayouxi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.elbeto.sdk.union.api.JzUnionSDK;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.OnLogoutListener;
import com.elbeto.sdk.union.api.OnPrivacyListener;
import com.elbeto.sdk.union.api.OnTrumpetSwitchListener;
import com.elbeto.sdk.union.api.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
    /**
     * Static so that the static printThrowableInfo can log under the same tag that ActivityAdapter
     * uses.
     */
    static String tag = ActivityAdapter.logTag;
    /**
     * Nothing shown ever assigns this, so isShowExitDialog returns true.
     */
    private boolean showExitDialog = true;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and the
     * JVM's class initialisation makes that creation happen once.
     */
    static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

        private AdapterHolder() {
        }
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Writes the whole stack trace into a string so that one Log.e call carries it, between begin
     * and end marker lines; the *Failed(Throwable) methods in both adapters use it.
     */
    public static void printThrowableInfo(Throwable throwable) {
        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        Log.e(tag, sw.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {
        Log.d(tag, "exit");
        try {
            // A new, empty RoleInfo is passed, and success is reported only when the SDK calls
            // onSdkExit; failure is reported only when this call throws.
            JzUnionSDK.exitSdk(activity, new RoleInfo(), new OnExitListener() {
                @Override
                public void onSdkExit() {
                    SdkAdapter.this.exitSuccessed();
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    /**
     * A null content is turned into "", so the notifier never receives a null message from this
     * overload.
     */
    public void exitFailed(String content) {
        Log.e(tag, "exit failed :" + content);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void exitFailed(Throwable throwable) {
        Log.e(tag, "exit failed");
        printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            // Unlike the String overload, getMessage() is passed as it is and may be null.
            QuickSDK.getInstance().getExitNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.0.9";
    }

    @Override
    public String getSdkSubVersion() {
        return "8";
    }

    @Override
    public void init(final Activity activity) {
        Log.d(tag, "init");
        try {
            // A logout started by the SDK ends in UserAdapter.logoutSuccessed, which clears the
            // cached user and notifies the logout listener.
            JzUnionSDK.setOnSdkLogoutListener(new OnLogoutListener() {
                @Override
                public void onLogout(Bundle data) {
                    UserAdapter.getInstance().logoutSuccessed();
                }
            });
            // The new account's id and token are read from the bundle keys, and an empty user name
            // is passed; switchAccountSuccessed then validates them through Connect.
            JzUnionSDK.setOnTrumpetSwitchListener(new OnTrumpetSwitchListener() {
                @Override
                public void onTrumpetSwitch(Bundle data) {
                    // log only the keys, the bundle carries the token
                    Log.d(tag, "onLoginSuccess: data == " + (data == null ? null : data.keySet()));
                    String userId = data.getString("key_user_id");
                    String token = data.getString("key_token");
                    UserAdapter.getInstance().switchAccountSuccessed(activity, userId, "", token);
                }
            });
            // The user's privacy choice is only logged; nothing else acts on it.
            JzUnionSDK.setOnPrivacyListener(new OnPrivacyListener() {
                @Override
                public void onPrivacyClick(boolean agree) {
                    Log.d(tag, "onPrivacyClick: " + agree);
                }
            });
            // Privacy is agreed here in code, and init success is reported right after without
            // waiting for any SDK callback.
            JzUnionSDK.agreePrivacy();
            this.initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            this.initFailed(e);
        }
    }

    public void initFailed(String content) {
        Log.e(tag, "init failed:" + content);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void initFailed(Throwable throwable) {
        Log.e(tag, "init failed");
        SdkAdapter.printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(tag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }
}
