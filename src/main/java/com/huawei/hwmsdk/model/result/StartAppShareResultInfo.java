/*
 * Holds a share-strategy permission flag and the share owner's AttendeeInfo; left unset they read
 * as false and null, and each setter returns this so both can be set in one chain.
 */
package com.huawei.hwmsdk.model.result;

public class StartAppShareResultInfo {
    private boolean allowSetShareStrategy;
    private AttendeeInfo shareOwner;

    public boolean getAllowSetShareStrategy() {
        return allowSetShareStrategy;
    }

    public AttendeeInfo getShareOwner() {
        return shareOwner;
    }

    public StartAppShareResultInfo setAllowSetShareStrategy(boolean allowSetShareStrategy) {
        this.allowSetShareStrategy = allowSetShareStrategy;
        return this;
    }

    public StartAppShareResultInfo setShareOwner(AttendeeInfo shareOwner) {
        this.shareOwner = shareOwner;
        return this;
    }
}
