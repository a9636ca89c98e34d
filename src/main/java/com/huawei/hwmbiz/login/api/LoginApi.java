/*
 * Declares the login module's operations: several login overloads, logout, initialisation,
 * error-code conversion to a UI error, log path setup, and session events such as IP change,
 * relogin, foreground and background switches and terminal state updates. The enhanced login and
 * logout return an int and report completion through a LoginCompletedResult callback. The other
 * three login overloads return nothing and report only through a LoginResult callback.
 */
package com.huawei.hwmbiz.login.api;

import com.huawei.framework.callback.Callback;
import com.huawei.hwmbiz.entity.LoginResult;
import com.huawei.hwmbiz.error.UiError;

import loginlogic.AuthorizeInfo;
import loginlogic.AuthorizeInfoEnhance;
import loginlogic.LOGINLOGIC_E_IM_STATUS;
import loginlogic.LOGINLOGIC_E_LOG_LEVEL;
import loginlogic.LoginCompletedResult;
import loginlogic.ProxyInfo;

public interface LoginApi {
    /**
     * 登录
     * @param info 登录参数信息
     * @param pInfo 代理信息
     * @param loginCallback 登录结果回调
     * @return 登录结果
     */
    int login(AuthorizeInfoEnhance info , ProxyInfo pInfo , Callback<LoginCompletedResult> loginCallback);

    /**
     * 登出
     * @param callback 登出结果回调
     * @return 登出结果
     */
    int logout(Callback<LoginCompletedResult> callback);

    /**
     * This overload and the next two differ only in their inputs, and each delivers its outcome
     * solely through the callback.
     */
    void login(AuthorizeInfo authType, Callback<LoginResult> callBack);

    void login(AccountInfo accountInfo, String refreshToken, String appId, Callback<LoginResult> callBack);

    void login(CallListener callListener, Callback<LoginResult> callBack);

    void init();

    UiError convertErrorCodeToUI(int i);

    boolean handlerAccessToken();

    int setLogPath(String logPath, LOGINLOGIC_E_LOG_LEVEL logLevel, int logRemainCount, int logRemainTime);

    int localIpChange(String addrNum);

    int relogin();

    int enterBackground();

    int enterForeground();

    int updateTerminalState(LOGINLOGIC_E_IM_STATUS status, int intelligent, int charging, int batteryLevel);
}
