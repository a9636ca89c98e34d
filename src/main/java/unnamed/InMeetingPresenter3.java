/*
 * Turns conference-state notifications from the native SDK into updates on one MeetingView3: each
 * callback override forwards to a private handler, which reads more state from NativeSDK's
 * conference, share and device APIs and from the ConfUIConfig singleton, then calls view methods
 * or hands the view to the current role handler from ConfRoleHandlers. Several handlers read and
 * write ConfUIConfig flags (host-alone handled, recall, simultaneous interpretation, self host,
 * aux sharer, attendee size), so they share state with other users of that singleton. Most paths
 * check the view for null before touching it. Private helpers that skip the check are reached only
 * from callers that have already done it. onSelfRoleChanged runs the self-role handling before the
 * webinar role handling.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * InMeeting业务处理类
 *
 */
class InMeetingPresenter3 extends ConfStateNotifyCallback {
    /**
     * Tag passed to every ErrorLogHelper call in this class.
     */
    private static final String logTag = "np0";
    /**
     * Set only by the constructor and never reassigned here; it may be null, which is why most
     * handlers return early or skip view calls when it is.
     */
    private MeetingView3 inMeetingView;

    /**
     * Stores the view as given, without a null check, so every handler has to cope with a null
     * view.
     */
    public InMeetingPresenter3(MeetingView3 meetingView) {
        inMeetingView = meetingView;
    }

    /**
     * 处理与会人员信息.
     *
     * @param list 与会人员列表
     */
    private void processAttendee(AttendeeList list) {
        // The ConfUIConfig flag is set at the end of this method, so the host-alone handling runs
        // at most once until something clears it. Skipping the check also ends it.
        if (inMeetingView == null || list == null || ConfUIConfig.getInstance().isHostAloneHandled()
                || ConfUIConfig.getInstance().isHostAloneCheckSkipped()) {
            return;
        }

        int attendeeSize = list.getAttendeeSize();
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = selfRole == ConfRole.ROLE_HOST;
        // Example: a list of size 1 while self is ROLE_HOST stops the animation and sets the flag.
        // A co-host alone, or a host with 2 attendees, changes nothing and the check runs again on
        // the next list.
        if (attendeeSize == 1 && isHost) {
            ErrorLogHelper.logDebug(logTag, " processAttendee isHost and attendeeSize is 1");
            inMeetingView.stopAnimation();
            ConfUIConfig.getInstance().setHostAloneHandled(true);
        }
    }

    private void refreshListenChannel() {
        if (inMeetingView == null) {
            ErrorLogHelper.logDebug(logTag, "mInMeetingView is null");
            return;
        }

        // With no self interpreter info the channel stays ORIGIN, so the interpret status is
        // hidden.
        ConfSupportLanguageType listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        InterpreterInfo selfInterpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (selfInterpreterInfo != null) {
            listenChannel = selfInterpreterInfo.getListenChannel();
        }

        ErrorLogHelper.logDebug(logTag, "self listen channel: " + listenChannel);

        // Any non-original channel looks up its ListenChannelHelper entry. The toast text is the
        // entry's label only when the entry is selected, otherwise null.
        if (listenChannel != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
            boolean isVHDrive = NativeSDK.getConfStateApi().getVirtualHumanDriveState();
            ListenChannelInfo interpretLanguage = ListenChannelHelper.getInterpretLanguage(listenChannel);
            if (interpretLanguage != null) {
                String msg = interpretLanguage.isSelected() ? interpretLanguage.getLabel() : null;
                int tipId = HwmconfStringIds.hwmconf_interpreting;
                int time = interpretLanguage.getMaxParticipants();
                // While the virtual human drive state is on, the tip switches to the AI-synthesis
                // string and the time comes from getMaxDuration instead of getMaxParticipants.
                if (isVHDrive) {
                    tipId = HwmconfStringIds.hwmconf_interpret_ai_synthesis_tips;
                    time = interpretLanguage.getMaxDuration();
                }

                inMeetingView.showToast2(msg, time, tipId);
                // A missing language entry leaves the interpret status visibility unchanged.
                inMeetingView.setInterpretStatusVisibility(View.VISIBLE);
            }

        } else {
            // Reached only for the original channel; hides the interpret status.
            inMeetingView.setInterpretStatusVisibility(View.GONE);

        }
    }

    /**
     * 处理在线与会人员.
     *
     * @param list 入会后会议成员列表
     */
    private void processOnlineAttendee(AttendeeList list) {
        //刷新会中的一些UI元素
        ConfRoleHandlers.getSelfRoleHandler().processOnlineAttendee(inMeetingView, list);

        // The recall flag is cleared only when a view exists, so with a null view the page-number
        // update waits for a later list.
        if (ConfUIConfig.getInstance().isRecall()) {
            if (inMeetingView != null) {
                ErrorLogHelper.logDebug(logTag, " processOnlineAttendee now is Recall ");
                inMeetingView.setPageNumber(inMeetingView.getVolume());
                ConfUIConfig.getInstance().setRecall(false);
            }
        }
    }

    /**
     * 会议不支持云PNR时隐藏对应按钮.
     *
     * @param info 会议基础信息
     */
    private void updateCloudPnrButton(MeetingInfo info) {
        if (inMeetingView == null) {
            return;
        }

        // A null info or a meeting that supports cloud PNR leaves the view unchanged; nothing here
        // sets it back.
        if (info != null && !info.getIsSupportCloudPNR()) {
            inMeetingView.setProgressMax(8);
        }
    }

    /**
     * 收起分享组件.
     */
    private void hideShareIndicator() {
        // Called only for JOIN_STATUS_WAITINGROOM, after the waiting-room views are reset.
        if (inMeetingView != null) {
            //收起分享组件
            inMeetingView.updateVideoCount(View.GONE);
        }
    }

    /**
     * 刷新共享状态
     */
    private void refreshShareState() {
        boolean isSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        // Only the not-sharing case is handled. While sharing, the share indicator and controls
        // keep whatever state they already had.
        if (!isSharing && inMeetingView != null) {
            //当前布局已经不是分享布局，收起分享组件
            inMeetingView.updateVideoCount(View.GONE);
            inMeetingView.setControlsVisible(false, ShareStateUtil.isSelfShareForbidden());
        }
    }

    /**
     * 重置等候室下的会中视图
     */
    private void resetWaitingRoomViews() {
        // No null check: the only caller, onJoinStatusChanged, has already returned on a null
        // view.
        inMeetingView.refreshLayout();
        inMeetingView.setSelectedIndex(View.VISIBLE);
        inMeetingView.setAudioRouteSpeaker(true);
        inMeetingView.setRecordState(View.GONE);
        // The duration text is reset to an empty string with type 0. The hands-up paths use type 3
        // for their empty text.
        inMeetingView.showDuration("", 0);
        inMeetingView.setIndex(View.GONE);
        inMeetingView.updateMenuItem(View.GONE);
        inMeetingView.hideNetworkError();
        inMeetingView.setDuration(View.GONE);
        inMeetingView.showBanner(TipsType.MEETING_VOTE_TIPS);
        inMeetingView.hideProgress();
    }

    /**
     * 初始化会议内View.
     */
    private void initInConfViews() {
        // The share indicator and controls follow the live sharing flag, the same pair of calls
        // used by initShareButton and handleShareLockStateChanged.
        inMeetingView.setAudioRouteSpeaker(false);
        inMeetingView.setRecordState(View.VISIBLE);
        inMeetingView.updateVideoCount(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() ? View.VISIBLE : View.GONE);
        inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(), ShareStateUtil.isSelfShareForbidden());
    }

    /**
     * Needs a non-null view. The tip is closed only while the main conference is active.
     */
    private void showHowlingMuteTips() {
        if (BreakoutConfUiState.getInstance().isMainConfActive()) {
            inMeetingView.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
        }
    }

    /**
     * 处理聊天消息是弹幕还是讨论组消息
     *
     * @param chatMessageRemindId 消息提示id
     */
    private void applyChatRemindMode(int chatMessageRemindId) {
        // Three outcomes. BULLET_SCREEN shows the menu item with hand-up false. CHAT_BUBBLE hides
        // it with hand-up true. Any other stored id turns both off. The caller checks the view for
        // null first.
        if (chatMessageRemindId == ChatRemindType.BULLET_SCREEN.getId()) {
            inMeetingView.updateMenuItem(View.VISIBLE);
            inMeetingView.setHandUp(false);
        } else if (chatMessageRemindId == ChatRemindType.CHAT_BUBBLE.getId()) {
            inMeetingView.updateMenuItem(View.GONE);
            inMeetingView.setHandUp(true);
        } else {
            inMeetingView.updateMenuItem(View.GONE);
            inMeetingView.setHandUp(false);
        }
    }

    /**
     * 显示举手消息.
     *
     * @param handupInfo 举手信息
     */
    private void setHandsUpBottomTips(ConfHandupInfo handupInfo) {
        String name = "";
        // A null info or a zero count writes an empty type-3 duration text and returns, which
        // removes any earlier hands-up tip.
        if (handupInfo == null || handupInfo.getHandupCount() == 0) {
            if (inMeetingView != null) {
                inMeetingView.showDuration("", 3);
            }
            ErrorLogHelper.logWarning(logTag, "handupInfo is null or handupInfo.getHandupCount() is 0");
            return;
        }
        int num = handupInfo.getHandupCount();
        // The name is formatted from the user id the info reports. It goes to the log only in
        // masked form.
        name = AttendeeNameFormatter.format(handupInfo.getHandupUserId());
        ErrorLogHelper.logDebug(logTag, " setHandsUpBottomTips num: " + num
            + " name: " + ActivityNavigator.mask(name));
        if (inMeetingView != null) {
            String displayName = name;
            // Example: count 1 shows the formatted name limited to getTipMaxWidth(). Count 3
            // formats 3 into the hand-up string with Locale.ROOT and passes -2 as the width. A
            // negative count shows empty text.
            if (num > 0) {
                if (num > 1) {
                    displayName = String.format(Locale.ROOT, AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_hand_up_tips_two), num);
                }
            } else {
                displayName = "";
            }
            inMeetingView.showStatus(displayName, 3, num > 1 ? -2 : getTipMaxWidth());
        }
    }

    /**
     * 更新说话人.
     *
     * @param speakers speakers
     */
    private void setSpeakerTips(List<ConfSpeaker> speakers) {
        String speaker = "";
        // Only the first speaker of the list is used. A null or empty list leaves the text empty.
        if (speakers != null && !speakers.isEmpty()) {
            speaker = AttendeeNameFormatter.format(speakers.get(0));
        }

        // The checks below each blank the name: watching or sharing, subtitles on, or the
        // speaker-tip-hidden flag when breakout auto join is off.
        if (ShareStateUtil.isWatchingOrSharing()) {
            speaker = "";
        }

        //字幕开启时，不展示谁是发言人
        if (SubtitlesManager.getInstance().isSubtitleEnabled()) {
            speaker = "";
        }

        if (ConfUIConfig.getInstance().isSpeakerTipHidden() && !BreakoutConfUiState.peekInstance().isAutoJoinEnabled()) {
            speaker = "";
        }

        // showStatus is called even with empty text, so the previous speaker's name is replaced
        // rather than left on screen.
        if (inMeetingView != null) {
            inMeetingView.showStatus(speaker, 1, getTipMaxWidth());
        }
    }

    private int getTipMaxWidth() {
        // Width for status tips is the screen's real short side minus 236 dp in pixels. Example:
        // if dpToPx gives 708 for 236 dp, a 1080 px short side yields 372.
        return DisplayUtils.getRealShortSide(AppContextUtils.getContext())
                - DensityUtil.dpToPx(236f);
    }

    /**
     * 显示当前观众人数.
     *
     * @param audienceSizeInfo audienceSizeInfo
     */
    private void handleAudienceSizeChanged(ShowAudienceSizeInfo audienceSizeInfo) {
        // The role handler receives the info only when a view exists; onAudienceInfoSizeChanged
        // has already dropped null info.
        if (inMeetingView != null) {
            ConfRoleHandlers.getSelfRoleHandler().handleAudienceSizeChanged(inMeetingView, audienceSizeInfo);
        }
    }

    /**
     * broadcast status change notify.
     *
     * @param broadcastUserId broadcast user id
     * @param broadcastName   broadcast user name
     * @param watchUserId     watch user id, present the view
     */
    private void handleBroadcastChange(int broadcastUserId, String broadcastName, int watchUserId) {
        // watchUserId is only logged; the tip and the role handler do not use it.
        ErrorLogHelper.logDebug(logTag, " handleBroadcastChangeNotify isBroadcast broadcastUserId: "
            + broadcastUserId + " broadcastName: " + ActivityNavigator.mask(broadcastName)
            + " watchUserId: " + watchUserId);

        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " handleBroadcastChangeNotify mInMeetingView is null ");
            return;
        }
        // Audiences get no status tip. Everyone else sees the broadcast name as a type-5 status.
        // The role handler is notified for all roles.
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_AUDIENCE) {
            inMeetingView.showStatus(broadcastName, 5, getTipMaxWidth());

        }
        ConfRoleHandlers.getSelfRoleHandler().handleBroadcastChanged(inMeetingView);
    }

    /**
     * 返回会议详情消息
     *
     * @param meetingInfo 会议信息
     */
    private void handleConfDetailNotify(MeetingInfo meetingInfo) {
        ErrorLogHelper.logDebug(logTag, " handleConfDetailNotify ");
        if (inMeetingView == null || meetingInfo == null) {
            return;
        }
        // Only the length of the custom parameter is logged, never its content.
        String customMsg = meetingInfo.getOpenCustomPara();
        if (!TextUtils.isEmpty(customMsg)) {
            ErrorLogHelper.logDebug(logTag, "CustomMsg size : " + customMsg.length());
        }

        // The detail is pushed for every media type, but the subject is set as title only for
        // audio-only meetings.
        inMeetingView.updateMeetingDetail(meetingInfo);
        if (meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO) {
            inMeetingView.showTitle(meetingInfo.getConfSubject());
        }
    }

    private void handleConfLockStateChanged(boolean isLocked) {
        ErrorLogHelper.logDebug(logTag, " handleConfLockStateChanged " + isLocked);
        if (inMeetingView != null) {
            // Maps the lock flag to a visibility: locked gives VISIBLE, unlocked gives GONE.
            inMeetingView.setDelay(isLocked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs after handleSelfRoleChanged and does work only in webinars. There it rebuilds the mic,
     * camera, audience-join, share and chat buttons from current SDK state, not from the role
     * passed in.
     */
    private void handleConfRoleChanged(ConfRole confRole) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " handleConfRoleChanged mInMeetingView is null ");
            return;
        }

        ErrorLogHelper.logDebug(logTag, " handleConfRoleChanged confRole: " + confRole);
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            inMeetingView.showHint();

            // The mic button takes the mute flag, the inverse of the microphone state.
            inMeetingView.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
            initCameraButton();
            initAudienceJoinButton();
            initShareButton();
            initChatButton();


            // The meeting detail is refreshed only when the SDK says self can switch to audience.
            if (NativeSDK.getConfStateApi().getSelfCanSwitchToAudience()) {
                inMeetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
            }

            if (ConfUIConfig.getInstance().isWebinarAudience()) {
                ConfRoleHandlers.getSelfRoleHandler().initView(inMeetingView, false);
            }

            // Audience size is re-read from the SDK here instead of waiting for the next size
            // notification.
            ShowAudienceSizeInfo audienceSizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
            ConfRoleHandlers.getSelfRoleHandler().handleAudienceSizeChanged(inMeetingView, audienceSizeInfo);
        }
    }

    private void handleHandupInfo(ConfHandupInfo handupInfo) {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        // Only host and co-host see hands-up tips. For other roles this returns without clearing
        // an earlier tip; handleSelfRoleChanged clears it for them.
        if (role != ConfRole.ROLE_COHOST && role != ConfRole.ROLE_HOST) {
            return;
        }

        setHandsUpBottomTips(handupInfo);
    }

    private void handleSimuInterpretChanged(boolean isSimuOpen) {
        // With a null view the ConfUIConfig flag is not updated either, so it keeps its previous
        // value.
        if (inMeetingView != null) {
            if (isSimuOpen) {
                ConfUIConfig.getInstance().setSimuInterpretEnabled(true);
                // The multi-language text is shown only when the popup menu built for this view
                // contains the simultaneous-interpretation item.
                if (hasSimulInterpretItem()) {
                    inMeetingView.showAvatarName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simultaneous_interpretation_in_multiple_language), MeetingTipType.LANGUAGE_INTERPRETATION);
                }
            } else {
                // Closing clears the flag, hides the interpret status and calls showLoading.
                ConfUIConfig.getInstance().setSimuInterpretEnabled(false);
                inMeetingView.setInterpretStatusVisibility(View.GONE);
                inMeetingView.showLoading();
            }
        }
    }

    private void handleBroadcastAuxPicInfoChanged(BroadcastAuxPicInfo broadcastAuxPicInfo) {
        // Both a null info and a null view end the handling before anything is changed, including
        // the aux sharer.
        if (broadcastAuxPicInfo == null) {
            ErrorLogHelper.logWarning(logTag, " handleOnConfBroadcastAuxPicInfoChanged broadcastAuxPicInfo null ");
            return;
        }

        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " handleOnConfBroadcastAuxPicInfoChanged mInMeetingView is null ");
            return;
        }

        ErrorLogHelper.logDebug(logTag, " handleOnConfBroadcastAuxPicInfoChanged userId : "
            + broadcastAuxPicInfo.getBroadcastedAuxPicUserId() + " , isActivated : "
            + broadcastAuxPicInfo.getIsBroadcastingAuxPic());
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean forbiddenMobileViewShareState = NativeSDK.getConfStateApi().getForbiddenMobileViewShareState();

        // The sharer's name appears as a type-5 status only for non-audience roles while mobile
        // viewing of shares is not forbidden.
        if (confRole != ConfRole.ROLE_AUDIENCE && !forbiddenMobileViewShareState) {
            inMeetingView.showStatus(broadcastAuxPicInfo.getBroadcastedAuxPicName(), 5,
                getTipMaxWidth());
        }

        // The share the user locked on is dropped before the handler runs, so the broadcast one is
        // watched.
        ConfUIConfig.getInstance().setAuxSharer(null);

        ConfRoleHandlers.getSelfRoleHandler().handleBroadcastAuxChanged(inMeetingView, broadcastAuxPicInfo.getIsBroadcastingAuxPic());
    }

    private void showRollCallTips(ConfRole confRole, boolean isSelfRollCall, String rollCallName) {
        // A tip appears only when another user is roll-called. The name is middle-ellipsized,
        // formatted into the called-by-host string and shown as a type-7 status.
        if (!isSelfRollCall) {
            String showName = StringHelper.ellipsizeMiddle(rollCallName);
            String msg = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_by_host), showName);
            inMeetingView.showStatus(msg, 7, getTipMaxWidth());
        }
    }

    /**
     * 点名状态变化通知
     *
     * @param rollCallUserId 点名用户的ID
     * @param rollCallName   点名用户的名称
     * @param watchUserId    watch user id, present the view
     */
    private void handleRollCallChange(int rollCallUserId, String rollCallName, int watchUserId) {
        // watchUserId is only logged and not used in the handling below.
        ErrorLogHelper.logDebug(logTag, " handleRollCallChangeNotify isRollCalling rollCalledUserId: " + rollCallUserId
            + " rollCalledName: " + ActivityNavigator.mask(rollCallName) + " watchUserId: "
            + watchUserId);

        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " handleRollCallChangeNotify mInMeetingView is null ");
            return;
        }

        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        // isSelf is false when the SDK returns no self constant info, so the roll-call tip is
        // shown in that case.
        boolean isSelf = (selfConstantInfo != null && selfConstantInfo.getUserId() == rollCallUserId);
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();

        // Audiences get no roll-call tip, but the role handler is notified for every role.
        if (confRole != ConfRole.ROLE_AUDIENCE) {
            showRollCallTips(confRole, isSelf, rollCallName);
        }

        ConfRoleHandlers.getSelfRoleHandler().handleRollCallChanged(inMeetingView);
    }

    private void updateSelfHandsStatus(boolean isSelfHandsUp) {
        ErrorLogHelper.logDebug(logTag, " handleSelfHandsStatusChanged " + isSelfHandsUp);
        if (inMeetingView != null) {
            // The self hand-up flag is passed straight through as the setSubtitleVisible argument.
            inMeetingView.setSubtitleVisible(isSelfHandsUp);
        }
    }

    /**
     * Runs before handleConfRoleChanged on every role change. It refreshes hands-up text,
     * share-revoke toast, webinar waiting-room or camera state, the self-host flag, controls,
     * interpret entry and share button, in that order.
     */
    private void handleSelfRoleChanged(ConfRole confRole) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, "handleSelfRoleChanged mInMeetingView is null");
            return;
        }
        ErrorLogHelper.logDebug(logTag, " handleSelfRoleChanged confRole: " + confRole);

        //如果用户当前是主持人或联席主持人, 显示处理的手的个数
        if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            // Hands-up info is re-read from the SDK and sent through handleHandupInfo, which
            // checks the role again against the SDK.
            ConfHandupInfo handupInfo = NativeSDK.getConfStateApi().getConfHandupInfo();
            handleHandupInfo(handupInfo);
            inMeetingView.showBanner(TipsType.MEETING_VOTE_TIPS);
        } else {
            //重置自己的角色顶部租信息显示为空
            inMeetingView.showDuration("", 3);
        }

        CommercialStatusType commercialStatus = NativeSDK.getConfStateApi().getCommercialStatus();
        boolean isWebinarType = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        // Co-hosts take this branch too, since only ROLE_HOST is excluded.
        if (confRole != ConfRole.ROLE_HOST) {
            //自己被取消分享给自己提示
            if (ConfUIConfig.getInstance().isShareTipEnabled()) {
                // The toast needs both flags set. Its text depends on whether the conference
                // supports invite share, and it stays 2000 ms, centered.
                if (ConfUIConfig.getInstance().isSelfShareRevoked()) {
                    boolean isSupprotInviteShare = NativeSDK.getConfStateApi().getConfSupportInviteShare();
                    String message = isSupprotInviteShare ? AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_unallow_share_success)
                            : AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_unallow_share_success_nosupprot_inviteshare);
                    inMeetingView.showToast(message, 2000, Gravity.CENTER);
                }
            }

            if (isWebinarType) {
                // A non-host in a webinar whose commercial status is inactive is sent to the
                // waiting room.
                if (commercialStatus == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE) {
                    inMeetingView.showWaitingRoom();
                }
            }
        } else if (isWebinarType) {
            // For the host in a webinar, the camera is enabled only while the commercial status is
            // activated.
            inMeetingView.setCameraEnabled(commercialStatus == CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE);
        }

        // Stored for other ConfUIConfig readers; true only for ROLE_HOST, so co-hosts store false.
        ConfUIConfig.getInstance().setSelfHost(confRole == ConfRole.ROLE_HOST);

        hideMeetingControls();

        refreshInMeetingViews();

        // Resets the share count to 0 and re-reads sharing state for the new role.
        initShareButton();
    }

    /**
     * 会议共享锁定状态改变.
     *
     * @param lock true 会议共享锁定状态，   false 会议不锁定共享
     */
    private void handleShareLockStateChanged(boolean lock) {
        // The lock flag is only logged. The indicator and controls are rebuilt from the current
        // sharing state.
        ErrorLogHelper.logDebug(logTag, " handleShareLockStateChanged isLock: " + lock);
        if (inMeetingView != null) {
            inMeetingView.updateVideoCount(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() ? View.VISIBLE :
                    View.GONE);
            inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                    ShareStateUtil.isSelfShareForbidden());
            // Invite visibility is only ever set to true here; it is not hidden when the share is
            // not connected.
            if (ShareConnectStatus.SHARE_CONNECTED_SUCCESS == NativeSDK.getConfShareApi().getShareConnectStatus()) {
                inMeetingView.setInviteVisible(true);

            }
        }
    }

    private void handleSpeakerListChanged(SpeakerList speakerList) {
        if (speakerList == null) {
            // A null list clears the speaker tip instead of leaving the old speaker shown.
            setSpeakerTips(Collections.emptyList());
        } else {
            setSpeakerTips(speakerList.getSpeakers());
        }
    }

    private void hideMeetingControls() {
        if (inMeetingView != null) {
            // Shared by the self-role path; hides index, network error and duration in one step.
            inMeetingView.setIndex(View.GONE);
            inMeetingView.hideNetworkError();
            inMeetingView.setDuration(View.GONE);
        }
    }

    private void updateInterpretEntry(JoinStatusType joinStatus) {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " mInMeetingView is null ");
            return;
        }

        // In the three waiting states the interpret status is hidden even when simultaneous
        // interpretation is on.
        if (joinStatus == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
            || joinStatus == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF
            || joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            inMeetingView.setInterpretStatusVisibility(View.GONE);
        } else {
            // Outside those states the status shows only while interpretation is on;
            // refreshListenChannel then decides based on the self listen channel.
            if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
                refreshListenChannel();
            } else {
                inMeetingView.setInterpretStatusVisibility(View.GONE);
            }
        }
    }

    private void refreshInMeetingViews() {
        if (inMeetingView != null) {
            inMeetingView.showEmptyView();
            // The join status is read fresh from the SDK rather than taken from a notification.
            JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
            updateInterpretEntry(joinStatusType);
        }
    }

    private boolean hasSimulInterpretItem() {
        if (inMeetingView == null) {
            return false;
        }
        // A new builder is created for each check and its items are scanned for the
        // simultaneous-interpretation id; false when absent or when the view is null.
        PopWindowBuilder builder = new PopWindowBuilder(inMeetingView);
        List<PopWindowItem> items = (List<PopWindowItem>) builder.getItems();
        for (PopWindowItem item : items) {
            if (item.getId() == ViewIds.hwmconf_inmeeting_simul_interpret) {
                return true;
            }
        }
        return false;
    }

    //-----broadcast start------
    public void handleBroadcastInfo(BroadcastInfo broadcastInfo) {
        // Also called from onConfModeTypeChanged with info fetched from the SDK. The name is
        // formatted from the broadcast user id.
        if (broadcastInfo != null) {
            // 获取广播名称
            String broadcastUserName =
                AttendeeNameFormatter.format(broadcastInfo.getBroadcastedUserId());
            handleBroadcastChange(broadcastInfo.getBroadcastedUserId(), broadcastUserName,
                broadcastInfo.getWatchUserId());
        } else {
            // A null info is only logged; the view and role handler are left untouched.
            ErrorLogHelper.logDebug(logTag, "handleOnConfBroadcastInfoChanged broadcastInfo null");
        }
    }
    // -----broadcast end-----

    // -----rollCall start-----
    public void handleRollCallInfo(RollCallInfo rollCallInfo) {
        // Also called from onConfModeTypeChanged with info fetched from the SDK.
        if (rollCallInfo != null) {
            // 获取点名名称
            String rollCallUserName =
                AttendeeNameFormatter.format(rollCallInfo.getRollCalledUserId());
            handleRollCallChange(rollCallInfo.getRollCalledUserId(), rollCallUserName,
                rollCallInfo.getWatchUserId());
        } else {
            // A null info is only logged; no roll-call tip or role-handler call follows.
            ErrorLogHelper.logDebug(logTag, "handleOnConfRollCallInfoChanged rollCallInfo null");
        }

    }
    //----rollCall end----

    @Override
    public void onAttendeeListChanged(AttendeeList attendeeList) {
        // Each list change runs the one-time host-alone check, which returns early once handled.
        processAttendee(attendeeList);
    }

    @Override
    public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo audienceSizeInfo) {
        // Null size info is dropped here; the role handler never sees it.
        if (audienceSizeInfo != null) {
            //进行观看人信息展示
            handleAudienceSizeChanged(audienceSizeInfo);
        }
    }

    /**
     * Chat buttons are rebuilt from current chat-manager state; the permission value itself is not
     * read.
     */
    @Override
    public void onChatPermissionChanged(ChatPermission chatPermission) {
        //聊天权限变化
        initChatButton();
    }

    @Override
    public void onCommercialStatusChanged(CommercialStatusType commercialStatus) {
        // 商业化状态改变
        ErrorLogHelper.logDebug(logTag, "onCommercialStatusChanged: " + commercialStatus);
        // The camera state follows the commercial status only when the commercial-status feature
        // flag is on.
        if (inMeetingView != null && ConfUIConfig.getInstance().isCommercialStatusEnabled()) {
            inMeetingView.setCameraEnabled(CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE == commercialStatus);
        }
    }

    @Override
    public void onConfAudienceVideoLayoutChanged(AudienceLayoutType audienceVideoLayoutType) {
        // The view is passed as it is, even when null, so the role handler must cope with that.
        ConfRoleHandlers.getSelfRoleHandler().handleLayoutTypeChanged(inMeetingView, audienceVideoLayoutType);
    }

    @Override
    public void onConfBroadcastAuxPicInfoChanged(BroadcastAuxPicInfo broadcastAuxPicInfo) {
        handleBroadcastAuxPicInfoChanged(broadcastAuxPicInfo);
    }

    /**
     * The base class handling runs first, before the null-view check.
     */
    @Override
    public void onConfCloudLiveChanged(CloudLiveStatus cloudLiveStatus) {
        //收到直播状态通知
        super.onConfCloudLiveChanged(cloudLiveStatus);
        ErrorLogHelper.logDebug(logTag, "onConfCloudLiveChanged:" + cloudLiveStatus);

        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(logTag, " onConfCloudLiveChanged mInMeetingView is null, return! ");
            return;
        }
        // The target view shows only while the live status is CLOUD_LIVE_RUNNING; every other
        // status hides it.
        inMeetingView.showErrorCode(cloudLiveStatus == CloudLiveStatus.CLOUD_LIVE_RUNNING ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfHandupInfoChanged(ConfHandupInfo handupInfo) {
        // Same path as the self-role refresh: only host and co-host get the tip.
        handleHandupInfo(handupInfo);
    }

    @Override
    public void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin) {
        // Like the other role-handler forwards, this passes the view without a null check.
        ConfRoleHandlers.getSelfRoleHandler().handleAllowAudienceJoinStateChanged(inMeetingView, isAllowAudienceJoin);
    }

    @Override
    public void onConfIsLockedChanged(boolean isLocked) {
        handleConfLockStateChanged(isLocked);
    }

    @Override
    public void onConfIsPausedChanged(boolean isPause) {
        // The pause flag goes to the role handler's webinar-state handling.
        ConfRoleHandlers.getSelfRoleHandler().handleWebinarStateChanged(inMeetingView, isPause);
    }

    @Override
    public void onConfIsShareLockedChanged(boolean isLock) {
        // Share-lock changes rebuild the share indicator and controls.
        handleShareLockStateChanged(isLock);
    }

    @Override
    public void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpen) {
        ErrorLogHelper.logDebug(logTag, "onConfIsSimuInterpretOpenedChanged: " + isSimuInterpretOpen);
        // Stores the flag and updates the interpret text or hides it.
        handleSimuInterpretChanged(isSimuInterpretOpen);
    }

    @Override
    public void onConfModeTypeChanged(ConfModeType modeType) {
        ErrorLogHelper.logDebug(logTag, "onConfModeTypeChanged " + modeType);
        // Roll-call and broadcast info is fetched from the SDK, because the notification carries
        // only the mode. Free mode sends the broadcast-changed handling to restore the view. Any
        // other mode is only logged.
        if (modeType == ConfModeType.MODE_TYPE_ROLLCALL) {
            //获取confRollcallInfo
            RollCallInfo rollCallInfo = NativeSDK.getConfStateApi().getConfRollCallInfo();
            handleRollCallInfo(rollCallInfo);
        } else if (modeType == ConfModeType.MODE_TYPE_BROADCAST) {
            //获取confBroadcastInfo
            BroadcastInfo broadcastInfo = NativeSDK.getConfStateApi().getConfBroadcastInfo();
            handleBroadcastInfo(broadcastInfo);
        } else if (modeType == ConfModeType.MODE_TYPE_FREE) {
            //当前会议模式类型已恢复成自由模式
            ConfRoleHandlers.getSelfRoleHandler().handleBroadcastChanged(inMeetingView);
        }
    }

    @Override
    public void onJoinStatusChanged(JoinStatusType joinStatus) {
        // A null status is rejected before the switch, which could not handle it.
        if (joinStatus == null) {
            ErrorLogHelper.logWarning(logTag, " onJoinStatusChanged joinStatus is null, return! ");
            return;
        }

        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " onJoinStatusChanged mInMeetingView is null, return! ");
            return;
        }

        ErrorLogHelper.logDebug(logTag, " onJoinStatusChanged joinStatus: " + joinStatus.getDescription());

        // Only these three statuses get specific setup. Every status still falls through to the
        // shared visibility block and updateInterpretEntry.
        switch (joinStatus) {
            case JOIN_STATUS_INCONF:
                initInConfViews();
                break;
            case JOIN_STATUS_WAITINGROOM:
                showHowlingMuteTips();
                resetWaitingRoomViews();
                hideShareIndicator();
                break;
            case JOIN_STATUS_AUDIENCE_WAITING:
                ConfRoleHandlers.getSelfRoleHandler().switchVideoView(inMeetingView);
                inMeetingView.updateMenuItem(View.GONE);
                inMeetingView.setCaptionVisible(true);
                inMeetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
                break;
            default:
                break;
        }

        // The four waiting or paused states hide all four controls. Example: JOIN_STATUS_INCONF
        // with subtitles on in the main conference shows tab, orientation and page index, and
        // progress unless chat is hidden.
        if (joinStatus != JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
            && joinStatus != JoinStatusType.JOIN_STATUS_AUDIENCE_PAUSE_INCONF
            && joinStatus != JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF
            && joinStatus != JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            inMeetingView.setProgressVisibility(ConfUIConfig.getInstance().isChatHidden() ? View.GONE : View.VISIBLE);
            inMeetingView.setTabIndex(View.VISIBLE);
            inMeetingView.setOrientation(View.VISIBLE);
            inMeetingView.setPageIndex(SubtitlesManager.getInstance().isSubtitleEnabled()
                    && ConfMode.MODE_MAIN_CONF == ConfModeHelper.getConfMode() ? View.VISIBLE : View.GONE);
        } else {
            inMeetingView.setProgressVisibility(View.GONE);
            inMeetingView.setTabIndex(View.GONE);
            inMeetingView.setPageIndex(View.GONE);
            inMeetingView.setOrientation(View.GONE);
        }

        // Runs last, so the interpret status reflects the new join status.
        updateInterpretEntry(joinStatus);
    }

    @Override
    public void onLiveWebinarAudienceInfo(LiveWebinarInfo liveWebinarInfo) {
        // Live webinar audience info goes straight to the role handler.
        ConfRoleHandlers.getSelfRoleHandler().handleOnLiveWebinarAudienceInfo(inMeetingView, liveWebinarInfo);
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        // Order: chat button, chat remind, meeting detail, share state, then the cloud PNR button.
        // Each step reads its own state.
        initChatButton();

        updateChatRemind();
        //更新会议信息
        handleConfDetailNotify(meetingInfo);

        refreshShareState();

        updateCloudPnrButton(meetingInfo);
    }

    @Override
    public void onSelfAllowSpeakChanged(boolean isSelfAllowSpeak) {
        // Speak permission changes are left entirely to the role handler.
        ConfRoleHandlers.getSelfRoleHandler().handleSelfSpeakStateChanged(inMeetingView, isSelfAllowSpeak);
    }

    @Override
    public void onSelfHandupChanged(boolean isSelfHandupStatus) {
        // Only the self hand-up flag is used.
        updateSelfHandsStatus(isSelfHandupStatus);
    }


    @Override
    public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {
        // Acts only while interpretation is on and info is present. refreshListenChannel then
        // re-reads the self interpreter from the SDK rather than using this argument.
        if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened() && interpreterInfo != null) {
            ErrorLogHelper.logDebug(logTag, "onSelfListenChannelChanged: " + interpreterInfo.getListenChannel());
            refreshListenChannel();
        } else {
            ErrorLogHelper.logWarning(logTag, "getConfIsSimuInterpretOpened false or selfInterpreterInfo is null");
        }

    }

    @Override
    public void onSelfIsInviteShareChanged(boolean isInviteShare) {
        ErrorLogHelper.logDebug(logTag,
            "onSelfInviteShareStateChanged refresh shareLockStatus, isInviteShare: " + isInviteShare);
        // 刷新共享状态
        refreshShareState();
    }

    @Override
    public void onSelfRoleChanged(ConfRole confRole) {
        // Order matters: self-role handling stores the self-host flag and refreshes views before
        // the webinar-specific rebuild.
        handleSelfRoleChanged(confRole);
        handleConfRoleChanged(confRole);
    }

    @Override
    public void onServerMultiPicChanged(ServerMultiPicInfo serverMultiPicInfo) {
        // Base class handling runs before the null check.
        super.onServerMultiPicChanged(serverMultiPicInfo);

        if (serverMultiPicInfo == null) {
            ErrorLogHelper.logWarning(logTag, "serverMultiPicInfo is null");
            return;
        }

        ErrorLogHelper.logDebug(logTag, " onServerMultiPicChanged userId: "
            + serverMultiPicInfo.getParticipantID() + "; state:" + serverMultiPicInfo.getServerMultiPicState());

        // Only the multi-picture state and the view reach the role handler; the participant id is
        // only logged.
        ConfRoleHandlers.getSelfRoleHandler().handleServerMultiPicChanged(serverMultiPicInfo.getServerMultiPicState(), inMeetingView);
    }

    @Override
    public void onSpeakerListChanged(SpeakerList speakerList) {
        handleSpeakerListChanged(speakerList);
    }

    @Override
    public void onVideoAttendeeListChanged(AttendeeList attendeeList) {
        // In the waiting room the list is ignored completely, including the stored attendee size.
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ErrorLogHelper.logDebug(logTag, "do not process onVideoAttendeeListChanged isInWaitingRoom");
            return;
        }

        if (attendeeList != null) {
            // The stored size counts the list's attendee infos, 0 when they are null. A null list
            // leaves the size unchanged but still reaches processOnlineAttendee.
            int videoSize = attendeeList.getAttendeeInfos() == null ? 0 : (attendeeList.getAttendeeInfos().size());
            ConfUIConfig.getInstance().setAttendeeSize(videoSize);
        }
        processOnlineAttendee(attendeeList);
    }

    @Override
    public void onVirtualHumanDriveStateChanged(boolean isDriving) {
        // The drive state is re-read inside refreshListenChannel, which switches tip text and
        // time.
        refreshListenChannel();
    }

    public void initAudienceJoinButton() {
        ErrorLogHelper.logDebug(logTag, " initAudienceJoinBtn ");
        if (null != inMeetingView) {
            boolean allowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();

            // Status 1 only when audience join is allowed and the conference is not paused.
            // Example: allowed but paused gives 0.
            inMeetingView.setAudienceJoinStatus(allowAudienceJoin && !isPaused ? 1 : 0);
        }
    }

    public void initCameraButton() {
        ErrorLogHelper.logDebug(logTag, " initCameraBtn ");
        if (null != inMeetingView) {
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // A null meeting info is treated like a video meeting, so the camera controls are
            // shown.
            if (confBaseInfo != null && confBaseInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
                inMeetingView.setDisplayMode(View.GONE);
            } else {
                inMeetingView.setDisplayMode(View.VISIBLE);
                // Full-screen is set only when the camera device is DEVICE_ON. Share is enabled
                // unless camera switching is disabled in ConfUIConfig.
                inMeetingView.setFullScreen(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
                inMeetingView.setShareEnabled(!ConfUIConfig.getInstance().isCameraSwitchDisabled());
            }
        }
    }

    public void initChatButton() {
        ErrorLogHelper.logDebug(logTag, " initChatBtn ");
        if (null != inMeetingView) {
            // Both values are read live from the chat managers every time this runs.
            inMeetingView.setWatermarkVisible(ImChatManager.getInstance().isChatAvailable());
            inMeetingView.setMirrorVideo(PrivateChatManager.isSelfInMute());
        }
    }

    public void updateChatRemind() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(logTag, " mInMeetingView is null ");
            return;
        }

        JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
        ErrorLogHelper.logDebug(logTag, "isInWaitingRoom joinStatusType : " + joinStatus);

        // The waiting states, unavailable chat or hidden chat turn off both the menu item and the
        // hand-up flag and skip the stored preference.
        if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM
            || joinStatus == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
            || !ImChatManager.getInstance().isChatAvailable()
            || ConfUIConfig.getInstance().isChatHidden()) {
            inMeetingView.updateMenuItem(View.GONE);
            inMeetingView.setHandUp(false);
            return;
        }

        // When no preference has been stored, the default is the BULLET_SCREEN id, so the menu
        // item shows.
        int chatMessageRemindId = PreferenceUtil.getInt("mjet_preferences", "chat_message_remind",
                ChatRemindType.BULLET_SCREEN.getId(), inMeetingView.getActivity());
        ErrorLogHelper.logDebug(logTag, "chatMessageRemindId: " + chatMessageRemindId);
        applyChatRemindMode(chatMessageRemindId);
    }

    public void initShareButton() {
        ErrorLogHelper.logDebug(logTag, " initShareBtn ");
        if (null != inMeetingView) {
            // 共享人数默认值为0
            inMeetingView.showCount(0);
            inMeetingView.updateVideoCount(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
                ? View.VISIBLE : View.GONE);
            inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                    ShareStateUtil.isSelfShareForbidden());
            // As in handleShareLockStateChanged, invite visibility is only set to true; other
            // connect states just log.
            if (ShareConnectStatus.SHARE_CONNECTED_SUCCESS == NativeSDK.getConfShareApi().getShareConnectStatus()) {
                inMeetingView.setInviteVisible(true);
            } else {
                ErrorLogHelper.logDebug(logTag, " initShareBtn run else");
            }
        }
    }
}
