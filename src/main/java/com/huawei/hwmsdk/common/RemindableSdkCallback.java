/*
 * SdkCallback with an onRemind hook that SdkCallbackWrapper calls for non-remote errors.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface RemindableSdkCallback<T> extends SdkCallback<T> {
    void onRemind(SDKERR error);

    @Override
    void onSuccess(T data);
}
