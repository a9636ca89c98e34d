package com.huawei.hwmbiz.login;

import com.huawei.hwmbiz.login.param.SsoLoginParam;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * 免注册登录API
 *
 */
public interface SSOLoginApi extends UnClearableApi {

    /**
     * 免注册登录
     *
     * @param loginUrl SSO登录地址
     * @param loginParam 免注册登录入参
     * @return 登录结果
     */
    Observable<String> ssoLoginRequest(String loginUrl, SsoLoginParam loginParam);
}
