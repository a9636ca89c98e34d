/*
 * Pairs the shared ConfCommonParam with the device configuration used to create a regular
 * conference. The setters store references unchanged and return this, and either field stays null
 * until it is set.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

/**
 * 创建普通会议参数结构，参与创建即刻普通会议接口
 */
public class CreateCommonConfParam {
    /**
     * 普通会议公共参数
     */
    private ConfCommonParam confCommonParam;
    /**
     * 发起创建会议的设备配置
     */
    private ConfDeviceConfig device;

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public ConfDeviceConfig getDevice() {
        return device;
    }

    public CreateCommonConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public CreateCommonConfParam setDevice(ConfDeviceConfig device) {
        this.device = device;
        return this;
    }
}
