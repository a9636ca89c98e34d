package com.huawei.hwmsdk.model.result;

/**
 * Conf handup info.
 */
public class ConfHandupInfo {
    private int handupCount;

    private String handupUserId;

    public int getHandupCount() {
        return handupCount;
    }

    public String getHandupUserId() {
        return handupUserId;
    }
}
