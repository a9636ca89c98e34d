package com.huawei.hwmsdk.model.result;

/**
 * Waiting room dynamic info.
 */
public class WaitingRoomDynamicInfo {
    private String cimGroupId;

    public String getCimGroupId() {
        return cimGroupId;
    }
}
