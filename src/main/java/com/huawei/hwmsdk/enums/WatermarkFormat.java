/*
 * Maps integer watermark format codes 0 and 1 to WATERMARK_FORMAT_DATA and
 * WATERMARK_FORMAT_BMPINFO_DATA and back.
 */
package com.huawei.hwmsdk.enums;

/**
 * WatermarkFormat
 * 
 */
public enum WatermarkFormat {
    WATERMARK_FORMAT_DATA(0, " TODO "),
    WATERMARK_FORMAT_BMPINFO_DATA(1, " TODO ");

    private int value;

    private String description;

    private WatermarkFormat(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant with the matching code, or null when neither of the two matches.
     */
    public static WatermarkFormat enumOf(int value) {
        for (WatermarkFormat enableType : values()) {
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
