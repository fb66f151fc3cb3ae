/*
 * Application subclass whose onCreate only defers to JzApplication.
 */
package com.quicksdk.apiadapter.banmayouxi;

import com.elbeto.sdk.union.api.JzApplication;

public class ChannelApplication extends JzApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
