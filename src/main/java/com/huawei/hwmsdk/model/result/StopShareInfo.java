/*
 * Bundles a boolean and a StopShareReason enum behind getters and chaining setters; the flag
 * defaults to false and the reason to null when they are not set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.StopShareReason;

public class StopShareInfo {

    /**
     * 该内容是否是本人分享
     */
    private boolean isSender;

    /**
     *停止共享的原因
     */
    private StopShareReason stopShareReason;

    public boolean getIsSender() {
        return isSender;
    }

    public StopShareReason getStopShareReason() {
        return stopShareReason;
    }

    public StopShareInfo setIsSender(boolean isSender) {
        this.isSender = isSender;
        return this;
    }

    public StopShareInfo setStopShareReason(StopShareReason stopShareReason) {
        this.stopShareReason = stopShareReason;
        return this;
    }
}
