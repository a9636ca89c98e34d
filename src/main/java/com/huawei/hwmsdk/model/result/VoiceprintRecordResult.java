/*
 * A read-only result of a voiceprint recording: an error code kept as a string, and the voiceprint
 * type, each with a getter only.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VoiceprintType;

/**
 * Voiceprint record result.
 */
public class VoiceprintRecordResult {
    private String errcode;

    private VoiceprintType voiceprintType;

    public String getErrcode() {
        return errcode;
    }

    public VoiceprintType getVoiceprintType() {
        return voiceprintType;
    }
}
