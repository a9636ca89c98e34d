package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.SuccessCallback;

/**
 * Success delivers a T. Failure carries only an SDKERR code. Wrappers add reminders on top of
 * this.
 */
public interface SdkCallback<T> extends SuccessCallback<T> {

    /**
     * 操作失败回调。
     *
     * @param error When failed, call this function to notify error code.
     */
    void onFailed(SDKERR error);

    /**
     * When operation succeeded, call this function to notify data.
     *
     * @param data data
     */
    @Override
    void onSuccess(T data);

}
