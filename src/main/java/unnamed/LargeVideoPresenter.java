/*
 * Drives the large and small video windows of the conference screen. Native SDK callbacks,
 * EventBus events and ConfMessageHandler messages are turned into displayStrategy.onFactorEvent
 * calls. Mode changes come back through onDisplayModeChanged, which posts updateUI; updateUI moves
 * the local and remote SurfaceViews between the container and the parent view, then refreshes
 * avatars, name labels and net-quality icons. onViewReady registers every listener and
 * onViewDestroyed removes them, so the two must alternate. initDimens must run before the sizes
 * are used. Attendee counts and the window-switch flag decide which watch request
 * MixedWatchStrategy sends.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmsdk.IConfState;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LargeVideoPresenter extends BaseDisplayPresenter implements ViewDataListener, VideoDisplayPresenter {

    private static final String TAG = "dc4";

    /**
     * True while fewer than two attendees are counted. It starts true and is forced back to true
     * on rejoin, on a one-entry waiting-room list and on a disabled speaker event. initViews and
     * handleOnlineAttendeeUpdate recompute it, and shouldSendLargeVideoScan reads it as the
     * previous value.
     */
    private boolean attendeeCountOnlyOne = true;
    private ConfControlView largeVideoView;

    /**
     * Group that showLocalVideo last put the local surface into. refreshSurfaceParent reattaches
     * the surface here, and onViewDestroyed hides the surface only while it is still a child of
     * this group.
     */
    private ViewGroup currentGroup;
    /**
     * One-shot loading checks for the local and remote spinners. Each is non-null only while a
     * check is pending, and starting one cancels the previous one, so at most one of each exists.
     */
    private CircleTimer localCircleTimer = null;
    private CircleTimer remoteCircleTimer = null;
    /**
     * One rotating animator per surface whose spinner is shown. The entry is removed when that
     * spinner is hidden, and is reused if the spinner is shown again while the entry still exists.
     */
    private Map<SurfaceView, ObjectAnimator> animators = new HashMap<>();

    /**
     * Pixel sizes read in initDimens and zero until then. updateLayoutParams swaps them between
     * width and height, and handlePoorNetworkTip compares the width against smallSize.
     */
    private int smallSize;
    private int largeSize;

    /**
     * Audience speaker id, kept only during webinar playback. showRemoteAvatar uses it when the
     * major video user id is 0, and onMainVideoUserIdChanged resets it to 0.
     */
    private int speakerUserId = 0;
    /**
     * Set by each showLocalVideo call, even when no surface exists yet. It decides which
     * net-quality level goes to which icon and which poor-network handler runs.
     */
    private boolean inSmallWindow;
    /**
     * True only when the video attendee list holds exactly one entry and that entry is self. It
     * gates speaker-list handling and makes startGeneralWatch ask for the local stream only.
     */
    private boolean onlySelfOnline = false;
    /**
     * Attendee count seen at the last update. shouldSendLargeVideoScan compares it with the new
     * count to detect moves across two attendees in a P2P call.
     */
    private int attendCount = 0;
    /**
     * Cached id and level of the major video's net quality, so refreshNetQualityLayout can replay
     * them after a layout change. onViewDestroyed resets them to 0 and -1; with a user id of 0 no
     * poor-network tip is shown.
     */
    private int majorUserId;
    private int majorNetQuality;

    /**
     * Conference manager events, registered in addListeners and removed in removeListeners.
     */
    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback () {
        @Override
        public void onStartReJoinConfNotify(LeaveConfMode mode) {
            // Returning to the one-attendee state means the next online-attendee update with two
            // or more attendees makes shouldSendLargeVideoScan true, so the watch is requested
            // again.
            attendeeCountOnlyOne = true;
        }

        @Override
        public void onNoStreamLeaveConfNotify() {

        }

        @Override
        public void onConfEndedNotify(SDKERR result, String reason, ConfEndInfo confEndInfo) {
            largeVideoView.clearSelection();
        }
    };

    /**
     * Events for the local video stream, registered through addLocalVideoInfoNotifyCallback.
     */
    private VideoInfoNotifyCallback localVideoCallback =  new VideoInfoNotifyCallback(){
        @Override
        public void onVideoCallStatusChanged(int userId, TelCallStatusType callStatusType) {
            ErrorLogHelper.logError(TAG, "refreshAvatar, LocalVideo onVideoCallStatusChanged userId: " + userId + " callStatusType: " + callStatusType);
            if (largeVideoView != null) {
                largeVideoView.hideToolbar();
            }
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            ErrorLogHelper.logError(TAG, " LocalVideo onVideoIsLoadingChanged userId: " + userId + " isProcess: " + isLoading);
            // Starts or cancels the delayed check for the local spinner; the spinner only appears
            // if the video is still loading after the delay.
            updateLocalProcessCircleLayout(isLoading);
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean mute, AudioState audioState) {
            ErrorLogHelper.logError(TAG, " LocalBigVideo onVideoIsMuteChanged userId: " + userId + " isMute: " + mute);
            // A mute change only redraws the name and mute label, not the window layout.
            updateLargeVideoInfo();
        }

        @Override
        public void onVideoNameChanged(int userId, String name) {
            String nameTemp = AttendeeNameFormatter.format(userId);
            ErrorLogHelper.logError(TAG, " LocalBigVideo onVideoNameChanged userId: " + userId + " name: " + ActivityNavigator.mask(nameTemp));
            updateLargeVideoInfo();
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int netQuality) {
            // Redraws both icons only, without poor-network tips. The remote side uses the cached
            // majorNetQuality, so a local change does not touch the remote value.
            updateVideoQuality();
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            ErrorLogHelper.logError(TAG, " LocalVideo onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + streamType);
            // The local stream passes a null payload; the remote callback passes the user id for
            // the same event.
            if (null != displayStrategy) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_COVER_IMAGE_CHANGED, null);
            }
        }
    };

    /**
     * Events for the major remote video, registered through addMajorVideoInfoNotifyCallback.
     */
    private VideoInfoNotifyCallback remoteVideoCallback = new VideoInfoNotifyCallback(){

        @Override
        public void onVideoCallStatusChanged(int userId, TelCallStatusType callStatusType) {

            ErrorLogHelper.logError(TAG, "refreshAvatar, RemoteBigVideo onVideoCallStatusChanged userId: " + userId + " callStatusType: " + callStatusType);
            if (largeVideoView != null) {
                largeVideoView.hideToolbar();
            }
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            ErrorLogHelper.logError(TAG, " RemoteBigVideo onVideoIsLoadingChanged userId: " + userId + " isProcess: " + isLoading);
            updateRemoteProcessCircleLayout(isLoading);
        }

        @Override
        public void onVideoIsMaxSpeakerChanged(int userId) {
            // Replays the cached major user id and level so the icons and tips follow the new
            // speaker layout.
            refreshNetQualityLayout();
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean mute, AudioState audioState) {
            ErrorLogHelper.logError(TAG, " RemoteBigVideo onVideoIsMuteChanged userId: " + userId + " isMute: " + mute);
            if (displayStrategy != null) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_REMOTE_MUTE_CHANGED, userId);
            }
        }

        @Override
        public void onVideoNameChanged(int userId, String name) {
            String nameTemp = AttendeeNameFormatter.format(userId);
            ErrorLogHelper.logError(TAG, " RemoteBigVideo onVideoNameChanged userId: " + userId + " name: " + ActivityNavigator.mask(nameTemp));
            if (displayStrategy != null) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_REMOTE_NAME_CHANGED, userId);
            }
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int netQuality) {
            ErrorLogHelper.logError(TAG, " onVideoNetQualityChanged userId: " + userId + " level: " + netQuality);
            // Caching before updateNetQuality lets later layout refreshes replay this level
            // without waiting for a new callback.
            majorUserId = userId;
            majorNetQuality = netQuality;
            updateNetQuality(userId, netQuality);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            ErrorLogHelper.logError(TAG, " RemoteBigVideo onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + streamType);
            if (null != displayStrategy) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_COVER_IMAGE_CHANGED, userId);
            }
        }
    };

    /**
     * Conference state events that feed the display strategy and the self-only and speaker
     * tracking.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onMainVideoUserIdChanged(int userId) {
            ErrorLogHelper.logError(TAG, " OnMainVideoUserIdChanged userId: " + userId);
            if (null != displayStrategy) {
                // Clearing the field stops showRemoteAvatar from falling back to an old audience
                // speaker. The reset happens only when a display strategy exists.
                speakerUserId = 0;
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_WATCH_NOTIFY, userId);
            }
        }

        @Override
        public void onServerMultiPicChanged(ServerMultiPicInfo info) {
            super.onServerMultiPicChanged(info);
            ErrorLogHelper.logError(TAG, "onServerMultiPicChanged in LargeVideoPresenter");
            if (info == null) {
                ErrorLogHelper.logWarning(TAG, "serverMultiPicInfo is null");
                return;
            }
            // When the server starts a multi-picture, the window-switch flag is forced off and the
            // strategy gets MODE_WINDOW_SWITCH with -1 instead of a user id.
            if (info.getServerMultiPicState() == ServerMultiPicState.SERVER_MULTIPIC_STATE_START) {
                ConfUIConfig.getInstance().setWindowSwitched(false);
                if (displayStrategy != null) {
                    displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_WINDOW_SWITCH, -1);
                }
            }
        }

        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            // Speaker changes matter here only while self is the sole video attendee.
            if (!onlySelfOnline) {
                return;
            }
            // This local variable hides the field of the same name, so the field is written
            // through LargeVideoPresenter.this below.
            int speakerUserId = findSpeakerUserId(speakerList);
            // The audience-speaking flag follows the search result even without playback; the
            // field and strategy update happen only during webinar playback.
            ConfUIConfig.getInstance().setAudienceSpeaking(speakerUserId != -1);
            if (displayStrategy != null && ConfUIConfig.getInstance().isWebinarPlaybackOn()) {
                LargeVideoPresenter.this.speakerUserId = speakerUserId;
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED, speakerUserId);
            }
        }

        @Override
        public void onVideoAttendeeListChanged(AttendeeList attendeeList) {
            IConfState confState = NativeSDK.getConfStateApi();
            // In the waiting room, a one-entry list resets the one-attendee state; other lists
            // leave attendeeCountOnlyOne untouched.
            if (confState.getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM
                    && attendeeList != null && attendeeList.getAttendeeInfos() != null
                    && attendeeList.getAttendeeInfos().size() == 1) {
                attendeeCountOnlyOne = true;
            }
            if (attendeeList != null) {
                // A null attendee list skips this call, so onlySelfOnline keeps its previous
                // value.
                updateSelfOnly(attendeeList.getAttendeeInfos());
            }
        }
    };

    /**
     * Returns the first speaker, in list order, whose attendee role is audience. It returns -1
     * when the list or its speakers are null or none match, and skips null entries. For speakers
     * [host 5, audience 7, audience 9] it returns 7.
     */
    private int findSpeakerUserId(SpeakerList speakerList){

        int audienceUserId = -1;

        if (speakerList == null || speakerList.getSpeakers() == null) {
            ErrorLogHelper.logError(TAG, " onSpeakerListChanged speakerList is null! ");
            return -1;
        }

        for (ConfSpeaker speaker : speakerList.getSpeakers()) {
            if (speaker == null) {
                continue;
            }

            AttendeeBaseInfo item = NativeSDK.getConfStateApi().getAttendeeByUserId(speaker.getUserId());
            if (item != null && item.getRole() == ConfRole.ROLE_AUDIENCE) {
                audienceUserId = speaker.getUserId();
                break;
            }
        }

        return audienceUserId;
    }

    /**
     * An empty list, a list of two or more, a null first entry or a non-self entry all give false.
     */
    private void updateSelfOnly(List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList != null && attendeeInfoList.size() == 1) {
            AttendeeInfo myInfo = attendeeInfoList.get(0);
            if (myInfo != null && myInfo.getIsSelf()) {
                onlySelfOnline = true;
            } else {
                onlySelfOnline = false;
            }
        } else {
            onlySelfOnline = false;
        }
    }

    /**
     * Uses the video attendee size, or 1 when no size info is returned, and adds one during
     * webinar playback. For example, one video attendee with playback on gives 2, which counts as
     * more than one in initViews and onLocalVideoClick.
     */
    private int getAttendeeCount() {
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();

        int attendeeCount = 1;
        if(sizeInfo != null) {
            attendeeCount = sizeInfo.getVideoAttendeeSize();
        }
        if (ConfUIConfig.getInstance().isWebinarPlaybackOn()) {
            attendeeCount += 1;
        }
        return attendeeCount;
    }

    /**
     * Runs 10 seconds after showLocalPoorNetworkTip and clears that tip through hideProgress.
     */
    private final Runnable localPoorNetworkTask = new Runnable() {
        @Override
        public void run() {
            if (largeVideoView != null) {
                largeVideoView.hideProgress();
            }
        }
    };

    /**
     * Runs 10 seconds after showRemotePoorNetworkTip and clears it through resetView.
     */
    private final Runnable remotePoorNetworkTask = new Runnable() {
        @Override
        public void run() {
            if(largeVideoView != null){
                largeVideoView.resetView();
            }
        }
    };

    /**
     * The view may be null; most methods below check it and return early.
     */
    public LargeVideoPresenter(ConfControlView largeVideoView) {
        ErrorLogHelper.logError(TAG, " new " + this);
        this.largeVideoView = largeVideoView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " enter onActivityCreated ");
        // setDisplayEnabled runs initViews only when this flag or active is set together with
        // displayEnabled.
        resumed = true;
    }

    /**
     * The bundle is not read. Both sizes come from dimension resources and must be loaded before
     * updateLayoutParams or handlePoorNetworkTip use them.
     */
    public void initDimens(Bundle savedInstanceState) {
        smallSize = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
        largeSize = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        ErrorLogHelper.logError(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        // Resizing the small window first also replays net quality, so the poor-network text
        // matches the new width.
        updateLayoutParams(newConfig.orientation);
        if(largeVideoView != null) {
           largeVideoView.finishPage();
        }
    }

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode preMode, LargeViewDisplayMode curMode) {
        // The update goes through ConfMessageHandler.post instead of running inside the strategy
        // callback.
        ConfMessageHandler.getInstance().post(() -> updateUIIfLargeFragment(preMode, curMode));
    }

    /**
     * Mode changes are dropped unless the hosted fragment is a LargeVideoFragment.
     */
    private void updateUIIfLargeFragment(LargeViewDisplayMode preMode, LargeViewDisplayMode curMode) {
        if (largeVideoView != null && largeVideoView.getFragment() instanceof LargeVideoFragment) {
            updateUI(preMode, curMode);
        }
    }

    /**
     * onlySelfOnline is refreshed before initViews so startGeneralWatch reads the current list.
     * When initViews returns false and the window video is not ready, an empty generalWatch list
     * is sent. Listeners are added last, and greenrobot EventBus rejects registering the same
     * subscriber twice, so a second onViewReady needs an onViewDestroyed in between.
     */
    public void onViewReady() {
        ErrorLogHelper.logError(TAG, " enter onCreateView mUserVisibleHint: " + displayEnabled);

        updateSelfOnly(NativeSDK.getConfStateApi().getVideoAttendeeList());
        if (displayEnabled) {
            if (initViews()) {
                startGeneralWatch();
            }else if(!WindowFactory.getWindow().isVideoReady()) {
                NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());
            }
        }
        active = true;
        initNetQualityInfo();
        addListeners();
    }

    /**
     * Seeds the cache from the SDK's current major user, so refreshNetQualityLayout works before
     * any quality callback arrives.
     */
    private void initNetQualityInfo() {
        majorUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        int qualityLevel = NativeSDK.getConfStateApi().getVideoNetQualityByUserId(majorUserId, true);
        majorNetQuality = qualityLevel;
        ErrorLogHelper.logError(TAG, "initNetQualityInfo, majorUserId:" + majorUserId + ", majorQualityLevel:" + qualityLevel);
    }

    /**
     * Both spinners stop before the listeners go, so no pending check outlives the view.
     */
    public void onViewDestroyed() {
        updateLocalProcessCircleLayout(false);
        updateRemoteProcessCircleLayout(false);

        /**
         * 设置surfaceView为GONE
         */
        SurfaceView surfaceView = WindowFactory.getWindow().getSurfaceView();
        // A surface already moved into another group keeps its visibility; only a surface still
        // inside currentGroup is hidden.
        if (surfaceView != null) {
            ViewGroup viewGroup = (ViewGroup) surfaceView.getParent();
            if (viewGroup != null && currentGroup == viewGroup) {
                surfaceView.setVisibility(View.GONE);
                ErrorLogHelper.logError(TAG, "onDestroyView, set surfaceView GONE.");
            }
        }

        removeListeners();

        // With 0 and -1 a later replay fails the tip check in updateNetQuality and clears both
        // tips.
        majorUserId = 0;
        majorNetQuality = -1;
    }

    @Override
    public void onResume() {
        // Without a view, the base class resume work is skipped entirely.
        if (largeVideoView == null) {
            return;
        }
        super.onResume();
    }

    /**
     * Does nothing while the windows are switched. With pending requests it dispatches 400011 with
     * user id 0, and in a server multi-picture it also sends MODE_WATCH_NOTIFY with -1.
     */
    public void resetWatchState() {
        if (ConfUIConfig.getInstance().isWindowSwitched()) {
            return;
        }
        if (ConfUIConfig.getInstance().getPendingRequests() != 0) {
            WatchInfo watchInfo = new WatchInfo();
            watchInfo.setUserId(0);
            ConfMessageHandler.getInstance().dispatchMessage(400011, watchInfo);
            if (displayStrategy != null && ContentShareUtil.isInServerMultiPic()) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_WATCH_NOTIFY, -1);
            }
        }
    }

    /**
     * The small window calls showLoading and the large window calls refresh, each after disabling
     * the view.
     */
    private void showLocalAvatar(boolean isSmallWindow) {
        ErrorLogHelper.logError(TAG, "showLocalAvatar in smallWindow: " + isSmallWindow);
        largeVideoView.setEnabled(false);
        if (isSmallWindow) {
            largeVideoView.showLoading();
        } else {
            largeVideoView.refresh();
        }
    }

    private void showRemoteAvatar(boolean isLargeWindow) {
        ErrorLogHelper.logError(TAG, "showRemoteAvatar in largeWindow: " + isLargeWindow);
        if (largeVideoView == null) {
            ErrorLogHelper.logFatal(TAG, " addRemoteAvatar mLargeVideoView is null ");
            return;
        }

        // A user id of 0 during webinar playback falls back to the audience speaker found by
        // findSpeakerUserId.
        int userId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        if (userId == 0 && ConfUIConfig.getInstance().isWebinarPlaybackOn()) {
            userId = speakerUserId;
        }
        ErrorLogHelper.logError(TAG,"showRemoteAvatar userId: " + userId);
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(userId, true);
        AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);

        // With no attendee found, the name stays empty and the sim-call flag stays false.
        String name = "";
        boolean isInSimCall = false;
        if (attendee != null) {
            name = AttendeeNameFormatter.format(attendee);
            if (attendee.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER) {
                isInSimCall = true;
            }
        }

        // Only an audio-picture stream counts as camera muted; any other stream type passes false.
        boolean isCameraMute = (streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE) ? true : false;
        largeVideoView.updateAttendee(false, isCameraMute, attendee);
        if (isLargeWindow) {
            largeVideoView.clearFocus();
        } else {
            largeVideoView.dismissDialog();
        }
        largeVideoView.showToast(name);
        largeVideoView.setSelected(isInSimCall);
    }

    /**
     * Small window targets the parent view, large window the container. The surface is re-added
     * only when it is not already a child of the target. In the only-large layout it never
     * overlays; otherwise it overlays only in the small window, so the small surface is drawn
     * above the large one.
     */
    private void showLocalVideo(DisplayLayerController.DisplayLayout firMode, DisplayLayerController.LayerContent firRes, boolean smallWindow) {
        ErrorLogHelper.logError(TAG, "showLocalVideo in smallWindow: " + smallWindow);
        inSmallWindow = smallWindow;
        SurfaceView localVV = WindowFactory.getWindow().getSurfaceView();
        ViewGroup viewGroup = (smallWindow) ? largeVideoView.getParentView()
                : largeVideoView.getContainer();
        if (localVV == null) {
            ErrorLogHelper.logWarning(TAG, "localVV is null");
            return;
        }

        if (viewGroup != null && !viewGroup.equals(localVV.getParent())) {
            if (firMode == DisplayLayerController.DisplayLayout.MODE_ONLY_LARGE) {
                localVV.setZOrderMediaOverlay(false);
            } else {
                localVV.setZOrderMediaOverlay(smallWindow);
            }
            DisplayUtils.showViewInGroup(localVV, viewGroup);
            // Only the local surface is tracked, which is why refreshSurfaceParent and
            // onViewDestroyed deal with the local view alone.
            currentGroup = viewGroup;
            DisplayUtils.setSurfaceOutlineRound(localVV, smallWindow);
        }
    }

    /**
     * Mirror of showLocalVideo for the remote major surface, with the window meaning flipped:
     * large window targets the container and overlays only when not large. currentGroup is not
     * updated.
     */
    private void showRemoteVideo(DisplayLayerController.DisplayLayout firMode, DisplayLayerController.LayerContent firRes, boolean largeWindow) {
        ErrorLogHelper.logError(TAG, "showRemoteVideo in largeWindow: " + largeWindow);
        SurfaceView remoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        ViewGroup viewGroup = (largeWindow) ? largeVideoView.getContainer()
                : largeVideoView.getParentView();
        if (remoteVV == null) {
            ErrorLogHelper.logWarning(TAG, "remoteVV is null");
            return;
        }
        if (viewGroup != null && !viewGroup.equals(remoteVV.getParent())) {
            if (firMode == DisplayLayerController.DisplayLayout.MODE_ONLY_LARGE) {
                remoteVV.setZOrderMediaOverlay(false);
            } else {
                remoteVV.setZOrderMediaOverlay(!largeWindow);
            }
            DisplayUtils.showViewInGroup(remoteVV, viewGroup);
            DisplayUtils.setSurfaceOutlineRound(remoteVV, !largeWindow);
        }
    }

    /**
     * Returns early until showLocalVideo has recorded a group. Afterwards it puts the local
     * surface back if something else has moved it, and does nothing when it is already there.
     */
    public void refreshSurfaceParent() {
        if (currentGroup == null) {
            return;
        }
        View localVv = WindowFactory.getWindow().getSurfaceView();
        if (localVv == null) {
            return;
        }
        if (currentGroup != null && !currentGroup.equals(localVv.getParent()))
        {
            DisplayUtils.showViewInGroup(localVv, currentGroup);
        }
    }

    /**
     * All tips are hidden only when the large window's source, local or remote, differs between
     * the two modes.
     */
    private void confirmCirclesWhenDisplayModeChanged(DisplayLayerController.LayerSource preMode, DisplayLayerController.LayerSource curMode) {
        if (largeVideoView == null) {
            ErrorLogHelper.logError(TAG, "confirmCirclesWhenDisplayModeChanged mLargeVideoView is null, so return");
            return;
        }

        if (preMode == curMode) {
            ErrorLogHelper.logError(TAG, "confirmCirclesWhenDisplayModeChanged local and remote status is not changed, so return");
            return;
        }

        ErrorLogHelper.logError(TAG, "confirmCirclesWhenDisplayModeChanged, execute switch");
        largeVideoView.hideAll();
    }

    /**
     * In the small window the local level goes to the small icon and the cached remote level to
     * the large one. For example, with inSmallWindow true, local 3 and remote 1, the large icon
     * shows level 1 as poor and the small icon shows level 3 as fine.
     */
    private void updateVideoQuality() {
        if (largeVideoView == null) {
            return;
        }

        int localLevel = NativeSDK.getConfStateApi().getLocalVideoNetQuality();
        int remoteLevel = majorNetQuality;
        int smallLevel;
        int largeLevel;
        if (inSmallWindow) {
            smallLevel = localLevel;
            largeLevel = remoteLevel;
        } else {
            smallLevel = remoteLevel;
            largeLevel = localLevel;
        }

        updateNetQualityIcon(largeLevel, true);
        updateNetQualityIcon(smallLevel, false);
    }

    private void updateNetQualityIcon(int level, boolean isLargeVideo) {
        if (largeVideoView == null) {
            return;
        }

        // Only levels 1 and 2 count as poor; 0, negative values and levels of 3 or more hide the
        // marker.
        boolean isPoorNetwork = (level >= 1 && level <= 2) ? true : false;
        if (isLargeVideo) {
            largeVideoView.setColor((isPoorNetwork) ? View.VISIBLE : View.GONE);
            largeVideoView.setLevel(level);
        } else {
            largeVideoView.setIcon((isPoorNetwork) ? View.VISIBLE : View.GONE);
            largeVideoView.setWidth(level);
        }
    }

    /**
     * Reads the first entry of layers 2 and 3. A remote source puts the remote surface and avatar
     * into the container, and a local source puts the local surface there with smallWindow false.
     * Any other source is only logged and leaves the window as it was.
     */
    private void confirmContentInLargeWindow(LargeViewDisplayMode newMode) {
        DisplayLayerController.DisplayLayout firstLayerMode = newMode.getLayer1();
        DisplayLayerController.LayerContent secondLayerMode = (DisplayLayerController.LayerContent) newMode.getLayer2().getFirst();
        DisplayLayerController.LayerSource thirdLayerMode = (DisplayLayerController.LayerSource) newMode.getLayer3().getFirst();
        ErrorLogHelper.logError(TAG, "confirmContentInLargeWindow secondLayerMode : " + secondLayerMode + " ,thirdLayerMode : " + thirdLayerMode);
        if (thirdLayerMode == DisplayLayerController.LayerSource.MODE_REMOTE) {
            showRemoteVideo(firstLayerMode, secondLayerMode, true);
            showRemoteAvatar(true);
        } else if (thirdLayerMode == DisplayLayerController.LayerSource.MODE_LOCAL) {
            showLocalVideo(firstLayerMode, secondLayerMode, false);
            showLocalAvatar(false);
        } else {
            ErrorLogHelper.logError(TAG, "confirmContentInLargeWindow thirdLayerMode : " + "MODE_DISPLAY_NULL");
        }
    }

    /**
     * Reads the second entry of layers 2 and 3. Unlike the large window, a source that is neither
     * remote nor local hides whatever sits first in the small container.
     */
    private void confirmContentInSmallWindow(LargeViewDisplayMode newMode) {
        DisplayLayerController.DisplayLayout firstLayerMode = newMode.getLayer1();
        DisplayLayerController.LayerContent secondLayerMode = (DisplayLayerController.LayerContent) newMode.getLayer2().getSecond();
        DisplayLayerController.LayerSource thirdLayerMode = (DisplayLayerController.LayerSource) newMode.getLayer3().getSecond();
        ErrorLogHelper.logError(TAG, "confirmContentInSmallWindow secondLayerMode : " + secondLayerMode + " thirdLayerMode : " + thirdLayerMode);
        if (thirdLayerMode == DisplayLayerController.LayerSource.MODE_REMOTE) {
            showRemoteVideo(firstLayerMode, secondLayerMode, false);
            showRemoteAvatar(false);
        } else if (thirdLayerMode == DisplayLayerController.LayerSource.MODE_LOCAL) {
            showLocalVideo(firstLayerMode, secondLayerMode, true);
            showLocalAvatar(true);
        } else {
            ErrorLogHelper.logError(TAG, "confirmContentInSmallWindow thirdLayerMode : " + "MODE_DISPLAY_NULL");
            hideSurfaceInSmallWindow();
        }
    }

    /**
     * With no previous mode everything is applied: padding, both windows and both avatar flags.
     * Later, only the parts that differ are applied. The small window is redone whenever layer 1
     * changed, and a layer-4 MODE_CHANGE forces a window refresh even when its source is
     * unchanged. Example: layer 3 goes from (REMOTE, LOCAL) to (LOCAL, REMOTE) with layers 1 and 2
     * equal. Both windows are redone, no avatar flag changes, and the tips are hidden because the
     * large source changed.
     */
    private void updateUI(LargeViewDisplayMode preMode, LargeViewDisplayMode curMode) {
        ErrorLogHelper.logError(TAG, "updateUI preMode : " + (preMode == null ? "null" : preMode.toString()));
        ErrorLogHelper.logError(TAG, "updateUI curMode : " + (curMode.toString()));
        if (preMode == null) {
            updateUIByFirstLayerMode(curMode.getLayer1());
            confirmContentInLargeWindow(curMode);
            confirmContentInSmallWindow(curMode);
            confirmVideoOrAvatar(true, (DisplayLayerController.LayerContent) curMode.getLayer2().getFirst(),
                    true, (DisplayLayerController.LayerContent) curMode.getLayer2().getSecond());
        } else {
            boolean firstLayerChanged = false;
            if (preMode.getLayer1() != curMode.getLayer1()) {
                updateUIByFirstLayerMode(curMode.getLayer1());
                firstLayerChanged = true;
            }
            boolean hasUiConfigSwitchedInLargeWindow =
                    preMode.getLayer2().getFirst() != curMode.getLayer2().getFirst();
            boolean hasUiConfigSwitchedInSmallWindow = firstLayerChanged
                    || preMode.getLayer2().getSecond() != curMode.getLayer2().getSecond();
            if (hasUiConfigSwitchedInLargeWindow
                    || preMode.getLayer3().getFirst() != curMode.getLayer3().getFirst()
                    || curMode.getLayer4().getFirst() == DisplayLayerController.LayerChange.MODE_CHANGE) {
                confirmContentInLargeWindow(curMode);
            }
            if (hasUiConfigSwitchedInSmallWindow
                    || preMode.getLayer3().getSecond() != curMode.getLayer3().getSecond()
                    || curMode.getLayer4().getSecond() == DisplayLayerController.LayerChange.MODE_CHANGE) {
                confirmContentInSmallWindow(curMode);
            }
            confirmVideoOrAvatar(hasUiConfigSwitchedInLargeWindow,
                    (DisplayLayerController.LayerContent) curMode.getLayer2().getFirst(),
                    hasUiConfigSwitchedInSmallWindow,
                    (DisplayLayerController.LayerContent) curMode.getLayer2().getSecond());
            confirmCirclesWhenDisplayModeChanged(
                    (DisplayLayerController.LayerSource) preMode.getLayer3().getFirst(),
                    (DisplayLayerController.LayerSource) curMode.getLayer3().getFirst());
        }
        // These three run for every mode, first or later, so the label and quality always match
        // the latest placement.
        ensureSurfaceAttached();
        updateLargeVideoInfo();
        refreshNetQualityLayout();
    }

    /**
     * Only the only-large layout passes GONE. Every other layout passes VISIBLE and makes the
     * local surface visible again.
     */
    private void updateUIByFirstLayerMode(DisplayLayerController.DisplayLayout newMode) {
        ErrorLogHelper.logError(TAG, "updateUIByFirstLayerMode : " + newMode);
        if (largeVideoView != null) {
            if (newMode == DisplayLayerController.DisplayLayout.MODE_ONLY_LARGE) {
                largeVideoView.setPadding(View.GONE);
            } else {
                largeVideoView.setPadding(View.VISIBLE);
                SurfaceView localVV = WindowFactory.getWindow().getSurfaceView();
                if (localVV != null) {
                    localVV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void confirmVideoOrAvatarInLargeWindow(DisplayLayerController.LayerContent secondLayerMode) {
        if (largeVideoView != null) {
            ErrorLogHelper.logError(TAG, "confirmVideoOrAvatarInLargeWindow secondLayerMode : " + secondLayerMode);
            // VISIBLE is passed only for MODE_DISPLAY_AVATAR; any other content passes GONE.
            boolean isCurrentUserVideoAvatar = secondLayerMode == DisplayLayerController.LayerContent.MODE_DISPLAY_AVATAR;
            largeVideoView.setOrientation(isCurrentUserVideoAvatar ? View.VISIBLE : View.GONE);
        }
    }

    private void confirmVideoOrAvatarInSmallWindow(DisplayLayerController.LayerContent secondLayerMode) {
        if (largeVideoView != null) {
            ErrorLogHelper.logError(TAG, "confirmVideoOrAvatarInSmallWindow secondLayerMode : " + secondLayerMode);
            boolean isCurrentUserVideoAvatar = secondLayerMode == DisplayLayerController.LayerContent.MODE_DISPLAY_AVATAR;
            largeVideoView.setPageIndex(isCurrentUserVideoAvatar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each window's avatar flag changes only when that window's content changed, so unchanged
     * windows keep their current flag.
     */
    private void confirmVideoOrAvatar(boolean hasUiConfigSwitchedInLargeWindow,
                                      DisplayLayerController.LayerContent newModeInLargeWindow,
                                      boolean hasUiConfigSwitchedInSmallWindow,
                                      DisplayLayerController.LayerContent newModeInSmallWindow) {
        if (hasUiConfigSwitchedInLargeWindow) {
            confirmVideoOrAvatarInLargeWindow(newModeInLargeWindow);
        }

        if (hasUiConfigSwitchedInSmallWindow) {
            confirmVideoOrAvatarInSmallWindow(newModeInSmallWindow);
        }
    }

    /**
     * removeListeners undoes each registration made here, including the EventBus subscriber and
     * the three message ids.
     */
    private void addListeners() {
        ErrorLogHelper.logError(TAG, " addListener ");

        EventBus.getDefault().register(this);
        registerListenService();

        // VideoInfoNotifyCallback
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(localVideoCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(remoteVideoCallback);

        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
    }

    private void removeListeners() {
        ErrorLogHelper.logError(TAG, " removeListener ");
        EventBus.getDefault().unregister(this);
        unregisterListenService();
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(localVideoCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(remoteVideoCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
    }

    /**
     * Returns whether a watch request should follow. It returns false with no other effect when
     * video is not initialised or the view is null. Otherwise it returns true when two or more
     * attendees are counted or a server multi-picture is on. Alone, it starts a high-resolution
     * local watch. In a multi-picture the pending request count is passed as the user id when
     * positive, and -1 otherwise.
     */
    private boolean initViews() {
        ErrorLogHelper.logError(TAG, " enter initViews ");
        boolean isVideoInited = RenderManager.getInstance().isVideoInited();
        if (!isVideoInited) {
            ErrorLogHelper.logWarning(TAG, "video is not init");
            return false;
        }

        if (largeVideoView == null) {
            return false;
        }

        boolean isContentShareOn = ContentShareUtil.isInServerMultiPic();
        attendCount = getAttendeeCount();
        ErrorLogHelper.logError(TAG, "initViews attendCount : " + attendCount + " mDisplayStrategy : " + this.displayStrategy);
        attendeeCountOnlyOne = attendCount < 2;
        // Example: one video attendee with playback off gives a count of 1. attendeeCountOnlyOne
        // becomes true, and this is false unless a server multi-picture is on.
        boolean sendGeneralWatch = !attendeeCountOnlyOne || isContentShareOn;

        if (attendeeCountOnlyOne) {
            MixedWatchStrategy.startLocalWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
        if (displayStrategy != null) {
            displayStrategy.clearLastMode();
            if(isContentShareOn) {
                int userid = ConfUIConfig.getInstance().getPendingRequests() > 0 ? ConfUIConfig.getInstance().getPendingRequests() : -1;
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_WATCH_NOTIFY, userid);
            }else {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_VIEW_INIT, null);
            }
        }
        ConfMessageHandler.getInstance().dispatchMessage(900003, Boolean.TRUE);
        // Spinners are set from the SDK's current loading state, not from earlier callbacks.
        updateCircleStatus();
        return sendGeneralWatch;
    }

    /**
     * finishPage runs only when the view reports it is not showing.
     */
    private void ensureSurfaceAttached() {
        if (null != largeVideoView && !largeVideoView.isShowing()) {
            largeVideoView.finishPage();
        }
    }

    /**
     * These three ids are the ones handled in viewDataChanged; unregisterListenService removes
     * every id for this instance in one call.
     */
    public void registerListenService() {
        ErrorLogHelper.logError(TAG, " registerListenerService " + this);
        ConfMessageHandler.getInstance().registerListener(400001, this);
        ConfMessageHandler.getInstance().registerListener(400009, this);
        ConfMessageHandler.getInstance().registerListener(400012, this);
    }

    public void unregisterListenService() {
        ErrorLogHelper.logError(TAG, " unRegisterListenService " + this);
        ConfMessageHandler.getInstance().unregisterListener(this);
    }

    @Override
    public void viewDataChanged(int dataType, final Object data) {
        switch (dataType) {
            case 400001:
                updateLocalProcessCircleLayout(false);
                updateRemoteProcessCircleLayout(false);
                if(largeVideoView != null) {
                    largeVideoView.onBackPressed();
                }
                break;
            case 400009:
                if (!(data instanceof Integer)) {
                    break;
                }
                if (largeVideoView != null && largeVideoView.getFragment() instanceof LargeVideoFragment) {
                    handleOnlineAttendeeUpdate((Integer) data);
                }
                break;
            case 400012:
                ErrorLogHelper.logError(TAG, "call connected or switched to video, showVideoFrame");
                if (null != displayStrategy) {
                    displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_P2P_OR_VIDEO_SWITCHED, null);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSpeakerState(BooleanFlag event) {
        ErrorLogHelper.logError(TAG, " receive speaker state: " + event.isEnabled());
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (!event.isEnabled() && sizeInfo != null && sizeInfo.getVideoAttendeeSize() == 1) {
            ErrorLogHelper.logError(TAG, "speaker is not audience, online participants is only 1");
            attendeeCountOnlyOne = true;
            if (displayStrategy != null) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLocalScreenShareState(StartStopController event) {
        if (event != null && event.getAction() == StartStopController.ControllerAction.START) {
            largeVideoView.hideMenu();
        }
    }

    /**
     * 界面标题栏显示状态
     * @param flags state
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags flags) {
        onToolbarState(flags);
    }

    /*
     * when the toolbar state changes, then change the show or hide
     */
    private void onToolbarState(StateFlags event) {
        // finishPage runs after onEvent only when the view then reports it is not showing.
        if (largeVideoView == null) {
            return;
        }
        if (event == null) {
            return;
        }

        largeVideoView.onEvent(event);
        if(!largeVideoView.isShowing()){
            largeVideoView.finishPage();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeExperienceConfVideoPlayState(BooleanHolder event) {
        handleVideoPlayState(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeExperienceConfVideoUrlChangedState(VideoUrlChangedEvent event) {
        if (event != null) {
            largeVideoView.setHint(ExperienceConfVideoHolder.getInstance().getVideoUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeVideoPlayerTipClickState(PlaceholderHolder event) {
        if (event != null) {
            largeVideoView.showMessage(ExperienceConfVideoHolder.getInstance().getVideoUrl(), true);
        }
    }

    /**
     * 更新头像
     *
     * @param event CallStatusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent event) {
        ErrorLogHelper.logError(TAG, "refresh avatar in large fragment");
        if (largeVideoView != null) {
            largeVideoView.hideToolbar();
        }
    }

    private void handleVideoPlayState(BooleanHolder event) {
        // Sharing or allowed sharing hides the menu, a shown mute tip sets the name, and otherwise
        // a message is shown; the last two pass the event's enabled flag.
        if (event == null) {
            return;
        }
        // 共享状态
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() || BreakoutConfUiState.getInstance().isShareAllowed()) {
            largeVideoView.hideMenu();
        } else if (BreakoutConfUiState.getInstance().isMuteTipShown()) {
            largeVideoView.setName(ExperienceConfVideoHolder.getInstance().getVideoUrl(), event.getEnabled());
        } else {
            largeVideoView.showMessage(ExperienceConfVideoHolder.getInstance().getVideoUrl(), event.getEnabled());
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void notifyVideoStateChanged() {
        // Dispatches 900002 with no payload.
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
    }

    public void onLocalVideoClick() {
        // isConfExist is only logged and does not affect the toggle.
        boolean isConfExist = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logError(TAG, "onLocalVideoClick, isConfExist:" + isConfExist);
        int attendCount = getAttendeeCount();
        // Alone, with one counted attendee and no server multi-picture, a click does nothing.
        // Otherwise the switch flag flips, the strategy is told, the new state is reported and the
        // watch is re-requested to match.
        if (attendCount > 1 || ContentShareUtil.isInServerMultiPic()) {
            ConfUIConfig.getInstance().setWindowSwitched(!ConfUIConfig.getInstance().isWindowSwitched());
            if(displayStrategy != null) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_WINDOW_SWITCH, null);
            }
            reportWindowSwitch(attendCount);
            startGeneralWatch();
        }
    }

    /**
     * Status is 1 when the windows are switched after the toggle. A JSONException is only logged,
     * and the event is then not reported.
     */
    private void reportWindowSwitch(int attendCount) {
        try {
            UtReporter.getInstance().reportEvent("InMeeting", "window_switch",
                    new JSONObject()
                            .put("participant_count", attendCount)
                            .put("status", ConfUIConfig.getInstance().isWindowSwitched() ? 1 : 0));

            ErrorLogHelper.logError(TAG, "[switchVideoViewTrack] participant_count:" + attendCount +
                    " status:" + ConfUIConfig.getInstance().isWindowSwitched());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[switchVideoViewTrack]: " + e.toString());
        }
    }

    /**
     * The local surface is reattached first. When switched, the watch is fuzz resolution if
     * initialized, or else local high resolution with the local surface made visible. When not
     * switched, it is local-only while alone without a multi-picture, and high resolution
     * otherwise. The data-share watch parameter is then set on every path.
     */
    public void startGeneralWatch() {
        ErrorLogHelper.logError(TAG, "GeneralWatch LargeVideoFragment isWindowSwitched: " + ConfUIConfig.getInstance().isWindowSwitched()
                + " isOpenPip: " + ConfUIConfig.getInstance().isInitialized());
        refreshSurfaceParent();
        if (ConfUIConfig.getInstance().isWindowSwitched()) {
            if(ConfUIConfig.getInstance().isInitialized()) {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
            }else {
                MixedWatchStrategy.startLocalWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
                SurfaceView  localVV = WindowFactory.getWindow().getSurfaceView();
                if(localVV != null) {
                    localVV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (onlySelfOnline && !ContentShareUtil.isInServerMultiPic()) {
                ErrorLogHelper.logError(TAG, "only myself online, do not startWatchRequest.");
                MixedWatchStrategy.startLocalWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            }
        }

        PrivateSdkApi.getEvvoVexApi().setDataShareWatchParam(false, GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
    }

    /**
     * Compares the cached previous count with the new one. Going from one attendee to two or more
     * gives true. A P2P call moving from 2 to 3 or from 3 to 2 gives true. A server multi-picture
     * always gives true. For example, a P2P call going from 2 to 2 gives false.
     */
    private boolean shouldSendLargeVideoScan(int attendCount) {
        return (attendeeCountOnlyOne && attendCount >= 2) || ContentShareUtil.isInServerMultiPic()
                ||  (this.attendCount == 2 && attendCount > 2 && ConfUIConfig.getInstance().isP2pCall())
                ||  (this.attendCount > 2 && attendCount == 2 && ConfUIConfig.getInstance().isP2pCall());
    }

    /**
     * Reads both loading flags from the SDK and applies them, so spinners can be resynchronised
     * after missed callbacks.
     */
    public synchronized void updateCircleStatus() {
        int remoteUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        boolean isRemoteProcessCircle
                = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(remoteUserId, true);
        boolean isLocalProcessCircle = NativeSDK.getConfStateApi().getLocalVideoIsLoading();
        ErrorLogHelper.logError(TAG, " updateCircleStatus remoteUserId: " + remoteUserId + " isRemoteProcessCircle: " + isRemoteProcessCircle + " isLocalProcessCircle: " + isLocalProcessCircle);

        updateLocalProcessCircleLayout(isLocalProcessCircle);
        updateRemoteProcessCircleLayout(isRemoteProcessCircle);
    }

    /**
     * In cloud window mode local loading changes are ignored, so the local spinner is neither
     * started nor hidden.
     */
    public void updateLocalProcessCircleLayout(boolean isProcess) {
        ErrorLogHelper.logError(TAG, " updateLocalProcessCircleLayout isProcess: " + isProcess);
        if (ConfCallbackManager.getInstance().isCloudWindowMode()) {
            return;
        }
        if (isProcess) {
            startLocalProcessCircleTimer();
        } else {
            stopLocalProcessCircleTimer();
            showOrHideLoadingBar(NativeSDK.getRenderApi().getLocalView(), false);
        }
    }

    /**
     * Unlike the local path, the remote spinner has no cloud-window exception.
     */
    public void updateRemoteProcessCircleLayout(boolean isProcess) {
        ErrorLogHelper.logError(TAG, " updateRemoteProcessCircleLayout isProcess: " + isProcess);
        if (isProcess) {
            startRemoteProcessCircleTimer();
        } else {
            stopRemoteProcessCircleTimer();
            showOrHideLoadingBar(NativeSDK.getRenderApi().getRemoteMajorView(), false);
        }
    }

    private void startLocalProcessCircleTimer() {
        ErrorLogHelper.logError(TAG, " enter startLocalProcessCircleTimer ");
        // Cancelling first keeps a single pending check, so repeated loading events restart the
        // 10000 ms delay instead of stacking.
        stopLocalProcessCircleTimer();

        localCircleTimer = new CircleTimer("process_circle");
        localCircleTimer.schedule(new TimerTask() {
            private void updateProgress() {
                boolean isProcess = NativeSDK.getConfStateApi().getLocalVideoIsLoading();
                showOrHideLoadingBar(NativeSDK.getRenderApi().getLocalView(), isProcess);
            }

            @Override
            public void run() {
                // The check runs on the timer's thread and posts to the main thread because it
                // touches views. It rereads the loading state then, so the spinner shows only if
                // loading is still going on after the delay.
                MainThreadHandler.getInstance().post(() -> updateProgress());
            }
        }, 10000);
    }

    private void startRemoteProcessCircleTimer() {
        ErrorLogHelper.logError(TAG, " enter startRemoteProcessCircleTimer ");
        stopRemoteProcessCircleTimer();
        remoteCircleTimer = new CircleTimer("process_circle");
        remoteCircleTimer.schedule(new TimerTask() {
            private void updateProgress() {
                int remoteUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
                // Rereads the major user id at check time, so a speaker change during the delay is
                // checked against the new user.
                boolean isRemoteProcessCircle = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(remoteUserId, true);
                showOrHideLoadingBar(NativeSDK.getRenderApi().getRemoteMajorView(), isRemoteProcessCircle);
            }

            @Override
            public void run() {
                MainThreadHandler.getInstance().post(() -> updateProgress());
            }
        }, 10000);
    }

    /**
     * Takes the surface's grandparent and acts on its first ImageView child only, then stops. With
     * no ImageView child nothing happens. Showing resumes the stored animator for this surface or
     * creates one: a linear 0 to 360 degree rotation over 2000 ms, repeating forever. Hiding
     * cancels the animator and drops it from the map.
     */
    private void showOrHideLoadingBar(SurfaceView sv, boolean show){
        ErrorLogHelper.logError(TAG," showOrHideLoadingBar start: surfaceView = " + sv + ", show = " + show);
        if (!LoadingViewUtils.validateViewForLoadingBar(sv)) {
            return;
        }
        // validateViewForLoadingBar is relied on to guarantee both parents exist before this cast.
        ViewGroup framelayout = (ViewGroup) sv.getParent().getParent();
        for (int i=0;i<framelayout.getChildCount();i++){
            View child = framelayout.getChildAt(i);
            if (child instanceof ImageView){
                child.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    if (animators.containsKey(sv)) {
                        (animators.get(sv)).start();
                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "rotation", 0f, 360f);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2000);
                        animator.start();
                        animators.put(sv, animator);
                    }
                } else {
                    if (animators.containsKey(sv)) {
                        (animators.get(sv)).cancel();
                        animators.remove(sv);
                    }
                }
                break;
            }
        }
    }

    /**
     * After cancel and purge the field is nulled, so a later stop is a no-op and a later start
     * creates a fresh timer.
     */
    private void stopLocalProcessCircleTimer() {
        ErrorLogHelper.logError(TAG, " enter stopLocalProcessCircleTimer ");
        if (localCircleTimer != null) {
            localCircleTimer.cancel();
            localCircleTimer.purge();
            localCircleTimer = null;
        }
    }

    private void stopRemoteProcessCircleTimer() {
        ErrorLogHelper.logError(TAG, " enter stopRemoteProcessCircleTimer ");
        if (remoteCircleTimer != null) {
            remoteCircleTimer.cancel();
            remoteCircleTimer.purge();
            remoteCircleTimer = null;
        }
    }

    @Override
    public void setDisplayEnabled(boolean isVisibleToUser) {
        // The base class runs first, so displayEnabled and canDisplay already reflect the new
        // value below.
        super.setDisplayEnabled(isVisibleToUser);

        if (!canDisplay()) {
            updateLocalProcessCircleLayout(false);
            updateRemoteProcessCircleLayout(false);
        }

        boolean isForeground = ConfUIConfig.getInstance().isForeground();
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isViewInitFinished : " + resumed + " isVisibleToUser: " + isVisibleToUser +
                " isCreateViewFinished = " + active + " foreground : " + isForeground);

        // Same as (resumed || active) && displayEnabled: initialisation runs once either lifecycle
        // flag is set and the window is displayed.
        if ((resumed && displayEnabled) || (active && displayEnabled)) {
            if (initViews()) {
                startGeneralWatch();
            }
        }

        if (largeVideoView == null) {
            ErrorLogHelper.logWarning(TAG, "mLargeVideoView is null");
            return;
        }

        // All three flags must be true before finishPage is called for a view that is not showing.
        if (!largeVideoView.isShowing() && displayEnabled && resumed && active) {
            largeVideoView.finishPage();
        }
    }

    /**
     * Landscape gives height smallSize and width largeSize; portrait swaps them.
     * handlePoorNetworkTip later reads this width. Because largeSize exceeds smallSize in
     * landscape, the remote poor-network text is chosen there, while in portrait the width equals
     * smallSize and the plain poor-network text is chosen.
     */
    public void updateLayoutParams(int orientation) {
        if (largeVideoView == null) {
            return;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) largeVideoView.getLayoutParams2();
        if (param != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                param.height = smallSize;
                param.width = largeSize;
            } else {
                param.height = largeSize;
                param.width = smallSize;
            }
            largeVideoView.setLayoutParams2(param);
        }
        refreshNetQualityLayout();
    }

    /**
     * With exactly one counted attendee the name label is hidden and nothing else is set.
     */
    private void updateLargeVideoInfo() {
        if (getAttendeeCount() == 1) {
            ErrorLogHelper.logError(TAG, "setLargeVideoInfoWhenDisplayModeUpdate return when attendCount is only 1");
            if (largeVideoView != null) {
                largeVideoView.setSize(View.GONE);
            }
            return;
        }
        setLargeVideoInfo();
    }

    private void refreshNetQualityLayout() {
        updateNetQuality(majorUserId, majorNetQuality);
    }

    /**
     * When switched, the label describes self: muted when the mic is off, camera on only for
     * DEVICE_ON, and the name followed by the fixed "me" string. Otherwise it describes the major
     * video attendee. If that attendee is not found the defaults stay, an empty name and muted, so
     * the name is hidden and the mute mark is shown.
     */
    private void setLargeVideoInfo() {
        String confName = "";
        boolean isInSimCall = false;
        boolean isCameraOn = false;
        boolean isMute = true;
        boolean isSelf = false;
        if (ConfUIConfig.getInstance().isWindowSwitched()) {
            isMute = !NativeSDK.getDeviceMgrApi().getMicState();
            isCameraOn = (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) ?
                    true : false;

            NameInfo nameInfo = NativeSDK.getConfStateApi().getSelfName();
            String selfName = AttendeeNameFormatter.format(nameInfo);
            // Without name info only a space and the "me" string remain, so the label is never
            // empty in the switched case.
            confName = (nameInfo != null) ?
                    (selfName + " " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed))
                    : (" " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed));

            isSelf = true;
            isInSimCall = SimCallCameraHelper.isInSimCall();
        } else {
            int userId = NativeSDK.getConfStateApi().getMajorVideoUserId();
            AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);

            if (attendee != null) {
                isMute = attendee.getIsMute();
                isSelf = attendee.getIsSelf();
                boolean cameraState = attendee.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN;
                isCameraOn = cameraState ? true : false;

                confName = AttendeeNameFormatter.format(attendee);
                confName += (attendee.getIsSelf()) ?
                        (" " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed)) : ("");

                isInSimCall = (attendee.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER) ?
                        true : false;
            }
        }

        setLeftBottomLargeVideoInfo(confName, isMute, isInSimCall, isCameraOn);
        setBottomInfo(confName, isSelf, isInSimCall);
    }

    private void setLeftBottomLargeVideoInfo(String confName, boolean isMute,
                                             boolean isInSimCall, boolean isCameraOn) {
        if (largeVideoView == null) {
            return;
        }
        ErrorLogHelper.logError(TAG, " setLeftBottomLargeVideoInfo confName: " + ActivityNavigator.mask(confName));
        boolean isInServerMultiPic = ContentShareUtil.isInServerMultiPic();
        // In a server multi-picture, when not switched and with no pending requests, the name and
        // camera mark are hidden and the mute mark is forced visible, whatever the attendee state.
        if(isInServerMultiPic && !ConfUIConfig.getInstance().isWindowSwitched() && ConfUIConfig.getInstance().getPendingRequests() == 0){
            ErrorLogHelper.logError(TAG,"In server multi pic, hide name and mute btn");
            largeVideoView.setSize(View.GONE);
            largeVideoView.setProgress(View.GONE);
            largeVideoView.setMode(View.VISIBLE);

        } else{
            ErrorLogHelper.logError(TAG,"setLeftBottomLargeVideoInfo, name is: " + ActivityNavigator.mask(confName) + " ,isMute: "
                    + isMute + " ,isInSimCall: " + isInSimCall
                    + " ,isCameraOn: " + isCameraOn);
            // VISIBLE is passed only when both the sim call and the camera are on.
            largeVideoView.setProgress(isInSimCall && isCameraOn ?
                    View.VISIBLE : View.GONE);
            // An empty name hides the label instead of showing blank text.
            if(TextUtils.isEmpty(confName)){
                largeVideoView.setSize(View.GONE);
            }else {
                largeVideoView.updateText(confName);
                largeVideoView.setSize(View.VISIBLE);
            }
            largeVideoView.setMode(isMute ? View.VISIBLE : View.GONE);
        }
    }

    private void setBottomInfo(String confName, boolean isSelf, boolean isInSimCall){
        if(largeVideoView == null){
            return;
        }
        // Self goes through setSubtitle and setChecked, others through showToast and setSelected,
        // the same pair showRemoteAvatar uses.
        if(isSelf){
            largeVideoView.setSubtitle(confName);
            largeVideoView.setChecked(isInSimCall);
        }else{
            largeVideoView.showToast(confName);
            largeVideoView.setSelected(isInSimCall);
        }
    }

    private void hideSurfaceInSmallWindow() {
        if (largeVideoView == null) {
            return;
        }
        // Only the container's first child is hidden; any other children keep their visibility.
        ViewGroup smallContainer = largeVideoView.getParentView();
        if (smallContainer == null) {
            return;
        }
        View view = smallContainer.getChildAt(0);
        if(view != null) {
            ErrorLogHelper.logError(TAG, "hideSurfaceInSmallWindow success");
            view.setVisibility(View.GONE);
        }
    }

    private void updateNetQuality(int userId, int qualityLevel) {
        if (largeVideoView  == null) {
            return;
        }

        // Icons are refreshed on every call. A tip is considered only when more than one attendee
        // is reported, the level is 1 or 2 and the user id is not 0; PoorNetworkTipHelper then
        // decides whether to show it. For example, the cached pair (0, -1) left after
        // onViewDestroyed skips the tip and clears both.
        updateVideoQuality();

        // poor network tips only for levels 1..2 of a known user
        if (ConfUIConfig.getInstance().getAttendeeSize() > 1 && qualityLevel <= 2 && qualityLevel > 0 && userId != 0) {
            boolean isPoorNetwork = PoorNetworkTipHelper.shouldTipVideoUser(userId, qualityLevel);

            // The tip goes to whichever window shows the remote stream. With the local video
            // small, the remote handler is used; otherwise the local handler is used.
            if (inSmallWindow) {
                handleRemotePoorNetwork(isPoorNetwork);
            } else {
                handlePoorNetworkTip(isPoorNetwork);
            }
            return;
        }

        largeVideoView.hideProgress();
        largeVideoView.resetView();
    }

    private void handleRemotePoorNetwork(boolean isPoorNetwork) {
        if (largeVideoView == null) {
            return;
        }
        // The other tip is cleared first, so at most one poor-network tip is visible.
        largeVideoView.hideProgress();
        if (isPoorNetwork) {
            showRemotePoorNetworkTip(HwmconfStringIds.hwmconf_remote_poor_network);
        }
    }

    private void handlePoorNetworkTip(boolean isPoorNetwork) {
        if (largeVideoView == null) {
            return;
        }

        // The remote tip is cleared first. The text depends on the small window's current width,
        // as set in updateLayoutParams.
        largeVideoView.resetView();
        if (isPoorNetwork) {
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = (RelativeLayout.LayoutParams) largeVideoView.getLayoutParams2();
            showLocalPoorNetworkTip((layoutParams != null && layoutParams.width > smallSize)
                    ? HwmconfStringIds.hwmconf_remote_poor_network : HwmconfStringIds.hwmconf_poor_network);
        }
    }

    private void showLocalPoorNetworkTip(int resId) {
        if(largeVideoView == null)
            return;
        largeVideoView.setAlpha(resId);
        // Removing the pending task before posting restarts the 10 * 1000 ms countdown, so
        // repeated tips stay up until 10 seconds after the last one.
        MainThreadHandler.getInstance().getHandler().removeCallbacks(localPoorNetworkTask);
        MainThreadHandler.getInstance().postDelayed(localPoorNetworkTask, 10 * 1000);
    }

    private void showRemotePoorNetworkTip(int resId) {
        if(largeVideoView == null)
            return;
        largeVideoView.setVisibility(resId);
        // Same restart logic for the remote tip, cleared by remotePoorNetworkTask after 10
        // seconds.
        MainThreadHandler.getInstance().getHandler().removeCallbacks(remotePoorNetworkTask);
        MainThreadHandler.getInstance().postDelayed(remotePoorNetworkTask, 10 * 1000);
    }

    /**
     * Playback adds one to the reported count. The decision runs before the fields are updated
     * because shouldSendLargeVideoScan needs the previous values. Example: previous count 1 while
     * alone, new data 1 with playback on. The count becomes 2, so the watch is requested, then
     * attendeeCountOnlyOne becomes false and attendCount 2.
     */
    private void handleOnlineAttendeeUpdate(int attendCount) {
        ErrorLogHelper.logError(TAG, " handleOnlineAttendeeUpdate attendCount : " + attendCount + " isAttendeeCountOnlyOne: " + attendeeCountOnlyOne);
        if(largeVideoView == null) {
            return;
        }

        if(ConfUIConfig.getInstance().isWebinarPlaybackOn()) {
            attendCount += 1;
        }
        if(shouldSendLargeVideoScan(attendCount)) {
            ErrorLogHelper.logError(TAG," firstly attendCount >= 2 or isInServerMultiPic, sendLargeVideoScanRequest is called");
            startGeneralWatch();
        } else if (!attendeeCountOnlyOne && attendCount < 2 && !WindowFactory.getWindow().isVideoReady()) {
            ErrorLogHelper.logError(TAG, " generalWatch size: 0");
            NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());
        }
        attendeeCountOnlyOne = (attendCount < 2);
        this.attendCount = attendCount;
        // Alone, the local stream is always re-requested at high resolution, even after a watch
        // was sent above.
        if(attendeeCountOnlyOne) {
            MixedWatchStrategy.startLocalWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
        if(displayStrategy != null) {
            displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_ONLINE_ATTENDEE_UPDATE, null);
        }
    }



}
