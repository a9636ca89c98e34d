/*
 * Read-only holder of a single CallType value, null on a new instance.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Start call result.
 */
public class StartCallResult {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
