package com.tellerel.sdk2.ui.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tellerel.sdk2.bridge.JsApi;
import com.tellerel.sdk2.utils.CPResourceUtil;

import wendu.dsbridge.DWebView;

/**
 * 内嵌网页（协议、H5活动页），网页可通过 JsApi 调用SDK
 */
public class BrowserActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private DWebView webView;
    private JsApi jsApi;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_browser"));
        TextView tvTitle = findViewById(CPResourceUtil.getId("tvTitle"));
        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(CPResourceUtil.getId("ivClose")).setOnClickListener(v -> finish());

        webView = findViewById(CPResourceUtil.getId("webView"));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        jsApi = new JsApi();
        jsApi.attach(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        jsApi.detach();
        webView.destroy();
        super.onDestroy();
    }
}
