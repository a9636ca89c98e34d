/*
 * Handles an incoming VOIP push while the app is not in the foreground. If auto-login is enabled
 * it wakes the device and shows an incoming-call foreground notification. It plays ring and
 * vibration according to the stored settings. Unless a login exists or is in progress, it logs in
 * again from the first stored login record. Two 30-second timers run side by side: a static one
 * that stops the service and ringtone if no conference started, and one that reports a failed push
 * with a tap-to-answer notification. The static PushSubscriber runs the first check early when the
 * app reaches the foreground.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushLoginAction {
    /**
     * Static so that a new push can cancel the timer left by the previous one.
     */
    private static Timer timeoutTimer;
    private static Class activityClass;
    private static Object pushSubscriber;

    private final String account;
    private final String message;

    public PushLoginAction(String account, String message) {
        this.account = account;
        this.message = message;
    }

    public void onVoipPush() {
        ErrorLogHelper.logError("PushLoginAction", "Application start from VOIP push");
        // The default of false means a missing setting makes the push do nothing.
        boolean autoLogin = PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, AppContextUtils.getApplication().getApplicationContext());
        if (!autoLogin) {
            ErrorLogHelper.logFatal("PushLoginAction", "receive push message not auto login do nothing ");
            return;
        }

        // A wake-up failure is only logged; the flow continues.
        try {
            PushManager2.wakeUpAndUnlock(AppContextUtils.getApplication().getBaseContext());
        } catch (Exception e) {
            ErrorLogHelper.logWarning("PushLoginAction", "[onMessageReceived]: " + e.toString());
        }

        if (ApplicationObserver.getInstance().getAppState() == AppStateEvent.AppState.FOREGROUND) {
            ErrorLogHelper.logError("PushLoginAction", "on foreground, return!");
            return;
        }

        // When this flag is set, only the foreground service is restarted; no notification, ring,
        // timer or login is started.
        if (ConfUIConfig.getInstance().isRecentAudioMute()) {
            ForegroundServiceManager.startForegroundService(AppContextUtils.getApplication());
            ErrorLogHelper.logError("PushLoginAction", "already in incoming, start foreground service");
            return;
        }

        showIncomingNotification();

        // An existing or in-progress login only needs the SDK switched to foreground, and only if
        // it is initialized. No new login or failure timer is started.
        if (LoginStatusHolder.isLoggedIn() || LoginStatusHolder.getLoginStatus() == LoginInfoModel.LoginState2.LOGIN_ING.ordinal()) {
            ErrorLogHelper.logError("PushLoginAction", "receive push message from system cache.");
            if (SdkPreInit.getInstance().isInit() ) {
                NativeSDK.getLoginApi().switchToForeground();
            }
            return;
        }

        // The failure timer is scheduled before login begins, so its 30 seconds cover the whole
        // login chain.
        schedulePushFailureCheck();
        startPushLogin();
    }

    private void showIncomingNotification() {
        PendingIntentInfo info = ForegroundServiceManager.buildNotification(AppContextUtils.getApplication());
        info.setTitle(this.account);

        // An empty or null message falls back to the generic incoming-call string.
        if (!TextUtils.isEmpty(this.message)) {
            info.setContent(this.message);
        } else {
            info.setContent(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_received_incoming_call));
        }

        // Targets the class given to setActivityClass, so that must be set before a push arrives.
        Intent intent = new Intent(AppContextUtils.getApplication(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each push update the same PendingIntent.
        // Android requires a mutability flag such as FLAG_IMMUTABLE when targeting API 31 or
        // later.
        info.setPendingIntent(PendingIntent.getActivity(AppContextUtils.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        ForegroundServiceManager.startForegroundServiceWithNotification(AppContextUtils.getApplication(), info, 4);

        // The ring setting is read first, and checkShock then reads the vibration setting; both
        // feed playAppSetting.
        SiteConfig.getPrivateConfigApi()
                .isCallCommingRing()
                .subscribe(PushLoginAction::checkShock,
                        PushLoginAction::onCallRingError);

        scheduleTimeoutTimer();

        // EventBus throws if an already registered subscriber is registered again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(pushSubscriber) ) {
            EventBus.getDefault().register(pushSubscriber);
        }
    }

    private void scheduleTimeoutTimer() {
        // Cancels and purges the earlier push's timer so only one timeout check is pending.
        if (timeoutTimer != null) {
            ErrorLogHelper.logError("PushLoginAction", "cancel last push timer");
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }

        final Timer timer = new Timer();
        timeoutTimer = timer;
        // After 30000 ms it runs the timeout check and drops the static reference. It then stops
        // its own timer thread and unregisters the subscriber.
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                PushLoginAction.checkPushTimeout();
                PushLoginAction.setTimeoutTimer(null);
                timer.cancel();
                EventBus.getDefault().unregister(PushLoginAction.getPushSubscriber());
            }
        }, 30000L);
    }

    static Object getPushSubscriber() {
        return pushSubscriber;
    }

    static void setTimeoutTimer(Timer timer) {
        timeoutTimer = timer;
    }

    static void checkPushTimeout() {
        failIfNotInConf();
    }

    private static void failIfNotInConf() {
        // Acts only when there is neither an active conference nor the isRecentAudioMute flag.
        if (!NativeSDK.getConfMgrApi().isInConf() && !ConfUIConfig.getInstance().isRecentAudioMute()) {
            ErrorLogHelper.logWarning("PushLoginAction", "not in conf after 30 seconds");
            ForegroundServiceManager.stopForegroundService(AppContextUtils.getApplication(), false);
            CallRingtonePlayer.getInstance().stopPlaying();
        }
    }

    private void startPushLogin() {
        ErrorLogHelper.logError("PushLoginAction", "[doPushLogin] start");
        PushLoginAction self = this;
        // The server-info result is ignored by queryLoginRecords. Records become an auth info,
        // which handleAuthInfo sends to the login API. An error anywhere in the chain ends in
        // logLoginError.
        ServerInfoManager.getInstance()
                .createServerInfoObservable(AppContextUtils.getApplication())
                .flatMap(input -> queryLoginRecords((Boolean) input))
                .flatMap(records -> self.loginFromRecords((List<LoginInfo>) records))
                .subscribe(authInfo -> handleAuthInfo(authInfo),
                        e -> logLoginError((Throwable) e));
    }

    private void schedulePushFailureCheck() {
        PushManager2.setStartTime(System.currentTimeMillis());
        // A daemon timer, so it does not keep the process alive; it cancels itself after its
        // single run.
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The failure event and notification fire only while the static flag is still
                // false, and this branch sets it. Later checks therefore take the success branch.
                if (!LoginStatusHolder.isLoggedIn() && !PushManager2.utPushEntered)  {
                    ErrorLogHelper.logWarning("PushLoginAction", "push failed.");
                    PushManager2.utPushEntered = true;
                    UtReporter.getInstance().reportEvent("ut_event_push", null, "fail");
                    int hwmconf_ic_launcher = HwmconfImageResources.hwmconf_ic_launcher;
                    // Uses the white icon variant when isPixelDevice returns true.
                    int icon = NotificationHelper2.isPixelDevice() ? HwmconfImageResources.hwmconf_ic_launcher_white : hwmconf_ic_launcher;
                    NotificationHelper2.showChatNotification(AppContextUtils.getApplication().getBaseContext(), 2, "push",
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hwmbiz_receive_voice_call),
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hwmbiz_click_to_answer), false,
                            icon);
                } else {
                    ErrorLogHelper.logError("PushLoginAction", "push success.");
                }

                timer.cancel();
            }
        }, 30000L);
    }

    private static void onCallRingError(Throwable t) {
        ErrorLogHelper.logWarning("PushLoginAction", " isCallCommingRing " + t.toString());
        CallRingtonePlayer.getInstance().stopPlaying();
    }

    public static void setActivityClass(Class activityClass) {
        PushLoginAction.activityClass = activityClass;
    }

    static {
        // One shared instance, so register, isRegistered and unregister all refer to the same
        // object.
        pushSubscriber = new PushSubscriber();
    }

    /** Public, so that the event bus can call it. */
    public static class PushSubscriber {
        @Subscribe
        public void subscribe(AppStateEvent event) {
            if (event.getState() == AppStateEvent.AppState.FOREGROUND) {
                PushLoginAction.checkPushTimeout();
            }

            EventBus.getDefault().unregister(this);
        }
    }

    private static ObservableSource queryLoginRecords(Boolean input) {
        return LoginSettingImpl.getInstance(AppContextUtils.getApplication()).queryAllLoginRecord();
    }

    private ObservableSource loginFromRecords(List list) {
        return this.buildLoginSource(list);
    }

    private static void handleAuthInfo(Object authInfo) {
        // Picks the login call by auth type, passing null as the second argument in both cases.
        if (authInfo instanceof UsgTokenAuthInfo) {
            SiteConfig.getLoginApi().authByUsgToken((UsgTokenAuthInfo) authInfo, null);
        } else if (authInfo instanceof AccountAuthInfo) {
            SiteConfig.getLoginApi().authByAccount((AccountAuthInfo) authInfo, null);
        } else {
            ErrorLogHelper.logError("PushLoginAction", " unsupport type ");
        }
    }

    private static void logLoginError(Throwable e) {
        ErrorLogHelper.logWarning("PushLoginAction", "[doPushLogin] error: " + e.toString());
    }

    private static void checkShock(Boolean isRing) {
        SiteConfig.getPrivateConfigApi()
                .isOpenShock()
                .subscribe(shock -> notifyRingState(isRing, shock),
                        e -> onShockError(e));

    }

    private static void notifyRingState(Boolean isRing, Boolean shock) {
        // Avoids restarting the ringtone when a second push arrives while it already plays.
        if (CallRingtonePlayer.getInstance().isPlaying()) {
            ErrorLogHelper.logError("PushLoginAction", "already ring");
            return;
        }

        CallRingtonePlayer.getInstance().playAppSetting(isRing, shock);
    }

    private static void onShockError(Throwable t) {
        ErrorLogHelper.logWarning("PushLoginAction", " isOpenShock " + t.toString());
        CallRingtonePlayer.getInstance().stopPlaying();
    }

    private Observable buildLoginSource(List list) {
        // A null or empty record list gives Observable.empty(), so handleAuthInfo never runs and
        // no login is tried.
        if (list == null || list.size() <= 0) {
            ErrorLogHelper.logWarning("PushLoginAction", "[doPushLogin] empty login record");
            return Observable.empty();
        }

        // Only the first record is used; its display account is cached as the user UUID before
        // building credentials.
        LoginInfo loginInfo = (LoginInfo)list.get(0);
        LoginInfoCache.getInstance(AppContextUtils.getApplication()).setCachedUserUuid(loginInfo.getDisplayAccount());

        String refreshToken = loginInfo.getRefreshToken();
        // A refresh token is preferred. With one present the result is a UsgTokenAuthInfo. Without
        // one, the stored password is decrypted by KmcClient from its password, random and IV
        // fields.
        if (!TextUtils.isEmpty(refreshToken)) {
            ErrorLogHelper.logError("PushLoginAction", "[doPushLogin] createAuthInfo by refresh token");
            UsgTokenAuthInfo authInfo = new UsgTokenAuthInfo();
            authInfo.setUsgToken(refreshToken);
            authInfo.setAccount(loginInfo.getDisplayAccount());
            return Observable.just(authInfo);
        }

        ErrorLogHelper.logError("PushLoginAction", "[doPushLogin] createAuthInfo by password");
        return KmcClient.getInstance(AppContextUtils.getApplication())
                .decryptPassword(loginInfo.getUserPwd(),
                        loginInfo.getUserRandom(),
                        loginInfo.getUserIv())
                .flatMap(password -> createAccountAuthInfo(loginInfo, password));
    }

    private static ObservableSource createAccountAuthInfo(LoginInfo loginInfo, String password) {
        AccountAuthInfo authInfo = new AccountAuthInfo();
        authInfo.setAccount(loginInfo.getDisplayAccount());
        authInfo.setPassword(String.valueOf(password));
        return Observable.just(authInfo);
    }
}
