/*
 * Once registered on the default EventBus, reacts on the main thread to app-state, token, account,
 * certificate, kick-out, corporate-notice, login and phone-call events by calling the SDK,
 * forwarding to callbacks or showing a dialog. Token, account, certificate and kick-out events are
 * handed to the UI SDK config's callback handler when one exists, otherwise they are logged. Going
 * to background records whether the camera was on and switches it off, and wasCameraOnInBackground
 * lets the next foreground reopen it at most once. A carrier call mutes local audio and closes the
 * camera; its end schedules enableAudioRunnable two seconds later, which a new call cancels. Login
 * success stores the CPU level and sets the initial video resolution.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventbusHandle {
    static final String TAG = "k02";

    /**
     * Set once onEnterBackground passes its checks and cleared by onEnterForeground after its own
     * early returns, so the camera reopen runs at most once per recorded background.
     */
    private boolean wasCameraOnInBackground = false;
    /**
     * One stored Runnable so removeCallbacks can cancel the earlier postDelayed; each evaluation
     * of the method reference would make a new, non-matching object.
     */
    private final Runnable enableAudioRunnable = this::enableLocalAudioAfterSimCall;

    public EventbusHandle() {
        ErrorLogHelper.logVerbose(TAG, "invoke EventbusHandle constructor");
    }

    public void registerEventBus() {
        // Registers only once; a repeat call logs instead of re-registering, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            ErrorLogHelper.logError(TAG, "EventbusHandle has init ");
        }
    }

    @SuppressLint("IfLackElseCheck")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent appStateEvent) {
        // The foreground flag is set before branching, so every state other than BACKGROUND counts
        // as foreground here and below.
        ConfUIConfig.getInstance().setForeground(appStateEvent.getState() == AppStateEvent.AppState.FOREGROUND);
        if (appStateEvent.getState() == AppStateEvent.AppState.BACKGROUND) {
            onEnterBackground();
        } else {
            onEnterForeground();
        }
    }

    /**
     * Routed to the callback handler when one exists, else only logged; a null config drops the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTokenInvalidState(TokenInvalidEvent tokenInvalidEvent) {
        if (UiSdkInitializer.getConfig() == null) {
            return;
        }
        if (UiSdkInitializer.getConfig().getCallbackHandler() != null) {
            UiSdkInitializer.getConfig().getCallbackHandler().onTokenInvalid(tokenInvalidEvent);
        } else {
            ErrorLogHelper.logError(TAG, "no TokenInvalidState handler");
        }
    }

    /**
     * Sticky, like the other handlers marked so: an event posted before registerEventBus is
     * delivered on registration. Routing mirrors the token-invalid handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountOrPasswordErrorState(AccountOrPasswordErrorEvent accountOrPasswordErrorEvent) {
        if (UiSdkInitializer.getConfig() == null) {
            return;
        }
        if (UiSdkInitializer.getConfig().getCallbackHandler() != null) {
            UiSdkInitializer.getConfig().getCallbackHandler().onAccountOrPasswordError(accountOrPasswordErrorEvent);
        } else {
            ErrorLogHelper.logError(TAG, "no accountOrPasswordErrorState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountLockedState(AccountLockedEvent accountLockedEvent) {
        if (UiSdkInitializer.getConfig() == null) {
            return;
        }
        if (UiSdkInitializer.getConfig().getCallbackHandler() != null) {
            UiSdkInitializer.getConfig().getCallbackHandler().onAccountLocked(accountLockedEvent);
        } else {
            ErrorLogHelper.logError(TAG, "no accountLockedState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterprisePushMessageState(CorpInfoNotifyParam corpInfoNotifyParam) {
        // Ignored entirely whenever ConfUiManager.getUiSdk() returns true.
        if (ConfUiManager.getUiSdk()) {
            return;
        }

        if (corpInfoNotifyParam == null || corpInfoNotifyParam.getNotifyType() == null) {
            ErrorLogHelper.logError(TAG, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null");
            return;
        }

        // Stays empty for USER_JOIN_THE_CORP with isEnabled() true and for any other notify type,
        // and an empty message ends the handler below with no dialog.
        String messageStr = "";
        if (corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_DELETE) {
            // Deletion and status change leave any running conference before the notice is
            // prepared.
            leaveConfIfInConf();
            messageStr = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_user_delete);

        } else if (corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_JOIN_THE_CORP) {

            if (!corpInfoNotifyParam.isEnabled()) {
                messageStr = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_user_join_the_corp);
            }

        } else if (corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_LEAVE_THE_CORP) {
            messageStr = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enterprise_user_leave_the_corp);
            // Leaving the corp also clears the collected state of favorite contacts.
            loadCollectedContacts();

        } else if (corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_STATUS_CHANGE) {
            leaveConfIfInConf();
            messageStr = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive);
        }

        if (messageStr.length() == 0) {
            ErrorLogHelper.logError(TAG, "messageStr length is 0");
            return;
        }

        // Stored on the param because showEnterpriseMessageDialog reads the text from it.
        corpInfoNotifyParam.setText(messageStr);

        // Tries ten ticks, 0 to 9, the first at once and then every 500 ms, so about 4.5 s in all,
        // observed on the main thread. A tick shows the dialog unless it was already shown, the
        // current activity is finishing or a conference is running; setUpdated(true) then makes
        // every later tick return, so at most one dialog appears for this param.
        Observable.intervalRange(0, 10, 0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (corpInfoNotifyParam.isUpdated()
                            || ActivityStackManager.getInstance().getCurrentActivity().isFinishing()
                            || NativeSDK.getConfMgrApi().isInConf()) {
                        ErrorLogHelper.logError(TAG, "isDialogShow or isFinishing or isConfExist or isCallExist true");
                        return;
                    }
                    showEnterpriseMessageDialog(corpInfoNotifyParam);
                    corpInfoNotifyParam.setUpdated(true);
                }, throwable -> logDialogError(throwable));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent loginStatusEvent) {
        // Matches by the ordinal of LOGIN_SUCCESS, so reordering LoginState2 constants changes
        // which status counts as success.
        if (LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal() == loginStatusEvent.getStatus()) {
            // The CPU level is stored before initHighResolutionFirst, whose result handler logs
            // it.
            ConfUIConfig.getInstance().setCpuLevel(CpuLevelChecker.getCpuLevel());
            initHighResolutionFirst();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberCaInvalidState(CaInvalidEvent caInvalidEvent) {
        if (UiSdkInitializer.getConfig() == null) {
            return;
        }
        if (UiSdkInitializer.getConfig().getCallbackHandler() != null) {
            UiSdkInitializer.getConfig().getCallbackHandler().onCaInvalid(caInvalidEvent);
        } else {
            ErrorLogHelper.logError(TAG, "no CaInvalidState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberKickOutState(Event kickOutStateEvent) {
        if (UiSdkInitializer.getConfig() == null) {
            return;
        }
        // Kick-out has an extra fallback: without a callback handler the resource loader receives
        // the event, and only then is the miss logged.
        if (UiSdkInitializer.getConfig().getCallbackHandler() != null) {
            UiSdkInitializer.getConfig().getCallbackHandler().forwardKickOutEvent(kickOutStateEvent);
        } else if (UiSdkInitializer.getConfig().getResourceLoader() != null) {
            UiSdkInitializer.getConfig().getResourceLoader().onResult(kickOutStateEvent);
        } else {
            ErrorLogHelper.logError(TAG, "no KickOutState handler");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribePhoneState(IntHolder intHolder) {
        // Every value is reported and stored first; only 1 or 2 (handled as an active carrier
        // call) and 0 (its end) change devices, other values stop here.
        UtReporter2.getInstance(AppContextUtils.getApplication()).reportPhoneCallState(intHolder.getValue());
        AudioRecordingState.getInstance().setPhoneState(intHolder.getValue());
        if (intHolder.getValue() == 1 || intHolder.getValue() == 2) {
            // A repeated 1 or 2 during a carrier call returns here, so audio and camera are not
            // switched off again and listeners are not re-notified.
            if (ConfUIConfig.getInstance().isInSimCall()) {
                ErrorLogHelper.logFatal(TAG, "sim incoming is already true return");
                return;
            }
            // Cancels a re-enable still pending from a call that just ended; otherwise audio would
            // switch back on within two seconds during this call.
            ConfMessageHandler.getInstance().getHandler().removeCallbacks(enableAudioRunnable);
            ConfUIConfig.getInstance().setInSimCall(true);
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_DUPLEX, false);
            NativeSDK.getEvvoVexApi().setTelCallStatus(TelCallStatusType.ANSWERING_CALL_FROM_CARRIER);
            SimCallCameraHelper.getInstance().closeCameraForSimCall();
            ErrorLogHelper.logError(TAG, "call enableLocalAudio ON_SIM_CALL done, setTelCallStatus ANSWERING_CALL_FROM_CARRIER");
            SimCallCameraHelper.getInstance().notifyStateListener();
            SimCallCameraHelper.getInstance().showSimCallDisabledTip();
            // Models in the reset-audio list also get setCallState(0, false);
            // enableLocalAudioAfterSimCall later passes true.
            if (isResetAudioDevice()) {
                AudioRecordingState.getInstance().setCallState(0, false);
            }
        } else if (intHolder.getValue() == 0) {
            // The flag clears at once but audio returns only after 2000 ms through
            // enableAudioRunnable; a 0 with no call in progress still schedules it.
            if (ConfUIConfig.getInstance().isInSimCall()) {
                ConfUIConfig.getInstance().setInSimCall(false);
                SimCallCameraHelper.getInstance().notifyStateListener();
            }
            ErrorLogHelper.logError(TAG, "call enableLocalAudio AFTER_SIM_CALL start");
            ConfMessageHandler.getInstance().getHandler().postDelayed(enableAudioRunnable, 2000);
        }
    }

    private void onEnterForeground() {
        ErrorLogHelper.logError(TAG, " handleEnterForeground ");
        // The local IP is reset on every foreground, before any early return.
        LocalIpManager.INSTANCE.resetLocalIp();

        if (ConfUIConfig.getInstance().isRecentAudioMute()) { //当前有待处理来电
            ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getIncomingInfo();
            if (confIncomingInfo != null) {
                AppStateHolder.showIncomingCall(confIncomingInfo, AutoAnswerMode.HWM_INCOMING_AUTO_ANSWER == ConfUiManager.getIncomingTypeProvider().getSource());
            }
            // This return leaves wasCameraOnInBackground untouched, so a later foreground may
            // still reopen the camera.
            return;
        }

        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Null meeting info passes; only a known non-video conference skips the camera handling.
        // onEnterBackground applies the same test.
        if (confBaseInfo != null && confBaseInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return;
        }

        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            ErrorLogHelper.logFatal(TAG, " handleEnterForeground low video bw ");
            return;
        }

        // Without a recorded background nothing is reopened. The flag is cleared before the
        // activity checks, so a warning or invite tip still uses up the single reopen.
        if (!wasCameraOnInBackground) {
            return;
        }
        wasCameraOnInBackground = false;

        Activity topActivity = ActivityStackManager.getInstance().getResumeActivity();

        if (topActivity instanceof InMeetingBaseActivity) {
            InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) topActivity;
            if (inMeetingBaseActivity.isWarningShowing() || inMeetingBaseActivity.isInviteTipShowing()) {
                ErrorLogHelper.logError(TAG, "handleEnterForeground return");
                return;
            }
        }
        // Reopens only when the camera isn't locked and was on before background; a locked camera
        // just logs.
        if (!ConfUIConfig.getInstance().isCameraLocked()) {
            if (ConfUIConfig.getInstance().isCameraOnBeforeBackground()) {
                NativeSDK.getDeviceMgrApi().openCamera(true);
            }
        } else {
            ErrorLogHelper.logError(TAG, "handleEnterForeground return");
        }
    }

    private void onEnterBackground() {
        ErrorLogHelper.logError(TAG, " handleEnterBackground ");
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && confBaseInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return;
        }

        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            ErrorLogHelper.logFatal(TAG, " handleEnterBackground low video bw ");
            return;
        }

        // A missing config or an unsatisfied error handler leaves the camera alone and records
        // nothing.
        if (UiSdkInitializer.getConfig() == null || !UiSdkInitializer.getConfig().getErrorHandler().isSatisfied()) {
            return;
        }
        // Set even when the camera turns out to be off; onEnterForeground then relies on
        // isCameraOnBeforeBackground to decide whether to reopen.
        wasCameraOnInBackground = true;
        boolean cameraOpenBeforeEnterBg = NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
        ConfUIConfig.getInstance().setCameraOnBeforeBackground(cameraOpenBeforeEnterBg);
        if (cameraOpenBeforeEnterBg) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
        }
    }

    private void leaveConfIfInConf() {
        // Both success and failure clear conference UI resources; failure also reports the SDK
        // error value under ut_event_leave_conf_result.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void s) {
                    onLeaveSuccess(s);
                }

                public void onLeaveSuccess(Void s) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR error) {
                    UtReporter.getInstance().reportEvent("ut_event_leave_conf_result", error.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });
        }
    }

    private void loadCollectedContacts() {
        // Favorites are loaded asynchronously and handed to clearContactsCollectedFlags; a load
        // error is only logged.
        CorporateContactRepository.getInstance(AppContextUtils.getApplication())
                .loadFavorites()
                .subscribe(EventbusHandle::clearContactsCollectedFlags, EventbusHandle::logLoadContactError);
    }

    private static void clearContactsCollectedFlags(List<CorporateContactInfoModel> contactInfoList) {
        if (contactInfoList == null) {
            return;
        }

        List<CorporateContactInfoModel> deleteContactList = new ArrayList<>();
        // The loaded models are changed in place to an empty id and not collected; these same
        // objects are later passed to deleteContacts.
        for (CorporateContactInfoModel contactInfo : contactInfoList) {
            contactInfo.setContactId("");
            contactInfo.setCollected(false);
            deleteContactList.add(contactInfo);
        }

        // The Integer from getCorporateContacts picks the branch in deleteContactsIfSucceeded, and
        // onCancelCollectAllResult then runs for either Boolean.
        CorporateContactRepository.getInstance(AppContextUtils.getApplication())
                .getCorporateContacts()
                .flatMap(result -> deleteContactsIfSucceeded(contactInfoList, result))
                .subscribe(EventbusHandle::onCancelCollectAllResult, EventbusHandle::logCollectError);
    }

    private static ObservableSource<Boolean> deleteContactsIfSucceeded(List<CorporateContactInfoModel> contactInfoList, Integer result) {
        ErrorLogHelper.logError(TAG, "deleteAllCorporateContactInfo result " + result);
        // Only 1 deletes; e.g. result 0 emits just(FALSE), which still reaches
        // onCancelCollectAllResult and posts the reload.
        if (result == 1) {
            return CorporateContactRepository.getInstance(AppContextUtils.getApplication())
                    .deleteContacts(contactInfoList);
        }
        return Observable.just(Boolean.FALSE);
    }

    private static void onCancelCollectAllResult(Boolean result) {
        ErrorLogHelper.logError(TAG, "doCancelCollectAllContact result " + result);
        // Posts reloadContactList whatever the result, with a null payload.
        EventBus.getDefault().post(new JsonPayload(
                "reloadContactList",
                EventSourceUtils.getSourceId(),
                null));
    }

    private void enableLocalAudioAfterSimCall() {
        // Runs 2000 ms after a call ends unless a new call cancels it; listed models get
        // setCallState(0, true) only while still in a conference, and the camera reopen is handed
        // to SimCallCameraHelper.
        NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_DUPLEX, true);
        NativeSDK.getEvvoVexApi().setTelCallStatus(TelCallStatusType.NOT_IN_CARRIER_CALLS);
        ErrorLogHelper.logError(TAG, "call enableLocalAudio AFTER_SIM_CALL done, setTelCallStatus NOT_IN_CARRIER_CALLS");
        if (isResetAudioDevice() && NativeSDK.getConfMgrApi().isInConf()) {
            AudioRecordingState.getInstance().setCallState(0, true);
        }
        SimCallCameraHelper.getInstance().openCameraAfterSimCall();
    }

    private void initHighResolutionFirst() {
        ErrorLogHelper.logError(TAG, "initHighResolutionFirst start.");
        // Reads the stored state asynchronously into applyInitialResolution; an error only logs a
        // warning, without setting a resolution mode here.
        SiteConfig.getPrivateConfigApi().isHighResolution()
                .subscribe(this::applyInitialResolution, EventbusHandle::logHighResolutionError);
    }

    /**
     * -1 means no stored value: fall back to the SDK config's value, then to the usg switch, and
     * save the result. Otherwise 1 means on.
     */
    private void applyInitialResolution(Integer getState) {
        boolean isOpen = false;
        if (getState != -1) {
            // A stored value other than -1 is used as is: 1 means on, anything else off, and
            // nothing is saved back.
            isOpen = getState == 1;
        } else {
            // The config's nullable Boolean wins when present; otherwise only a usg switch value
            // of 1 means on. Either way the choice is saved through applyHighResolution.
            if (UiSdkInitializer.getConfig().getLoggedIn() != null) {
                isOpen = UiSdkInitializer.getConfig().getLoggedIn();
                applyHighResolution(isOpen);
            } else {
                isOpen = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getEnableHighResolution() == 1;
                applyHighResolution(isOpen);
            }
        }

        ErrorLogHelper.logError(TAG, "initHighResolutionFirst result : " + isOpen + ", CpuLevel: " + ConfUIConfig.getInstance().getCpuLevel());
        // Below the super-low CPU level the mode is 180 whatever isOpen says; otherwise on gives
        // 720 and off 360, so stored 1 on a capable CPU yields MODE_720.
        if (!CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            PrivateSdkApi.getDeviceMgrApi().setVideoResolutionMode2(VideoResolutionMode.VIDEO_RESOLUTION_MODE_180);
        } else {
            VideoResolutionMode resMode = isOpen ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720 : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360;
            PrivateSdkApi.getDeviceMgrApi().setVideoResolutionMode2(resMode);
        }
    }

    private void applyHighResolution(boolean on) {
        // The save runs asynchronously and only its outcome is logged, while ConfUIConfig below is
        // updated at once without waiting.
        SiteConfig.getPrivateConfigApi().setHighResolution(on)
                .subscribe(aBoolean -> logHighResolutionSet(on, aBoolean),
                        EventbusHandle::logError);
        ConfUIConfig.getInstance().setHighResolution(on);
    }

    private static void logHighResolutionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isHighResolution error: " + throwable.toString());
    }

    private boolean isResetAudioDevice() {
        // Case-insensitive match of Build.MODEL against each non-empty entry of the configured
        // list; no match, or an empty list, gives false.
        for (String model : UsgConfigCache.getInstance(AppContextUtils.getApplication()).getBizConfig().getConf().getResetAudioDeviceList()) {
            if (!TextUtils.isEmpty(model)) {
                if (model.equalsIgnoreCase(Build.MODEL)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showEnterpriseMessageDialog(CorpInfoNotifyParam corpInfoNotifyParam) {
        if (corpInfoNotifyParam == null || corpInfoNotifyParam.getNotifyType() == null) {
            ErrorLogHelper.logError(TAG, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null or the long link is disconnected.");
            return;
        }
        // Non-cancelable dialog on the current activity; only its one button closes it, after
        // acting on the notice type.
        new CommonDialogBuilder(ActivityStackManager.getInstance().getCurrentActivity())
                .setMessage(corpInfoNotifyParam.getText())
                .setMessageGravity(Gravity.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end_i_know), (dialog, button, which) -> {
                    // Deleted or status-changed accounts re-enable push, refresh auth and open the
                    // first-login page; other types restart through a URL and then kill this
                    // process.
                    if (corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_STATUS_CHANGE
                            || corpInfoNotifyParam.getNotifyType() == UserCorpInfoNotifyType.USER_DELETE) {
                        SdkConfig.setPushEnabled(true);
                        SiteConfig.getLoginApi().refreshAuth(null);
                        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/launcher?page=firstlogin");
                    } else {
                        UrlOpener.restartWithUrl("chatapp://softclient.example/h5page?page=imDetail");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                    dialog.dismiss();
                }).show();
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logHighResolutionSet(boolean on, Boolean isDefault) {
        ErrorLogHelper.logError(TAG, "setHighResolutionFirst open: " + on);
    }

    private static void logDialogError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logLoadContactError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logCollectError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }
}
