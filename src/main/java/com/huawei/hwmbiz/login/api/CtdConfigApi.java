package com.huawei.hwmbiz.login.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.CtdConfig;

/**
 * Reads and writes the CTD configuration, call type and callback number. Every result, including
 * the success flag of a save, arrives through an Observable.
 */
public interface CtdConfigApi extends UnClearableApi {

    /**
     * 设置CTD配置信息
     * @param config CTD配置
     * @return 设置结果
     */
    Observable<Boolean> saveCTDConfig(CtdConfig config);

    /**
     * 获取CTD配置信息
     * @return CTD配置
     */
    Observable<CtdConfig> queryCtdConfig();

    /**
     * 设置通话来源
     * @param type 类型
     */
    Observable<Boolean> setCallType(int type);

    /**
     * 获取通话来源
     * @return 通话来源
     */
    Observable<Integer> getCallType();

    /**
     * 设置回呼号码
     * @return 设置结果
     */
    Observable<Boolean> setCallbackNumber(String callbackNumber);

    /**
     * 获取回呼号码
     * @return 回呼号码
     */
    Observable<String> getCallbackNumber();
}
