/*
 * Maps integer voiceprint enrollment mode codes to constants. Code 0 is the default manual mode in
 * which the user is aware, 1 is automatic, and 2 is automatic in the background.
 */
package com.huawei.hwmsdk.enums;

/**
 * Voiceprint Type
 *
 */
public enum VoiceprintType {
    VOICEPRINT_TYPE_MANUAL_EXTRACT(0, "Indicates the voiceprint manual extract:默认类型，有感录入"),
    VOICEPRINT_TYPE_AUTOMATIC_EXTRACT(1, "Indicates the voiceprint automatic extract:无感录入"),
    VOICEPRINT_TYPE_AUTOMATIC_BACKGROUND_EXTRACT(2, "Indicates the voiceprint automatic background extract:后台无感录入");
    
    private int value;
    
    private String description;
    
    private VoiceprintType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search; for example, 2 gives VOICEPRINT_TYPE_AUTOMATIC_BACKGROUND_EXTRACT, and any
     * unlisted code gives null.
     */
    public static VoiceprintType enumOf(int value) {
        for (VoiceprintType enableType : values()) {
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
