/*
 * Wraps one flag that stays false until setIsEnableShareVmr(true) is called; the setter returns
 * this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class ShareVmrInfo {
    private boolean isEnableShareVmr;

    public boolean getIsEnableShareVmr() {
        return isEnableShareVmr;
    }

    public ShareVmrInfo setIsEnableShareVmr(boolean isEnableShareVmr) {
        this.isEnableShareVmr = isEnableShareVmr;
        return this;
    }
}
