package com.elbeto.sdk.core.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.device.util.SdkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 核心管理：联运服务器请求（签名）和游戏内Activity栈
 */
public class CoreManager {
    //联运服务器地址
    public static String SERVER_URL = "https://union.elbeto.example/";

    private static final CoreManager INSTANCE = new CoreManager();

    private boolean ready;
    private final List<Activity> activities = new ArrayList<>();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 签名：参数按key排序，非空值拼成k=v&k=v，末尾加appkey，取md5
     */
    public static String sign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && !TextUtils.isEmpty(e.getValue())) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(e.getKey()).append("=").append(e.getValue());
            }
        }
        return SdkUtils.md5(sb.append(appKey).toString());
    }

    /**
     * 同步POST到联运服务器（须在子线程调用），自动加上appid、sdk_id、时间和签名
     */
    public JSONObject post(String path, Map<String, String> params) throws Exception {
        Map<String, String> all = new TreeMap<>(params);
        all.put("appid", String.valueOf(SdkRuntime.getAppId()));
        all.put("sdk_id", SdkRuntime.getChannelId());
        all.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        all.put("sign", sign(all, SdkRuntime.getAppKey()));

        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (body.length() > 0) {
                body.append("&");
            }
            body.append(e.getKey()).append("=")
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        Logger.log("CoreManager.post->" + path);
        HttpURLConnection conn = (HttpURLConnection) new URL(SERVER_URL + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = in.read(b)) != -1) {
                buf.write(b, 0, len);
            }
            in.close();
        } finally {
            //出错时也断开连接，释放其输入输出流
            conn.disconnect();
        }
        return new JSONObject(buf.toString("UTF-8"));
    }
}
