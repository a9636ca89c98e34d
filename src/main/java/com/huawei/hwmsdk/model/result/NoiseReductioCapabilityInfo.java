/*
 * Pairs a NoiseReductionType with a VoiceprintFeature. The setters store each reference as passed,
 * without copying, and return this for chaining. Both fields read null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.NoiseReductionType;

public class NoiseReductioCapabilityInfo {

    private NoiseReductionType type;

    private VoiceprintFeature feature;

    public VoiceprintFeature getFeature() {
        return feature;
    }

    public NoiseReductionType getType() {
        return type;
    }

    public NoiseReductioCapabilityInfo setFeature(VoiceprintFeature feature) {
        this.feature = feature;
        return this;
    }

    public NoiseReductioCapabilityInfo setType(NoiseReductionType type) {
        this.type = type;
        return this;
    }
}
