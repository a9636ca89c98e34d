package com.huawei.hwmsdk;

import com.huawei.hwmconf.sdk.ScreenShareManager;

import unnamed.ConfDeviceApi;
import unnamed.PrivateSdkApi;

/**
 * Entry that the car screens use: the conference APIs come from NativeSDK, the device API from
 * PrivateSdkApi, the screen share API from ScreenShareManager; the call API, which none of them
 * hands out, is built here once.
 */
public class SDK {
    private static ICall iCall;

    public static IConfMgr getConfMgrApi() {
        return NativeSDK.getConfMgrApi();
    }

    public static IConfState getConfStateApi() {
        return NativeSDK.getConfStateApi();
    }

    public static ConfDeviceApi getDeviceMgrApi() {
        return PrivateSdkApi.getDeviceMgrApi();
    }

    /**
     * 呼叫API. The native call API has no handle getter, so the wrapper holds 0.
     */
    public static synchronized ICall getCallApi() {
        if (iCall == null) {
            iCall = new ICall(0L);
        }
        return iCall;
    }

    /**
     * 屏幕共享API
     */
    public static ScreenShareManager getScreenShareApi() {
        return ScreenShareManager.getInstance();
    }
}
