/*
 * Adapts the conference toolbar for webinars. Visibility of the bottom bar, the speaker area and
 * the header rows follows the SDK join status, role, speak state and pause state. One BubbleView
 * carries either the microphone tip or the host's audience-join tip. updateMicButton and
 * updateParticipantMenu set the showMicTip and showAudienceTip flags, and updateToolbarTips picks
 * the text and anchor from them; rotation and audience-size changes also rerun it. While either
 * flag is set, scheduleHideToolbar leaves the toolbar up. Clicking the bubble, which only
 * non-audience users can do, sets BreakoutConfUiState's startup-done flag, and that stops further
 * tips.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import unnamed.AppContextUtils;
import unnamed.BreakoutConfUiState;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.WebinarRoleChecker;
import unnamed.MeetingTipType;
import unnamed.RateLimiter;
import unnamed.SimCallCameraHelper;
import unnamed.StringHelper;
import unnamed.ViewIds;

public class WebinarToolbar extends ConfToolbar {
    private static final String TAG = WebinarToolbar.class.getSimpleName();
    private TextView confTitleText;
    private TextView audiencePwdText;
    private LinearLayout audiencePwdLayout;
    private View pwdShowButton;
    private BubbleView bubbleView;

    /**
     * Pending-tip flags: while either is true, the bubble may be shown again with the toolbar and
     * scheduleHideToolbar does not post the hide task.
     */
    private boolean showMicTip = false;
    private boolean showAudienceTip = false;

    private String audiencePwd;
    /**
     * Audience size used in the host's tip text; updateParticipantMenu refreshes it from the SDK
     * and onRotationChanged overwrites it.
     */
    private int audienceCount = 0;

    public WebinarToolbar(@NonNull Context context) {
        super(context);
    }

    public WebinarToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebinarToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isSlideMenuEnabled() {
        return false;
    }

    @Override
    void refreshMenuState() {
        // The slide menu's bottom margin is set before it is shown, so that portrait subtitles
        // push it up.
        updateSlideMenuMargin(SubtitlesManager.getInstance().isSubtitleEnabled(), orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (slideMenu != null) {
            slideMenu.setVisibility(View.VISIBLE);
        }
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
        // for webinar
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // If there is no join status, only the slide menu and top bar have been made visible; the
        // bottom bar, bubble and speaker area keep their current state.
        if (joinStatusType == null) {
            ErrorLogHelper.logWarning(TAG, "joinStatusType is null!");
            return;
        }
        if (bottomBar != null) {
            // The bottom bar becomes INVISIBLE, so it still takes layout space, while waiting as
            // audience, waiting as a guest before the conference, or in the waiting room.
            bottomBar.setVisibility((joinStatusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
                || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF
                || joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) ? View.INVISIBLE : View.VISIBLE);
        }
        // The bubble comes back with the toolbar only if a tip is pending and the tips have not
        // been dismissed through a bubble click.
        if (bubbleView != null && (showMicTip || showAudienceTip) && !BreakoutConfUiState.getInstance().isStartupDone()) {
            bubbleView.setVisibility(View.VISIBLE);
        }
        if (speakerArea != null) {
            speakerArea.setVisibility(shouldHideSpeakerArea(joinStatusType) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns true when the SDK speak state is off, or when the status is any waiting or
     * paused-audience state. For example, speak state on with JOIN_STATUS_AUDIENCE_PAUSE_INCONF
     * gives true.
     */
    private boolean shouldHideSpeakerArea(JoinStatusType statusType) {
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            return true;
        }
        return statusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING
            || statusType == JoinStatusType.JOIN_STATUS_AUDIENCE_PAUSE_INCONF
            || statusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF
            || statusType == JoinStatusType.JOIN_STATUS_WAITINGROOM;
    }

    @Override
    void hideToolbarInternal(boolean needDestroyTipsView) {
        if (slideMenu != null) {
            slideMenu.setVisibility(View.GONE);
        }
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
        if (bubbleView != null) {
            bubbleView.setVisibility(View.GONE);
        }
        if (speakerArea != null) {
            speakerArea.setVisibility(View.GONE);
        }
        if (voteBubbleArea != null) {
            voteBubbleArea.setVisibility(View.GONE);
        }
        // The base hideBubbleView is also called, on top of hiding this class's own bubbleView.
        hideBubbleView();
    }

    @Override
    void inflateToolbar(Context context) {
        // The layout is inflated without attaching and then added with addView. The title view is
        // cached for updateConfTitle.
        rootView = LayoutInflater.from(context).inflate(R.layout.hwmconf_webinar_toolbar_layout, this, false);
        confTitleText = rootView.findViewById(ViewIds.conf_title);
        addView(rootView);
    }

    @Override
    void initDetailViews() {
        // The base detail views are set up first, then the password toggle and audience-code views
        // are looked up in the same tree.
        super.initDetailViews();
        pwdShowButton = findViewById(ViewIds.conf_pwd_show);
        pwdShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when RateLimiter.isThrottledWithin(1000) reports true, which damps
                // repeated taps.
                if (RateLimiter.isThrottledWithin(1000)) {
                    return;
                }
                // The listener receives the inverse of the current selection. The button's
                // selected state changes later, in setGuestPwdShow, not here.
                boolean isSelected = v.isSelected();
                if (listener != null) {
                    listener.onConfPasswordSwitch(!isSelected);
                }
            }
        });
        audiencePwdText = findViewById(ViewIds.conf_audience_pwd);
        audiencePwdLayout = findViewById(ViewIds.conf_audience_pwd_layout);
    }

    @Override
    public void scheduleHideToolbar(int delayMs) {
        // Any pending hide is cancelled first. With a tip pending, nothing is re-posted, so the
        // toolbar stays until a later call.
        cancelHideToolbar();
        if (!showMicTip && !showAudienceTip) {
            postDelayed(hideToolbarTask, delayMs);
        }
    }


    /**
     * 麦克风泡和开放观众加入泡共用一个BubbleView，非观众点击后关闭
     */
    @Override
    void initTipsLayout() {
        bubbleView = findViewById(ViewIds.webinar_bubble_view);
        if (bubbleView != null) {
            // Audience members get no click handler, so they cannot dismiss the bubble.
            if (!ConfUIConfig.getInstance().isWebinarAudience()) {
                bubbleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks tips as dismissed; after this, updateToolbarTips returns early and
                        // refreshMenuState no longer reveals the bubble.
                        BreakoutConfUiState.getInstance().setStartupDone(true);
                        bubbleView.reset();
                    }
                });
            }
        }
    }

    /**
     * 更新开放观众加入按钮，并刷新提示泡
     *
     * @param allowed 是否允许观众加入
     */
    @Override
    public void updateParticipantMenu(boolean allowed) {
        ErrorLogHelper.logError(TAG, " updateAudienceJoinBtn " + "isAllowAudienceJoin: " + allowed);
        ConfToolbarButton audienceJoinBtn = findViewById(ViewIds.hwmconf_menu_audience_join);
        if (audienceJoinBtn != null) {
            audienceJoinBtn.setImageResource(allowed ? DrawableResources.hwmconf_toolbar_btn_allow_audience_join :
                DrawableResources.hwmconf_toolbar_btn_not_allow_audience_join);
            audienceJoinBtn.setImageContentDescription(allowed ? "allowAudienceJoin" : "notAllowAudienceJoin");
            audienceJoinBtn.setText(HwmconfStringIds.hwmconf_webinar_allow_audience_join_btn);
        }
        // 主持人显示开放观众加入提示
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // Only a host gets the audience-join tip, and only while audience join is closed.
        showAudienceTip = !allowed && selfRole == ConfRole.ROLE_HOST;
        // Toolbar visibility is refreshed before the tips because updateToolbarTips shows the
        // bubble only while the toolbar is visible.
        showOrHideToolbarWithDelay(true);

        // 更新观众人数
        if (showAudienceTip) {
            // The count is read from the SDK only when the tip will show; otherwise the previous
            // value is kept.
            audienceCount = NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize();
        }
        updateToolbarTips();
    }

    @Override
    public void updateChatMenuStatus(boolean isChatForbidden) {
        ConfToolbarButton chatBtn = findViewById(ViewIds.hwmconf_inmeeting_chat_btn);
        if (chatBtn != null) {
            // Only audience members get the muted-chat icon; for other roles the icon is left
            // unchanged.
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
                chatBtn.setImageResource(isChatForbidden ? DrawableResources.hwmconf_toolbar_btn_chat_mute : DrawableResources.hwmconf_toolbar_btn_chat);
            }
        }
    }

    /**
     * 会议标题
     *
     * @param meetingInfo
     */
    @Override
    public void updateTipViews(MeetingInfo meetingInfo) {
        super.updateTipViews(meetingInfo);
        updateConfTitle(meetingInfo);
    }

    /**
     * The audience tip wins when both flags are set. Returns without change if the bubble is
     * missing or tips were dismissed, and resets the bubble when neither flag is set.
     */
    private void updateToolbarTips() {
        if (bubbleView == null) {
            ErrorLogHelper.logWarning(TAG, " setToolbarBtnTips bubbleView is null ");
            return;
        }
        if (BreakoutConfUiState.getInstance().isStartupDone()) {
            return;
        }
        if (!showMicTip && !showAudienceTip) {
            bubbleView.reset();
            return;
        }
        String tips;
        View anchorView;
        if (showAudienceTip) {
            if (NativeSDK.getConfStateApi().getConfIsPaused()) {
                tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_watch);
            } else {
                // The audience count is put into the format string, e.g. audienceCount 42 fills
                // its placeholder with 42. While paused, a fixed string is used instead.
                tips = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_weninar_click_and_view), audienceCount);
            }
            anchorView = findViewById(ViewIds.hwmconf_menu_audience_join);
        } else {
            tips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_operate_mic);
            anchorView = findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        }

        // If the toolbar is hidden nothing is shown; a later refreshMenuState makes the bubble
        // visible again while a tip is pending.
        if (isToolbarVisible()) {
            bubbleView.setAnchor(anchorView);
            bubbleView.setText(tips);
            // In landscape the bubble is raised by the 8dp dimension; portrait adds no margin.
            bubbleView.setMarginBottom(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8) : 0);
            bubbleView.show();
        }
    }

    private void updateConfTitle(MeetingInfo meetingInfo) {
        if (confTitleText != null && meetingInfo != null) {
            // The title is replaced by the conference ID only while waiting as audience. The VMR
            // ID is preferred when it is non-empty, otherwise getConfId is used, then spaced by
            // formatWithSpaces.
            if (BreakoutConfUiState.getInstance().getJoinStatus() == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING) {
                String confId = TextUtils.isEmpty(meetingInfo.getVmrConfId()) ? meetingInfo.getConfId() : meetingInfo.getVmrConfId();
                confTitleText.setText(StringHelper.formatWithSpaces(confId));
            }
            // The title is hidden whenever isGuestWaiting is true, whatever its text.
            confTitleText.setVisibility(isGuestWaiting() ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void showPendingAudioTip(String tips, MeetingTipType type) {
        // Only vote, interpretation and disconnect-audio tips reach the base; other pending audio
        // tips are dropped.
        if (type == MeetingTipType.VOTE_ATTENDEE || type == MeetingTipType.LANGUAGE_INTERPRETATION || type == MeetingTipType.DISCONNECT_AUDIO) {
            super.showPendingAudioTip(tips, type);
        }
    }

    @Override
    public void updateHandsButton(boolean isRaiseHand) {
        ConfToolbarButton handsBtn = findViewById(ViewIds.hwmconf_menu_hands);
        boolean isWebinarPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        if (handsBtn != null) {
            // In a paused webinar an audience member sees the forbidden hand icon whatever
            // isRaiseHand is; this branch leaves the content description as it was.
            if (isAudience && isWebinarPaused) {
                handsBtn.setImageResource(DrawableResources.hwmconf_toolbar_btn_hands_up_forbid);
                handsBtn.setText(HwmconfStringIds.hwmconf_handup);
            } else {
                handsBtn.setImageResource(isRaiseHand ? DrawableResources.hwmconf_toolbar_btn_hands_down : DrawableResources.hwmconf_toolbar_btn_hands_up);
                handsBtn.setImageContentDescription(isRaiseHand ? "HandsUp" : "HandsDown");
                handsBtn.setText(isRaiseHand ? HwmconfStringIds.hwmconf_put_hands_down : HwmconfStringIds.hwmconf_handup);
            }
        }
    }

    @Override
    public void updateSlideMenuMargin(boolean hasSubtitles, boolean isLandscape) {
        if (slideMenu == null) {
            return;
        }
        RelativeLayout.LayoutParams slideParams = (RelativeLayout.LayoutParams) slideMenu.getLayoutParams();
        // Landscape always uses 16dp. Portrait lifts the menu to 104dp when subtitles are on.
        if (isLandscape) {
            slideParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        } else {
            slideParams.bottomMargin = hasSubtitles ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_104) : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        }
        slideMenu.setLayoutParams(slideParams);
    }

    @Override
    public void onRotationChanged(int audienceSize) {
        // Stores the new audience size and reformats the host's tip with it.
        audienceCount = audienceSize;
        updateToolbarTips();
    }

    /**
     * Icon and label are applied in layers, each overriding the one before: mute/forbid icon,
     * howling-mute icon when speak state is off, the record label, the audio-state update, and
     * last the sim-call icon with the default label.
     */
    private void updateMicButton(boolean isMicMute, ConfToolbarButton micButton, boolean webinarAudience,
        boolean allowSpeak, boolean isPasued, AudioState audioState) {
        if (micButton != null) {
            // The label colour turns grey during a sim call.
            micButton.setTextColor(SimCallCameraHelper.isInSimCall() ? R.color.hwmconf_color_999999 :
                DrawableResources.hwmconf_toolbar_btn_text_color);
            // An audience member without speak permission, or any audience member in a paused
            // webinar, gets the forbidden icon even when unmuted.
            if (webinarAudience && (!allowSpeak || isPasued)) {
                micButton.setImageResource(DrawableResources.hwmconf_toolbar_btn_mic_forbid);
            } else {
                micButton.setImageResource(isMicMute ? DrawableResources.hwmconf_toolbar_btn_mic_mute : DrawableResources.hwmconf_toolbar_btn_mic_voice_0);
            }
            // The content description follows the micMuted field, which the public updateMicButton
            // sets before calling here, not the isMicMute argument.
            micButton.setImageContentDescription(micMuted ? "mute" : "unMute");
            int micNameStrId = HwmconfStringIds.hwmconf_toolbar_btn_mic_str;
            micButton.setText(micNameStrId);

            if (isMicMute && !NativeSDK.getDeviceMgrApi().getSpeakState()) {
                micButton.setImageResource(DrawableResources.hwmconf_toolbar_btn_howling_mic_mute);
                micButton.setText(HwmconfStringIds.hwmconf_enable_audio);
            }

            if (ConfUIConfig.getInstance().isRecordStarted()) {
                micButton.setText(HwmconfStringIds.hwmconf_sep_97);
            }
            // 麦克风按钮状态与音频状态一致
            updateAudioStateButton(audioState, micButton);

            // 双流，麦克风按钮置灰
            if (SimCallCameraHelper.isInSimCall()) {
                // The sim-call state overrides whatever the record, howling and audio-state steps
                // set.
                micButton.setText(micNameStrId);
                micButton.setImageResource(DrawableResources.hwmconf_toolbar_btn_mic_simcall);
            }
        }
    }

    @Override
    public void updateMicButton(boolean isMicMute) {
        AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
        ErrorLogHelper.logError(TAG, " updateMicBtn " + "isMute: " + isMicMute + " audioState: " + audioState);
        ConfToolbarButton micButton = findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        boolean webinarAudience = ConfUIConfig.getInstance().isWebinarAudience();
        boolean allowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        boolean isPasued = NativeSDK.getConfStateApi().getConfIsPaused();
        // An audience member without speak permission counts as muted even when the device mic is
        // on.
        micMuted = isMicMute || (webinarAudience && !allowSpeak);
        updateMicButton(isMicMute, micButton, webinarAudience, allowSpeak, isPasued, audioState);

        // Speaking (allowed and unmuted) clears the allow-video flag, and losing speak permission
        // sets it; allowed but muted leaves it as it was. The mic tip below depends on this flag.
        // For example, allowed and unmuted gives false, so no tip.
        if (allowSpeak && !isMicMute) {
            ConfUIConfig.getInstance().setAllowVideo(false);
        }
        if (!allowSpeak) {
            ConfUIConfig.getInstance().setAllowVideo(true);
        }

        boolean showMicTipOld = showMicTip;
        boolean isAllowVideo = ConfUIConfig.getInstance().isAllowVideo();
        // 麦克风泡显示条件：观众 & 有说话权限 & 麦克风处于关闭状态 & 提示标志已开启
        showMicTip = webinarAudience && allowSpeak && isMicMute && isAllowVideo;

        // Toolbar visibility is refreshed only when the mic-tip flag changes, so repeated mic
        // updates do not re-show the toolbar.
        if (showMicTipOld != showMicTip) {
            showOrHideToolbarWithDelay(true);
        }
        updateToolbarTips();
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        // meetingInfo must be non-null because it is dereferenced right after the base update.
        super.updateConfInfo(meetingInfo);
        boolean isAudienceMode = ConfUIConfig.getInstance().isWebinarAudience();
        boolean allowSwitchAudience = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
        // 主持人密码
        hostPwd = meetingInfo.getHostPwd();
        // The host and guest password rows are hidden in audience mode, when the password is
        // empty, or when the user can switch to audience.
        chairPwdLayout.setVisibility((isAudienceMode || TextUtils.isEmpty(hostPwd) || allowSwitchAudience) ? GONE : VISIBLE);

        // 会议密码
        guestPwd = meetingInfo.getGuestPwd();
        confPwdLayout.setVisibility((isAudienceMode || TextUtils.isEmpty(guestPwd)
            || allowSwitchAudience) ? GONE : VISIBLE);

        // 观众码
        audiencePwd = meetingInfo.getAudiencePwd();
        // The audience-code row depends only on the code being non-empty, not on role.
        if (!TextUtils.isEmpty(audiencePwd)) {
            audiencePwdLayout.setVisibility(VISIBLE);
            audiencePwdText.setText(StringHelper.formatWithSpaces(audiencePwd));
        } else {
            audiencePwdLayout.setVisibility(GONE);
        }

        // 是否显示信号图标和网络检测区域
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isWebinarPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isWebinarAudience = NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING;
        boolean isLiveAudience = WebinarRoleChecker.isLiveWebinarAudience();
        // Because && binds tighter than ||, this is ((joinAllowed && notPaused &&
        // notAudienceWaiting) || notAudienceMode) && notLiveAudience. For example, a host who is
        // not a live audience sees the signal icon even while paused.
        int pausedViewVisibility = (isAllowAudienceJoin && !isWebinarPaused && !isWebinarAudience || !isAudienceMode) && !isLiveAudience ? View.VISIBLE : View.GONE;
        if (signalImage != null) {
            signalImage.setVisibility(pausedViewVisibility);
        }
        if (checkNetworkArea != null) {
            checkNetworkArea.setVisibility(pausedViewVisibility);
        }

        // 音频已连接时刷新发言区域显示
        AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
        // The speaker area is changed here only when audio is connected; then audience mode
        // combined with a pause hides it.
        if (audioState == AudioState.AUDIO_STATE_CONNECTED) {
            pausedViewVisibility = (isAudienceMode && isWebinarPaused) ? View.GONE : View.VISIBLE;
            if (speakerArea != null) {
                speakerArea.setVisibility(pausedViewVisibility);
            }
        }
    }

    @Override
    public void setAudienceJoinBtnEnable(boolean enable) {
        ConfToolbarButton audienceJoinBtn = findViewById(ViewIds.hwmconf_menu_audience_join);
        if (audienceJoinBtn != null) {
            audienceJoinBtn.setEnabled(enable);
        }
    }

    @Override
    public void setGuestPwdShow(boolean isShow) {
        if (pwdShowButton != null) {
            pwdShowButton.setSelected(isShow);
        }
        if (confPwdText != null && !TextUtils.isEmpty(guestPwd)) {
            if (isShow) {
                confPwdText.setText(StringHelper.formatWithSpaces(guestPwd));
            } else {
                // Each digit becomes an asterisk before spacing, e.g. 123456 becomes ******, while
                // non-digit characters stay visible.
                String regular = "\\d";
                String mask = "*";
                confPwdText.setText(StringHelper.formatWithSpaces(guestPwd.replaceAll(regular, mask)));
            }
        }
    }

    @Override
    public void setSpeakerAreaVisibility(int visibility) {
        if (speakerArea == null) {
            return;
        }
        // When the speak state is off, the area is hidden whatever visibility was requested.
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            speakerArea.setVisibility(GONE);
            return;
        }

        boolean isAudienceJoinAllowed = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        // Audience members get the requested visibility only while audience join is allowed; other
        // roles always get it.
        if (isAudienceJoinAllowed || !isAudience) {
            speakerArea.setVisibility(visibility);
        } else {
            speakerArea.setVisibility(GONE);
        }
    }

    @Override
    public void updateRotateLayout(int orientation) {
        // The base layout rotates first, so the bubble's margin and anchor are worked out for the
        // new orientation.
        super.updateRotateLayout(orientation);
        updateToolbarTips();
    }
}
