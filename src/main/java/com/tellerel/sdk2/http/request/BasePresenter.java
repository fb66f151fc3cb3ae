package com.tellerel.sdk2.http.request;

import android.text.TextUtils;

import com.tellerel.sdk2.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * GET 请求参数处理
 */
public class BasePresenter {
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * 按键名排序后拼接 key=value，加上签名密钥取两次 md5 作为 sign 一并返回
     */
    public static Map<String, Object> setGetParams(HashMap<String, Object> params) {
        String[] keys = new String[params.size()];
        params.keySet().toArray(keys);
        KyzhBaseUrl.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                if (builder.length() > 0) builder.append("&");
                builder.append(key).append("=").append(value);
            }
        }
        builder.append(SIGN_SECRET);
        Map<String, Object> result = new HashMap<>();
        for (String key : keys) {
            if (params.get(key) != null) {
                result.put(key, params.get(key));
            }
        }
        result.put("sign", RequestUtils.md5(RequestUtils.md5(builder.toString())));
        return result;
    }
}
