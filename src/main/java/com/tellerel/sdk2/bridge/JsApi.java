package com.tellerel.sdk2.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.NetCon;
import com.tellerel.sdk2.http.request.EventTrackRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.manager.JumperManager;
import com.tellerel.sdk2.utils.ConstantUtils;
import com.tellerel.sdk2.utils.JsRespondUtils;
import com.tellerel.sdk2.utils.walle.payload_reader.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import wendu.dsbridge.DWebView;

public class JsApi {
    private static final String TAG = "JsApi";
    private static final String NAMESPACE = "wehayoo_sdk";
    private boolean isAttach;
    private Disposable downloadFileDisposable;
    private DWebView wv;

    public JsApi() {

    }

    /**
     * wv is kept so that detach and the download callbacks can reach it. detach must therefore
     * only follow attach.
     */
    public void attach(DWebView wv) {
        isAttach = true;
        wv.addJavascriptObject(this, NAMESPACE);
        this.wv = wv;
    }

    /**
     * Disposing stops an in-flight download, so no further progress calls reach the page after it
     * is detached.
     */
    public void detach() {
        isAttach = false;
        wv.removeJavascriptObject(NAMESPACE);
        if (downloadFileDisposable != null) {
            downloadFileDisposable.dispose();
        }
    }

    private void ensureAttach() {
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    public Object getDevice(Object params) {
        return JsRespondUtils.getDevices();
    }

    /**
     * Values are read at call time. With org.json, putting a null TOKEN removes the key, so the
     * token key is absent before login.
     */
    @JavascriptInterface
    public JSONObject getUser(Object params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", "");
            jsonObject.put("id", KyzhSpDatas.UID);
            jsonObject.put("token", KyzhSpDatas.TOKEN);
            jsonObject.put("username", KyzhSpDatas.USERNAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns 1 or 0 only for appType 1, depending on whether ConstantUtils.appPackageName is
     * installed. Any other type returns 2. Missing or unparseable input leaves type at -1, which
     * also returns 2.
     */
    @JavascriptInterface
    public int isAppInstall(Object arg){
        ensureAttach();
        int type=-1;
        try {
            JSONObject jsonObject = transJson(arg);
            type = jsonObject.getInt("appType");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (type==1){
            boolean isApkInstalled = CommonUtil.isApkInstalled(KyzhSdk.Kyzhcontext, ConstantUtils.appPackageName);
            return isApkInstalled?1:0;
        }

        return 2;

    }

    @JavascriptInterface
    public void jumperToApp(Object arg){
        JSONObject jsonObject = transJson(arg);
        // jumperType defaults to 1 when the page leaves it out.
        int jumperType = jsonObject.optInt( "jumperType",1);
        JumperManager.getInstance().jumper(true,jumperType,jsonObject);
    }

    /**
     * json上报事件
     *
     * @param jsonString {"event_id": "x","event_type": "custom","event_content": "y","ext": {}
     */
    @JavascriptInterface
    public void jsonReport(Object jsonString) {
        Gson gson =new Gson();
        try {
            JsonObject jsonObject =gson.fromJson(jsonString.toString(),JsonObject.class);
            String eventId=jsonObject.get("event_id").getAsString();
            JsonObject ext=jsonObject.getAsJsonObject("ext");
            // 创建一个新的 Map 对象
            Map<String, Object> extMap = new HashMap<>();
                // 遍历 JsonObject 的键值对
                for (Map.Entry<String, JsonElement> entry : ext.entrySet()) {
                    // 将键值对添加到 Map 中
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getValue().getAsJsonPrimitive().isNumber()) {
                            extMap.put(entry.getKey(), entry.getValue().getAsNumber());
                        } else if (entry.getValue().getAsJsonPrimitive().isBoolean()) {
                            extMap.put(entry.getKey(), entry.getValue().getAsBoolean());
                        } else {
                            extMap.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else if (entry.getValue().isJsonObject()) {
                        extMap.put(entry.getKey(), gson.fromJson(entry.getValue(),Map.class));
                    } else if (entry.getValue().isJsonArray()) {
                        extMap.put(entry.getKey(), gson.fromJson(entry.getValue(),Object[].class) );
                    }
                }
            // The event is always tagged with the source "h5".
            EventTrackRequest.dataReportEvent(eventId, "h5", extMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载文件
    @JavascriptInterface
    public void downloadFile(Object jsonObj) {
        ensureAttach();
        JSONObject json = transJson(jsonObj);
        if (json == null) return;
        try {
            String downloadUrl = json.getString("url");
            String callback = json.getString("callback");
            Log.d(TAG, "downloadFile: url:" + downloadUrl);

            if (downloadFileDisposable != null) {
                downloadFileDisposable.dispose();
            }
            downloadFileDisposable = NetCon.HttpDownload().download(downloadUrl).map(responseBody -> {
                //保存在内部存储
                File dir = KyzhLib.context.getCacheDir();
                // The file name is fixed, so each download replaces the previous file in the cache
                // directory.
                String fileName = "sdk_download.apk";
                Log.d(TAG, "downloadFile: fileName:" + fileName);
                File file = new File(dir, fileName);
                if (file.exists()) {
                    file.delete();
                }
                file.getParentFile().mkdirs();
                // 将文件数据写到本地文件中
                long length = responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();
                FileOutputStream outputStream = null;
                byte[] buffer = new byte[1024];
                try {
                    outputStream = new FileOutputStream(file);
                    int bytesRead;
                    int totalBytesRead = 0;
                    double downloadProgress = 0;
                    wv.callHandler(callback, new Object[]{getDownloadStateJsonObj(0, 0.0)});
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                        totalBytesRead += bytesRead;
                        //长度未知（-1）或为0时不报进度
                        if (length <= 0) continue;
                        // Progress is rounded half-up to two decimals and only sent when it
                        // changes, so the page gets at most about 100 progress calls. For example,
                        // 512 of 2048 bytes gives 0.25.
                        double progress = new BigDecimal(totalBytesRead).divide(new BigDecimal(length), 2, RoundingMode.HALF_UP).doubleValue();
                        if (progress != downloadProgress) {
                            downloadProgress = progress;
                            Log.d(TAG, "downloadFile: progress:" + progress);
                            wv.callHandler(callback, new Object[]{getDownloadStateJsonObj(1, progress)});
                        }
                    }
                    // Sent with 1.0 even when the length was unknown and no progress was reported.
                    wv.callHandler(callback, new Object[]{getDownloadStateJsonObj(2, 1.0)});//下载完成
                    return file;
                } finally {
                    responseBody.close();
                    inputStream.close();
                    if (outputStream != null) outputStream.close();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        Log.d(TAG, "downloadFile: download success:" + file);
                        // Runs on the main thread, and only after the file is fully written.
                        CommonUtil.installApk(file);
                    }, error -> {
                        Log.d(TAG, "downloadFile: download error:" + error);
                        error.printStackTrace();
                        wv.callHandler(callback, new Object[]{getDownloadStateJsonObj(3, null)});//下载失败
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null argument or for text that is not a JSON object, so callers must
     * check the result.
     */
    private JSONObject transJson(Object arg) {
        if (arg == null) {
            return null;
        }
        String json = arg.toString();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Takes the text after filename= and drops optional surrounding quotes. For example,
     * attachment; filename="a.apk" gives a.apk. Returns null when there is no filename.
     */
    private static String getFileNameFromResponse(Response<ResponseBody> response) {
        String disposition = response.headers().get("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            Pattern pattern = Pattern.compile("filename=\"?(.+?)\"?$");
            Matcher matcher = pattern.matcher(disposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * A null progress removes the key under org.json, so the failure state carries only status.
     */
    private JSONObject getDownloadStateJsonObj(int status, Double progress) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("progress", progress);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }
}
