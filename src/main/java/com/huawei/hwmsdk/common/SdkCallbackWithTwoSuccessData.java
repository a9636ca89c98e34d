package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.Callback2;

/**
 * Success delivers two values together. Failure carries only an SDKERR code.
 */
public interface SdkCallbackWithTwoSuccessData<T, U> extends Callback2<T, U> {

    /**
     * 操作失败回调
     *
     * @param error When failed, call this function to notify error code.
     */
     void onFailed(SDKERR error);

    /**
     * When operation succeeded, call this function to notify data.
     *
     * @param data1 first data
     * @param data2 second data
     */
    void onSuccess(T data1, U data2);

}
