/*
 * Drives the in-meeting screen for a conference: it turns SDK notifications, EventBus events and
 * user actions into calls on a MeetingView3 and into SDK requests for accepting, muting, raising
 * hands, watching, leaving and ending. When the screen opens, one of createConfInitData,
 * joinConfInitData, startConfInitData, incomingConfInitData or returnConfInitData fills the view;
 * the join, start and return paths also start a one-second poll that posts ShowInMeetingTask.
 * addListener and removeListener attach and detach the callback objects as a pair. destroy stops
 * the timers, decides whether to show the floating window and drops the view reference, after
 * which the null checks on the view turn most UI work into no-ops. State is shared between fields
 * here and the ConfUIConfig and ConfUiManager singletons, such as the P2P waiting and accepting
 * flags, the pending watch request and the pending role-switch status.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.livewebinar.model.LiveWebinarUTModel;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.ConfCreateMode;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ConfPresenter for the meeting screen, and ViewDataListener so that ConfMessageHandler
 * can deliver watch requests registered under token 400011 to viewDataChanged. Each instance is
 * bound to one MeetingView3 through the constructor; destroy clears that reference and nothing
 * here restores it.
 */
public class InMeetingPresenter2 implements ConfPresenter, ViewDataListener {
    private static final String TAG = "hp0";

    /**
     * Single-thread executor created on demand by startPollTimer for the periodic
     * ShowInMeetingTask post; shutdownScheduler shuts it down and nulls it, so a later
     * startPollTimer builds a fresh one.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Timer used for the two-second role-switch delay started by startSwitchRoleTimer;
     * stopPollTimer cancels it and nulls it, because a cancelled java.util.Timer cannot schedule
     * new tasks and must be recreated.
     */
    private Timer pollTimer;

    /**
     * Handle of the incoming conference, read from the confHandle intent extra in
     * incomingConfInitData (0 when absent) and passed to the accept and reject requests; the
     * create, join and start paths leave it unchanged.
     */
    private int confHandle;

    /**
     * Set by handleEnterBackground when the app goes to the background during a connected,
     * non-sharing meeting with float window permission; handleEnterForeground consumes it once to
     * restore the self video view.
     */
    private boolean pendingBackground = false;

    /**
     * Counts ticks of the ten-step check started in destroy; on the tenth tick the allow-audio
     * flag is cleared if nothing cleared it earlier.
     */
    private int destroyCheckCount = 0;

    /**
     * Media type recorded when the screen is initialised. handleConfConnected compares it with the
     * connected meeting's media type to decide whether the video page list and audio route need
     * refreshing, and onP2pOrVideoChecked passes it to auto-accept.
     */
    private boolean isVideoConf = true;

    /**
     * True while a role switch reported as SWITCH_ROLE_START is in progress; the delayed
     * role-switch task shows its tip only once this has turned false.
     */
    private boolean isSwitchingRole = false;

    /**
     * True from startSwitchRoleTimer until the timer fires or is stopped. While set,
     * handleSwitchRole leaves showing the tip to the timer task and refreshSwitchRole replays
     * nothing.
     */
    private boolean isSwitchRoleTimerActive = false;

    /**
     * Tip chosen by handleSwitchRole from ConfUIConfig's stored role-switch status and target; an
     * empty string means no toast is shown.
     */
    private String switchRoleTip = "";

    /**
     * Auto-answer flag from the incoming intent's is_auto_answer extra; when set,
     * autoAcceptIfNeeded accepts at once without reading the site setting or waiting 500 ms.
     */
    private boolean isAutoAccept = false;

    /**
     * Live room address captured by onClickCloudLive from the meeting info and copied by
     * copyLiveAddress; it keeps its last value when the meeting info is null.
     */
    private String liveAddress = "";

    /**
     * Cloud live state snapshot taken in onClickCloudLive. toggleCloudLive reads it to choose stop
     * or start and to choose the result texts and report keys; nothing here updates it after the
     * operation completes.
     */
    private boolean isCloudLiving = false;

    /**
     * Number of websocket auth failure toasts shown so far; capped at three and reset by
     * resetTimers when the conference connects or ends.
     */
    private int wsAuthFailCount = 0;

    /**
     * Wall-clock millis of the last counted websocket auth failure, used to allow at most one
     * toast per 60 seconds; the initial 0 lets the first failure through.
     */
    private long lastWsAuthFailTime = 0L;

    /**
     * Refreshes the sharing controls whenever the multi-sharing enable or support flag changes,
     * reading the current sharing state from the share API rather than using the callback
     * argument.
     */
    private final PrivateDataConfNotifyCallback privateDataCallback = new PrivateDataConfNotifyCallback() {

        @Override
        public void onEnableMultiSharingStatusChanged(boolean enable) {
            if (inMeetingView != null) {
                inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo()
                                .getIsSharing(), ShareStateUtil.isSelfShareForbidden());
            }
        }

        @Override
        public void onSupportMultiSharingStatusChanged(boolean supportShare) {
            if (inMeetingView != null) {
                inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                        ShareStateUtil.isSelfShareForbidden());
            }
        }
    };

    /**
     * Handles conference-control notices: breakout connection, an attendee leaving, role switches
     * and websocket auth failures.
     */
    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            ErrorLogHelper.logError(TAG, "onBreakoutConfConnectedNotify");
            if (inMeetingView != null) {
                inMeetingView.setAudioEnabled(true);
            }
        }

        // When an attendee leaves while a stream page (large video, data or audience speaker
        // fragment) is showing, the pending watch request count is reset to 0 and the view's
        // current page is re-applied through setPageNumber(getVolume()). Nothing happens while the
        // video float window is shown, since that window handles the change itself, or when there
        // is no view.
        @Override
        public void onSpecifiedAttendeeLeaveNotify(int userId) {
            ErrorLogHelper.logError(TAG, "Specified Attendee Leave");
            if (FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
                ErrorLogHelper.logError(TAG, "now isVideoFloatMode, do not send ScanRequest, let float window deal with it");
                return;
            }

            BaseFragment currentFragment = inMeetingView != null ? inMeetingView.getBaseFragment() : null;
            boolean isStreamView = false;
            if (currentFragment instanceof LargeVideoFragment || currentFragment instanceof DataFragment
                    || currentFragment instanceof AudienceSpeakerFragment) {
                isStreamView = true;
            }

            ErrorLogHelper.logError(TAG, "isStreamView" + isStreamView + "; currentFragment:" + currentFragment);
            if (inMeetingView != null && isStreamView) {
                ErrorLogHelper.logError(TAG, "startMultiStreamScanRequest in confHelperImpl");
                ConfUIConfig.getInstance().setPendingRequests(0);
                inMeetingView.setPageNumber(inMeetingView.getVolume());
            }
        }

        // A null notice is ignored; the status otherwise drives the tip and timer logic in
        // handleSwitchRole.
        @Override
        public void onSwitchRoleNotify(SwitchRoleInfo switchrole) {
            if (null != switchrole) {
                handleSwitchRole(switchrole.getStatus());
            }
        }

        // Shows a failure toast only while in a conference, at most three times and at most once
        // per 60 seconds. Example: failures at 0 s, 30 s and 70 s show toasts at 0 s and 70 s; the
        // 30 s one is dropped because 30000 ms is within the 60000 ms window, and a dropped
        // failure does not move the window.
        @Override
        public void onWebsocketAuthFail() {
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                return;
            }
            if (wsAuthFailCount >= 3
                || System.currentTimeMillis() - lastWsAuthFailTime <= 60000L) {
                return;
            }
            lastWsAuthFailTime = System.currentTimeMillis();
            wsAuthFailCount++;
            if (inMeetingView != null) {
                String body = AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_lang_venue_control_operation_failed);
                inMeetingView.showToast(body, 1, Gravity.CENTER);
            }
            ErrorLogHelper.logInfo(TAG, " onWebsocketAuthFail, times:" + wsAuthFailCount);
        }
    };

    /**
     * Watches the attendee list to finish a waiting P2P call, and live webinar info to clear the
     * duration area for audience members.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            if (attendeeList == null) {
                return;
            }
            // A waiting P2P call counts as connected once a connected attendee appears. Clearing
            // the waiting flag here matters because onConfConnectedNotify skips P2P calls only
            // while that flag is set, so this path is what runs the connected setup for them.
            if (ConfUIConfig.getInstance().isP2pCall() &&
                    ConfUIConfig.getInstance().isWaitingP2P() &&
                    AttendeeChecker.hasConnectedAttendee(attendeeList.getAttendeeInfos())) {
                ErrorLogHelper.logError(TAG, " onAttendeeListChanged in p2p conf condition ");
                ConfUIConfig.getInstance().setWaitingP2P(false);
                handleConfConnected(false);
                ForegroundServiceManager.startForegroundService(AppContextUtils.getApplication());
            }
        }

        @Override
        public void onLiveWebinarAudienceInfo(LiveWebinarInfo liveWebinarInfo) {
            if (liveWebinarInfo == null) {
                return;
            }
            // Only audience members change the view; a notice for anyone else leaves the duration
            // area as it is.
            if (liveWebinarInfo.getIsLiveWebinarAudience()) {
                inMeetingView.showDuration("", 4);
            }
        }
    };

    /**
     * Handles anonymous logout, connection, rejoin and waiting room notices from the conference
     * manager.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String logoutNotifyInfo) {
            handleAnonymousLogout();
        }

        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            boolean isP2PConf = ConfUIConfig.getInstance().isP2pCall();
            boolean isWaitingP2PConf = ConfUIConfig.getInstance().isWaitingP2P();
            ErrorLogHelper.logError(TAG, " onConfConnectedNotify confMgrNotifyCallback, isP2PConf is " + isP2PConf + " ,isWaitingP2PConf is " + isWaitingP2PConf);
            // While a P2P call still waits for the callee, the connected notice is ignored and the
            // attendee-list callback later runs handleConfConnected instead. In every other case
            // the notice's transfer flag decides whether the video page list and audio route are
            // refreshed.
            if (!isP2PConf || !isWaitingP2PConf) {
                handleConfConnected(confConnectedInfo.getIsCallTransConf());
            }
        }

        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveconfMode) {
            ErrorLogHelper.logError(TAG, "onStartReJoinConfNotify LeaveConfMode : " + leaveconfMode);
            // A null mode is ignored; the mode value reaches handleRecallNotify, where MODE_OUTNET
            // additionally shows the recall text.
            if (null != leaveconfMode) {
                handleRecallNotify(leaveconfMode.getValue());
            }
        }

        @Override
        public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
            // The notice's own payload is not used; the view is refreshed from the current meeting
            // info.
            if (inMeetingView != null) {
                inMeetingView.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            }
        }
    };

    /**
     * Device notices: mic state changes and virtual background errors.
     */
    private ConfDeviceNotifyCallback confDeviceCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onMicStateChanged(boolean isOn) {
            ErrorLogHelper.logError(TAG, " onMicStateChanged isOn: " + isOn);
            if (inMeetingView != null) {
                // The mic button takes the mute flag, the negation of isOn.
                inMeetingView.onMicStateChanged(!isOn);
            }
        }

        @Override
        public void onVirtualBackgroundErrorNotify(BgTypeErr bgTypeErr) {
            ErrorLogHelper.logError(TAG, "onVirtualBackgroundErrorNotify is " + bgTypeErr.toString());
            // The toast text comes from VirtualBackgroundHelper's mapping of the error type.
            String msg = VirtualBackgroundHelper.getErrorDescription(bgTypeErr);
            if (inMeetingView != null) {
                inMeetingView.showToast(msg, 2000, Gravity.CENTER);
            }
        }
    };

    /**
     * Only the main live start has an effect here, enabling audio controls; the auxiliary live
     * start is ignored.
     */
    private LiveStateListener liveStateListener = new LiveStateListener() {
        @Override
        public void onAuxLiveStarted() {

        }

        @Override
        public void onMainLiveStarted() {
            if (inMeetingView != null) {
                inMeetingView.setAudioEnabled(true);
            }
        }
    };

    /**
     * Set by subscribePreJoinConfFailedState when a ConfLeaveEvent arrives; it lets
     * subscribeJoinConfFailedNotify act on a join failure even while the SDK still reports being
     * in a conference. Nothing in this class sets it back to false.
     */
    private boolean joinFailureHandled = false;

    /**
     * Screen being driven. destroy sets it to null, and most methods and callbacks then skip their
     * UI work through their null checks.
     */
    private MeetingView3 inMeetingView;

    /**
     * Companion helper built on the same view; addListener also registers it as a conference-state
     * callback, and it initialises the audience-join, camera, share and chat buttons.
     */
    private InMeetingPresenter3 sceneHelper;

    /**
     * Leave action invoked by leaveOrEndConf with the view and this presenter; the constructor
     * sets it to a lambda onto onLeaveRequested.
     */
    private ResultListener2 leaveActionHandler;

    /**
     * The helper gets the same view so both update one screen; the leave handler is set here so
     * onClickLeave works from the start.
     */
    public InMeetingPresenter2(MeetingView3 inMeetingView) {
        this.inMeetingView = inMeetingView;
        this.sceneHelper = new InMeetingPresenter3(this.inMeetingView);
        leaveActionHandler = (view, presenter) -> onLeaveRequested(view, presenter);
    }

    private static void logNetworkCheckError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Returns from a breakout room to the main conference; chosen from the leave menu.
     */
    private void exitBreakout() {
        BreakoutConfHelper.returnToMainConf();
    }

    /**
     * Sends message 900002 through ConfMessageHandler, then picks the simple leave-or-end
     * confirmation dialog when ConfUiManager.getNoPasswordShare() is true and the full leave popup
     * otherwise.
     */
    private void onLeaveRequested(MeetingView3 view, InMeetingPresenter2 presenter) {
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
        if (ConfUiManager.getNoPasswordShare()) {
            confirmLeaveOrEnd();
        } else {
            showLeaveOptions();
        }
    }

    /**
     * Static entry used by acceptByUser to pass the permission check result into the given
     * presenter's onAcceptChecked.
     */
    public static void handleAcceptPermission(InMeetingPresenter2 presenter, boolean isVideo,
            Boolean isP2PCamOn, Boolean hasPermission) {
        presenter.onAcceptChecked(isVideo, isP2PCamOn, hasPermission);
    }

    /**
     * Builds callee details for the P2P waiting page from intent extras, starting from a model
     * created with an empty uuid. A null intent returns that model without name, number or
     * account; returnConfInitData calls isValid on the result and falls back to the stored callee
     * when it fails.
     */
    private ParticipantModel parseCalleeInfo(Intent intent) {
        ParticipantModel calleeInfo = ParticipantModel.fromUuid("");
        if (intent != null) {
            String calleeName = intent.getStringExtra("callee_name");
            String calleeNumber = intent.getStringExtra("callee_number");
            String calleeAccountId = intent.getStringExtra("callee_account_id");
            String calleeExtendedField = intent.getStringExtra("callee_extended_field");
            calleeInfo.setName(calleeName);
            calleeInfo.setNumber(calleeNumber);
            calleeInfo.setAccount(calleeAccountId);
            calleeInfo.setThirdAccountId(calleeExtendedField);
        } else {
            ErrorLogHelper.logInfo(TAG, " intent is null! ");
        }
        return calleeInfo;
    }

    /**
     * Cancel button of the audience-join confirmation; it only dismisses.
     */
    private static void cancelDialog(Dialog dialog, Button button, int index) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Turns a leave-menu entry into a popup row. End-conference entries get red text, the entry's
     * id becomes the row id so onLeaveMenuClicked can dispatch on it, and the entry itself is
     * stored as the tag.
     */
    private PopWindowItem buildPopItem(CheckableItem item) {
        PopWindowItem popWindowItem =
            new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(item.getTextRes()));
        if (item instanceof EndConferenceMenuItem) {
            popWindowItem.setTextColor(R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setId(item.getId());
        popWindowItem.setItemImageRes(item.getImage());
        popWindowItem.setItemCheckedName(AppContextUtils.getContext().getString(item.getCheckedText()));
        popWindowItem.setItemUnCheckedName(AppContextUtils.getContext().getString(item.getUnCheckedText()));
        popWindowItem.setTag(item);
        return popWindowItem;
    }

    /**
     * Confirm button of the audience-join dialog: dismisses, then either allows audience join or
     * toggles the pause state.
     */
    private void onAudienceJoinConfirmed(Dialog dialog, Button button, int index) {
        if (dialog != null) {
            dialog.dismiss();
        }
        handleAudienceJoin();
    }

    /**
     * Appends popup rows for the leave-menu entries in their order. The transfer-chair-and-leave
     * entry is dropped for encrypted calls, and entries that implement AttendeePermission are kept
     * only when canRemoveAttendee accepts a freshly built AttendeeInfo. A null menu adds no rows,
     * leaving the popup with only its title.
     */
    private void fillLeaveMenu(List<PopWindowItem> popWindowItems,
            List<CheckableItem> leaveMenu) {
        if (leaveMenu != null) {
            for (CheckableItem menuItem : leaveMenu) {
                if (menuItem.getId() == ViewIds.hwmconf_ctrl_trans_chair_and_leave_conf
                        && ConfUIConfig.getInstance().isEncryptCall()) {
                    continue;
                }
                if (menuItem instanceof AttendeePermission) {
                    if (((AttendeePermission) menuItem).canRemoveAttendee(new AttendeeInfo())) {
                        popWindowItems.add(buildPopItem(menuItem));
                    }
                } else {
                    popWindowItems.add(buildPopItem(menuItem));
                }
            }
        }
    }

    /**
     * Copies the captured live address to the clipboard, confirms with a toast and reports the
     * copy event.
     */
    private void copyLiveAddress(View view) {
        ClipboardUtils.copyToClipboard(liveAddress, AppContextUtils.getApplication());
        inMeetingView
            .showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_live_copy_successfully),
                2000, Gravity.CENTER);
        UtReporter.getReportListener().reportObjectEvent("InMeeting", "ut_event_copy_live_address", null);
    }

    /**
     * Cancels the role-switch Timer and clears the active flag even when no timer exists, so
     * callers can use it as an unconditional reset.
     */
    private void stopPollTimer() {
        isSwitchRoleTimerActive = false;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Confirm button of the live share dialog: starts or stops cloud live according to the
     * snapshot taken when the dialog opened.
     */
    private void onCloudLiveConfirmed(Dialog dialog, Button button, int index) {
        toggleCloudLive();
        dialog.dismiss();
    }

    /**
     * Initialises video rendering at most once: it is skipped when RenderManager already reports
     * video ready, and rendering is set up only for a stored incoming conference of video media
     * type, using that conference's server type.
     */
    private void initRenderManager() {
        if (!RenderManager.getInstance().isVideoInited()) {
            ConfIncomingInfo incomingInfo = ConfUIConfig.getInstance().getLastIncomingInfo();
            if (incomingInfo != null) {
                ErrorLogHelper.logError(TAG, "RenderManager init");
                if (incomingInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
                    RenderManager.getInstance().initRender(AppContextUtils.getApplication(), incomingInfo.getConfServerType());
                } else {
                    ErrorLogHelper.logError(TAG, "not video conf");
                }
            } else {
                ErrorLogHelper.logError(TAG, "getConfIncomingInfoBackup null");
            }
        }
    }

    /**
     * Both P2P accept events accept with video media; the event only decides the camera flag,
     * which TYPE_ACCEPT_VIDEO turns on.
     */
    private void onP2pAccept(P2pConfEvent event) {
        acceptByUser(true, event == P2pConfEvent.TYPE_ACCEPT_VIDEO);
    }

    /**
     * Reads the camera and mic site settings as two observables, zips one value from each and
     * sends the accept request through acceptConfRequest. An error from either observable is only
     * logged, so no accept request is sent in that case.
     */
    private void doAcceptConf(boolean isVideo, Boolean isP2PCamOn) {
        ErrorLogHelper.logError(TAG, " doAcceptConf isVideo : " + isVideo + " , isP2PCamOn : " + isP2PCamOn);
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(),
                SiteConfig.getConfSysDao().isTurnOnMic(),
                (cameraOn, micOn) -> acceptConfRequest(isP2PCamOn, isVideo, cameraOn, micOn))
                .subscribe(result -> logAccept(result), error -> logAcceptError(error));
    }

    /**
     * Called on the sub-thread scheduler chosen by loadCalleeAvatar.
     */
    private static Bitmap fetchCalleeAvatar(ParticipantModel contactInfo) {
        return ConfUiManager.getParticipantAvatar(contactInfo);
    }

    /**
     * Clears the quick-feedback flag set when the dialog was shown, dismisses the dialog and
     * reports the conference end to the route handler with code 0.
     */
    private void dismissQuickFeedback(Dialog dialog) {
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().setQuickFeedback(false);
        dialog.dismiss();
        notifyConfEnd(0, "");
    }

    /**
     * Incoming calls show the avatar as the page background, outgoing P2P calls show it in the
     * avatar element; after destroy nothing happens.
     */
    private void applyCalleeAvatar(final boolean isIncoming, Bitmap avatar) {
        if (inMeetingView != null) {
            if (isIncoming) {
                inMeetingView.setBackground(avatar);
            } else {
                inMeetingView.showAvatar(avatar);
            }
        }
    }

    /**
     * Ends the conference for everyone. A LeaveConfEvent is posted as soon as the request is
     * issued, without waiting for its result. On success, or on a failure other than timeout, the
     * foreground state is cleared, the route handler is told and ConfUIConfig resources are
     * released; a timeout failure returns early so the screen stays, and onRemind shows a retry
     * toast when it gets the timeout code.
     */
    private void endConf2() {
        ErrorLogHelper.logError(TAG, " endConf ");
        NativeSDK.getEvvoVexApi().endConf(
            new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR error) {
                    // Every failure code is reported, including the timeout that then returns
                    // early.
                    UtReporter.getReportListener().reportIndexToggle(error.getValue(), true);
                    if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        return;
                    }

                    ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                    notifyConfEnd(0, null);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onRemind(SDKERR error) {
                    if (error == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        String tip = String.format(AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_operation_time_out_try_again),
                            AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_exit));
                        if (inMeetingView != null) {
                            inMeetingView.showToast(tip, 2000, Gravity.CENTER);
                        }
                    } else if (ServerException.isHttpError429(error)) {
                        ToastHelper.getInstance().showJoinErrorToast();
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                    // This observable only emits TRUE on the computation scheduler so logInCall
                    // can log it.
                    Observable.fromCallable(() -> Boolean.TRUE)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(inCall -> logInCall(inCall), error -> logEndError(error));
                    notifyConfEnd(0, "");
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            }));
        EventBus.getDefault().post(new LeaveConfEvent());
    }

    private static void logAvatarError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " queryP2pConfCalleeAvatar error : " + throwable);
    }

    /**
     * Width for bottom tips: the screen's real short side in pixels minus 236 dp in pixels.
     * Example: a 1080 px short side at 3 pixels per dp gives 1080 - 708 = 372 px.
     */
    private int bottomTipsWidth() {
        return DisplayUtils.getRealShortSide(AppContextUtils.getContext()) - DensityUtil.dpToPx(236.0F);
    }

    private void onDismissQuickFeedbackClick(Dialog dialog, Button button, int index) {
        dismissQuickFeedback(dialog);
    }

    /**
     * Hands the end of the conference, with the view, to ConfUiManager's route handler; without a
     * handler nothing happens. Callers pass 0, -1 or an SDK error value as the code and null, an
     * empty string or a text as the message.
     */
    private void notifyConfEnd(int code, String message) {
        if (ConfUiManager.getRouteHandler() != null) {
            ConfUiManager.getRouteHandler().onAction(inMeetingView, code, message);
        }
    }

    /**
     * Opens login through the view; this handler does not dismiss the dialog.
     */
    private void onGoToLoginClick(Dialog dialog, Button button, int index) {
        inMeetingView.goRouteLoginActivity();
    }

    /**
     * Opens the transfer-chair participant page through UrlOpener with an in-app route; the leave
     * itself is not requested here.
     */
    private void goTransferChair() {
        ErrorLogHelper.logError(TAG, "goRouter TransferChairParticipant");
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=transferchairparticipant");
    }

    /**
     * Acknowledge button of the single-button join-failure dialog; it runs the same teardown as
     * the quick-feedback cancel.
     */
    private void onConflictKnowClick(Dialog dialog, Button button, int index) {
        dismissQuickFeedback(dialog);
    }

    /**
     * Only logs; an anonymous-join logout notice causes no UI change here.
     */
    private void handleAnonymousLogout() {
        ErrorLogHelper.logError(TAG, " handleAnonymousJoinConfLogoutNotify ");
    }

    /**
     * Dispatches on the popup row id. Plain leave reports a different event key when the user is a
     * guest still waiting before the conference starts. Leave-and-logout leaves and also posts a
     * sticky LeaveConfEvent, which EventBus keeps for subscribers registered later, in addition to
     * the non-sticky one that leaveConf posts.
     */
    private void onLeaveMenuClicked(PopWindowItem item, int position) {
        if (item.getId() == ViewIds.hwmconf_ctrl_leave_conf) {
            String popKey = NativeSDK.getConfStateApi().getJoinStatus()
                == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ?
                "guest_leave_waiting_confirm" :
                "leave_meeting";
            UtReporter.getReportListener().reportObjectEvent("InMeeting", popKey, null);
            leaveConf();
        } else if (item.getId() == ViewIds.hwmconf_ctrl_trans_chair_and_leave_conf) {
            UtReporter.getReportListener().reportObjectEvent("InMeeting",
                    "transfer_and_leave_meeting", null);
            goTransferChair();
        } else if (item.getId() == ViewIds.hwmconf_ctrl_end_conf) {
            UtReporter.getReportListener().reportObjectEvent("InMeeting", "end_meeting",
                null);
            endConf2();
        } else if (item.getId() == ViewIds.hwmconf_ctrl_back_to_main_conf) {
            UtReporter.getReportListener().reportObjectEvent("InMeeting", "back_to_main_meeting",
                null);
            exitBreakout();
        } else if (item.getId() == ViewIds.hwmconf_ctrl_leave_conf_and_logout) {
            leaveConf();
            EventBus.getDefault().postSticky(new LeaveConfEvent());
            UtReporter.getReportListener().reportObjectEvent("InMeeting", "inmeeting_leave_and_logout", null);
        }
    }

    /**
     * Opens audience viewing in two steps: if audience join is not allowed it asks the SDK to
     * allow it and stops; otherwise it flips the paused state. Example: allowed and not paused
     * sends pauseConf(true); allowed and paused sends pauseConf(false).
     */
    private void handleAudienceJoin() {
        ErrorLogHelper.logError(TAG, " handleAudienceJoinBtnClicked ");
        boolean isAllow = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        if (!isAllow) {
            // Success and failure are silent; only reminds produce toasts, for an authentication
            // failure, a busy conference, a timeout or an HTTP 429 response.
            NativeSDK.getEvvoVexApi().allowAudienceJoin(true,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                    @Override
                    public void onRemind(SDKERR remind) {
                        if (remind == SDKERR.CMS_USER_AUTHENTICATION_FAILED && (inMeetingView != null)) {
                            inMeetingView
                                .showToast(AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_failed_verify_auth_info),
                                    1, Gravity.CENTER);
                        }

                        if (remind == SDKERR.CMS_CONF_EXCEPTION && (inMeetingView != null)) {
                            inMeetingView.showToast(
                                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy),
                                1, Gravity.CENTER);
                        }
                        if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            String tip = String.format(AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_webinar_operation_time_out_try_again),
                                    AppContextUtils.getContext()
                                            .getString(HwmconfStringIds.hwmconf_webinar_enable_attendee_view));
                            if (inMeetingView != null) {
                                inMeetingView.showToast(tip, 2000, Gravity.CENTER);
                            }
                        } else if (ServerException.isHttpError429(remind)) {
                            ToastHelper.getInstance().showJoinErrorToast();
                        }
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                    }
                }));
            return;
        }
        NativeSDK.getEvvoVexApi().pauseConf(!isPause,
            new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                @Override
                public void onRemind(SDKERR remind) {
                    // The timeout text names the action that was attempted, read from isPause
                    // captured before the request: enabling attendee view when the conference was
                    // paused, disabling it otherwise.
                    if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        String tip = String.format(AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_webinar_operation_time_out_try_again),
                            AppContextUtils.getContext().getString(
                                    isPause ? HwmconfStringIds.hwmconf_webinar_enable_attendee_view :
                                            HwmconfStringIds.hwmconf_webinar_disable_attendee_view));
                        if (inMeetingView != null) {
                            inMeetingView.showToast(tip, 2000, Gravity.CENTER);
                        }
                    } else if (ServerException.isHttpError429(remind)) {
                        ToastHelper.getInstance().showJoinErrorToast();
                    }
                }

                @Override
                public void onFailed(SDKERR error) {
                }

                @Override
                public void onSuccess(Boolean result) {
                }
            }));
    }

    /**
     * Leave button of the host's leave-or-end dialog.
     */
    private void onLeaveRoomConfirmed(Dialog dialog, Button button, int index) {
        leaveConf();
        dialog.dismiss();
    }

    /**
     * Sets up the audio-only screen: the title when meeting info exists, the mic, then either the
     * watching or sharing layout or the waiting room check.
     */
    private void initPlainView(MeetingInfo meetingInfo) {
        if (inMeetingView != null) {
            if (null != meetingInfo) {
                inMeetingView.showTitle(meetingInfo.getConfSubject());
            }
            inMeetingView.setMicMuted(false);
            if (ShareStateUtil.isWatchingOrSharing()) {
                inMeetingView.setLevel(8);
                inMeetingView.setScreenOrientation(4);
                inMeetingView.setMaxPage(4);
                inMeetingView.setAudioEnabled(true);
            } else {
                showWaitingRoomOrNormal();
            }
        }
    }

    /**
     * End button of the host's leave-or-end dialog.
     */
    private void onEndConfConfirmed(Dialog dialog, Button button, int index) {
        endConf2();
        dialog.dismiss();
    }

    /**
     * Auto-accept runs one of two ways. An intent flagged is_auto_answer posts the accept at once
     * on the message handler. Otherwise the site's auto-accept setting is read and observed on the
     * main thread, and when true the accept is posted after 500 ms; a false setting leaves the
     * invitation for the user to answer.
     */
    private void autoAcceptIfNeeded(final boolean isVideo, final boolean isP2PCall) {
        if (isAutoAccept) {
            ConfMessageHandler.getInstance().getHandler().post(() -> acceptFromAuto(isVideo, isP2PCall));
            return;
        }
        SiteConfig.getPrivateConfigApi().isAutoAccept().observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAuto -> onAutoAcceptChecked(isVideo, isP2PCall, isAuto),
                        error -> logAutoAcceptError(error));
    }

    /**
     * Cancel button of the non-host leave dialog.
     */
    private static void dismissDialog(Dialog dialog, Button button, int index) {
        dialog.dismiss();
    }

    /**
     * Both branches accept: a P2P call accepts with video media and uses isVideo as the camera
     * flag, other calls go through acceptConf with isVideo as the media choice.
     */
    private void acceptOrReject(final boolean isVideo, final boolean isP2PCall) {
        if (isP2PCall) {
            acceptByUser(true, isVideo);
        } else {
            acceptConf(isVideo);
        }
    }

    /**
     * Confirm button of the non-host leave dialog.
     */
    private void onExitConfirmed(Dialog dialog, Button button, int index) {
        leaveConf();
        dialog.dismiss();
    }

    /**
     * Stops a watch request. A nonzero pending request count is reset to 0 with a toast, and the
     * mixed watch strategy is restarted at high resolution whether or not a request was pending.
     */
    private void cancelWatch() {
        if (ConfUIConfig.getInstance().getPendingRequests() != 0) {
            ConfUIConfig.getInstance().setPendingRequests(0);
            if (null != inMeetingView) {
                inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_watch_tip),
                    2000, Gravity.CENTER);
            }
        }
        MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
    }

    /**
     * Runs on the scheduler thread; posting moves ShowInMeetingTask onto the message handler's
     * thread.
     */
    private void postShowInMeeting() {
        ConfMessageHandler.getInstance().getHandler().post(new ShowInMeetingTask(this));
    }

    /**
     * Applies the connected-conference layout. The websocket auth toast counters reset first. The
     * media type is read again from meeting info, with null counting as video, and passed through
     * the conference setting check; video conferences then get the video layout and the poll,
     * audio ones get their layout and the poll only while the activity is neither finishing nor
     * destroyed.
     */
    private void handleConfConnected(boolean isCallTransConf) {
        ErrorLogHelper.logError(TAG, " handleConfConnected isTransferToConf: " + isCallTransConf);
        resetTimers();
        if (null != inMeetingView) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            boolean isVideo = MeetingUiHelper.checkWithConfSetting(
                    meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            AudioRouteType audioState = NativeSDK.getDeviceMgrApi().getAudioRoute();
            // Example: isVideoConf true from the intent while meeting info reports audio gives
            // isVideo false, so the page list and audio route are refreshed even without a call
            // transfer.
            if (isCallTransConf || (isVideoConf != isVideo)) {
                inMeetingView.refreshVideoPageList();
                inMeetingView.setAudioRoute(audioState);
            }

            inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
            inMeetingView.updateMeetingDetail(meetingInfo);
            initSpeakerBtn();
            sceneHelper.initAudienceJoinButton();
            sceneHelper.initCameraButton();
            sceneHelper.initShareButton();
            inMeetingView.setAudioEnabled(true);
            if (isVideo) {
                // A waiting room page left from before the connection is replaced by the normal
                // self-role layout.
                if (inMeetingView.getBaseFragment() instanceof WaitingRoomFragment) {
                    ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
                }
                inMeetingView.setScreenOrientation(4);
                inMeetingView.setMicMuted(true);
                inMeetingView.setLevel(8);
                startPollTimer();
            } else if (!inMeetingView.getActivity().isFinishing() && !inMeetingView.getActivity().isDestroyed()) {
                startPollTimer();
                if (null != meetingInfo) {
                    inMeetingView.showTitle(meetingInfo.getConfSubject());
                }
                // The waiting indicator stays visible when audio goes to the loudspeaker route.
                if (audioState != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                    inMeetingView.hideWaiting();
                }
                inMeetingView.setMicMuted(false);
                inMeetingView.setLevel(0);
                inMeetingView.setRecordState(0);
                inMeetingView.registerProximitySensor();
            }
            // Encrypted calls get the same adjustments as applyVideoState.
            if (ConfUIConfig.getInstance().isEncryptCall()) {
                inMeetingView.setProgressVisibility(8);
                inMeetingView.setSpeakerMuted(true);
                if (ConfUIConfig.getInstance().isFullScreenMode()) {
                    inMeetingView.setAudioLevel(0);
                }
            }
            inMeetingView.showDuration("", 4);
            inMeetingView.updateP2PConfVisibility(8);
            inMeetingView.setUserCount(8);
            // The dynamic model download dialog is offered each time a connection is handled with
            // a view present.
            DynamicModelDialog.showDynamicDownloadDialog(inMeetingView.getActivity());
        }
    }

    /**
     * Toast shown one second after an unreachable call is reported; the vertical offset is passed
     * as given.
     */
    private static void showCallUnreachable() {
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_unreachable))
            .setOffsetY(3000)
            .show();
    }

    /**
     * Marks the screen for restoration on going to the background, except while sharing or without
     * float window permission; subscribeApplicationState calls it only for a connected conference.
     */
    private void handleEnterBackground() {
        ErrorLogHelper.logError(TAG, " handleEnterBackground ");
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            return;
        }
        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            return;
        }
        pendingBackground = true;
    }

    /**
     * Delayed end used after an unreachable call; skipped when the conference was already left
     * during the four-second delay.
     */
    private void endConfIfInConf() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            this.endConf2();
        }
    }

    /**
     * In a video meeting with a pending background mark, video module 3 is switched off, the self
     * view restored and the module switched on again. The mark is cleared first, so repeated
     * foreground events restore the view once.
     */
    private void handleEnterForeground() {
        ErrorLogHelper.logError(TAG, " handleEnterForeground ");
        if (isVideoMeeting()) {
            if (pendingBackground) {
                pendingBackground = false;
                RenderManager.getInstance().setVideoModuleEnabled(3, false);
                ConfRoleHandlers.getSelfRoleHandler().restoreView(inMeetingView);
                RenderManager.getInstance().setVideoModuleEnabled(3, true);
            }
        }
    }

    /**
     * Guarded entry for the leave button; the handler gets the view and this presenter.
     */
    private void leaveOrEndConf(LeaveConfMode leaveConfMode) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, " leaveOrEndConf mInMeetingView is null ");
            return;
        }
        leaveActionHandler.onResult(inMeetingView, this);
    }

    /**
     * Mutes or unmutes the local mic. Unmuting is refused for anyone but host and co-host when the
     * conference disallows self-unmute: the attempt is reported, the speaker is unmuted, the mic
     * is shown as muted, the breakout main-conference flag is cleared and an alert offers to raise
     * the hand, or lower it if already raised. Otherwise the SDK call's synchronous result
     * decides: success updates the mic button, failure is reported and logged and the button keeps
     * its state.
     */
    private void handleMuteSelf(boolean isMute) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, " handleMuteSelf mInMeetingView is null ");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl",
                    ConfErrorType.MIC_INMEETING_VIEW_INVALID.getErrorCode(),
                    ConfErrorType.MIC_INMEETING_VIEW_INVALID.getErrorDesc());
            return;
        }
        if (!isMute) {
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            if (selfRole != ConfRole.ROLE_COHOST && selfRole != ConfRole.ROLE_HOST
                    && !NativeSDK.getConfStateApi().getConfIsAllowUnmute()) {
                UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl",
                        ConfErrorType.MIC_NOT_ALLOW_SELF.getErrorCode(),
                        ConfErrorType.MIC_NOT_ALLOW_SELF.getErrorDesc());
                NativeSDK.getDeviceMgrApi().muteSpeaker(false);
                inMeetingView.reloadSpeakerBtn();
                inMeetingView.onMicStateChanged(true);
                BreakoutConfUiState.getInstance().setMainConfActive(false);
                boolean isHandup = NativeSDK.getConfStateApi().getSelfHandup();
                String stateTip =
                    AppContextUtils.getContext().getString(isHandup ? HwmconfStringIds.hwmconf_put_hands_down : HwmconfStringIds.hwmconf_handup);
                inMeetingView.showAlert(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_unmute_tip),
                    stateTip, (dialog, button, index) -> onHandsUpConfirm(isHandup, dialog, button, index));
                return;
            }
        }
        SDKERR result = NativeSDK.getDeviceMgrApi().muteMicrophone(isMute, MicOperatorType.MIC_OPERATE_BY_SELF);
        if (result == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.onMicStateChanged(isMute);
        } else {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl",
                    ConfErrorType.MIC_SDK_UN_SUCCESS_DISABLED.getErrorCode(),
                    ConfErrorType.MIC_SDK_UN_SUCCESS_DISABLED.getErrorDesc());
            ErrorLogHelper.logWarning(TAG, "muteMicrophone fail, error code: " + result.getValue() + " error message: " + result.getDescription());
        }
    }

    /**
     * Join-type actions after which returnConfInitData shows the webinar hint: incoming call, call
     * cancel, call accept and join conference.
     */
    private static boolean isJoinOrP2pAction(Intent intent) {
        return AppStateHolder.ACTION_INCOMING_CALL.equals(intent.getAction())
                || AppStateHolder.ACTION_CALL_CANCEL.equals(intent.getAction())
                || AppStateHolder.ACTION_CALL_ACCEPT.equals(intent.getAction())
                || AppStateHolder.ACTION_JOIN_CONF.equals(intent.getAction());
    }

    /**
     * When a rejoin starts, audio and the toolbar are disabled and the controls hidden while it
     * runs; only the outer-network mode also shows the recall text in the duration area.
     */
    private void handleRecallNotify(int type) {
        ErrorLogHelper.logError(TAG, " handleRecallNotify  type: " + type);
        if (inMeetingView != null) {
            inMeetingView.setAudioEnabled(false);
            inMeetingView.updateDeprecatedHintVisibility(8);
            inMeetingView.setControlsVisible(false, ShareStateUtil.isSelfShareForbidden());
            inMeetingView.updateToolbarButtonsEnable(false);
        }

        if (null != inMeetingView && type == LeaveConfMode.MODE_OUTNET.getValue()) {
            inMeetingView.showDuration(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_start_recall), 4);
        }
    }

    /**
     * The four end codes that get the view's own conference-end handling in handleConfEnded;
     * subscribeGoRouteOtherActivityNotify checks the same four codes by int value.
     */
    private boolean isEndingError(SDKERR code) {
        return code == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK  ||
                code == SDKERR.SDK_EVVOVEX_TIMEOUT ||
                code == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL ||
                code == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED;
    }

    /**
     * Starts cloud live when the snapshot says it is not running and stops it otherwise. Result
     * texts and report keys use the same snapshot, so a successful start shows the started text
     * and reports ut_event_start_live with result success.
     */
    private void toggleCloudLive() {
        ErrorLogHelper.logError(TAG, "isInCloudLive:" + isCloudLiving);
        CloudLiveType cloudLiveType = isCloudLiving ? CloudLiveType.CLOUD_LIVE_STOP : CloudLiveType.CLOUD_LIVE_START;
        NativeSDK.getEvvoVexApi().operateCloudLive(cloudLiveType, new SdkCallbackWrapper<CloudLiveType>(
            new RemindableSdkCallback<CloudLiveType>() {

                @Override
                public void onRemind(SDKERR remind) {
                    if (inMeetingView != null) {
                        inMeetingView.showToast(AppContextUtils.getContext()
                                .getString(
                                        isCloudLiving ? HwmconfStringIds.hwmconf_live_stop_failed : HwmconfStringIds.hwmconf_live_start_failed),
                            2000, Gravity.CENTER);
                    }
                }

                @Override
                public void onSuccess(CloudLiveType result) {
                    ErrorLogHelper.logWarning(TAG, "start cloud live success:" + result);
                    if (inMeetingView != null) {
                        inMeetingView.showToast(AppContextUtils.getContext()
                                .getString(isCloudLiving ? HwmconfStringIds.hwmconf_live_stopped : HwmconfStringIds.hwmconf_live_started),
                                2000, Gravity.CENTER);
                    }
                    try {
                        UtReporter.getReportListener().reportObjectEvent("InMeeting",
                                isCloudLiving ? "ut_event_stop_live" : "ut_event_start_live",
                                new JSONObject().put("result", "success"));
                    } catch (JSONException e) {
                        ErrorLogHelper.logWarning(TAG, "JSONException:" + e);
                    }
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logWarning(TAG, "start cloud live failed:" + error);
                    try {
                        UtReporter.getReportListener().reportObjectEvent("InMeeting",
                                isCloudLiving ? "ut_event_stop_live" : "ut_event_start_live",
                                new JSONObject().put("result", "failed:" + error));
                    } catch (JSONException e) {
                        ErrorLogHelper.logWarning(TAG, "JSONException:" + e);
                    }
                }
            }));
    }

    /**
     * Shows the interpreter status for the self listen channel. Missing interpreter info counts as
     * the original channel, which hides the status. For any other channel the language entry
     * supplies the toast: its label only when selected, and either the interpreting text with
     * getMaxParticipants or, when the virtual human drive state is on, the AI synthesis text with
     * getMaxDuration.
     */
    private void initInterpreter() {
        ConfSupportLanguageType originLang = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        ConfSupportLanguageType interpreterLang;
        if (interpreterInfo != null) {
            interpreterLang = interpreterInfo.getListenChannel();
        } else {
            interpreterLang = originLang;
        }
        ErrorLogHelper.logError(TAG, "self listen channel: " + interpreterLang);
        if (interpreterLang != originLang) {
            boolean trans = NativeSDK.getConfStateApi().getVirtualHumanDriveState();
            ListenChannelInfo language = ListenChannelHelper.getInterpretLanguage(interpreterLang);
            // An unknown language leaves the status visibility unchanged.
            if (language != null) {
                String title = language.isSelected() ? language.getLabel() : null;
                int labelId = HwmconfStringIds.hwmconf_interpreting;
                int maxParticipants = language.getMaxParticipants();
                if (trans) {
                    labelId = HwmconfStringIds.hwmconf_interpret_ai_synthesis_tips;
                    maxParticipants = language.getMaxDuration();
                }
                inMeetingView.showToast2(title, maxParticipants, labelId);
                inMeetingView.setInterpretStatusVisibility(View.VISIBLE);
            }
        } else {
            inMeetingView.setInterpretStatusVisibility(View.GONE);
        }
    }

    /**
     * Picks the tip from ConfUIConfig's stored status and target, then acts on the given status. A
     * START status starts the two-second timer and calls setStatus(0); any other status shows the
     * tip at once unless the timer is active, in which case the timer task shows it. Both stored
     * values are then reset to SWITCH_ROLE_BUTT so refreshSwitchRole does not replay them.
     */
    private void handleSwitchRole(SwitchRoleStatusType status) {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(TAG, " handleSwitchRoleNotify mInMeetingView is null ");
            return;
        }

        // The checks run in order, so an END status wins over an END target, and both are checked
        // before any TIMEOUT value.
        if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchRoleStatus()) {
            switchRoleTip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_degrade_attendee_self);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchRoleTarget()) {
            switchRoleTip = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_webinar_upgrade_panelist_self);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT ==
                ConfUIConfig.getInstance().getSwitchRoleStatus()) {
            switchRoleTip = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_webinar_system_exception_set_attendee_failed);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT ==
                ConfUIConfig.getInstance().getSwitchRoleTarget()) {
            switchRoleTip = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_webinar_system_exception_set_panelist_failed);
        } else {
            switchRoleTip = "";
        }

        isSwitchingRole = (SwitchRoleStatusType.SWITCH_ROLE_START == status) ? true : false;
        if (isSwitchingRole) {
            startSwitchRoleTimer();
            inMeetingView.setStatus(0);
        } else {
            if (!isSwitchRoleTimerActive && !TextUtils.isEmpty(switchRoleTip)) {
                inMeetingView.setStatus(8);
                inMeetingView.showToast(switchRoleTip, 3000, Gravity.CENTER);
            }
        }
        ConfUIConfig.getInstance().setSwitchRoleTarget(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        ConfUIConfig.getInstance().setSwitchRoleStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);

    }

    /**
     * Loads the callee or caller avatar off the main thread and applies it on the main thread.
     * Null contact info and an empty token each skip the lookup.
     */
    private void loadCalleeAvatar(ParticipantModel contactInfo, final boolean isIncoming) {
        if (contactInfo == null) {
            ErrorLogHelper.logError(TAG, " queryP2pConfCalleeAvatar contactInfo is null!");
            return;
        }
        ConfUiManager.getWebinarProvider();
        if (TextUtils.isEmpty(contactInfo.getToken())) {
            ErrorLogHelper.logError(TAG, "account is null, no need query contact avatar");
            return;
        }
        Observable.fromCallable(() -> fetchCalleeAvatar(contactInfo)).subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(avatar -> applyCalleeAvatar(isIncoming, avatar), error -> logAvatarError(error));
    }

    /**
     * Sets up the video screen when returning to a meeting. The isWatch extra, false without an
     * intent, is passed to the self-role view setup. For an experience conference whose creator
     * check passes, a BooleanHolder(true) is posted on EventBus.
     */
    private void handleVideoConf(Intent data, MeetingInfo meetingInfo) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, " handleVideoConf mInMeetingView is null ");
            return;
        }

        boolean isWatch = false;
        if (data != null) {
            isWatch = data.getBooleanExtra("isWatch", false);
        }
        ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, isWatch);
        inMeetingView.setScreenOrientation(4);
        inMeetingView.updateMeetingDetail(meetingInfo);
        inMeetingView.setMicMuted(true);
        inMeetingView.setAudioEnabled(true);
        // Base info is looked up by conference id only when meeting info exists.
        ConfBaseInfo confBaseInfo = meetingInfo == null ? null
                : PrivateSdkApi.getConfMgrApi().getConfBaseInfo2(meetingInfo.getConfId());
        if (confBaseInfo != null && confBaseInfo.getIsExperienceConf() && (ExperienceChecker.isCreator(confBaseInfo))) {
            EventBus.getDefault().post(new BooleanHolder(true));
        }
    }

    /**
     * Clears the websocket auth failure count and time so up to three toasts can show again.
     */
    private void resetTimers() {
        wsAuthFailCount = 0;
        lastWsAuthFailTime = 0L;
    }

    /**
     * Mode 1 starts a watch at the given resolution, mode 0 cancels it, and any other mode is only
     * logged; a null model is ignored.
     */
    private void handleWatch(WatchInfo watchInfoModel) {
        if (null == watchInfoModel) {
            ErrorLogHelper.logWarning(TAG, " handleWatch watchInfoModel is null ");
            return;
        }
        int mode = watchInfoModel.getMode();
        int resolution = watchInfoModel.getResolution();
        ErrorLogHelper.logError(TAG, " handleWatch mode: " + mode);
        if (mode == 1) {
            startWatch(resolution);
        } else if (mode == 0) {
            cancelWatch();
        } else {
            ErrorLogHelper.logError(TAG, " handleWatch run else");
        }
    }

    private void resetP2pWaitingState() {
        if (ConfUIConfig.getInstance().isWaitingP2P()) {
            // update waiting p2p conf state when recreate activity
            List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getAttendeeList();
            if (NativeSDK.getConfStateApi().getConfIsConnected() && AttendeeChecker.hasConnectedAttendee(attendeeInfos)) {
                ErrorLogHelper.logError(TAG, " recreate meeting activity and reset waiting p2p conf state ");
                ConfUIConfig.getInstance().setWaitingP2P(false);
            }
        }
    }

    /**
     * Stores the resolution as the pending request count in ConfUIConfig, which cancelWatch and
     * the attendee-leave notice reset to 0. On the large video page the high-resolution watch
     * starts at once; other pages switch the watch page instead.
     */
    private void startWatch(int resolution) {
        ConfUIConfig.getInstance().setPendingRequests(resolution);
        if (null != inMeetingView) {
            inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_watch_tip),
                2000, Gravity.CENTER);
            if (inMeetingView.getBaseFragment() instanceof LargeVideoFragment) {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                switchWatchPage();
            }
        }
    }

    /**
     * Subscribes to ConfMessageHandler token 400011 so watch requests reach viewDataChanged;
     * unregisterListenService undoes it.
     */
    public void registerListenService() {
        ErrorLogHelper.logError(TAG, " registerListenerService " + this);
        ConfMessageHandler.getInstance().registerListener(400011, this);
    }

    /**
     * Hand-raise tips are shown to hosts and co-hosts only; everyone gets the speaker tip.
     */
    private void initBottomTips() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(TAG, " initBottomTips mInMeetingView is null ");
            return;
        }
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (selfRole == ConfRole.ROLE_HOST || selfRole == ConfRole.ROLE_COHOST) {
            setHandsUpTips(NativeSDK.getConfStateApi().getConfHandupInfo());
        }
        setSpeakerTips(NativeSDK.getConfStateApi().getSpeakerList());
    }

    /**
     * Replays a role switch stored while this screen was away, unless one is in progress or its
     * timer is running; a stored status is preferred over a stored target.
     */
    private void refreshSwitchRole() {
        if (!isSwitchingRole && !isSwitchRoleTimerActive) {
            if (ConfUIConfig.getInstance().getSwitchRoleStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
                handleSwitchRole(ConfUIConfig.getInstance().getSwitchRoleStatus());
            } else if (ConfUIConfig.getInstance().getSwitchRoleTarget()
                != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
                handleSwitchRole(ConfUIConfig.getInstance().getSwitchRoleTarget());
            }
        }
    }

    /**
     * Package-level accessor for the scene helper.
     */
    static InMeetingPresenter3 getSceneHelper(InMeetingPresenter2 presenter) {
        return presenter.sceneHelper;
    }

    /**
     * Join-conference entries into an unlocked conference pass 8 to setProgressValue, every other
     * case passes 0.
     */
    private void initExitBtn() {
        ErrorLogHelper.logError(TAG, " initExitBtn ");
        if (null != inMeetingView) {
            if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)
                    && !ConfUiManager.getConfLocked()) {
                inMeetingView.setProgressValue(8);
            } else {
                inMeetingView.setProgressValue(0);
            }
        }
    }

    /**
     * Shows hand-raise tips. No info or a zero count clears the area with showDuration. One raised
     * hand shows that person's name at the bottom-tip width; more than one shows the formatted
     * count with width -2. Example: three raised hands formats the two-or-more text with 3.
     */
    private void setHandsUpTips(ConfHandupInfo info) {
        String tips = "";
        if (null == info || info.getHandupCount() == 0) {
            if (null != inMeetingView) {
                inMeetingView.showDuration(tips, 3);
            }
        } else {
            int numberOfHandCount = info.getHandupCount();
            String speakingName = AttendeeNameFormatter.format(info.getHandupUserId());
            // The name is masked before it is logged.
            ErrorLogHelper.logError(TAG, " setHandsUpBottomTips num: "
                     + numberOfHandCount + " name: " + ActivityNavigator.mask(speakingName));
            if (inMeetingView != null) {
                if (numberOfHandCount > 1) {
                    tips = String.format(Locale.ROOT,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hand_up_tips_two),
                        numberOfHandCount);
                } else if (numberOfHandCount > 0) {
                    tips = speakingName;
                }
                inMeetingView.showStatus(tips, 3, numberOfHandCount > 1 ?
                    -2 :
                    bottomTipsWidth());
            }
        }
    }

    /**
     * Video meetings call setRange(8, 0), audio meetings setRange(0, 8).
     */
    private void initSpeakerBtn() {
        ErrorLogHelper.logError(TAG, " initSpeakerBtn ");
        if (null != inMeetingView) {
            if (isVideoMeeting()) {
                inMeetingView.setRange(8, 0);
            } else {
                inMeetingView.setRange(0, 8);
            }
        }
    }

    /**
     * Shows the first active speaker's name in the bottom area. The name is blanked while watching
     * or sharing, while subtitles are on, and when chat is enabled unless breakout auto-join is
     * enabled. Passing null, as the share-start event does, clears the area.
     */
    private void setSpeakerTips(List speakerList) {
        String tips = "";
        if (speakerList != null && !speakerList.isEmpty()) {
            tips = AttendeeNameFormatter.format((ConfSpeaker) speakerList.get(0));
        }

        tips = ShareStateUtil.isWatchingOrSharing() ? "" : tips;
        tips = SubtitlesManager.getInstance()
                .isSubtitleEnabled() ? "" : tips;
        tips = !ConfUIConfig.getInstance().isChatEnabled() || BreakoutConfUiState.getInstance().isAutoJoinEnabled() ?
                tips :
                "";
        if (null != inMeetingView) {
            inMeetingView.showStatus(tips, 1, bottomTipsWidth());
        }
    }

    /**
     * Resets the toolbar and the more menu, then shows the interpreter status only when
     * simultaneous interpretation is open.
     */
    private void initViewState() {
        if (inMeetingView == null) {
            return;
        }
        inMeetingView.resetToolbar();
        inMeetingView.refreshMoreMenu();
        if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
            initInterpreter();
        } else {
            inMeetingView.setInterpretStatusVisibility(View.GONE);
        }
    }

    /**
     * Toasts the webinar view state to attendees who are not waiting: the start text when audience
     * join is allowed and the conference is not paused, the unable text otherwise.
     */
    private void showWebinarHint() {
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean allowJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        boolean isWaiting = (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM)
                || (joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF);

        if (isWebinar && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_ATTENDEE && !isWaiting) {
            String message =
                allowJoin && !isPause ?
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_view_start) :
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_unable_view);
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(message).setOffsetY(5000).show();
        }
    }

    /**
     * Applies the waiting layout only while in the webinar waiting room as defined by
     * isInWebinarWaitingRoom.
     */
    private void initWebinarWaiting() {
        if (isInWebinarWaitingRoom() && null != inMeetingView) {
            inMeetingView.setScreenOrientation(4);
            inMeetingView.setMicMuted(true);
            inMeetingView.setAudioEnabled(true);
            inMeetingView.setHandUp(NativeSDK.getConfStateApi().getSelfHandup());
            inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
        }
    }

    /**
     * Chooses how a join failure is presented. ONLINE_CONF_IN_COMMUNAL ends without a dialog. A
     * join-conference attempt with a code in CONF_ERRORS, inside one specific application package,
     * gets a cancel or go-to-login dialog. Everything else gets a single acknowledge button that
     * ends the conference through dismissQuickFeedback.
     */
    private void showJoinFailedDialog(SdkResultInfo result, String errorTips) {
        if (null != inMeetingView) {
            if (result.getCode() == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                notifyConfEnd(0, null);
            } else if (AppStateHolder.ACTION_JOIN_CONF.equals(AppStateHolder.getJoinConfType())
                    && ConfErrorCodes.CONF_ERRORS.contains(result.getCode())
                    && AppContextUtils.getApplication().getPackageName().equals("com.huawei.CloudLink")) {
                inMeetingView.showTwoButtonDialog(errorTips,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                    (dialog, button, index) -> onDismissQuickFeedbackClick(dialog, button, index),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_goto_login),
                    (dialog, button, index) -> onGoToLoginClick(dialog, button, index));
            } else {
                inMeetingView.showInputDialog(errorTips,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), false, Gravity.LEFT,
                    (dialog, button, index) -> onConflictKnowClick(dialog, button, index));
            }
        }
    }

    /**
     * True for the host or while in the webinar waiting room; exit and onBackPressed use it to
     * allow leaving before the conference connects.
     */
    private boolean isWaitingRoleSelf() {
        ErrorLogHelper.logError(TAG, "isWaitingRoleSelf: " + ConfRoleUtil.isSelfHost() + " isInWebinarWaitingRoom: "
                + isInWebinarWaitingRoom());
        return ConfRoleUtil.isSelfHost() || isInWebinarWaitingRoom();
    }

    /**
     * Asks whether to send quick feedback for a join error; an empty tip shows nothing. The
     * message is the tip followed by the feedback prompt. Both buttons dismiss the dialog and end
     * the conference; confirm also submits the message as join-failure quick feedback.
     */
    private void showQuickFeedbackDialog(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }

        final String message =
            tips + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_feedback_message_tips);
        ErrorLogHelper.logError(TAG, " showQuickFeedbackDialog err " + message);
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().setQuickFeedback(true);
        if (inMeetingView != null) {
            inMeetingView.showTwoButtonDialog(message,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int index) {
                        dismissQuickFeedback(dialog);
                    }
                },
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int index) {
                        dismissQuickFeedback(dialog);
                        SiteConfig.getFeedbackApi().submitQuickFeedback(FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL,
                            message).subscribe(result -> logSubmit(result), error -> logSubmitError(error));
                    }
                });
        }
    }

    /**
     * Counts as the webinar waiting room when chat is enabled and the audience either may not join
     * or the conference is paused.
     */
    private boolean isInWebinarWaitingRoom() {
        boolean isAllowJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        return ConfUIConfig.getInstance().isChatEnabled() && (!isAllowJoin || isPause);
    }

    /**
     * Builds the full leave popup. The title is the waiting-guest text, the breakout choice text
     * or the generic leave text, but a host sees the scene text from the participant provider
     * instead.
     */
    private void showLeaveOptions() {
        String hintTitle;
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
            hintTitle = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_joinbeforehost_comfirm_leave_waiting);
        } else {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            hintTitle = (null != meetingInfo && meetingInfo.getIsBreakoutSubConf()) ?
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_choice) :
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_title_leave_conf_other);
        }

        List<PopWindowItem> popWindowItems = new ArrayList<>();
        List<CheckableItem> leaveMenu = ConfUiManager.getContactSupplier().getContacts();
        String title = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ?
            ConfUiManager.getParticipantProvider().convert(
                TextSceneKey.LEAVE_OR_END_CONF_POPUP_WINDOW_TEXT_SCENE) :
            hintTitle;
        fillLeaveMenu(popWindowItems, leaveMenu);
        inMeetingView.showPopWindowList(popWindowItems, title, false, (item, position) -> onLeaveMenuClicked(item, position));
    }

    /**
     * Media type check used across the class: missing meeting info counts as video, and the result
     * passes through the conference setting check.
     */
    private boolean isVideoMeeting() {
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideo = true;
        if (meetingInfo != null) {
            if (meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
                isVideo = false;
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "meetingInfo is null!");
        }
        return MeetingUiHelper.checkWithConfSetting(isVideo);
    }

    /**
     * Two-button dialog used instead of the popup when no-password share is on: hosts choose leave
     * or end, others cancel or confirm leaving.
     */
    private void confirmLeaveOrEnd() {
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            String message =
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_lang_native_leave_or_end_conf);
            new CommonDialogBuilder(inMeetingView.getActivity()).setTitle(message)
                .setMessageTextSize(14)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_item_leave_conf),
                    R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                    (dialog, button, index) -> onLeaveRoomConfirmed(dialog, button, index))
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_item_end_conf),
                    R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                    (dialog, button, index) -> onEndConfConfirmed(dialog, button, index)).show();
        } else {
            String message =
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_title_leave_conf_other);
            new CommonDialogBuilder(inMeetingView.getActivity()).setTitle(message)
                .setMessageTextSize(14)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_cancel),
                    R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                    (dialog, button, index) -> dismissDialog(dialog, button, index))
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                    (dialog, button, index) -> onExitConfirmed(dialog, button, index))
                .show();
        }
    }

    /**
     * Chooses the watch page by probing the fragment the view creates for index 0: a DataFragment
     * selects width 1, anything else width 0.
     */
    private void switchWatchPage() {
        if (inMeetingView != null) {
            if (inMeetingView.createFragment(0) instanceof DataFragment) {
                inMeetingView.setWidth(1);
            } else {
                inMeetingView.setWidth(0);
            }
        }
    }

    /**
     * Starts the periodic ShowInMeetingTask post, first at once and then one second after each run
     * finishes; the executor is created on first use.
     */
    private void startPollTimer() {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        scheduler.scheduleWithFixedDelay(() -> postShowInMeeting(), 0L, 1L, TimeUnit.SECONDS);
    }

    /**
     * Package-level setter for the recorded media type.
     */
    static void setVideoConf(InMeetingPresenter2 presenter, boolean isVideo) {
        presenter.isVideoConf = isVideo;
    }

    /**
     * Codes for a conference ended by time-over, by the chair, by a forced-camera hangup or by the
     * projection receiver; subscribeJoinConfFailedNotify ends the screen with the code's message
     * for these.
     */
    private static boolean isEndedByHost(SdkResultInfo result) {
        return result.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_TIMEOVER_END_CONF ||
                result.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_CHAIR_END_CONF ||
                result.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP ||
                result.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_END_PROJECTION_BY_RECEIVER;
    }

    /**
     * Restarts the two-second role-switch delay; with no view nothing is scheduled. The new Timer
     * is captured as timer, and the posted task compares it with pollTimer so a task from a
     * cancelled or replaced timer exits. When it fires after the switch has finished, the status
     * area is hidden and the tip shown; either way the timer is then stopped.
     */
    private void startSwitchRoleTimer() {
        stopPollTimer();
        if (null == inMeetingView) {
            return;
        }
        isSwitchRoleTimerActive = true;
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        final Timer timer = pollTimer;
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ConfMessageHandler.getInstance().getHandler().post(() -> {
                    if (timer != pollTimer) {
                        return;
                    }
                    if (!isSwitchingRole && inMeetingView != null) {
                        inMeetingView.setStatus(8);
                        inMeetingView.showToast(switchRoleTip, 3000, Gravity.CENTER);
                    }
                    stopPollTimer();
                });
            }
        }, 2000L);
    }

    /**
     * Accepts with the media type passed through the conference setting check when permission is
     * granted, and rejects the invitation otherwise.
     */
    private void onAcceptChecked(final boolean isVideo, Boolean isP2PCamOn,
            Boolean hasPermission) {
        if (hasPermission) {
            doAcceptConf(MeetingUiHelper.checkWithConfSetting(isVideo), isP2PCamOn);
        } else {
            rejectConf();
        }
    }

    /**
     * Shuts down the poll executor, which also drops its periodic task, and clears the field so a
     * later start creates a new one.
     */
    private void shutdownScheduler() {
        ExecutorService executor = scheduler;
        if (executor != null) {
            executor.shutdown();
            scheduler = null;
        }
    }

    private static void logDestroyCheckError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Shows the waiting room layout when the join status is the waiting room; a null status or any
     * other status calls setLevel(0).
     */
    private void showWaitingRoomOrNormal() {
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        if (joinStatusType == null) {
            inMeetingView.setLevel(0);
            ErrorLogHelper.logWarning(TAG, " joinStatusType is null.");
            return;
        }
        ErrorLogHelper.logError(TAG, "isInWaitingRoom joinStatusType : " + joinStatusType.getDescription());
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            inMeetingView.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            inMeetingView.refreshLayout();
            inMeetingView.setWaitingRoomTipVisibility(0);
            inMeetingView.setAudioRouteSpeaker(true);
            inMeetingView.changeToolbarVisibility(8);
            inMeetingView.setPageIndex(8);
        } else {
            inMeetingView.setLevel(0);
        }
    }

    private static void logAcceptError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Format duration.
     */
    private String formatDuration(long duration) {
        // Turns seconds into hours, minutes and seconds with two-digit zero-padded fields;
        // negative input gives an empty string. Example: 3725 s gives h=1, m=2, s=5, formatted
        // with spaces as 1, 2 and 5 in width two and padded to 01:02:05. Hours above 99 simply
        // widen the field.
        if (duration < 0) {
            return "";
        }
        long h = duration / 60L / 60L;
        duration -= h * 60 * 60;
        long m = duration / 60L;
        duration -= m * 60;
        long s = duration;
        return String.format("%2d:%2d:%2d", h, m, s).replace(' ', '0');
    }

    /**
     * Sends the accept request and returns TRUE for the zip. Normal conferences use the site
     * camera and mic settings. P2P calls, and conferences started in immediate MMR P2P mode, force
     * the mic on and turn the camera on only when isP2PCamOn is TRUE, so null means camera off.
     * Each switch is then ANDed with its runtime permission. Example: a P2P video accept with
     * isP2PCamOn TRUE but no camera permission sends camera off.
     */
    private Boolean acceptConfRequest(Boolean isP2PCamOn, boolean isVideo, Boolean cameraOn,
            Boolean micOn) {
        ConfIncomingInfo incomingInfo = ConfUiManager.getIncomingInfo();
        boolean isImmediatelyP2pConf =
            incomingInfo != null && ConfUiManager.getIncomingInfo()
                .getImmediatelyConfStartMode() == ConfCreateMode.CONF_CREATE_MODE_MMR_P2P;
        ErrorLogHelper.logError(TAG, " doAcceptConf cameraSwitch : " + cameraOn + " , micSwitch : " + micOn);
        Boolean cameraSwitch = cameraOn;
        Boolean micSwitch = micOn;
        if (!ConfUIConfig.getInstance().isP2pCall() && !isImmediatelyP2pConf) {
            ConfUiManager.getMeetingEventProvider();
        } else {
            micSwitch = Boolean.TRUE;
            cameraSwitch = micSwitch.equals(isP2PCamOn);
            ConfUiManager.getMeetingEventProvider();
        }
        boolean isCamOn = cameraSwitch && PermissionUtil.hasCameraPermission();
        boolean isMicOn = micSwitch && PermissionUtil.hasPermission("AUDIO_PERMISSION");
        ErrorLogHelper.logError(TAG, " doAcceptConf switch final result " + "cameraSwitch : "
            + isCamOn + " , micSwitch : " + isMicOn);
        AcceptConfParam param = new AcceptConfParam();
        param.setIsVideo(isVideo)
            .setConfHandle(confHandle)
            .setIsCamOn(isCamOn)
            .setIsMicOn(isMicOn)
            .setIsSpkOn(true);
        // The incoming info and ringtone are cleared right after the request is issued, without
        // waiting for the callback.
        NativeSDK.getConfMgrApi().acceptConf(param,
            new SdkCallbackWrapper<>(new AcceptConfCallback(this, isVideo)));
        ConfUiManager.setIncomingInfo(null);
        CallRingtonePlayer.getInstance().stopPlaying();
        return Boolean.TRUE;
    }

    static void callInitRenderManager(InMeetingPresenter2 presenter) {
        presenter.initRenderManager();
    }

    private static void logAccept(Boolean result) {
        ErrorLogHelper.logError(TAG, "doAcceptConf");
    }

    /**
     * Encrypted calls get progress visibility 8 and setSpeakerMuted(true), and in full screen mode
     * also audio level 0.
     */
    private void applyVideoState() {
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            inMeetingView.setProgressVisibility(8);
            inMeetingView.setSpeakerMuted(true);
            if (ConfUIConfig.getInstance().isFullScreenMode()) {
                inMeetingView.setAudioLevel(0);
            }
        }
    }

    /**
     * Confirm button of the float permission alert: requests the permission with request code 117,
     * then dismisses; the meeting is not moved to the background here.
     */
    private void exitConfirmed(Dialog dialog, Button button, int index) {
        if (null != inMeetingView) {
            FloatWindowManager.getInstance().applyFloatWindowPermission(inMeetingView.getActivity(), 117);
        } else {
            ErrorLogHelper.logWarning(TAG, " exit mInMeetingView is null ");
        }
        dialog.dismiss();
    }

    /**
     * Update conf duration in time.
     */
    private void updateDuration() {
        // Shows seconds elapsed since the stored timestamp, which is compared against
        // elapsedRealtime in seconds; a 0 timestamp leaves the display unchanged. Example:
        // elapsedRealtime of 5000 s and a timestamp of 1400 s shows 01:00:00.
        if (ConfModeHelper.getInstance().getTimestamp() != 0L) {
            long durationTime = (SystemClock.elapsedRealtime() / 1000L) - ConfModeHelper.getInstance().getTimestamp();
            if (null != inMeetingView) {
                inMeetingView.setPassword(formatDuration(durationTime));
            }
        }
    }

    /**
     * Immediate auto-answer path posted by autoAcceptIfNeeded.
     */
    private void acceptFromAuto(final boolean isVideo, final boolean isP2PCall) {
        acceptOrReject(isVideo, isP2PCall);
    }

    /**
     * Delayed path used when the site's auto-accept setting is on.
     */
    private void acceptFromDelay(final boolean isVideo, final boolean isP2PCall) {
        acceptOrReject(isVideo, isP2PCall);
    }

    private void onAutoAcceptChecked(final boolean isVideo, final boolean isP2PCall,
            Boolean isAuto) {
        ErrorLogHelper.logError(TAG, "isAutoAccept:" + isAuto);
        if (isAuto) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(() -> acceptFromDelay(isVideo, isP2PCall), 500L);
        }
    }

    private static void logAutoAcceptError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Ends the screen with the SDK result value and the ended text; the dialog is not dismissed
     * here.
     */
    private void onEndedDialogConfirm(SDKERR result, Dialog dialog, Button button, int index) {
        notifyConfEnd(result.getValue(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_ended));
    }

    static void callUpdateDuration(InMeetingPresenter2 presenter) {
        presenter.updateDuration();
    }

    /**
     * Toggles the hand from the unmute-not-allowed alert, using the self user id, or 0 when self
     * info is missing.
     */
    private void onHandsUpConfirm(final boolean isHandsUp, Dialog dialog, Button button, int index) {
        handsUp(NativeSDK.getConfStateApi().getSelfConstantInfo() != null ?
                NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId() :
                0, !isHandsUp);
        dialog.dismiss();
    }

    /**
     * Without network the invitation is rejected and a join failure is reported with a fixed
     * description. With network, auto-accept is considered only when DeviceUtils reports no call
     * in progress; otherwise the invitation waits for the user.
     */
    private void onP2pOrVideoChecked(final boolean isP2PCall, Boolean hasNetwork) {
        ErrorLogHelper.logError(TAG, "has Network when conf incoming:" + hasNetwork);
        if (!hasNetwork) {
            rejectConf();
            UtReporter.getInstance().reportEvent("ut_event_join_failure", "", 4, "", "\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
        } else if (!DeviceUtils.isInCall(AppContextUtils.getApplication())) {
            ErrorLogHelper.logError(TAG, "handle auto accept:" + isVideoConf + ",isP2P:" + isP2PCall);
            autoAcceptIfNeeded(isVideoConf, isP2PCall);
        }
    }

    /**
     * Entry for user-initiated accepts: the permission checker's result decides between accepting
     * and rejecting.
     */
    public void acceptByUser(final boolean isVideo, Boolean isP2PCamOn) {
        handleAcceptPermission(this, isVideo, isP2PCamOn, ConfUiManager.getPermissionChecker().hasPermission());
    }

    /**
     * Registers the callback objects, the watch token and this EventBus subscriber. Sticky events
     * already posted, such as a join failure or call reachability, are delivered during the
     * register call. It must not be called again before removeListener, because EventBus rejects a
     * second register of the same subscriber.
     */
    @Override
    public void addListener() {
        ErrorLogHelper.logError(TAG, " addListener " + this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(sceneHelper);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(privateDataCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(confDeviceCallback);
        LiveWebinarManager.getInstance().setLiveStateListener(liveStateListener);
        registerListenService();
        EventBus.getDefault().register(this);
    }

    /**
     * Mirror of addListener; the live state listener is cleared by setting null.
     */
    @Override
    public void removeListener() {
        ErrorLogHelper.logError(TAG, " removeListener " + this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(sceneHelper);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(privateDataCallback);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(confDeviceCallback);
        LiveWebinarManager.getInstance().setLiveStateListener(null);
        unregisterListenService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for confirmation before changing audience viewing; the texts describe pausing when
     * viewing is active and starting it otherwise.
     */
    @Override
    public void onClickAudienceJoin() {
        ErrorLogHelper.logError(TAG, " onClickAudienceJoin ");
        boolean isAllowJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        String title = !isPause && isAllowJoin ?
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_view_or_pause) :
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_view_or_not);
        String message = !isPause && isAllowJoin ?
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_unable_view_and_chat) :
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_view_after_start);

        if (inMeetingView != null) {
            inMeetingView.createConfirmDialog(title, message,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                (dialog, button, index) -> cancelDialog(dialog, button, index),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                (dialog, button, index) -> onAudienceJoinConfirmed(dialog, button, index));
        }
    }

    /**
     * Moves the meeting to the background. Nothing happens without a view, or before the
     * conference connects unless the user is live webinar audience, host or in the webinar waiting
     * room. Missing float window permission shows an alert instead of moving.
     */
    @Override
    public void exit() {
        if (null == inMeetingView) {
            ErrorLogHelper.logError(TAG, " exit mInMeetingView is null ");
            return;
        }

        if (!WebinarRoleChecker.isLiveWebinarAudience() && !NativeSDK.getConfStateApi().getConfIsConnected()
                && !isWaitingRoleSelf()) {
            ErrorLogHelper.logError(TAG, " conf is not connected ");
            return;
        }

        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            inMeetingView.showAlert(AppContextUtils.getContext().getString(PermissionUtil.getFloatWindowPermissionTip()),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                (dialog, button, index) -> exitConfirmed(dialog, button, index));
            return;
        }
        // The float window shows once the meeting screen is gone (destroy).
        ConfUIConfig.getInstance().setAllowAudio(true);
        inMeetingView.moveMeetingToBackground();
    }

    /**
     * Stops both timers first so no more ShowInMeetingTask posts or role-switch tasks run. The
     * float window logic runs only when exit set the allow-audio flag, and the view is dropped
     * last.
     */
    @Override
    public void destroy() {
        stopPollTimer();
        shutdownScheduler();
        ConfUIConfig.getInstance().setMuteNotice(false);
        if (ConfUIConfig.getInstance().isAllowAudio()) {
            if (ParticipantActivity.isForeground) {
                destroyCheckCount = 0;
                // While the participant screen is in front, ten checks 100 ms apart run on the
                // main thread; the first one where the top activity is neither a meeting view nor
                // the participant screen shows the float window and clears the flag, and the tenth
                // clears the flag regardless.
                Observable.intervalRange(0L, 10L, 100L, 100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(times -> {
                        Activity topActivity = ActivityStackManager.getInstance().getCurrentActivity();
                        destroyCheckCount++;
                        if (!(topActivity instanceof MeetingView3) && !(topActivity instanceof ParticipantActivity)
                            && !ParticipantActivity.isForeground && ConfUIConfig.getInstance().isAllowAudio()) {
                            FloatWindowManager.getInstance().checkAndShowFloatWindow();
                            ConfUIConfig.getInstance().setAllowAudio(false);
                        }
                        if (ConfUIConfig.getInstance().isAllowAudio() && destroyCheckCount == 10) {
                            ConfUIConfig.getInstance().setAllowAudio(false);
                        }
                    }, error -> logDestroyCheckError(error));
            } else {
                // Otherwise the float window is shown at once unless the current activity is a
                // meeting view, and the flag is cleared either way.
                ActivityStackManager.getInstance().setMarkingEnabled(false);
                Activity topActivity = ActivityStackManager.getInstance().getCurrentActivityRef();
                if (topActivity instanceof MeetingView3) {
                    ErrorLogHelper.logError(TAG, "destroy, do not show float window when curActivity"
                        + " (" + topActivity + ") is InMeetingView");
                } else {
                    FloatWindowManager.getInstance().checkAndShowFloatWindow();
                }
                ConfUIConfig.getInstance().setAllowAudio(false);
            }
        }
        inMeetingView = null;
    }

    /**
     * Rebuilds the main view for the current media type.
     */
    @Override
    public void reloadView() {
        if (isVideoMeeting()) {
            ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
        } else {
            initPlainView(NativeSDK.getConfStateApi().getMeetingInfo());
        }
    }

    /**
     * Reports the click with the target state, then asks SubtitlesManager for the opposite of the
     * current state. Success sets the subtitle area from the requested state, failure forces
     * subtitles off and hides the area, and a non-success remind shows a toast.
     */
    @Override
    public void toggleSubtitle() {
        SubtitlesManager.getInstance().reportUtClick(
                AppContextUtils.getApplication().getResources().getResourceEntryName(ViewIds.hwmconf_subtitle_btn),
                !SubtitlesManager.getInstance().isSubtitleEnabled());
        boolean enable = !SubtitlesManager.getInstance().isSubtitleEnabled();
        SubtitlesManager.getInstance().setSubtitleEnabledWithCallback(enable, new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (inMeetingView != null) {
                    inMeetingView.setPageIndex(enable ? 0 : 8);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                SubtitlesManager.getInstance().setSubtitleEnabled(false);
                if (inMeetingView != null) {
                    inMeetingView.setPageIndex(8);
                }
            }

            @Override
            public void onRemind(SDKERR remind) {
                if (remind != SDKERR.SDKERR_SUCCESS) {
                    ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_subtitle_failed),
                            0, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Snapshots cloud live state and address before opening the share dialog; without an address
     * the state counts as not running, so the dialog's confirm starts cloud live.
     */
    @Override
    public void onClickCloudLive() {
        isCloudLiving = NativeSDK.getConfStateApi().getConfCloudLive() == CloudLiveStatus.CLOUD_LIVE_RUNNING;
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            liveAddress = meetingInfo.getLiveRoomAddress();
        }
        ErrorLogHelper.logError(TAG, "liveAddress:" + liveAddress);
        if (TextUtils.isEmpty(liveAddress)) {
            isCloudLiving = false;
        }
        LiveShareDialog.show(ActivityStackManager.getInstance().getResumeActivity(), liveAddress, isCloudLiving,
                view -> copyLiveAddress(view), (dialog, button, index) -> onCloudLiveConfirmed(dialog, button, index));
    }

    /**
     * Sets up a conference this user created. Without a conference the screen ends with code -1.
     * Intent extras default to video with camera and mic on, and a P2P call is recognised by the
     * ACTION_P2P action.
     */
    @Override
    public void createConfInitData(Intent intent) {
        ConfUIConfig.getInstance().setWaitingP2P(false);
        if (inMeetingView == null) {
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            notifyConfEnd(-1, null);
            ErrorLogHelper.logError(TAG, "leave InMeetingActivity for no conf exist");
            return;
        }
        boolean isVideo;
        boolean isOpenCamera;
        boolean isOpenMic;
        String subject;
        boolean isP2pCall;
        if (intent != null) {
            isVideo = MeetingUiHelper.checkWithConfSetting(intent.getBooleanExtra("isVideo", true));
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
            subject = intent.getStringExtra("subject");
            isP2pCall = AppStateHolder.ACTION_P2P.equals(intent.getAction());
        } else {
            subject = "";
            isVideo = true;
            isOpenCamera = true;
            isOpenMic = true;
            isP2pCall = false;
        }
        isVideoConf = isVideo;
        ConfUIConfig.getInstance().setP2pType(ConfErrorCodes.P2pConfType.getP2PConfType(isP2pCall, isVideo));
        inMeetingView.setAudioEnabled(false);
        inMeetingView.onMicStateChanged(!isOpenMic);
        inMeetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
        if (isVideo) {
            ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
            inMeetingView.setFullScreen(isOpenCamera);
        } else {
            if (subject != null) {
                inMeetingView.showTitle(subject);
            }
            inMeetingView.setMicMuted(false);
            inMeetingView.setRange(0, 8);
        }
        // A P2P callee already connected goes straight to the connected layout. Otherwise the
        // callee from the intent is stored in ConfUIConfig, the waiting flag is set and the
        // calling page shown; the stored callee lets returnConfInitData rebuild this page when its
        // intent carries none.
        if (isP2pCall) {
            boolean isConnected = AttendeeChecker.hasConnectedAttendee(NativeSDK.getConfStateApi().getAttendeeList());
            ErrorLogHelper.logError(TAG, " p2p conf is connected: " + isConnected);
            if (isConnected) {
                handleConfConnected(false);
                ForegroundServiceManager.startForegroundService(AppContextUtils.getApplication());
            } else {
                ParticipantModel calleeInfo = parseCalleeInfo(intent);
                ConfUIConfig.getInstance().setCalleeInfo(calleeInfo);
                ConfUIConfig.getInstance().setWaitingP2P(true);
                inMeetingView.updateP2PConfPage(null, AttendeeNameFormatter.format(calleeInfo), isVideo);
                inMeetingView.updateParticipantBtnVisibility(8, false);
                inMeetingView.updateP2PConfVisibility(0);
                loadCalleeAvatar(calleeInfo, false);
            }
            // Applies to P2P calls whether connected or still waiting.
            DisplayUtils.setFrontToLock(AppContextUtils.getApplication(), inMeetingView.getActivity());
        } else {
            inMeetingView.setRecordState(0);
        }
        sceneHelper.initShareButton();
    }

    /**
     * Public entry; the checks live in handleMuteSelf.
     */
    @Override
    public void muteSelf(boolean isMute) {
        handleMuteSelf(isMute);
    }

    @Override
    public void onClickLeave() {
        leaveOrEndConf(LeaveConfMode.MODE_NORMAL);
    }

    @Override
    public void cancelShare() {
        NativeSDK.getConfShareApi().stopShare();
    }

    /**
     * Passes no camera choice, so if acceptConfRequest takes its P2P branch the camera stays off.
     */
    @Override
    public void acceptConf(boolean isVideo) {
        acceptByUser(MeetingUiHelper.checkWithConfSetting(isVideo), null);
    }

    /**
     * Rebuilds the screen when returning to a meeting in progress. The P2P waiting flag is
     * refreshed before it is read, so a call that connected meanwhile shows the normal layout.
     */
    @Override
    public void returnConfInitData(Intent data) {
        ErrorLogHelper.logError(TAG, " returnConfInitData ");
        if (null == inMeetingView) {
            return;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        inMeetingView.updateMeetingDetail(meetingInfo);
        refreshMeetingInfo(meetingInfo);
        startPollTimer();

        if (isVideoMeeting()) {
            handleVideoConf(data, meetingInfo);
        } else {
            initPlainView(meetingInfo);
        }
        // Hosts and webinar waiting room users skip the bottom tips and view state and get
        // progress visibility 8.
        if (!isWaitingRoleSelf()) {
            initBottomTips();
            initViewState();
        } else {
            inMeetingView.setProgressVisibility(8);
        }

        resetP2pWaitingState();
        boolean isWatingP2P = ConfUIConfig.getInstance().isWaitingP2P();
        inMeetingView.setRecordState(isWatingP2P ? 8 : 0);
        inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        inMeetingView.setAudioRoute(audioRouteType);
        initExitBtn();
        initSpeakerBtn();
        sceneHelper.initAudienceJoinButton();
        sceneHelper.initCameraButton();
        sceneHelper.initChatButton();
        sceneHelper.updateChatRemind();
        initWebinarWaiting();
        sceneHelper.initShareButton();
        inMeetingView.setHandUp(NativeSDK.getConfStateApi().getSelfHandup());
        // Subtitles take 0 only when enabled in the main conference mode, 8 otherwise.
        int visibility =
            (SubtitlesManager.getInstance().isSubtitleEnabled()
                    && ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF) ?
                0 :
                8;
        inMeetingView.setPageIndex(visibility);
        // The webinar hint shows only for the join-type actions.
        if (isJoinOrP2pAction(data)) {
            showWebinarHint();
        }

        refreshSwitchRole();
        // When the breakout main conference is active but sharing is not allowed, a
        // HowlingMuteEvent(true) is posted.
        if (BreakoutConfUiState.getInstance().isMainConfActive() && !BreakoutConfUiState.getInstance().isShareAllowed()) {
            EventBus.getDefault().post(new HowlingMuteEvent(true));
        }
        if (isWatingP2P && null != meetingInfo) {
            ErrorLogHelper.logError(TAG, " return p2p conf ");
            ParticipantModel calleeInfo = parseCalleeInfo(data);
            // Falls back to the callee stored by createConfInitData when the intent lacks one.
            if (!calleeInfo.isValid()) {
                calleeInfo = ConfUIConfig.getInstance().getCalleeInfo();
            }
            inMeetingView.updateP2PConfVisibility(0);
            inMeetingView.updateP2PConfPage(null, AttendeeNameFormatter.format(calleeInfo),
                    ConfUIConfig.getInstance().getP2pType() == ConfErrorCodes.P2pConfType.VIDEO_P2P_CONF);
            loadCalleeAvatar(calleeInfo, false);
        } else {
            inMeetingView.updateP2PConfVisibility(8);
        }
        applyVideoState();
    }

    /**
     * With auto-rotate on, rotation values 1 and 3 are applied as read; other values are only
     * logged.
     */
    @Override
    public void floatWindowReturnConf() {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(TAG, "mInMeetingView is null");
            return;
        }
        if (DeviceOrientation.isAutoRotateEnabled()) {
            int rotation = DisplayUtils.getRotationDegrees(inMeetingView.getActivity());
            if (rotation == 1) {
                RotationController.apply(1);
            } else if (rotation == 3) {
                RotationController.apply(3);
            } else {
                ErrorLogHelper.logError(TAG, "floatWindowReturnConf run else");
            }
        }
    }

    /**
     * Rejects the invitation with the stored handle. The accepting-P2P flag is cleared when the
     * SDK answers, while the incoming info, the loading view and the ringtone are cleared right
     * away.
     */
    @Override
    public void rejectConf() {
        NativeSDK.getConfMgrApi().rejectConf(confHandle, new SdkCallbackWrapper<Void>(
            new RemindableSdkCallback<Void>() {

                @Override
                public void onRemind(SDKERR remind) {
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logError(TAG, " rejectConf onFailed retCode: " + error);
                    if (ConfUIConfig.getInstance().isP2pCall()) {
                        ConfUIConfig.getInstance().setAcceptingP2P(false);
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    ErrorLogHelper.logError(TAG, " rejectConf onSuccess ");
                    if (ConfUIConfig.getInstance().isP2pCall()) {
                        ConfUIConfig.getInstance().setAcceptingP2P(false);
                    }
                }
            }));
        ConfUiManager.setIncomingInfo(null);
        if (inMeetingView != null) {
            inMeetingView.hideLoading();
        }

        CallRingtonePlayer.getInstance().stopPlaying();
    }

    /**
     * Sets up a conference being joined, from intent extras that default to video with camera and
     * mic on. Audio joins may land in the waiting room layout; the poll starts at the end.
     */
    @Override
    public void joinConfInitData(Intent data) {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(TAG, " joinConfInitData mInMeetingView is null ");
            return;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        ErrorLogHelper.logError(TAG, "joinConfInitData");
        String subject = "";
        boolean isVideo = true;
        boolean isOpenCamera = true;
        boolean isOpenMic = true;
        if (data != null) {
            subject = data.getStringExtra("subject");
            isVideo = data.getBooleanExtra("isVideo", true);
            isOpenCamera = data.getBooleanExtra("isOpenCamera", true);
            isOpenMic = data.getBooleanExtra("isOpenMic", true);
        }
        isVideoConf = isVideo;
        inMeetingView.onMicStateChanged(!isOpenMic);
        inMeetingView.updateMeetingDetail(meetingInfo);
        inMeetingView.setAudioEnabled(false);
        sceneHelper.initChatButton();
        sceneHelper.updateChatRemind();
        initWebinarWaiting();
        sceneHelper.initShareButton();

        if (isVideo) {
            ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
            inMeetingView.setFullScreen(isOpenCamera);
        } else {
            if (!TextUtils.isEmpty(subject)) {
                inMeetingView.showTitle(subject);
            }
            inMeetingView.setMicMuted(false);
            showWaitingRoomOrNormal();
        }
        inMeetingView.setRecordState(0);
        refreshMeetingInfo(meetingInfo);
        startPollTimer();
    }

    /**
     * Hang-up ends a connected conference and rejects one not yet connected. Accept events are
     * dropped while an accept is under way; the flag is set before posting, so a second tap before
     * onP2pAccept runs is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveP2PConfEvent(P2pConfEvent event) {
        ErrorLogHelper.logError(TAG, " onReceiveP2PConfEvent event : " + event.name());
        switch (event) {
            case TYPE_HANG_UP:
                if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                    this.endConf2();
                } else {
                    rejectConf();
                }
                break;
            case TYPE_ACCEPT_AUDIO:
            case TYPE_ACCEPT_VIDEO:
                if (ConfUIConfig.getInstance().isAcceptingP2P()) {
                    ErrorLogHelper.logError(TAG, " onReceiveP2PConfEvent isAcceptingP2PConf ");
                    return;
                }
                ConfUIConfig.getInstance().setAcceptingP2P(true);
                ConfMessageHandler.getInstance().getHandler().post(() -> onP2pAccept(event));
                break;
            default:
                break;
        }
    }

    /**
     * Null meeting info or a missing view leaves the screen unchanged.
     */
    @Override
    public void refreshMeetingInfo(MeetingInfo meetingInfo) {
        if (null != inMeetingView) {
            if (meetingInfo == null) {
                return;
            }
            inMeetingView.updateMeetingInfo(meetingInfo);
        }
    }

    /**
     * Raises or lowers a hand. During a paused conference with chat enabled it only shows a toast.
     * Live webinar audience first report downgrade reason 8.
     */
    @Override
    public void handsUp(int userId, boolean isRaise) {
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        if (ConfUIConfig.getInstance().isChatEnabled() && isPause) {
            ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_webinar_pause_and_unable_hand))
                .setOffsetY(5000)
                .show();
            return;
        }
        if (WebinarRoleChecker.isLiveWebinarAudience()) {
            LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
            liveWebinarUTModel.setReason(8);
            UtReporter.getReportListener().reportNetworkEvent("downGradeReason",
                GsonUtils.toJson(liveWebinarUTModel));
        }

        NativeSDK.getEvvoVexApi().attendeeHandsup(userId,
            isRaise, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                @Override
                public void onRemind(SDKERR remind) {
                    // The remind text comes from the error table; a timeout names the attempted
                    // action, and an empty text falls back to the hand-up or hand-down failure
                    // text.
                    String message = ErrorCodeMessages.getErrorMessage(remind);
                    if (remind == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        message = String.format(AppContextUtils.getContext()
                                .getString(HwmconfStringIds.hwmconf_operation_time_out_try_again),
                                isRaise ? AppContextUtils.getContext().getString(
                                        HwmconfStringIds.hwmconf_handup) : AppContextUtils.getContext().getString(
                                                HwmconfStringIds.hwmconf_put_hands_down));
                    }
                    message = TextUtils.isEmpty(message) ?
                        (isRaise ? AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_hands_up_fail) :
                            AppContextUtils.getContext()
                                .getString(HwmconfStringIds.hwmconf_hands_down_fail)) :
                        message;
                    if (inMeetingView != null) {
                        inMeetingView.showToast(message, 2000, Gravity.CENTER);
                    }
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logWarning(TAG, "attendeeHandsup failed: " + error + ", isRaise: "
                            + isRaise + ", userId is 0? " + (userId == 0));
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (inMeetingView != null) {
                        if (isRaise) {
                            inMeetingView
                                .showToast(
                                        AppContextUtils.getContext()
                                                .getString(HwmconfStringIds.hwmconf_hands_up_tips),
                                        2000, Gravity.CENTER);
                        } else {
                            inMeetingView
                                .showToast(
                                        AppContextUtils.getContext()
                                                .getString(HwmconfStringIds.hwmconf_hands_down_tips),
                                        2000, Gravity.CENTER);
                        }
                        inMeetingView.setHandUp(isRaise);
                    }
                }
            }));
    }

    /**
     * Mirror of registerListenService.
     */
    public void unregisterListenService() {
        ErrorLogHelper.logError(TAG, " unRegisterListenService " + this);
        ConfMessageHandler.getInstance().unregisterListener(this);
    }

    /**
     * Prepares the incoming call page. It stops early, each time with a report, when no conference
     * exists, when ConfUIConfig.isRecentAudioMute is false or when there is no intent. Otherwise
     * it records media type, handle and auto-answer flag, shows the P2P preview or the invitation
     * page, and after a network check decides between rejecting and auto-accepting.
     */
    @Override
    public void incomingConfInitData(Intent intent) {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), true);
        ConfUIConfig.getInstance().setWaitingP2P(false);
        if (null == inMeetingView) {
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingView.hideLoading();
            CallRingtonePlayer.getInstance().stopPlaying();
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.INVITATION_NOT_IN_CONF.getErrorCode(),
                    ConfErrorType.INVITATION_NOT_IN_CONF.getErrorDesc());
            return;
        }
        if (!ConfUIConfig.getInstance().isRecentAudioMute()) {
            ErrorLogHelper.logWarning(TAG, "incomingConfInitData no incoming msg now");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.INVITATION_NO_MSG.getErrorCode(),
                    ConfErrorType.INVITATION_NO_MSG.getErrorDesc());
            return;
        }

        if (null == intent) {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.INVITATION_NO_INTENT.getErrorCode(),
                    ConfErrorType.INVITATION_NO_INTENT.getErrorDesc());
            return;
        }
        boolean isVideo = MeetingUiHelper.checkWithConfSetting(intent.getBooleanExtra("isVideo", true));
        boolean isP2pCall = intent.getBooleanExtra("is_p2p", false);
        isVideoConf = isVideo;
        ConfUIConfig.getInstance().setP2pType(ConfErrorCodes.P2pConfType.getP2PConfType(isP2pCall, isVideo));
        String subject = intent.getStringExtra("subject");
        confHandle = intent.getIntExtra("confHandle", 0);
        if (null == subject) {
            subject = "";
        }
        isAutoAccept = intent.getBooleanExtra("is_auto_answer", false);
        inMeetingView.setRecordState(8);
        String incomingTip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_received_incoming_call);
        ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getIncomingInfo();
        // Missing incoming info counts as non-MCU.
        boolean isNonMcuConf = confIncomingInfo == null ? true : confIncomingInfo.getConfServerType() != ConfServerType.MCU;
        if (isP2pCall) {
            inMeetingView.setUserCount(0);
            inMeetingView.showPreview(null, AttendeeNameFormatter.format(confIncomingInfo), isVideo);
            ConfUIConfig.getInstance().setWaitingP2P(true);
            // Loaded as an incoming avatar, so it becomes the page background.
            loadCalleeAvatar(ParticipantModel.fromIncomingInfo(confIncomingInfo), true);
        } else {
            inMeetingView.updateIncomingVisibility(0);
            // Once the call is answered, the meeting's info refreshes the toolbar and hides this page.
            ConfUIConfig.getInstance().setToolbarRefreshNeeded(true);
            inMeetingView.updateIncomingPage(subject, AttendeeNameFormatter.format(confIncomingInfo), incomingTip, isVideo,
                    false, isNonMcuConf);
        }
        ConfDetailLoader.getInstance().checkNetwork(inMeetingView.getActivity()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(hasNetwork -> onP2pOrVideoChecked(isP2pCall, hasNetwork), error -> logNetworkCheckError(error));
    }

    /**
     * Sets up a conference started from this device; nothing happens without an intent, and
     * without a view only the meeting info refresh, which is then a no-op, and the poll start run.
     */
    @Override
    public void startConfInitData(Intent data) {
        if (null == data) {
            return;
        }
        boolean isOpenMic = data.getBooleanExtra("isOpenMic", true);
        boolean isOpenCamera = data.getBooleanExtra("isOpenCamera", true);
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (inMeetingView != null) {
            inMeetingView.updateMeetingDetail(meetingInfo);
            inMeetingView.onMicStateChanged(!isOpenMic);
            inMeetingView.setFullScreen(isOpenCamera);
            inMeetingView.setRecordState(0);
            ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
            inMeetingView.setAudioEnabled(false);
            // A locked conference keeps the progress value unchanged.
            if (!ConfUiManager.getConfLocked()) {
                inMeetingView.setProgressValue(8);
            }
            sceneHelper.initChatButton();
            sceneHelper.updateChatRemind();
            initWebinarWaiting();
            sceneHelper.initShareButton();
        }
        refreshMeetingInfo(meetingInfo);
        startPollTimer();
    }

    /**
     * Toasts rename permission changes only when the resumed activity is InMeetingActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAllowRenameChange(ToggleState2 allowChange) {
        ErrorLogHelper.logError(TAG, "subscribeAllowRenameChange isAllow : " + allowChange.getEnabled());
        Activity curActivity = ActivityStackManager.getInstance().getResumeActivity();
        if (null != inMeetingView && curActivity instanceof InMeetingActivity) {
            String tips = AppContextUtils.getContext().getString(allowChange.getEnabled() ?
                    HwmconfStringIds.hwmconf_allow_participant_rename :
                    HwmconfStringIds.hwmconf_not_allow_participant_rename);
            inMeetingView.showToast(tips, 2000, Gravity.CENTER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent appStateEvent) {
        // only deal with the conf on connected
        if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
            return;
        }

        // Background and foreground set and consume pendingBackground in the two handlers.
        if (appStateEvent.getState() == AppStateEvent.AppState.BACKGROUND) {
            handleEnterBackground();
            return;
        }
        handleEnterForeground();
    }

    /**
     * Sticky, so an unreachable report posted before this screen registered still arrives; it is
     * removed after handling so it acts once. Unreachable shows a toast after 1 s and ends the
     * conference after 4 s.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeCallReachableEvent(CallReachableEvent reachableEvent) {
        if (!reachableEvent.isReachable()) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(() -> showCallUnreachable(), 1000L);
            ConfMessageHandler.getInstance().getHandler().postDelayed(() -> endConfIfInConf(), 4000L);
        }
        EventBus.getDefault().removeStickyEvent(reachableEvent);
    }

    /**
     * Share start clears the speaker tip and share stop restores it from the speaker list; other
     * states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(StreamStateHolder shareState) {
        ErrorLogHelper.logError(TAG, " subscribeDataShareState dataShareState " + shareState.getState().name());
        if (shareState.getState() == StreamStateHolder.StreamState.START) {
            setSpeakerTips(null);
        } else if (shareState.getState() == StreamStateHolder.StreamState.STOP) {
            setSpeakerTips(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    /**
     * Ends the screen with the received code; the four network or rejoin end codes also carry the
     * ended text, others a null message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeGoRouteOtherActivityNotify(IntHolder2 confEndTypeInfo) {
        if ((confEndTypeInfo.getValue() == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK.getValue())
                || (confEndTypeInfo.getValue() == SDKERR.SDK_EVVOVEX_TIMEOUT.getValue())
                || (confEndTypeInfo.getValue() == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL.getValue())
                || (confEndTypeInfo.getValue() == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED.getValue())) {
            notifyConfEnd(confEndTypeInfo.getValue(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_ended));
        } else {
            notifyConfEnd(confEndTypeInfo.getValue(), null);
        }
    }

    /**
     * Handles a join failure posted as a sticky event, removing it first so it is not delivered
     * again. While still in a conference it is ignored unless a ConfLeaveEvent was seen. Then in
     * order: an open sharing window ends quietly; timeout shows quick feedback or ends; host-ended
     * and conference-not-exist codes end with their text; callee refusal, callee timeout and wrong
     * crypto method end with their text; any other code shows a dialog when it has a text and ends
     * with the SDK message when not.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(SdkResultInfo result) {
        EventBus.getDefault().removeStickyEvent(result);
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logError(TAG, " subscribeJoinConfFailedNotify isConfExist:  fromConfEndNotify: " + joinFailureHandled);
        if (isInConf && !joinFailureHandled) {
            return;
        }
        if (ConfUiManager.getSharingWindowOpen()) {
            notifyConfEnd(0, null);
            ErrorLogHelper.logError(TAG, "subscribeJoinConfFailedNotify, isConfEndHideTips is true");
            return;
        }
        String errorTips = ErrorCodeMessages.getErrorMessage(result.getCode());
        if (result.getCode() == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            ConfUiManager.getInstance();
            if (ConfUiManager.isQuickFeedbackEnabled()) {
                showQuickFeedbackDialog(errorTips);
            } else {
                notifyConfEnd(SDKERR.SDK_EVVOVEX_TIMEOUT.getValue(), result.getMessage());
            }
            return;
        }
        if (isEndedByHost(result)) {
            notifyConfEnd(result.getCode().getValue(), ErrorCodeMessages.getErrorMessage(result.getCode()));
            return;
        }
        if (result.getCode() == SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST) {
            notifyConfEnd(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST.getValue(),
                    ErrorCodeMessages.getErrorMessage(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST));
            return;
        }
        if (result.getCode() != SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_REFUSED_END_CONF
                && result.getCode() != SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_TIMEOUT_END_CONF
                && result.getCode() != SDKERR.RTC_SDK_CLIENT_CRYPTO_METHOD_IS_WRONG) {
            if (!TextUtils.isEmpty(errorTips)) {
                ErrorLogHelper.logError(TAG, " subscribeJoinConfFailedNotify err " + errorTips);
                ConfUiManager.getInstance();
                // The quick-feedback flag is set before the dialog so that dismissing it through
                // dismissQuickFeedback clears it again.
                ConfUiManager.getUserDetailCallback().setQuickFeedback(true);
                showJoinFailedDialog(result, errorTips);
                return;
            }
            notifyConfEnd(result.getCode().getValue(), result.getMessage());
            return;
        }
        ErrorLogHelper.logError(TAG, " subscribeJoinConfFailedNotify this error is already handled in ContactDetailActivity ");
        notifyConfEnd(result.getCode().getValue(), ErrorCodeMessages.getErrorMessage(result.getCode()));
    }

    /**
     * Records that a leave event arrived, letting a later join failure notice through even while
     * the SDK still reports a conference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribePreJoinConfFailedState(ConfLeaveEvent confLeaveEvent) {
        joinFailureHandled = true;
    }

    /**
     * When the audit result concerns the item still pending, the background status is set from it,
     * the previous background restored and the pending item cleared; other items, a null event and
     * a null item are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberAuditStateChangeEvent(AuditStateChangedEvent event) {
        if (event == null) {
            return;
        }
        VirtualBackgroundItem item = event.getItem();
        if (item == null) {
            return;
        }
        if (AuditStateManager.getInstance().isSameItemPending(item)) {
            ErrorLogHelper.logError(TAG, "InMeeting Presenter ResetPreVirtualBackgroundItem " + item);
            VirtualBackgroundHelper.setBackgroundStatus(item);
            VirtualBackgroundHelper.restoreBackground();
            AuditStateManager.getInstance().putCurrentItem(null);
        }
    }

    /**
     * Re-applies the page only while InMeetingActivity is the current activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberGeneralWatchSelfEvent(GeneralWatchSelfEvent event) {
        if (null != inMeetingView && ActivityStackManager.getInstance().getCurrentActivity() instanceof InMeetingActivity) {
            inMeetingView.setPageNumber(inMeetingView.getVolume());
        }
    }

    /**
     * Leaves the conference; the LeaveConfEvent is posted as soon as the request is issued,
     * without waiting for its result.
     */
    @Override
    public void leaveConf() {
        ErrorLogHelper.logError(TAG, " leaveConf ");
        List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getAttendeeList();
        // A local projection conference with fewer than three attendees only ends the projection.
        // No leave request is sent and no LeaveConfEvent is posted.
        if (attendeeInfos != null && attendeeInfos.size() < 3 && ProjectionConfUtil.isLocalProjectConf()) {
            ErrorLogHelper.logError(TAG, "in LocalProjectConfMode, just end projection conf");
            inMeetingView.endProjection();
            return;
        }
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {

            @Override
            public void onRemind(SDKERR remind) {
            }

            // Success and failure tear down the same way: in-call flag cleared, UI closed,
            // resources released and the host told of the leave. A failed leave still leaves the meeting
            // screen.
            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(TAG, " leaveConf on failed retCode: " + error);
                UtReporter.getReportListener().reportIndexToggle(error.getValue(), false);
                ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                notifyConfEnd(0, null);
                ConfUIConfig.getInstance().clearConfUIResource();
                if (ConfUiManager.getOnLeaveListener() != null) {
                    ConfUiManager.getOnLeaveListener().onLeaveConf(0);
                }
            }

            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(TAG, " leaveConf onSuccess joinConfType: "
                        + AppStateHolder.getJoinConfType());
                ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
                notifyConfEnd(0, "");
                ConfUIConfig.getInstance().clearConfUIResource();
                if (ConfUiManager.getOnLeaveListener() != null) {
                    ConfUiManager.getOnLeaveListener().onLeaveConf(0);
                }
            }
        }));
        EventBus.getDefault().post(new LeaveConfEvent());
    }

    /**
     * Back is ignored before the conference connects unless the user is host or in the webinar
     * waiting room; otherwise it behaves like exit.
     */
    @Override
    public void onBackPressed() {
        ErrorLogHelper.logError(TAG, " onBackPressed ");
        if (!NativeSDK.getConfStateApi().getConfIsConnected() && !isWaitingRoleSelf()) {
            ErrorLogHelper.logWarning(TAG, " onBackPressed conf is not connected ");
            return;
        }
        exit();
    }

    /**
     * Handles the end of the conference. With the sharing window open it ends quietly. Otherwise a
     * conference closed by another host shows a dialog naming that host, and the four codes from
     * isEndingError go to the view; any other result shows nothing here. The websocket auth
     * counters are reset on every path.
     */
    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        ErrorLogHelper.logError(TAG, " handleConfEnded result: " + result);
        ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);
        if (ConfUiManager.getSharingWindowOpen()) {
            ErrorLogHelper.logError(TAG, "handleConfEnded, isConfEndHideTips is true");
            notifyConfEnd(0, null);
            resetTimers();
            return;
        }
        if (null != inMeetingView) {
            if (confEndInfo != null && confEndInfo.getIsClosedByOtherHost()) {
                inMeetingView.showInputDialog(
                    String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_ended_meeting),
                        confEndInfo.getOtherHost()),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), false, Gravity.CENTER,
                    (dialog, button, index) -> onEndedDialogConfirm(result, dialog, button, index));
            } else if (isEndingError(result)) {
                inMeetingView.onConfEnd(result, confEndInfo);
            }
        }
        resetTimers();
    }

    /**
     * Acts only on token 400011 with a WatchInfo payload; other payloads and tokens are logged as
     * warnings.
     */
    @Override
    public void viewDataChanged(int token, Object result) {
        if (token == 400011) {
            if (result instanceof WatchInfo) {
                handleWatch((WatchInfo) result);
            } else {
                ErrorLogHelper.logWarning(TAG, "receive CONF_HANDLE_WATCH, obj is not WatchInfoModel:" + result);
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "viewDataChanged, may miss handle this msg, indKey is " + token);
        }
    }

    /**
     * Logging sinks for the Rx subscriptions above; errors are logged as warnings and not
     * rethrown.
     */
    private static void logInCall(Boolean inCall) {
        ErrorLogHelper.logError(TAG, "setInCall: " + inCall);
    }

    private static void logEndError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logSubmit(Boolean result) {
        ErrorLogHelper.logError(TAG, "submitQuickFeedback");
    }

    private static void logSubmitError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }
}
