/*
 * Opens another app through a custom-scheme link that carries a type code and Base64-encoded JSON.
 * It does nothing when jumping is not allowed.
 */
package com.tellerel.sdk2.manager;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.utils.ConstantUtils;

import org.json.JSONObject;

public class JumperManager {

    private static JumperManager jumperManager;

    private JumperManager() {
    }

    public static JumperManager getInstance() {
        if (jumperManager == null) {
            synchronized (JumperManager.class) {
                if (jumperManager == null) {
                    jumperManager = new JumperManager();
                }
            }
        }
        return jumperManager;
    }

    public void jumper(boolean canJump, int type, JSONObject data) {
        if (canJump) {
            openApp(type, data);
        }
    }

    private void openApp(int type, JSONObject data) {
        String why_scheme = "why://com" +
                "." +
                "xl/sdk_jump?type=" +
                type + "&" +
                "jumpData=" +
                Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(why_scheme));
        // The intent is limited to one package. NEW_TASK lets it start from a context that is not
        // an Activity. When no context is stored, nothing is launched.
        intent.setPackage(ConstantUtils.appPackageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (KyzhSdk.Kyzhcontext != null) {
            KyzhSdk.Kyzhcontext.startActivity(intent);
        }
    }
}
