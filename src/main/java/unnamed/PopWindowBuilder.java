/*
 * Builds the in-meeting "more" popup menu and drives a MeetingView3 from page changes, broadcast
 * messages and conference-state callbacks. getItems turns each CheckableItem in the source
 * registry's secondary list into a PopWindowItem and skips chat and hands-up when the meeting's
 * getIsCtd flag is set. filterMoreItems then runs every filter on each item; the filters remove
 * items through the shared iterator or set icons, badges and checked state from the native SDK's
 * state. initialize registers three message types and a state callback, and pause undoes both.
 * stop schedules a 5-second QoS poll that refresh and destroy cancel, and destroy nulls view,
 * which most methods check first.
 */
package unnamed;

import android.content.res.Configuration;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.meetingsecurity.MeetingSecurityInfoView;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmsdk.IConfShareImpl;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

public class PopWindowBuilder implements PagerController, ViewDataListener {
    private static final String TAG = "vh0";

    /**
     * Repeating QoS poll timer; startTimer replaces it and stopTimer cancels it and sets it to
     * null.
     */
    private CircleTimer ckstreamTimer;

    /**
     * Becomes null in destroy, so every callback that may run later checks it before use.
     */
    private MeetingView3 view;

    /**
     * Holds the view.getVolume() value captured when the scroll state becomes 1, and is compared
     * with the volume again when the state returns to 0.
     */
    private int lastPageIndex;

    /**
     * Set by setCurrentPage only after handlePageChanged has run, so during handlePageChanged it
     * still holds the previously selected page.
     */
    private int currentPageIndex;

    /**
     * Security-info dialog opened by clearCache; resume releases it and a move to the waiting room
     * dismisses it.
     */
    private PopupDialogHelper popup;

    public PopWindowBuilder(MeetingView3 meetingView) {
        view = meetingView;
    }

    /**
     * The item is removed when the cached switch config's disableLive equals 1 or the user lacks
     * cloud-live permission; with no cached config the switch counts as 0 and only the permission
     * decides.
     */
    private void filterCloudLive(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_cloud_live) {
            boolean hasCloudLivePermission = NativeSDK.getConfStateApi().getSelfHasCloudLivePermission();
            int liveSwitchResult;
            if (UsgConfigCache.getInstance(AppContextUtils.getApplication()).getValue() != null) {
                liveSwitchResult = UsgConfigCache.getInstance(
                    AppContextUtils.getApplication()).getValue().getSwitchConfig().getDisableLive();
            } else {
                liveSwitchResult = 0;
            }
            ErrorLogHelper.logDebug(TAG, "LiveSwitchResult:" + liveSwitchResult + "; hasCloudLivePermission:" +
                hasCloudLivePermission);
            if (liveSwitchResult == 1 || !hasCloudLivePermission) {
                iterator.remove();
            }
        }
    }

    /**
     * The item is removed outside the main conference or when dialing is disabled; otherwise it
     * stays, with the normal icon and dark text when canDial is true and the disabled icon and
     * gray text when it is false.
     */
    private void filterDial(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() != ViewIds.hwmconf_inmeeting_dial_btn) {
            return;
        }

        if (ConfModeHelper.getConfMode() != ConfMode.MODE_MAIN_CONF) {
            ErrorLogHelper.logDebug(TAG, "Not main conf, remove dail menu.");
            iterator.remove();
            return;
        }

        if (!DialManager.getInstance().isDialingEnabled()) {
            iterator.remove();
            return;
        }

        if (DialManager.getInstance().canDial()) {
            popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_dial);
            popWindowItem.setTextColor(R.color.hwmconf_color_gray_333333);
        } else {
            popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_dial_disabled);
            popWindowItem.setTextColor(R.color.hwmconf_color_gray_999999);
        }
    }

    private void markFeedback(PopWindowItem popWindowItem) {
        if (popWindowItem.getId() == ViewIds.hwmconf_more_menu_feedback) {
            popWindowItem.setHasBadge(true);
        }
    }

    /**
     * Hosts, co-hosts and audience lose the item; any other role keeps it, checked to match the
     * current hand-up state.
     */
    private void filterHandsUp(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_hands_up_toast) {
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            if (selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST || selfRole == ConfRole.ROLE_AUDIENCE) {
                iterator.remove();
            } else {
                popWindowItem.setChecked(NativeSDK.getConfStateApi().getSelfHandup());
            }
        }
    }

    /**
     * The item is removed when interpretation is not open, or on an MMR server whose capability
     * lacks MMR interpretation; a null capability keeps the item.
     */
    private void filterSimulInterpret(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_simul_interpret) {
            if (!NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
                ErrorLogHelper.logDebug(TAG, "conf not support Interpret");
                iterator.remove();
            } else if (NativeSDK.getConfStateApi().getMeetingInfo()
                    .getConfServerType() == ConfServerType.MMR && ConfUiManager.getSupportCapability() != null &&
                    !ConfUiManager.getSupportCapability().getIsSupportMmrInterpret()) {
                ErrorLogHelper.logDebug(TAG, "MMR conf but not support Interpret");
                iterator.remove();
            }
            // With AI interpretation the item shows the new tag and no red dot; otherwise the red
            // dot follows ConfUIConfig.isHandUp.
            boolean isAI = NativeSDK.getConfStateApi().getSimultaneousInterpretationType() ==
                SimultaneousInterpretType.INTERPRET_TYPE_AI;
            popWindowItem.setHasBadge(true);
            popWindowItem.setShowRedDot(!isAI && ConfUIConfig.getInstance().isHandUp());
            popWindowItem.setHasNewTag(isAI);
            popWindowItem.setNewTagImageRes(DrawableResources.hwmconf_more_menu_ai_bate);
        }
    }

    /**
     * Kept only for hosts and co-hosts, or attendees when guest invite is supported, and never for
     * anonymous joins or local projection conferences.
     */
    private void filterInvite(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_invite_btn) {
            popWindowItem.setHasBadge(true);
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isSelfRoleHost = selfRole == ConfRole.ROLE_COHOST ||
                selfRole == ConfRole.ROLE_HOST;
            boolean isSelfRoleGuest = selfRole == ConfRole.ROLE_ATTENDEE &&
                ConfUIConfig.getInstance().isSupportGuestInvite();
            if ((!isSelfRoleHost && !isSelfRoleGuest) ||
                AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN) ||
                ProjectionConfUtil.isLocalProjectConf()) {
                iterator.remove();
            }
        }
    }

    /**
     * Each filter acts only on items carrying its own id, so with distinct ids no element gets
     * Iterator.remove called twice, which would throw IllegalStateException. Removal through the
     * iterator avoids ConcurrentModificationException during the loop.
     */
    private void filterMoreItems(List popWindowItemList) {
        if (popWindowItemList == null) {
            ErrorLogHelper.logWarning(TAG, " processMoreItemList itemList is null ");
            return;
        }

        for (Iterator iterator = popWindowItemList.iterator(); iterator.hasNext(); ) {
            PopWindowItem item = (PopWindowItem) iterator.next();
            filterRename(item, iterator);
            filterShareStart(item, iterator);
            filterChat(item, iterator);
            filterVideoToAudio(item, iterator);
            filterAudioToVideo(item, iterator);
            filterHandsUp(item, iterator);
            filterSwitchCamera(item, iterator);
            filterRecord(item, iterator);
            filterSubtitle(item, iterator);
            filterCloudLive(item, iterator);
            markFeedback(item);
            filterInvite(item, iterator);
            filterVirtualBg(item, iterator);
            markConfSetting(item, iterator);
            filterSimulInterpret(item, iterator);
            filterShareLink(item, iterator);
            filterVote(item, iterator);
            filterAudio(item, iterator);
            filterDial(item, iterator);
        }
    }

    /**
     * Example: a host in a non-RTC main conference with no client recording and record mode
     * CONF_RECORD_DISABLE loses the item, while an attendee in a meeting whose mode allows cloud
     * recording keeps it.
     */
    private void filterRecord(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_recording_start) {
            if (ConfModeHelper.getConfMode() != ConfMode.MODE_MAIN_CONF) {
                ErrorLogHelper.logDebug(TAG, "Not main conf, remove record menu.");
                iterator.remove();
                return;
            }

            if (isRtcConf()) {
                ErrorLogHelper.logDebug(TAG, "Is rtc conf, remove record menu.");
                iterator.remove();
                return;
            }

            ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHost = role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
            boolean isDesktopShareSupport = NativeSDK.getConfStateApi().getConfLocalRecord().getIsSupportClientRecord();
            boolean isAllowCloudRecord = isRecordEnabled();
            if (isHost && (isDesktopShareSupport || isAllowCloudRecord)) {
                // Host with local or cloud record support keeps the menu.
                return;
            } else if (isHost) {
                ErrorLogHelper.logDebug(TAG, "Neither Local record or cloud record is supported " +
                    "with host role, remove record menu.");
                iterator.remove();
            } else {
                // Non-host roles depend only on cloud recording, and audience or waiting members
                // are excluded even when it is allowed.
                if (!isAllowCloudRecord) {
                    ErrorLogHelper.logDebug(TAG, "Cloud record is not supported with other roles, remove record menu.");
                    iterator.remove();
                    return;
                }

                if (role == ConfRole.ROLE_AUDIENCE || role == ConfRole.ROLE_WAITING) {
                    ErrorLogHelper.logDebug(TAG, "Cloud record is not supported for audience or someone in waiting.");
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Kept only for audience who are not live-webinar audience; checked mirrors whether renaming
     * is allowed and the icon follows popWindowItem.isPlaying.
     */
    private void filterRename(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_menu_rename) {
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE && !WebinarRoleChecker.isLiveWebinarAudience()) {
                popWindowItem.setChecked(NativeSDK.getConfStateApi().getConfIsAllowRename());
                popWindowItem.setItemImageRes(popWindowItem.isPlaying() ? DrawableResources.hwmconf_more_item_rename
                    : DrawableResources.hwmconf_more_item_rename_forbid);
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Only adds a badge; the iterator is never used.
     */
    private void markConfSetting(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_conf_setting) {
            popWindowItem.setHasBadge(true);
        }
    }

    /**
     * The share-link item survives only for the audience role.
     */
    private void filterShareLink(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_menu_share_conf_link &&
            NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_AUDIENCE) {
            iterator.remove();
        }
    }

    /**
     * The role is read for every item, though only the start/stop-share item uses it; hosts and
     * co-hosts keep that item, checked while sharing is active.
     */
    private void filterShareStart(PopWindowItem popWindowItem, Iterator iterator) {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
        if (popWindowItem.getId() == ViewIds.hwmconf_more_menu_start_or_stop_share) {
            if (!isHost) {
                iterator.remove();
            } else {
                popWindowItem.setChecked(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
            }
        }
    }

    private void filterSubtitle(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_subtitle_btn) {
            boolean isSupportSubtitles = NativeSDK.getConfStateApi().getConfIsSupportSubtitle();
            boolean isWebinarAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
            boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
            ErrorLogHelper.logDebug(TAG, "processSubtitlesItem isSupportSubtitles: " + isSupportSubtitles +
                ", isWebinarAudience： " + isWebinarAudience + ", isConfPaused: " + isConfPaused);
            // && binds tighter than ||, so the item goes when subtitles are unsupported, or when
            // an audience member is in a paused conference.
            if (!isSupportSubtitles || isWebinarAudience && isConfPaused) {
                iterator.remove();
                return;
            }
            // Audience as seen by ConfUIConfig lose the item unless the breakout state's
            // isShowLeaveTip is true.
            if (ConfUIConfig.getInstance().isWebinarAudience() &&
                !BreakoutConfUiState.getInstance().isShowLeaveTip()) {
                ErrorLogHelper.logWarning(TAG, "processSubtitlesItem audienceSupportSubtitles false");
                iterator.remove();
                return;
            }
            popWindowItem.setChecked(SubtitlesManager.getInstance().isSubtitleEnabled());
            popWindowItem.setHasNewFeatureRemind(false);
        }
    }

    /**
     * Removed in every case, as are the video-to-audio and audio-to-video items.
     */
    private void filterSwitchCamera(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_more_menu_switch_camera) {
            iterator.remove();
        }
    }

    private void filterVideoToAudio(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_more_menu_video_to_audio) {
            iterator.remove();
        }
    }

    private void filterVirtualBg(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_virtual_bg) {
            popWindowItem.setHasBadge(true);
            if (!VirtualBackgroundHelper.isSupportVirtualBackground()) {
                iterator.remove();
            }
        }
    }

    /**
     * Kept, with its icon and badge, only while a breakout room exists.
     */
    private void filterVote(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_vote) {
            if (BreakoutConfUiState.getInstance().hasBreakoutRoom()) {
                popWindowItem.setItemImageRes(DrawableResources.hwmconf_more_item_vote);
                popWindowItem.setHasBadge(true);
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * A null meetingInfo hides nothing.
     */
    private boolean shouldHideItem(CheckableItem item, MeetingInfo meetingInfo) {
        return meetingInfo != null && meetingInfo.getIsCtd() &&
            (item.getId() == ViewIds.hwmconf_inmeeting_chat_btn ||
                item.getId() == ViewIds.hwmconf_inmeeting_hands_up_toast);
    }

    /**
     * Label and checked/unchecked texts are resolved from resource ids, and the source
     * CheckableItem is kept as the tag.
     */
    private PopWindowItem createItem(CheckableItem checkableItem) {
        PopWindowItem popWindowItem = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(checkableItem.getTextRes()));
        bindItem(checkableItem, popWindowItem);
        popWindowItem.setId(checkableItem.getId());
        popWindowItem.setItemImageRes(checkableItem.getImage());
        popWindowItem.setItemCheckedName(AppContextUtils.getContext().getString(checkableItem.getCheckedText()));
        popWindowItem.setItemUnCheckedName(AppContextUtils.getContext().getString(checkableItem.getUnCheckedText()));
        popWindowItem.setLineColor(R.color.hwmconf_more_popup_divider);
        popWindowItem.setTag(checkableItem);
        return popWindowItem;
    }

    private void bindItem(CheckableItem item, PopWindowItem popWindowItem) {
    }

    /**
     * Asynchronous; a successful result is cast to DataConfStreamStats and shown in the view's
     * menu, and failures are ignored.
     */
    private void requestDataQos() {
        IConfShareImpl impl = (IConfShareImpl) NativeSDK.getConfShareApi();
        impl.getDataQos(new SdkCallback() {
            @Override
            public void onSuccess(Object stats) {
                showQosMenu((DataConfStreamStats) stats);
            }
            @Override
            public void onFailed(SDKERR error) {}

            // Reads the outer view field when the result arrives, so a result that arrives after
            // destroy is dropped.
            public void showQosMenu(DataConfStreamStats stats) {
                if (view != null) {
                    view.showMenu(stats);
                }
            }
        });
    }

    /**
     * Video QoS is passed only when checkWithConfSetting approves the video-conference flag,
     * otherwise null; audio QoS is always passed.
     */
    private void updateQos() {
        if (view != null) {
            boolean checkResult = MeetingUiHelper.checkWithConfSetting(AppContextProvider.isVideoConf());
            view.updateUserList(checkResult ? NativeSDK.getConfStateApi().getVideoQOSInfo() : null,
                NativeSDK.getConfStateApi().getAudioQOSInfo());
        }
    }

    /**
     * Only hides the recording tip, and only while in a conference or while watching or sharing.
     */
    private void showOrHideToolbar() {
        ErrorLogHelper.logDebug(TAG, "handleShowOrHideToolbar");
        if (view == null) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf() || ShareStateUtil.isWatchingOrSharing()) {
            ErrorLogHelper.logDebug(TAG, "In conf or video call or sharing, showOrHideToolbar");
            view.hideRecordingTip();
        }
    }

    /**
     * Sets record state 0 under the same in-conference or sharing condition.
     */
    private void showToolbar() {
        ErrorLogHelper.logDebug(TAG, "handleShowToolbar");
        if (view == null) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf() || ShareStateUtil.isWatchingOrSharing()) {
            ErrorLogHelper.logDebug(TAG, "In conf or video call or sharing, showToolbar");
            view.setRecordState(0);
        }
    }

    /**
     * Cloud recording counts as allowed for every record mode except DISABLE and LIVE; no meeting
     * info means not allowed.
     */
    private boolean isRecordEnabled() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            ConfRecordMode recordMode = meetingInfo.getRecordMode();
            if (recordMode == ConfRecordMode.CONF_RECORD_DISABLE || recordMode == ConfRecordMode.CONF_RECORD_LIVE) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean isRtcConf() {
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info != null && info.getConfServerType() == ConfServerType.RTC;
    }

    /**
     * The view is updated first, then currentPageIndex is set, even when view is null.
     */
    private void setCurrentPage(int position) {
        if (view != null) {
            view.setSelectedIndex(position);
        }

        currentPageIndex = position;
    }

    /**
     * When fragment 0 is a DataFragment, page 0 dispatches 200004 and 400001 and mutes; page 1
     * dispatches 200005 and adds 200006 only when not moving backward; other pages dispatch 200005
     * and 400001. Otherwise only a forward move onto page 1 dispatches 400001, with this as its
     * data.
     */
    private void handlePageChanged(int pageIndex) {
        if (view == null) {
            return;
        }

        view.setPageNumber(pageIndex);
        view.onPageSelected(pageIndex);
        if (view.createFragment(0) instanceof DataFragment) {
            if (pageIndex == 0) {
                ConfMessageHandler.getInstance().dispatchMessage(200004, null);
                ConfMessageHandler.getInstance().dispatchMessage(400001, null);
                view.setMicMuted(true);
            } else if (pageIndex == 1) {
                ConfMessageHandler.getInstance().dispatchMessage(200005, null);
                // Example: moving from page 2 to page 1 gives 1 >= 2 false, so 200006 is skipped
                // and only the log line runs.
                if (pageIndex >= currentPageIndex) {
                    ConfMessageHandler.getInstance().dispatchMessage(200006, null);
                } else {
                    ErrorLogHelper.logInfo(TAG, "arg0 < oldPageIndex");
                }
            } else {
                ConfMessageHandler.getInstance().dispatchMessage(200005, null);
                ConfMessageHandler.getInstance().dispatchMessage(400001, null);
            }
        } else if (pageIndex == 1 && (pageIndex > currentPageIndex)) {
            ConfMessageHandler.getInstance().dispatchMessage(400001, this);
        }
    }

    /**
     * Audio state is read for every item; each audio item is recolored gray with the sim-call icon
     * during a SIM call.
     */
    private void filterAudio(PopWindowItem popWindowItem, Iterator iterator) {
        AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
        if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_disconnect_audio) {
            if (SimCallCameraHelper.isInSimCall()) {
                popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_connect_audio_simcall);
                popWindowItem.setTextColor(R.color.hwmconf_color_gray_999999);
            } else {
                popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_connect_audio);
                popWindowItem.setTextColor(R.color.hwmconf_color_gray_333333);
            }
            // The disconnect item goes when audio is already disconnected; the connect item below
            // goes when it is connected; either goes when getAllowRecord is false or the user is
            // live-webinar audience.
            if (audioState == AudioState.AUDIO_STATE_DISCONNECTED ||
                !ConfUiManager.getAllowRecord() || WebinarRoleChecker.isLiveWebinarAudience()) {
                iterator.remove();
            }
        } else if (popWindowItem.getId() == ViewIds.hwmconf_inmeeting_connect_audio) {
            if (SimCallCameraHelper.isInSimCall()) {
                popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_howling_mic_mute_simcall);
                popWindowItem.setTextColor(R.color.hwmconf_color_gray_999999);
            } else {
                popWindowItem.setItemImageRes(DrawableResources.hwmconf_toolbar_btn_howling_mic_mute);
                popWindowItem.setTextColor(R.color.hwmconf_color_gray_333333);
            }
            if (audioState == AudioState.AUDIO_STATE_CONNECTED ||
                !ConfUiManager.getAllowRecord() || WebinarRoleChecker.isLiveWebinarAudience()) {
                iterator.remove();
            }
        }
    }

    private void filterAudioToVideo(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() == ViewIds.hwmconf_more_menu_audio_to_video) {
            iterator.remove();
        }
    }

    private void filterChat(PopWindowItem popWindowItem, Iterator iterator) {
        if (popWindowItem.getId() != ViewIds.hwmconf_inmeeting_chat_btn) {
            return;
        }

        // Removed when chat is unavailable, the user is not in a conference, or the user is
        // webinar audience.
        if (!ImChatManager.getInstance().isChatAvailable() || !NativeSDK.getConfMgrApi().isInConf() ||
            ConfUIConfig.getInstance().isWebinarAudience()) {
            iterator.remove();
        }

        if (PrivateChatManager.isSelfInMute()) {
            popWindowItem.setChecked(true);
            popWindowItem.setCheckItemImageRes(DrawableResources.hwmconf_toolbar_btn_chat_mute);
        }
        popWindowItem.setHasBadge(true);
        popWindowItem.setMarked(true);
        boolean isNotRemind = PreferenceUtil.getBoolean("mjet_preferences", "private_chat_new_remind",
            true, AppContextUtils.getApplication());
        List hideNewFeatureTips = new ArrayList();
        UsgConfig confConfig = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getValue();
        if (confConfig != null) {
            hideNewFeatureTips = confConfig.getBizConfig().getConf().getHideNewFuctionTips();
        }
        // The reminder shows when the stored preference, default true, is set and the hidden-tips
        // list lacks "Direct Message"; with no cached config the list is empty.
        popWindowItem.setHasNewFeatureRemind(isNotRemind && !hideNewFeatureTips.contains("Direct Message"));
    }

    /**
     * Stops any earlier timer first so only one poll runs; the first run fires at once, then every
     * 5000 ms. Each run is posted to the message handler's Handler, so the QoS calls run on that
     * handler's thread.
     */
    private void startTimer() {
        ErrorLogHelper.logDebug(TAG, " enter startTimer ");
        stopTimer();
        ckstreamTimer = new CircleTimer("conf_get_ckstream_info");
        ckstreamTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ConfMessageHandler.getInstance().getHandler().post(
                    () -> {
                        requestDataQos();
                        updateQos();
                    });
            }
        }, 0, 5000);
    }

    /**
     * purge after cancel clears cancelled tasks from the timer's queue, and nulling the field lets
     * startTimer create a fresh timer.
     */
    private void stopTimer() {
        ErrorLogHelper.logDebug(TAG, " enter stopTimer ");
        if (ckstreamTimer != null) {
            ckstreamTimer.cancel();
            ckstreamTimer.purge();
            ckstreamTimer = null;
        }
    }

    /**
     * All three message types come back through viewDataChanged.
     */
    public void registerListeners() {
        ErrorLogHelper.logDebug(TAG, " registerListenerService " + this);
        ConfMessageHandler.getInstance().registerListener(900002, this);
        ConfMessageHandler.getInstance().registerListener(900004, this);
        ConfMessageHandler.getInstance().registerListener(900003,this);
    }

    /**
     * One call removes this listener from every message type it registered.
     */
    public void unregisterListeners() {
        ErrorLogHelper.logDebug(TAG, " unRegisterListenService " + this);
        ConfMessageHandler.getInstance().unregisterListener(this);
    }

    /**
     * Pairs with pause, which removes the same listeners and the same callback instance.
     */
    @Override
    public void initialize() {
        ErrorLogHelper.logDebug(TAG, " addListener " + this);
        registerListeners();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
    }

    @Override
    public void pause() {
        ErrorLogHelper.logDebug(TAG, " removeListener " + this);
        unregisterListeners();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
    }

    @Override
    public void resume() {
        if (popup != null) {
            popup.release();
            popup = null;
        }
    }

    /**
     * After 250 ms a one-shot timer sets index 0 and starts polling; cancel inside run stops that
     * timer after one run. The timer is local, so stopTimer cannot cancel it, and view is read
     * again in case destroy ran during the delay.
     */
    @Override
    public void stop() {
        if (view != null) {
            view.setDuration(8);
            CircleTimer timer = new CircleTimer("");
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    MeetingView3 meetingView = view;
                    if (meetingView == null) {
                        return;
                    }
                    meetingView.setIndex(0);
                    startTimer();
                }
            }, 250);
        }
    }

    /**
     * Stops polling before dropping the view, so queued QoS callbacks and delayed tasks see null
     * and do nothing.
     */
    @Override
    public void destroy() {
        stopTimer();
        view = null;
    }

    /**
     * Returns a new list; it is empty when the registry or its secondary list is null, and
     * filtering runs only on a non-empty list.
     */
    @Override
    public List getItems() {
        List items = new ArrayList();
        if (ConfUiManager.getSourceRegistry() != null) {
            List itemList = ConfUiManager.getSourceRegistry().getSecondaryList();
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    if (shouldHideItem((CheckableItem) itemList.get(i), meetingInfo)) {
                        continue;
                    }

                    items.add(createItem((CheckableItem) itemList.get(i)));
                }
            }
        }
        if (items.isEmpty()) {
            return items;
        }
        filterMoreItems(items);
        return items;
    }

    /**
     * Does nothing when the view is gone, so the timer keeps running in that case.
     */
    @Override
    public void refresh() {
        if (view != null) {
            view.setIndex(8);
            stopTimer();
        }
    }

    /**
     * Opens the meeting security info popup sized for the application's current orientation and
     * reports an event; the popup is stored so resume and the waiting-room callback can close it.
     */
    @Override
    public void clearCache() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " onClickMeetingSecurity mInMeetingView is null ");
            return;
        }
        if (view.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " onClickMeetingSecurity mInMeetingView.getActivity is null ");
            return;
        }
        boolean isLandscape = AppContextUtils.getContext().getResources().getConfiguration().orientation ==
            Configuration.ORIENTATION_LANDSCAPE;
        MeetingSecurityInfoView meetingSecurityInfoView = new MeetingSecurityInfoView(view.getActivity());
        popup = new PopupDialogHelper(view.getActivity(), meetingSecurityInfoView);
        popup.setCancelable(true);
        popup.setLandscape(isLandscape);
        popup.show();
        UtReporter.getInstance().reportEvent("", "open_security_info_list_view", null);
    }

    /**
     * The argument is a scroll state: at 1 it saves the volume and unmutes; at 0 it sets
     * orientation 4 and mutes again only if the volume is unchanged.
     */
    @Override
    public void onPageScrollStateChanged(int position) {
        if (view == null) {
            return;
        }
        if (position == 1) {
            lastPageIndex = view.getVolume();
            view.setMicMuted(false);
        }
        if (position == 0) {
            view.setScreenOrientation(4);
            if (lastPageIndex == view.getVolume()) {
                view.setMicMuted(true);
            }
        }
    }

    @Override
    public void onPageSelected(int index) {
        if (view == null) {
            ErrorLogHelper.logDebug(TAG, " onPageSelected error mInMeetingView is null ");
            return;
        }

        // handlePageChanged must run before setCurrentPage so that its comparisons see the
        // previous page.
        ErrorLogHelper.logDebug(TAG, " onPageSelected arg0: " + index);
        handlePageChanged(index);
        setCurrentPage(index);
    }

    @Override
    public void viewDataChanged(int messageType, Object data) {
        switch (messageType) {
            case 900002:
                showOrHideToolbar();
                break;

            case 900003:
                // Any data that is not a Boolean is ignored.
                if (!(data instanceof Boolean) || view == null) {
                    return;
                }
                view.setMicMuted((Boolean) data);
                break;

            case 900004:
                showToolbar();
                break;

            default:
                break;
        }
    }

    /**
     * Held in a field so initialize and pause add and remove the same instance.
     */
    private final ConfStateNotifyCallback stateCallback =
        new ConfStateNotifyCallback() {
            @Override
            public void onJoinStatusChanged(JoinStatusType joinStatus) {
                ErrorLogHelper.logDebug(TAG, " onJoinStatusChanged joinStatus : " + joinStatus);
                if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM
                    && popup != null) {
                    popup.dismiss();
                }
            }
        };
}
