package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.SuccessCallback;

/**
 * Like SdkCallback, but failure also delivers error data of type U alongside the SDKERR code.
 */
public interface SdkCallbackWithErrorData<T, U> extends SuccessCallback<T> {

    /**
     * 操作失败回调。
     *
     * @param error When failed, call this function to notify error code.
     */
    void onFailed(SDKERR error, U errorData);

    /**
     * When operation succeeded, call this function to notify data.
     *
     * @param data data
     */
    @Override
    void onSuccess(T data);
}
