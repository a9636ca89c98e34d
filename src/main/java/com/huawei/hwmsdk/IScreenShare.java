/*
 * Screen-share facade over the ScreenShareService singleton, covering listener registration,
 * starting and stopping a share, a sharing query and releasing the capture service. The
 * constructor logs and calls initialize, which only logs. All share state lives in the service, so
 * every IScreenShare instance sees the same sharing status and listeners.
 */
package com.huawei.hwmsdk;

import android.content.Intent;


import com.huawei.hwmconf.sdk.modules.screenshare.ScreenShareService;
import com.huawei.hwmsdk.jni.callback.IHwmScreenShareNotifyCallback;
import unnamed.ErrorLogHelper;

/**
 *
 * 屏幕共享
 */
public class IScreenShare {
    private static final String TAG = IScreenShare.class.getSimpleName();

    public IScreenShare() {
        ErrorLogHelper.logInfo(TAG, " enter IScreenShare " + this);
        initialize();
    }

    private void initialize() {
        ErrorLogHelper.logInfo(TAG, " initialize ");
    }


    /**
     *
     *
     * @param callback 监听回调函数
     * @Brief 注册屏幕共享通知回调接口
     */
    public void addListener(IHwmScreenShareNotifyCallback callback) {
        ErrorLogHelper.logInfo(TAG, " addListener: " + callback);
        // The listener is logged before registration, so registrations can be traced even when the
        // service itself logs nothing.
        ScreenShareService.getInstance().addListener(callback);
    }

    /**
     * 是否正在屏幕共享
     * @return
     */
    public boolean isScreenSharing() {
        return ScreenShareService.getInstance().isScreenSharing();
    }


    /**
     *
     * @Brief 释放屏幕采集设备
     */
    public void releaseShareScreenService() {
        ScreenShareService.getInstance().releaseShareScreenService();
    }

    /**
     *
     * @param callback 注册屏幕共享通知回调接口实例
     * @Brief 注销注册的屏幕共享回调接口
     */
    public void removeListener(IHwmScreenShareNotifyCallback callback) {
        ScreenShareService.getInstance().removeListener(callback);
    }

    /**
     *
     * @param intent 请求屏幕共享参数
     * @Brief 请求屏幕共享
     */
    public void startShareScreen(Intent intent) {
        // The intent is forwarded unchanged; this class neither builds nor checks it.
        ScreenShareService.getInstance().startShareScreen(intent);
    }

    /**
     *
     * @Brief 取消请求屏幕共享
     */
    public void stopShareScreen() {
        ScreenShareService.getInstance().stopShareScreen();
    }

}
