/*
 * Handles QR codes scanned from the home screen and reacts to home-related events from the default
 * EventBus. The constructor registers with the bus and onDestroy unregisters. handleQrCodePair
 * sends a URI with a signKey to a rebuilt invite scheme. Any other URI goes through a status
 * prompt from the view and then SDK pairing with its pairCode. Sticky subscriptions on activity
 * type, corp type and login status drive the quiet space dialog, the view pager refresh and the
 * notification permission request. Meeting file scans report back by opening a scan-result URL
 * that ends in success, or in failure with an optional cause.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.StartPairParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeScanHandler {
    /**
     * Tag passed to every log call in this class.
     */
    private static final String TAG = "zt3";
    /**
     * Set in the constructor and cleared in onDestroy. Each method that uses it checks it for null
     * first.
     */
    private ViewHost homeView;
    /**
     * Last isPublicRegister value received. It stays false until the first CorpTypeInfo arrives.
     */
    private boolean enterpriseType;
    /**
     * The quiet space dialog currently shown. It is kept so a new one replaces it and onDestroy
     * can dismiss it.
     */
    private BaseMessageDialog dialog;

    public HomeScanHandler(ViewHost view) {
        homeView = view;
        // Sticky events that were already posted can be delivered during this call. homeView must
        // therefore be assigned before registering.
        EventBus.getDefault().register(this);
    }

    /**
     * Needs the view's Activity to build the dialog. Without it, the failure is logged as fatal
     * and nothing is shown.
     */
    private void showQuietSpaceFunctionDialog() {
        Activity activity = null;
        if (homeView != null) {
            activity = homeView.getActivity();
        }
        if (activity == null) {
            ErrorLogHelper.logFatal(TAG, "showQuietSpaceFunctionDialog failed, getActivity is null!");
            return;
        }

        // Dismisses the earlier dialog so that repeated HOMEACTIVITY events do not stack copies.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The title string is a format string with the feature name filled in.
        dialog = new CommonDialogBuilder(activity).setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_quiet_space_title,
                AppContextUtils.getContext().getString(R.string.hwmconf_quiet_space)))
                .setTitleTextSize(16)
                .setGradientColors(ContextCompat.getColor(activity, R.color.hwmconf_0066FF),
                        ContextCompat.getColor(activity, R.color.hwmconf_33B5FF))
                .setIcon(R.drawable.hwmconf_quiet_space_icon)
                .setMessageGravity(Gravity.START)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_quiet_space_function_desc))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_failure_ok),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, new DialogHelper.DialogButtonListener() {
                            @Override
                            public void onClick(Dialog dialog, Button button, int closeWay) {
                                dialog.dismiss();
                                // Clearing the flag makes showQuietSpaceDialogIfNeeded return
                                // early from now on. Both buttons do this.
                                QuietSpaceManager.getInstance().setShowQuietSpaceDialog(false);
                            }
                        })
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_system_permission_dialog_go_setting),
                        new DialogHelper.DialogButtonListener() {
                            @Override
                            public void onClick(Dialog dialog, Button button, int closeWay) {
                                dialog.dismiss();
                                // Opens the audio reduction settings page through the app's own
                                // scheme before clearing the flag.
                                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=audioReductionSettings");
                                QuietSpaceManager.getInstance().setShowQuietSpaceDialog(false);
                            }
                        })
                .show();
    }

    /**
     * Waits 500 ms, then logs out through the view if a sticky LeaveConfEvent exists. The event is
     * removed even when homeView is null, so it cannot trigger a logout on a later resume.
     */
    private void leaveConfAndLogout() {
        MainThreadHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                LeaveConfEvent leaveConfEvent = EventBus.getDefault().getStickyEvent(LeaveConfEvent.class);
                if (leaveConfEvent != null) {
                    if (homeView != null) {
                        ErrorLogHelper.logError(TAG, "LeaveConfAndLogout dealLogout");
                        homeView.logout();
                    }
                    EventBus.getDefault().removeStickyEvent(LeaveConfEvent.class);
                }
            }
        }, 500L);
    }

    /**
     * Copies four query values from the scanned URI into a new invite scheme URL. For example, a
     * pairCode of "a b" is written as "a%20b".
     */
    private void openInviteMaxHubScheme(Uri uri) {
        String pairCode = UriUtils.getQueryParameter(uri, "pairCode");
        // Values from the scanned URI are encoded before they are concatenated.
        String uriString = "cloudlink://hwmeeting/conf?action=inviteMaxHub" +
                "&signKey=" + Uri.encode(UriUtils.getQueryParameter(uri, "signKey")) +
                "&validTime=" + Uri.encode(UriUtils.getQueryParameter(uri, "validTime")) +
                "&pairCode=" + Uri.encode(pairCode) +
                "&supportController=" + Uri.encode(UriUtils.getQueryParameter(uri, "supportController"));
        UrlOpener.openUrl(uriString);
    }

    private void handleJoinPairConfBySip(Uri uri) {
        if (homeView == null) {
            ErrorLogHelper.logWarning(TAG, "handleJoinPairConfBySip mInHomeView is null!");
            return;
        }
        // Pairing does not start here. It starts only when the view calls this lambda with its
        // dialog.
        homeView.showStatus((dialog, action, conferenceItem)
                -> handleQrCodePairBySipInfo(uri, dialog, action, conferenceItem));
    }

    /**
     * Always dismisses the dialog. Pairing starts only when PrivateSdkApi.needKeepCall() returns
     * true, otherwise only the log line remains.
     */
    private void handleQrCodePairBySipInfo(Uri uri, Dialog dialog, Button action, int conferenceItem) {
        dialog.dismiss();
        boolean isCallSupported = PrivateSdkApi.needKeepCall();
        ErrorLogHelper.logError(TAG, " handleQrCodePairBySipInfo isCallSupported : "
                + isCallSupported);
        if (isCallSupported) {
            startQrCodePairBySip(uri);
        }
    }

    /**
     * The value is applied when the config API emits it. An error is only logged, and the display
     * mode stays unchanged.
     */
    public void subscribePictureRatio() {
        SiteConfig.getPrivateConfigApi().getPictureRatio().subscribe((Integer mode) -> {
            applyPictureRatio(mode);
        }, (Throwable e) -> {
            logPictureRatioError(e);
        });
    }

    /**
     * -1 means "use the cached switch config". For example, mode 2 calls setDisplayModeByFlag(2),
     * while mode -1 passes the cached getPictureRatio() value instead.
     */
    private static void applyPictureRatio(Integer mode) {
        int ratio = mode;
        if (mode == -1) {
            ratio = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getPictureRatio();
        }
        RenderManager.getInstance().setDisplayModeByFlag(ratio);
    }

    private static void logPictureRatioError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "getPictureRatio error: " + e.toString());
    }

    /**
     * Returns true only when the signKey parameter is present and not empty. handleQrCodePair
     * routes on this result.
     */
    public boolean hasSignKey(Uri uri) {
        return !TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "signKey"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeHomepageTabSwitchState(ContactNavigationEvent event) {
        ErrorLogHelper.logError(TAG, "subscribeHomepageTabSwitchState. tabname:" + event.getTab().getName());

        // While the event says showing, the contact tab is shown regardless of tab. The meeting tab
        // is shown only when not showing and the tab is CONF.
        if (event.isShowing()) {
            if (homeView != null) {
                homeView.showContactTab();
            }
        } else if (event.getTab() == ContactNavigationEvent.Tab.CONF) {
            if (homeView != null) {
                homeView.showConfTab();
            }
        }
    }

    /**
     * Because the event is sticky, a HOMEACTIVITY state posted before registration still leads to
     * the quiet space check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberActivityState(ActivityTypeWrapper wrapper) {
        if (wrapper.getActivityType() == ActivityTypeWrapper.ActivityType.HOMEACTIVITY) {
            showQuietSpaceDialogIfNeeded();
        }
    }

    /**
     * The dialog appears only when the feature is available and the show flag is still set.
     */
    private void showQuietSpaceDialogIfNeeded() {
        if (!QuietSpaceManager.getInstance().isFeatureAvailable()) {
            return;
        }
        if (!QuietSpaceManager.getInstance().isShowQuietSpaceDialog()) {
            return;
        }
        ErrorLogHelper.logError(TAG, "showQuietSpaceFunctionDialog ");
        showQuietSpaceFunctionDialog();
    }

    /**
     * The view is refreshed and its audio mute state set on every event, even when the value has
     * not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberEnterpriseTypeState(CorpTypeInfo corpTypeInfo) {
        ErrorLogHelper.logError(TAG, "subscriberEnterpriseTypeState. type:" + corpTypeInfo.getCorpType());
        if (enterpriseType != corpTypeInfo.isPublicRegister()) {
            enterpriseType = corpTypeInfo.isPublicRegister();
        }

        if (homeView != null) {
            homeView.refreshViewPager(enterpriseType);
            homeView.setAudioMuted(enterpriseType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberLoginStatus(LoginStatusEvent loginStatusEvent) {
        // Only the logged-in state refreshes the SSO schema and asks for notification permission.
        // Other states are ignored.
        if (loginStatusEvent.getStatus() == LoginState.LOGIN_STATUS_LOGINED.getValue()) {
            WeWorkManager.INSTANCE.refreshSsoSchema();
            requestNotificationPermission();
        }
    }

    /**
     * A null URI is logged and ignored. Both routes report the same UT event id and differ only in
     * the label, "signKey" or "pairCode".
     */
    public void handleQrCodePair(Uri uri) {
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, " handleQrCodePair uri is null!");
            return;
        }
        if (hasSignKey(uri)) {
            openInviteMaxHubScheme(uri);
            UtReporter.getInstance().reportEvent("ut_event_scan_pair_code", null, "signKey");
        } else {
            handleJoinPairConfBySip(uri);
            UtReporter.getInstance().reportEvent("ut_event_scan_pair_code", null, "pairCode");
        }
    }

    /**
     * The dialog is dismissed and its reference dropped. Delayed callbacks afterwards see a
     * null homeView.
     */
    public void onDestroy() {
        // homeView is cleared first, so a logout runnable still pending from onResume skips the
        // logout.
        ErrorLogHelper.logError(TAG, "home onDestroy");
        homeView = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        // After unregistering, no more subscriber methods are called on this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every resume, so each resume schedules its own delayed leave-and-logout check.
     */
    public void onResume() {
        ErrorLogHelper.logError(TAG, "home onResume");
        PushClient2.getInstance().pause();
        leaveConfAndLogout();
    }

    /**
     * Copies every query parameter except those whose names start with "action". For example, both
     * "action" and "actionType" are skipped. Values are logged only in masked form.
     */
    public void scanOpenMeetingFile(String qrCodeContent) {
        ErrorLogHelper.logError(TAG, "scan code to open meeting file in ideahub.");
        Map<String, String> queryParams = new HashMap<>();
        Uri uri = Uri.parse(qrCodeContent);
        Set<String> queryParamNames = UriUtils.getQueryParameterNames(uri);
        for (String key: queryParamNames) {
            if (key.startsWith("action")) {
                continue;
            }
            String paramValue = UriUtils.getQueryParameter(uri, key);
            queryParams.put(key, paramValue);
            ErrorLogHelper.logError(TAG, "[openMeetingFileInIdeaHub] param key:" + key +
                    " value:" + StringHelper.maskGeneric(paramValue));
        }

        // The call runs on UtReporter's sub-thread scheduler, and results arrive on the main
        // thread. Both callbacks share one scan-result prefix.
        MeetingFileApiHolder.getMeetingFileApi()
                .openMeetingFileInIdeaHub(queryParams)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onOpenMeetingFileSuccess(
                            "cloudlink://hwmeeting/meetingspace?action=scanresult" +
                                    "&&scanTo=openMeetingFileInIdeahub&&result=", result),
                        throwable -> onOpenMeetingFileFailure(
                            "cloudlink://hwmeeting/meetingspace?action=scanresult" +
                                    "&&scanTo=openMeetingFileInIdeahub&&result=", throwable)
                );
    }

    /**
     * The scanned content is appended to the prefix exactly as scanned.
     */
    public void saveMeetingFile(String qrCodeContent) {
        final String prefix = "cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=saveMeetingFile&&qrCodeContent=";
        UrlOpener.openUrl(prefix + qrCodeContent);
    }

    /**
     * Opens the prefix followed by "success" and reports a success event.
     */
    private static void onOpenMeetingFileSuccess(String prefix, Boolean result) {
        ErrorLogHelper.logError(TAG, "[openMeetingFileInIdeaHub] success.");
        UrlOpener.openUrl(prefix + "success");
        UtReporter.getInstance().reportEvent("success", "");
    }

    /**
     * The three listed ServiceErrorCode values add "&&cause=" and the code's message. Any other
     * ApiException, and any other throwable, gives a plain "failure". A failure event carrying the
     * throwable text is reported in every case.
     */
    private static void onOpenMeetingFileFailure(String prefix, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[openMeetingFileInIdeaHub] failed:" + throwable.toString());
        if (throwable instanceof ApiException) {
            ApiException apiException = ((ApiException) throwable);
            if (apiException.getError() == ServiceErrorCode.MeetingFile_OpenFileInIdeahub_CrossCorp) {
                UrlOpener.openUrl(prefix + "failure&&cause="
                        + ServiceErrorCode.MeetingFile_OpenFileInIdeahub_CrossCorp.getMessage());
            } else if (apiException.getError() == ServiceErrorCode.MeetingFile_QrCode_ExpiredOrNotExist) {
                UrlOpener.openUrl(prefix + "failure&&cause="
                        + ServiceErrorCode.MeetingFile_QrCode_ExpiredOrNotExist.getMessage());
            } else if (apiException.getError() == ServiceErrorCode.Common_Network_Disconnected) {
                UrlOpener.openUrl(prefix + "failure&&cause="
                        + ServiceErrorCode.Common_Network_Disconnected.getMessage());
            } else {
                UrlOpener.openUrl(prefix + "failure");
            }
        } else {
            UrlOpener.openUrl(prefix + "failure");
        }
        UtReporter.getInstance().reportEvent("failed", throwable.toString());
    }

    private void startQrCodePairBySip(Uri uri) {
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, " startJoinPairConfBySip uri is null!");
            return;
        }
        // Builds the pairing request from the scanned pairCode, the app work path and the Android
        // ID.
        String pairCode = UriUtils.getQueryParameter(uri, "pairCode");
        ErrorLogHelper.logError(TAG, " startQrCodePairBySip pairCode: " + StringHelper.maskGeneric(pairCode));
        String deviceUuid = DeviceUtils.getAndroidId(AppContextUtils.getApplication());
        // An empty Android ID is only reported. Pairing still goes ahead with that value.
        if (TextUtils.isEmpty(deviceUuid)) {
            UtReporter.getInstance().reportEvent("ut_event_device_id_empty", null);
        }
        StartPairParam startPairParam = new StartPairParam();
        startPairParam.setPairCode(pairCode);
        startPairParam.setFilePath(FileUtil.getWorkPath(AppContextUtils.getApplication()));
        startPairParam.setDeviceUuid(deviceUuid);
        // On success, the invite scheme opens with no parameters. onFailed only logs, and onRemind
        // decides which toast the user sees.
        PrivateSdkApi.getConfMgrApi().startQrCodePair2(startPairParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ErrorLogHelper.logError(TAG, " startQrCodePair onSuccess ");
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=inviteMaxHub");
            }

            @Override
            public void onFailed(SDKERR sdkErr) {
                ErrorLogHelper.logWarning(TAG, " startQrCodePair onFailed: " + sdkErr);
            }

            @Override
            public void onRemind(SDKERR sdkErr) {
                // HTTP 429 shows the join error toast. Otherwise the over-limit error picks the
                // duplicate-pair text, and every other error shows the generic pair failure.
                if (ServerException.isHttpError429(sdkErr)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    int toastText = sdkErr == SDKERR.SDK_CONF_PAIR_OVER_LIMIT ? R.string.hwmconf_board_duplicate_pair :
                            R.string.hwmconf_device_pair_fail;


                    ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                            .setText(AppContextUtils.getContext().getString(toastText))
                            .setOffsetY(1)
                            .show();
                }
            }
        }));
    }

    private void requestNotificationPermission() {
        // Both UtReporter.getTargetSdkVersion() and the device must be at level 33, the API level that
        // introduced POST_NOTIFICATIONS.
        boolean buildEnableNotificationPerm = UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.TIRAMISU;
        // The device's API level is checked in addition to the build target.
        boolean isUpPermVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // The view is required because the request needs its Activity.
        if (buildEnableNotificationPerm && isUpPermVersion && homeView != null) {
            ErrorLogHelper.logError(TAG, "requestNotificationPerm ");
            PermissionUtil.checkPermissionAndRequest(homeView.getActivity(),
                    "POST_NOTIFICATIONS", false,
                    new PermissionCallback() {
                        @Override
                        public void onGrant() {
                            ErrorLogHelper.logError(TAG, "requestNotificationPerm onGrant");
                        }

                        @Override
                        public void onDeny() {
                            ErrorLogHelper.logError(TAG, "requestNotificationPerm onDeny");
                        }
                    });
        }
    }
}
