/*
 * Holds a voiceprint feature string and a length stored beside it. Both setters return this, so a
 * caller can build one instance in a single chained expression.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Voiceprint feature.
 */
public class VoiceprintFeature {
    private int featureLength;

    private String feature;

    public String getFeature() {
        return feature;
    }

    public int getFeatureLength() {
        return featureLength;
    }

    public VoiceprintFeature setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public VoiceprintFeature setFeatureLength(int featureLength) {
        this.featureLength = featureLength;
        return this;
    }
}
