/*
 * Pairs a boolean flag with a VoiceprintFeature reference. The flag reads false and the feature
 * reads null until their setters are called, and both setters return this.
 */
package com.huawei.hwmsdk.model.result;

public class PnrClusterInfo {

    private boolean bUpdate;

    private VoiceprintFeature feature;

    public boolean getBUpdate() {
        return bUpdate;
    }

    public VoiceprintFeature getFeature() {
        return feature;
    }

    public PnrClusterInfo setBUpdate(boolean bUpdate) {
        this.bUpdate = bUpdate;
        return this;
    }

    public PnrClusterInfo setFeature(VoiceprintFeature feature) {
        this.feature = feature;
        return this;
    }
}
