/*
 * Runs private-deployment logins through the native SDK and keeps app-side login state in step
 * with it. Every authBy* method takes authLock and runs checkAndPrepareLogin, whose resetAuth call
 * does one-time setup including registering loginStateCallback. It then hands the request to the
 * SDK with a LoginResultHandler. refreshAuth marks login busy before logging out, so state
 * notifications in that window skip the cache update. isAuthenticated blocks while
 * waitForAutoLogin reads stored login records on a worker thread, picks one, and re-authenticates
 * through authByUsgToken with that record's refresh token.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.DeviceInfoForGetCpu;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ThirdUserInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class PrivateLoginManager implements AuthApi {
    private final static String TAG = "nk4";
    /**
     * Monitor used only for the wait/notify handshake in waitForAutoLogin; it is a separate object
     * from authLock.
     */
    private final Object lock = new Object();
    /**
     * Is the instance itself, so the auth methods, refreshAuth and loginStateCallback all
     * serialize on this object's monitor. A state notification therefore cannot interleave with a
     * login being prepared.
     */
    private final Object authLock = this;
    private Application application;
    /**
     * Guards resetAuth's one-time setup. Within this class it is only touched by resetAuth, whose
     * callers here hold authLock.
     */
    private boolean initialized = false;

    private PrivateLoginNotifyCallback loginStateCallback = new PrivateLoginNotifyCallback() {
        @Override
        public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo loginStateInfo) {
            if (loginStateInfo == null) {
                return;
            }
            ErrorLogHelper.logError(TAG, "onLoginPrivateStateInfoChanged: " + loginStateInfo.getImDisable());
            synchronized (authLock) {
                // While busy is set, incoming state is not written to the cache, the enabled flag
                // or the privacy preferences. refreshAuth sets busy to true before logout, and
                // checkAndPrepareLogin sets it back to false.
                if (!LoginStatusHolder.isBusy()) {
                    LoginInfoCache.getInstance(application).updateLoginInfo(loginStateInfo);
                    LoginStatusHolder.setEnabled(loginStateInfo.getIsAnonymousConfLogin());
                    String version = PreferenceUtil.getString("mjet_preferences", "privacy_version", "", application);
                    if (!TextUtils.isEmpty(loginStateInfo.getPrivacyVersion())) {
                        ErrorLogHelper.logError(TAG, "latest privacy version:" + loginStateInfo.getPrivacyVersion()
                                + " signed privacy version: " + version);
                        // Any mismatch counts, not only a newer version. For example, server
                        // version "2" against signed "1" stores "2" under privacy_not_sign_version
                        // and posts PrivacyVersionChangedEvent. An empty server version skips this
                        // check.
                        if (!loginStateInfo.getPrivacyVersion().equals(version)) {
                            PreferenceUtil.putString("mjet_preferences", "privacy_not_sign_version",
                                    loginStateInfo.getPrivacyVersion(), application);
                            EventBus.getDefault().post(new PrivacyVersionChangedEvent());
                        }
                    }
                }
                // Runs whether or not login is busy, so site configuration is updated on every
                // non-null notification.
                if (SiteConfig.getInstance() != null) {
                    SiteConfig.getInstance().update();
                }
            }
        }
    };

    public PrivateLoginManager(Application application) {
        this.application = application;
    }


    /**
     * Smart-rooms clients report only the product type as device name. All others report CPU
     * frequency divided by 1000, and memory as the DeviceInfoUtil total divided by 1.048576E9 and
     * rounded up; for example, 3,000,000,000 gives about 2.86, which is stored as 3.
     */
    private DeviceInfoForGetCpu buildDeviceInfo(Application application) {
        DeviceInfoForGetCpu info = new DeviceInfoForGetCpu();
        if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
            info.setDeviceName(SdkPreInit.getInstance().getProductType());
        } else {
            info.setCpuFrequency(DeviceInfoUtil.getCpuFrequency() / 1000);
            info.setMemory((int) Math.ceil(DeviceInfoUtil.getTotalMemory(application) / 1.048576E9));
        }
        ErrorLogHelper.logError(TAG, "buildDeviceInfo cpuFrequency:" + info.getCpuFrequency() + " memory:" +
                info.getMemory() + " productType:" + info.getDeviceName());
        return info;
    }

    /**
     * Picks the first record flagged for auto login, otherwise the last record. For [A, B(auto),
     * C(auto)] it picks B; for [A, B] with neither flagged it also picks B. A missing or empty
     * list, or a chosen record without a refresh token, emits false at once; otherwise the result
     * is emitted later from the authByUsgToken callback. The return value only says whether an
     * attempt started, and handleRecords ignores it.
     */
    private Boolean autoLoginWithRecords(List<LoginInfo> loginRecords, ObservableEmitter<Boolean> emitter) {
        //遍历所有的登录记录，如果有自动登录的记录，则进行自动登录，出现多个自动登录记录，取第一条。
        //如果没有自动登录的记录，则使用最后一条记录进行登录

        LoginInfo loginInfo = null;
        if (null != loginRecords && loginRecords.size() > 0) {
            for (int i = 0; i < loginRecords.size(); i++) {
                if (loginRecords.get(i).isAutoLogin()) {
                    loginInfo = loginRecords.get(i);
                    break;
                }
            }

            if (loginInfo == null) {
                loginInfo = loginRecords.get(loginRecords.size() - 1);
            }
        }

        if (loginInfo == null) {
            ErrorLogHelper.logWarning(TAG, "loginRecord is null");
            emitter.onNext(false);
            return false;
        }
        String refreshToken = loginInfo.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            emitter.onNext(false);
            return false;
        }
        UsgTokenAuthInfo usgTokenAuthInfo = new UsgTokenAuthInfo();
        // The stored refresh token is sent as the USG token, paired with the record's display
        // account.
        usgTokenAuthInfo.setUsgToken(refreshToken);
        usgTokenAuthInfo.setAccount(loginInfo.getDisplayAccount());
        authByUsgToken(usgTokenAuthInfo, new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo resultInfo) {
                emitter.onNext(true);
            }

            @Override
            public void onFailed(SDKERR sdkerror) {
                ErrorLogHelper.logWarning(TAG, " onFailed " + sdkerror);
                emitter.onNext(false);
            }
        });
        return true;
    }

    @Override
    public void authByAccount(AccountAuthInfo accountInfo, SdkCallback sdkCallback) {
        // Same shape as every authBy* method. Under authLock, checkAndPrepareLogin rejects a null
        // info and does the setup, then the matching SDK login call gets a LoginResultHandler that
        // wraps the caller's callback. On rejection the method returns without calling the
        // callback at all.
        synchronized (authLock) {
            if (!checkAndPrepareLogin(accountInfo, AuthTypePrivate.AUTH_ACCOUNT_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByAccount2(accountInfo,
                    new LoginResultHandler(application, sdkCallback));
        }
    }

    @Override
    public void authByRegister(RegisterAuthInfo registerInfo,
                               SdkCallback sdkCallback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(registerInfo, AuthTypePrivate.AUTH_REGISTER_TOKEN_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByRegister2(registerInfo,
                    new LoginResultHandler(application, sdkCallback));
        }
    }

    @Override
    public void authBySso(SSOAuthInfo ssoAuthInfo, SdkCallbackWithErrorData sdkCallback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(ssoAuthInfo, AuthTypePrivate.AUTH_SSO_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginBySSO2(ssoAuthInfo,
                    new LoginResultHandler(application, sdkCallback));
        }
    }

    @Override
    public void authByWechat(WechatAuthInfo wechatInfo, SdkCallback sdkCallback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(wechatInfo, AuthTypePrivate.AUTH_WECHAT_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByWechat2(wechatInfo,
                    new LoginResultHandler(application, sdkCallback));
        }
    }

    @Override
    public void authByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo,
                                 SdkCallback callback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(verifyCodeAuthInfo, AuthTypePrivate.AUTH_VERIFYCODE_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByVerifyCode2(verifyCodeAuthInfo,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void authByAppId(AppIdAuthInfo appIdAuthInfo,
                            SdkCallback callback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(appIdAuthInfo, AuthTypePrivate.AUTH_APPID_PRIVATE)) {
                return;
            }
            ErrorLogHelper.logError(TAG, "login app id " + appIdAuthInfo.getThirdClientType());
            PrivateSdkApi.getLoginApi().loginByAppIdPrivate2(appIdAuthInfo,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void authByMiddleToken(MiddleTokenAuthInfo middleTokenAuthInfo,
                                  SdkCallback callback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(middleTokenAuthInfo, AuthTypePrivate.AUTH_MIDDLE_TOKEN_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByMiddleToken2(middleTokenAuthInfo,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void authByUsgToken(UsgTokenAuthInfo usgTokenAuthInfo,
                               SdkCallback callback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(usgTokenAuthInfo, AuthTypePrivate.AUTH_USG_TOKEN_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByUsgToken2(usgTokenAuthInfo,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void authByThirdUser(ThirdUserInfo third, SdkCallback callback) {
        synchronized (authLock) {
            // Third-party user logins are prepared and logged with the SSO auth type. In this
            // class that type only feeds the null check and the log lines.
            if (!checkAndPrepareLogin(third, AuthTypePrivate.AUTH_SSO_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByThirdUserInfo2(third,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void authByNonce(NonceAuthInfo nonceAuthInfo, SdkCallback callback) {
        synchronized (authLock) {
            if (!checkAndPrepareLogin(nonceAuthInfo, AuthTypePrivate.AUTH_NONCE_PRIVATE)) {
                return;
            }
            PrivateSdkApi.getLoginApi().loginByNonce2(nonceAuthInfo,
                    new LoginResultHandler(application, callback));
        }
    }

    @Override
    public void refreshAuth(SdkCallback callback) {
        synchronized (authLock) {
            // Order matters here. resetAuth makes sure the state callback is registered, and busy
            // is raised before logout so notifications during logout leave the cached login info
            // alone. Local user state is cleared before the SDK logout is issued.
            resetAuth();
            LoginStatusHolder.setBusy(true);
            LoginStatusHolder.setWeworkLogin(false);
            LoginStatusHolder.setUser(null);
            LoginStatusHolder.logout();
            String token = LoginInfoCache.getInstance(application).getLoginToken();
            String userUuid = LoginInfoCache.getInstance(application).getUserUuid();
            String pushUrl = LoginInfoCache.getInstance(application).getPushUrl();
            // Push unregistration runs only when token, user UUID and push URL are all cached; its
            // result or error is only logged.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userUuid) && !TextUtils.isEmpty(pushUrl)) {
                ErrorLogHelper.logError(TAG, " token and userUuid and pushUrl is not null do unregisterPush ");
                AnonymousStateManager.unregisterPushIfSupported()
                        .subscribe(result -> ErrorLogHelper.logError(TAG, " logout unregisterPush result " + result),
                                throwable -> ErrorLogHelper.logWarning(TAG, " logout unregisterPush failed " + throwable));
            }
            // The outcome of the logout reaches the caller through LogoutHandler.
            NativeSDK.getLoginApi().logout(
                    new LogoutHandler(application, callback));
        }
    }

    /**
     * Returns false only when authInfo or authType is null. Otherwise it drops the cached
     * MyInfoCache, stores authInfo as the current user and runs resetAuth for one-time setup. It
     * then clears the busy flag so login-state notifications update the cache again.
     */
    private boolean checkAndPrepareLogin(Object authInfo, AuthTypePrivate authType) {
        if (authInfo == null || authType == null) {
            return false;
        }
        ServiceLocator2.getInstance().release(MyInfoCache.class);
        LoginStatusHolder.setUser(authInfo);
        ErrorLogHelper.logError(TAG, " login auth type: " + authType);
        ErrorLogHelper.logError(TAG, " login ClientType : " + SdkPreInit.getInstance().getClientType());
        // Logged as true only for middle-token logins.
        ErrorLogHelper.logError(TAG, " login isWeLink : " + (authType == AuthTypePrivate.AUTH_MIDDLE_TOKEN_PRIVATE));
        resetAuth();
        LoginStatusHolder.setBusy(false);
        return true;
    }

    @Override
    public boolean isAuthenticated() {
        final boolean[] isLoginSuccess = new boolean[1];
        // Blocks the calling thread until emitHasLoginRecord, scheduled on the reporter's
        // sub-thread scheduler, emits a value; an error yields false. The one-element array lets
        // the lambda store the value that is read after blocking ends.
        Observable.create((ObservableOnSubscribe<Boolean>) this::emitHasLoginRecord)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .blockingSubscribe(aBoolean -> isLoginSuccess[0] = aBoolean,
                        throwable -> {
                            isLoginSuccess[0] = false;
                            ErrorLogHelper.logWarning(TAG, throwable.toString());
                        });
        return isLoginSuccess[0];
    }

    private void emitHasLoginRecord(ObservableEmitter<Boolean> emitter) {
        final boolean isLoginSuccess = waitForAutoLogin();
        emitter.onNext(isLoginSuccess);
        emitter.onComplete();
    }

    @Override
    public void resetAuth() {
        // Only the first call does anything: it registers loginStateCallback with the SDK and sets
        // up local IP tracking, the audio manager, a report flush and device info. Later calls
        // return at once.
        if (!initialized) {
            initialized = true;
            PrivateSdkApi.getLoginApi().addNotifyCallback(loginStateCallback);
            LocalIpManager.INSTANCE.setLocalIpAndRegisterNetworkObserver(application);
            SdkPreInit.getInstance().initAudioManager(application);
            UtReporter.getReportListener().reportFlush();
            initDeviceInfo();
        }
    }

    private boolean waitForAutoLogin() {
        // Holds lock while subscribing and then waits on it. The subscriber callbacks must take
        // the same lock before notifyAll, and they can only get it once wait has released it, so a
        // quick result is not missed.
        synchronized (lock) {
            final boolean[] result = new boolean[1];
            Observable.create((ObservableOnSubscribe<Boolean>) this::queryRecords)
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(aBoolean -> {
                                result[0] = aBoolean;
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            },
                            throwable -> {
                                result[0] = false;
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                                ErrorLogHelper.logWarning(TAG, throwable.toString());
                            });

            try {
                // An interrupt ends the wait early; the method then returns whatever result holds,
                // which is false if nothing arrived.
                lock.wait();
            } catch (InterruptedException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
            return result[0];
        }
    }

    private void queryRecords(ObservableEmitter<Boolean> emitter) {
        // Login records load on the sub-thread scheduler; a load error goes straight to the
        // emitter's onError, which waitForAutoLogin turns into false.
        LoginSettingImpl.getInstance(application).queryAllLoginRecord()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(loginRecords -> handleRecords(emitter, loginRecords),
                        emitter::onError);
    }

    private void handleRecords(ObservableEmitter<Boolean> emitter, List<LoginInfo> loginRecords) {
        autoLoginWithRecords(loginRecords, emitter);
    }

    private void initDeviceInfo() {
        // Hands the info from buildDeviceInfo to the SDK, then logs the CPU level the SDK reports
        // and initializes the howling model.
        NativeSDK.getDeviceMgrApi().setDeviceInfo(buildDeviceInfo(application));
        ErrorLogHelper.logError(TAG, "judge device level: " + NativeSDK.getDeviceMgrApi().getCpuLevel());
        ModelDownloadManager.getInstance().initHowlingModel();
    }
}
