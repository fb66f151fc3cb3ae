// Stand-in for the OAID library com.github.gzu-liyujiang:Android_CN_OAID (served only by JitPack,
// not reachable here): reads the device's ANDROID_ID from the system settings.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
