/*
 * Logs in through single sign-on. The constructor logs the domain and code only in masked form.
 * login registers the inherited login-state subscriber, and loginWithSso sets the server address,
 * port and verify mode before calling authBySso. The SSO API answers through an error-data
 * callback, which is adapted to the plain SdkCallback from getSdkCallback, so success and failure
 * follow the base class flow.
 */
package com.huawei.cloudlink.openapi.api.impl;

import androidx.annotation.NonNull;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FailureCallback;
import unnamed.LocalIpManager;
import unnamed.PrivateSdkApi;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.UiSdkInitializer;

public class SsoLoginApi extends BaseLoginApi {
    static final String LOG_TAG4 = "i";

    private final SSOAuthInfo ssoInfo;

    /**
     * Both arguments are annotated non-null, and the log line dereferences authInfo immediately.
     */
    SsoLoginApi(@NonNull SSOAuthInfo authInfo, @NonNull FailureCallback callback) {
        super(callback);
        ssoInfo = authInfo;
        ErrorLogHelper.logError(LOG_TAG4, "SSOAuthInfo domain: " + StringHelper.maskGeneric(authInfo.getDomain())
            + " code:" + StringHelper.maskGeneric(authInfo.getCode()));

    }

    private void loginWithSso(SSOAuthInfo ssoAuthInfo, String ip, int port, SdkCallback callback) {
        LocalIpManager.INSTANCE.resetLocalIp();

        ServerInfo serverAddress = new ServerInfo();
        serverAddress.setServerAddr(ip);
        serverAddress.setServerPort(port);
        NativeSDK.getNetworkApi().setServerAddress(serverAddress);
        VerifyMode mode = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(mode);

        // Adapts the error-data callback to the plain SdkCallback. Results arrive as Object and
        // are cast to LoginPrivateResultInfo. On failure the error data is dropped and only the
        // SDKERR is passed on.
        SiteConfig.getLoginApi().authBySso(ssoAuthInfo, new SdkCallbackWithErrorData() {

            public void handleSuccess(LoginPrivateResultInfo info) {
                // When the callback is null, both success and failure become no-ops.
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            public void handleFailure(SDKERR error, LoginPrivateResultInfo in) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((LoginPrivateResultInfo) result);
            }

            @Override
            public void onFailed(SDKERR error, Object result) {
                handleFailure(error, (LoginPrivateResultInfo) result);
            }
        });
    }

    public void login() {
        EventBus.getDefault().register(getEventSubscriber());

        loginWithSso(ssoInfo, UiSdkInitializer.getConfig().getServerAddress(),
            UiSdkInitializer.getConfig().getServerPort(), getSdkCallback());
    }
}
