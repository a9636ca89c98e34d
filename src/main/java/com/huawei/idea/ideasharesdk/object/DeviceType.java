package com.huawei.idea.ideasharesdk.object;

/**
 * Kind of device this client runs on; native code receives its ordinal.
 */
public enum DeviceType {
    PHONE,
    PAD
}
