/*
 * Maps integer watermark enable codes to constants: 0 is off, 1 is on, 2 is forced on, and 3 is
 * WATER_MARK_ENABLE_TYPE_BUTT.
 */
package com.huawei.hwmsdk.enums;

/**
 * WaterMarkEnableType
 * 
 */
public enum WaterMarkEnableType {
    WATER_MARK_ENABLE_TYPE_OFF(0, " TODO "),
    WATER_MARK_ENABLE_TYPE_ON(1, " TODO "),
    WATER_MARK_ENABLE_TYPE_FORCED_ON(2, " TODO "),
    WATER_MARK_ENABLE_TYPE_BUTT(3, " TODO ");

    private int value;

    private String description;

    private WaterMarkEnableType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the matching constant; 3 is a valid code here and maps to
     * WATER_MARK_ENABLE_TYPE_BUTT, while codes above 3 return null.
     */
    public static WaterMarkEnableType enumOf(int value) {
        for (WaterMarkEnableType enableType : values()) {
            if (enableType.value == value) {
                return enableType;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
