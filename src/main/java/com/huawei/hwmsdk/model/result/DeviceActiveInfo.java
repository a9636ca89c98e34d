/*
 * Read-only device description: sn, channel, model and version strings plus an int size, each with
 * a plain getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Device active info.
 */
public class DeviceActiveInfo {
    private String sn;

    private String deviceChannel;

    private String deviceModel;

    private String deviceVersion;

    /**
     * Primitive int, so an unset size reads 0.
     */
    private int deviceSize;

    public String getDeviceChannel() {
        return deviceChannel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getDeviceSize() {
        return deviceSize;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getSn() {
        return sn;
    }
}
