/*
 * Read-only boolean outcome of a cohost setting, false when unset.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Set cohost result.
 */
public class SetCohostResult {
    private boolean isSetCoHost;

    public boolean getIsSetCoHost() {
        return isSetCoHost;
    }
}
