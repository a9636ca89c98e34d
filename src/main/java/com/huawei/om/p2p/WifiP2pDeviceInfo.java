/*
 * Holds one discovered peer's id, name and address, set once in the constructor; the receiver
 * builds these and passes them as a list to JniService.
 */
package com.huawei.om.p2p;

/**
 * 发现的P2P设备信息
 */
public class WifiP2pDeviceInfo {
    private String deviceId;

    private String deviceName;

    private String deviceAddr;

    public WifiP2pDeviceInfo(String deviceId, String deviceName, String deviceAddr) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceAddr = deviceAddr;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
