package com.tellerel.sdk2.http.request;

import com.google.gson.Gson;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.utils.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 埋点事件上报
 */
public class EventTrackRequest {

    /**
     * 登录页面展示
     *
     * @param page 页面名称
     */
    public static void reportLoginShowEvent(String page) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("page", page);
        dataReportEvent("login_page_show", "sdk", ext);
    }

    /**
     * 登录页面按钮点击
     *
     * @param page   页面名称
     * @param button 按钮名称
     */
    public static void reportLoginPageClickEvent(String page, String button) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("page", page);
        ext.put("button", button);
        dataReportEvent("login_page_click", "sdk", ext);
    }

    /**
     * 实名认证页面展示
     */
    public static void reportVerifyShowEvent() {
        dataReportEvent("verify_page_show", "sdk", new HashMap<>());
    }

    /**
     * 实名认证页面提交
     */
    public static void reportVerifyPageClickEvent() {
        dataReportEvent("verify_page_click", "sdk", new HashMap<>());
    }

    /**
     * 上报事件
     *
     * @param eventId   事件id
     * @param eventType 事件类型（sdk、h5）
     * @param ext       扩展数据
     */
    public static void dataReportEvent(String eventId, String eventType, Map<String, Object> ext) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("event_type", eventType);
        params.put("ext", new Gson().toJson(ext));
        params.put("t", RequestUtils.getTime());
        params.put("appid", KyzhSpDatas.APP_ID == null ? "" : KyzhSpDatas.APP_ID);
        params.put("uid", KyzhSpDatas.UID == null ? "" : KyzhSpDatas.UID);
        params.put("token", KyzhSpDatas.TOKEN == null ? "" : KyzhSpDatas.TOKEN);
        NetCon.HttpQuery().eventReport(params).enqueue(new Callback<Code<Object>>() {
            @Override
            public void onResponse(Call<Code<Object>> call, Response<Code<Object>> response) {
            }

            @Override
            public void onFailure(Call<Code<Object>> call, Throwable t) {
            }
        });
    }
}
