/*
 * Exposes network settings as native methods on one eagerly built shared instance: guaranteed IP
 * addresses, signal proxy, local IP, modem buffer and threshold handling, verify and TLS settings,
 * and access descriptions, plus getters for URLs, media transport mode and DSCP priority.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccessInfo;
import com.huawei.hwmsdk.model.result.GuaranteedIpAddress;

import java.util.List;

public class IHwmPrivateNetwork {

    private static final IHwmPrivateNetwork INSTANCE = new IHwmPrivateNetwork();

    public static IHwmPrivateNetwork getInstance() {
        return INSTANCE;
    }

    // / @cond
    public native int setGuaranteedIpAddresses(String ipAddresses);

    /**
     * List form of setGuaranteedIpAddresses: it takes GuaranteedIpAddress objects instead of one
     * String, and the list crosses JNI as a java.util.List object.
     */
    public native int setGlobalGuaranteedIpAddresses(List<GuaranteedIpAddress> ipAddresses);

    public native int setSignalProxy(String httpProxy);

    public native int setLocalIp(String localIpAddress);

    public native int responseModemBuf(int insId, int interval, int bufTime);

    public native int modemThresholdEvent(int insId, int time, int reason);

    public native int notifyGetModemBuf();

    public native int getModemThresholdLow();

    public native int getModemThresholdHigh();

    public native int setVerifyMode(VerifyMode verifymode);

    public native String getSvnUrl();

    public native String getMsUrl();

    public native int getMediaTransMode();

    public native int getPriorityDscp();

    public native int updateAccessDesc(List<AccessInfo> accessInfos);

    public native int setTlsVerify(VerifyParam verifyParam);
    // / @endcond
}
