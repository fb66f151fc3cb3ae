package com.elbeto.sdk.web;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.elbeto.sdk.union.api.JzApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WebFragment 在游戏的 Activity 里打开 EXTRA_WEB_URL，页面经 JZSY 桥调用 showToast。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JzApplication.class)
public class WebFragmentTest {

    @Test
    public void loadsItsUrlAndShowsToastFromJs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_WEB_URL", "http://127.0.0.1:1/sdkh5/news.html");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("http://127.0.0.1:1/sdkh5/news.html", shadowOf(fragment.getWebView()).getLastLoadedUrl());
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) shadowOf(fragment.getWebView()).getJavascriptInterface("JZSY");
        bridge.showToast("来自网页");
        ShadowLooper.idleMainLooper();
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());
    }
}
