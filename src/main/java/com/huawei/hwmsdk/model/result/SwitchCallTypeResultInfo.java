package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Switch call type result info.
 */
public class SwitchCallTypeResultInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
