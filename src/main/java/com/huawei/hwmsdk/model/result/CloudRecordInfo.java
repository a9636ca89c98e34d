/*
 * Read-only holder of one cloud record state; a new instance's getter returns null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CloudRecordState;

/**
 * Cloud record info.
 */
public class CloudRecordInfo {
    private CloudRecordState cloudRecordState;

    public CloudRecordState getCloudRecordState() {
        return cloudRecordState;
    }
}
