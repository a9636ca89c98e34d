/*
 * Read-only local recording status: a client record mode, a support flag and a local record state,
 * with getters only.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.LocalRecordState;

/**
 * Local record info.
 */
public class LocalRecordInfo {
    private ClientRecordMode clientRecMode;

    private boolean isSupportClientRecord;

    private LocalRecordState localRecordState;

    public ClientRecordMode getClientRecMode() {
        return clientRecMode;
    }

    /**
     * Primitive flag, so a new instance reports false.
     */
    public boolean getIsSupportClientRecord() {
        return isSupportClientRecord;
    }

    public LocalRecordState getLocalRecordState() {
        return localRecordState;
    }
}
