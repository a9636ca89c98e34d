/*
 * Describes a device's fold state by code: 0 unfolded, 1 folded, 2 parallel horizon. enumOf turns
 * a code into a constant and getValue turns it back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Device folded state type.
 */
public enum DeviceFoldedStateType {
    DEVICE_FOLDED_STATE_UNFOLDED(0, "Indicates device folded state unfolded."),
    DEVICE_FOLDED_STATE_FOLDED(1, "Indicates device folded state folded."),
    DEVICE_FOLDED_STATE_PARALLEL_HORIZON(2, "Indicates device folded state parallel horizon."),;

    DeviceFoldedStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static DeviceFoldedStateType enumOf(int value) {
        // Codes match declaration positions here, but enumOf compares the stored value, not the
        // ordinal. Inserting a constant between existing ones would therefore not shift the
        // others' codes.
        for (DeviceFoldedStateType item : DeviceFoldedStateType.values()) {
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
