/*
 * Exposes the call type of an incoming call; null until assigned.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Call in coming info.
 */
public class CallInComingInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
