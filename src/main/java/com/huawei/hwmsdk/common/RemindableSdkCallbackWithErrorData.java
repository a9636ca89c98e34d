/*
 * SdkCallbackWithErrorData with an onRemind hook, called by SdkCallbackWithErrorDataWrapper for
 * non-remote errors.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface RemindableSdkCallbackWithErrorData<T, U> extends SdkCallbackWithErrorData<T, U> {

    void onRemind(SDKERR error);

    @Override
    void onSuccess(T data);
}
