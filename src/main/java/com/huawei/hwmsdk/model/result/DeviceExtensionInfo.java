/*
 * Holds one access point BSSID string, which is null until setAccessPointBSSID stores it; the
 * setter returns this so calls can chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * DeviceExtensionInfo
 */
public class DeviceExtensionInfo {
    private String accessPointBSSID;

    public String getAccessPointBSSID() {
        return accessPointBSSID;
    }

    public DeviceExtensionInfo setAccessPointBSSID(String accessPointBSSID) {
        this.accessPointBSSID = accessPointBSSID;
        return this;
    }
}
