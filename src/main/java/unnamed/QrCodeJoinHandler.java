/*
 * Turns a scanned meeting QR link into a conference join. handleQrCodeJoin splits the link into a
 * token, an optional password and the host. preJoinCheck may then stop the flow for a forced
 * upgrade, a share link or a conference already in progress. Otherwise the stored camera and mic
 * switches build joinParams, a nickname is fetched and checked, and joinConf starts the join. A
 * guest told the meeting is on another station gets a server address refresh and a retry; other
 * failures are mapped by error code to dialogs, toasts or a login redirect, while a loading dialog
 * shown on the UI thread is closed when the join succeeds, is cancelled or fails.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.login.api.UpgradeApi;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.BasicConfInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class QrCodeJoinHandler {
    /**
     * Log tag, also exposed to NickNameCallback through getTag.
     */
    private static final String TAG = "l06";
    private Activity activity;
    private Application application;
    private String qrCodeUrl;
    /**
     * Built by setupJoinParams inside the zip chain and read by every joinConf call and by
     * NickNameCallback, so it is null until the camera and mic switches have emitted.
     */
    private ConferenceJoinOptions joinParams;
    /**
     * Chooses the guest branches: camera forced off, nickname prompt, server address retry, login
     * redirect for share links and the mobile verification dialog.
     */
    private boolean isGuest;
    /**
     * Replaced by each showLoadingDialog call; dismissLoadingDialog closes only the latest
     * instance and does nothing while this is null.
     */
    private ConfDialogBuilder loadingDialog;

    public QrCodeJoinHandler(Application application, Activity activity, boolean isGuest, String qrCodeUrl) {
        this.application = application;
        this.activity = activity;
        this.isGuest = isGuest;
        this.qrCodeUrl = qrCodeUrl;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Used by NickNameCallback to reach the private join options; startJoinConf below likewise
     * lets it start the join.
     */
    static ConferenceJoinOptions getJoinParams(QrCodeJoinHandler handler) {
        return handler.joinParams;
    }

    static void startJoinConf(QrCodeJoinHandler handler) {
        handler.joinConf();
    }

    /**
     * Prefers the mapped text from ErrorCodeMessages. When that is empty the miss is reported and
     * a local string is chosen: the need-password, authentication-failed and
     * anonymous-login-locked codes get the scan-join error text, the HTTP busy code gets its own
     * text, and every other code falls back to the network-abnormal text.
     */
    private String getErrorMessage(int errorCode) {
        String errorMessage = ErrorCodeMessages.getErrorMessage(errorCode);
        if (TextUtils.isEmpty(errorMessage)) {
            ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", errorCode);
            if (errorCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue() || errorCode == SDKERR.CMS_USER_AUTHENTICATION_FAILED.getValue() || errorCode == SDKERR.CMS_CONF_ANONYMOUS_LOGIN_LOCKED.getValue()) {
                errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_scan_code_join_conf_error);
            } else if (errorCode == SDKERR.SDK_EVVOVEX_E_ERR_HTTP_BUSY.getValue()) {
                errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020);
            } else {
                errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_abnormal);
            }
        }
        return errorMessage;
    }

    private void goToLoginPage() {
        ErrorLogHelper.logError(TAG, " goRouteLoginActivity ");
        // Posted through runOnUiThread, so the activity is finished and the login page opened on
        // the main thread whichever thread calls this.
        activity.runOnUiThread(() -> {
            finishAndRouteToLogin();
        });

    }

    //查询会议基本信息后跳转到扫码入会页面
    private void queryConfInfoAndJoin(String confId, String joinPwd) {
        ErrorLogHelper.logError(TAG, "goRouterQrCodeActivity");
        // On success the conference info is converted, both the audience and the guest join URI
        // are set to the scanned link, the QR conference page is opened by URL, and the info is
        // posted as a sticky EventBus event, which stays available to subscribers that register
        // later.
        PrivateSdkApi.getConfMgrApi().queryBasicConfInfo2(confId, joinPwd,
            new SdkCallbackWrapper<>(new RemindableSdkCallback<BasicConfInfo>() {
                @Override
                public void onSuccess(BasicConfInfo basicConfInfo) {
                    ErrorLogHelper.logError(TAG, "queryBasicConfInfo onSuccess ");
                    SlideMenuHost confInfo = SlideMenuHost.fromBasicConfInfo(basicConfInfo);
                    confInfo.setAudienceJoinUri(qrCodeUrl);
                    confInfo.setGuestJoinUri(qrCodeUrl);
                    UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confqr&isScan=true");
                    EventBus.getDefault().postSticky(confInfo);
                }

                @Override
                public void onFailed(SDKERR err) {
                    // Only logged; no loading dialog is open on this path because preJoinCheck
                    // runs before it is shown.
                    ErrorLogHelper.logWarning(TAG, "queryBasicConfInfo onFailed " + err);
                }


                @Override
                public void onRemind(SDKERR err) {
                    // Uses the SDK's mapped message, or the generic scan dialog description when
                    // none is mapped, in a one-button dialog with no click listener.
                    String message = ErrorCodeMessages.getErrorMessage(err);
                    if (TextUtils.isEmpty(message)) {
                        message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_scan_dealog_description);
                    }
                    showDialogOnUiThread(message,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_custom_dialog_confirm_fixed),
                        17, null);
                }
            }));
    }

    private void joinConf() {
        // A new action is built on every call with the same joinParams object, so retries from
        // NickNameCallback or after a server refresh reuse any nickname and server changes made
        // since.
        LinkJoinConfAction action = new LinkJoinConfAction(joinParams, new CancelCallback<Void>() {
            @Override
            public void onSuccess(Void success) {
                dismissLoadingDialogOnUi();
                ErrorLogHelper.logError(TAG, " QrCode joinConf success ");
                return;
            }

            @Override
            public void onCancel() {
                dismissLoadingDialogOnUi();
                ErrorLogHelper.logError(TAG, " QrCode joinConf cancel");
                return;
            }

            @Override
            public void onFailed(int error, String msg) {
                ErrorLogHelper.logWarning(TAG, " QrCode joinConf failed: " + error);
                // A guest whose meeting is not on the local station retries with the address
                // carried in msg; the loading dialog stays open through that retry, and
                // refreshServerAddressAndRejoin closes it if the retry cannot start.
                if (isGuest && error == SDKERR.CMS_CONF_NOT_ON_LOCAL_STATION.getValue()) {
                    refreshServerAddressAndRejoin(msg);
                    return;
                }
                // The loading dialog is closed before the error code is turned into a dialog or
                // toast.
                dismissLoadingDialogOnUi();
                // 根据错误码展示提示框
                handleJoinError(error);
                return;
            }
        });
        action.join();
    }

    private void finishAndRouteToLogin() {
        // Finishes the scanning activity, opens the login page by URL and applies the enter and
        // exit animations to that transition.
        this.activity.finish();
        UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
        activity.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private Boolean setupJoinParams(String password, String confId, String domainName, Boolean isCameraOpen, Boolean isMicOpen) {
        // The password, token and QR host are placed into fresh options on each call, replacing
        // any earlier joinParams.
        joinParams = ((RandomSampleInfo) new RandomSampleInfo().setSample(password).setConfId(confId)).setTag(domainName);
        // Guests always start with the camera off and the mic on only with audio permission;
        // members keep each stored switch only when its permission is also granted, so a camera
        // switch of true without camera permission gives camera off. The true returned is what
        // flatMap hands to fetchNickName.
        if (isGuest) {
            joinParams.setCameraOn(false);
            joinParams.setMicOn(PermissionUtil.hasPermission("AUDIO_PERMISSION"));
        } else {
            joinParams.setCameraOn(isCameraOpen && PermissionUtil.hasPermission("CAMERA_PERMISSION"));
            joinParams.setMicOn(isMicOpen && PermissionUtil.hasPermission("AUDIO_PERMISSION"));
        }
        return true;
    }

    private ObservableSource<String> fetchNickName(Boolean isCameraOpen) {
        // Supplies the nickname stream that the zip chain flattens into; its value reaches
        // checkNickNameAndJoin on the main thread.
        return ConfSysDaoImpl.getInstance(application).getNickName();
    }

    private void checkNickNameAndJoin(String nickName) {
        // Guests must pass NickNameUtils.ensureNickName. When it returns false no join starts here
        // and the loading dialog stays open; the NickNameCallback passed in starts the join once
        // it receives a non-empty name.
        if (isGuest) {
            NickNameCallback listener = new NickNameCallback(this);
            boolean isNickNameCorrect = NickNameUtils.ensureNickName(activity, nickName, listener);
            if (!isNickNameCorrect) {
                ErrorLogHelper.logError(TAG, "checkNickName return false");
                return;
            }
            this.joinParams.setNickname(nickName);
        } else {
            // Members take their name from the cached contact info; if that cache holds nothing
            // the join still goes ahead with no nickname set.
            MyInfoCache mryInfoCache = MyInfoCache.getInstance(AppContextUtils.getApplication());
            CorporateContactInfoModel myInfo = mryInfoCache.getCachedMyInfoModel();
            if (myInfo != null) {
                joinParams.setNickname(myInfo.getName());
            } else {
                ErrorLogHelper.logWarning(TAG, "myInfoCache is null");
            }
        }

        joinConf();

        return;
    }


    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void rejoinAfterServerRefresh(String serverAddress, LoginSetting loginSetting) {
        // The new address is stored in LoginSetting first, then read back from the refreshed
        // loginSetting and given to the UI SDK config before the join is retried with the same
        // options.
        LoginSetting.setServerAddress(serverAddress);
        String domainName = loginSetting.getServerAddress();
        UiSdkInitializer.getConfig().setServerAddress(domainName);
        ErrorLogHelper.logError(TAG, "refreshEditionServerAndReJoinConf rejoinConf");
        this.joinConf();
    }

    /**
     * Ends the retry: only the loading dialog is closed and no error message is shown.
     */
    private void onServerRefreshError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "refreshEditionServerAndReJoinConf " + e.toString());
        dismissLoadingDialogOnUi();
        return;
    }

    private void showDialog(String message, String buttonText, int gravity, DialogHelper.DialogButtonListener listener) {
        ConfUiManager.getDialogFactory().showSingleButtonDialog(message, buttonText, gravity, listener, this.activity);
    }

    /**
     * Button listeners with the DialogButtonListener shape, called from the lambdas below; they
     * ignore the button and the index.
     */
    private static void closeDialog(Dialog dialog, Button button, int i) {
        dialog.dismiss();
    }

    /**
     * Opens phone verification with the country code option off; the dialog itself is left open.
     */
    private static void openPhoneVerification(Dialog dialog, Button button, int i) {
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=phoneverification&enableCountryCode=false");
    }

    private static void showDialogWithButtons(String message, String yesButtonText, DialogHelper.DialogButtonListener yesListener, String noButtonText, DialogHelper.DialogButtonListener noListener, Activity activity) {
        ConfUiManager.getInstance();
        ConfUiManager.getDialogFactory().showTwoButtonDialog(null, message, yesButtonText, yesListener, noButtonText, noListener, activity);
        return;
    }

    private static void cancelDialog(Dialog dialog, Button button, int i) {
        dialog.dismiss();
    }

    private void goToLoginOnClick(Dialog dialog, Button button, int i) {
        goToLoginPage();
    }

    /**
     * Runs on the UI thread through showLoadingDialogOnUi; touches outside cannot close it, so it
     * stays until a dismiss path runs.
     */
    private void showLoadingDialog() {
        loadingDialog = new ConfDialogBuilder(this.activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private static void closeVersionDialog(Dialog dialog, Button button, int i) {
        dialog.dismiss();

    }

    private static void logCheckUpgrade(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logError(TAG, "checkUpgrade");
    }

    private static void logUpgradeError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    /**
     * Closes the dialog, then starts an upgrade check whose result and errors are only logged.
     */
    private static void onUpgradeConfirmed(Dialog dialog, Button button, int i) {
        dialog.dismiss();
        UpgradeApi upgradeManager = VersionChecker.getInstance(AppContextUtils.getApplication());
        upgradeManager.checkUpgrade().subscribe(upgradeInfo -> {
            logCheckUpgrade(upgradeInfo);
        }, error -> {
            logUpgradeError(error);
        });
    }

    /**
     * Returns true when the normal join must stop. A sticky upgrade event with forceUpdate equal
     * to 1 is checked first and is swapped for a new sticky event made from the same upgrade info
     * with the flag true. Share links then send guests to login and members to the conference info
     * page; other links stop with a toast when a conference is already in progress. Otherwise it
     * returns false.
     */
    private boolean preJoinCheck(boolean isShare, String confId, String joinPwd) {
        UpgradeEvent event = (UpgradeEvent) EventBus.getDefault().getStickyEvent(UpgradeEvent.class);
        if (event != null && event.getUpgradeInfo() != null && event.getUpgradeInfo().getForceUpdate() == 1) {
            ErrorLogHelper.logError(TAG, "qrCode join conf stopped due to force upgrade");
            EventBus.getDefault().removeStickyEvent(event);
            EventBus.getDefault().postSticky(new UpgradeEvent(event.getUpgradeInfo(), true));
            return true;
        } else {
            if (isShare) {
                if (isGuest) {
                    goToLoginPage();
                    return true;
                } else {
                    queryConfInfoAndJoin(confId, joinPwd);
                    return true;
                }
            } else {
                boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
                if (isInConf) {
                    ToastHelper.getInstance().setContext(this.activity).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_in_conference)).setOffsetY(2000).show();
                    return true;
                }
            }
        }
        return false;
    }


    //如果当前版本天上仲裁的话，需要改变版本仲裁地址，再次发起join会议
    private void refreshServerAddressAndRejoin(String errorMessage) {
        // Expects text of the form prefix:address and keeps the trimmed second piece, so "code:
        // a.b" gives "a.b", and anything after a further colon is dropped.
        if (!TextUtils.isEmpty(errorMessage)) {
            String[] split = errorMessage.split(":");
            if (split.length > 1) {
                String serverAddress = split[1].trim();
                try {
                    // The address is wrapped as a one-element JSON array of key and value pairs
                    // for updateLoginSetting.
                    JSONArray valueArray = new JSONArray();
                    JSONObject valuesObject = new JSONObject();
                    valuesObject.put("key", "serverAddress");
                    valuesObject.put("value", serverAddress);
                    valueArray.put(valuesObject);
                    ServerRepository serverRepository = ServerRepository.getInstance(AppContextUtils.getApplication());
                    // The update runs on the reporter's sub-thread scheduler; success rejoins and
                    // failure closes the loading dialog, which is why the return below skips the
                    // dismissal at the end of the method.
                    serverRepository.updateLoginSetting(valueArray)
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .subscribe(loginSetting -> {
                            rejoinAfterServerRefresh(serverAddress, loginSetting);
                        }, error -> {
                            this.onServerRefreshError(error);
                        });
                    return;
                } catch (JSONException exception) {
                    ErrorLogHelper.logWarning(TAG, "refreshEditionServerAndReJoinConf get Exception ");
                }
            }
        }
        // Reached when the message is empty, has no colon or the JSON cannot be built: the retry
        // is dropped and only the loading dialog is closed.
        dismissLoadingDialogOnUi();
    }

    //展示dialog层
    private void showDialogOnUiThread(final String message, final String buttonText, final int gravity, final DialogHelper.DialogButtonListener clickListener) {
        activity.runOnUiThread(() -> {
            showDialog(message, buttonText, gravity, clickListener);
        });
    }

    private void showOverseasUnsafeDialog() {
        // Reports the event, then offers cancel, which closes the dialog, or next step, which
        // opens phone verification.
        UtReporter.getInstance().reportEvent("ut_event_overseas_join_unsafe", null);
        showDialogWithButtonsOnUi(this.activity, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_overseas_join_unsafe),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
            (dialog, button, which) -> {
                closeDialog(dialog, button, which);
            }, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_unsafe_meeting_next_step),
            (dialog, button, which) -> {
                openPhoneVerification(dialog, button, which);
            });
    }


    private void showDialogWithButtonsOnUi(final Activity activity, final String content, final String left, final DialogHelper.DialogButtonListener clickListener,
                                           final String right, final DialogHelper.DialogButtonListener clickListener2) {
        activity.runOnUiThread(() -> {
            showDialogWithButtons(content, left, clickListener, right, clickListener2, activity);
        });
    }

    //根据服务器返回的错误码来处理不同的弹窗情况
    private void handleJoinError(int errorCode) {
        // Guests who need mobile verification get the verification dialog before any message
        // lookup.
        if (isGuest && errorCode == SDKERR.CMS_AUTH_NEED_MOBILE_VERIFY.getValue()) {
            showOverseasUnsafeDialog();
            return;
        }
        // Looked up before branching, so a missing mapping is reported even for the codes below
        // that end up showing nothing.
        String errorMessage = getErrorMessage(errorCode);
        // An unsupported-client code offers an upgrade instead of showing the looked-up text.
        if (errorCode == SDKERR.CMS_CLIENT_NOT_SUPPORT.getValue()) {
            showWaitingRoomVersionDialog();
        } else {
            if (errorCode == SDKERR.CMS_WAITING_USER_LIMIT.getValue()) {
                showDialogOnUiThread(errorMessage,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                    3, null);
                return;
            }
            if (errorCode == SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                ConfConflictDialogs.showNotAllowJoinExternalConfDialog();
                return;
            }
            // The online-conference-in-communal and invalid-UUID codes end here with nothing
            // shown.
            if (errorCode != SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL.getValue() && errorCode != SDKERR.CMS_AUTH_INVALID_UUID.getValue()) {
                if (ConfErrorCodes.CONF_ERRORS.contains(SDKERR.enumOf(errorCode))) {
                    // Logged-in users get a one-button dialog unless the code matches the remote
                    // error config, in which case no local message is shown; logged-out users get
                    // a cancel or go-to-login choice, without the remote check.
                    if (LoginStatusHolder.isLoggedIn()) {
                        if (!RemoteErrorChecker.isRemoteError(errorCode)) {
                            showDialogOnUiThread(errorMessage, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), 3, null);
                        } else {
                            ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                        }
                    } else {
                        showDialogWithButtonsOnUi(activity, errorMessage,
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str), (dialog, button, which) -> {
                                cancelDialog(dialog, button, which);
                            }, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_goto_login), (dialog, button, which) -> {
                                goToLoginOnClick(dialog, button, which);
                            });
                    }
                } else {
                    // Codes outside CONF_ERRORS show a toast, unless the remote error config
                    // already matches the code.
                    if (RemoteErrorChecker.isRemoteError(errorCode)) {
                        ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                        return;
                    }
                    // 显示toast
                    ToastHelper.getInstance().setContext(activity).setText(errorMessage).setOffsetY(2000).show();
                }
            }
        }
    }

    private void showWaitingRoomVersionDialog() {
        // Shown when the client is too old for the waiting room: the no button only closes the
        // dialog, the yes button closes it and runs an upgrade check.
        showDialogWithButtonsOnUi(this.activity,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
            (dialog, clickEvent, which) -> {
                closeVersionDialog(dialog, clickEvent, which);
            }, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_version_dialog_yes),
            (dialog, clickEvent, which) -> {
                onUpgradeConfirmed(dialog, clickEvent, which);
            });
    }


    public void handleQrCodeJoin() {
        String confInfo = "";
        String urlDomain = "";
        String[] urlParts;
        // The link is split at portal/j/ when present, otherwise at /#/j/, and the part after the
        // marker is read as token/password; for a link ending in portal/j/ABC/pw on host h this
        // gives token ABC, password pw and domain h.
        if (qrCodeUrl.contains("portal/j/")) {
            urlParts = qrCodeUrl.split("portal/j/");
        } else {
            urlParts = qrCodeUrl.split("/#/j/");
        }
        // Stops when neither marker occurs in the link.
        if (urlParts.length < 2) {
            ErrorLogHelper.logWarning(TAG, "[handleQrCodeJoinConf] join path not found");
            return;
        }
        confInfo = urlParts[1];
        try {
            URL url = new URL(qrCodeUrl);
            urlDomain = url.getHost();
        } catch (MalformedURLException e) {
            ErrorLogHelper.logWarning(TAG, "[handleQrCodeJoinConf] get domain failed");
            return;
        }
        // split drops trailing empty strings, so a path made only of slashes gives length 0 and
        // stops here.
        String[] result = confInfo.split("/");
        if (result.length == 0) {
            ErrorLogHelper.logWarning(TAG, "[handleQrCodeJoinConf] array split length is 0");
            return;
        }
        String joinPageToken = result[0];
        String password = "";
        if (result.length > 1) {
            password = result[1];
        }
        String finalJoinPageToken = joinPageToken;
        String finalPassword = password;
        String domainName = urlDomain;
        // The share flag is searched across the whole link, not only in the token or password
        // pieces.
        boolean isShare = qrCodeUrl.contains("isShare=true");
        // preJoinCheck runs before the loading dialog is shown, so the paths it stops leave no
        // dialog to close.
        if (preJoinCheck(isShare, finalJoinPageToken, finalPassword)) {
            ErrorLogHelper.logError(TAG, "QrCode joinConf preJoinCheck return");
            return;
        }

        showLoadingDialogOnUi();
        ErrorLogHelper.logError(TAG, "QrCode joinConf confId: " + finalJoinPageToken);
        // zip pairs the camera and mic switches, the join options are set before the nickname
        // fetch, and the nickname is handled on the main thread. Errors are logged and close the
        // loading dialog.
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
            (isTurnOnCamera, isTurnOnMic) -> {
                return setupJoinParams(finalPassword, finalJoinPageToken, domainName, isTurnOnCamera, isTurnOnMic);
            })
            .flatMap(booleanValue -> {
                return fetchNickName(booleanValue);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(nickname -> {
                checkNickNameAndJoin(nickname);
            }, error -> {
                logError(error);
                dismissLoadingDialogOnUi();
            });
    }


    public void dismissLoadingDialogOnUi() {
        // Can be called from any thread because the dismissal is posted to the UI thread.
        activity.runOnUiThread(() -> {
            dismissLoadingDialog();
        });
    }


    public void showLoadingDialogOnUi() {
        // Posts showLoadingDialog to the UI thread, so callers on other threads can use it too.
        activity.runOnUiThread(() -> {
            showLoadingDialog();
        });
    }


}
