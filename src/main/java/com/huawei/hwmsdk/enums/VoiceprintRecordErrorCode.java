/*
 * Maps integer voiceprint recording result codes to constants. Code 0 is OK, 1 to 3 name specific
 * failures (noisy, short, energy), and 4 covers any other failure.
 */
package com.huawei.hwmsdk.enums;

/**
 * Voiceprint Record ErrorCode
 * 
 */
public enum VoiceprintRecordErrorCode {
    VOICEPRINT_RECORD_ERR_OK(0, " TODO "),
    VOICEPRINT_RECORD_ERR_NOISY(1, " TODO "),
    VOICEPRINT_RECORD_ERR_SHORT(2, " TODO "),
    VOICEPRINT_RECORD_ERR_ENERGY(3, " TODO "),
    VOICEPRINT_RECORD_ERR_OTHER(4, " TODO ");
    
    private int value;
    
    private String description;
    
    private VoiceprintRecordErrorCode(int value, String description){
        this.value = value;
        this.description = description;
    }
    /**
     * Scans the constants in order; codes outside 0 to 4 return null, which is distinct from
     * VOICEPRINT_RECORD_ERR_OTHER.
     */
    public static VoiceprintRecordErrorCode enumOf(int value) {
        for (VoiceprintRecordErrorCode enableType : values()) {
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
