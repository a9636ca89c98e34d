/*
 * Exposes native utility functions through one shared instance, each method a JNI entry point. Two
 * setters register result and notify callbacks as long handles. The rest take parameter objects,
 * strings or an int mode and return int codes, except getDeviceGuid, which returns a string.
 * Calling any method before the native library is loaded throws UnsatisfiedLinkError.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

/**
 * Singleton over the native utility API (event reporting, proxy, network detection). The int
 * results are SDKERR codes; getDeviceGuid returns JSON with a "utilsDeviceGuid" object.
 */
public class IHwmUtils {
    /**
     * Built once during class initialization, so every caller shares this object.
     */
    private static final IHwmUtils INSTANCE = new IHwmUtils();

    public static IHwmUtils getInstance() {
        return INSTANCE;
    }

    public native int setUtilsResultCallback(long callback);

    public native int setUtilsNotifyCallback(long callback);

    public native int addMediaTrack(UtilSpecialParam param);

    public native int addUserTrack(UtilSpecialParam param);

    public native int configCustomParam(UtilsCustomParam param);

    public native int configPubilcParam(UtilsPublicParam param);

    /**
     * Takes an event name string, like startEvent, plus a UtilSpecialParam.
     */
    public native int finishEvent(String eventName, UtilSpecialParam param);

    public native String getDeviceGuid();

    public native int getProxy();

    public native int httpSetProxy(ProxyInfo proxyInfo);

    public native int netDetect(int netDetectMode);

    public native int networkChange(String param);

    /**
     * The IPv4 and IPv6 addresses are passed as two separate strings.
     */
    public native int setLocalIp(String ipv4, String ipv6);

    public native int setNetDetectSrvs(UtilsNetDetectSrvs netDetectSrvs);

    public native int startEvent(String eventName);

    public native int uploadData();
}
