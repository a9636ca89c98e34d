/*
 * Bundles the device configuration and the associated group id for an instant conference. Both are
 * stored by reference without checks, and the setters return this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

/**
 * 创建即刻会议参数结构，参与创建即刻会议接口
 */
public class ConfScheduleNowParam {
    /**
     * 发起即刻会议的设备配置
     */
    private ConfDeviceConfig device;
    /**
     * 关联的群组ID
     */
    private String groupId;

    public ConfDeviceConfig getDevice() {
        return device;
    }

    public String getGroupId() {
        return groupId;
    }

    public ConfScheduleNowParam setDevice(ConfDeviceConfig device) {
        this.device = device;
        return this;
    }

    public ConfScheduleNowParam setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }
}
