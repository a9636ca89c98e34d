/*
 * Adapts a RemindableSdkCallbackWithErrorData to SdkCallbackWithErrorData. Success is forwarded as
 * is. On failure, the inner onFailed always runs first, and onRemind follows only when the error
 * is non-null and RemoteErrorChecker does not match its value.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ErrorLogHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoteErrorChecker;

public final class SdkCallbackWithErrorDataWrapper<T, U> implements SdkCallbackWithErrorData<T, U> {

    private final RemindableSdkCallbackWithErrorData<T, U> sdkCallback;
    private final String TAG = SdkCallbackWithErrorDataWrapper.class.getSimpleName();

    public SdkCallbackWithErrorDataWrapper(RemindableSdkCallbackWithErrorData<T, U> sdkCallback) {
        // Rejects a null callback at construction, so later forwarding never dereferences null.
        Intrinsics.checkNotNullParameter(sdkCallback, "sdkCallback");
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onFailed(SDKERR error, U errorData) {
        this.sdkCallback.onFailed(error, errorData);
        // A null error still reaches onFailed, but is never checked or reminded.
        if (error != null) {
            if (RemoteErrorChecker.isRemoteError(error.getValue())) {
                ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
            } else {
                this.sdkCallback.onRemind(error);
            }
        }
    }

    @Override
    public void onSuccess(T data) {
        this.sdkCallback.onSuccess(data);
    }
}
