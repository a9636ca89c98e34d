package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * Accept transfer video result info.
 */
public class AcceptTransferVideoResultInfo {
    private CallType callType;

    public CallType getCallType() {
        return callType;
    }
}
