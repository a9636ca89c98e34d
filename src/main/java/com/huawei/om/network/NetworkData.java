package com.huawei.om.network;

import java.util.Objects;

/**
 * The addresses and type of a network (type: cellular 0, Wi-Fi 1, ethernet 2, VPN 3, unknown -1),
 * as NetWorkUtil reads them and JniService hands them to native code.
 */
public class NetworkData {
    private String netIpAddress = "";

    private String netIpV6Address = "";

    private int netType = -1;

    public void setNetIpAddress(String netIpAddress) {
        this.netIpAddress = netIpAddress;
    }

    public void setNetIpV6Address(String netIpV6Address) {
        this.netIpV6Address = netIpV6Address;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkData)) {
            return false;
        }
        NetworkData data = (NetworkData) other;
        return netType == data.netType && Objects.equals(netIpAddress, data.netIpAddress)
            && Objects.equals(netIpV6Address, data.netIpV6Address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(netIpAddress, netIpV6Address, netType);
    }

    @Override
    public String toString() {
        return "NetworkData{netType=" + netType + "}";
    }
}
