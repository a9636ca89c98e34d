/*
 * Reports two AI feature flags through getters; nothing here assigns them, so a new instance
 * reports false for both.
 */
package com.huawei.hwmsdk.model.result;

/**
 * A i capability.
 */
public class AICapability {
    private boolean supportSuperResolution;

    private boolean supportBackgroundProcess;

    public boolean getSupportBackgroundProcess() {
        return supportBackgroundProcess;
    }

    public boolean getSupportSuperResolution() {
        return supportSuperResolution;
    }
}
