/*
 * Carries two user configuration values, a server codec choice and a notification flag, each with
 * a getter and a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfigServerCodecType;

/**
 * 用户配置信息
 */
public class UserConfigParam {
    /**
     * Stays null until setEnableServerCodec is called, since no default enum value is assigned.
     */
    private ConfigServerCodecType enableServerCodec;
    private boolean onlineLinkageNotification;

    public ConfigServerCodecType getEnableServerCodec() {
        return this.enableServerCodec;
    }

    public boolean getOnlineLinkageNotification() {
        return this.onlineLinkageNotification;
    }

    public UserConfigParam setEnableServerCodec(ConfigServerCodecType enableServerCodec) {
        this.enableServerCodec = enableServerCodec;
        return this;
    }

    public UserConfigParam setOnlineLinkageNotification(boolean onlineLinkageNotification) {
        this.onlineLinkageNotification = onlineLinkageNotification;
        return this;
    }
}
