package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * The name of the enterprise that the logged-in user belongs to.
 */
public interface MyAccountInfoApi extends UnClearableApi {
    Observable<String> getMyCorpName();
}
