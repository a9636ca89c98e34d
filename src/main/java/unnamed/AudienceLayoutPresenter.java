/*
 * Picks and maintains the audience-side conference view by choosing among a live-webinar page, a
 * four-tile gallery, and a speaker page, driven by ConfStateListener callbacks. Most handlers end
 * up in switchAudienceLayout, which reads the live conference state from NativeSDK rather than
 * trusting callback arguments, so the same state always gives the same page. Watch resolution
 * drops to FUZZ while any share is watched or sent, and HIGH is used otherwise. The only state
 * kept between calls is the last server multi-picture state, used to avoid repeating the start
 * toast, and resetState clears it.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.LiveWebinarFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.ArrayList;
import java.util.List;

public class AudienceLayoutPresenter implements ConfStateListener {

    /**
     * Starts at STOP, so the first START callback shows a toast. resetState puts it
     * back here.
     */
    private ServerMultiPicState serverMultiPicState = ServerMultiPicState.SERVER_MULTIPIC_STATE_STOP;
    /**
     * Log tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "do";

    /**
     * Hides the three controls only in JOIN_STATUS_AUDIENCE_WAITING and shows them for any other
     * status; a null status is logged and the controls are left as they were.
     */
    private void updateControlsVisibility(MeetingView3 meetingView) {
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        if (joinStatusType == null) {
            ErrorLogHelper.logError(TAG, " joinStatusType is null.");
            return;
        }
        if (joinStatusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING) {
            meetingView.setProgressVisibility(View.GONE);
            meetingView.setTabIndex(View.GONE);
            meetingView.setOrientation(View.GONE);
        } else {
            meetingView.setProgressVisibility(View.VISIBLE);
            meetingView.setTabIndex(View.VISIBLE);
            meetingView.setOrientation(View.VISIBLE);
        }
    }

    /**
     * Checks in a fixed order: live webinar watching wins, then gallery, and speaker is the
     * fallback. The audienceLayoutType argument is only logged. For example, with AUDIENCE_GALLERY
     * set but the conference in broadcast mode, isNeedSwitchToGalleryLayout returns false and the
     * speaker page is chosen.
     */
    private void switchAudienceLayout(MeetingView3 meetingView, AudienceLayoutType audienceLayoutType) {
        ErrorLogHelper.logInfo(TAG, " switchAudienceLayout audienceLayoutType: " + audienceLayoutType);
        if(WebinarRoleChecker.isWatchLiveWebinarEnable()) {
            switchLiveWebinarLayout(meetingView);
        } else if (isNeedSwitchToGalleryLayout()) {
            // Gallery pages are built from the SDK's current video attendee list, not from any
            // list a caller received.
            List attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
            switchAudienceGalleryLayout(meetingView, attendeeList);
        } else {
            switchAudienceSpeakerLayout(meetingView);
        }
    }

    private void switchAudienceGalleryLayout(MeetingView3 meetingView, List attendeeList) {
        // A null or empty list returns before touching the view, so the page already shown stays
        // in place.
        if(attendeeList == null || attendeeList.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, " switchAudienceGalleryLayout getOnlineParticipants is empty ");
            return;
        }
        // The same layout type goes to the pager factory and to the view, so the pages are split
        // to match the layout the view is told to draw.
        GalleryLayoutType galleryLayoutType = GalleryLayoutType.FOUR_VIDEO_NO_SELF;
        GalleryPagerStrategy pager = GalleryPagerFactory.create(galleryLayoutType);
        List pagerList = pager.buildPagerEntities(attendeeList);
        ErrorLogHelper.logInfo(TAG, " switchAudienceGalleryLayout mGalleryVideoPagerList number : " + pagerList.size());
        // Pages are built before the view check, so a null view only skips the refresh.
        if (meetingView != null) {
            meetingView.refreshAttendees(pagerList, galleryLayoutType);
            meetingView.setSelectedIndex(meetingView.getVolume());
        }
    }

    /**
     * The waiting-room check comes before the fragment check, so the waiting page wins even when
     * the speaker fragment is already shown. If AudienceSpeakerFragment is current, nothing
     * changes, which makes repeated calls harmless.
     */
    private void switchAudienceSpeakerLayout(MeetingView3 meetingView) {
        if(meetingView == null) {
            ErrorLogHelper.logError(TAG, " switchAudienceSpeakerLayout inMeetingView is null ");
            return;
        }
        if (isInWaitingRoom()) {
            ErrorLogHelper.logInfo(TAG, " switchAudienceSpeakerLayout now is in waitingRoom ");
            meetingView.showHelp();
            meetingView.setSelectedIndex(0);
            return;
        }
        BaseFragment fragment = meetingView.getBaseFragment();
        if (fragment instanceof AudienceSpeakerFragment) {
            ErrorLogHelper.logInfo(TAG, " switchAudienceSpeakerLayout now is already in audience speaker page ");
        } else {
            meetingView.showNetworkError();
            meetingView.setSelectedIndex(0);
        }
    }

    /**
     * Same shape as switchAudienceSpeakerLayout, but the page it keeps is LiveWebinarFragment and
     * otherwise it calls hideAll before resetting the index to 0.
     */
    private void switchLiveWebinarLayout(MeetingView3 meetingView) {
        if(meetingView == null) {
            ErrorLogHelper.logError(TAG, " switchLiveWebinarLayout inMeetingView is null ");
            return;
        }
        if(isInWaitingRoom()) {
            ErrorLogHelper.logInfo(TAG, " switchLiveWebinarLayout now is in waitingRoom ");
            meetingView.showHelp();
            meetingView.setSelectedIndex(0);
            return;
        }
        BaseFragment fragment = meetingView.getBaseFragment();
        if (fragment instanceof LiveWebinarFragment) {
            ErrorLogHelper.logInfo(TAG, " switchLiveWebinarLayout now is already in liveWebinar page ");
        } else {
            meetingView.hideAll();
            meetingView.setSelectedIndex(0);
        }
    }

    @Override
    public void handleAudienceSizeChanged(MeetingView3 meetingView, ShowAudienceSizeInfo showAudienceSizeInfo) {
        // A null size info returns before the view check, so either null input leaves the title
        // untouched.
        if(showAudienceSizeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " updateBeforeConfAudienceNumber getShowAudienceSizeInfo is empty ");
            return;
        }
        if (meetingView == null) {
            return;
        }
        // The multiplied audience size is shown, not a raw attendee count.
        meetingView.setTitleIndex(showAudienceSizeInfo.getMultipliedAudienceSize());
    }

    @Override
    public void handleOnLiveWebinarAudienceInfo(MeetingView3 meetingView, LiveWebinarInfo liveWebinarInfo) {
        ErrorLogHelper.logInfo(TAG, " handleOnLiveWebinarAudienceInfo,  " + WebinarRoleChecker.liveWebinarInfoToString(liveWebinarInfo));
        if (meetingView == null) {
            return;
        }
        // Meeting details are refreshed on every call, but the layout only switches when live
        // watching is enabled.
        meetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
        if(WebinarRoleChecker.isWatchLiveWebinarEnable()) {
            switchLiveWebinarLayout(meetingView);
        }
    }

    /**
     * The mode flag is ignored; an auxiliary-stream change is handled exactly like a broadcast
     * change.
     */
    @Override
    public void handleBroadcastAuxChanged(MeetingView3 meetingView, boolean mode) {
        handleBroadcastChanged(meetingView);
    }


    @Override
    public void handleBroadcastChanged(MeetingView3 meetingView) {
        if (meetingView == null) {
            ErrorLogHelper.logWarning(TAG, " handleBroadcastChanged inMeetingView is null ");
            return;
        }

        // FUZZ while any share is being watched or sent, HIGH otherwise; handleRollCallChanged and
        // refreshAudienceLayout make the same choice.
        GeneralWatchResolutionLevel level;
        if (ShareStateUtil.isWatchingOrSharing()) {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ;
        } else {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH;
        }
        BaseFragment fragment = meetingView.getBaseFragment();
        // On the speaker page only the watch is restarted at the chosen level; on any other page
        // the speaker layout is requested and no watch is started here.
        if (fragment instanceof AudienceSpeakerFragment) {
            MixedWatchStrategy.startWatch(level);
        } else {
            switchAudienceSpeakerLayout(meetingView);
        }
    }

    @Override
    public void initView(MeetingView3 meetingView, boolean isMainBoard) {

        // This value is only logged; the switch below queries the layout again.
        AudienceLayoutType audienceLayoutType = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        ErrorLogHelper.logInfo(TAG, " initView audienceLayoutType: " + audienceLayoutType);
        if (meetingView == null){
            ErrorLogHelper.logError(TAG, " initView inMeetingView is null ");
            return;
        }
        switchAudienceLayout(meetingView, NativeSDK.getConfStateApi().getConfAudienceVideoLayout());
        // Gallery mode restores the saved page index, capped at getLayoutMode() - 1. For example,
        // a saved index of 5 with getLayoutMode() returning 3 gives maxIndex 2, so index 2 is
        // used. Math.min caps only from above, so a smaller saved index passes through unchanged.
        if (isNeedSwitchToGalleryLayout()) {
            int maxIndex =  meetingView.getLayoutMode() - 1;
            int index = Math.min(ConfUIConfig.getInstance().getRestorePageIndex(), maxIndex);
            ErrorLogHelper.logInfo(TAG, " initView index: " + index);
            meetingView.setWidth(index);
            meetingView.setSelectedIndex(meetingView.getVolume());
        }
        // Control visibility is set after the layout switch, from the current join status.
        updateControlsVisibility(meetingView);
    }

    /**
     * On the speaker page, sharing adds both main and auxiliary streams to the watch; otherwise
     * the default watch restarts. Layout selection then reruns whatever page is current.
     */
    public void refreshAudienceLayout(MeetingView3 meetingView) {

        GeneralWatchResolutionLevel level;
        if (ShareStateUtil.isWatchingOrSharing()) {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ;
        } else {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH;
        }

        BaseFragment curFragment = meetingView.getBaseFragment();
        if (curFragment instanceof AudienceSpeakerFragment) {
            if (ShareStateUtil.isWatchingOrSharing()) {
                MixedWatchStrategy.startWatch(level, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            } else {
                MixedWatchStrategy.startWatch(level);
            }
        }

        switchAudienceLayout(meetingView, NativeSDK.getConfStateApi().getConfAudienceVideoLayout());
    }

    /**
     * Any of pause, broadcast, roll call, local share, watching a share, or zero video attendees
     * forces false. Otherwise gallery needs audience join allowed and the layout set to
     * AUDIENCE_GALLERY. For example, an unpaused conference in normal mode with 3 video attendees,
     * join allowed, and AUDIENCE_GALLERY returns true.
     */
    @Override
    public boolean isNeedSwitchToGalleryLayout() {

        boolean ret;
        boolean ifBroadCast = NativeSDK.getConfStateApi().getConfModeType() == ConfModeType.MODE_TYPE_BROADCAST;
        boolean isRollCall = NativeSDK.getConfStateApi().getConfModeType() == ConfModeType.MODE_TYPE_ROLLCALL;
        boolean localShareStarted = ContentShareUtil.isLocalShareStarted();
        boolean anyWatching = ShareStateUtil.isWatchingOrSharing();

        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause= NativeSDK.getConfStateApi().getConfIsPaused();
        AudienceLayoutType audienceLayout = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        AttendeeSizeInfo confAttendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();


        // A null size info counts as zero video attendees, which forces false.
        int videoAttendeeSize = confAttendeeSizeInfo != null ? confAttendeeSizeInfo.getVideoAttendeeSize() : 0;

        if (isPause || ifBroadCast || isRollCall || localShareStarted || anyWatching || videoAttendeeSize == 0) {
            ret = false;
        } else {
            ret = isAllowAudienceJoin
                    && audienceLayout == AudienceLayoutType.AUDIENCE_GALLERY;
        }
        return ret;
    }

    @Override
    public void handleRollCallChanged(MeetingView3 meetingView) {
        if (meetingView == null) {
            ErrorLogHelper.logWarning(TAG, " handleRollCallChanged inMeetingView is null ");
            return;
        }

        GeneralWatchResolutionLevel level;
        if (ShareStateUtil.isWatchingOrSharing()) {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ;
        } else {
            level = GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH;
        }
        BaseFragment fragment = meetingView.getBaseFragment();
        if(fragment instanceof AudienceSpeakerFragment) {
            MixedWatchStrategy.startWatch(level);
        } else {
            switchAudienceSpeakerLayout(meetingView);
        }
    }

    @Override
    public void handleSelfSpeakStateChanged(MeetingView3 inMeetingView, boolean isSelfSpeaking) {
        ErrorLogHelper.logInfo(TAG, " handleSelfSpeakStateChanged " + isSelfSpeaking);
        if (inMeetingView == null){
            ErrorLogHelper.logError(TAG, " handleSpeakStateChanged mInMeetingView is null ");
            return;
        }

        // The mute mark shows exactly when the mic state is false.
        boolean visible = !NativeSDK.getDeviceMgrApi().getMicState();
        inMeetingView.setAudioPageMuteState(visible);
    }

    @Override
    public void handleServerMultiPicChanged(ServerMultiPicState state, MeetingView3 inMeetingView) {
        if (inMeetingView == null){
            ErrorLogHelper.logWarning(TAG, " handleServerMultiPicChanged inMeetingView is null ");
            return;
        }

        BaseFragment fragment = inMeetingView.getBaseFragment();
        if (fragment instanceof AudienceSpeakerFragment) {
            if (!ShareStateUtil.isWatchingOrSharing()) {
                if (state == ServerMultiPicState.SERVER_MULTIPIC_STATE_START) {
                    MixedWatchStrategy.startMultiPicWatch();
                    if (serverMultiPicState != state) {
                        inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_start),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                } else {
                    inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_cancel),
                            Toast.LENGTH_LONG, Gravity.CENTER);
                }
            }
        } else {
            if(state == ServerMultiPicState.SERVER_MULTIPIC_STATE_START) {
                NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());

                switchAudienceSpeakerLayout(inMeetingView);
                if (serverMultiPicState != state) {
                    inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_start),
                            Toast.LENGTH_LONG, Gravity.CENTER);
                }
            } else {
                inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_cancel),
                        Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
        // Stored after every branch, including the silent sharing branch, so a START recorded
        // while sharing will not toast when START arrives again.
        serverMultiPicState = state;

    }
    @Override
    public void resetState() {
        serverMultiPicState = ServerMultiPicState.SERVER_MULTIPIC_STATE_STOP;
    }

    @Override
    public void handleLayoutTypeChanged(MeetingView3 meetingView, AudienceLayoutType audienceLayout) {
        // The new type is only logged further down; the page is chosen from the SDK's current
        // state.
        ErrorLogHelper.logInfo(TAG, " handleAudienceLayoutTypeChanged audienceLayoutType: " + audienceLayout);
        switchAudienceLayout(meetingView, audienceLayout);
    }

    /**
     * For a live-webinar audience, enabled live watching means no waiting room at all. Otherwise
     * the result also needs ConfUIConfig to mark this client as a webinar audience. For example,
     * in the second branch, a webinar audience with join allowed but the conference paused gets
     * true.
     */
    public boolean isInWaitingRoom() {
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isInWaitingRoom = false;
        boolean isLive = WebinarRoleChecker.isLiveWebinarAudience();
        if(isLive) {
            isInWaitingRoom = (!WebinarRoleChecker.isWatchLiveWebinarEnable()) && ((!isAllowAudienceJoin) || isPause); // 没有直播，且未允许入会或者暂停入会，显示等待页面
            ErrorLogHelper.logInfo(TAG, "isLiveWebinarInWaitingRoom is "+ isInWaitingRoom);
            return isInWaitingRoom;
        } else {
            // 观众端，入会暂停或者禁止入会，显示等待页面
            isInWaitingRoom = ( ConfUIConfig.getInstance().isWebinarAudience() && ((!isAllowAudienceJoin) || isPause) );
            return isInWaitingRoom;
        }
    }

    @Override
    public void createVideoFloatWindow(ConfErrorCodes.FloatWindowType floatWindowType) {
        ConfErrorCodes.FloatWindowType finalFloatWindowType;
        ErrorLogHelper.logInfo(TAG, " createVideoFloatWindow ");
        if (floatWindowType == ConfErrorCodes.FloatWindowType.WAIT_BEFORE_CONF) {
            finalFloatWindowType = floatWindowType;
        } else {
            finalFloatWindowType = ConfErrorCodes.FloatWindowType.VIDEO;
            if (ShareStateUtil.isWatchingOrSharing()) {
                finalFloatWindowType = ConfErrorCodes.FloatWindowType.DATA;
            }
            if(isInWaitingRoom()) {
                finalFloatWindowType = ConfErrorCodes.FloatWindowType.WAIT_ROOM;
            }
            boolean isLive = WebinarRoleChecker.isWatchLiveWebinarEnable();
            if(isLive) {
                finalFloatWindowType = ConfErrorCodes.FloatWindowType.LIVE_WEBINAR;
            }
        }
        FloatWindowManager.getInstance().createVideoFloatWindow(AppContextUtils.getApplication(), true, true, finalFloatWindowType);
    }

    @Override
    public void handleWebinarStateChanged(MeetingView3 meetingView, boolean isPause) {
        ErrorLogHelper.logInfo(TAG, " handleWebinarStateChanged isPaused: " + isPause);
        if (meetingView == null) {
            ErrorLogHelper.logWarning(TAG, " handleWebinarStateChanged inMeetingView is null ");
            return;
        }
        AudienceLayoutType audienceLayoutType = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        switchAudienceLayout(meetingView, audienceLayoutType);
        boolean isSelfApplyHandup = NativeSDK.getConfStateApi().getSelfHandup();
        meetingView.setSubtitleVisible(isSelfApplyHandup);
        meetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());

        if(isPause) {
            // Same status call as the empty-attendee case in processOnlineAttendee: empty text, 1,
            // and 133 dp converted to pixels.
            meetingView.showStatus("", 1, DensityUtil.dpToPx(133.0F));
        }

        // With no share active, the stored share name is cleared and the connection state set to
        // -1.
        if(!ShareStateUtil.isWatchingOrSharing()) {
            ConfUIConfig.getInstance().setShareName("");
            ConfUIConfig.getInstance().setConnectionState(-1);
        }
    }

    @Override
    public void processOnlineAttendee(MeetingView3 meetingView, AttendeeList attendeeSet) {
        if(attendeeSet == null) {
            ErrorLogHelper.logWarning(TAG, " processOnlineAttendee attendeeSet is empty ");
            return;
        }
        if(attendeeSet.getAttendeeInfos() == null || attendeeSet.getAttendeeInfos().isEmpty()) {
            ErrorLogHelper.logInfo(TAG, " processOnlineAttendee attendeeSet is empty, switchAudienceSpeakerLayout");
            if (meetingView != null) {
                meetingView.showStatus("", 1, DensityUtil.dpToPx(133.0F));
            }
            switchAudienceSpeakerLayout(meetingView);
            return;
        }

        if(WebinarRoleChecker.isWatchLiveWebinarEnable()) {
            ErrorLogHelper.logInfo(TAG, " processOnlineAttendee attendeeSet is not empty, switchLiveWebinarLayout");

            switchLiveWebinarLayout(meetingView);
            return;
        }


        if (isNeedSwitchToGalleryLayout()) {
            GalleryLayoutType galleryLayoutType = GalleryLayoutType.FOUR_VIDEO_NO_SELF;
            GalleryPagerStrategy pager = GalleryPagerFactory.create(galleryLayoutType);
            // Unlike switchAudienceGalleryLayout, pages here come from the callback's attendees
            // and go to refreshParticipants rather than refreshAttendees.
            List attendeeList = pager.buildPagerEntities(attendeeSet.getAttendeeInfos());
            ErrorLogHelper.logInfo(TAG, " processOnlineAttendee divide pagers mGalleryVideoPagerList number : " + attendeeList.size());
            if (meetingView != null) {
                meetingView.refreshParticipants(attendeeList, galleryLayoutType);
                meetingView.setSelectedIndex(meetingView.getVolume());
            }
        }
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(MeetingView3 meetingView, boolean isAllowAudienceJoin) {
        ErrorLogHelper.logInfo(TAG, " handleAllowAudienceJoinStateChanged isAllow: " + isAllowAudienceJoin);
        if (meetingView == null) {
            return;
        }
        meetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
        if (WebinarRoleChecker.isWatchLiveWebinarEnable()) {
            switchLiveWebinarLayout(meetingView);
            return;
        }
        switchAudienceSpeakerLayout(meetingView);
    }

    @Override
    public void startData(MeetingView3 meetingView) {
        AudienceLayoutType audienceLayoutType = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        ErrorLogHelper.logInfo(TAG, " enter startData audienceLayoutType: " + audienceLayoutType);
        switchAudienceLayout(meetingView, audienceLayoutType);
    }

    @Override
    public void stopData(MeetingView3 meetingView) {
        AudienceLayoutType audienceLayoutType = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        ErrorLogHelper.logInfo(TAG, " enter stopData audienceLayoutType: " + audienceLayoutType);
        switchAudienceLayout(meetingView, audienceLayoutType);
    }

    @Override
    public void switchVideoView(MeetingView3 meetingView) {
        AudienceLayoutType audienceLayoutType = NativeSDK.getConfStateApi().getConfAudienceVideoLayout();
        ErrorLogHelper.logInfo(TAG, " switchVideoView audienceLayoutType: " + audienceLayoutType);
        switchAudienceLayout(meetingView, audienceLayoutType);
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, " switchVideoView inMeetingView is null ");
            return;
        }
        updateControlsVisibility(meetingView);
    }

    @Override
    public void restoreView(MeetingView3 meetingView) {
        ErrorLogHelper.logInfo(TAG, "enter restoreView ");
        if (meetingView == null) {
            ErrorLogHelper.logError(TAG, " restoreView inMeetingView is null ");
            return;
        }

        BaseFragment curFragment = meetingView.getBaseFragment();
        if (curFragment == null) {
            ErrorLogHelper.logInfo(TAG, "restoreView curFragment is null ");
            return;
        }

        curFragment.onPresenterReady();
    }
}
