/*
 * Application entry that only initializes the UI SDK, passing no config.
 */
package com.huawei.cloudlink;

import android.app.Application;

import unnamed.UiSdkInitializer;

public class ProguardApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UiSdkInitializer.init(this, null);
    }
}
