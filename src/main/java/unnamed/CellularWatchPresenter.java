/*
 * Handles conference-state events for an attendee's meeting screen by turning NativeSDK state into
 * calls on a MeetingView3 and into watch requests through MixedWatchStrategy. Most handlers first
 * check that the view is non-null and then branch on the type of the current fragment. A
 * LargeVideoFragment gets a watch whose resolution follows the smooth-resolution setting, and a
 * DataFragment gets a watch of the main and auxiliary streams. Any other fragment gets a page
 * index passed to setWidth instead. initView and switchVideoView send the two waiting states to a
 * shared join-status view. The only state kept between calls is the last server multi-picture
 * state.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.GalleryVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CellularWatchPresenter implements ConfStateListener {
    private static final String LOG_TAG = "tm";
    /**
     * Starts as STOP, so the first START that handleServerMultiPicChanged sees shows its toast;
     * resetState puts it back to STOP.
     */
    private ServerMultiPicState multiPicState = ServerMultiPicState.SERVER_MULTIPIC_STATE_STOP;

    /**
     * Returns true when the current fragment is a DataFragment or a GalleryVideoFragment, when the
     * requested page is 0, or when the page is 1 and the fragment built for page 0 is a
     * DataFragment. Example: a LargeVideoFragment on page 1 with a non-data page 0 gives false. A
     * null view also gives false, after logging.
     */
    private boolean isNeedRestore(MeetingView3 inMeetingView, int mRequestPageIndex) {
        if (inMeetingView == null) {
            ErrorLogHelper.logError(LOG_TAG, " isNeedRestore inMeetingView is null ");
            return false;
        }
        BaseFragment curFragment = inMeetingView.getBaseFragment();
        if (curFragment instanceof DataFragment || (inMeetingView.createFragment(0)
                instanceof DataFragment && mRequestPageIndex == 1) || mRequestPageIndex == 0
                || curFragment instanceof GalleryVideoFragment) {
            return true;
        } else {
            ErrorLogHelper.logError(LOG_TAG, " isNeedRestore curFragment else");
            return false;
        }
    }

    /**
     * Callers check the view for null before calling. The waiting-room state only refreshes the
     * layout, while the guest-waiting state hides progress and shows the recording tip. Both then
     * select page 0, route audio to the speaker and pass View.GONE to the menu, progress, tab,
     * page and orientation setters.
     */
    private void showJoinStatusView(MeetingView3 meetingView3, JoinStatusType joinStatusType) {
        meetingView3.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            meetingView3.refreshLayout();
        } else {
            meetingView3.setProgressValue(View.GONE);
            meetingView3.showRecordingTip();
        }
        meetingView3.setSelectedIndex(0);
        meetingView3.setAudioRouteSpeaker(true);
        meetingView3.updateMenuItem(View.GONE);
        meetingView3.setProgressVisibility(View.GONE);
        meetingView3.setTabIndex(View.GONE);
        meetingView3.setPageIndex(View.GONE);
        meetingView3.setOrientation(View.GONE);
    }

    @Override
    public boolean isNeedSwitchToGalleryLayout() {
        // The attendee layouts always offer the gallery.
        return true;
    }

    @Override
    public void handleBroadcastAuxChanged(MeetingView3 inMeetingView, boolean isReceive) {
        if (inMeetingView == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " handleBroadcastAuxChanged inMeetingView is null ");
            return;
        }
        // On a data page, an auxiliary broadcast that stops while the network is being checked
        // keeps the current watch; every other case releases the fragment's presenter media. On
        // any other page, only a broadcast start does anything.
        if (inMeetingView.getBaseFragment() instanceof DataFragment) {
            if (!isReceive && ConfUIConfig.getInstance().isCheckingNetwork()) {
                ErrorLogHelper.logError(LOG_TAG, " handleBroadcastAuxChanged remain current watch ");
            } else {
                ((DataFragment) inMeetingView.getBaseFragment()).releasePresenterMedia();
            }
        } else if (isReceive) {
            // Each index below getLayoutMode whose fragment is a DataFragment is passed to
            // setWidth. For example, with layout mode 3 and the data fragment at index 1, only
            // setWidth(1) runs.
            for (int i = 0; i < inMeetingView.getLayoutMode(); i++) {
                if (inMeetingView.createFragment(i) instanceof DataFragment) {
                    inMeetingView.setWidth(i);
                }
            }
        }
    }

    /**
     * Sets page mode 2 and page 0, and passes 4 to setScreenOrientation. stopData undoes the page
     * mode.
     */
    @Override
    public void startData(MeetingView3 inMeetingView) {
        if (inMeetingView != null) {
            inMeetingView.updateVideoPageMode(2);
            inMeetingView.setWidth(0);
            inMeetingView.setSelectedIndex(0);
            inMeetingView.setScreenOrientation(4);
        }
    }

    /**
     * The view is not null-checked here. The data page uses the max-speaker form only when content
     * sharing is enabled, and fragments of any other type get no request.
     */
    public void refreshWatchResolution(MeetingView3 inMeetingView) {
        if (inMeetingView.getBaseFragment() instanceof LargeVideoFragment) {
            MixedWatchStrategy.startWatch(ConfUIConfig.getInstance().isSmoothResolution() ? GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH : GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        } else if (inMeetingView.getBaseFragment() instanceof DataFragment) {
            if (ContentShareUtil.isContentShareEnabled()) {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            } else {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            }
        }
    }

    @Override
    public void handleSelfSpeakStateChanged(MeetingView3 inMeetingView, boolean isSelfSpeaking) {
        ErrorLogHelper.logError(LOG_TAG, " handleSelfSpeakStateChanged " + isSelfSpeaking + " attendee do nothing ");
    }

    @Override
    public void resetState() {
        // Clearing this lets the next server START show its toast again.
        multiPicState = ServerMultiPicState.SERVER_MULTIPIC_STATE_STOP;
    }

    @Override
    public void handleLayoutTypeChanged(MeetingView3 inMeetingView, AudienceLayoutType audienceLayoutType) {
        ErrorLogHelper.logError(LOG_TAG, " handleLayoutTypeChanged " + audienceLayoutType + " attendee do nothing ");
    }

    @Override
    public void switchVideoView(MeetingView3 inMeetingView) {
        ErrorLogHelper.logError(LOG_TAG, " switchVideoView ");

        if (inMeetingView != null) {
            JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
            if (joinStatusType == null) {
                ErrorLogHelper.logWarning(LOG_TAG, " joinStatusType is null.");
                return;
            }

            ErrorLogHelper.logError(LOG_TAG, "isInWaitingRoom joinStatusType : " + joinStatusType.getDescription());
            // Any join status other than the two waiting states, including being in the
            // conference, shows the network error view.
            if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
                    || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
                showJoinStatusView(inMeetingView, joinStatusType);
            } else {
                inMeetingView.showNetworkError();
            }
        }
    }

    @Override
    public void restoreView(MeetingView3 inMeetingView) {
        ErrorLogHelper.logError(LOG_TAG, "enter restoreView ");
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " restoreView mInMeetingView is null ");
            return;
        }
        BaseFragment curFragment = inMeetingView.getBaseFragment();
        if (curFragment == null) {
            ErrorLogHelper.logError(LOG_TAG, "restoreView curFragment == null ");
            return;
        }
        int layoutMode = inMeetingView.getLayoutMode();
        // The stored restore page is clamped to the last page. For example, a stored 2 with layout
        // mode 2 checks page 1, and layout mode 0 gives -1, which matches neither page 0 nor page
        // 1 in isNeedRestore.
        int index = Math.min(ConfUIConfig.getInstance().getRestorePageIndex(), layoutMode - 1);
        if (isNeedRestore(inMeetingView, index)) {
            ErrorLogHelper.logError(LOG_TAG, " restoreSvcView ");
            curFragment.onPresenterReady();
        }
    }

    @Override
    public void handleRollCallChanged(MeetingView3 inMeetingView) {
        if (inMeetingView == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " handleRollCallChanged inMeetingView is null ");
            return;
        }

        // Restarts the watch for the page on screen. For other fragment types, setWidth gets 1
        // when the fragment built for page 0 is a DataFragment and 0 otherwise. Unlike
        // refreshWatchResolution, the data page never uses the max-speaker form here.
        if (inMeetingView.getBaseFragment() instanceof LargeVideoFragment) {
            ErrorLogHelper.logError(LOG_TAG, " handleRollCallChanged currLargeVideo watchMode= 2 number= ");
            MixedWatchStrategy.startWatch(ConfUIConfig.getInstance().isSmoothResolution() ? GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH : GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        } else if (inMeetingView.getBaseFragment() instanceof DataFragment) {
            MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
        } else {
            inMeetingView.setWidth(inMeetingView.createFragment(0) instanceof DataFragment ? 1 : 0);
        }
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(MeetingView3 inMeetingView, boolean isAllowed) {
        ErrorLogHelper.logError(LOG_TAG, " handleAllowAudienceJoinStateChanged isAllow: " + isAllowed);
        if (inMeetingView != null) {
            boolean isMePaused = NativeSDK.getConfStateApi().getConfIsPaused();
            // Hand raising is offered only when audience join is allowed and the conference is not
            // paused; for example, allowed but paused gives false. The same two values feed
            // setAudioFlags.
            inMeetingView.setHandUp(isAllowed && !isMePaused);
            inMeetingView.updateMeetingDetail(NativeSDK.getConfStateApi().getMeetingInfo());
            inMeetingView.setAudioFlags(isAllowed, isMePaused);
        }
    }

    @Override
    public void handleWebinarStateChanged(MeetingView3 inMeetingView, boolean isPaused) {
        ErrorLogHelper.logError(LOG_TAG, " handleWebinarStateChanged isPaused: " + isPaused);
        if (inMeetingView != null) {
            boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            inMeetingView.setHandUp(isAllowAudienceJoin && !isPaused);
            // Audio flags are updated only for roles other than audience, and the meeting detail
            // is not refreshed on this path.
            if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_AUDIENCE) {
                inMeetingView.setAudioFlags(isAllowAudienceJoin, isPaused);
            }
        }
    }

    @Override
    public void processOnlineAttendee(MeetingView3 inMeetingView, AttendeeList attendeeSet) {
        if (inMeetingView == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " processOnlineAttendee inMeetingView is null ");
            return;
        }
        if (attendeeSet == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " processOnlineAttendee attendeeSet is empty ");
            return;
        }
        int currentAttendeeSize = attendeeSet.getAttendeeInfos() == null ? 0 : attendeeSet.getAttendeeInfos().size();
        // The attendee count is dispatched as message 400009 before the size check, so small
        // meetings report it too. A null info list counts as 0.
        ConfMessageHandler.getInstance().dispatchMessage(400009, currentAttendeeSize);

        // For example, two attendees clear the gallery with an empty list, while three or more are
        // split into pages for the four-video layout. Both paths reselect from getVolume.
        if (currentAttendeeSize < 3) {
            ErrorLogHelper.logError(LOG_TAG, " processOnlineAttendee attendee num is < 3");
            inMeetingView.refreshParticipants(Collections.emptyList(), GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF);
            inMeetingView.setSelectedIndex(inMeetingView.getVolume());
            return;
        }

        GalleryLayoutType galleryLayoutType = GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF;
        List mGalleryVideoPagerList = GalleryPagerFactory.create(galleryLayoutType).buildPagerEntities(attendeeSet.getAttendeeInfos());
        if (mGalleryVideoPagerList != null) {
            ErrorLogHelper.logError(LOG_TAG, " processOnlineAttendee divide pagers mGalleryVideoPagerList number : " + mGalleryVideoPagerList.size());
        }
        inMeetingView.refreshParticipants(mGalleryVideoPagerList, galleryLayoutType);
        inMeetingView.setSelectedIndex(inMeetingView.getVolume());
    }

    @Override
    public void handleAudienceSizeChanged(MeetingView3 inMeetingView, ShowAudienceSizeInfo showAudienceSizeInfo) {
        if (inMeetingView != null) {
            // Only the view is null-checked, so showAudienceSizeInfo must be non-null.
            inMeetingView.setTitleIndex(showAudienceSizeInfo.getActualAudienceSize());
            inMeetingView.setAudioFlags(NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin(),
                    NativeSDK.getConfStateApi().getConfIsPaused());
        }
    }

    @Override
    public void handleBroadcastChanged(MeetingView3 inMeetingView) {
        if (inMeetingView == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " handleBroadcastChanged inMeetingView is null ");
            return;
        }

        // Uses the same page-based branching as handleRollCallChanged.
        if (inMeetingView.getBaseFragment() instanceof LargeVideoFragment) {
            ErrorLogHelper.logError(LOG_TAG, " handleBroadcastChanged currLargeVideo watchMode= 2 number= ");
            MixedWatchStrategy.startWatch(ConfUIConfig.getInstance().isSmoothResolution() ? GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH : GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        } else if (inMeetingView.getBaseFragment() instanceof DataFragment) {
            MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
        } else {
            inMeetingView.setWidth(inMeetingView.createFragment(0) instanceof DataFragment ? 1 : 0);
        }
    }

    @Override
    public void initView(MeetingView3 inMeetingView, boolean isWatch) {
        ErrorLogHelper.logError(LOG_TAG, " initView isWatch: " + isWatch);
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " initView mInMeetingView is null ");
            return;
        }

        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        if (joinStatusType == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " joinStatusType is null.");
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, "isInWaitingRoom joinStatusType : " + joinStatusType.getDescription());
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
                || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
            showJoinStatusView(inMeetingView, joinStatusType);
        } else {
            // Fewer than three video attendees pass null to refreshAttendees and return before
            // setSelectedIndex.
            List<AttendeeInfo> mInfoList = NativeSDK.getConfStateApi().getVideoAttendeeList();
            int mCurrentAttendeeSize = mInfoList.size();
            ErrorLogHelper.logError(LOG_TAG, " currentAttendeeSize = " + mCurrentAttendeeSize);
            if (mCurrentAttendeeSize < 3) {
                ErrorLogHelper.logError(LOG_TAG, " processOnlineAttendee attendee num is < 3");
                inMeetingView.refreshAttendees(null, GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF);
                return;
            }

            GalleryLayoutType galleryLayoutType = GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF;
            List mGalleryVideoPagerList = GalleryPagerFactory.create(galleryLayoutType).buildPagerEntities(mInfoList);
            inMeetingView.refreshAttendees(mGalleryVideoPagerList, galleryLayoutType);
            // When watching, page 0 is chosen while an auxiliary picture is being broadcast;
            // otherwise page 1 is chosen only if content is being watched or shared.
            if (isWatch) {
                BroadcastAuxPicInfo broadcastAuxPicInfo = NativeSDK.getConfStateApi().getBroadcastAuxPicInfo();
                if (broadcastAuxPicInfo != null && broadcastAuxPicInfo.getIsBroadcastingAuxPic()) {
                    ErrorLogHelper.logError(LOG_TAG, " watch aux broadcast ");
                    inMeetingView.setWidth(0);
                } else {
                    inMeetingView.setWidth(ShareStateUtil.isWatchingOrSharing() ? 1 : 0);
                }
            }
            inMeetingView.setSelectedIndex(inMeetingView.getVolume());
        }
    }

    @Override
    public void handleServerMultiPicChanged(ServerMultiPicState serverMultiPicState, MeetingView3 inMeetingView) {
        if (inMeetingView == null) {
            ErrorLogHelper.logFatal(LOG_TAG, " handleServerMultiPicChanged inMeetingView is null ");
            return;
        }

        String tips;
        // On START, the toast text and the watch request depend on the page. The data page watches
        // the max speaker at high resolution when the camera is locked and at fuzz resolution
        // otherwise. Any other page that is not large video sends an empty general watch list.
        if (serverMultiPicState == ServerMultiPicState.SERVER_MULTIPIC_STATE_START) {
            tips = AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_start);
            if (inMeetingView.getBaseFragment() instanceof LargeVideoFragment) {
                ErrorLogHelper.logError(LOG_TAG, " handleServerMultiPicChanged startWatchRequest");
                ConfUIConfig.getInstance().setShareCompleted(false);
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else if (inMeetingView.getBaseFragment() instanceof DataFragment) {
                if (ConfUIConfig.getInstance().isCameraLocked()) {
                    MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
                } else {
                    MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
                }

                tips = AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_start_in_data_conf);
            } else {
                ConfUIConfig.getInstance().setShareCompleted(false);

                NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());
                inMeetingView.setWidth(inMeetingView.createFragment(0) instanceof DataFragment ? 1 : 0);
            }

            // The start toast appears only when the state changes. For example, STOP then START
            // shows it, but START then START does not. The cancel toast below shows every time.
            if (multiPicState != serverMultiPicState) {
                inMeetingView.showToast(tips, 1, Gravity.CENTER);
            }
        } else {
            tips = AppContextUtils.getContext().getString(R.string.hwmconf_multi_server_avc_cancel);
            inMeetingView.showToast(tips, 1, Gravity.CENTER);
        }

        // This assignment must stay after the comparison above, so the comparison sees the
        // previous state.
        multiPicState = serverMultiPicState;
    }

    @Override
    public void handleOnLiveWebinarAudienceInfo(MeetingView3 inMeetingView, LiveWebinarInfo liveWebinarInfo) {
        ErrorLogHelper.logError(LOG_TAG, " handleOnLiveWebinarAudienceInfo : " + WebinarRoleChecker.liveWebinarInfoToString(liveWebinarInfo));
    }

    @Override
    public void stopData(MeetingView3 inMeetingView) {
        if (inMeetingView != null) {
            inMeetingView.setScreenOrientation(4);
            // This is read before updateVideoPageMode, so the check sees the page that was shown
            // while data was active.
            boolean isOnlyLargeVideo = inMeetingView.getBaseFragment() instanceof LargeVideoFragment;
            inMeetingView.updateVideoPageMode(0);
            if (isOnlyLargeVideo) {
                inMeetingView.setWidth(0);
            }
            inMeetingView.setSelectedIndex(inMeetingView.getVolume());
        }
    }

    @Override
    public void createVideoFloatWindow(ConfErrorCodes.FloatWindowType fromWhichPage) {
        ErrorLogHelper.logError(LOG_TAG, " createVideoFloatWindow viewType: " + fromWhichPage);
        // Both flags passed to createVideoFloatWindow are true, and the application context is
        // used rather than an activity.
        FloatWindowManager.getInstance().createVideoFloatWindow(AppContextUtils.getApplication(), true, true, fromWhichPage);
    }
}
