/*
 * Declares asynchronous storage for PrivateConfig: querying, saving and deleting all records each
 * return an RxJava Observable.
 */
package com.huawei.hwmbiz.setting;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.PrivateConfig;

public interface DBPrivateConfigApi extends UnClearableApi {
    Observable<PrivateConfig> queryPrivateConfig();

    Observable<Boolean> savePrivateConfig(PrivateConfig privateConfig);

    Observable<Boolean> deleteAllPrivateConfig();
}
