package com.huawei.cloudlink;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStateEvent;
import unnamed.AppLogger;

/**
 * 应用前后台切换观察者
 *
 */
public class ApplicationObserver implements LifecycleObserver {
    private static final String TAG = ApplicationObserver.class.getSimpleName();

    /**
     * Private constructor, so no instance can be created from outside this class.
     */
    private ApplicationObserver() {
        AppLogger.debug(TAG, "invoke ApplicationObserver constructor");
    }

    /**
     * ON_STOP is treated as the move to background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        AppLogger.info(TAG, "onBackground!");
        //若SDK初始化完成后,通知SDK切到后台
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            AppLogger.error(TAG, " onBackground sdk is not init ");
        }
        // The AppStateEvent is built on both branches, whether or not the SDK is initialized.
        EventBus.getDefault().b(new AppStateEvent(AppStateEvent.State.BACKGROUND));
    }

    /**
     * ON_START is treated as the move to foreground, mirroring onBackground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        AppLogger.info(TAG, "onForeground!");
        //若SDK初始化完成后,通知SDK切到前台
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToForeground();
        } else {
            AppLogger.error(TAG, " onForeground sdk is not init ");
        }
        EventBus.getDefault().b(new AppStateEvent(AppStateEvent.State.FOREGROUND));
    }
}
