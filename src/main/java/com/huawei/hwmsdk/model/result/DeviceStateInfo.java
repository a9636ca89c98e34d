/*
 * Pairs a device type with an open-or-closed flag; both setters return this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DeviceType;

public class DeviceStateInfo {

    private DeviceType deviceType;
    private boolean isOpen;

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public DeviceStateInfo setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * The bare assignment works because the parameter is named open rather than isOpen.
     */
    public DeviceStateInfo setIsOpen(boolean open) {
        isOpen = open;
        return this;
    }
}
