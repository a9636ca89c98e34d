/*
 * Declares the screen share notification callback, extending BaseCallback, with one method called
 * when sharing starts and one when it stops.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmconf.sdk.callback.BaseCallback;
import com.huawei.hwmconf.sdk.model.conf.share.ScreenShareStopInfo;

public interface IHwmScreenShareNotifyCallback extends BaseCallback {

    /**
     * 屏幕共享开始通知
     */
    void onScreenShareStarted();

    /**
     * 屏幕共享停止通知
     */
    void onScreenShareStopped(ScreenShareStopInfo screenShareStopInfo);
}
