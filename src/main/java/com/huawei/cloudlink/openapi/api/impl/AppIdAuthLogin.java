/*
 * Logs in with app-id credentials. login registers the inherited login-state subscriber.
 * loginWithAppId then sets the server address, port and verify mode on the network layers and
 * calls the native loginByAppId with the base class's loginCallback. From there the base class
 * decides success, failure or timeout.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import unnamed.ConfErrorType;
import unnamed.ConfReportListener;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FailureCallback;
import unnamed.LocalIpManager;
import unnamed.PrivateSdkApi;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.ThirdPartyAuthInfo;
import unnamed.UiSdkInitializer;
import unnamed.UtReporter;

public class AppIdAuthLogin extends BaseLoginApi {
    static final String LOG_TAG2 = "a";

    private final ThirdPartyAuthInfo appIdParam;

    AppIdAuthLogin(ThirdPartyAuthInfo appIdParam, FailureCallback callback) {
        super(callback);
        this.appIdParam = appIdParam;
        ErrorLogHelper.logError(LOG_TAG2, "AppIdAuthParam : " + appIdParam.toString());
    }

    private void loginWithAppId(ThirdPartyAuthInfo appIdAuthInfo, String ip, int port, SdkCallback callback) {
        // A null parameter or callback is reported to the share-event listener as an invalid
        // app-id login parameter, and the method returns before changing any network settings.
        if (appIdAuthInfo == null || callback == null) {
            ConfReportListener confAlarm = UtReporter.getReportListener();
            confAlarm.reportShareEvent("func_interrupt_login", ConfErrorType.APP_ID_LOGIN_PARAM_INVALID.getErrorCode(),
                    ConfErrorType.APP_ID_LOGIN_PARAM_INVALID.getErrorDesc());
            return;
        }
        // The local IP reset, server address and verify mode are all applied ahead of the login
        // call, in the same order as the other login paths.
        LocalIpManager.INSTANCE.resetLocalIp();
        ServerInfo serverAddress = new ServerInfo();
        serverAddress.setServerAddr(ip);
        serverAddress.setServerPort(port);
        NativeSDK.getNetworkApi().setServerAddress(serverAddress);
        VerifyMode mode = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(mode);
        AppIdAuthInfo authInfo = appIdAuthInfo.getAppIdAuthInfo();
        NativeSDK.getLoginApi().loginByAppId(authInfo, callback);
    }

    public void login() {
        EventBus.getDefault().register(getEventSubscriber());
        loginWithAppId(appIdParam, UiSdkInitializer.getConfig().getServerAddress(),
            UiSdkInitializer.getConfig().getServerPort(), getSdkCallback());
    }
}
