// Stand-in for the OAID library com.github.gzu-liyujiang:Android_CN_OAID (served only by JitPack,
// not reachable here). The OAID comes from a phone maker's identifier service (MSA and the like);
// none is present on this host, so OAID is reported as unsupported and a request answers with an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    /** Whether a vendor OAID service is available: never on this host. */
    public static boolean supportedOAID(Context context) {
        return false;
    }

    /** Asks for the OAID; without a vendor service the getter receives an error. */
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
