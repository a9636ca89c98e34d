/*
 * Has the same shape as StartAppShareResultInfo: a flag for whether the share strategy may be set
 * and the owner's AttendeeInfo. Setters store the values and return this for chaining; with
 * nothing set, the flag is false and the owner null.
 */
package com.huawei.hwmsdk.model.result;

public class StartMonitorShareResultInfo {
    private boolean allowSetShareStrategy;
    private AttendeeInfo shareOwner;

    public boolean getAllowSetShareStrategy() {
        return allowSetShareStrategy;
    }

    public AttendeeInfo getShareOwner() {
        return shareOwner;
    }

    public StartMonitorShareResultInfo setAllowSetShareStrategy(boolean allowSetShareStrategy) {
        this.allowSetShareStrategy = allowSetShareStrategy;
        return this;
    }

    public StartMonitorShareResultInfo setShareOwner(AttendeeInfo shareOwner) {
        this.shareOwner = shareOwner;
        return this;
    }
}
