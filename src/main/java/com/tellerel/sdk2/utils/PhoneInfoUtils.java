/*
 * Supplies device details, each read once from android.os.Build or a WebView and then served from
 * a field on the shared instance. Every getter rechecks emptiness on each call, so a Build value
 * that is itself empty is read again every time. getUa must first run on the main thread to obtain
 * a real user agent.
 */
package com.tellerel.sdk2.utils;

import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import com.tellerel.sdk2.init.KyzhSdk;

public class PhoneInfoUtils {

    private static PhoneInfoUtils phoneInfoUtils = null;

    private PhoneInfoUtils() {

    }

    /**
     * The inner null test stops threads that raced past the outer one from creating separate
     * instances.
     */
    public static PhoneInfoUtils getInstance() {
        if (phoneInfoUtils == null) {
            synchronized (PhoneInfoUtils.class) {
                if (phoneInfoUtils == null) {
                    phoneInfoUtils = new PhoneInfoUtils();
                }
            }
        }
        return phoneInfoUtils;
    }

    private String buildModel = "";

    //获取手机型号
    public String getMODE() {
        if (StringUtils.stringIsEmpty(buildModel)) {
            buildModel = Build.MODEL; //获取手机型号，例如 "Galaxy S6"
        }

        return buildModel;
    }

    private String buildBrand = "";

    //获取手机品牌
    public String getBrand() {
        if (StringUtils.stringIsEmpty(buildBrand)) {
            buildBrand = Build.BRAND; //获取手机品牌，例如 "Samsung"
        }
        return buildBrand;
    }

    private String buildBoard = "";

    public String getBoard() {
        if (StringUtils.stringIsEmpty(buildBoard)) {
            buildBoard = Build.BOARD; //获取硬件名称
        }
        return buildBoard;
    }

    private String buildFingerpring = "";

    public String getFingerpring() {
        if (StringUtils.stringIsEmpty(buildFingerpring)) {
            buildFingerpring = Build.FINGERPRINT; //返回当前内部版本信息的字符串
        }
        return buildFingerpring;
    }

    private String buildSerial = "";

    public String getSerial() {
        if (StringUtils.stringIsEmpty(buildSerial)) {
            buildSerial = Build.SERIAL; //获取产品硬件序列号，无则返回 unknown
        }

        return buildSerial;
    }

    private String buildManufacturer = "";

    public String getManufacturer() {
        if (StringUtils.stringIsEmpty(buildManufacturer)) {
            buildManufacturer = Build.MANUFACTURER; //获取设备制造商，例如 "Samsung"
        }
        return buildManufacturer;
    }


    private String buildProduct = "";

    public String getProduct() {
        if (StringUtils.stringIsEmpty(buildProduct)) {
            buildProduct = Build.PRODUCT; //手机产品名
        }

        return buildProduct;
    }

    private String buildDevice = "";

    public String getDevice() {
        if (StringUtils.stringIsEmpty(buildDevice)) {
            buildDevice = Build.DEVICE; //设备名
        }

        return buildDevice;
    }

    private String ua = "";

    /**
     * 获取 userAgent，非主线程或获取失败时为 android
     *
     * @return
     */
    public String getUa() {
        // The emptiness test runs both outside and inside the lock, so only one thread creates the
        // WebView. The trim makes a blank string count as missing too.
        if (ua == null || ua.trim().isEmpty()) {
            synchronized (this) {
                if (ua == null || ua.trim().isEmpty()) {
                    try {
                        //如果不是主线程 返回android（不缓存，主线程再取真实的）
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // Returned without caching, and returning releases the lock, so a
                            // later main-thread call still fetches and caches the real value.
                            return "android";
                        } else {
                            // A WebView must be created on the main thread, which is why the
                            // thread test comes first. The result is cached so the WebView is
                            // built only once.
                            ua = new WebView(KyzhSdk.Kyzhcontext).getSettings().getUserAgentString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After a failure the fallback is cached, so later calls keep returning
                        // "android" and never retry.
                        ua = "android";
                    }
                }
            }
        }
        return ua;
    }

}
