/*
 * Logs in with an account name and password. login registers the inherited login-state subscriber,
 * points the native network layer at the configured server and verify mode, checks the password,
 * then passes the credentials to the site login API with accountCallback. The SDK result and the
 * later login-state event decide the outcome together. On SDK success the account is cached as the
 * user id and a 10-second timeout is armed, unless the state event has already arrived.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import unnamed.LoginParam;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FailureCallback;
import unnamed.LocalIpManager;
import unnamed.LoginInfoCache;
import unnamed.LoginType;
import unnamed.PrivateSdkApi;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.UiSdkInitializer;

public class AccountLoginApi extends BaseLoginApi {
    static final String LOG_TAG3 = "h";

    private final Application application;

    private final LoginParam accountParam;

    AccountLoginApi(Application application, LoginParam accountParam, FailureCallback callback) {
        super(callback);
        this.application = application;
        this.accountParam = accountParam;
    }

    private void reportInvalidPassword() {
        getCallback().onFailed(SDKERR.UISDK_LOGIN_INVALID_PASSWORD_PARAMETER.getValue(),
            SDKERR.UISDK_LOGIN_INVALID_PASSWORD_PARAMETER.getDescription());
    }

    /**
     * Overrides the inherited loginCallback through getSdkCallback, so account logins also store
     * the account in LoginInfoCache on success.
     */
    SdkCallback accountCallback = new SdkCallback<LoginPrivateResultInfo>() {
        private void notifyFailure(SDKERR error) {
            getCallback().onFailed(error.getValue(), error.getDescription());
        }

        @Override
        public void onSuccess(LoginPrivateResultInfo result) {
            setLoginInfo(result);

            LoginInfoCache.getInstance(application).setCachedUserUuid(accountParam.getAccount());

            ErrorLogHelper.logError(LOG_TAG3, "LoginApi login onSuccess " + AccountLoginApi.this.hashCode());

            // This runs on the main thread, where the subscriber also sets loggedIn. If the state
            // event has not come yet, message 1001 fires after 10000 ms and the base class reports
            // a timeout.
            getHandler().post(() -> {
                if (!isLoggedIn()) {
                    getHandler().sendEmptyMessageDelayed(1001, 10000);
                }
            });
        }

        @Override
        public void onFailed(SDKERR error) {
            // Cancels any pending timeout and stops listening for the state event before the SDK
            // error is reported on the main thread.
            getHandler().removeMessages(1001);
            EventBus.getDefault().unregister(getEventSubscriber());
            getHandler().post(() -> {
                notifyFailure(error);
            });
        }
    };

    @Override
    public SdkCallback getSdkCallback() {
        return accountCallback;
    }

    private void loginWithAccount() {
        // Rejects a password that is empty or longer than 32 characters: 32 passes and 33 fails.
        // The subscriber registered in login is unregistered here because no SDK call follows.
        if (TextUtils.isEmpty(accountParam.getPassword()) || accountParam.getPassword().length() > 32) {
            EventBus.getDefault().unregister(getEventSubscriber());
            getHandler().post(() -> {
                reportInvalidPassword();
            });
            return;
        }
        AccountAuthInfo accountAndPassword = new AccountAuthInfo();
        accountAndPassword.setAccount(accountParam.getAccount());
        accountAndPassword.setPassword(accountParam.getPassword());
        SiteConfig.getLoginApi().authByAccount(accountAndPassword, getSdkCallback());
    }

    public void login() {
        EventBus.getDefault().register(getEventSubscriber());

        LocalIpManager.INSTANCE.resetLocalIp();
        ServerInfo serverAddress = new ServerInfo();
        serverAddress.setServerAddr(UiSdkInitializer.getConfig().getServerAddress());
        serverAddress.setServerPort(UiSdkInitializer.getConfig().getServerPort());
        NativeSDK.getNetworkApi().setServerAddress(serverAddress);
        VerifyMode mode = SdkConfig.getVerifyMode();
        PrivateSdkApi.getNetworkApi().setVerifyMode(mode);

        // For the access-token login type, the method returns after the network settings are
        // applied, so no credential call is made from here.
        if (accountParam.getLoginType() == LoginType.Huawei_Account_Accessoken) {
            return;
        }
        loginWithAccount();
    }
}
