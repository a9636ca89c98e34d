/*
 * Singleton receiver for the SDK's EvvoVex meeting notifications: creating the single instance
 * also registers it with NativeSDK.getEvvoVexApi(), so notifications reach it from the first
 * getInstance call on. Each handler reacts to one event, such as a share invitation or its answer,
 * a breakout-room move, help request, setting change or stop, a role switch, a recording end or an
 * annotation request. It responds by showing toasts, updating the ConfUIConfig and
 * BreakoutConfUiState singletons, showing bubble tips or posting EventBus events. Several handlers
 * stop early while the in-meeting UI is visible and the app alive; otherwise they record the
 * request in ConfUIConfig and refresh the float window.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.MoveGroupType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeesList;
import com.huawei.hwmsdk.model.result.BreakoutConfSetting;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import org.greenrobot.eventbus.EventBus;

public class EvvoVexNotifyHandler extends EvvoVexNotifyCallback
{
    private static final String TAG = "ol0";

    // 单例类Holder
    private static class SingletonHolder
    {
        /**
         * The JVM builds INSTANCE once, with thread-safe class initialization, when getInstance
         * first touches this nested class.
         */
        private static final EvvoVexNotifyHandler INSTANCE = new EvvoVexNotifyHandler();

        private static EvvoVexNotifyHandler getInstance()
        {
            return SingletonHolder.INSTANCE;
        }
    }

    public static EvvoVexNotifyHandler getInstance()
    {
        return SingletonHolder.getInstance();
    }

    /**
     * Private so the holder creates the only instance, and the callback is registered with the SDK
     * exactly once.
     */
    private EvvoVexNotifyHandler()
    {
        registerCallback();
    }

    @Override
    public void onAllowWaitingAttendeeEnterNotify(SDKERR result, String strParam)
    {
        ErrorLogHelper.logError(TAG, " onAllowWaitingAttendeeEnterNotify, result: " + result.getValue() + result.getDescription());
        String message = ErrorCodeMessages.getErrorMessage(result);
        // These three resource-shortage codes get one fixed resources-run-out text instead of the
        // generically mapped message.
        if (result == SDKERR.CMS_CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH
            || result == SDKERR.CMS_SHARE_WEBINAR_AUDIENCE_RESOURCE_NOT_ENOURH
            || result == SDKERR.CMS_LOGICRES_PNUM_RESOURCE_NOT_ENOUGH)
        {
            message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out);
        }
        // No toast at all when the result maps to no text and is not one of the three codes above.
        if (TextUtils.isEmpty(message))
        {
            return;
        }
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(message)
            .setOffsetY(1)
            .show();
    }

    @Override
    public void onAnswerHelpNotify(AnswerHelpParam answerHelpParam)
    {
        ErrorLogHelper.logError(TAG, "onAnswerHelpNotify");
        // In a breakout room a non-host sees the attendee help-request sub-conference tip; a host,
        // or anyone in the main conference, sees none.
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF
            && NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST)
        {
            BreakoutConfHelper.showSubConfBubbleTip(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_ATTENDEE_REQ_HELP_TIP);
        }
        // The ask-help state is reset to no help in every mode and role.
        BreakoutConfUiState.getInstance().setAskHelpState(AskHelpStateType.ASK_STATE_NO_HELP);
    }

    @Override
    public void onAnswerShareNotify(int accountId, SDKERR result)
    {
        ErrorLogHelper.logError(TAG, " onAnswerShareNotify result: " + result);
        // Looked up before the result is checked; null when the SDK knows no attendee with this
        // id, and the message then falls back to the generic remote-participant name.
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(accountId);
        // A successful answer shows nothing.
        if (result != SDKERR.SDKERR_SUCCESS)
        {
            // Codes that RemoteErrorChecker recognises suppress the local toast entirely.
            if (RemoteErrorChecker.isRemoteError(result.getValue()))
            {
                ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                return;
            }
            String message;
            // APP_CANNOT_ACCEPT_INVITE_SHARE, the reason onInviteShareNotify sends when audio is
            // off or the CPU level is too low, uses its own mapped message; every other failure
            // reads as the named attendee rejecting the invitation.
            if (result == SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE)
            {
                message = ErrorCodeMessages.getErrorMessage(result);
            }
            else
            {
                message = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_rejected_invition_share),
                        attendeeInfo != null ? AttendeeNameFormatter.format(attendeeInfo)
                                : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_remote_participant));
            }

            ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(message)
                .setOffsetY(1)
                .show();
        }
    }

    /**
     * 会中：分组讨论时收到onAskHelpNotify，仅主持人处理
     */
    @Override
    public void onAskHelpNotify(AskHelpParam askHelpParam)
    {
        ErrorLogHelper.logError(TAG, "onAskHelpNotify");
        // Without breakout support the request is dropped with only a warning.
        if (!BreakoutConfHelper.isBreakoutSupported())
        {
            ErrorLogHelper.logWarning(TAG, "not SupportBreakoutCapability");
            return;
        }
        // While the in-meeting UI is visible and the app alive, this handler changes nothing; the
        // float-window path below runs only otherwise.
        if (ConfUIConfig.getInstance().isInMeetingUiVisible() && DeviceUtils.isAppAlive(AppContextUtils.getApplication()))
        {
            return;
        }
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST)
        {
            // Clears any pending move invitation before storing the help request;
            // onMoveAttendeeInBreakoutConfNotify does the reverse, so these two handlers leave at
            // most one of the two set in ConfUIConfig.
            ConfUIConfig.getInstance().setMoveBreakoutInfo(null);
            ConfUIConfig.getInstance().updateAskHelp(askHelpParam);
            FloatWindowManager.getInstance().refreshInviteOperateVisibility();
        }
        else
        {
            ErrorLogHelper.logError(TAG, "not host do not process ask help");
        }

    }

    // 主会场非主持人：自身已不在分组中时刷新主会场气泡提示
    @Override
    public void onBreakoutConfSettingNotify(BreakoutConfSetting breakoutConfSetting)
    {
        // Acts only for non-hosts in the main conference.
        if ((ConfModeHelper.getConfMode() != ConfMode.MODE_MAIN_CONF) || (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST))
        {
            return;
        }
        BreakoutMainConfBubbleTipMenuLayout.MainTipMode cur = BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode();
        // A null current tip mode means there is no main-conference tip to refresh.
        if (cur == null)
        {
            return;
        }
        BreakoutConfAttendeeInfo breakoutConfAttendeeInfo = NativeSDK.getConfStateApi().getSelfBreakoutConfInfo();
        // The tip is recomputed only when self is back in the main conference, meaning breakout id
        // "0" or empty; null self info or a sub-conference id leaves it as is.
        if ((breakoutConfAttendeeInfo != null) && isMainConfInfo(breakoutConfAttendeeInfo))
        {
            ErrorLogHelper.logError(TAG, "has canceled BreakoutConf");
            // Starts as MODE_UNKNOWN; with free access and a breakout session past
            // BC_STATUS_NOT_START, the attendee is offered to choose a sub-conference instead.
            BreakoutMainConfBubbleTipMenuLayout.MainTipMode mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_UNKNOWN;
            if (BreakoutConfHelper.isFreeAccess()
                && NativeSDK.getConfStateApi().getBreakoutConfState() != BreakoutConfStatus.BC_STATUS_NOT_START)
            {
                mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF;
            }
            // Re-shown only on change: for example, cur MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF
            // with free access off gives MODE_UNKNOWN, which differs, so the tip switches.
            if (mode != cur)
            {
                BreakoutConfHelper.showMainConfBubbleTip(mode);
            }
        }
    }

    @Override
    public void onInviteShareNotify(boolean isInviteShare)
    {
        ErrorLogHelper.logError(TAG, " onInviteShareNotify isInviteShare: " + isInviteShare);
        // An invitation is refused at once, with APP_CANNOT_ACCEPT_INVITE_SHARE as reason, when
        // audio is disabled or the CPU level is below CALL_CPU_LEVEL_SUPER_LOW.
        if (isInviteShare && (!CallConfig2.isAudioEnabled() || !CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)))
        {
            ErrorLogHelper.logError(TAG, "not need screen share or is HiCar. isInviteShare: " + isInviteShare);
            rejectInviteShare(SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE.getValue());
            return;
        }
        if (isInviteShare)
        {
            // With the in-meeting UI visible and the app alive, the invitation is left untouched
            // here.
            if (ConfUIConfig.getInstance().isInMeetingUiVisible() && DeviceUtils.isAppAlive(AppContextUtils.getApplication()))
            {
                return;
            }
            // When the SettingsHolder flag is off, the invitation is rejected with reason 0.
            if (!SettingsHolder.getInstance().isEnabled())
            {
                ErrorLogHelper.logError(TAG, "app background recv onInviteShare but haveNoSharePermission, reject.");
                rejectInviteShare(0);
                return;
            }
            // Otherwise the pending invitation is recorded in ConfUIConfig and the float window's
            // invite controls are refreshed.
            ConfUIConfig.getInstance().setInviteMicRequested(true);
            FloatWindowManager.getInstance().refreshInviteOperateVisibility();
        }
        else
        {
            // isInviteShare false takes the stop path: toast, raise-hand control, cleared
            // invitation flag and, if sharing, an end-projection event.
            stopShareAndNotify();
        }
    }

    /**
     * Notification of receiving attendee moved
     */
    @Override
    public void onMoveAttendeeInBreakoutConfNotify(MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfo)
    {
        ErrorLogHelper.logError(TAG, "receive onMoveBreakoutConfAttendeeNotify");
        if (moveBreakoutConfAttendeeInfo == null)
        {
            ErrorLogHelper.logWarning(TAG, "moveBreakoutConfAttendeeInfo null");
            return;
        }
        // An empty target id is treated as a fake move and ignored.
        if (TextUtils.isEmpty(moveBreakoutConfAttendeeInfo.getTargetBreakoutId()))
        {
            ErrorLogHelper.logWarning(TAG, "moveBreakoutConfAttendeeInfo fake move to " + moveBreakoutConfAttendeeInfo.getTargetBreakoutId());
            return;
        }
        // Forced moves are carried out at once through BreakoutConfHelper and skip every prompt
        // below.
        if (moveBreakoutConfAttendeeInfo.getMoveType() == MoveGroupType.MOVE_BY_FORCE)
        {
            BreakoutConfHelper.moveAttendeeToBreakout(moveBreakoutConfAttendeeInfo);
            return;
        }

        // With the in-meeting UI hidden or the app not alive, a non-host gets the move stored for
        // the float window and any help request cleared, while a host only logs; either way
        // execution falls through to the bubble tip below.
        if (!ConfUIConfig.getInstance().isInMeetingUiVisible() || !DeviceUtils.isAppAlive(AppContextUtils.getApplication()))
        {
            if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST)
            {
                ConfUIConfig.getInstance().setMoveBreakoutInfo(moveBreakoutConfAttendeeInfo);
                ConfUIConfig.getInstance().updateAskHelp(null);
                FloatWindowManager.getInstance().refreshInviteOperateVisibility();
            }
            else
            {
                ErrorLogHelper.logWarning(TAG, "host do not process invite move InBreakoutConf");
            }
        }

        // Stored for every non-forced move, whatever the role or UI state.
        BreakoutConfUiState.getInstance().setMoveAttendeeInfo(moveBreakoutConfAttendeeInfo);

        if (ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF)
        {
            BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode mode =
                    BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_ATTENDEE_SHOW_DIALOG_ON_MOVE_TO_SUB_CONF;
            // setData changes the shared enum constant, so the attached info stays on that mode
            // for any later user until replaced; the main-conference branch does the same.
            mode.setData(moveBreakoutConfAttendeeInfo);
            BreakoutConfHelper.showSubConfBubbleTip(mode);
        }
        else
        {
            BreakoutMainConfBubbleTipMenuLayout.MainTipMode mode =
                    BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF;
            mode.setData(moveBreakoutConfAttendeeInfo);
            BreakoutConfHelper.showMainConfBubbleTip(mode);
        }
    }

    /**
     * 收到参会人信息变动通知在会中获取一次参会人列表和请求帮助列表
     */
    @Override
    public void onOnlineAttendeeListInBreakoutConfNotify(BreakoutConfAttendeesList attendeesList)
    {
        // Both lists are requested again through BreakoutConfHelper, then EventBus subscribers are
        // told with a BreakoutAttendeeMapEvent.
        BreakoutConfHelper.getAttendeesByBreakout(false);
        BreakoutConfHelper.getAskingHelpAttendees(false);
        EventBus.getDefault().post(new BreakoutAttendeeMapEvent());
    }

    @Override
    public void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo)
    {
        // A null info returns without logging or posting.
        if (recordNotifyWhenConfEndInfo != null)
        {
            ErrorLogHelper.logError(TAG, "onRecordWhenEndConfNotify, isCreator=" + recordNotifyWhenConfEndInfo.getIsCreator() + ", name="
                    + ActivityNavigator.mask(recordNotifyWhenConfEndInfo.getName()));
        }
        else
        {
            return;
        }
        // Posted only while a recording is marked active, and the flag is cleared right after, so
        // each time the flag is set at most one info is posted.
        if (ConfRecordInfoCache.getInstance().isRecordActive())
        {
            EventBus.getDefault().post(recordNotifyWhenConfEndInfo);
            ConfRecordInfoCache.getInstance().setRecordActive(false);
        }
    }

    @Override
    public void onRecvRequestAnnotationNotify()
    {
        // Without float-window permission the annotation request is answered with the no-app-right
        // failure; with permission nothing happens in this handler.
        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication()))
        {
            PrivateSdkApi.getConfShareApi().responseAnnotationRequest2(SDKERR.UISDK_ANNOTATION_FAILED_BY_NO_APP_RIGHT.getValue());
        }
    }

    /**
     * 接收指定人离会结果的回调
     * 
     * @param accountId 接收离会的用户accountId
     */
    @Override
    public void onSpecifiedAttendeeLeaveNotify(int accountId)
    {
        ErrorLogHelper.logError(TAG, "Specified Attendee Leave in general EvvoVexObserver " + accountId);
        // Resets the pending request count to zero, whichever account left.
        ConfUIConfig.getInstance().setPendingRequests(0);
    }

    @Override
    public void onStopBreakoutConfNotify()
    {
        ErrorLogHelper.logError(TAG, "onStopBreakoutConfNotify");
        // Only the host is shown the finish-breakout dialog.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST)
        {
            BreakoutConfHelper.showFinishBreakoutDialog();
        }
    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo)
    {
        if (null == switchRoleInfo)
        {
            return;
        }
        ErrorLogHelper.logError(TAG, " destRole:" + switchRoleInfo.getDestRole() + ", status:" + switchRoleInfo.getStatus());
        // If the in-meeting screen is not the current activity, it is started with
        // ACTION_SWITCH_ROLE; FLAG_ACTIVITY_NEW_TASK is needed because the application context,
        // not an activity, starts it.
        if (!(ActivityStackManager.getInstance().getCurrentActivity() instanceof InMeetingActivity))
        {
            Intent intent = new Intent(AppContextUtils.getApplication(), InMeetingActivity.class);
            intent.setAction(AppStateHolder.ACTION_SWITCH_ROLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(AppContextUtils.getApplication(), intent);
        }
        // Becoming an attendee: at SWITCH_ROLE_END the local video window is set again to crop
        // mode; the status goes into the target field and the status field is reset to
        // SWITCH_ROLE_BUTT. Any other role than attendee or audience gets only the activity launch
        // above.
        if (switchRoleInfo.getDestRole() == ConfRole.ROLE_ATTENDEE)
        {
            if (SwitchRoleStatusType.SWITCH_ROLE_END == switchRoleInfo.getStatus())
            {
                int index;
                index = RenderManager.getInstance().getLocalIndex();
                RenderManager.getInstance().updateVideoWindow(1, index, RenderManager.getInstance().getSurfaceView(index),
                        VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
            }
            ConfUIConfig.getInstance().setSwitchRoleTarget(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchRoleStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
        else if (switchRoleInfo.getDestRole() == ConfRole.ROLE_AUDIENCE)
        {
            // Becoming audience: at SWITCH_ROLE_START an ongoing share is stopped first, with
            // TYPE_SWITCH_ROLE_STOP in an auxiliary data conference and TYPE_STOP otherwise;
            // unlike the attendee branch, the status is stored as status and the target is reset.
            if ((SwitchRoleStatusType.SWITCH_ROLE_START == switchRoleInfo.getStatus())
                && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing())
            {
                CastShareState shareState = DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? CastShareState.TYPE_SWITCH_ROLE_STOP
                        : CastShareState.TYPE_STOP;
                ScreenShareManager.getInstance().stopShareScreenWithState(shareState, true);
            }

            ConfUIConfig.getInstance().setSwitchRoleStatus(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchRoleTarget(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
    }

    private boolean isMainConfInfo(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo)
    {
        // "0".equals is null-safe and TextUtils.isEmpty treats null as empty, so a null id also
        // counts as the main conference.
        return "0".equals(breakoutConfAttendeeInfo.getBreakoutID()) || TextUtils.isEmpty(breakoutConfAttendeeInfo.getBreakoutID());
    }

    private void registerCallback()
    {
        NativeSDK.getEvvoVexApi()
            .addEvvoVexNotifyCallback(this);
    }

    private void rejectInviteShare(int reason)
    {
        ErrorLogHelper.logError(TAG, "doRejectInviteShare");
        // Sends a refusal with the given reason; success and failure are only logged, and the user
        // sees a toast only through onRemind.
        NativeSDK.getEvvoVexApi()
            .answerInviteShare(false, reason, new SdkCallbackWrapper<>(new RemindableSdkCallback<InviteShareResult>()
            {
                @Override
                public void onSuccess(InviteShareResult data)
                {
                    ErrorLogHelper.logError(TAG, "answerInviteShare success isAccept: false");
                }

                @Override
                public void onFailed(SDKERR sdkerr)
                {
                    ErrorLogHelper.logError(TAG, "answerInviteShare failed isAccept: false");
                }
                
                @Override
                public void onRemind(SDKERR sdkerr)
                {
                    String message = ErrorCodeMessages.getErrorMessage(sdkerr);
                    // A mapped message that StringHelper judges invalid falls back to the generic
                    // reject-failed text.
                    if (StringHelper.isInvalid(message))
                    {
                        message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject_invited_share_fail_tips);
                    }
                    // A timeout always wins, replacing even a valid mapped message.
                    if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT)
                    {
                        message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject_invited_share_timeout_tips);
                    }
                    ToastHelper.getInstance()
                        .setContext(AppContextUtils.getApplication())
                        .setText(message)
                        .setOffsetY(5000)
                        .show();
                }
            }));
    }

    /**
     * Tells the user sharing stopped, restores the raise-hand control on the dialog owner activity
     * if there is one, and clears the invitation flag that onInviteShareNotify sets.
     */
    private static void stopShareAndNotify()
    {
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_stopped_share_tips))
            .setOffsetY(5000)
            .show();
        final ConfBaseActivity confBaseActivity = MeetingUiHelper.getInMeetingDialogOwnerActivity();
        if (confBaseActivity != null)
        {
            confBaseActivity.showRaiseHand();
        }
        ConfUIConfig.getInstance().setInviteMicRequested(false);
        if (ConfUIConfig.getInstance().isScreenShareActive())
        {
            // The sticky post keeps the EndProjectionEvent in EventBus so subscribers that
            // register later still get it; posted only while a screen share is active.
            EventBus.getDefault().postSticky(new EndProjectionEvent());
        }
    }
}
