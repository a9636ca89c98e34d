/*
 * Declares static JNI entry points with no Java bodies: init takes an AppInfoParam, eight getters
 * return long values, and getSdkInfo returns a String. The INSTANCE from getInstance carries no
 * state, since every method here is static.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.AppInfoParam;

public class HwmNativeSDK {
    private static final HwmNativeSDK INSTANCE = new HwmNativeSDK();
    public static HwmNativeSDK getInstance() {
        return INSTANCE;
    }

    public native static int init(AppInfoParam paraminfo);

    public native static long getDeviceMgrApi();

    public native static long getNetworkApi();

    public native static long getLoginApi();

    public native static long getConfMgrApi();

    public native static long getEvvoVexApi();

    public native static long getConfStateApi();

    public native static long getConfUsgApi();

    public native static long getRenderApi();

    public native static String getSdkInfo();
}
