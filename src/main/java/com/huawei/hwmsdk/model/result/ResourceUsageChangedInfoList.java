/*
 * Bundles a list of resource usage changes with a count that is kept as a separate field.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class ResourceUsageChangedInfoList {
    /**
     * Set on its own by setAlertInfoSize and read as 0 until then; nothing here checks it against
     * alertInfos.size(), so the two can differ.
     */
    private int alertInfoSize;

    private List<ResourceUsageChangedInfo> alertInfos;

    public int getAlertInfoSize() {
        return alertInfoSize;
    }

    public List<ResourceUsageChangedInfo> getAlertInfos() {
        return alertInfos;
    }

    public ResourceUsageChangedInfoList setAlertInfoSize(int alertInfoSize) {
        this.alertInfoSize = alertInfoSize;
        return this;
    }

    public ResourceUsageChangedInfoList setAlertInfos(
        List<ResourceUsageChangedInfo> alertInfos) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getAlertInfos.
        this.alertInfos = alertInfos;
        return this;
    }
}
