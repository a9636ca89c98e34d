/*
 * Declares an RxJava contract for a key-management component: starting it with or without an
 * identifier, encrypting a password into CryptoParams, decrypting a password from its salt and iv,
 * and decrypting the refresh token inside LoginInfo. It also exposes a stop flag through a getter
 * and setter pair.
 */
package com.huawei.cloudlink.security;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import unnamed.CryptoParams;
import unnamed.LoginInfo;
import unnamed.TupResult;

public interface KmcApi extends UnClearableApi {

    @HookDisable
    Observable<TupResult> startKmc(String politicalId);

    @HookDisable
    Observable<TupResult> startKmc();

    @HookDisable
    Observable<CryptoParams> encryptPassword(String password);

    Observable<String> decryptPassword(String password, String salt, String iv);

    boolean isNeedStop();

    void setNeedStop(boolean needStop);

    /**
     * @param loginInfo 登陆信息
     * @return 解密后的登录信息
     */
    Observable<LoginInfo> decryptRefreshToken(LoginInfo loginInfo);
}
