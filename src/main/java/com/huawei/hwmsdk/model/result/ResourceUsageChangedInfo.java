/*
 * Pairs a resource type with an alert flag, where alert reads false and type null until set; the
 * setters return this so they chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ResourceType;

public class ResourceUsageChangedInfo {
    private boolean alert;

    private ResourceType type;

    public boolean getAlert() {
        return alert;
    }

    public ResourceType getType() {
        return type;
    }

    public ResourceUsageChangedInfo setAlert(boolean alert) {
        this.alert = alert;
        return this;
    }

    public ResourceUsageChangedInfo setType(ResourceType type) {
        this.type = type;
        return this;
    }
}
