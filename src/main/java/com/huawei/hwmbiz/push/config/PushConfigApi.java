/*
 * Interface that stores a push configuration string and reads it back, each as an Observable.
 */
package com.huawei.hwmbiz.push.config;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * 推送配置
 */

public interface PushConfigApi extends UnClearableApi {

    Observable<Boolean> savePushConfig(String configString);

    Observable<String> getPushConfig();
}
