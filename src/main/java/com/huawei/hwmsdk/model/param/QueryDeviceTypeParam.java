/*
 * Holds a device name and a guid for a device-type query; both start as null, and each setter
 * returns this for chaining.
 */
package com.huawei.hwmsdk.model.param;

public class QueryDeviceTypeParam {
    private String deviceName;
    private String guid;

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getGuid() {
        return this.guid;
    }

    public QueryDeviceTypeParam setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public QueryDeviceTypeParam setGuid(String guid) {
        this.guid = guid;
        return this;
    }
}
