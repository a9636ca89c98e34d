/*
 * Listens for conference-state notifications from the native meeting SDK and turns each one into
 * UI state, toasts, dialogs, EventBus events or SDK calls such as stopping a share or unmuting the
 * microphone. One instance exists, built lazily through InstanceHolder; its constructor registers
 * the object itself plus three inner callbacks, so SDK events reach it from the first getInstance
 * call onward. Most handlers read and write the ConfUIConfig and BreakoutConfUiState singletons,
 * and several depend on what earlier notifications stored there. onMeetingInfoChanged sets the
 * sub-conference flag that the breakout tip logic checks, and onJoinStatusChanged stores the new
 * join status only after its handlers have compared it against the previous one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.TransferChairManResultInfo;
import com.huawei.hwmsdk.model.result.VoteInfo;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the SDK's conference-state notifications through the overridden on* methods of
 * ConfStateNotifyCallback. Only InstanceHolder can create it, because the constructor is private.
 */
public class ConfStateListener2 extends ConfStateNotifyCallback {
    /**
     * Tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "tw0";
    /**
     * Conference mode from the previous onConfModeTypeChanged call, starting at MODE_TYPE_FREE. It
     * lets that handler tell that roll call has just ended: a change from MODE_TYPE_ROLLCALL to
     * MODE_TYPE_BROADCAST is noticed only because this field still holds ROLLCALL when the new
     * value arrives.
     */
    private ConfModeType confMode = ConfModeType.MODE_TYPE_FREE;
    /**
     * Callback for two private notifications, registered through PrivateSdkApi in
     * registerCallbacks. An encryption mismatch opens a dialog whose button ends the conference,
     * and vote updates are passed to MeetingUiHelper.
     */
    private PrivateConfStateNotifyCallback privateConfStateCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onChipEncryptInconsistentNotify() {
            ErrorLogHelper.logDebug(TAG, "onChipEncryptInconsistentNotify");
            // The conference ends only when the user presses the dialog button, through
            // showOldVersionEndConfDialog; the notification by itself only logs and shows the
            // dialog.
            showOldVersionEndConfDialog();
        }

        @Override
        public void onVoteInfoNotify(VoteInfo voteInfo) {
            ErrorLogHelper.logDebug(TAG, "onVoteInfoNotify in confStateObserver");
            MeetingUiHelper.updateVoteState(voteInfo);
        }
    };

    /**
     * Registered with addNormalVideoInfoNotifyCallback. It copies the integer from the max-speaker
     * notification into ConfUIConfig unchanged.
     */
    private final VideoInfoNotifyCallback videoInfoCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoIsMaxSpeakerChanged(int i) {
            ConfUIConfig.getInstance().setQualityLevel(i);
        }
    };

    /**
     * Registered with the EvvoVex API and handles only the sub-conference list notification.
     */
    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        /**
         * 子会议列表通知
         *
         * @param confInfoInBreakoutConf 子会议列表通知回调信息
         */
        @Override
        public void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf confInfoInBreakoutConf) {
            // The new list is stored before the breakout state is evaluated again.
            BreakoutConfUiState.getInstance().setBreakoutConfInfo(confInfoInBreakoutConf);
            // Reuses the handler behind onBreakoutConfStateChanged, passing the status read from
            // the SDK at this moment because this notification carries none.
            handleBreakoutConfState(NativeSDK.getConfStateApi().getBreakoutConfState());
        }
    };

    /**
     * log 与会者列表
     *
     * @param attendeeList 与会者列表
     */
    private void logVideoAttendeeList(AttendeeList attendeeList) {
        // A null list, a null entry collection or an empty collection logs one fatal line and
        // nothing else.
        if (null == attendeeList || null == attendeeList.getAttendeeInfos() || attendeeList.getAttendeeInfos().isEmpty()) {
            ErrorLogHelper.logFatal(TAG, " printVideoAttendeeList attendeeSet is empty ");
            return;
        }

        StringBuilder attendees = new StringBuilder();
        attendees.append(" onVideoAttendeeListChanged size: ").append(attendeeList.getAttendeeSize()).append(" ");
        // Counts only non-null entries, so skipped nulls do not use up the limit of 20.
        int printCount = 0;
        for (AttendeeInfo attendeeInfo : attendeeList.getAttendeeInfos()) {
            if (null == attendeeInfo) {
                continue;
            }
            printCount++;
            // The 21st non-null entry appends "..." and ends the loop. With 25 entries, 20 appear
            // in brackets, followed by "...".
            if (printCount > 20) {
                attendees.append("...");
                break;
            }
            // Names go through ActivityNavigator.mask before logging, while user ids are logged as
            // they are.
            String attendeeName = AttendeeNameFormatter.format(attendeeInfo);
            attendees.append("[")
                .append("name: ").append(ActivityNavigator.mask(attendeeName)).append(" ")
                .append("userId: ").append(attendeeInfo.getUserId())
                .append("]");
        }
        ErrorLogHelper.logDebug(TAG, attendees.toString());
    }

    @Override
    public void onAttendeeListChanged(final AttendeeList attendeeList) {
        if (attendeeList != null) {
            // A null list is ignored; otherwise the list's reported size is passed to
            // setPageIndex.
            ConfUIConfig.getInstance().setPageIndex(attendeeList.getAttendeeSize());
        }
    }

    /**
     * 观众列表通知
     *
     * @param audienceList 观众通知回调信息
     */
    @Override
    public void onAudienceListChanged(final AttendeeList audienceList) {
        // Does anything only while the webinar playback flag is set, which
        // onMainVideoUserIdChanged turns on when the main video user is an audience member.
        if (ConfUIConfig.getInstance().isWebinarPlaybackOn()) {
            // Defaults to clearing, so a null or empty audience list also turns playback off.
            boolean shouldClearTimer = true;
            if (null != audienceList && null != audienceList.getAttendeeInfos() && !audienceList.getAttendeeInfos().isEmpty()) {
                // Read once before the loop; each entry is compared against this id.
                int curVideoAttendee = NativeSDK.getConfStateApi().getMajorVideoUserId();
                for (AttendeeInfo attendeeInfo : audienceList.getAttendeeInfos()) {
                    if (null != attendeeInfo) {
                        // An entry keeps playback on only when all three hold: it is the current
                        // main video user, it has not left, and it may speak. If that user has
                        // left or lost speaking rights, the flag is cleared.
                        if (attendeeInfo.getUserId() == curVideoAttendee
                                && attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED && attendeeInfo.getAllowSpeaking()) {
                            shouldClearTimer = false;
                            ErrorLogHelper.logDebug(TAG, "Audience list updated, current speaker is audience!");
                            break;
                        }
                    }
                }
            }
            if (shouldClearTimer) {
                ConfUIConfig.getInstance().setWebinarPlaybackOn(false);
                // Posts BooleanFlag(false) on EventBus right after clearing the flag, so
                // subscribers learn that playback stopped.
                EventBus.getDefault().post(new BooleanFlag(false));
            }
        }
    }

    @Override
    public void onBreakoutConfStateChanged(final BreakoutConfStatus breakoutConfStatus) {
        handleBreakoutConfState(breakoutConfStatus);
    }

    @Override
    public void onCommercialStatusChanged(final CommercialStatusType statusType) {
        ErrorLogHelper.logDebug(TAG, " onCommercialStatusChanged statusType:" + statusType);
        // Only COMMERCIAL_STATUS_ACTIVATE counts as webinar activation; other statuses change
        // nothing here.
        boolean isWebinar = statusType == CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE;
        if (isWebinar) {
            // Every participant's share is marked paused on activation, while the cancelable
            // dialog below appears only for the webinar host.
            ConfUIConfig.getInstance().setSharePaused(true);
        }
        if (isWebinar && ConfUIConfig.getInstance().isWebinarHost()) {
            ConfUiManager.getDialogFactory().showCancelableMessageDialog(AppContextUtils.getContext().getString(R.string.hwmconf_activated_webinar), false, null, AppContextUtils.getContext());
        }
    }

    @Override
    public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
        // Only the RUNNING state refreshes the invite controls; every other cloud-record state is
        // ignored.
        if(cloudRecordInfo.getCloudRecordState() == CloudRecordState.CLOUD_RECORD_RUNNING){
            refreshInviteOperateOnRecordChanged();
        }
    }

    @Override
    public void onConfCloudRecordErrorNotify(final SDKERR errorCode, String recordErrorStr) {
        // Only hosts and co-hosts see the record error, as a 2000 ms toast built from the SDK
        // error code.
        if (ConfRoleUtil.isSelfHostOrCoHost()) {
            showToast(ErrorCodeMessages.getErrorMessage(errorCode), 2000);
        }
    }

    /**
     * 全员静音状态变化通知
     *
     * @param isMuteAll 当前是否静音
     */
    @Override
    public void onConfIsAllMutedChanged(final boolean isMuteAll) {
        // Only switching to all-muted closes pending invite views; lifting the mute leaves them as
        // they are.
        if (isMuteAll) {
            dismissInviteViews();
        }
    }

    /**
     * 是否允许观众入会通知
     *
     * @param isAllowAudienceJoin 是否允许观众入会
     */
    @Override
    public void onConfIsAllowAudienceJoinChanged(final boolean isAllowAudienceJoin) {
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        // The "view started" text is used only when audience joining is allowed and the conference
        // is not paused. If joining is allowed but the conference is paused, the pause text is
        // shown.
        String desc = (isAllowAudienceJoin && !isPause) ? AppContextUtils.getContext().getString(
                R.string.hwmconf_webinar_attendee_view_start)
                : AppContextUtils.getContext().getString(R.string.hwmconf_webinar_pause_attendee_view);
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // The toast appears only in a webinar and only for non-audience roles; a null meeting info
        // suppresses it.
        if (null != confInfo && confInfo.getIsWebinar() && !isAudience) {
            showToast(desc, 5000);
        }
    }

    /**
     * 是否允许改名通知
     *
     * @param isAllow 是否允许改名
     */
    @Override
    public void onConfIsAllowRenameChanged(final boolean isAllow) {
        ErrorLogHelper.logDebug(TAG, "onConfIsAllowRenameChanged isAllow : " + isAllow);
        // Acts only when renaming is disallowed and the resumed activity is not an in-meeting
        // screen.
        if (!(ActivityStackManager.getInstance().getResumeActivity() instanceof InMeetingBaseActivity) && !isAllow) {
            // The post runs 500 ms later on ConfMessageHandler's handler. Because of the condition
            // above, the posted ToggleState2 always carries false.
            ConfMessageHandler.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ToggleState2(isAllow));
                }
            }, 500);
        }
    }

    @Override
    public void onConfIsLockedChanged(final boolean isLocked) {
        ErrorLogHelper.logDebug(TAG, " onConfIsLockedChanged isLocked: " + isLocked);
        ConfUIConfig.getInstance().setConfLocked(isLocked);
    }

    /**
     * 暂停状态变化通知
     *
     * @param isPaused 当前是否为暂停状态
     */
    @Override
    public void onConfIsPausedChanged(final boolean isPaused) {
        String desc = isPaused ? AppContextUtils.getContext().getString(
                R.string.hwmconf_webinar_pause_attendee_view)
                : AppContextUtils.getContext().getString(R.string.hwmconf_webinar_attendee_view_start);
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        ErrorLogHelper.logDebug(TAG, " onConfIsPausedChanged isPaused: " + isPaused + " isAudience: " + isAudience);
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (null != confInfo && confInfo.getIsWebinar() && !isAudience) {
            showToast(desc, 5000);
        }
    }

    @Override
    public void onConfIsShareLockedChanged(boolean isShareLocked) {
        ErrorLogHelper.logDebug(TAG, " onConfIsShareLockedChanged isLocked: " + isShareLocked);
        // Webinar audience members only record the lock as the transferring flag and return before
        // any share-stop logic.
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            ErrorLogHelper.logDebug(TAG, " onConfIsShareLockedChanged audience not deal ");
            ConfUIConfig.getInstance().setTransferring(isShareLocked);
            return;
        }
        // When the conference supports invite-share, the lock is only logged and stored; no share
        // is stopped.
        if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
            ErrorLogHelper.logDebug(TAG, " onConfIsShareLockedChanged getConfSupportInviteShare is true ");
        } else {
            ErrorLogHelper.logDebug(TAG, " onConfIsShareLockedChanged getConfSupportInviteShare is false ");
            ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
            // Without invite-share support, a participant who is neither host nor co-host and is
            // sharing has the share stopped as soon as the lock turns on. Unlocking never stops a
            // share.
            if (role != ConfRole.ROLE_COHOST && role != ConfRole.ROLE_HOST && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
                && isShareLocked) {
                NativeSDK.getConfShareApi().stopShare();
            }
        }
        // The lock value is stored on every non-audience path, and stopShareIfNeeded later reads
        // it as isTransferring.
        ConfUIConfig.getInstance().setTransferring(isShareLocked);
    }

    /**
     * 同声传译开启/关闭通知
     *
     * @param isSimuInterpretOpened 当前是否开启了同声传译
     */
    @Override
    public void onConfIsSimuInterpretOpenedChanged(final boolean isSimuInterpretOpened) {
        ConfUIConfig.getInstance().setMutedBySelf(isSimuInterpretOpened);
        String desc = isSimuInterpretOpened ? AppContextUtils.getContext().getString(
                R.string.hwmconf_simultaneous_interpretation_enabled)
                : AppContextUtils.getContext().getString(R.string.hwmconf_host_end_interpretation);
        // The toast always appears, in both directions, for 2000 ms.
        showToast(desc, 2000);
    }

    /**
     * 本地录制状态变更通知
     *
     * @param recordInfo 本地录制状态信息
     */
    @Override
    public void onConfLocalRecordChanged(final LocalRecordInfo recordInfo) {
        // Mirrors the cloud-record handler: only LOCAL_RECORD_RUNNING refreshes the invite
        // controls.
        if(recordInfo.getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING){
            refreshInviteOperateOnRecordChanged();
        }
    }

    /**
     * 会议主操作变化通知
     *
     * @param confModeType 当前的会议主模式
     */
    @Override
    public void onConfModeTypeChanged(final ConfModeType confModeType) {
        ErrorLogHelper.logDebug(TAG, "onConfModeTypeChanged " + confModeType);
        if (confModeType == ConfModeType.MODE_TYPE_ROLLCALL) {
            // The roll-call and broadcast details are read from the SDK, because this notification
            // carries only the mode.
            handleRollCallInfo(NativeSDK.getConfStateApi().getConfRollCallInfo());
        } else if (confModeType == ConfModeType.MODE_TYPE_BROADCAST) {
            handleBroadcastInfo(NativeSDK.getConfStateApi().getConfBroadcastInfo());
        }
        // Closes invite views only when leaving roll call while the stored fallback invite type is
        // OPEN_MIC_ROLLCALL. For example, ROLLCALL followed by FREE with a fallback of ROLLCALL
        // dismisses them, while FREE followed by FREE does not.
        if (confModeType != null && confModeType != ConfModeType.MODE_TYPE_ROLLCALL
            && confMode == ConfModeType.MODE_TYPE_ROLLCALL
            && ConfUIConfig.getInstance().getInviteMicTypeFallback() == InviteOpenMicType.OPEN_MIC_ROLLCALL) {
            dismissInviteViews();
        }
        // Must come after the comparison above, which needs the previous mode. A null mode is
        // stored too, so the next call compares against null.
        confMode = confModeType;
    }

    /**
     * 屏幕共享模式变更通知
     *
     * @param interruptSharePermission 屏幕共享模式
     */
    @Override
    public void onInterruptSharePermissionChanged(final InterruptSharePermission interruptSharePermission) {
        // Only logs; this handler changes no state.
        ErrorLogHelper.logDebug(TAG, "onInterruptSharePermissionChanged, interruptSharePermission = " + interruptSharePermission + " confIsShareLocked:"
            + ShareStateUtil.isShareLocked());
    }

    /**
     * 邀请开启视频通知
     *
     * @param open             是否开启视频
     * @param inviteUserId     邀请人id
     * @param inviteCameraType 邀请操作类型
     */
    @Override
    public void onInviteOpenCameraNotify(final boolean open, final int inviteUserId,
                                         final InviteOpenCameraReason inviteCameraType) {
        ErrorLogHelper.logDebug(TAG, "onInviteOpenCameraNotify isOpen : " + open + " inviterUserId : " + inviteUserId);
        // The open/close flag is stored before branching, so it is updated even when neither
        // branch below runs.
        ConfUIConfig.getInstance().setInviteOpened(open);
        // Closing hides the invite tip dialog, turns the camera off and shows a 2000 ms toast.
        if (!open) {
            hideMeetingDialogs();
            NativeSDK.getDeviceMgrApi().openCamera(false);
            showToast(String.format(AppContextUtils.getContext().getString(
                    R.string.hwmconf_host_close_video)), 2000);
        } else if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_OFF
            && (FloatWindowManager.getInstance().isAudioFloatWindowShown() || FloatWindowManager.getInstance()
            .isVideoFloatWindowShown())) {
            ConfUIConfig.getInstance().setCurrentPageNumber(inviteUserId);
            ConfUIConfig.getInstance().setInviteCameraPending(true);
            ConfUIConfig.getInstance().setInviteCameraReason(inviteCameraType);
            FloatWindowManager.getInstance().updateInviteOperateVisibility(0);
        }
    }

    /**
     * 邀请解除静音通知
     *
     * @param isOpen           是否解除静音
     * @param inviteOpenMicType 邀请操作类型
     * @param inviterUserId    邀请人ID
     */
    @Override
    public void onInviteOpenMicNotify(final boolean isOpen, final InviteOpenMicType inviteOpenMicType,
                                      final int inviterUserId) {
        ErrorLogHelper.logDebug(TAG, "onInviteOpenMicNotify isOpen : " + isOpen + " inviteOpenMicType : "
            + inviteOpenMicType + " inviterUserId : " + inviterUserId);
        // When the SDK does not report invite-open-mic mode, an open request unmutes directly as
        // an operation by others, provided the audio permission is held. It then shows the toast
        // and returns without storing the fallback type.
        if (!NativeSDK.getConfStateApi().getIsInviteOpenMic()) {
            ErrorLogHelper.logDebug(TAG, "onInviteOpenMicNotify get Is not Invite Open Mic");
            if (isOpen && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                NativeSDK.getDeviceMgrApi().muteMicrophone(false, MicOperatorType.MIC_OPERATE_BY_OTHERS);
            }
            handleInviteOpenMicToast(isOpen, inviteOpenMicType, inviterUserId);
            return;
        }
        // The type is stored as the fallback that onConfModeTypeChanged compares against
        // OPEN_MIC_ROLLCALL.
        ConfUIConfig.getInstance().setInviteMicTypeFallback(inviteOpenMicType);
        // The branches are tried in order and the first match wins. Closing only toasts. The host
        // unmutes themself for any type except mute-all. An inviter who is also the local user
        // unmutes with permission. Otherwise a showing float window receives the pending invite.
        if (!isOpen) {
            handleInviteOpenMicToast(false, inviteOpenMicType, inviterUserId);
        } else if (isOpen && inviteOpenMicType != InviteOpenMicType.OPEN_MIC_MUTE_ALL && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            NativeSDK.getDeviceMgrApi().muteMicrophone(false, MicOperatorType.MIC_OPERATE_BY_SELF);
        } else if (ConfRoleUtil.getSelfUserId() == inviterUserId && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            NativeSDK.getDeviceMgrApi().muteMicrophone(false, MicOperatorType.MIC_OPERATE_BY_OTHERS);
        } else if (isOpen && (FloatWindowManager.getInstance().isAudioFloatWindowShown() || FloatWindowManager.getInstance().isVideoFloatWindowShown())) {
            // An invite already pending in the float window is not replaced by a plain
            // OPEN_MIC_COMMON one, but a roll-call or mute-all invite does replace it.
            if (ConfUIConfig.getInstance().getInviteMicType() != null && inviteOpenMicType == InviteOpenMicType.OPEN_MIC_COMMON) {
                ErrorLogHelper.logFatal(TAG, "Do not refresh InviteOpenMicType");
                return;
            }
            ConfUIConfig.getInstance().setTotalPages(inviterUserId);
            ConfUIConfig.getInstance().setInviteMicType(inviteOpenMicType);
            FloatWindowManager.getInstance().updateInviteOperateVisibility(0);
        }
    }

    @Override
    public void onJoinStatusChanged(final JoinStatusType joinStatusType) {
        // A null status is logged as a warning and returns before anything is stored.
        if (joinStatusType == null) {
            ErrorLogHelper.logWarning(TAG, " onJoinStatusChanged joinStatus is null! ");
            return;
        }
        ErrorLogHelper.logDebug(TAG, " onJoinStatusChanged joinStatus: " + joinStatusType.getDescription());
        switch (joinStatusType) {
            case JOIN_STATUS_WAITINGROOM: {
                // handleWaitingRoomMove reads the previous join status, so it must run before the
                // store at the end of this method.
                handleWaitingRoomMove();
                SubtitlesManager.getInstance().setSubtitleEnabled(false);
                break;
            }
            case JOIN_STATUS_AUDIENCE_PAUSE_INCONF: {
                SubtitlesManager.getInstance().setSubtitleEnabled(false);
                break;
            }
            case JOIN_STATUS_INCONF: {
                // Runs its join steps only when the previous stored status was the waiting room,
                // so entering the conference from other states does nothing here.
                handleWaitingRoomJoin();
                break;
            }
            case JOIN_STATUS_RETURN_TO_MAIN_CONF:
                // Returning to the main conference and entering a sub-conference both remove
                // screen-share float windows and recheck the SIM call; only the sub-conference
                // case also turns subtitles off.
                returnToMainConf();
                break;
            case JOIN_STATUS_BREAKOUT_SUB_CONF:
                returnToMainConf();
                SubtitlesManager.getInstance().setSubtitleEnabled(false);
                break;
            default:
                break;
        }
        // Stored after the switch on purpose, because both waiting-room handlers compare against
        // the old value. Moving this line up would make handleWaitingRoomJoin never run its steps.
        BreakoutConfUiState.getInstance().setJoinStatus(joinStatusType);
    }

    @Override
    public void onMainVideoUserIdChanged(final int userId) {
        ErrorLogHelper.logDebug(TAG, " OnMainVideoUserIdChanged userId: " + userId);
        // Any pending-request value that differs from the new main user id is reset to 0; a
        // matching value is kept.
        if (ConfUIConfig.getInstance().getPendingRequests() != userId) {
            ConfUIConfig.getInstance().setPendingRequests(0);
        }
        AttendeeBaseInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        // Playback is on only when the new main video user is found and is an audience member; an
        // unknown user id turns it off.
        ConfUIConfig.getInstance().setWebinarPlaybackOn(attendeeInfo != null
                && attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE);
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        // Stores the server clock minus the local wall clock in milliseconds; a positive value
        // means the server is ahead.
        BreakoutConfUiState.getInstance().setBreakoutDiffTime(meetingInfo.getServerCurrentTime() - System.currentTimeMillis());
        BreakoutConfUiState.getInstance().setSubConfStarted(meetingInfo.getSupportBreakoutConf());
        // Anything that is not a webinar is stored as NORMAL.
        ConfUIConfig.getInstance().setConfType(meetingInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        ErrorLogHelper.logDebug(TAG, "onMeetingInfoChanged getIsChipEncryptCall " + meetingInfo.getIsChipEncryptCall());
        ConfUIConfig.getInstance().setEncryptCall(meetingInfo.getIsChipEncryptCall());
        ConfUIConfig.getInstance().setSupportGuestInvite(meetingInfo.getSupportGuestInviteAttendee());
        ConfUIConfig.getInstance().setMediaType(meetingInfo.getMediaType());
        ConfUIConfig.getInstance().setShareTitle(meetingInfo.getOrgId());
        BreakoutConfUiState.getInstance().setShowLeaveTip(meetingInfo.getAudienceSupportSubtitles());
        BreakoutConfUiState.getInstance().setAutoJoinEnabled(meetingInfo.getAudienceSupportMaxSpeaker());
        // Timing fields are updated only when both the start timestamp and the server time are
        // non-zero.
        if (meetingInfo.getStartTimeStamp() != 0 && meetingInfo.getServerCurrentTime() != 0) {
            long startTime = meetingInfo.getStartTimeStamp() + ((SystemClock.elapsedRealtime()) - meetingInfo.getServerCurrentTime()) / 1000;
            // Set only while the stored value is still 0, so later meeting-info updates do not
            // move it.
            if (ConfUIConfig.getInstance().getLastPageChangeTime() == 0) {
                ConfUIConfig.getInstance().setLastPageChangeTime(startTime);
            }
            // In a breakout sub-conference the sync time is overwritten on every update, unlike
            // the one-time value above.
            if (meetingInfo.getIsBreakoutSubConf()) {
                ConfUIConfig.getInstance().setLastSyncTime(startTime);
            }
        }
        ConfUIConfig.getInstance().setMeetingSubject(meetingInfo.getConfId());
        ConfUIConfig.getInstance().setCurrentPageTitle(meetingInfo.getVmrConfId());
        ConfUIConfig.getInstance().setTalkbackActive(meetingInfo.getIsHighResolution());
    }

    @Override
    public void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState onlyOpenCameraShowState) {
        ErrorLogHelper.logDebug(TAG, "onOnlyOpenCameraShowStateChanged onlyOpenCameraShowState : " + onlyOpenCameraShowState);
        // Every state except ONLY_OPEN_CAMERA_FORCE closes the invite tip dialog.
        if (onlyOpenCameraShowState != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE) {
            hideMeetingDialogs();
        }
    }

    @Override
    public void onOperateNetworkErrNotify(SDKERR result, String reasonDesc) {
        ErrorLogHelper.logFatal(TAG, "onOperateNetworkErrNotify result:" + result + " reasonDesc:" + reasonDesc);
        // Of all errors, only the one requiring a share restart is shown to the user, as a long
        // toast; the rest are only logged.
        if(result == SDKERR.CMS_CONF_NETWORK_ERR_NEED_RESTART_SHARE){
            showToast(ErrorCodeMessages.getErrorMessage(result), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onRefuseOpenCameraNotify(final int userId) {
        // Falls back to a generic remote-participant label when the user id is not in the attendee
        // list.
        String name = getParticipantName(userId);
        String showMsg = String.format(AppContextUtils.getContext().getString(
                R.string.hwmconf_reject_open_video_require), name);
        showToast(showMsg, 2000);
    }

    @Override
    public void onRefuseOpenMicNotify(final int userId) {
        String name = getParticipantName(userId);
        String showMsg = String.format(AppContextUtils.getContext().getString(
                R.string.hwmconf_reject_unmute_require), name);
        showToast(showMsg, 2000);
    }

    @Override
    public void onSelfAllowSpeakChanged(final boolean isAllowSpeak) {
        // Only losing the right to speak shows a toast; regaining it is silent.
        if (!isAllowSpeak) {
            String desc = AppContextUtils.getContext().getString(
                    R.string.hwmconf_webinar_disabled_mic_prompt);
            showToast(desc, 5000);
        }
    }

    /**
     * 自己角色变化通知
     *
     * @param confRole 角色
     */
    @Override
    public void onSelfRoleChanged(final ConfRole confRole) {
        // Read before the overwrite below; later checks compare the old role with the new one.
        ConfRole preConfRole = ConfUIConfig.getInstance().getRole();
        ConfUIConfig.getInstance().setRole(confRole);
        // While waiting for a P2P conference the role is stored, but toasts, resets and the
        // breakout check are all skipped.
        if (ConfUIConfig.getInstance().isWaitingP2P()) {
            ErrorLogHelper.logDebug(TAG, " onSelfRoleChanged isWaitingP2PConf ");
            return;
        }
        if (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST) {
            // The toast appears only on an actual change, 1000 ms later, and showDelayedToast
            // drops it if the conference has ended by then. A co-host sees the co-host text and a
            // host the host text.
            if (preConfRole != confRole) {
                String hostDesc = AppContextUtils.getContext().getString(
                        R.string.hwmconf_role_change_host);
                String cohostDesc = hostDesc;
                if (confRole == ConfRole.ROLE_COHOST) {
                    cohostDesc = AppContextUtils.getContext().getString(
                            R.string.hwmconf_you_are_co_host);
                }
                final String desc = cohostDesc;
                MainThreadHandler.getInstance().postDelayed(() -> showDelayedToast(desc), 1000);
            }
            // Runs for host and co-host even without a role change: closes the invite tip and
            // clears any pending camera invite.
            hideMeetingDialogs();
            ConfUIConfig.getInstance().setInviteCameraPending(false);
            ConfUIConfig.getInstance().setInviteCameraReason(InviteOpenCameraReason.INVITE_OPEN_CAMERA_COMMOM);
        } else {
            // Demotion to a plain role may stop the current share; the toast below appears only
            // when the old role was co-host.
            stopShareIfNeeded();
            if (preConfRole == ConfRole.ROLE_COHOST) {
                String dataDesc = AppContextUtils.getContext().getString(
                        R.string.hwmconf_host_have_rescinded_co_host);
                showToast(dataDesc, 5000);
            }
        }

        // 重置share窗口切换
        if (preConfRole == ConfRole.ROLE_AUDIENCE || confRole == ConfRole.ROLE_AUDIENCE) {
            ConfUIConfig.getInstance().setSpeakerLocked(true);
            ConfUIConfig.getInstance().setCameraLocked(false);
            ConfUIConfig.getInstance().setShareCompleted(false);
            ErrorLogHelper.logDebug(TAG, "reset ShareWindowSwitched while change role");
        } else {
            ConfUIConfig.getInstance().setSpeakerLocked(false);
        }
        // In a webinar, sharing is paused for every role except host.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            ConfUIConfig.getInstance().setSharePaused(confRole != ConfRole.ROLE_HOST);
        }
        // Runs last so the breakout tip is resolved with the role stored above.
        checkBreakoutAutoJoin();
    }

    @Override
    public void onSelfShareModeChanged(ConfShareMode confShareMode) {
        ErrorLogHelper.logDebug(TAG, "onSelfShareModeChanged " + confShareMode);
        // Acts only when sharing becomes unsupported while a share is running; the share is
        // stopped before the warning appears.
        if (confShareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            ErrorLogHelper.logDebug(TAG, "Stop sharing cause share mode changed to MODE_NOT_SUPPORT_SHARE");
            NativeSDK.getConfShareApi().stopShare();
            final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            // The prompt dialog and its report event require a live current activity; without one
            // the share still stops silently.
            if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
                ConfUiManager.getDialogFactory()
                        .showPromptDialog(
                                AppContextUtils.getContext().getString(R.string.hwmconf_swindle_warn),
                                AppContextUtils.getContext().getString(R.string.hwmconf_shared_alarms),
                                AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                                new DialogHelper.DialogButtonListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Button button, int which) {
                                        dialog.dismiss();
                                        UtReporter.getInstance().reportEvent("ShareTypeSelect", "swindle_warn_know", null);
                                    }
                                },
                                activity);
                UtReporter.getInstance().reportEvent("swindle_tip", "");
            }
        }
    }

    @Override
    public void onServerMultiPicChanged(ServerMultiPicInfo serverMultiPicInfo) {
        // The base implementation runs before the null check.
        super.onServerMultiPicChanged(serverMultiPicInfo);
        if (null == serverMultiPicInfo) {
            ErrorLogHelper.logWarning(TAG, "serverMultiPicInfo is null");
            return;
        }
        // Only the start of server multi-picture resets pending requests to 0; other states leave
        // it unchanged.
        if (serverMultiPicInfo.getServerMultiPicState() == ServerMultiPicState.SERVER_MULTIPIC_STATE_START) {
            ConfUIConfig.getInstance().setPendingRequests(0);
        }
    }

    @Override
    public void onSummaryStateChangedNotify(SummaryState summaryState) {
        ErrorLogHelper.logDebug(TAG, " onSummaryStateChangedNotify state : " + summaryState);
        // The summary is marked checked only for SUMMARY_STATE_OPEN; every other state clears it.
        SummaryManager.getInstance().setSummaryChecked(summaryState == SummaryState.SUMMARY_STATE_OPEN);
    }

    @Override
    public void onTransferChairManNotify(final TransferChairManResultInfo info) {
        ErrorLogHelper.logDebug(TAG, "onConfHostChanged, hostUserId: " + info.getNewChairUserId());
        // A new chair id of 0 counts as no host and ends the handler after logging.
        if (info.getNewChairUserId() == 0) {
            ErrorLogHelper.logDebug(TAG, "empty hostUserId, return");
            return;
        }
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        // Missing self info gives an id of 0, which the check above already rules out as a new
        // chair id.
        int selfId = selfInfo != null ? selfInfo.getUserId() : 0;
        boolean isSelfNewHost = selfId == info.getNewChairUserId();
        boolean isSelfOldHost = selfId == info.getOldChairUserId();
        String name = AttendeeNameFormatter.format(info);
        // The toast appears only for the previous host who did not become the new one. Example:
        // old chair 5, new chair 9 and self 5 shows it, while self 9 does not.
        if (!TextUtils.isEmpty(name) && !isSelfNewHost && isSelfOldHost) {
            String showMsg = String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_retrieve_host_notify_name), name);
            showToast(showMsg, 2000);
        }
    }

    @Override
    public void onVideoAttendeeListChanged(AttendeeList attendeeList) {
        // Logging runs first, even for a null list.
        logVideoAttendeeList(attendeeList);
        if (null != attendeeList) {
            // The page size counts the entries in the collection, nulls included, instead of using
            // getAttendeeSize; a null collection gives 0.
            int pageSize = null == attendeeList.getAttendeeInfos() ? 0 : attendeeList.getAttendeeInfos().size();
            ConfUIConfig.getInstance().setPageSize(pageSize);
        }
    }

    @Override
    public void onViewShareStateChangedNotify(boolean isViewShareOpen) {
        ErrorLogHelper.logDebug(TAG, " onViewShareStateChangedNotify state："
            + isViewShareOpen);
        // Only closing view-share opens the single-button dialog; opening it does nothing.
        if (!isViewShareOpen) {
            String desc = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_share_use_desktop_client);
            ConfUiManager.getDialogFactory().showSingleButtonDialog(desc, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                Gravity.START, new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int which) {
                        dialog.dismiss();
                        UtReporter.getInstance().reportEvent("", "close_forbidden_mobile_view_share_window", null);
                    }
                }, AppContextUtils.getContext());
        }
    }

    /**
     * 等候室列表通知
     *
     * @param waitingList 等候室参会人列表
     */
    @Override
    public void onWaitingListChanged(AttendeeList waitingList) {
        // A null list or collection returns before anything is logged or set.
        if (null == waitingList || null == waitingList.getAttendeeInfos()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (AttendeeInfo info : waitingList.getAttendeeInfos()) {
            // Each name is masked and followed by a space, so the log line never contains raw
            // names.
            builder.append(ActivityNavigator.mask(AttendeeNameFormatter.format(info)) + " ");
        }
        ErrorLogHelper.logDebug(TAG, "onWaitingListChanged " + builder.toString());
        // Set to true for every non-null list, including an empty one.
        ConfUIConfig.getInstance().setMuteNotice(true);
    }

    private String getParticipantName(int userId) {
        // The name is formatted before the null check and replaced by the generic label when the
        // attendee is not found.
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        String name = AttendeeNameFormatter.format(attendeeInfo);
        if (attendeeInfo == null) {
            name = AppContextUtils.getContext().getString(R.string.hwmconf_remote_participant);
        }
        return name;
    }

    /**
     * The holder class loads on the first call, so the instance, and with it the SDK registration,
     * is created once and lazily under JVM class-initialization locking.
     */
    public static ConfStateListener2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Shared by the state-change notification and the sub-conference list notification, and
     * re-evaluates the main or sub-conference bubble tip from the given status.
     */
    private void handleBreakoutConfState(BreakoutConfStatus breakoutConfStatus) {
        ErrorLogHelper.logDebug(TAG, "onBreakoutConfStateChanged " + breakoutConfStatus);
        // Any status other than BC_STATUS_IN clears the stored breakout attendee ids.
        if (breakoutConfStatus != BreakoutConfStatus.BC_STATUS_IN) {
            BreakoutConfUiState.getInstance().clearAttendeeIds();
            ErrorLogHelper.logDebug(TAG, "resetBreakoutTipSet");
        }
        // Needs the sub-conference flag from onMeetingInfoChanged and breakout support; otherwise
        // only a warning is logged.
        if (BreakoutConfUiState.getInstance().isSubConfStarted() && BreakoutConfHelper.isBreakoutSupported()) {
            ErrorLogHelper.logInfo(TAG, "isSupportBreakoutConf");
            if (BreakoutConfHelper.isBreakoutActive(breakoutConfStatus)) {
                // An active breakout that is stopping for attendees resets the tip to unknown.
                if (BreakoutConfHelper.isStoppingForAttendee(breakoutConfStatus)) {
                    resetBreakoutTipMode();
                } else {
                    // A new tip is computed only when none is set yet and the user is in the main
                    // conference. The refresh runs 200 ms later on the main thread.
                    if (isBreakoutTipModeUnset()) {
                        if (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF) {
                            MainThreadHandler.getInstance().postDelayed(() -> refreshMainConfBreakoutTip(), 200);
                        }
                    }
                }
            } else {
                // An inactive breakout resets the tip, except in BC_STATUS_STARTING, which keeps
                // the current tip.
                if (breakoutConfStatus != BreakoutConfStatus.BC_STATUS_STARTING) {
                    resetBreakoutTipMode();
                }
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "not SupportBreakoutConf");
        }
    }

    private void refreshMainConfBreakoutTip() {
        BreakoutMainConfBubbleTipMenuLayout.MainTipMode tipMode = resolveMainConfTipMode();
        publishMainConfBreakoutTipMode(tipMode);
    }

    /**
     * Priority order: host or co-host first, then free access, then an existing breakout
     * assignment. If none apply, the attendee is told to wait to be assigned.
     */
    private BreakoutMainConfBubbleTipMenuLayout.MainTipMode resolveMainConfTipMode() {
        if (ConfRoleUtil.isSelfHostOrCoHost()) {
            return BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_HOST_JOIN_SUB_CONF;
        }
        if (BreakoutConfHelper.isFreeAccess()) {
            return BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF;
        }
        ErrorLogHelper.logDebug(TAG, "breakout setting not FREE_ACCESS_ALLOWED");
        if (BreakoutConfHelper.hasSelfBreakoutId()) {
            return BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
        }
        return BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_WAIT_ASSIGNED;
    }


    /**
     * Both null and MODE_UNKNOWN count as no tip.
     */
    private boolean isBreakoutTipModeUnset() {
        return (BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode() == null
            || BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode() == BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_UNKNOWN);
    }

    private void publishMainConfBreakoutTipMode(BreakoutMainConfBubbleTipMenuLayout.MainTipMode tipMode) {
        // Does nothing when the mode equals the stored one or is null, so repeated refreshes do
        // not redisplay the same tip.
        if (BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode() == tipMode || tipMode == null) {
            ErrorLogHelper.logDebug(TAG, "publishMainConfBreakoutTipMode same tipMode " + tipMode);
        } else {
            BreakoutConfHelper.showMainConfBubbleTip(tipMode);
        }
    }

    private void resetBreakoutTipMode() {
        // The conference mode decides whether the main or sub-conference tip is reset; in any
        // other mode nothing is reset.
        boolean isMainConf = (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF);
        if (isMainConf) {
            publishMainConfBreakoutTipMode(BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_UNKNOWN);
        } else if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF) {
            publishBreakoutSubConfTipMode(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_UNKNOWN);
        }
    }

    private void publishBreakoutSubConfTipMode(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode tipMode) {
        // Same rule as the main-conference publish: a null mode or one equal to the stored mode is
        // only logged.
        if (BreakoutConfUiState.getInstance().getBreakoutSubConfTipMode() != tipMode && tipMode != null) {
            BreakoutConfHelper.showSubConfBubbleTip(tipMode);
        } else {
            ErrorLogHelper.logDebug(TAG, "publishBreakoutSubConfTipMode same tipMode " + tipMode);
        }
    }

    // Refreshes the breakout state and, while in a breakout conference, the main conference tip mode
    private void checkBreakoutAutoJoin() {
        // Returns early unless a sub-conference has started and breakout is supported, matching
        // the gate in handleBreakoutConfState.
        if (!BreakoutConfUiState.getInstance().isSubConfStarted()
            || !BreakoutConfHelper.isBreakoutSupported()) {
            ErrorLogHelper.logInfo(TAG, "not SupportBreakoutCapability");
            return;
        }

        // The attendee refresh runs for any breakout state, before the IN check below.
        BreakoutConfHelper.getAttendeesByBreakout(false);

        // The tip is recomputed only while the breakout state is BC_STATUS_IN.
        if (NativeSDK.getConfStateApi().getBreakoutConfState() != BreakoutConfStatus.BC_STATUS_IN) {
            return;
        }

        BreakoutMainConfBubbleTipMenuLayout.MainTipMode tipMode = resolveMainConfTipMode();
        // Calls showMainConfBubbleTip directly, without publishMainConfBreakoutTipMode's same-mode
        // check, so a role change always shows the resolved tip again.
        BreakoutConfHelper.showMainConfBubbleTip(tipMode);
    }

    public void handleRollCallInfo(RollCallInfo rollCallInfo) {
        // A null info is only logged. Otherwise pending requests reset to 0 before the roll-called
        // user is handled.
        if (rollCallInfo != null) {
            ConfUIConfig.getInstance().setPendingRequests(0);
            handleRollCallChange(rollCallInfo.getRollCalledUserId());
        } else {
            ErrorLogHelper.logDebug(TAG, "handleOnConfRollCallInfoChanged rollCallInfo null");
        }
    }

    public void handleBroadcastInfo(BroadcastInfo broadcastInfo) {
        // Broadcast info only resets pending requests; a null value is logged.
        if (broadcastInfo != null) {
            ConfUIConfig.getInstance().setPendingRequests(0);
        } else {
            ErrorLogHelper.logDebug(TAG, "handleOnConfBroadcastInfoChanged broadcastInfo null");
        }
    }

    private void handleRollCallChange(int rollCalledUserId) {
        ErrorLogHelper.logDebug(TAG, " handleRollCallChangeNotify isRollCalling " + " rollCalledUserId: " + rollCalledUserId);
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        // Missing self info means the local user counts as not roll-called.
        boolean isSelfRollCalled = selfInfo != null && selfInfo.getUserId() == rollCalledUserId;
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        // Audience members get no roll-call toast, but still have invite views closed below when
        // someone else is called.
        if (role != ConfRole.ROLE_AUDIENCE) {
            showRoleChangeToast(role, isSelfRollCalled);
        }
        // When another participant is roll-called, open invite views are closed.
        if (!isSelfRollCalled) {
            dismissInviteViews();
        }
    }

    private void handleInviteOpenMicToast(boolean isOpen, InviteOpenMicType inviteOpenMicType, int inviterUserId) {
        // Suppresses the toast within 1000 ms of the stored conference start time, which both
        // waiting-room handlers reset. A notification 800 ms after that point is silent, while one
        // 1500 ms after it shows a toast.
        long timeDiff = System.currentTimeMillis() - ConfUIConfig.getInstance().getConfStartTime();
        if (timeDiff <= 1000) {
            ErrorLogHelper.logDebug(TAG, "handleInviteOpenMicToast, joinConfTime <= 1000, not show toast");
            return;
        }
        AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
        // No toast unless audio is connected.
        if (audioState != AudioState.AUDIO_STATE_CONNECTED) {
            ErrorLogHelper.logDebug(TAG, "handleInviteOpenMicToast, AUDIO_STATE_CONNECTED false, not show toast");
            return;
        }
        String desc;
        boolean isMuteAllFlag = inviteOpenMicType == InviteOpenMicType.OPEN_MIC_MUTE_ALL;
        // An open request without the audio permission shows no toast. Roll-call invites, and
        // mute-all invites issued by the local user, are skipped as well.
        if (isOpen && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            if (inviteOpenMicType == InviteOpenMicType.OPEN_MIC_ROLLCALL) {
                ErrorLogHelper.logDebug(TAG, "inviteOpenMicType is OPEN_MIC_ROLLCALL");
                return;
            }
            if (isMuteAllFlag && ConfRoleUtil.getSelfUserId() == inviterUserId) {
                ErrorLogHelper.logDebug(TAG, "handleInviteOpenMicToast, isAllMute and self is inviter, skip participant toast");
                return;
            }
            desc = isMuteAllFlag ? AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_all_unmute_participant_toast)
                    : AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_webinar_been_unmuted);
            showToast(desc, 2000);
        }
        // Closing chooses among three texts: mute-all that still allows unmuting, mute-all that
        // does not, or a single mute. The toast is long.
        if (!isOpen) {
            boolean isAllowUnmute = NativeSDK.getConfStateApi().getConfIsAllowUnmute();
            if (isMuteAllFlag && isAllowUnmute) {
                desc = AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_all_mute_participant_can_unmute_toast);
            } else if (isMuteAllFlag) {
                desc = AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_all_mute_participant_can_not_unmute_toast);
            } else {
                desc = AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_webinar_been_muted);
            }
            showToast(desc, Toast.LENGTH_LONG);
        }
    }

    private void showOldVersionEndConfDialog() {
        // Pressing the button ends the whole conference through the EvvoVex API. Only failure is
        // reported as an event, with the error value; reminders and success do nothing.
        ConfUiManager.getDialogFactory().showSingleButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_old_version_cannot_confidential_call),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                Gravity.START, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logDebug(TAG, "callee do not support encrypt conf, conf will be end");
                NativeSDK.getEvvoVexApi().endConf(new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {
                    @Override
                    public void onRemind(SDKERR reason) {

                    }

                    @Override
                    public void onFailed(SDKERR reason) {
                        UtReporter.getInstance().reportEvent("ut_event_error", reason.getValue(), true);
                    }

                    @Override
                    public void onSuccess(Void unused) {

                    }
                }));
            }
        }, AppContextUtils.getContext());
    }

    private void dismissInviteViews() {
        // Closes the alert dialog of an in-meeting activity, then clears the float window's invite
        // type and refreshes its invite control if a float window is showing.
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingBaseActivity) {
            InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) activity;
            if (inMeetingBaseActivity.isAlertShowing()) {
                inMeetingBaseActivity.dismissAlertDialog();
            }
        }
        if (FloatWindowManager.getInstance().isAudioFloatWindowShown()
            || FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
            ConfUIConfig.getInstance().setInviteMicType(null);
            FloatWindowManager.getInstance().refreshInviteOperateVisibility();
        }
    }

    private void hideMeetingDialogs() {
        // Only closes the invite tip, and only when the current activity is an in-meeting screen.
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof InMeetingBaseActivity) {
            InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) activity;
            if (inMeetingBaseActivity.isInviteTipShowing()) {
                inMeetingBaseActivity.dismissInviteTipDialog();
            }
        }
    }

    private void refreshInviteOperateOnRecordChanged() {
        // A cloud recording started by the local user refreshes nothing.
        if (ConfRecordInfoCache.getInstance().isStartCloudRecordBySelf()) {
            ErrorLogHelper.logDebug(TAG, " refreshInviteOperateCauseRecordChanged isStartCloudRecordBySelf ");
            return;
        }
        // The refresh runs when not in float-window mode or when the float-window permission is
        // missing. It marks the toolbar for refresh and updates the invite control.
        if (!ConfUIConfig.getInstance().isFloatWindowMode()
            || !FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            ErrorLogHelper.logDebug(TAG, " onConfRecordChanged refreshInviteOperateImageVisibility ");
            ConfUIConfig.getInstance().setToolbarRefreshNeeded(true);
            FloatWindowManager.getInstance().refreshInviteOperateVisibility();
        }
    }

    private void returnToMainConf() {
        // Screen-share float windows are removed before the SIM call check.
        FloatWindowManager.getInstance().removeAllScreenShareFloatWindow(AppContextUtils.getApplication());
        handleSimCall();
    }

    private void handleWaitingRoomJoin() {
        // Acts only when the previous status was the waiting room, which requires
        // onJoinStatusChanged to store the new status after calling this.
        if (BreakoutConfUiState.getInstance().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            // Resetting the start time means mic-invite toasts are suppressed for the next 1000
            // ms.
            ConfUIConfig.getInstance().setConfStartTime(System.currentTimeMillis());

            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            // A chat-message activity left open over the waiting room is finished on entry.
            if (activity instanceof ConfMsgActivity) {
                ErrorLogHelper.logDebug(TAG,
                    "JOIN_STATUS_INCONF finish CurActivity : " + activity.getClass().getSimpleName());
                activity.finish();
            }
            // On Android 12 (API 31) and later, without phone-state permission and without the
            // stored request flag, an event asking for the permission is posted.
            boolean isNeedRequestPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && !PhoneStatePermissionUtils.canListenPhoneState(
                AppContextUtils.getApplication());
            boolean hasRequestPermission = BreakoutConfUiState.getInstance().isRecordingActive();
            ErrorLogHelper.logDebug(TAG, "isNeedRequestPermission " + isNeedRequestPermission + " ,hasRequestPermission " + hasRequestPermission);
            if (isNeedRequestPermission && !hasRequestPermission) {
                ErrorLogHelper.logDebug(TAG, "post RequestReadPhoneStatePermissionEvent");
                EventBus.getDefault().post(new RequestReadPhoneStatePermissionEvent());
            }

            // FlagHolder3(false) cancels the event that handleWaitingRoomMove posted with true.
            EventBus.getDefault().post(new FlagHolder3(false));
            ErrorLogHelper.logDebug(TAG, "post cancel BreakoutConfDisabledEvent");
            int selfIndex = RenderManager.getInstance().getLocalIndex();
            // Updates the local video window using the local index and its own surface view, in
            // crop display mode.
            RenderManager.getInstance().updateVideoWindow(1, selfIndex,
                RenderManager.getInstance().getSurfaceView(selfIndex), VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
            handleSimCall();
        }
    }

    private void handleWaitingRoomMove() {
        // Only the first entry into the conference, from JOIN_STATUS_NOT_INCONF, skips the
        // moved-by-host toast.
        if (BreakoutConfUiState.getInstance().getJoinStatus() != JoinStatusType.JOIN_STATUS_NOT_INCONF) {
            String showMsg = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_you_move_to_waiting_room_by_host);
            showToast(showMsg, 2000);
        }

        // The start time is reset here too, so mic-invite toasts stay silent for 1000 ms after the
        // move.
        ConfUIConfig.getInstance().setConfStartTime(System.currentTimeMillis());
        EventBus.getDefault().post(new FlagHolder3(true));
        ErrorLogHelper.logDebug(TAG, "post BreakoutConfDisabledEvent");
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        // Any in-meeting screen loses its invite tip; every one except InMeetingActivity is
        // finished.
        if (activity instanceof InMeetingBaseActivity) {
            InMeetingBaseActivity inMeetingBaseActivity = (InMeetingBaseActivity) activity;
            inMeetingBaseActivity.dismissInviteTipDialog();
            if (!(activity instanceof InMeetingActivity)) {
                ErrorLogHelper.logDebug(TAG, "JOIN_STATUS_WAITINGROOM getCurActivity is not InMeetingActivity");
                activity.finish();
            }
        }
        FloatWindowManager.getInstance().removeAllScreenShareFloatWindow(AppContextUtils.getApplication());
        // Float windows are cleared before the app state reset.
        AppStateHolder.resetAppState();
    }

    private void registerCallbacks() {
        // Adds this object plus the EvvoVex, private state and video-info callbacks. The fields
        // are already assigned because field initializers run before the constructor.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        PrivateSdkApi.getConfStateApi().addCallback(privateConfStateCallback);
        NativeSDK.getConfStateApi().addNormalVideoInfoNotifyCallback(videoInfoCallback);

    }

    /**
     * Roll-called with the mic on gives the call text. Roll-called with the mic off gives the
     * floor-and-unmute text, for host only. Not roll-called gives the give-floor text, for host
     * only. Any other case leaves the text empty and shows nothing.
     */
    private void showRoleChangeToast(ConfRole role, boolean isRollCalled) {
        boolean isMicOn = NativeSDK.getDeviceMgrApi().getMicState();
        boolean isHost = role == ConfRole.ROLE_HOST;
        String desc = "";
        if (isRollCalled) {
            if (isMicOn) {
                desc = AppContextUtils.getContext().getString(R.string.hwmconf_call_inform);
            } else if (isHost) {
                desc = AppContextUtils.getContext().getString(
                        R.string.hwmconf_participant_receive_given_floor_and_unmute);
            }
        } else if (isHost) {
            desc = AppContextUtils.getContext().getString(
                    R.string.hwmconf_host_give_floor_to_participant);
        }
        if (!TextUtils.isEmpty(desc)) {
            showToast(desc, 3000);
        }
    }

    private void showDelayedToast(String desc) {
        // Skips the delayed toast if the conference ended during the delay.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            showToast(desc, Toast.LENGTH_LONG);
        }
    }

    private void handleSimCall() {
        // During a carrier call, the SDK is told a carrier call is being answered and a tip about
        // the disabled feature is shown; otherwise nothing happens.
        if (SimCallCameraHelper.isInSimCall()) {
            NativeSDK.getEvvoVexApi().setTelCallStatus(TelCallStatusType.ANSWERING_CALL_FROM_CARRIER);
            SimCallCameraHelper.getInstance().showSimCallDisabledTip();
            JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
            ErrorLogHelper.logDebug(TAG, "onSimCall, onJoinStatusChanged " + joinStatus
                + " , setTelCallStatus ANSWERING_CALL_FROM_CARRIER");
        }
    }


    /**
     * The int argument is the toast's duration. Callers pass 2000, 3000, 5000 or Toast.LENGTH_LONG.
     */
    private void showToast(String text, int duration) {
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(text)
            .setDuration(duration)
            .show();
    }

    private static void stopShareIfNeeded() {
        // A share stops only when all three hold: the lock flag from onConfIsShareLockedChanged is
        // set, a share is running, and multi-sharing is off.
        if (ConfUIConfig.getInstance().isTransferring() && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
            && !DataConfSDK.getPrivateDataConfApi().isMultiSharingEnabled()) {
            NativeSDK.getConfShareApi().stopShare();
        }
    }

    private static class InstanceHolder {
        /**
         * Created when the holder class initializes, which happens on the first getInstance call.
         */
        private final static ConfStateListener2 INSTANCE = new ConfStateListener2();

        static ConfStateListener2 get() {
            return INSTANCE;
        }
    }

    /**
     * The constructor registers this object with the SDK. Field initializers run before the
     * constructor body, so evvoVexCallback, privateConfStateCallback and videoInfoCallback are
     * already assigned when they are registered.
     */
    private ConfStateListener2() {
        registerCallbacks();
    }
}
