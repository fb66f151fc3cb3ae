/*
 * Builds the device and app description handed to the JavaScript bridge as a JSONObject. It
 * combines fixed values, Build fields and the cached identifiers from DevicesUtils and
 * PhoneInfoUtils. Identifiers that were never created appear as empty strings.
 */
package com.tellerel.sdk2.utils;

import android.os.Build;
import android.text.TextUtils;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.init.KyzhSdk;

import org.json.JSONObject;

/**
 * js桥接调用的方法
 */
public class JsRespondUtils {


    /**
     * 获取设备信息
     *
     * @return
     */
    public static JSONObject getDevices() {
        JSONObject jsonObj = new JSONObject();
        // ctime is the moment of this call, in milliseconds since the epoch.
        long timeStamp = System.currentTimeMillis();
        try {
            jsonObj.put("os", 1);
            jsonObj.put("osA", "android");
            jsonObj.put("clientType", 1);
            jsonObj.put("ctime", timeStamp);

            //设备信息
            jsonObj.put("android_id", DevicesUtils.getInstance().getAndroidId()); //设备Id
            // The version fields are constants rather than values read from the package, and mac
            // is always sent empty.
            jsonObj.put("versionName", "1.0"); //软件版本号
            jsonObj.put("app_version", 1); //软件版本号
            jsonObj.put("versionCode", 1); //软件版本Code

            jsonObj.put("mac", "");

            jsonObj.put("manufacturer", Build.MANUFACTURER); //获取设备制造商，例如 "Samsung"
            // Read once and used for both ua keys. Off the main thread it is the string "android",
            // not a real user agent.
            String userAgent = PhoneInfoUtils.getInstance().getUa();
            jsonObj.put("model", Build.MODEL); //获取设备型号，例如 "Galaxy S6"
            jsonObj.put("os_version", Build.VERSION.RELEASE); //系统版本，例如 "4.1.2"
            jsonObj.put("app_name", KyzhSdk.Kyzhcontext.getPackageName());

            jsonObj.put("networkType", NetworkUtil.getInstance().getNetworkState());
            jsonObj.put("oaid", DevicesUtils.getInstance().getCacheOaid());
            // The same caller-supplied id is sent under both guestId and xl_device_id.
            String cacheXlDeviceId = DevicesUtils.getInstance().getCacheXlDeviceId();
            jsonObj.put("guestId", cacheXlDeviceId);
            jsonObj.put("xl_device_id", cacheXlDeviceId);

            //设备信息
            jsonObj.put("device_model", PhoneInfoUtils.getInstance().getMODE()); //设备型号
            jsonObj.put("device_brand", PhoneInfoUtils.getInstance().getBrand()); //设备品牌

            jsonObj.put("imei", NetCon.getUPID(KyzhSdk.Kyzhcontext));

            //account_id
            if (!TextUtils.isEmpty(KyzhSpDatas.USERNAME)) {
                // Left out, not sent empty, when no user name is stored.
                jsonObj.put("account_id", KyzhSpDatas.USERNAME);
            }
            jsonObj.put("isEmulator", NetworkUtil.getInstance().isEmulator() ? 1 : 0);

            if (userAgent != null) {
                jsonObj.put("ua", userAgent);
            }

            // Unlike "ua", this key is put unconditionally. org.json removes a key whose value is
            // null, so a null userAgent leaves both keys absent.
            jsonObj.put("ext[ua]", userAgent);


        } catch (Exception e) {
            // Any failure, whether from JSON or from the helpers, stops filling early, and the
            // partly filled object is still returned.
            e.printStackTrace();
        }

        return jsonObj;
    }
}
