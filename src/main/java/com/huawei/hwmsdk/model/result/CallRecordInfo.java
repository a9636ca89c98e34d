/*
 * Exposes only the call type of a call record, null by default.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Call record info.
 */
public class CallRecordInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
