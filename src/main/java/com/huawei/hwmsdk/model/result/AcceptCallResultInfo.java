/*
 * Exposes only a call type, which is null until something assigns the field.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Accept call result info.
 */
public class AcceptCallResultInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
