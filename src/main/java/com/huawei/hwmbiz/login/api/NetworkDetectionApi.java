/*
 * Interface to start detection, given an int flag, a call number and a failure callback, and to
 * cancel it.
 */
package com.huawei.hwmbiz.login.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import unnamed.FailureCallback;

public interface NetworkDetectionApi extends UnClearableApi {

    /**
     * 开启网络检测
     */
    void startDetecting(int isCallOver3G4G, String callNumber, FailureCallback failureCallback);

    /**
     * 取消网络检测
     */
    void cancelDetecting();
}
