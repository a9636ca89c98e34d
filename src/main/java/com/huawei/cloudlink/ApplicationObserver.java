/*
 * Relays start and stop events from the lifecycle it observes to two places: it tells the native
 * SDK login API to switch foreground or background state, but only once SdkPreInit reports
 * initialization, and then posts an AppStateEvent with the matching state on the default EventBus.
 */
package com.huawei.cloudlink;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStateEvent;
import unnamed.ErrorLogHelper;

/**
 * 应用前后台切换观察者
 *
 */
public class ApplicationObserver implements LifecycleObserver {
    private static final String TAG = ApplicationObserver.class.getSimpleName();

    /**
     * Private, so instances can be created only from inside this class; the constructor does
     * nothing but log.
     */
    private ApplicationObserver() {
        ErrorLogHelper.logDebug(TAG, "invoke ApplicationObserver constructor");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        ErrorLogHelper.logInfo(TAG, "onBackground!");
        //若SDK初始化完成后,通知SDK切到后台
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            ErrorLogHelper.logError(TAG, " onBackground sdk is not init ");
        }
        // Posted even when the SDK is not initialized, so EventBus subscribers see every start and
        // stop transition.
        EventBus.getDefault().post(new AppStateEvent(AppStateEvent.AppState.BACKGROUND));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        ErrorLogHelper.logInfo(TAG, "onForeground!");
        //若SDK初始化完成后,通知SDK切到前台
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToForeground();
        } else {
            ErrorLogHelper.logError(TAG, " onForeground sdk is not init ");
        }
        EventBus.getDefault().post(new AppStateEvent(AppStateEvent.AppState.FOREGROUND));
    }
}
