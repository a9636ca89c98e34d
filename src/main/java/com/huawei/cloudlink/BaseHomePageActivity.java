/*
 * Runs the home screen's startup work: a privacy consent dialog, an automatic login chain, an
 * auto-start tip and an offline status note. checkAutoLogin wraps runAutoLoginFlow in an RxJava
 * Observable whose emitter is passed down the chain. The chain checks whether a user is logged in,
 * loads the saved server setting, reads stored login records, and turns the first record into
 * token or password auth info for the login API. Each step can push a Boolean into that emitter.
 * onAutoLoginResult then runs on the main thread. It either shows a login-expired dialog that
 * leads to the login page, or starts an upgrade check once the latest privacy version is signed.
 * Long-lived subscriptions are registered through addDisposable.
 */
package com.huawei.cloudlink;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.cloudlink.security.KmcApi;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.LinkJoinHandler;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import unnamed.ActivityTypeWrapper;
import unnamed.PrivacyType;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.KmcClient;
import unnamed.LaunchStatusHelper;
import unnamed.LoginInfo;
import unnamed.LoginInfoCache;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.LoginSettingImpl;
import unnamed.PreferenceUtil;
import unnamed.PrivacyPolicyDialog;
import unnamed.PrivateSdkApi;
import unnamed.PushClient2;
import unnamed.PushPlatform2;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseHomePageActivity extends BaseActivity {
    private static final String logTag = BaseHomePageActivity.class.getSimpleName();

    /**
     * When true, agreeing to the privacy dialog goes on to check whether the auto-start tip should
     * be shown.
     */
    private boolean pendingAutoStart = false;

    /**
     * Filled from the doLoginInHomePage intent extra and cleared by checkAutoLogin once used, so a
     * repeat call logs in again only on an abnormal launch.
     */
    protected boolean loginInHomePage = false;

    /**
     * Stops a second privacy dialog from stacking on the first; it is set once the dialog is shown
     * and cleared by either of its buttons.
     */
    private boolean privacyDialogShowing = false;

    @Override
    public int getLayoutId() {
        ErrorLogHelper.logError(logTag, " bindLayout " + this);
        return 0;
    }

    /**
     * Shows the privacy policy dialog with the service and privacy URLs; the first listener
     * handles refusal and the second handles agreement.
     */
    public void showPrivacyDialog() {
        if (privacyDialogShowing) {
            ErrorLogHelper.logError(logTag, "isPrivacyDialogShowing true");
            return;
        }
        String useServiceUrl = SiteConfig.getPrivacyApi().getServiceUrl("");
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
        new PrivacyPolicyDialog(this, useServiceUrl, privacyUrl,
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int pos) {
                        ErrorLogHelper.logWarning(logTag, "disagree privacy and exit");
                        // Refusal is recorded for the mobile privacy statement, then the activity
                        // finishes, so the user leaves the home page.
                        SiteConfig.getPrivacyApi().refuseSign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                        dialog.dismiss();
                        finish();
                        privacyDialogShowing = false;
                    }
                },
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int pos) {
                        ErrorLogHelper.logWarning(logTag, "agree privacy");
                        SiteConfig.getPrivacyApi().sign(true, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                        dialog.dismiss();
                        // Agreement is announced on the default EventBus with the home activity
                        // type, so any subscriber can react once consent is given.
                        EventBus.getDefault().post(new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.HOMEACTIVITY));
                        if (pendingAutoStart) {
                            checkAutoStartTip();
                        }
                        // The upgrade result is ignored here; only an error is logged, and the
                        // check runs on the reporter's sub-thread scheduler.
                        VersionChecker.getInstance(getApplication()).checkUpgrade()
                                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                                .subscribe(upgradeInfo -> {
                                }, throwable -> ErrorLogHelper.logWarning(logTag, throwable.toString()));
                        privacyDialogShowing = false;
                    }
                }).show(false);
        // The flag is set only after show() returns, so later calls return early until a button
        // resets it.
        privacyDialogShowing = true;
    }

    /**
     * Reads the stored privacy version from the "privacy_version" key of "mjet_preferences" and
     * uploads it; success and failure are only logged.
     */
    protected void uploadPrivacySignVersion() {
        final String privacySignVersion = PreferenceUtil.getString("mjet_preferences",
                "privacy_version", "", AppContextUtils.getApplication());
        SiteConfig.getPrivacyApi().uploadSignVersion(privacySignVersion, true,
                PrivacyType.MOBILE_PRIVACY_STATEMENT)
                .subscribe(s -> ErrorLogHelper.logError(logTag,
                                "[uploadSignVersion] success."),
                        throwable -> ErrorLogHelper.logWarning(logTag,
                                "[uploadSignVersion] failed: " + throwable.toString()));
    }

    @Override
    public void initData() {
        ErrorLogHelper.logError(logTag, " initData " + this);
    }

    @Override
    public void initListeners() {
        ErrorLogHelper.logError(logTag, " initNavigation " + this);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        // A null bundle leaves loginInHomePage unchanged.
        if (bundle == null) {
            return;
        }
        final String doLogin = bundle.getString("doLoginInHomePage");
        ErrorLogHelper.logError(logTag, " initParamsFromIntent. doLoginInHomePage:" + doLogin);
        // Boolean.parseBoolean gives true only for "true", ignoring case, so "yes" sets false; a
        // missing key keeps the earlier value.
        if (bundle.getString("doLoginInHomePage") != null) {
            loginInHomePage = Boolean.parseBoolean(bundle.getString("doLoginInHomePage"));
        }
    }

    /**
     * 设置断网提示状态栏文字
     *
     * @param isDisconnect 是否为断开连接
     */
    public void updateNetworkStatusNote(boolean isDisconnect) {
        // The generic network error text is the default, and it is replaced by the disconnect tip
        // when isDisconnect is true.
        String netErrorStr = getString(R.string.hwmconf_app_network_err);
        if (isDisconnect) {
            netErrorStr = getString(R.string.hwmconf_app_disconnect_tips);
        }
        ((TextView) findViewById(R.id.disconnect_status_bar_note)).setText(netErrorStr);
    }

    /**
     * Starts auto login when the intent asked for it or the launch was not normal; otherwise it
     * only reports a failed result.
     */
    public void checkAutoLogin() {
        ErrorLogHelper.logError(logTag, "[checkAutoLogin] doLogin:" + loginInHomePage
                + " is normal launch:" + LaunchStatusHelper.isNormalLaunch());
        if (loginInHomePage || LaunchStatusHelper.isNotNormalLaunch()) {
            if (UtReporter.getInstance() != null) {
                UtReporter.getInstance().reportEvent("ut_event_start_record");
            }
            // Both triggers are cleared before subscribing, so calling again while the chain runs
            // does not start a second chain.
            loginInHomePage = false;
            LaunchStatusHelper.setNormalLaunch(true);
            // The result is switched to the main thread because onAutoLoginResult may build
            // dialogs and start other work.
            addDisposable(createAutoLoginObservable().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(authSuccess -> onAutoLoginResult(authSuccess),
                            throwable -> onAutoLoginError(throwable)));
            return;
        }
        UtReporter.getInstance().reportEvent("ut_event_result", "fail");
    }

    /**
     * Handles an error from the auto login chain by logging it and reporting a failed result.
     */
    private static void onAutoLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "<auto_login> failed:" + throwable.toString());
        UtReporter.getInstance().reportEvent("ut_event_result", "fail");
    }

    /**
     * True means a login request was handed to the login API. False covers a missing setting, an
     * empty password or an unknown auth type, and leads to the expired dialog.
     */
    private void onAutoLoginResult(Boolean authSuccess) {
        if (!authSuccess) { //自动登录失败
            ErrorLogHelper.logWarning(logTag, "<auto_login> failed");
            postLoginExpiredDialog();
        } else { // 自动登录成功
            ErrorLogHelper.logError(logTag, "<auto_login> success");
            // The upgrade check runs here only when the latest privacy version is signed;
            // otherwise the agree button of the privacy dialog runs the same check.
            if (SiteConfig.getPrivacyApi().isSignLatest()) {
                VersionChecker.getInstance(getApplication()).checkUpgrade()
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .subscribe(upgradeInfo -> onCheckUpgradeSuccess(upgradeInfo),
                                throwable -> onCheckUpgradeError(throwable));
            }
            UtReporter.getInstance().reportEvent("ut_event_result", "success");
        }
    }

    private static void onCheckUpgradeSuccess(UpgradeInfo upgradeInfo) {
    }

    private static void onCheckUpgradeError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * The emitter is not completed by any step; it only receives onNext from the steps or onError
     * from the chain.
     */
    private Observable<Boolean> createAutoLoginObservable() {
        return Observable.create(emitter -> runAutoLoginFlow(emitter));
    }

    /**
     * The steps run in order: login state, login setting, stored records, auth info, then the
     * login call. Any error in them is forwarded to the outer emitter.
     */
    private void runAutoLoginFlow(ObservableEmitter emitter) {
        ErrorLogHelper.logError(logTag, "<auto_login> step1");
        addDisposable(LoginInfoCache.getInstance(getApplication()).observeUserLogin()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(isUserLogin -> checkUserLogin(isUserLogin))
                .flatMap(settings -> loadLoginRecordsStep(emitter, settings))
                .flatMap(accountInfo -> createAuthInfoStep(accountInfo))
                .subscribe(authInfo -> handleAuthInfo(emitter, authInfo),
                        throwable -> onAutoLoginFailure(emitter, (Throwable) throwable)));
    }

    /**
     * When a user is already logged in, the empty Observable ends the chain, so no later step runs
     * and nothing is emitted.
     */
    private ObservableSource<LoginSetting> checkUserLogin(Boolean isUserLogin) {
        ErrorLogHelper.logError(logTag, "<auto_login> step2, isUserLogin: " + isUserLogin);
        if (isUserLogin) {
            return Observable.empty();
        }
        return LoginSettingCache.getInstance(getApplication()).queryLoginSetting();
    }

    private ObservableSource<List<LoginInfo>> loadLoginRecordsStep(ObservableEmitter emitter,
                                                                   LoginSetting loginSettings) {
        return loadLoginRecords(loginSettings, emitter);
    }

    private ObservableSource createAuthInfoStep(List<LoginInfo> loginInfo) {
        return createAuthInfo(loginInfo);
    }

    /**
     * Sends the auth info to the login API with a null callback and emits true at once, so true
     * means the request was sent, not that login succeeded.
     */
    private static void handleAuthInfo(ObservableEmitter emitter, Object authInfo) {
        ErrorLogHelper.logError(logTag, "<auto_login> step5");
        if (authInfo instanceof UsgTokenAuthInfo) {
            SiteConfig.getLoginApi().authByUsgToken((UsgTokenAuthInfo) authInfo, null);
            emitter.onNext(true);
        } else if (authInfo instanceof AccountAuthInfo) {
            AccountAuthInfo accountAuthInfo = (AccountAuthInfo) authInfo;
            // An empty decrypted password cannot be used, so false is emitted and the
            // login-expired dialog follows.
            if (TextUtils.isEmpty(accountAuthInfo.getPassword())) {
                ErrorLogHelper.logFatal(logTag, "<auto_login> password is empty. ");
                emitter.onNext(false);
            } else {
                SiteConfig.getLoginApi().authByAccount(((AccountAuthInfo) authInfo), null);
                emitter.onNext(true);
            }
        } else { // undefined information type.
            // This branch is also reached by the plain Object that createAuthInfo emits when there
            // are no login records, so an empty record list ends with false.
            ErrorLogHelper.logError(logTag, " unsupport type ");
            emitter.onNext(false);
        }
    }

    /**
     * Forwards a chain error to the outer emitter so it reaches onAutoLoginError.
     */
    private static void onAutoLoginFailure(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "<auto_login> error: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Only the first stored record is used, and its account is cached as the user uuid. A
     * non-empty refresh token is used before the stored password. For example, a record with token
     * "t" and account "a" gives UsgTokenAuthInfo(t, a).
     */
    private Observable createAuthInfo(List<LoginInfo> loginInfo) {
        ErrorLogHelper.logError(logTag, "<auto_login> step4");
        if (loginInfo == null || loginInfo.size() <= 0) { //登录信息为空
            ErrorLogHelper.logWarning(logTag, "<auto_login> empty login record");
            // A placeholder object keeps the chain going to handleAuthInfo, whose fallback branch
            // emits false.
            return Observable.just(new Object());
        } else {
            final LoginInfo info = loginInfo.get(0);
            LoginInfoCache.getInstance(AppContextUtils.getApplication()).setCachedUserUuid(info.getAccount());
            String usgToken = info.getRefreshToken();
            if (!TextUtils.isEmpty(usgToken)) {
                ErrorLogHelper.logError(logTag, "[createAuthInfo] by refresh token");
                UsgTokenAuthInfo usgTokenAuthInfo = new UsgTokenAuthInfo();
                usgTokenAuthInfo.setUsgToken(usgToken);
                usgTokenAuthInfo.setAccount(info.getAccount());
                return Observable.just(usgTokenAuthInfo);
            } else { // 密码登录
                ErrorLogHelper.logError(logTag, "[createAuthInfo] by password");
                // The stored password is decrypted through KmcApi from its ciphertext, random
                // value and IV, and the plain text is then wrapped as account auth info.
                KmcApi kmcClient = KmcClient.getInstance(getApplication());
                return kmcClient.decryptPassword(info.getUserPwd(), info.getUserRandom(),
                        info.getUserIv()).flatMap(password -> buildAccountAuthInfo(info,
                        password));
            }

        }
    }

    private static ObservableSource buildAccountAuthInfo(LoginInfo loginInfo, String password) {
        AccountAuthInfo accountAuthInfo = new AccountAuthInfo();
        accountAuthInfo.setAccount(loginInfo.getAccount());
        accountAuthInfo.setPassword(String.valueOf(password));
        return Observable.just(accountAuthInfo);
    }

    /**
     * A missing setting emits false and returns an empty Observable, which ends the chain.
     * Otherwise the server setting is applied to the SDK before the records are queried.
     */
    private Observable loadLoginRecords(LoginSetting loginSetting,
                                        Emitter emitter) {
        if (loginSetting == null) {
            ErrorLogHelper.logWarning(logTag, "<auto_login> login setting is empty");
            emitter.onNext(false);
            return Observable.empty();
        }
        ErrorLogHelper.logError(logTag, "<auto_login> step3");
        applyServerSettings(loginSetting);
        return LoginSettingImpl.getInstance(getApplication()).queryAllLoginRecord();
    }

    private void applyServerSettings(LoginSetting server) {
        if (server != null) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerAddr(server.getServerAddress());
            // The port is kept as a string in the setting and turned into an int for ServerInfo.
            serverInfo.setServerPort(StringHelper.parseInt(server.getServerPort()));
            NativeSDK.getNetworkApi().setServerAddress(serverInfo);
            // The verify mode from SdkConfig is applied along with the server address, through the
            // private network API.
            final VerifyMode verifyMode = SdkConfig.getVerifyMode();
            PrivateSdkApi.getNetworkApi().setVerifyMode(verifyMode);
        }
    }

    /**
     * Moves dialog creation onto the UI thread.
     */
    private void postLoginExpiredDialog() {
        runOnUiThread(() -> showLoginExpiredDialog());
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so its confirm button is the only
     * way out, and that button opens the login page.
     */
    private void showLoginExpiredDialog() {
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_login_info_expired))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addButton(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_confirm),
                        (dialog, btn, pos) -> onLoginExpiredConfirmed(dialog, btn, pos))
                .show();
    }

    private void onLoginExpiredConfirmed(Dialog dialog, Button btn, int pos) {
        dialog.dismiss();
        openLoginPage();
    }

    // open Login page with jump URL
    protected void openLoginPage() {
        // Opens the login page through the app's own cloudlink URL, which UrlOpener routes.
        UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
    }

    /**
     * Shows the tip only when the config asks for it and no meeting join by link is in progress.
     */
    private void onAutoStartTipCheck(Boolean showAutoStartTip) {
        ErrorLogHelper.logError(logTag, "checkPushTip ifShowAutoStartTip:" + showAutoStartTip);
        if (showAutoStartTip) {
            if (!LinkJoinHandler.getInstance().isLinkJoining()) { // 当前不在入会
                showAutoStartTip();
            }
        }
    }

    private static void onAutoStartTipCheckError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[ifShowAutoStartTip]: " + throwable.toString());
    }

    private static void onSetAutoStartSuccess(Boolean setAutoStartSuccess) {
        ErrorLogHelper.logError(logTag, "setAutoStart");
    }

    private static void onSetAutoStartError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    private static void onAutoStartTipConfirmed(Dialog dialog, Button btn, int pos) {
        ErrorLogHelper.logDebug(logTag, "AutoStartTip set");
        dialog.dismiss();
        SiteConfig.getPrivateConfigApi().setAutoStart(true).subscribe(setAutoStartSuccess ->
                onSetAutoStartSuccess(setAutoStartSuccess), throwable -> onSetAutoStartError(throwable));
    }

    /**
     * Opens the system settings page for this app, then turns auto-start on, as the other button
     * does.
     */
    private void onGoSettingsClicked(Dialog dialog, Button btn, int pos) {
        ErrorLogHelper.logError(logTag, "doPushTip user click go settings");
        DeviceUtils.openAppSettings(this, getPackageName());
        dialog.dismiss();
        SiteConfig.getPrivateConfigApi().setAutoStart(true).subscribe(setAutoStartSuccess ->
                onPushTipAutoStartSuccess(setAutoStartSuccess), throwable -> onPushTipAutoStartError(throwable));
    }

    private static void onPushTipAutoStartSuccess(Boolean setAutoStartSuccess) {
        ErrorLogHelper.logError(logTag, "setAutoStart");
    }

    private static void onPushTipAutoStartError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * Asks the private config whether the tip is needed and handles the answer on the main thread,
     * because the answer may lead to a dialog.
     */
    public void checkAutoStartTip() {
        addDisposable(SiteConfig.getPrivateConfigApi().ifShowAutoStartTip().observeOn(AndroidSchedulers.mainThread())
                .subscribe(showAutoStartTip -> onAutoStartTipCheck(showAutoStartTip),
                        throwable -> onAutoStartTipCheckError(throwable)));
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag, " initView " + this);
    }

    public void showAutoStartTip() {
        final String content = PushClient2.getInstance().getPushTip();
        // 1、判断pushtoken是否存在，不存在则不弹框
        if (TextUtils.isEmpty(PushClient2.getInstance().getPushToken())) {
            return;
        }

        // 2、非华为及荣耀手机，需提供跳转系统设置界面的按钮
        boolean needGoSetting;
        PushPlatform2 platform = PushClient2.getInstance().getPushInfo();
        // Any value other than the two platforms checked needs the settings button; a null
        // platform, for example, is unequal to both, so needGoSetting becomes true.
        if (platform != PushPlatform2.HUAWEI && platform != PushPlatform2.HONOR) {
            needGoSetting = true;
        } else {
            needGoSetting = false;
        }
        final int style = needGoSetting ? R.style.hwmconf_ClBtnTransBgGrayTxt :
                R.style.hwmconf_ClBtnTransBgBlueTxt;
        final CommonDialogBuilder builder = new CommonDialogBuilder(this)
                .setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_call_alert_setting_title))
                .setMessage(content)
                .addButton(AppContextUtils.getContext().
                                getString(R.string.hwmconf_conflict_i_know), style,
                        (dialog, view, which) -> onAutoStartTipConfirmed(dialog, view,
                                which));
        if (needGoSetting) {
            builder.addButton(AppContextUtils.getContext().
                            getString(R.string.hwmconf_launcher_permission_go_setting),
                    R.style.hwmconf_ClBtnTransBgBlueTxt,
                    (dialog, view, which) -> onGoSettingsClicked(dialog, view, which));
        }
        builder.show();
    }

    /**
     * 在view不为空时设置点击监听
     *
     * @param view     view
     * @param listener onclick listener
     */
    public void setClickListenerSafely(View view, View.OnClickListener listener) {
        // A null view is skipped.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing the home activity.
        moveTaskToBack(true); // 保留在后台
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logError(logTag, " setPresenter " + this);
    }
}
