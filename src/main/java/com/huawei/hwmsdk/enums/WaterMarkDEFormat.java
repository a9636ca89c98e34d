/*
 * Maps integer format codes 0 and 1 to the constants HWM_WATERMARKDE_DATA and
 * HWM_WATERMARKDE_BMPINFO_DATA and back.
 */
package com.huawei.hwmsdk.enums;

/**
 * WaterMarkDEFormat
 * 
 */
public enum WaterMarkDEFormat {
    HWM_WATERMARKDE_DATA(0, " TODO "),
    HWM_WATERMARKDE_BMPINFO_DATA(1, " TODO ");

    private int value;

    private String description;

    private WaterMarkDEFormat(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code matches, or null for any code other than 0 or 1.
     */
    public static WaterMarkDEFormat enumOf(int value) {
        for (WaterMarkDEFormat enableType : values()) {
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
