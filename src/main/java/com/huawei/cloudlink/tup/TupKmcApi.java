/*
 * Declares key-management operations as RxJava streams of TupResult: starting and stopping the
 * component, generating random data, encrypting and decrypting with salt and IV, deriving keys,
 * KMC-level encryption and setting the log path.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.annotation.HookNotNeeded;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.TupResult;

public interface TupKmcApi extends UnClearableApi {
    @HookDisable
    Observable<TupResult> startKmc(String appId, String domainname, String path);

    Observable<TupResult> getRealRandom(int randomLength);

    Observable<TupResult> encrypt(@HookNotNeeded String passwd, String salt, String iv);

    Observable<TupResult> decrypt(String pwd, String salt, String iv);

    @HookDisable
    Observable<TupResult> decryptKMC(String passwd);

    /**
     * 停止KMC
     * */
    Observable<TupResult> stopKmc();

    /**
     * 设置log路径
     * */
    Observable<TupResult> setLogPath(String logPath);

    /**
     * 获取秘钥
     */
    Observable<TupResult> getDeriveKey(String info, int endLength, int iterNum, String appId);

    /**
     * Same as the four-argument getDeriveKey but without the appId argument.
     */
    Observable<TupResult> getDeriveKey(String info,int endLength, int iterNum);

    /**
     * Kmc模块加密
     * @param content 需要加密的内容
     */
    Observable<TupResult> encryptKmc(String content);

}
