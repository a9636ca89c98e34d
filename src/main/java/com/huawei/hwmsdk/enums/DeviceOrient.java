package com.huawei.hwmsdk.enums;

/**
 * Device orient.
 */
public enum DeviceOrient {
    // The camera picture is turned by 0, 90, 180 or 270 degrees, or follows the screen.
    DEVICE_ORIENT_0(0, "Indicates 0 degrees."),
    DEVICE_ORIENT_90(1, "Indicates 90 degrees."),
    DEVICE_ORIENT_180(2, "Indicates 180 degrees."),
    DEVICE_ORIENT_270(3, "Indicates 270 degrees."),
    DEVICE_ORIENT_AUTO(4, "Indicates following the screen."),;

    DeviceOrient(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static DeviceOrient enumOf(int value) {
        for (DeviceOrient item : DeviceOrient.values()) {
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
