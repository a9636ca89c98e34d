/*
 * Handles push service callbacks: a received push tries to sign the app back in with the last
 * saved login, and a new push token is registered on a background thread. On a message, a one-shot
 * 30 second timer is armed first. Then a reactive chain reads the saved login setting, points the
 * native SDK at that server, loads login records and turns the first record into token or account
 * credentials before calling the login API. If neither a login nor the push helper has marked
 * success when the timer fires, a call notification is shown instead. Pushes that arrive while
 * logged in or logging in are ignored.
 */
package com.huawei.hwmbiz.push.jump;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hwmbiz.CertPathConfig;
import unnamed.SiteConfig;
import com.huawei.hwmbiz.push.PushHelper;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccountCache;
import unnamed.AppContextUtils;
import unnamed.DrawableResIds;
import unnamed.HwmconfResIds;
import unnamed.LoginConstants;
import unnamed.LoginRecord;
import unnamed.LoginRecordRepository;
import unnamed.LoginSetting;
import unnamed.LoginSettingRepository;
import unnamed.LoginStatus;
import unnamed.NotificationUtil;
import unnamed.PasswordCrypto;
import unnamed.PushRegister;
import unnamed.SdkManager;
import unnamed.ServiceProvider;
import unnamed.HwmconfStringIds;
import unnamed.StringUtil;
import unnamed.ErrorLogHelper;

public class HuaweiPushReceiver extends HmsMessageService {
    private static final String logTag = HuaweiPushReceiver.class.getSimpleName();

    /**
     * Runs the sign-in chain without blocking the caller: after observeOn, the flatMap steps and
     * the subscriber run on the sub-thread scheduler. If a step returns an empty observable, the
     * chain completes without calling the subscriber, so no login is tried and only that step's
     * log shows why. Errors from any step, including parse failures in configureServer, reach the
     * error consumer and are logged.
     */
    private void doPushLogin() {
        ErrorLogHelper.logInfo(logTag, "[doPushLogin] start");
        LoginSettingRepository.getInstance(AppContextUtils.getApplication()).queryLoginSetting()
                .observeOn(ServiceProvider.getThreadHandle().getSubThreadSchedule())
                .flatMap(loginSetting -> queryLoginRecords(loginSetting))
                .flatMap(loginRecords -> createAuthInfo(loginRecords))
                .subscribe(authInfo -> {
                    // Token credentials are checked before account ones; both login calls pass
                    // null as the second argument, so the outcome of the login is not observed
                    // here.
                    if (authInfo instanceof UsgTokenAuthInfo) {
                        SiteConfig.getLoginApi().authByUsgToken((UsgTokenAuthInfo) authInfo, null);
                    } else if (authInfo instanceof AccountAuthInfo) {
                        SiteConfig.getLoginApi().authByAccount((AccountAuthInfo) authInfo, null);
                    } else {
                        ErrorLogHelper.logInfo(logTag, " unsupport type ");
                    }
                }, throwable -> ErrorLogHelper.logError(logTag, "[doPushLogin] error: " + throwable.toString()));
    }

    // Shows a call notification if the push login has not completed within 30 seconds.
    private void scheduleFallbackNotification() {
        // Recorded before the timer is armed, so the push time is stored whether or not the
        // fallback later fires.
        PushHelper.recordPushTime(System.currentTimeMillis());
        // The timer is a daemon, so its thread does not keep the process alive; a new timer is
        // created for each push that gets this far.
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Either flag counts as success: a finished login, or the push helper reporting
                // that the push was already handled.
                if (LoginStatus.isLogin() || PushHelper.isPushHandled()) {
                    ErrorLogHelper.logInfo(HuaweiPushReceiver.logTag, "push success.");
                } else {
                    ErrorLogHelper.logError(HuaweiPushReceiver.logTag, "push failed.");
                    ServiceProvider.getUtHandle().addUtEvent("ut_event_push", null, new String[]{"fail"});
                    // The default launcher icon is swapped for the white variant when the
                    // notification utility asks for it.
                    int i = HwmconfResIds.hwmconf_ic_launcher;
                    if (NotificationUtil.useWhiteLauncherIcon()) {
                        i = DrawableResIds.hwmconf_ic_launcher_white;
                    }
                    NotificationUtil.showNotification(HuaweiPushReceiver.this.getBaseContext(), 2, "push", AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hwmbiz_receive_voice_call), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hwmbiz_click_to_answer), false, i);
                }
                // Cancelling after the single run ends the timer thread, since nothing else is
                // scheduled on it.
                timer.cancel();
            }
        }, 30000L);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        ErrorLogHelper.logInfo(logTag, "Application start from VOIP push");
        // getNotification() may return null, so the id is read only when a notification object
        // exists.
        ErrorLogHelper.logInfo(logTag, "Receive a push. notification id: " + (remoteMessage.getNotification() == null ? "none" : remoteMessage.getNotification().getNotifyId()));
        // Returning here skips both the fallback timer and a second login, which would otherwise
        // compete with the login already done or in progress.
        if (LoginStatus.isLogin() || LoginStatus.getLoginState() == LoginConstants.LoginState.LOGIN_ING.ordinal()) {
            ErrorLogHelper.logInfo(logTag, "receive push message from system cache.");
            return;
        }
        // Armed before the login attempt, so the fallback still fires if doPushLogin throws
        // synchronously.
        scheduleFallbackNotification();
        // Only synchronous failures reach this catch, and if doPushLogin throws, onPushReceived is
        // skipped; asynchronous errors are logged inside the chain instead.
        try {
            doPushLogin();
            PushHelper.onPushReceived(getBaseContext());
        } catch (Exception e) {
            ErrorLogHelper.logError(logTag, "[onMessageReceived]: " + e.toString());
        }
    }

    @Override
    public void onNewToken(String str) {
        super.onNewToken(str);
        // The token is logged only through StringUtil.desensitize, not as the raw string.
        ErrorLogHelper.logInfo(logTag, "Receive HuaweiPush Token. token: " + StringUtil.desensitize(str));
        // Registration is handed to the thread handle so it runs off the callback thread.
        ServiceProvider.getThreadHandle().start(() -> PushRegister.getInstance(getApplication()).registerW3Push(str));
    }

    /**
     * Does nothing for a null setting. Port and verify mode go through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException, which inside the flatMap becomes the chain's
     * error. Example: verify mode "1" selects server verification, while "0" or any other number
     * selects none.
     */
    private void configureServer(LoginSetting loginSetting) {
        if (loginSetting != null) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerAddr(loginSetting.getServerAddress());
            serverInfo.setServerPort(Integer.parseInt(loginSetting.getServerPort()));
            NativeSDK.getNetworkApi().setServerAddress(serverInfo);
            VerifyParam verifyParam = new VerifyParam();
            verifyParam.setVerifyMode(Integer.parseInt(loginSetting.getVerifyMode()) == 1 ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
            // A missing certificate path is passed on as an empty string rather than null.
            verifyParam.setCertPath(CertPathConfig.getInstance().getCertPath() == null ? "" : CertPathConfig.getInstance().getCertPath());
            SdkManager.getConfigApi().setVerifyParam(verifyParam);
        }
    }

    /**
     * A null setting ends the chain with an empty observable. Otherwise the server is configured
     * before the records are read, so the login that follows targets the saved address.
     */
    private Observable<List<LoginRecord>> queryLoginRecords(LoginSetting loginSetting) {
        if (loginSetting == null) {
            ErrorLogHelper.logError(logTag, "[doPushLogin] flatLoginSetting login setting is empty");
            return Observable.empty();
        }
        configureServer(loginSetting);
        return LoginRecordRepository.getInstance(getApplication()).queryAllLoginRecord();
    }

    /**
     * Only the first record is used, and its account is saved to the cache before the credential
     * type is chosen. A non-empty refresh token wins; otherwise the stored password is decrypted
     * from its ciphertext, IV and salt, and account credentials are emitted only once decryption
     * emits a value. A null or empty list yields an empty observable, so no login follows.
     */
    private Observable<Object> createAuthInfo(List<LoginRecord> list) {
        if (list != null && list.size() > 0) {
            LoginRecord loginRecord = list.get(0);
            AccountCache.getInstance(AppContextUtils.getApplication()).saveAccount(loginRecord.getAccount());
            String refreshToken = loginRecord.getRefreshToken();
            if (!TextUtils.isEmpty(refreshToken)) {
                ErrorLogHelper.logInfo(logTag, "[doPushLogin] createAuthInfo by refresh token");
                UsgTokenAuthInfo usgTokenAuthInfo = new UsgTokenAuthInfo();
                usgTokenAuthInfo.setUsgToken(refreshToken);
                return Observable.just(usgTokenAuthInfo);
            }
            ErrorLogHelper.logInfo(logTag, "[doPushLogin] createAuthInfo by password");
            return PasswordCrypto.getInstance(getApplication()).decryptPassword(loginRecord.getEncryptedPassword(), loginRecord.getEncryptIv(), loginRecord.getEncryptSalt()).flatMap(password -> {
                AccountAuthInfo accountAuthInfo = new AccountAuthInfo();
                accountAuthInfo.setAccount(loginRecord.getAccount());
                accountAuthInfo.setPassword(String.valueOf(password));
                return Observable.just(accountAuthInfo);
            });
        }
        ErrorLogHelper.logError(logTag, "[doPushLogin] empty login record");
        return Observable.empty();
    }
}
