/*
 * Repeats UsgConfigApi's two UsgConfig entry points in a separate interface: a void setter and an
 * Observable-returning handler.
 */
package com.huawei.hwmbiz.setting.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.UsgConfig;

/**
 * Login-time counterpart of UsgConfigApi.
 */
public interface UsgLoginConfigApi extends UnClearableApi {
    void setUSGConfig(UsgConfig usgConfig);
    Observable<Boolean> dealWithUsgConfig(UsgConfig usgConfig);
}
