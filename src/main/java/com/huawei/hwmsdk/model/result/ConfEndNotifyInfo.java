/*
 * Holds the final end time of a conference, the server's current time and a return code as one
 * plain value. Each setter stores its argument and returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class ConfEndNotifyInfo {

    /**
     * Both times are kept exactly as given and never compared or converted here. A caller that
     * wants the remaining time must take the difference itself.
     */
    private long finalEndTime;
    private long serverCurrentTime;
    private int uiReturnCode;

    public long getFinalEndTime() {
        return finalEndTime;
    }

    public long getServerCurrentTime() {
        return serverCurrentTime;
    }

    public int getUiReturnCode() {
        return uiReturnCode;
    }

    public ConfEndNotifyInfo setFinalEndTime(long finalEndTime) {
        this.finalEndTime = finalEndTime;
        return this;
    }

    public ConfEndNotifyInfo setServerCurrentTime(long serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
        return this;
    }

    public ConfEndNotifyInfo setUiReturnCode(int uiReturnCode) {
        this.uiReturnCode = uiReturnCode;
        return this;
    }
}
