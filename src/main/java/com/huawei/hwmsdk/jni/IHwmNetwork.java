/*
 * Forwards network mode, server address, deployment and domain strategy settings to native code
 * through a single eagerly created instance; every method is native and the class keeps no state
 * of its own.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.DeviceSleepState;
import com.huawei.hwmsdk.model.result.DeployInfo;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ServerInfo;

public class IHwmNetwork {
    private static final IHwmNetwork INSTANCE = new IHwmNetwork();

    public static IHwmNetwork getInstance() {
        return INSTANCE;
    }

    public native int setNetworkMode(NetWorkModeInfo networkMode);

    public native String getNetworkModeInfo(AccessAddrType addrType);

    /**
     * Returns void, so a sleep-state change gives the caller nothing to inspect.
     */
    public native void setDeviceSleepState(DeviceSleepState deviceSleepState);

    public native int setServerAddress(ServerInfo info);

    public native int setDeployInfo(DeployInfo info);

    public native int setServerDomainStrategy(ServerDomainStrategy info);
}
