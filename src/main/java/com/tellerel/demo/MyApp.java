/*
 * Initialises KyzhSdk once per process, before any activity is created.
 */
package com.tellerel.demo;

import android.app.Application;

import com.tellerel.sdk2.init.KyzhSdk;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        KyzhSdk.init(this);
    }
}
