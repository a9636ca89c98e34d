/*
 * Adapts a RemindableSdkCallback to SdkCallback. Success passes straight through. On failure, the
 * inner onFailed runs first, and onRemind follows only for a non-null error whose value
 * RemoteErrorChecker does not match.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ErrorLogHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoteErrorChecker;

public final class SdkCallbackWrapper<T> implements SdkCallback<T> {

    private final RemindableSdkCallback<T> sdkCallback;
    private final String TAG = SdkCallbackWrapper.class.getSimpleName();

    public SdkCallbackWrapper(RemindableSdkCallback<T> sdkCallback) {
        // A null callback is rejected here rather than on the first forwarded call.
        Intrinsics.checkNotNullParameter(sdkCallback, "sdkCallback");
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onFailed(SDKERR error) {
        this.sdkCallback.onFailed(error);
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
