/*
 * Read-only pair of ints, a hand-up count and a user id, both 0 on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Conf handup info.
 */
public class ConfHandupInfo {
    private int handupCount;

    private int handupUserId;

    public int getHandupCount() {
        return handupCount;
    }

    public int getHandupUserId() {
        return handupUserId;
    }
}
