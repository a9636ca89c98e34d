/*
 * Tracks whether the app is in the foreground or background from lifecycle ON_START and ON_STOP
 * callbacks. Each callback tells the native login API to switch state only when SdkPreInit reports
 * that the SDK is initialised. It then records the new state and posts it as an AppStateEvent on
 * the default EventBus, so subscribers and callers of getAppState see the same value. One shared
 * instance is reached through a nested holder class.
 */
package com.huawei.hwmconf.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;

import unnamed.AppStateEvent;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;

public class ApplicationObserver implements LifecycleObserver {
    private static final String TAG = "ApplicationObserver";
    /**
     * Null until the first ON_START or ON_STOP callback has run.
     */
    private AppStateEvent.AppState appState;

    /**
     * The JVM initialises this nested class, and so builds the single instance, on the first
     * getInstance call, and class initialisation runs once.
     */
    private static class InstanceHolder {
        private static final ApplicationObserver INSTANCE = new ApplicationObserver();
        static ApplicationObserver getInstance() {
            return INSTANCE;
        }
    }

    public static ApplicationObserver getInstance() {
        return ApplicationObserver.InstanceHolder.getInstance();
    }

    private ApplicationObserver() {
        ErrorLogHelper.logVerbose(TAG, "invoke ApplicationObserver constructor");
    }

    public AppStateEvent.AppState getAppState() {
        return appState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        ErrorLogHelper.logInfo(TAG, "onBackground!");
        if (SdkPreInit.getInstance().isInit()) { // 没有初始化的时候不能调用sdk
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            ErrorLogHelper.logFatal(TAG, " onBackground sdk is not init ");
        }

        // The state is recorded and the event is posted even when the SDK call above was skipped.
        appState = AppStateEvent.AppState.BACKGROUND;
        EventBus.getDefault().post(new AppStateEvent(appState));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        ErrorLogHelper.logInfo(TAG, "onForeground!");
        if (SdkPreInit.getInstance().isInit()) { // 没有初始化的时候不能调用sdk
            NativeSDK.getLoginApi().switchToForeground();
        } else {
            ErrorLogHelper.logFatal(TAG, " onForeground sdk is not init ");
        }

        appState = AppStateEvent.AppState.FOREGROUND;
        EventBus.getDefault().post(new AppStateEvent(appState));
    }
}
