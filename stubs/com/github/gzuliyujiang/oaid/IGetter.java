// Stand-in for the OAID library com.github.gzu-liyujiang:Android_CN_OAID (served only by JitPack,
// not reachable here): the callback through which DeviceID hands over the device's OAID.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
