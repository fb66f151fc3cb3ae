/*
 * Fragment that shows the web page named by the "EXTRA_WEB_URL" argument in an embedded WebView.
 * onViewCreated reads the argument, then initViews configures the WebView and starts loading.
 * Loading state goes through handler messages: loadUrl sends 1 to show the progress bar, and
 * onPageFinished sends 0 to reveal the page or 2 to hide the bar, depending on loadFailed, which
 * onReceivedError sets. Page scripts reach JsBridge as "JZSY" to open an external browser or show
 * a toast. onDestroy sets destroyed and releases the WebView, and the handler then drops any
 * messages still queued.
 */
package com.elbeto.sdk.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elbeto.sdk.core.base.fragment.BaseFragment;
import com.elbeto.sdk.core.state.SdkRuntime;
import com.elbeto.sdk.device.util.Logger;
import com.elbeto.sdk.device.util.NetworkUtils;
import com.elbeto.sdk.core.util.R;
import com.elbeto.sdk.device.util.SdkUtils;

/**
 * Description：内嵌WebView显示网页
 */
public class WebFragment extends BaseFragment {
    private static final String TAG = "WebFragment";
    private String url;
    ProgressBar progressBar;
    WebView webView;
    /**
     * Reset by loadUrl, set by onReceivedError and read in onPageFinished to choose between
     * message 0 and message 2.
     */
    private boolean loadFailed;
    /**
     * Checked by the handler because webView is null after onDestroy while messages may still be
     * queued.
     */
    private boolean destroyed;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            if (msg.what == 4) {
                if (msg.arg1 == 0) { //结束加载
                    progressBar.setVisibility(View.GONE);
                    hideLoading();
                } else { //开始加载
                    showLoading();
                }
            } else if (msg.what == 0) { //加载成功
                showWebView();
            } else if (msg.what == 1) { //显示Progress
                showProgress();
            } else if (msg.what == 2) { //隐藏Progress
                hideProgress();
            } else if (msg.what == 3) { //LOAD URL
                webView.loadUrl((String) msg.obj);
            }
        }
    };

    /**
     * 获取Web页面标题，取当前历史记录项的标题，失败则返回默认值
     */
    private String getPageTitle() {
        String pageTitle = "详情";
        if (null != webView) {
            // getCurrentItem is null before anything is in the history, and the title then stays
            // "详情".
            WebHistoryItem historyItem = webView.copyBackForwardList().getCurrentItem();
            if (historyItem != null && !TextUtils.isEmpty(historyItem.getTitle())) {
                pageTitle = historyItem.getTitle();
            }
        }

        return pageTitle;
    }

    /**
     * 读取参数
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // url stays null when no arguments are given; loadUrl then does nothing.
            url = bundle.getString("EXTRA_WEB_URL");
            Logger.log(String.format("[%s]url:%s", TAG, url));
        }
    }

    private void setupWebView() {
        // Page script calls JZSY.openBrowser(url) or JZSY.showToast(msg).
        webView.addJavascriptInterface(new JsBridge(), "JZSY");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new WebClient());
        webView.setHorizontalScrollBarEnabled(false);
        // Remote content debugging is turned on only on API 19+ and only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            webView.setVerticalScrollBarEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings ws = webView.getSettings();

        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // Example: for version code 12 on channel "abc", the user agent gains "|ElbeTo/1/12/abc".
        ws.setUserAgentString(ws.getUserAgentString() + "|ElbeTo/1/"
                + SdkUtils.getVersionCode(SdkRuntime.appContext()) + "/" + SdkUtils.getChannel());

        //设置缓存路径
        ws.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        try {
            ws.setAppCacheEnabled(true);
            ws.setAppCachePath(getActivity().getDir("cache", 0).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ws.setDatabaseEnabled(true);
            ws.setDatabasePath(getActivity().getDir("database", 0).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Below API 19, images stay off until showWebView enables them once the page has finished.
        ws.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        ws.setDomStorageEnabled(true);
        // When offline, cached content is used before the network is tried.
        if (NetworkUtils.isNetworkAvailable(SdkRuntime.appContext())) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }


        Logger.log(String.format("[%s]mode:%s", TAG, webView.getSettings().getCacheMode()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    /**
     * 获取WebView
     */
    public WebView getWebView() {
        return webView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before teardown so that handler messages still queued return early.
        destroyed = true;
        if (null != webView) {
            // Child views are removed and loading stops before destroy, and the field is then
            // nulled so that loadUrl and getPageTitle skip it.
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.log(String.format("[%s]onProgressChanged->newProgress:%s", TAG, newProgress));
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                             WebStorage.QuotaUpdater quotaUpdater) {
            // Example: if a page needs 5 MB, a quota of 10 MB is requested.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }


        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

            Logger.log(String.format("[%s]onReceivedTitle->title:%s", TAG, title));
            // The title comes from the current history item rather than the title parameter, with
            // "详情" as the fallback.
            updateTitle();

        }
    }

    class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log(String.format("[%s]onPageFinished->url:%s", TAG, view.getUrl()));
            // A load with no error and a non-empty URL reveals the page; otherwise only the
            // progress bar is hidden.
            if (!loadFailed && !TextUtils.isEmpty(url)) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.log(String.format("[%s]onReceivedError", TAG));
            loadFailed = true;
        }

        /**
         * 重写url加载行为，http/https链接由当前WebView自己加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            boolean handled = false;
            Logger.log(String.format("[%s]shouldOverrideUrlLoading->url:%s", TAG, url));
            // The "http" prefix check also matches https. Returning true means this fragment loads
            // the URL itself, which resets loadFailed and shows progress; other schemes return
            // false and use the WebView's default handling.
            if (!TextUtils.isEmpty(url) && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                loadUrl(url);
                handled = true;
            }
            return handled;
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void openBrowser(String url) {
            Logger.log(String.format("[%s]openBrowser.invokeByJs->param:%s", TAG, url));
            openExternal(url);
        }

        @JavascriptInterface
        public void showToast(String msg) {
            Logger.log(String.format("[%s]showToast.invokeByJs->param:%s", TAG, msg));
            // A bare showToast call here would resolve to JsBridge.showToast itself, so the
            // fragment's toast is reached through showToast2.
            showToast2(msg);
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        readArguments();

        initViews(root);
    }


    protected void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the progress indicator.
     */
    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }


    private void showWebView() {
        progressBar.setVisibility(View.GONE);
        if (null != webView) {
            if (webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    private void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            loadFailed = false;
            handler.sendEmptyMessage(1);
            webView.loadUrl(url);
        }
    }

    /**
     * 用外部程序打开url
     */
    protected void openExternal(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows a toast and no Activity is started.
            showToast("参数错误，请检查。");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector and adding BROWSABLE leave the choice to a
                // browser-capable app. NEW_TASK is needed because the start uses the application
                // context, and a failure such as a missing handler is caught.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SdkRuntime.appContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示Toast
     */
    protected void showToast2(String msg) {
        showToast(msg);
    }

    private void updateTitle() {
        setTitle(getPageTitle());
    }

    private void initViews(View root) {
        // Placeholder title until onReceivedTitle replaces it.
        setTitle("加载中");
        progressBar = root.findViewById(R.id.progress_bar);
        webView = root.findViewById(R.id.web_view);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The clients and settings must be in place before the first load so that its callbacks
        // and cache mode apply.
        setupWebView();
        loadUrl(url);
    }


}
