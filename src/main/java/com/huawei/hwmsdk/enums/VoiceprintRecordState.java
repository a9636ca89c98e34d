/*
 * Maps integer voiceprint recording control states to constants. Code 0 stops recording and is the
 * default per its description, and 1 starts recording.
 */
package com.huawei.hwmsdk.enums;

/**
 * Voiceprint Record State
 * 
 */
public enum VoiceprintRecordState {
    VOICEPRINT_RECORD_STATE_STOP(0, "Indicates the voiceprint record control state stop:默认类型 ,停止"),
    VOICEPRINT_RECORD_STATE_START(1, "Indicates the voiceprint record control state start:开始录制声纹"),;
    
    private int value;
    
    private String description;
    
    private VoiceprintRecordState(int value, String description){
        this.value = value;
        this.description = description;
    }
    /**
     * Returns the matching constant, or null for any code other than 0 or 1, so callers must
     * handle null separately from the stop state.
     */
    public static VoiceprintRecordState enumOf(int value) {
        for (VoiceprintRecordState enableType : values()) {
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
