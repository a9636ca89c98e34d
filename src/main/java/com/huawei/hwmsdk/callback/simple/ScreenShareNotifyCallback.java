/*
 * Implements the screen share notification callback with empty bodies, so both the start
 * notification and the stop notification, with its stop info argument, are ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmconf.sdk.model.conf.share.ScreenShareStopInfo;
import com.huawei.hwmsdk.jni.callback.IHwmScreenShareNotifyCallback;

public class ScreenShareNotifyCallback implements IHwmScreenShareNotifyCallback {

    @Override
    public void onScreenShareStarted() {

    }

    @Override
    public void onScreenShareStopped(ScreenShareStopInfo screenShareStopInfo) {

    }
}
