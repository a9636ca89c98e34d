/*
 * Keeps a conference view in step with notifications from the meeting SDK and turns host requests
 * into dialogs. The constructor registers four SDK callbacks and onDestroy removes them. In
 * between, camera, mic and screen-share invites become dialogs whose buttons answer the SDK, open
 * the camera or leave the conference, and results come back through the package's callback
 * classes. Runtime permission requests go through a lock-guarded queue that starts a task and
 * waits for onNextRequestPermission before posting the next. Add-attendee errors are gathered and
 * shown one second after the last notice, and onResume replays invite states kept in ConfUIConfig
 * and any sticky audio-router event.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.BlackActivity;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateEvvoVexNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AddAttendeeInfo;
import com.huawei.hwmsdk.model.result.AddAttendeeResultList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfEndNotifyInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;

public class MeetingInviteController {

    private static final String TAG = "ry3";

    /**
     * Codes that showSdkErrorDialog turns into the max-participant pop dialog; any other code
     * passed to it, including other add-attendee results gathered in pendingSdkErrors, is dropped
     * silently.
     */
    private static final Set MAX_PARTICIPANT_ERRORS = new HashSet<>(Arrays.asList(
            SDKERR.CMS_MMR_PARTICIPANT_REACH_MAX_NUM,
            SDKERR.CMS_CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_CONF_PORTAL_PARTICIPANT_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_CONNECTOR_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_CONF_CONCURRENT_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_CONF_CONNECTOR_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_CONF_PORTAL_OVER_MAX_PARTICIPANT_NUMBER));

    /**
     * View the controller drives; it can be null, so each path that touches it checks first and
     * skips the UI step otherwise.
     */
    private BaseView2 baseView;

    /**
     * Set when openContacts leaves for the contact page; onDestroy clears it and asks
     * FloatWindowManager to show the float window again.
     */
    private boolean contactPageOpened;

    /**
     * True when the conference's screenshot setting is ON or FORCED_ON; set in the constructor and
     * on each change notification, read by handleConfForbiddenScreenShots.
     */
    private boolean forbidScreenShot;

    /**
     * True between onResume and onPause; handleAudioRouterPermissionEvent acts only while it is
     * set.
     */
    private boolean resumed;

    /**
     * Time of the last max-participant toast in epoch milliseconds; starting at 0 lets the first
     * notice through.
     */
    private long lastMaxParticipantToastTime;

    /**
     * Guards pendingTasks and taskRunning, which doRequestPermission and onNextRequestPermission
     * change from whatever thread calls them.
     */
    private final Object lock = new Object();
    private final LinkedList pendingTasks = new LinkedList<>();
    /**
     * True from the moment a task is posted until onNextRequestPermission runs; while true, new
     * tasks wait in pendingTasks, so requests run one after another.
     */
    private boolean taskRunning = false;

    /**
     * Add-attendee result codes gathered across notifications until flushRunnable shows them;
     * cleared on connect, on end and after each flush that is not skipped.
     */
    private final Set pendingSdkErrors = new HashSet<>();

    /**
     * Posted with a one-second delay by onAddAttendeeNotify; removing it before reposting makes a
     * burst of notifications produce a single flush.
     */
    private final Runnable flushRunnable = () -> showParticipantReachMaxNumDialog();

    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // A new connection drops codes left from earlier invite attempts so they are not shown
            // against this conference.
            pendingSdkErrors.clear();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            // The view closes first; the clear after it means a flush that is still pending finds
            // the set empty.
            handleConfEnded(sdkerr, confEndInfo);
            pendingSdkErrors.clear();
        }
    };

    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType forbiddenScreenShotsEnableType) {
            ErrorLogHelper.logError(TAG, " onConfForbiddenScreenShotsEnableChanged forbiddenScreenShotsEnableType: "
                    + forbiddenScreenShotsEnableType);
            // Both ON and FORCED_ON count as forbidden; any other value allows screenshots.
            forbidScreenShot = forbiddenScreenShotsEnableType
                    == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON ||
                    forbiddenScreenShotsEnableType
                            == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON;
            handleConfForbiddenScreenShots();
        }

        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpened) {
            handleOnConfIsSimuInterpretOpenedChanged(isSimuInterpretOpened);
        }

        @Override
        public void onConfNoStreamNotify(int noStreamSeconds) {
            // The seconds value is only logged; the reconnecting toast, with duration 8000,
            // appears only while a view is attached.
            ErrorLogHelper.logError(TAG, " onConfNoStreamNotify noStreamSeconds: " + noStreamSeconds);
            if (null != baseView) {
                FloatToast.show(AppContextUtils.getContext(),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reconnecting_tip),
                        8000);
            }
        }

        @Override
        public void onInviteOpenCameraNotify(boolean isOpen, int inviterUserId, InviteOpenCameraReason reason) {
            ErrorLogHelper.logError(TAG, "onInviteOpenCameraNotify isOpen : " + isOpen + " inviterUserId : " + inviterUserId);
            // Acts only on an open request while the camera is off and neither the audio nor the
            // video float window is shown; otherwise the notice is ignored here.
            if (isOpen && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_OFF
                    && !FloatWindowManager.getInstance().isAudioFloatWindowShown()
                    && !FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
                // INVITE_OPEN_CAMERA_COMMOM gets the dismissible request dialog; every other
                // reason gets the forced dialog whose only alternative to starting the camera is
                // leaving the conference.
                if (reason == InviteOpenCameraReason.INVITE_OPEN_CAMERA_COMMOM) {
                    handleInviteOpenCameraRequest(inviterUserId);
                } else {
                    handleForceInviteOpenCameraRequest();
                }
            }
        }

        @Override
        public void onInviteOpenMicNotify(boolean isOpen, InviteOpenMicType inviteOpenMicType, int inviterUserId) {
            ErrorLogHelper.logError(TAG, "onInviteOpenMicNotify isOpen : " + isOpen
                    + " openType : " + inviteOpenMicType + " inviterUserId : " + inviterUserId);
            // Mic invites are skipped while either float window is shown, like camera invites.
            if (isOpen
                    && !FloatWindowManager.getInstance().isAudioFloatWindowShown()
                    && !FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
                handleInviteOpenMicRequest(inviteOpenMicType, inviterUserId);
            }
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            handleMeetingInfoChanged(meetingInfo);
        }

        @Override
        public void onParticipantReachMaxNumNotify(SDKERR sdkerr, String s) {
            ErrorLogHelper.logError(TAG, " onParticipantReachMaxNumNotify " + sdkerr);
            // CMS_MMR_PARTICIPANT_REACH_MAX_NUM shows the pop dialog at once; the two over-max
            // codes show a toast instead, throttled to one per 10000 ms, and any other code is
            // only logged.
            if (sdkerr == SDKERR.CMS_MMR_PARTICIPANT_REACH_MAX_NUM) {
                showSdkErrorDialog(sdkerr);
            } else if (sdkerr == SDKERR.CMS_CONF_PORTAL_OVER_MAX_PARTICIPANT_NUMBER
                    || sdkerr == SDKERR.CMS_OVER_MAX_PARTICIPANT_NUMBER) {
                // Example: a toast at t=0 stores the time, a notice at t=4000 is dropped, and one
                // at t=12000 passes and stores the new time. The time is stored even when no view
                // is attached, so that case still silences the next ten seconds.
                if (System.currentTimeMillis() - lastMaxParticipantToastTime < 10000) {
                    return;
                }
                lastMaxParticipantToastTime = System.currentTimeMillis();
                if (baseView != null) {
                    baseView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_notify_join_failed_max_participant), 1,
                            Gravity.CENTER);
                }
            }
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }
    };

    private EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onAddAttendeeNotify(AddAttendeeResultList result) {
            ErrorLogHelper.logError(TAG, " onAddAttendeeNotify ");

            // A null result or list gathers nothing and schedules no flush.
            if (result == null || result.getAddAttendeeInfos() == null) {
                return;
            }
            for (AddAttendeeInfo info : result.getAddAttendeeInfos()) {
                if (info != null) {
                    // Being a set, repeated codes from one or several notifications collapse into
                    // one entry, so each distinct code is handed on once per flush.
                    pendingSdkErrors.add(info.getResult());
                }
            }
            // Debounce: each notification pushes the flush one second past itself, so notices at 0
            // ms and 600 ms give one flush at 1600 ms.
            MainThreadHandler.getInstance().getHandler().removeCallbacks(flushRunnable);
            MainThreadHandler.getInstance().getHandler().postDelayed(flushRunnable, 1000);
            // The check runs on the gathered set, so an unavailable code from an earlier
            // notification in the same window still counts.
            if (pendingSdkErrors.contains(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_UNAVAILABLE)) {
                // The hand-up flag, set below before the toast, limits the callee-not-logged-in
                // toast to once while it stays set.
                if (BreakoutConfUiState.getInstance().isHandUpShown()) {
                    return;
                }

                if (ConfUiManager.isHideInviteResult()) {
                    ErrorLogHelper.logError(TAG, "onAddAttendeeNotify return, hideInviteResultToast");
                    return;
                }
                if (baseView != null) {
                    BreakoutConfUiState.getInstance().setHandUpShown(true);
                    baseView.showToast(
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_p2p_conf_callee_unlogin),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        }

        @Override
        public void onInviteShareNotify(boolean isInviteShare) {
            handleInviteShareNotify(isInviteShare);
        }

        @Override
        public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
            // Only a switch to audience on a ConfBaseActivity view is handled: the raise-hand UI
            // shows and any warning or alert dialog, such as a pending camera or mic invite, is
            // closed.
            if (baseView instanceof ConfBaseActivity && switchRoleInfo != null
                    && switchRoleInfo.getDestRole() == ConfRole.ROLE_AUDIENCE) {
                ConfBaseActivity base = (ConfBaseActivity) baseView;
                base.showRaiseHand();
                base.dismissWarningDialog();
                base.dismissAlertDialog();
            }
        }
    };

    private final PrivateEvvoVexNotifyCallback privateEvvoVexCallback = new PrivateEvvoVexNotifyCallback() {
        @Override
        public void onExtendConfNotify(ConfEndNotifyInfo info) {
            handleExtendConfNotify(info);
        }
    };

    /**
     * Registers the four notification callbacks; the caller must pair this with onDestroy, which
     * removes them, or the SDK keeps calling into this controller and its view.
     */
    public MeetingInviteController(BaseView2 view) {
        baseView = view;
        contactPageOpened = false;
        // Reads the current setting so forbidScreenShot is correct before any change notification
        // arrives.
        ForbiddenScreenShotsEnableType forbiddenScreenShotsEnableType = NativeSDK.getConfStateApi().getConfForbiddenScreenShotsEnable();
        forbidScreenShot = forbiddenScreenShotsEnableType ==
                ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON
                || forbiddenScreenShotsEnableType
                == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        PrivateSdkApi.getEvvoVexApi().addNotifyCallback(privateEvvoVexCallback);
    }

    // Access for the SDK and permission callback classes of this package
    static String getTag() {
        return TAG;
    }

    /**
     * Lets RefuseOpenCameraCallback reach the private view at the moment of a reminder; the result
     * may be null.
     */
    static BaseView2 getBaseView(MeetingInviteController controller) {
        return controller.baseView;
    }

    /**
     * Entry point for the camera permission callbacks once permission is granted.
     */
    static void openCamera(MeetingInviteController controller) {
        controller.tryOpenCamera();
    }

    /**
     * Removes exactly the callbacks the constructor added.
     */
    public void onDestroy() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        PrivateSdkApi.getEvvoVexApi().removeNotifyCallback(privateEvvoVexCallback);
        // The float window check is rerun only when the contact page was opened from this
        // controller.
        if (this.contactPageOpened) {
            this.contactPageOpened = false;
            FloatWindowManager.getInstance().checkAndShowFloatWindow();
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Must be called when each permission task finishes, on grant and on deny alike; it releases
     * the running slot, posts the oldest waiting task and makes it the broadcast callback. With
     * the queue empty it leaves taskRunning false, so the next doRequestPermission runs at once.
     * The tip manager's all-done callback also lands here.
     */
    public void onNextRequestPermission() {
        ErrorLogHelper.logError(TAG, "onNextRequestPermission in");
        synchronized (lock) {
            taskRunning = false;
            if (!pendingTasks.isEmpty()) {
                PermissionTask permissionTask = (PermissionTask) pendingTasks.pollFirst();
                ErrorLogHelper.logError(TAG, "onNextRequestPermission poll from queue : " + permissionTask);
                MainThreadHandler.getInstance().post(permissionTask);
                ConfUIConfig.getInstance().setBroadcastCallback(permissionTask);
                taskRunning = true;
            } else {
                ErrorLogHelper.logError(TAG, "onNextRequestPermission no next task");
            }
        }
    }

    /**
     * Marks recording active before queuing; the task name PHONE_PERMISSION is not one of the
     * names doRequestPermission drops as duplicates, so the task is always run or queued.
     */
    public void onReadPhoneStatePermission() {
        ErrorLogHelper.logError(TAG, "onReadPhoneStatePermission in");
        BreakoutConfUiState.getInstance().setRecordingActive(true);
        doRequestPermission(new PermissionTask() {
            @Override
            public void run() {
                // The util calls back when the request is done, and that callback advances the
                // queue.
                PhoneStatePermissionUtil.requestReadPhoneStatePermission(() -> {
                    onNextRequestPermission();
                });
            }

            @Override
            public String getPermissionName() {
                return "PHONE_PERMISSION";
            }
        });
    }

    /**
     * A null event is ignored. While paused the sticky event is left in place so onResume picks it
     * up through checkPendingAudioRouterEvent; when resumed it is removed before handling.
     */
    public void handleAudioRouterPermissionEvent(TextValue requestPermissionEvent) {
        if (requestPermissionEvent == null) {
            ErrorLogHelper.logError(TAG, "AudioRouterRequestPermissionEvent null");
            return;
        }
        if (!resumed) {
            ErrorLogHelper.logError(TAG, "AudioRouterRequestPermissionEvent not on resumed");
            return;
        }
        // Removing before checking keeps a later resume from handling the same event again.
        EventBus.getDefault().removeStickyEvent(TextValue.class);
        checkAudioRouterPermission(requestPermissionEvent.getText());
    }

    private void checkPendingAudioRouterEvent() {
        // A sticky TextValue posted while the controller was paused is handled here once resumed.
        if (EventBus.getDefault().getStickyEvent(TextValue.class) != null) {
            handleAudioRouterPermissionEvent((TextValue) EventBus.getDefault().getStickyEvent(TextValue.class));
        }
    }

    /**
     * An already granted permission needs no request and nothing is queued, so AudioRecordingState
     * gets no report in that case.
     */
    private void checkAudioRouterPermission(String permission) {
        ErrorLogHelper.logError(TAG, "onAudioRouterCheckPermission in : " + permission);
        if (ContextCompat.checkSelfPermission(AppContextUtils.getApplication(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            // The name carries the permission behind an AudioRouter prefix, so it never equals the
            // constants used for duplicate dropping.
            doRequestPermission(new PermissionTask() {
                @Override
                public void run() {
                    requestAudioRouterPermission(permission);
                }

                @Override
                public String getPermissionName() {
                    return "AudioRouter:" + permission;
                }
            });
        }
    }

    /**
     * Both outcomes report the result to AudioRecordingState and then call
     * onNextRequestPermission; leaving out either call would stall every later permission request.
     */
    private void requestAudioRouterPermission(String permission) {
        PermissionUtil.requestPermissionForCurrentActivity(permission,
                1000000, false, new PermissionCallback() {
                    @Override
                    public void onDeny() {
                        ErrorLogHelper.logError(TAG, "onAudioRouterCheckPermission deny " + permission);
                        AudioRecordingState.getInstance().onPermissionChecked(permission, PackageManager.PERMISSION_DENIED);
                        onNextRequestPermission();
                    }

                    @Override
                    public void onGrant() {
                        ErrorLogHelper.logError(TAG, "onAudioRouterCheckPermission grant " + permission);
                        AudioRecordingState.getInstance().onPermissionChecked(permission, PackageManager.PERMISSION_GRANTED);
                        onNextRequestPermission();
                    }
                });
    }

    /**
     * Starts the task at once when nothing is running and no permission tip is active; otherwise
     * queues it, except that a request naming the same audio, camera or audio-and-camera
     * permission as the current broadcast callback is dropped. Example: with CAMERA_PERMISSION
     * running, a second CAMERA_PERMISSION task is discarded, while an AUDIO_PERMISSION task is
     * queued.
     */
    public void doRequestPermission(PermissionTask permissionTask) {
        ErrorLogHelper.logError(TAG, "doRequestPermission " + permissionTask);
        synchronized (lock) {

            // Read once under the lock so the branch and the callback registration below both use
            // the same value.
            final boolean isProcessingUseTips = PermissionTipManager.isTipActive();

            if (!taskRunning && !isProcessingUseTips) {
                ErrorLogHelper.logError(TAG, "doRequestPermission just run : " + permissionTask);
                // The task runs later on the main thread; setting it as broadcast callback lets
                // isRequestIgnored compare later requests against it.
                MainThreadHandler.getInstance().post(permissionTask);
                ConfUIConfig.getInstance().setBroadcastCallback(permissionTask);
                taskRunning = true;
            } else {
                ErrorLogHelper.logError(TAG, "doRequestPermission add to queue : " + permissionTask
                        + " ,isProcessingUseTips: " + isProcessingUseTips);
                if (isRequestIgnored("AUDIO_AND_CAMERA_PERMISSION", permissionTask.getPermissionName())) {
                    ErrorLogHelper.logError(TAG, "doRequestPermission AUDIO_CAMERA ignored");
                    return;
                }
                if (isRequestIgnored("AUDIO_PERMISSION", permissionTask.getPermissionName())) {
                    ErrorLogHelper.logError(TAG, "doRequestPermission AUDIO ignored");
                    return;
                }
                if (isRequestIgnored("CAMERA_PERMISSION", permissionTask.getPermissionName())) {
                    ErrorLogHelper.logError(TAG, "doRequestPermission CAMERA ignored");
                    return;
                }
                // Queued tasks run in arrival order, one per onNextRequestPermission call.
                pendingTasks.add(permissionTask);
                // With a tip active, the tip manager's all-done callback drains the queue, since
                // when no task is running nothing else would call onNextRequestPermission.
                if (isProcessingUseTips) {
                    PermissionTipManager.setOnAllDoneCallback(() -> onNextRequestPermission());
                }
            }
        }
    }

    /**
     * Logs only; meetingInfo must not be null because its conf id is read. Subclasses can
     * override.
     */
    protected void handleMeetingInfoChanged(MeetingInfo meetingInfo) {
        ErrorLogHelper.logError(TAG, " handleMeetingInfoChanged conf id: " + meetingInfo.getConfId());
    }

    protected void handleOnConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpened) {
        ErrorLogHelper.logError(TAG, " handleOnConfIsSimuInterpretOpenedChanged isSimuInterpretOpened: "
                + isSimuInterpretOpened);
    }

    protected void handleSelfRoleChanged(ConfRole confRole) {
        ErrorLogHelper.logError(TAG, " handleSelfRoleChanged conf confRole: " + confRole);
    }

    /**
     * Returns false here, so handleConfForbiddenScreenShots never touches the view unless a
     * subclass overrides this.
     */
    protected boolean shouldApplyScreenShotPolicy() {
        return false;
    }

    /**
     * Order of checks: third-party screenshot control wins, then a missing view, then the policy
     * switch; only after all three does forbidScreenShot choose prevent or enable.
     */
    private void handleConfForbiddenScreenShots() {
        if (ConfUiManager.getForbiddenScreenShotCallback().isThirdPartyControlScreenshot()) {
            ErrorLogHelper.logError(TAG, "ignore handleConfForbiddenScreenShots, isThirdPartyControlScreenshot is true");
            return;
        }
        if (baseView == null) {
            return;
        }
        if (shouldApplyScreenShotPolicy()) {
            if (forbidScreenShot) {
                baseView.preventScreenShot();
            } else {
                baseView.enableScreenShot();
            }
        }
    }

    public boolean hasConfControl() {
        // An anonymous join denies conference control whatever the role. Otherwise, host and cohost
        // always have it, and an attendee has it only when guest invite is supported.
        if ((AppStateHolder.getJoinConfType()).equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            return false;
        }
        ConfRole role = ConfUIConfig.getInstance().getRole();
        boolean isSupportGuestInvite = ConfUIConfig.getInstance().isSupportGuestInvite();
        return role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST
                || (role == ConfRole.ROLE_ATTENDEE && isSupportGuestInvite);
    }

    /**
     * Order matters: resumed must be true before checkPendingAudioRouterEvent, or
     * handleAudioRouterPermissionEvent would treat the controller as paused and leave the sticky
     * event waiting again.
     */
    public void onResume() {
        handleConfForbiddenScreenShots();
        applyPendingInviteState();
        resumed = true;

        checkPendingAudioRouterEvent();
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Goes to the contact page only with a view, a connected conference and float window
     * permission; without the permission it shows an alert whose confirm button asks for it.
     */
    public void openContacts() {
        if (baseView == null) {
            ErrorLogHelper.logWarning(TAG, " mInMeetingBaseView is null ");
            return;
        }
        if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
            ErrorLogHelper.logError(TAG, " conf is not connected ");

            return;
        }
        if (FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            this.contactPageOpened = true;
            // A sticky post stays available to subscribers that register after it, so the contact
            // tab can still pick it up once the home page opens.
            EventBus.getDefault().postSticky(new ContactNavigationEvent(ContactNavigationEvent.Tab.CONTACT));
            UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&action=goContactTab");

        } else {
            baseView.showAlert(AppContextUtils.getContext()
                            .getString(PermissionUtil.getFloatWindowPermissionTip()),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, which) -> requestFloatWindowPermission(dialog, button, which));
        }
    }

    /**
     * The dialog is dismissed whether or not a view was present to request the permission.
     */
    private void requestFloatWindowPermission(Dialog dialog, Button button, int which) {
        if (baseView != null) {
            FloatWindowManager.getInstance().applyFloatWindowPermission(baseView.getActivity(), 117);
        } else {
            ErrorLogHelper.logWarning(TAG, " exit mInMeetingBaseView is null ");
        }
        dialog.dismiss();
    }

    private void dismissAndOpenContacts(android.app.Dialog dialog, Button button, int which) {
        openContacts();
        dialog.dismiss();
    }

    private void dismissPopDialog() {
        ConfBaseActivity confBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
        if (confBaseActivity != null) {
            confBaseActivity.dismissPopDialog();
        }
    }

    /**
     * true shows the view's dialog whose button opens contacts; false invites the current
     * attendees from the view's activity. Nothing happens without a view.
     */
    public void onCameraDialogState(boolean flag) {
        if (baseView != null) {
            if (flag) {
                baseView.showDialogCallback((dialog, button, which) -> dismissAndOpenContacts(dialog, button, which));
            } else {
                AttendeeInviter.inviteCurrentAttendees(baseView.getActivity());
            }
        }
    }

    /**
     * Closes the view for any end reason; subclasses can override.
     */
    protected void handleConfEnded(SDKERR sdkerr, ConfEndInfo confEndInfo) {
        ErrorLogHelper.logError(TAG, " handleConfEnded reason: " + sdkerr);

        if (baseView != null) {
            baseView.closeView();
        }

    }

    protected void handleExtendConfNotify(ConfEndNotifyInfo notifyInfo) {
        ErrorLogHelper.logError(TAG, " PrivateEvvoVexNotifyCallback onExtendConfNotify ");

    }

    /**
     * Forced camera invite: an invite tip dialog already showing is kept and this request dropped;
     * otherwise a dialog offers starting the camera or leaving the conference.
     */
    public void handleForceInviteOpenCameraRequest() {
        ErrorLogHelper.logError(TAG, "handleForceInviteOpenCameraRequest ");

        InMeetingBaseActivity inMeetingBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logError(TAG, "skip handleForceInviteOpenCameraRequest inMeetingDialogOwnerActivity is null");
            return;
        }
        if (inMeetingBaseActivity.isInviteTipShowing()) {
            ErrorLogHelper.logError(TAG, "remain showing Dialog");
            return;
        }
        inMeetingBaseActivity.dismissInviteTipDialog();

        String tip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_invites_all_attendees_to_open_camera);
        String noticeNotice = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_all_attendees_to_open_camera);
        String openCameraBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_do_start);
        String closeCameraBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_item_leave_conf);
        inMeetingBaseActivity.showInviteTipDialog(noticeNotice, tip, closeCameraBtn,
                (dialog, button, which) -> refuseCameraAndLeave(inMeetingBaseActivity, dialog, button, which), openCameraBtn,
                (dialog, button, which) -> confirmOpenCamera(inMeetingBaseActivity, dialog, button, which));
    }

    /**
     * Declining a forced invite leaves the conference; LeaveConfCallback clears the UI resources
     * whether the leave succeeds or fails.
     */
    private void refuseCameraAndLeave(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog, Button button,
            int which) {
        ErrorLogHelper.logError(TAG, "refuseOpenCamera");
        UtReporter.getInstance().reportEvent("", "ask_to_open_camera_cancel", null);
        inMeetingBaseActivity.dismissInviteTipDialog();
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallbackWrapper<>(new LeaveConfCallback(this)));
    }

    /**
     * Accepting goes through the front camera permission; OpenCameraPermissionCallback opens the
     * camera only on grant.
     */
    private void confirmOpenCamera(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog, Button button,
            int which) {
        ErrorLogHelper.logError(TAG, "openCamera");
        UtReporter.getInstance().reportEvent("", "ask_to_open_camera_confirm", null);
        inMeetingBaseActivity.dismissInviteTipDialog();
        PermissionUtil.requestPermissionIfNeeded(inMeetingBaseActivity,
                "FRONT_CAMERA_PERMISSION", new OpenCameraPermissionCallback(this));
    }

    /**
     * Normal camera invite: a visible warning dialog is kept and this request dropped; otherwise
     * the user may keep the camera closed or open it. The inviter id is captured for the refusal
     * reply.
     */
    public void handleInviteOpenCameraRequest(int inviterUserId) {
        ErrorLogHelper.logError(TAG, "handleInviteOpenCameraRequest ");

        InMeetingBaseActivity inMeetingBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logError(TAG, "skip handleInviteOpenCameraRequest inMeetingDialogOwnerActivity is null");
            return;
        }
        if (inMeetingBaseActivity.isWarningShowing()) {
            ErrorLogHelper.logError(TAG, "remain showing Dialog");
            return;
        }
        inMeetingBaseActivity.dismissWarningDialog();

        String tip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_require_open_video);
        String openCameraBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_video);
        String closeCameraBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_keep_closed);
        inMeetingBaseActivity.showWarningDialog("", tip, closeCameraBtn,
                (dialog, button, which) -> refuseOpenCameraRequest(inviterUserId, inMeetingBaseActivity, dialog, button, which),
                openCameraBtn, (dialog, button, which) -> confirmOpenCameraRequest(inMeetingBaseActivity, dialog, button, which));
    }

    /**
     * The refusal goes to the inviter; its result, including timeout reminders, is handled by
     * RefuseOpenCameraCallback.
     */
    private void refuseOpenCameraRequest(int inviterUserId, InMeetingBaseActivity inMeetingBaseActivity,
            android.app.Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "refuseOpenCamera");
        UtReporter.getInstance().reportEvent("", "ask_to_open_camera_cancel", null);
        NativeSDK.getEvvoVexApi().refuseOpenCamera(inviterUserId,
                new SdkCallbackWrapper<>(new RefuseOpenCameraCallback(this)));
        inMeetingBaseActivity.dismissWarningDialog();
    }

    private void confirmOpenCameraRequest(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog,
            Button button, int which) {
        // When the meeting forbids opening cameras, a toast replaces the permission request, but
        // only if both the view and the activity exist; with either null the code carries on to
        // the permission request below.
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && confBaseInfo.getForbiddenOpenCamera()) {
            if (baseView != null && inMeetingBaseActivity != null) {
                baseView.showToast(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forbidden_open_camera),
                        Toast.LENGTH_SHORT, Gravity.CENTER);
                inMeetingBaseActivity.dismissWarningDialog();
                return;
            }
        }
        ErrorLogHelper.logError(TAG, "openCamera");
        UtReporter.getInstance().reportEvent("", "ask_to_open_camera_confirm", null);
        inMeetingBaseActivity.dismissWarningDialog();
        PermissionUtil.requestPermissionIfNeeded(inMeetingBaseActivity,
                "FRONT_CAMERA_PERMISSION", new ForbidCheckCameraPermissionCallback(this));
    }

    /**
     * When ConfUIConfig reports logged in, a toast with the enable-camera-failed text is shown and
     * the camera stays closed; otherwise the device manager opens it.
     */
    private void tryOpenCamera() {
        if (ConfUIConfig.getInstance().isLoggedIn()) {
            if (baseView != null) {
                baseView.showToast(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_camera_failed),
                        2000, Gravity.CENTER);
            }
        } else {
            NativeSDK.getDeviceMgrApi().openCamera(true);
        }
    }

    /**
     * Acts only when isInviteShare is true, audio is enabled and the CPU level is at least super
     * low, plus an owner activity, mute allowed and a live app. Example: isInviteShare false
     * enters the first branch but fails the inner test, so nothing happens; true with audio
     * disabled logs and returns.
     */
    private void handleInviteShareNotify(boolean isInviteShare) {
        ErrorLogHelper.logError(TAG, " onInviteShareNotify isInviteShare: " + isInviteShare);
        if (!isInviteShare || (CallConfig2.isAudioEnabled() && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW))) {
            InMeetingBaseActivity inMeetingBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
            if (isInviteShare && inMeetingBaseActivity != null && ConfUIConfig.getInstance().isMuteAllowed()
                    && DeviceUtils.isAppAlive(AppContextUtils.getApplication())) {
                // Without the share setting enabled the user is told why and the invite is
                // rejected at once with a count of 0.
                if (SettingsHolder.getInstance().isEnabled()) {
                    showInviteShareDialog(inMeetingBaseActivity);
                } else {
                    ErrorLogHelper.logError(TAG, " onInviteShare but haveNoSharePermission, reject.");
                    showNoSharePermissionDialog(inMeetingBaseActivity);
                    doRejectInviteShare(0);
                }
            }
        } else {
            ErrorLogHelper.logError(TAG, "not need screen share or is HiCar. isInviteShare: " + isInviteShare);
            return;
        }
    }

    /**
     * A prompt already showing is kept and no second one is opened.
     */
    private void showNoSharePermissionDialog(InMeetingBaseActivity inMeetingBaseActivity) {
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logWarning(TAG, " showInviteShareDialog return confBaseActivity is null");
            return;
        }
        if (inMeetingBaseActivity.isPromptShowing()) {
            ErrorLogHelper.logError(TAG, "remain showing NoSharePermission Dialog");
            return;
        }
        inMeetingBaseActivity.dismissPromptDialog();
        String message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_receive_share_invitation_with_no_permission);
        inMeetingBaseActivity.showPromptDialog(message,
                (dialog, button, which) -> dismissPromptOnly(inMeetingBaseActivity, dialog, button, which));
    }

    private static void dismissPromptOnly(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog, Button button,
            int which) {
        inMeetingBaseActivity.dismissPromptDialog();
    }

    /**
     * Shows the raise-hand UI first, then a decision dialog whose reject and accept buttons answer
     * the invite.
     */
    private void showInviteShareDialog(InMeetingBaseActivity inMeetingBaseActivity) {
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logWarning(TAG, " showInviteShareDialog return confBaseActivity is null");
            return;
        }
        inMeetingBaseActivity.showRaiseHand();
        inMeetingBaseActivity.showDecisionDialog("",
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share_reject),
                (dialog, button, which) -> rejectScreenShareInvite(dialog, button, which),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invited_to_share_accept),
                (dialog, button, which) -> acceptScreenShareInvite(inMeetingBaseActivity, dialog, button, which));
    }

    private void rejectScreenShareInvite(android.app.Dialog dialog, Button button, int which) {
        UtReporter.getInstance().reportEvent("Participant", "item_answer_screen_share_cancel", null);
        dialog.dismiss();
        doRejectInviteShare(0);
    }

    private void acceptScreenShareInvite(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog, Button button,
            int which) {
        UtReporter.getInstance().reportEvent("Participant", "item_answer_screen_share_confirm", null);
        dialog.dismiss();
        // The decision waits for the toggle option handed to the load callback, after the dialog
        // is already gone.
        ConfUiManager.getConfInfoProvider().load(
                toggleOption -> handleInviteShareAction(inMeetingBaseActivity, (ToggleOption) toggleOption));
    }

    private void handleInviteShareAction(InMeetingBaseActivity inMeetingBaseActivity,
            ToggleOption toggleOption) {
        // An enabled toggle turns the accept into a rejection; otherwise the in-meeting screen is
        // brought up if needed and an InviteShareState(true, false) event is posted.
        if (toggleOption != null && toggleOption.isEnabled()) {
            doRejectInviteShare(0);
            ErrorLogHelper.logError(TAG, "showInviteShareDialog, isInterrupt true");
        } else {
            if (!(inMeetingBaseActivity instanceof InMeetingActivity)) {
                // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
                Intent shareIntent = new Intent(AppContextUtils.getApplication(), InMeetingActivity.class);
                shareIntent.setAction(AppStateHolder.ACTION_RESUME_CONF);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityNavigator.startActivity(AppContextUtils.getApplication(), shareIntent);
            }
            EventBus.getDefault().post(new InviteShareState(true, false));
        }
    }

    /**
     * A host only handles mute-all invites. With a BlackActivity on top, it is finished and the
     * same request runs again 1000 ms later through recallInviteOpenMic, passing every check anew;
     * each try that still finds one on top repeats this.
     */
    private void handleInviteOpenMicRequest(InviteOpenMicType inviteOpenMicType, int inviterUserId) {
        ErrorLogHelper.logError(TAG, "Enter handleInviteOpenMicRequest ");
        if (inviteOpenMicType != InviteOpenMicType.OPEN_MIC_MUTE_ALL
                && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            ErrorLogHelper.logError(TAG, "handleInviteOpenMicRequest ROLE_HOST and inviteOpenMicType is not OPEN_MIC_MUTE_ALL return");
            return;
        }
        if (ActivityStackManager.getInstance().getCurrentActivity() instanceof BlackActivity) {
            ActivityStackManager.getInstance().getCurrentActivity().finish();
            ErrorLogHelper.logError(TAG, "handleInviteOpenMicRequest activity instanceof BlackActivity finish");
            ConfMessageHandler.getInstance().getHandler().postDelayed(
                    () -> recallInviteOpenMic(inviteOpenMicType, inviterUserId),
                    1000);
            return;
        }

        InMeetingBaseActivity inMeetingBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logError(TAG, "skip handleInviteOpenMicRequest inMeetingDialogOwnerActivity is null");
            return;
        }

        String tip = "";
        // COMMON and MUTE_ALL share the unmute tip and ROLLCALL gets the give-floor tip; any other
        // type shows nothing.
        if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_COMMON
                || inviteOpenMicType == InviteOpenMicType.OPEN_MIC_MUTE_ALL) {
            tip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_require_unmute);
        } else if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_ROLLCALL) {
            tip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_receive_give_floor_require);
        } else {
            ErrorLogHelper.logError(TAG, "OPEN_MIC_CHAIR do Nothing");
            return;
        }
        showInviteOpenMicDialog(tip, inMeetingBaseActivity, inviterUserId,
                inviteOpenMicType);
    }

    private void recallInviteOpenMic(InviteOpenMicType inviteOpenMicType, int inviterUserId) {
        ErrorLogHelper.logError(TAG, "recall handleInviteOpenMicRequest ");
        handleInviteOpenMicRequest(inviteOpenMicType, inviterUserId);
    }

    private void showInviteOpenMicDialog(String tip, InMeetingBaseActivity inMeetingBaseActivity, int inviterUserId,
            InviteOpenMicType inviteOpenMicType) {
        ErrorLogHelper.logError(TAG, "Enter showInviteOpenMicDialog inviteOpenMicType ： " + inviteOpenMicType);
        if (inMeetingBaseActivity == null) {
            ErrorLogHelper.logWarning(TAG, " showInviteOpenMicDialog return inMeetingBaseActivity is null");
            return;
        }
        // A started record only adds a toast; the dialog logic below still runs.
        if (ConfUIConfig.getInstance().isRecordStarted()) {
            ErrorLogHelper.logError(TAG, " showInviteOpenMicDialog return now is inSimCall ");
            String tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simcall_mic_disabled);
            ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(tips).setOffsetY(2000).show();
        }
        // The unmute dialog shows only when the SDK still reports a pending mic invite and the
        // inviter is someone else. An alert already showing is kept unless this is a roll call,
        // which replaces it.
        if (NativeSDK.getConfStateApi().getIsInviteOpenMic() && ConfRoleUtil.getSelfUserId() != inviterUserId) {
            inMeetingBaseActivity.dismissBottomDialog();
            if (inMeetingBaseActivity.isAlertShowing()) {
                if (inviteOpenMicType != InviteOpenMicType.OPEN_MIC_ROLLCALL) {
                    ErrorLogHelper.logError(TAG, "remain showing Dialog");
                    return;
                }
                inMeetingBaseActivity.dismissAlertDialog();
            }
            String alertUnmuteBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_mute);
            String alertMuteBtn = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_keep_mute);
            inMeetingBaseActivity.showAlertDialog("", tip, alertMuteBtn,
                    (dialog, button, which) -> refuseOpenMic(inviteOpenMicType, inviterUserId, inMeetingBaseActivity, dialog, button,
                            which),
                    alertUnmuteBtn, (dialog, button, which) -> confirmUnmuteMicrophone(inMeetingBaseActivity, dialog, button, which));
            return;
        }
        ErrorLogHelper.logError(TAG, "onInviteOpenMicNotify get Is not Invite Open Mic");
        // Without a pending invite, missing audio permission brings up the bottom dialog, passed
        // false, unless it is already showing.
        if (!PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            inMeetingBaseActivity.dismissAlertDialog();
            if (!inMeetingBaseActivity.isBottomShowing()) {
                inMeetingBaseActivity.showBottomDialog(false);
            }
        }
    }

    /**
     * Mute-all invites get no refusal reply; the other types tell the inviter through
     * sendRefuseOpenMic.
     */
    private void refuseOpenMic(InviteOpenMicType inviteOpenMicType, int inviterUserId, InMeetingBaseActivity inMeetingBaseActivity,
            android.app.Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "refuseOpenMic");
        UtReporter.getInstance().reportEvent("", "ask_to_unmute_cancel", null);
        if (inviteOpenMicType != InviteOpenMicType.OPEN_MIC_MUTE_ALL) {
            sendRefuseOpenMic(inviterUserId);
        }
        inMeetingBaseActivity.dismissAlertDialog();
    }

    /**
     * Unmutes as a self operation only with audio permission; without it the bottom dialog is
     * shown with true instead. The alert closes either way.
     */
    private static void confirmUnmuteMicrophone(InMeetingBaseActivity inMeetingBaseActivity, android.app.Dialog dialog,
            Button button, int which) {
        ErrorLogHelper.logError(TAG, "unMuteMicrophone");
        UtReporter.getInstance().reportEvent("", "ask_to_unmute_confirm", null);
        if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            NativeSDK.getDeviceMgrApi().muteMicrophone(false, MicOperatorType.MIC_OPERATE_BY_SELF);
        } else {
            ErrorLogHelper.logFatal(TAG, "no AUDIO_PERMISSION");
            inMeetingBaseActivity.showBottomDialog(true);
        }
        inMeetingBaseActivity.dismissAlertDialog();
    }

    /**
     * Success and failure are only logged; a timeout reminder shows a toast on the view, and an
     * error accepted by isHttpError429 shows the join-error toast.
     */
    private void sendRefuseOpenMic(int inviterUserId) {
        NativeSDK.getEvvoVexApi().refuseOpenMic(inviterUserId,
                new SdkCallbackWrapper<>(new RemindableSdkCallback() {
                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logWarning(TAG, " refuseOpenMic onFailed error " + sdkerr);
                    }

                    public void handleSuccess(Void result) {
                        ErrorLogHelper.logError(TAG, " refuseOpenMic onSuccess");
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {
                        if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_keep_mute_timeout);
                            if (baseView != null) {
                                baseView.showToast(msg, 2000, Gravity.CENTER);
                            }
                        } else if (ServerException.isHttpError429(sdkerr)) {
                            ToastHelper.getInstance().showJoinErrorToast();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }
                }));
    }

    /**
     * True only when a broadcast callback exists and curPermissionName equals both its permission
     * name and confirmName. Example: callback CAMERA_PERMISSION, new task CAMERA_PERMISSION,
     * checked name CAMERA_PERMISSION gives true; a new AUDIO_PERMISSION task with the same
     * callback is false for all three checks.
     */
    private boolean isRequestIgnored(String curPermissionName, String confirmName) {
        return ConfUIConfig.getInstance().getBroadcastCallback() != null
                && TextUtils.equals(curPermissionName, ConfUIConfig.getInstance().getBroadcastCallback().getPermissionName())
                && TextUtils.equals(curPermissionName, confirmName);
    }

    /**
     * Runs on the main handler one second after the last add-attendee notice. With invite results
     * hidden it returns before the clear, so the codes stay for the next flush or until connect or
     * end clears them.
     */
    private void showParticipantReachMaxNumDialog() {
        if (ConfUiManager.isHideInviteResult()) {
            ErrorLogHelper.logError(TAG, "showParticipantReachMaxNumDialog return, hideInviteResultToast");
            return;
        }
        // Once a flush has set the rejoin flag, later flushes leave the current pop dialog in
        // place while the flag stays set.
        if (!BreakoutConfUiState.getInstance().isRejoinPending()) {
            dismissPopDialog();
        }
        // Each gathered code goes to showSdkErrorDialog, which ignores codes outside
        // MAX_PARTICIPANT_ERRORS and returns while a pop dialog is showing.
        for (Object object : pendingSdkErrors) {
            if (object != null) {
                showSdkErrorDialog((SDKERR) object);
            }
        }
        pendingSdkErrors.clear();
        BreakoutConfUiState.getInstance().setRejoinPending(true);
    }

    /**
     * Uses the mapped error text, falling back to the generic max-participant text when it is
     * empty; nothing is shown without an owner activity.
     */
    private void showSdkErrorDialog(SDKERR object) {
        if (MAX_PARTICIPANT_ERRORS.contains(object)) {
            ConfBaseActivity base = MeetingUiHelper.getInMeetingDialogOwnerActivity();
            if (base != null) {
                if (base.isPopShowing()) {
                    return;
                }
                String msg = ErrorCodeMessages.getErrorMessage((SDKERR) object);
                base.showPopDialog(
                        TextUtils.isEmpty(msg)
                                ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_reach_max_num) : msg,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), true,
                        Gravity.CENTER);
            }
        }
    }

    /**
     * Replays invite states recorded in ConfUIConfig and resets each flag after use, so a recorded
     * request is replayed once.
     */
    private void applyPendingInviteState() {
        InviteOpenMicType micType = ConfUIConfig.getInstance().getInviteMicType();
        if (micType != null) {
            handleInviteOpenMicRequest(micType, ConfUIConfig.getInstance().getTotalPages());
            ConfUIConfig.getInstance().setInviteMicType(null);
        }
        if (ConfUIConfig.getInstance().isInviteCameraPending()) {
            // Only INVITE_OPEN_CAMERA_BY_ONLY_CAMERA_ON_CONF picks the forced dialog here;
            // afterwards the reason is reset to COMMOM.
            if (ConfUIConfig.getInstance().getInviteCameraReason()
                    == InviteOpenCameraReason.INVITE_OPEN_CAMERA_BY_ONLY_CAMERA_ON_CONF) {
                handleForceInviteOpenCameraRequest();
            } else {
                handleInviteOpenCameraRequest(ConfUIConfig.getInstance().getCurrentPageNumber());
            }
            ConfUIConfig.getInstance().setInviteCameraPending(false);
            ConfUIConfig.getInstance().setInviteCameraReason(InviteOpenCameraReason.INVITE_OPEN_CAMERA_COMMOM);
        }
        // This flag is cleared only when an owner activity exists, so without one it is tried
        // again on the next resume.
        if (ConfUIConfig.getInstance().isInviteMicRequested()) {
            InMeetingBaseActivity inMeetingBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
            if (inMeetingBaseActivity != null) {
                showInviteShareDialog(inMeetingBaseActivity);
                ConfUIConfig.getInstance().setInviteMicRequested(false);
            }
        }
        // When set, handleExtendConfNotify receives the stored end notice and the flag is cleared.
        if (ConfUIConfig.getInstance().isCameraSwitching()) {
            handleExtendConfNotify(ConfUIConfig.getInstance().getConfEndNotifyInfo());
            ConfUIConfig.getInstance().setCameraSwitching(false);
        }
        // These breakout and speaker states are reset on every resume whether or not they were
        // set.
        ConfUIConfig.getInstance().setMoveBreakoutInfo(null);
        ConfUIConfig.getInstance().setInviteSpeakerRequested(false);
        ConfUIConfig.getInstance().setBreakoutChecked(false);

        FloatWindowManager.getInstance().updateInviteOperateVisibility(8);
    }

    /**
     * Answers the share invite with a rejection; every caller here passes 0 as the count.
     */
    private void doRejectInviteShare(int viewCountTime) {
        ErrorLogHelper.logError(TAG, "doRejectInviteShare");
        NativeSDK.getEvvoVexApi().answerInviteShare(false, viewCountTime,
                new SdkCallbackWrapper<>(new RemindableSdkCallback() {
                    public void handleSuccess(InviteShareResult result) {
                        ErrorLogHelper.logError(TAG, "answerInviteShare success isAccept: " + false);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logError(TAG, "answerInviteShare failed isAccept: " + false);
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {
                        String message = ErrorCodeMessages.getErrorMessage(sdkerr);
                        // Takes the mapped error text or a generic fallback, but a timeout always
                        // gets the timeout text; the toast shows only with a view.
                        message = StringHelper.isInvalid(message)
                                ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject_invited_share_fail_tips)
                                : message;
                        if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                            message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject_invited_share_timeout_tips);
                        }
                        if (baseView != null) {
                            baseView.showToast(message, 5000, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((InviteShareResult) result);
                    }
                }));
    }
}
