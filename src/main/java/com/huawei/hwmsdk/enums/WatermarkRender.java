/*
 * Maps integer watermark render codes 0 to 2 to WATERMARK_RENDER_NO, WATERMARK_RENDER_UPDATE and
 * WATERMARK_RENDER_ORIGINAL and back.
 */
package com.huawei.hwmsdk.enums;

/**
 * WatermarkRender
 * 
 */
public enum WatermarkRender {
    WATERMARK_RENDER_NO(0, " TODO "),
    WATERMARK_RENDER_UPDATE(1, " TODO "),
    WATERMARK_RENDER_ORIGINAL(2, " TODO ");

    private int value;

    private String description;

    private WatermarkRender(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order; codes outside 0 to 2 return null rather than
     * throwing.
     */
    public static WatermarkRender enumOf(int value) {
        for (WatermarkRender enableType : values()) {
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
