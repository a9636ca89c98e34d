/*
 * Reports two int user IDs, broadcasted and watching, each 0 until assigned.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Broadcast info.
 */
public class BroadcastInfo {
    private int broadcastedUserId;

    private int watchUserId;

    public int getBroadcastedUserId() {
        return broadcastedUserId;
    }

    public int getWatchUserId() {
        return watchUserId;
    }
}
