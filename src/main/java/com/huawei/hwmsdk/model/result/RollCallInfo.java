/*
 * Read-only pair of int user ids, one roll-called and one watched; both are 0 when unset.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Roll call info.
 */
public class RollCallInfo {
    private int rollCalledUserId;

    private int watchUserId;

    public int getRollCalledUserId() {
        return rollCalledUserId;
    }

    public int getWatchUserId() {
        return watchUserId;
    }
}
