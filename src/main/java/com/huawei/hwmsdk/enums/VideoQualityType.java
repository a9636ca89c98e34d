/*
 * Maps integer video quality codes 0 and 1 to the constants VIDEO_QUALITY_LD and VIDEO_QUALITY_SD
 * and back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Video Quality Type
 * 
 */
public enum VideoQualityType {
    VIDEO_QUALITY_LD(0, " TODO "),
    VIDEO_QUALITY_SD(1, " TODO "),;
    
    private int value;
    
    private String description;
    
    /**
     * Stores the code that getValue returns and that enumOf matches against.
     */
    private VideoQualityType(int value, String description){
        this.value = value;
        this.description = description;
    }
    /**
     * Linear scan; an unmatched code returns null rather than throwing.
     */
    public static VideoQualityType enumOf(int value) {
        for (VideoQualityType enableType : values()) {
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
