/*
 * Maps integer render codes 0 to 2 to the constants HWM_RENDER_NO, HWM_RENDER_UPDATE and
 * HWM_RENDER_ORIGINAL and back.
 */
package com.huawei.hwmsdk.enums;

/**
 * WaterMarkDERender
 * 
 */
public enum WaterMarkDERender {
    HWM_RENDER_NO(0, " TODO "),
    HWM_RENDER_UPDATE(1, " TODO "),
    HWM_RENDER_ORIGINAL(2, " TODO ");

    private int value;

    private String description;

    private WaterMarkDERender(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over the three constants; codes outside 0 to 2 return null.
     */
    public static WaterMarkDERender enumOf(int value) {
        for (WaterMarkDERender enableType : values()) {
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
