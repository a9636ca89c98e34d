package com.huawei.idea.ideasharesdk.object;

/**
 * A sharing state change sent by the SDK (XML), with its reason (2 or 3 on a disconnect).
 */
public class ShareStatusNotify {
    private ShareStatus shareStatus;

    private int reason;

    public ShareStatus getShareStatus() {
        return shareStatus;
    }

    public int getReason() {
        return reason;
    }
}
