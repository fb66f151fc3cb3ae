/*
 * Keeps three device identifiers: the Android ID, the OAID and a device id supplied by callers.
 * Each is cached in a memory field and persisted through SPUtils under its own key. The getters
 * only read memory, then storage, and give an empty string when neither holds a value. Values come
 * from setAndroidId, createOaid and setXlDeviceId. KyzhSdk.Kyzhcontext must be set before the
 * first getInstance call, since the constructor builds SPUtils from it.
 */
package com.tellerel.sdk2.utils;

import android.provider.Settings;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.tellerel.sdk2.init.KyzhSdk;

public class DevicesUtils {

    private DevicesUtils() {
        spUtils = new SPUtils(KyzhSdk.Kyzhcontext);
    }

    private static DevicesUtils devicesUtils;

    /**
     * The second null test inside the lock stops two threads that both saw null from building two
     * instances with separate caches.
     */
    public static DevicesUtils getInstance() {
        if (devicesUtils == null) {
            synchronized (DevicesUtils.class) {
                if (devicesUtils == null) {
                    devicesUtils = new DevicesUtils();
                }
            }
        }
        return devicesUtils;
    }


    public static final String KEY_CACHE_ANDROID_ID = "key_cache_android_id";
    private String cacheAndroidId = "";

    /**
     * IMEI获取  注意这个不安全了
     */
    private String imei = "";

    /**
     * android_id
     *
     * @return
     */
    public String getAndroidId() {
        if (!StringUtils.stringIsEmpty(cacheAndroidId)) {
            return cacheAndroidId;
        }

        // An empty stored value is cached as empty, so each later call reads storage again until
        // setAndroidId has saved something.
        cacheAndroidId = spUtils.getString(KEY_CACHE_ANDROID_ID, "");

        return cacheAndroidId;
    }

    /**
     * 创建 android_id
     */
    public void setAndroidId() {
        // Storage wins over the system value, so an ID once saved is reused. Only when storage is
        // empty does this query Settings.Secure, falling back to DeviceIdentifier.getAndroidID,
        // and the result is then saved.
        cacheAndroidId = spUtils.getString(KEY_CACHE_ANDROID_ID, "");
        if (StringUtils.stringIsEmpty(cacheAndroidId)) {
            cacheAndroidId = Settings.Secure.getString(KyzhSdk.Kyzhcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtils.stringIsEmpty(cacheAndroidId)) {
                cacheAndroidId = DeviceIdentifier.getAndroidID(KyzhSdk.Kyzhcontext);
            }
            spUtils.putString(KEY_CACHE_ANDROID_ID, cacheAndroidId);
        }
    }


    public static final String KEY_CACHE_OAID_ID = "key_cache_oaid_id";
    private String cacheOaid = "";

    public String getCacheOaid() {
        if (!StringUtils.stringIsEmpty(cacheOaid)) {
            return cacheOaid;
        }

        cacheOaid = spUtils.getString(KEY_CACHE_OAID_ID, "");

        return cacheOaid;
    }


    /**
     * The call is asynchronous: the value arrives later in onOAIDGetComplete. Until then
     * getCacheOaid returns an empty string, and it keeps doing so on devices where supportedOAID
     * is false.
     */
    public void createOaid() {
        if (DeviceID.supportedOAID(KyzhSdk.Kyzhcontext)) {
            DeviceID.getOAID(KyzhSdk.Kyzhcontext, new IGetter() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    cacheOaid = oaid;
                    spUtils.putString(KEY_CACHE_OAID_ID, cacheOaid);
                }

                @Override
                public void onOAIDGetError(Exception e) {
                    // A failure is only logged and nothing is stored, so the OAID stays empty and
                    // a later createOaid call can try again.
                    LogUtil.e("获取oaid", "获取失败 = " + e.toString());
                }
            });
        }
    }

    /**
     * device_id
     */
    public static final String KEY_CACHE_DEVICE_ID = "key_cache_device_id";
    private String cacheXlDeviceId = "";
    /**
     * Assigned in the constructor. Field initializers run before the constructor body whatever
     * their position, so this null does not overwrite it.
     */
    private SPUtils spUtils = null;

    public void setXlDeviceId(String deviceId) {
        // Written to storage before memory. An empty deviceId is stored as given, and
        // getCacheXlDeviceId then reads storage again on each call.
        spUtils.putString(KEY_CACHE_DEVICE_ID, deviceId);
        this.cacheXlDeviceId = deviceId;
    }

    public String getCacheXlDeviceId() {
        if (!StringUtils.stringIsEmpty(cacheXlDeviceId)) {
            return cacheXlDeviceId;
        }

        cacheXlDeviceId = spUtils.getString(KEY_CACHE_DEVICE_ID, "");

        return cacheXlDeviceId;
    }


}
