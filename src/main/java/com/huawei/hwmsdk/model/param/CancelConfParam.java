/*
 * Names the conference to cancel and holds a force flag; setters chain, and isForceCancel stays
 * false unless set.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Cancel conf param.
 */
public class CancelConfParam {
    private String confId;

    private boolean isForceCancel;

    public String getConfId() {
        return confId;
    }

    public CancelConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CancelConfParam setIsForceCancel(boolean isForceCancel) {
        this.isForceCancel = isForceCancel;
        return this;
    }
}
