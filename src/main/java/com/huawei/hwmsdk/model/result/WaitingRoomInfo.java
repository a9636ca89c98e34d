/*
 * A read-only holder of a waiting room's cimGroupId, with one getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Waiting room info.
 */
public class WaitingRoomInfo {
    private String cimGroupId;

    public String getCimGroupId() {
        return cimGroupId;
    }
}
