/*
 * Pairs two enum values, an access type and a connection type, with a string access address in a
 * bean whose setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.NetConnectType;
import com.huawei.hwmsdk.enums.NetworkAccessType;

/**
 * 网络模式信息
 */
public class NetWorkModeInfo {

    private NetworkAccessType accessType;

    private NetConnectType netConnectType;

    /**
     * accessAddr is a plain String that is not parsed or validated, so a malformed or empty value
     * passes through unchanged.
     */
    private String accessAddr;

    public String getAccessAddr() {
        return accessAddr;
    }

    public NetworkAccessType getAccessType() {
        return accessType;
    }

    public NetConnectType getNetConnectType() {
        return netConnectType;
    }

    public NetWorkModeInfo setAccessAddr(String accessAddr) {
        this.accessAddr = accessAddr;
        return this;
    }

    public NetWorkModeInfo setAccessType(NetworkAccessType accessType) {
        this.accessType = accessType;
        return this;
    }

    public NetWorkModeInfo setNetConnectType(NetConnectType netConnectType) {
        this.netConnectType = netConnectType;
        return this;
    }
}
