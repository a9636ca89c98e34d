/*
 * Declares login-side services as TupResult streams: downloading an upgrade file for an app
 * version and platform, fetching log-upload information for a device and user, and registering
 * server-driven log collection.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.TupResult;

public interface TupLoginApi extends UnClearableApi {
    Observable<TupResult> downloadUpgradeFile(String appVersion, String paPlateForm,
                                              boolean forceUpgrade, long appFlag);

    Observable<TupResult> getUploadInfo(String pa_EchoMac, int pn_DeviceType, int pn_UserType,
                                        String pa_UserName, String pa_UserId, int pn_LogType);

    Observable<TupResult> registerServerCollectLog();
}
