/*
 * Decides where the app goes when it is launched, either from the home screen or from a deep link,
 * and then finishes itself. onCreate registers with EventBus and runs startLaunchChecks, which
 * goes through a fixed order of gates: a repackaging check, a root or hook check, an ongoing
 * meeting, an incoming call, then deep-link handling. If nothing else takes over, redirectByState
 * runs last. That method picks the privacy or upgrade screen, the welcome screen, the controller
 * flow, first login or the home page, based on values stored under "mjet_preferences". The
 * forceUpdate and upgradeState fields come from a sticky UpgradeEvent, and every link handler
 * reads them before it joins or logs in.
 */
package com.huawei.cloudlink.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.cloudlink.launcher.upgrade.UpgradeActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;
import com.huawei.secure.android.common.activity.SafeAppCompatActivity;
import com.huawei.secure.android.common.detect.SecurityDetect;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfErrorType;
import unnamed.CommonDialogBuilder;
import unnamed.UriUtils;
import unnamed.ActivityStackManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ServerException;
import unnamed.UtReporter;
import unnamed.UpgradeEvent;
import unnamed.DeviceUtils;
import unnamed.AppContextUtils;
import unnamed.PermissionUtil;
import unnamed.PreferenceUtil;
import unnamed.ImDetailEvent;
import unnamed.ServerInfoManager;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.UrlOpener;
import unnamed.UtEventReporter2;
import unnamed.LaunchStatusHelper;
import unnamed.LoginStatusHolder;
import unnamed.StringHelper;
import unnamed.SsoLoginManager;
import unnamed.ControllerModeEvent;
import unnamed.SiteConfig;
import unnamed.ControllerUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.AutoAnswerMode;
import unnamed.ContentObserverManager;
import unnamed.AppStateHolder;
import unnamed.ToastHelper;
import unnamed.ConfUiManager;
import unnamed.NetworkErrorChecker;
import unnamed.PrivateSdkApi;
import unnamed.DisplayUtils;
import unnamed.XposedDetector;
import unnamed.LoginInfoModel;
import unnamed.FileUtil;
import unnamed.RootDetector;
import unnamed.NotificationHelper2;
import unnamed.AppLaunchMode;

/**
 * launcher页面，app入口页面
 * 包含启动页以及协议更新弹框显示
 */
public class LauncherActivity extends SafeAppCompatActivity {
    private static final String logTag = "LauncherActivity";
    /**
     * Set only by subscriberUpgradeState, and true only when the upgrade info reports 1. The link,
     * SSO and controller handlers check it and re-post the upgrade event instead of acting on the
     * link.
     */
    private boolean forceUpdate = false;
    /**
     * The last UpgradeEvent that carried upgrade info. postUpgradeStateEvent posts it again as a
     * sticky event.
     */
    private UpgradeEvent upgradeState;

    public LauncherActivity() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A second launcher instance can be created while the app already has a task. When the
        // intent is the plain MAIN/LAUNCHER one, this instance just closes, so the running screens
        // stay on top. Deep-link intents still fall through and get handled.
        if (!isTaskRoot()) {
            ErrorLogHelper.logError(logTag, "create launcher activity while app running.");
            Intent intent;
            if ((intent = getIntent()) != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        getWindow().setBackgroundDrawable(null);
        // Registration must come before startLaunchChecks. Registering delivers any pending sticky
        // UpgradeEvent on the main thread, so forceUpdate is already set when the link handlers
        // read it.
        EventBus.getDefault().register(this);
        this.startLaunchChecks();
    }

    private void startLaunchChecks() {
        // Measures the time since the recorded launch start. For example, a start stamp of 1000
        // and a current time of 1450 give 450, which is logged and reported as the string "450".
        long elapsedRealtime = (System.currentTimeMillis() - UtEventReporter2.LaunchTimeHolder.INSTANCE.getLaunchStartTimeStamp());
        ErrorLogHelper.logError(logTag, "Launcher start, launch time " + elapsedRealtime);
        UtReporter.getInstance().reportEvent("ut_event_launch_time", String.valueOf(elapsedRealtime));
        LaunchStatusHelper.setNormalLaunch(Boolean.TRUE);
        // When this returns true, the user sees the signature-error toast, and then the activity
        // finishes and the process is killed, so no later step runs.
        if (SecurityDetect.irpj()) {
            ErrorLogHelper.logFatal(logTag, "Repackaging Detected");
            ToastHelper.getInstance().setContext(this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_signature_error)).show();
            this.finish();
            this.killApp();
            return;
        }
        boolean rootTag = RootDetector.isRooted();
        boolean xposedTag = XposedDetector.isHooked(this);
        boolean debugTag = this.isDebugApk();
        ErrorLogHelper.logError(logTag, "Start the application , isRoot : " + rootTag + " , isXposedHook : " + xposedTag + " , isDebugApk : " + debugTag);
        // Debug builds skip this gate. On a release build, a rooted or hooked device gets the
        // warning dialog and the launch stops here. The activity stays open under the dialog until
        // its button kills the process.
        if ((rootTag || xposedTag) && !debugTag) {
            this.showRootWarningDialog();
            ErrorLogHelper.logFatal(logTag, "Disabling the running of non-debug packages on the root device");
            return;
        }
        NotificationHelper2.init(getApplicationContext());
        Intent launcherIntent = this.getIntent();
        Uri uri = launcherIntent != null ? launcherIntent.getData() : null;
        // The meeting check comes before the incoming-call check. handleInMeetingLaunch leaves out
        // the recent-audio-mute state, which is exactly the state handleIncomingCall handles.
        if (this.handleInMeetingLaunch(uri)) {
            ErrorLogHelper.logError(logTag, "Launcher start. isLauncherInMeeting(uri, isInWaitingRoom)");
            this.finish();
            return;
        }

        if (this.handleIncomingCall()) {
            ErrorLogHelper.logError(logTag, "Launcher start. isLauncherForConfInComing");
            this.finish();
            return;
        }

        // The storage permission only gates the background init. Routing below continues whether
        // or not it is granted.
        if (this.checkPermissions()) {
            this.startBackgroundInit();
        }

        // redirectByState runs unless a link handler returned true, which means that handler has
        // already routed or finished the activity.
        if (!this.handleRemoteUrl(uri)) {
            this.redirectByState();
        }
    }

    private void startBackgroundInit() {
        // Hands initSdkInBackground to UtReporter.start as a callback, so content observers are
        // set up through the reporter instead of directly here.
        UtReporter.getInstance().start(this::initSdkInBackground);
    }

    private void initSdkInBackground() {
        ContentObserverManager.getInstance().init(getApplication(), getApplication().getContentResolver());
    }

    private boolean checkPermissions() {
        return PermissionUtil.hasPermission(PermissionUtil.getStoragePermissionName());
    }

    private void showRootWarningDialog() {
        new CommonDialogBuilder(this)
                .setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_safe_remind))
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_is_root))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_root_logout), R.style.hwmconf_ClBtnTransBgBlueTxt, this::exitOnRootConfirm).show();
    }

    /**
     * Matches the dialog button callback signature (dialog, button, index). The whole process
     * ends, not just this activity.
     */
    private void exitOnRootConfirm(Dialog dialog, Button button, int which) {
        this.killApp();
        dialog.dismiss();
    }

    private void killApp() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns true only when a link with one of the three accepted schemes was fully handled. A
     * missing data URI or an empty scheme returns false, so the normal redirect happens.
     */
    private boolean handleRemoteUrl(Uri uri) {
        if (uri == null) {
            return false;
        }

        ErrorLogHelper.logError(logTag, "dealWithRemoteUrl. ");
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        return (!TextUtils.isEmpty(scheme)) && ("welink".equals(scheme) || "welinksoftclient".equals(scheme) || "cloudlink".equals(scheme))
                && this.handleWelinkUri(uri);
    }

    /**
     * Only links whose host is the accepted soft-client host are examined. The "/page/link" branch
     * always returns false, even after it hands the link to LinkJoinHandler, so redirectByState
     * still runs afterwards.
     */
    private boolean handleWelinkUri(Uri uri) {
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host) && "welinksoftclient".equals(host)) {
            String path = uri.getPath();
            if ("/h5page".equals(path)) {
                return this.handleH5PageUri(uri);
            } else if ("/page/link".equals(path)) {
                if (!this.forceUpdate) {
                    LinkJoinHandler.getInstance().dealWithRemoteUrl(uri);
                } else {
                    this.postUpgradeStateEvent();
                }
            }
        }

        return false;
    }

    /**
     * The "page" query parameter chooses the action. "launch" goes to the nonce path. Join pages
     * go to LinkJoinHandler. "ssoLogin" and "controller" have their own handlers. Any other page
     * opens the home page with the whole link encoded into it. A missing page returns false.
     */
    private boolean handleH5PageUri(Uri uri) {
        String page = UriUtils.getQueryParameter(uri, "page");
        if (!TextUtils.isEmpty(page)) {
            if ("launch".equals(page)) {
                boolean isLinkAppNonceLogin = this.handleNonceLinkApp(uri);
                if (isLinkAppNonceLogin) {
                    ErrorLogHelper.logError(logTag, "dealH5pageUri nonce link app");
                    this.reportExternalLinkAction(AppLaunchMode.LINK_APP_NONCE_LOGIN);
                } else {
                    this.reportExternalLinkAction(AppLaunchMode.LAUNCH_APP);
                }
                // True means the nonce path has already opened a page, so the normal redirect is
                // skipped.
                return isLinkAppNonceLogin;
            } else {
                this.reportLinkAction(page);
                if (!"joinConfByLink".equals(page) && !"LoginAndJoinConf".equals(page)) {
                    if ("ssoLogin".equals(page)) {
                        return this.handleSsoLogin(uri);
                    } else if ("controller".equals(page)) {
                        return this.routeControllerPage();
                    } else {
                        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&uri=" + Uri.encode(uri.toString()));
                        // "imDetail" returns true whether or not an account or groupId is present.
                        // The sticky ImDetailEvent is posted only when one of them is non-empty,
                        // so a later subscriber still gets it after the home page opens.
                        if (page.equals("imDetail")) {
                            if (!TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "account"))
                                    || !TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "groupId"))) {
                                EventBus.getDefault().postSticky(new ImDetailEvent(uri.toString()));
                            }
                            return true;
                        }
                    }
                } else if (!this.forceUpdate) {
                    LinkJoinHandler.getInstance().dealWithRemoteUrl(uri);
                } else {
                    ErrorLogHelper.logError(logTag, "cancel joinConfByLink by forceUpdate");
                    // The join is dropped and reported with the force-update error code. The
                    // upgrade event is then posted again so the upgrade prompt can appear.
                    UtReporter.getInstance().reportEvent("func_interrupt_join_conf", ConfErrorType.FORCE_UPDATE.getErrorCode(), "cancel joinConfByLink by forceUpdate");
                    this.postUpgradeStateEvent();
                }
            }
        }

        return false;
    }

    private boolean handleSsoLogin(Uri uri) {
        if (!this.forceUpdate) {
            SsoLoginManager.getInstance().dealWithSsoLoginUri(uri);
            // If other activities already exist, the SSO link was handled on top of a running app.
            // Finishing here without redirecting keeps the user on the current screen.
            if (ActivityStackManager.getActivityStack().size() > 1) {
                ErrorLogHelper.logError(logTag, "More than 1 activity in stack, do not route to other page");
                this.finish();
                return true;
            }
        } else {
            this.postUpgradeStateEvent();
        }

        return false;
    }

    private boolean routeControllerPage() {
        if (!this.forceUpdate) {
            return this.handleAutoLoginMode();
        } else {
            this.postUpgradeStateEvent();
            return false;
        }
    }

    /**
     * In auto-login mode a sticky ControllerModeEvent is posted and false lets redirectByState take
     * the auto-login path. Otherwise pairing starts and true stops the redirect.
     */
    private boolean handleAutoLoginMode() {
        if (PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, this.getApplicationContext())) {
            ErrorLogHelper.logError(logTag, "auto login mode, post sticky ControllerModeEvent");
            EventBus.getDefault().postSticky(new ControllerModeEvent());
            return false;
        } else {
            this.routeToControllerPage();
            return true;
        }
    }

    /**
     * Returns true for any non-empty nonce, whether or not the login later succeeds. With
     * auto-login on, the home page does the login itself. Otherwise the nonce login waits for the
     * server-info observable, and its result is delivered on the main thread.
     */
    private boolean handleNonceLinkApp(Uri uri) {
        String nonce = UriUtils.getQueryParameter(uri, "nonce");
        // The nonce is masked before logging, so the raw value does not end up in logs.
        ErrorLogHelper.logError(logTag, "handleNonceLinkApp nonce " + StringHelper.maskGeneric(nonce));
        if (!TextUtils.isEmpty(nonce)) {
            boolean isAutoLogin = PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, AppContextUtils.getApplication());
            ErrorLogHelper.logError(logTag, "handleNonceLinkApp isAutoLogin=" + isAutoLogin);
            if (isAutoLogin) {
                UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&doLoginInHomePage=true");
                return true;
            } else {
                ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> this.onNonceLinkReady(nonce, uri, result), LauncherActivity::logNonceLinkError);
                return true;
            }
        }

        return false;
    }

    /**
     * The Boolean from the observable is ignored. After the nonce login starts, "is_auto_login" is
     * cleared.
     */
    private void onNonceLinkReady(String nonce, Uri uri, Boolean isAutoLogin) {
        this.performNonceLogin(nonce, uri);
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", false, AppContextUtils.getApplication().getApplicationContext());
    }

    private static void logNonceLinkError(Throwable throwable) {
        ErrorLogHelper.logError(logTag, " handleNonceLinkApp error ");
    }

    /**
     * Returns true whenever the recent-audio-mute flag is set, even when there is no incoming info
     * to show. In that case the launcher still finishes without opening anything.
     */
    private boolean handleIncomingCall() {
        if (ConfUIConfig.getInstance().isRecentAudioMute()) {
            if (ConfUIConfig.getInstance().getIncomingInfo() != null) {
                // Auto-answer applies only when the incoming-type source equals
                // HWM_INCOMING_AUTO_ANSWER.
                boolean autoAnswer = AutoAnswerMode.HWM_INCOMING_AUTO_ANSWER == ConfUiManager.getIncomingTypeProvider().getSource();
                AppStateHolder.showIncomingCall(ConfUIConfig.getInstance().getIncomingInfo(), autoAnswer);
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean handleInMeetingLaunch(Uri uri) {
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();

        // A webinar audience member counts as waiting when audience joining is not allowed or the
        // conference is paused. Example: audience true, allowed true, paused true gives waiting
        // true.
        boolean isInWaitingRoom = ConfUIConfig.getInstance().isWebinarAudience() && (!isAllowAudienceJoin || isPause);
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf() && !ConfUIConfig.getInstance().isRecentAudioMute();

        ErrorLogHelper.logError(logTag, "isInConf:" + isInConf + "; isInWaitingRoom:" + isInWaitingRoom);
        if (!isInConf && !isInWaitingRoom) {
            return false;
        }

        // A join link that arrives during a meeting is not followed. The toast explains why, and
        // it can show even when the app is in the background.
        if (this.isJoinPageLink(uri)) {
            ToastHelper.getInstance().setContext(this).setShowInBackground(true).setText(AppContextUtils.getContext().getString(R.string.hwmconf_cannot_join_other_for_inmeeting_tips)).show();
        }

        this.finish();
        // The launcher is already finishing. When stack marking is enabled, the conference route
        // is not opened again.
        if (ActivityStackManager.getInstance().isMarkingEnabled()) {
            return true;
        }
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=inmeeting");
        return true;
    }

    /**
     * Uses the same scheme, host and path tests as handleRemoteUrl and handleWelinkUri, but only
     * answers whether the link targets "/page/link".
     */
    private boolean isJoinPageLink(Uri uri) {
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if ((!TextUtils.isEmpty(scheme)) && ("welink".equals(scheme) || "welinksoftclient".equals(scheme) || "cloudlink".equals(scheme))) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host) && "welinksoftclient".equals(host)) {
                String path = uri.getPath();
                return "/page/link".equals(path);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 7534 and 7535 restart the checks. 7535 is the UpgradeActivity that
        // redirectByState starts. Restarting means that returning from it repeats the whole gate
        // chain and the redirect.
        if (requestCode != 7534 && requestCode != 7535) {
            return;
        }

        this.startLaunchChecks();
    }

    private void redirectByState() {
        ErrorLogHelper.logError(logTag, "Launcher redirect.");
        String version = PreferenceUtil.getString("mjet_preferences", "privacy_version", "", getApplicationContext());
        boolean version1 = !TextUtils.isEmpty(PreferenceUtil.getString("mjet_preferences", "privacy_not_sign_version", "", getApplicationContext()));
        boolean mode = PreferenceUtil.getBoolean("mjet_preferences", "is_controller_mode", false, getApplicationContext());
        Intent intent;
        // Continues past the upgrade screen only if a not-signed privacy version is stored or the
        // stored privacy version equals "20191015". With empty preferences both tests fail, so the
        // first launch goes to UpgradeActivity, case 1.
        if (version1 || version.equals("20191015")) {
            boolean isAutoLogin = PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, getApplicationContext());
            // FIRST_WELCOME is cleared right after it is read, so the welcome screen opens once.
            // The next launch falls through to the login branches.
            if (PreferenceUtil.getBoolean("mjet_preferences", "FIRST_WELCOME", false, getApplicationContext())) {
                intent = new Intent(this, WelcomeActivity.class);
                PreferenceUtil.putBoolean("mjet_preferences", "FIRST_WELCOME", false, getApplicationContext());
                ActivityNavigator.startActivity(this, intent);
                ErrorLogHelper.logError(logTag, "Launcher redirect case 2");
                this.finish();
            } else if (!isAutoLogin) {
                // Without auto-login, a stored controller-mode flag sends the launch to the
                // pairing flow instead of first login.
                if (mode) {
                    ErrorLogHelper.logError(logTag, "Launcher redirect to controller page");
                    this.routeToControllerPage();
                } else {
                    UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
                    ErrorLogHelper.logError(logTag, "Launcher redirect case 3");
                    this.finish();
                }

            } else {
                ErrorLogHelper.logError(logTag, "Launcher start HomePageActivity.");
                int isUserLogin = LoginStatusHolder.getLoginStatus();

                ErrorLogHelper.logError(logTag, " redirect isUserLogin: " + isUserLogin);
                // The stored login status is compared against enum ordinals, so reordering
                // LoginState2 would change these branches.
                if (isUserLogin == LoginInfoModel.LoginState2.UN_LOGIN.ordinal()) {
                    UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&doLoginInHomePage=true");
                    ErrorLogHelper.logError(logTag, "Launcher redirect case 4");
                    PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_auto_login");
                } else if (isUserLogin == LoginInfoModel.LoginState2.LOGOUT_ING.ordinal()) {
                    this.finish();
                    ActivityStackManager.getInstance().removeActivity(this);
                    ErrorLogHelper.logError(logTag, "Launcher redirect case 5");
                } else {
                    this.finish();
                    UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage");
                    ActivityStackManager.getInstance().removeActivity(this);
                    ErrorLogHelper.logError(logTag, "Launcher redirect case 6");
                }
            }
        } else {
            intent = new Intent();
            ActivityNavigator.startActivityForResult(this, intent.setClass(this, UpgradeActivity.class), 7535);
            ErrorLogHelper.logError(logTag, "Launcher redirect case 1");
        }
    }

    private void performNonceLogin(String nonce, Uri uri) {
        ErrorLogHelper.logError(logTag, "doNonceLogin start");
        NonceAuthInfo nonceAuthInfo = new NonceAuthInfo();
        nonceAuthInfo.setNonce(nonce);
        // On success the home page opens with the original link encoded into it, so the link's
        // target can still be handled after login. On failure the user is sent to first login.
        SiteConfig.getLoginApi().authByNonce(nonceAuthInfo, new SdkCallback<LoginPrivateResultInfo>() {
            public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
                UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&uri=" + Uri.encode(uri.toString()));
                ErrorLogHelper.logError(logTag, "doNonceLogin success");
            }

            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(logTag, "doNonceLogin failed " + sdkerr);
                // An HTTP 429 error shows the join-error toast. Every other error shows the
                // general login error, placed 2000 pixels down the screen.
                if (ServerException.isHttpError429(sdkerr)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    ToastHelper.getInstance().setContext(LauncherActivity.this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_login_err_general)).setOffsetY(2000).show();
                }

                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
            }
        });
    }

    private void routeToControllerPage() {
        ErrorLogHelper.logError(logTag, "goRouteControllerPage");
        // Server info must resolve first. Its success starts pairing, and any error sends the user
        // to first login.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication()).subscribe(this::onAutoLoginValidated, this::onAutoLoginError);
    }

    private void onAutoLoginValidated(Boolean isValid) {
        this.requestDevicePair();
    }

    private void requestDevicePair() {
        RequestPairInfo requestPairInfo = new RequestPairInfo();
        // The device id sent for pairing is the SHA-256 hex of the app's random id, encoded as
        // UTF-8, not the raw id.
        requestPairInfo.setDeviceId(FileUtil.sha256Hex(DeviceUtils.getCloudLinkRandomId(AppContextUtils.getApplication()).getBytes(StandardCharsets.UTF_8)));
        requestPairInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD : LoginClientType.LOGINLOGIC_E_TEMP_MOBILE);
        PrivateSdkApi.getLoginApi().requestPair2(requestPairInfo, new SdkCallback<RequestPairResult>() {
            public void onSuccess(RequestPairResult requestPairResult) {
                ErrorLogHelper.logError(logTag, "requestPair succeed");
                // A null result only logs a warning. No page opens and the launcher is not
                // finished.
                if (requestPairResult == null) {
                    ErrorLogHelper.logWarning(logTag, "requestPairResult is null");
                    return;
                }

                ControllerUtils.goToControllerPage(requestPairResult.getNonce(), "", true, false);
                LauncherActivity.this.finish();
            }

            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(logTag, "requestPair failed: " + sdkerr);
                // The two repair or fixed-link errors still open the controller screen. Other
                // errors go to first login, and network or timeout errors also show a toast first.
                if (sdkerr != SDKERR.SDK_LOGINLOGIC_NEED_REPAIR_CONTROLLER && sdkerr != SDKERR.USG_OFFLINE_PAIR_AUTH_FIXED_LINK_UNFOUND) {
                    if (NetworkErrorChecker.isNetworkError(sdkerr) || NetworkErrorChecker.isTimeout(sdkerr)) {
                        ToastHelper.getInstance().setContext(LauncherActivity.this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_network_error)).show();
                    }

                    UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
                    LauncherActivity.this.finish();
                } else {
                    launchControllerFrom(LauncherActivity.this);
                    LauncherActivity.this.finish();
                }

            }
        });
    }

    private static void launchControllerFrom(LauncherActivity launcherActivity) {
        launcherActivity.startControllerActivity();
    }

    private void onAutoLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
        this.finish();
    }

    private void startControllerActivity() {
        Intent intent = new Intent(this, CastMainActivity.class);
        intent.putExtra("type", "ADD_ITEM_TYPE_H5_CONTROLLER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.startActivity(this, intent);
        this.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private boolean isDebugApk() {
        // Bit 2 matches ApplicationInfo.FLAG_DEBUGGABLE, so this reads whether the installed build
        // is debuggable.
        return (this.getApplicationInfo().flags & 2) != 0;
    }

    private void postUpgradeStateEvent() {
        ErrorLogHelper.logError(logTag, "LinkConf can not link conf when  shouldForceUpdate is true");
        // Posts the last stored UpgradeEvent again as a sticky event. Any subscriber that
        // registers later still receives it.
        EventBus.getDefault().postSticky(this.upgradeState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in onCreate, so a destroyed launcher no longer
        // receives sticky events.
        EventBus.getDefault().unregister(this);
    }

    private void reportExternalLinkAction(AppLaunchMode appLaunchMode) {
        // Reports the mode's value as a string together with its description. The second argument
        // is always null here.
        UtReporter.getInstance().reportEvent("ut_event_external_link_action", null, String.valueOf(appLaunchMode.getValue()), appLaunchMode.getDescription());
    }

    /**
     * Maps page names to launch modes for reporting. An unknown page reports nothing.
     */
    private void reportLinkAction(String operation) {
        if ("joinConfByLink".equals(operation)) {
            this.reportExternalLinkAction(AppLaunchMode.LINK_APP_JOIN_CONF);
        } else if ("LoginAndJoinConf".equals(operation)) {
            this.reportExternalLinkAction(AppLaunchMode.LINK_APP_NONCE_JOIN_CONF);
        } else if ("ssoLogin".equals(operation)) {
            this.reportExternalLinkAction(AppLaunchMode.LINK_APP_SSO_LOGIN);
        } else if ("launch".equals(operation)) {
            this.reportExternalLinkAction(AppLaunchMode.LAUNCH_APP);
        } else if ("controller".equals(operation)) {
            this.reportExternalLinkAction(AppLaunchMode.LINK_APP_CONTROLLER);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent upgradeEvent) {
        if (upgradeEvent != null && upgradeEvent.getUpgradeInfo() != null) {
            this.upgradeState = upgradeEvent;
            // Only the value 1 turns force update on. Any other value clears it, so a later
            // non-forced event lifts the block. A null event or null upgrade info keeps the
            // previous state.
            int state = upgradeEvent.getUpgradeInfo().getForceUpdate();
            this.forceUpdate = state == 1;
        } else {
            ErrorLogHelper.logWarning(logTag, "state or state.getState is null");
        }
    }
}
