/*
 * Maps special-device business type codes to constants and back: enumOf scans the constants for an
 * equal value, and getValue returns the code.
 */
package com.huawei.hwmsdk.enums;

/**
 * 特殊设备业务标识。
 */
public enum SpecialDeviceBusinessType
{
    /**
     * 特殊设备业务标识： 默认值
     */
    SPECIAL_DEVICE_BUSINESS_TYPE_NONE(0x00000000, " TODO "),

    /**
     * 特殊设备业务标识： 虚拟背景
     */
    SPECIAL_DEVICE_BUSINESS_TYPE_VIRTUAL_BACKGROUND(0x00000001, " TODO "),

    /**
     * 特殊设备业务标识： H264编码
     */
    SPECIAL_DEVICE_BUSINESS_TYPE_VIDEO_H264_HW(0x00000002, " TODO "),

    /**
     * 特殊设备业务标识：前后摄像头切换
     */
    SPECIAL_DEVICE_BUSINESS_TYPE_CAMERA2_SWITCH(0x00000004, " TODO "),

    /**
     * 特殊设备业务标识：编码能力标识
     */
    SPECIAL_DEVICE_BUSINESS_TYPE_CODING(0x00000010, " TODO ");

    /**
     * Integer code passed to and from callers; enumOf relies on it being unique for each constant.
     */
    private int value;

    private String description;

    private SpecialDeviceBusinessType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static SpecialDeviceBusinessType enumOf(int intValue) {
        // Matches exact values only. Each non-zero code is a single bit (1, 2, 4, 0x10), so a
        // combined mask such as 0x3 matches no constant and returns null.
        for (SpecialDeviceBusinessType t : values()) {
            if (t.value == intValue) {
                return t;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
