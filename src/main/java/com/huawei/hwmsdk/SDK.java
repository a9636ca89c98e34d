package com.huawei.hwmsdk;

import unnamed.ConfDeviceApi;
import unnamed.PrivateSdkApi;

/**
 * Entry that the car screens use: the conference APIs come from NativeSDK, the device API from
 * PrivateSdkApi; the call and screen share APIs, which neither hands out, are built here once.
 */
public class SDK {
    private static ICall iCall;

    private static IScreenShare iScreenShare;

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
    public static synchronized IScreenShare getScreenShareApi() {
        if (iScreenShare == null) {
            iScreenShare = new IScreenShare();
        }
        return iScreenShare;
    }
}
