/*
 * Gives a device three states by code, off 0, on 1 and none 2. enumOf maps a code to a constant
 * and getValue does the reverse.
 */
package com.huawei.hwmsdk.enums;

/**
 * Device status.
 */
public enum DeviceStatus {
    DEVICE_OFF(0, "Indicates device off."),
    DEVICE_ON(1, "Indicates device on."),
    DEVICE_NONE(2, "Indicates device none."),;

    DeviceStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static DeviceStatus enumOf(int value) {
        // enumOf(1) returns DEVICE_ON on the second comparison. A code of 3 matches none of the
        // three constants and returns null.
        for (DeviceStatus item : DeviceStatus.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
