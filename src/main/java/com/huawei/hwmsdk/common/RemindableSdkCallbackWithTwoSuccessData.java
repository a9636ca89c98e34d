package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Adds onRemind, which SdkCallbackWithTwoSuccessDataWrapper calls after onFailed unless the code
 * matches a remote error code.
 */
public interface RemindableSdkCallbackWithTwoSuccessData<T, U> extends SdkCallbackWithTwoSuccessData<T, U> {
    void onRemind(SDKERR error);
}
