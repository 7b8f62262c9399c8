/*
 * Initializes the ad SDK once per process, when the application object is created.
 */
package com.fenvabex.myuusdk;

import android.app.Application;

public class MyAppLication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UUAdSdkManager.getInstance().initUUSdk(this);
    }
}
