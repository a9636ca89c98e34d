/*
 * Forwards both success values unchanged to a RemindableSdkCallbackWithTwoSuccessData. On failure,
 * it calls the inner onFailed first, then onRemind unless the error is null or RemoteErrorChecker
 * matches its value.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ErrorLogHelper;
import unnamed.RemoteErrorChecker;

public class SdkCallbackWithTwoSuccessDataWrapper<T, U> implements SdkCallbackWithTwoSuccessData<T,U> {

    private RemindableSdkCallbackWithTwoSuccessData<T, U> sdkCallback;
    private static final String TAG = "SdkCallbackWithTwoSuccessDataWrapper";

    public SdkCallbackWithTwoSuccessDataWrapper(RemindableSdkCallbackWithTwoSuccessData<T, U> sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onFailed(SDKERR error) {
        this.sdkCallback.onFailed(error);
        if (error != null) {
            // Matched codes are only logged and get no onRemind, so the wrapped callback learns of
            // them solely through onFailed.
            if (RemoteErrorChecker.isRemoteError(error.getValue())) {
                ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
            } else {
                this.sdkCallback.onRemind(error);
            }
        }
    }

    @Override
    public void onSuccess(T data1, U data2) {
        this.sdkCallback.onSuccess(data1, data2);
    }
}
