/*
 * Declares instant-messaging operations: setting a dispatch value and kicking out return TupResult
 * streams, while user-info updates report through a TupCallback.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.TupCallback;
import unnamed.TupResult;

public interface TupImApi extends UnClearableApi {

    Observable<TupResult> setdispatchmessage(int value);

    void updateUserInfo(TupCallback updateUserInfoCallback);

    Observable<TupResult> kickOut();
}
