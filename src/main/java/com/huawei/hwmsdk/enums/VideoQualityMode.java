/*
 * Maps integer video quality mode codes to constants. By their descriptions, 0 uses a minimum
 * resolution of 90P and 1 a minimum of 180P.
 */
package com.huawei.hwmsdk.enums;

/**
 * 视频质量
 */
public enum VideoQualityMode {
    VIDEO_QUALITY_MODE_LD(0, "Indicates video quality use 90P.:最小分辨率90P"),
    VIDEO_QUALITY_MODE_SD(1, "Indicates video quality use 180P.:最小分辨率180P"),;
    
    private int value;
    
    private String description;
    
    private VideoQualityMode(int value, String description){
        this.value = value;
        this.description = description;
    }
    /**
     * Returns the matching constant, or null for any code other than 0 or 1.
     */
    public static VideoQualityMode enumOf(int value) {
        for (VideoQualityMode videoQuality : values()) {
            if (videoQuality.value == value) {
                return videoQuality;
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
