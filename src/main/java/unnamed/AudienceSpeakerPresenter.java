/*
 * Drives an AnnotationView for an audience speaker screen, switching it between a content-share
 * layout and a major-speaker layout and choosing which SDK video streams to watch. Three SDK
 * callbacks and EventBus subscriptions feed it. They are registered in onCreateView through
 * addListener and removed in onDestroyView, so updates only arrive between those two calls.
 * Data-share START and STOP events move render surfaces between the view's share and annotation
 * containers, then refreshPipLayout resets watch resolutions. The shared fields attendCount,
 * shareName, largeView and netQualityLevel carry state between callbacks.
 * ConfUIConfig.isCameraLocked acts as the window-switch flag that onUserClickSwitch toggles.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudienceSpeakerPresenter extends BaseDisplayPresenter {

    private static final String TAG = "bo";

    /**
     * Used only by replaceRenderViews, so two surface swaps cannot interleave their remove-and-add
     * steps.
     */
    private final Object lock = new Object();

    /**
     * Name shown while content is shared; empty means none. It is set from ConfUIConfig in
     * initViews and from ShareNameEvent, and cleared in handleStopData. A non-empty value makes
     * updateLargeVideoInfo return early unless the camera is locked.
     */
    private String shareName = "";

    /**
     * Last video attendee count seen. processOnlineAttendee compares it with each new list to skip
     * unchanged counts, and a value of zero selects the empty-conference paths. It is reset to
     * zero on rejoin and on a null attendee list.
     */
    private int attendCount = 0;

    /**
     * Cached share surface that prepareShareView fills lazily. It is set back to null on data
     * start, window change, onDestroyView and releaseDisplayStrategy, so the next prepareShareView
     * call fetches the surface again.
     */
    private SurfaceView largeView = null;

    private AnnotationView view;

    /**
     * Latest level from onVideoNetQualityChanged. updateNetQualityIndicator reads it and shows the
     * indicator only for levels 1 and 2.
     */
    private int netQualityLevel = 0;

    /**
     * Kept as one instance so removeShowZeroAttendeeLayoutTask can cancel a pending post by
     * identity.
     */
    private final Runnable showZeroAttendeeRunnable = () -> delayShowZeroAttendeeLayout();

    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {

        @Override
        public void onAudienceListChanged(AttendeeList attendeeListInfo) {
            if (attendeeListInfo != null) {
                // A null list is ignored. Otherwise the attendee infos go to
                // processAudienceListChanged, which may defer the zero-attendee layout.
                processAudienceListChanged(attendeeListInfo.getAttendeeInfos());
            }
        }

        @Override
        public void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSizeInfo) {
            if (attendeeSizeInfo != null) {
                // Sums audio and video attendees, while attendCount elsewhere holds only the video
                // count. For example, 2 audio and 0 video gives 2, so the speaker layout is shown
                // even though attendCount may still be 0.
                processAttendeeCountChanged(
                    attendeeSizeInfo.getAudioAttendeeSize() + attendeeSizeInfo.getVideoAttendeeSize());
            }
        }

        @Override
        public void onConfWaterMarkEnableChanged(WaterMarkEnableType waterMarkEnableType) {
            if (view != null) {
                final boolean isWaterMarkEnable =
                    WaterMarkHelper.isWaterMarkEnabled(waterMarkEnableType);
                final boolean isOtherSharing = ShareStateUtil.isWatchingOrSharing();
                ErrorLogHelper.logDebug(
                    TAG, "isWaterMarkEnable is " + isWaterMarkEnable + ", isOtherSharing is " +
                               isOtherSharing);
                // The watermark is shown only when a share is active and the watermark is enabled.
                // In every other case setStatus(View.GONE) hides it.
                if (isOtherSharing && isWaterMarkEnable) {
                    WaterMarkHelper.showWaterMark(view.getActivity(), view.getShareIcon());
                }
                else {
                    view.setStatus(View.GONE);
                }
            }
        }

        @Override
        public void onMainVideoUserIdChanged(int userId) {
            updateVideoAvatarInfo();
        }

        @Override
        public void onServerMultiPicChanged(ServerMultiPicInfo serverMultiPicInfo) {
            super.onServerMultiPicChanged(serverMultiPicInfo);
            ErrorLogHelper.logDebug(TAG, "onServerMultiPicChanged in AudienceSpeakerPresenter");
            if (serverMultiPicInfo == null) {
                ErrorLogHelper.logWarning(TAG, "serverMultiPicInfo is null");
                return;
            }

            // When server multi-picture starts outside a share, share mode is hidden. The other
            // states leave the view untouched.
            if (serverMultiPicInfo.getServerMultiPicState() ==
                    ServerMultiPicState.SERVER_MULTIPIC_STATE_START &&
                !ShareStateUtil.isWatchingOrSharing()) {
                view.setShareMode(View.GONE);
            }
        }

        @Override
        public void onVideoAttendeeListChanged(AttendeeList attendeeListInfo) {
            if (attendeeListInfo != null) {
                processOnlineAttendee(attendeeListInfo.getAttendeeInfos());
            }
        }
    };

    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onNoStreamLeaveConfNotify() {
        }

        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
            // Zeroing the count makes the next non-empty video attendee list take the zero-to-some
            // branch of updateAttendeeLayout, which rebuilds the layout after rejoin.
            resetAttendCount();
        }
    };

    /**
     * None of these handlers use the userId argument. Each one re-queries the major video user
     * inside the method it calls.
     */
    private VideoInfoNotifyCallback videoInfoCallback = new VideoInfoNotifyCallback() {

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            updateCircleStatus();
        }

        @Override
        public void onVideoNameChanged(int userId, String name) {
            updateLargeVideoInfo();
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int videoNetQuality) {
            handleVideoNetQualityChanged(userId, videoNetQuality);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            updateVideoAvatarInfo();
        }
    };

    public AudienceSpeakerPresenter(AnnotationView view) {
        ErrorLogHelper.logDebug(TAG, " new AudienceSpeakerPresenter: " + this);
        // Listeners are not registered here. Nothing reaches this presenter until onCreateView
        // calls addListener.
        this.view = view;
    }

    private void postShowZeroAttendeeLayout() {
        // Cancelling first keeps at most one pending run. Several audience list changes within 500
        // ms fire the zero-attendee layout once, 500 ms after the last change.
        removeShowZeroAttendeeLayoutTask();
        MainThreadHandler.getInstance().postDelayed(showZeroAttendeeRunnable, 500);
    }

    private String getLargeVideoName() {
        // Looks up the major video user, formats that attendee's name and appends the "me" string
        // when the attendee is the local user. If the lookup returns null the result is "".
        // Callers test this empty string to decide whether to show or hide the tool color.
        int userId = NativeSDK.getConfStateApi()
                         .getMajorVideoUserId();
        ErrorLogHelper.logDebug(TAG, " getLargeVideoName userId: " + userId);
        AttendeeBaseInfo largeVideoAttendee = NativeSDK.getConfStateApi()
                                                  .getAttendeeByUserId(userId);
        String name = AttendeeNameFormatter.format(largeVideoAttendee);

        if (largeVideoAttendee != null) {
            if (largeVideoAttendee.getIsSelf()) {
                name += " " + AppContextUtils.getContext()
                                  .getString(HwmconfStringIds.hwmconf_me_fixed);
            }
        }
        else {
            name = "";
        }
        return name;
    }

    private SurfaceView prepareShareView(RenderMode2 mode) {
        // The surface is fetched once and reused until largeView is reset. The render mode is
        // still applied on every call, so a cached surface also gets the new mode.
        if (largeView == null) {
            largeView = NativeSDK.getConfShareApi()
                            .getShareView()
                            .getView();
        }
        NativeSDK.getConfShareApi()
            .getShareView()
            .setDataRenderMode(mode);
        return largeView;
    }

    private void applyWatchResolution() {
        // Chooses among four watch setups for the main and aux streams. A locked camera uses HIGH
        // resolution and an unlocked one uses FUZZ. In server multi-picture it uses
        // startMaxSpeakerWatch, otherwise startWatch.
        if (ConfUIConfig.getInstance()
                .isCameraLocked()) {
            if (ContentShareUtil.isInServerMultiPic()) {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH,
                    VideoType.TYPE_MAIN,
                    VideoType.TYPE_AUX);
            }
            else {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH,
                    VideoType.TYPE_MAIN,
                    VideoType.TYPE_AUX);
            }
        }
        else if (ContentShareUtil.isInServerMultiPic()) {
            MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ,
                VideoType.TYPE_MAIN,
                VideoType.TYPE_AUX);
        }
        else {
            MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ,
                VideoType.TYPE_MAIN,
                VideoType.TYPE_AUX);
        }
    }

    private void resetAttendCount() {
        attendCount = 0;
    }

    private void handleStartData() {
        ErrorLogHelper.logDebug(TAG, " enter handleStartData ");
        // Without a view nothing can be laid out, so the share start is ignored entirely,
        // including click and watermark setup.
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " handleStartData mAudienceSpeakerView is null ");
            return;
        }
        view.setShareMode(View.GONE);

        updateToolbar();
        if (ConfUIConfig.getInstance()
                .isInitialized()) {
            view.setProgress(View.VISIBLE);
        }

        // Dropping the cache makes prepareShareView fetch the share surface anew for this share
        // session, not the one kept from a previous session.
        largeView = null;

        if (!FloatWindowManager.getInstance()
                .isVideoFloatWindowShown()) {
            // In floating-window mode the major view belongs to the floating window, so the
            // surfaces are left where they are. The click listener, watermark and name are still
            // set.
            SurfaceView smallVV = NativeSDK.getRenderApi()
                                      .getRemoteMajorView();
            // The remote major view goes into the share container as the small picture. The share
            // surface goes into the annotation container as the large picture.
            SurfaceView largeVV = prepareShareView(RenderMode2.RENDER_MODE_MEDIUM_SPEED);
            replaceRenderViews(view.getShareContainer(),
                smallVV,
                view.getAnnotationContainer(),
                largeVV);
        }
        else {
            ErrorLogHelper.logDebug(TAG, "start data, do not use major view in floating mode");
        }
        NativeSDK.getConfShareApi()
            .getShareView()
            .setOnClickListener(new ShareView.OnClickListener() {
                @Override
                public void onClick() {
                    onShareViewClicked();
                }
            });

        // The watermark is shown unconditionally here. The watermark callback later hides it if
        // the watermark is disabled.
        WaterMarkHelper.showWaterMark(view.getActivity(), view.getShareIcon());
        showShareName();
        updateVideoAvatarInfo();
        view.onShareStarted();
    }

    private void handleStopData() {
        ErrorLogHelper.logDebug(TAG, " enter handleStopData ");
        // Fetched before the null check, but only used when the view exists and no floating window
        // is shown.
        SurfaceView sv = NativeSDK.getRenderApi()
                             .getRemoteMajorView();
        if (view != null) {
            view.clearShareView();
            view.setProgress(View.GONE);
            // Clearing the name lets updateLargeVideoInfo run again now that no share is active.
            shareName = "";
            view.setStatus(View.GONE);

            String largeVideoName = getLargeVideoName();
            // The major speaker name replaces the share name. An empty name (no attendee found)
            // hides the tool color.
            if (!TextUtils.isEmpty(largeVideoName)) {
                view.showError(largeVideoName);
                view.setToolColor(View.VISIBLE);
            }
            else {
                view.setToolColor(View.GONE);
            }
            if (!FloatWindowManager.getInstance()
                    .isVideoFloatWindowShown()) {
                DisplayUtils.showViewInGroup(sv, view.getAnnotationContainer());
                DisplayUtils.setSurfaceOutlineRound(sv, false);
            }
            else {
                ErrorLogHelper.logDebug(TAG, "stop data, do not use major view in floating mode");
            }
            updateVideoAvatarInfo();
            view.hideShareMenu();
        }
    }

    private void handleVideoNetQualityChanged(int attendeeId, int netQualityLevel) {
        ErrorLogHelper.logDebug(TAG,
            " handleVideoNetQualityChanged userId: " + attendeeId + " level: " + netQualityLevel);
        // Stored before the null check, so a later updateNetQualityIndicator reflects the latest
        // level even if the view was missing at this call.
        this.netQualityLevel = netQualityLevel;
        if (view == null) {
            return;
        }
        updateNetQualityIndicator();

        // Any level outside 1..2, or attendee 0, counts as unavailable and refreshes the layout at
        // once. Only levels 1 or 2 for a real attendee reach the poor-network tip check.
        if (isNetworkUnavailable(attendeeId, netQualityLevel)) {
            view.refreshShareLayout();
        }
        else if (PoorNetworkTipHelper.shouldShowPoorNetworkTip(attendeeId, netQualityLevel)) {
            view.setToolWidth(HwmconfStringIds.hwmconf_remote_poor_network);
            // Removing before posting restarts the timer. Repeated poor reports keep the tip up
            // until 10,000 ms after the last one, when poorNetworkRunnable refreshes the layout.
            MainThreadHandler.getInstance()
                .getHandler()
                .removeCallbacks(poorNetworkRunnable);
            MainThreadHandler.getInstance()
                .getHandler()
                .postDelayed(poorNetworkRunnable, 10000L);
        }
        else {
            view.refreshShareLayout();
        }
    }

    private void initViews() {
        ErrorLogHelper.logDebug(TAG, " enter initViews ");
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " initViews mAudienceSpeakerView is null ");
            return;
        }

        AttendeeSizeInfo conferenceInfo =
            NativeSDK.getConfStateApi()
                .getConfAttendeeSize();
        // Only the video attendee size is used here. That matches what processOnlineAttendee later
        // compares against.
        attendCount = conferenceInfo == null ? 0 : conferenceInfo.getVideoAttendeeSize();
        shareName = ConfUIConfig.getInstance()
                        .getShareName();
        SurfaceView largeVV = NativeSDK.getRenderApi()
                                  .getRemoteMajorView();

        // The share branch returns early, so updateCircleStatus and the final
        // setProgress(View.GONE) below are skipped. Progress stays visible when ConfUIConfig is
        // initialized.
        if (ShareStateUtil.isWatchingOrSharing()) {
            if (TextUtils.isEmpty(shareName)) {
                // An empty share name falls back to the device string so a label is always shown
                // while sharing.
                shareName = AppContextUtils.getContext()
                                .getString(HwmconfStringIds.hwmconf_device);
            }

            reloadConfGLView();
            updateToolbar();
            reloadSmallSurfaceViewOnShare();
            if (ConfUIConfig.getInstance()
                    .isInitialized()) {
                view.setProgress(View.VISIBLE);
            }
            else {
                view.setProgress(View.GONE);
            }
            view.setShareMode(View.GONE);
            view.setLayoutOrientation(View.GONE);
            updateVideoAvatarInfo();
            showShareName();
            return;
        }

        // With no video attendees the tool color is hidden. setLayoutOrientation gets View.VISIBLE
        // only for a live webinar audience member or when the actual audience size is non-zero.
        if (attendCount == 0) {
            ErrorLogHelper.logDebug(TAG, "initViews mAttendCount == 0");
            view.setToolColor(View.GONE);
            ShowAudienceSizeInfo audienceConferenceInfo =
                NativeSDK.getConfStateApi()
                    .getAudienceSizeInfo();
            int audienceSize =
                audienceConferenceInfo == null ? 0 : audienceConferenceInfo.getActualAudienceSize();

            if (WebinarRoleChecker.isLiveWebinarAudience() || audienceSize != 0) {
                view.setLayoutOrientation(View.VISIBLE);
                view.setToolColor(View.GONE);
            }
        }
        else {
            if (!FloatWindowManager.getInstance()
                    .isVideoFloatWindowShown()) {
                DisplayUtils.showViewInGroup(largeVV, view.getAnnotationContainer());
                DisplayUtils.setSurfaceOutlineRound(largeVV, false);
            }
            else {
                ErrorLogHelper.logDebug(TAG, "init view, do not use major view in floating mode");
            }
            updateVideoAvatarInfo();
            updateLargeVideoInfo();
            // In the attendee branch the layout orientation and tool color are switched only when
            // the conference audience size is non-zero. Otherwise they keep their previous state.
            if (NativeSDK.getConfStateApi()
                    .getConfAudienceSize() != 0) {
                view.setLayoutOrientation(View.GONE);
                view.setToolColor(View.VISIBLE);
            }
        }

        // Reached only by the zero-attendee and attendee branches. The share branch returned
        // earlier.
        updateCircleStatus();
        view.setProgress(View.GONE);
    }

    private void delayShowZeroAttendeeLayout() {
        // Re-checks the count 500 ms after posting, because processOnlineAttendee may have raised
        // attendCount in the meantime. In that case nothing changes.
        if (attendCount == 0 && view != null) {
            ErrorLogHelper.logDebug(TAG, "do delayShowZeroAttendeeLayout and mAttendCount == 0");
            view.setLayoutOrientation(View.VISIBLE);
            view.setToolColor(View.GONE);
        }
    }

    private void handleToolbarState(StateFlags flags) {
        if (view == null) {
            return;
        }
        // Sticky event delivery can hand over a null payload check case. Null flags are ignored.
        if (flags == null) {
            return;
        }
        view.applyShareTarget(flags);
        // The dialog is dismissed only when annotation is not enabled, so an active annotation
        // session keeps its dialog.
        if (!view.isAnnotationEnabled()) {
            updateToolbar();
        }
    }

    /**
     * Switches the layout from the combined audio and video count only. attendCount is not updated
     * here.
     */
    private void processAttendeeCountChanged(final int count) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG,
                " processAttendeeCountChanged mAudienceSpeakerView is null ");
            return;
        }

        if (count == 0) {
            ErrorLogHelper.logDebug(TAG, "processAttendeeCountChanged count: " + count);
            view.setLayoutOrientation(View.VISIBLE);
            view.setToolColor(View.GONE);
        }
        else {
            view.setLayoutOrientation(View.GONE);
            view.setToolColor(View.VISIBLE);
        }
    }

    private void processAudienceListChanged(List<?> attendeeInfoList) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " processAudienceListChanged mAudienceSpeakerView is null ");
            return;
        }

        // A null or empty list changes nothing. With no video attendees the zero-attendee layout
        // is deferred by 500 ms instead of being applied at once.
        if (attendeeInfoList != null && !attendeeInfoList.isEmpty()) {
            if (attendCount == 0) {
                ErrorLogHelper.logDebug(TAG, "processAudienceListChanged delayShowZeroAttendeeLayout");
                postShowZeroAttendeeLayout();
            }
            else {
                view.setLayoutOrientation(View.GONE);
                view.setToolColor(View.VISIBLE);
            }
        }
    }

    private void processOnlineAttendee(List<?> attendeeInfoList) {
        if (attendeeInfoList == null) {
            ErrorLogHelper.logDebug(TAG, " processOnlineAttendee attendeeInfoList is null");
            // A null list only resets the count. The view is not updated until a later list
            // arrives.
            attendCount = 0;
            return;
        }

        // When the role handler requires the gallery layout, the list is skipped and attendCount
        // keeps its old value.
        if (ConfRoleHandlers.getSelfRoleHandler()
                .isNeedSwitchToGalleryLayout()) {
            ErrorLogHelper.logDebug(TAG, " isNeedSwitchToGalleryLayout not process online attendee ");
            return;
        }

        boolean unWatchedLiveAudience =
            ConfUIConfig.getInstance()
                .isWaitingForAnswer();
        int count = attendeeInfoList.size();
        ErrorLogHelper.logDebug(TAG,
            "processOnlineAttendee count: " + count + " mAttendCount: " + attendCount +
                " unWatchedLiveAudience: " + unWatchedLiveAudience);
        // After a waiting-for-answer state the watch setup is refreshed and the flag cleared.
        // attendCount is not updated, so the next list is compared with the old count.
        if (unWatchedLiveAudience) {
            refreshPipLayout();
            ConfUIConfig.getInstance()
                .setWaitingForAnswer(false);
            return;
        }

        // Example: attendCount 3 and a list of 3 returns here. attendCount 0 and an empty list
        // still continues, so the aux view is cleared again.
        if (attendCount == count && count != 0) {
            return;
        }

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " processOnlineAttendee mAudienceSpeakerView is null ");
            return;
        }

        updateAttendeeLayout(count);
    }

    private void updateAttendeeLayout(final int count) {
        SurfaceView largeVV = NativeSDK.getRenderApi()
                                  .getRemoteMajorView();

        // The old attendCount decides the branch. Going from 0 to 2 rebuilds the layout, going
        // from 2 to 0 clears the aux view, and going from 2 to 4 only logs.
        if (attendCount == 0 && count != 0) {
            refreshPipLayout();
            if (ShareStateUtil.isWatchingOrSharing()) {
                updateToolbar();
                reloadSmallSurfaceViewOnShare();

                if (ConfUIConfig.getInstance()
                        .isInitialized()) {
                    view.setProgress(View.VISIBLE);
                }
            }
            else {
                if (!FloatWindowManager.getInstance()
                        .isVideoFloatWindowShown()) {
                    DisplayUtils.showViewInGroup(largeVV, view.getAnnotationContainer());
                    DisplayUtils.setSurfaceOutlineRound(largeVV, false);
                }
                else {
                    ErrorLogHelper.logDebug(TAG, "process attendee, do not use major view in floating mode");
                }
                // Outside a share the avatar is hidden, because the major video surface has just
                // been attached.
                setVideoAvatarVisibility(View.GONE);
            }
        }
        else if (count == 0) {
            clearAuxView();
            updateLargeVideoInfo();
        }
        else {
            ErrorLogHelper.logInfo(TAG, " processOnlineAttendee do nothing");
        }
        // Must follow the branch above, which tests the previous value.
        attendCount = count;

        updateCircleStatus();
    }

    private void reloadConfGLView() {
        if (view != null) {
            view.clearShareView();

            boolean isShareWindowSwitched =
                ConfUIConfig.getInstance()
                    .isCameraLocked();
            ErrorLogHelper.logDebug(TAG,
                " reloadConfGLView isShareWindowSwitched : " + isShareWindowSwitched);
            // A locked camera uses the low-speed render mode for the share surface. Otherwise it
            // uses medium speed, the same mode handleStartData requests.
            RenderMode2 renderMode =
                (isShareWindowSwitched ? RenderMode2.RENDER_MODE_LOW_SPEED
                                      : RenderMode2.RENDER_MODE_MEDIUM_SPEED);
            SurfaceView largeVV = prepareShareView(renderMode);
            largeVV.getHolder().setFormat(PixelFormat.OPAQUE);
            // The share surface is the media overlay when the camera is locked.
            // reloadSmallSurfaceViewOnShare sets the opposite flag on the major view, so only one
            // of the two surfaces is the overlay at a time.
            largeVV.setZOrderMediaOverlay(
                ConfUIConfig.getInstance()
                    .isCameraLocked());
            DisplayUtils.showViewInGroup(largeVV, view.getAnnotationContainer());
            NativeSDK.getConfShareApi()
                .getShareView()
                .setOnClickListener(new ShareView.OnClickListener() {
                    @Override
                    public void onClick() {
                        onShareViewClicked();
                    }
                });

            WaterMarkHelper.showWaterMark(view.getActivity(), view.getShareIcon());
        }
    }

    private void reloadSmallSurfaceViewOnShare() {
        if (FloatWindowManager.getInstance()
                .isVideoFloatWindowShown()) {
            ErrorLogHelper.logDebug(TAG,
                "reloadSmallSurfaceViewOnShare, do not show major view in floating mode");
            return;
        }
        SurfaceView remoteVV = NativeSDK.getRenderApi()
                                   .getRemoteMajorView();
        if (remoteVV == null) {
            ErrorLogHelper.logWarning(TAG, "remoteVV is null");
            return;
        }

        // The share container is emptied first so the major view is its only child.
        ViewGroup shareContainer = view.getShareContainer();
        shareContainer.removeAllViews();

        remoteVV.setZOrderMediaOverlay(
            !ConfUIConfig.getInstance()
                 .isCameraLocked());
        DisplayUtils.showViewInGroup(remoteVV, shareContainer);
        DisplayUtils.setSurfaceOutlineRound(remoteVV, true);
    }

    private void refreshViews(final boolean isWindowSwitched) {
        // The order matters. Both surfaces are placed before the name label is updated and the
        // watch parameters are reset.
        reloadConfGLView();
        reloadSmallSurfaceViewOnShare();
        updateLargeVideoName(isWindowSwitched);
        refreshPipLayout();
    }

    private void addListener() {
        ErrorLogHelper.logDebug(TAG, " addListener ");
        // Registering with EventBus also delivers the last sticky ShareNameEvent and StateFlags at
        // once. EventBus rejects registering the same subscriber twice, so each onCreateView needs
        // an onDestroyView before the next one.
        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi()
            .addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfStateApi()
            .addMajorVideoInfoNotifyCallback(videoInfoCallback);
        NativeSDK.getConfMgrApi()
            .addConfMgrNotifyCallback(confMgrCallback);
    }

    private void removeListener() {
        ErrorLogHelper.logDebug(TAG, " removeListener ");
        // Mirrors addListener one for one. A callback left registered would keep calling into a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfStateApi()
            .removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfStateApi()
            .removeMajorVideoInfoNotifyCallback(videoInfoCallback);
        NativeSDK.getConfMgrApi()
            .removeConfMgrNotifyCallback(confMgrCallback);
    }

    private void removeShowZeroAttendeeLayoutTask() {
        ErrorLogHelper.logDebug(TAG, "removeShowZeroAttendeeLayoutTask");
        MainThreadHandler.getInstance()
            .getHandler()
            .removeCallbacks(showZeroAttendeeRunnable);
    }

    private void updateToolbar() {
        if (view != null) {
            // The only toolbar work done is dismissing the view's dialog. refreshToolbarState and
            // the other callers depend on that.
            view.dismissDialog();
        }
    }

    private void updateVideoAvatar(boolean isAudioOnly, AttendeeInfo participant) {
        // Builds the label the same way getLargeVideoName does. The target views depend on share
        // state: onSharerStateChanged and setTitle during a share, onSharerChanged and showWarning
        // otherwise.
        setVideoAvatarVisibility(View.VISIBLE);
        String username;
        username = AttendeeNameFormatter.format(participant);
        if (participant != null) {
            if (participant.getIsSelf()) {
                username += " " + AppContextUtils.getContext()
                                     .getString(HwmconfStringIds.hwmconf_me_fixed);
            }
        }
        else {
            username = "";
        }
        if (ShareStateUtil.isWatchingOrSharing()) {
            view.onSharerStateChanged(isAudioOnly, participant);
            view.setTitle(username);
        }
        else {
            view.onSharerChanged(isAudioOnly, participant);
            view.showWarning(username);
        }
    }

    private void setVideoAvatarVisibility(int visibility) {
        // The same visibility goes to setSharedViewType during a share and to setShareMode
        // otherwise.
        if (ShareStateUtil.isWatchingOrSharing()) {
            view.setSharedViewType(visibility);
        }
        else {
            view.setShareMode(visibility);
        }
    }

    private boolean isNetworkUnavailable(int attendeeId, int netQuality) {
        // Examples: level 0 or 3 returns true for any attendee. Level 2 with attendee 0 returns
        // true. Level 1 with attendee 5 returns false.
        return netQuality > 2 || netQuality <= 0 || attendeeId == 0;
    }

    private void showOrHideLoadingBar(SurfaceView videoView, boolean showLoadingBar) {
        ErrorLogHelper.logDebug(TAG, " showOrHideLoadingBar start. ");
        if (!ViewUtils2.validateViewForLoadingBar(videoView)) {
            return;
        }

        // The progress bar is looked for among the children of the surface's grandparent. Only the
        // first ProgressBar found is changed.
        ViewGroup loadingGroup = (ViewGroup) videoView.getParent()
                                     .getParent();
        for (int i = 0; i < loadingGroup.getChildCount(); i++) {
            View view = loadingGroup.getChildAt(i);

            if (view instanceof ProgressBar) {
                view.setVisibility((showLoadingBar ? View.VISIBLE : View.GONE));
                break;
            }
        }
    }

    private void showShareName() {
        final boolean isWindowSwitched =
            ConfUIConfig.getInstance()
                .isCameraLocked();
        ErrorLogHelper.logDebug(TAG,
            " showShareName mScreenShareName: " + ActivityNavigator.mask(shareName) +
                " window changed " + isWindowSwitched);
        // The share name label is shown only when a name exists and the window is not switched. In
        // the switched state updateLargeVideoName shows the speaker name instead.
        if ((view != null) && !TextUtils.isEmpty(shareName) && !isWindowSwitched) {
            view.showNotice(shareName);
            view.setToolColor(View.VISIBLE);
        }
    }

    private void updateLargeVideoInfo() {
        ErrorLogHelper.logDebug(TAG, " updateLargeVideoInfo ");
        // Example: sharing with the camera unlocked returns here and keeps the share name. Sharing
        // with the camera locked continues and shows the major speaker's name.
        if ((ShareStateUtil.isWatchingOrSharing() || !TextUtils.isEmpty(shareName)) &&
            !ConfUIConfig.getInstance()
                 .isCameraLocked()) {
            return;
        }

        if (view != null) {
            int userId = NativeSDK.getConfStateApi()
                             .getMajorVideoUserId();
            ErrorLogHelper.logDebug(TAG, " setLargeVideoInfo userId: " + userId);
            String largeVideoName = getLargeVideoName();
            view.showError(largeVideoName);
            // An empty name, meaning no attendee was found for the major user, hides the tool
            // color.
            view.setToolColor(TextUtils.isEmpty(largeVideoName) ? View.GONE : View.VISIBLE);
        }
    }

    private void updateLargeVideoName(final boolean isWindowSwitched) {
        if (isWindowSwitched) {
            String largeVideoName = getLargeVideoName();
            view.showError(largeVideoName);
        }
        else {
            showShareName();
        }
    }

    private void updateNetQualityIndicator() {
        // Example: level 2 shows the indicator. Level 3 hides it, but setZoomLevel still receives
        // 3.
        boolean netQualityFlag = (netQualityLevel >= 1) && (netQualityLevel <= 2);
        if (view != null) {
            view.setVisibilityMode((netQualityFlag) ? View.VISIBLE : View.GONE);
            view.setZoomLevel(netQualityLevel);
        }
    }

    private void updateVideoAvatarInfo() {
        AttendeeSizeInfo conferenceInfo =
            NativeSDK.getConfStateApi()
                .getConfAttendeeSize();
        // Returns when no video attendee is reported, so the avatar keeps its last state.
        if (conferenceInfo == null ||
            conferenceInfo.getVideoAttendeeSize() < 1) {
            ErrorLogHelper.logWarning(TAG, "updateVideoAvatarInfo participants is empty ");
            return;
        }

        // Server multi-picture outside a share hides the avatar and skips the stream type query.
        if (ContentShareUtil.isInServerMultiPic() && !ShareStateUtil.isWatchingOrSharing()) {
            ErrorLogHelper.logDebug(TAG, "updateVideoAvatarInfo server multi pic start");
            setVideoAvatarVisibility(View.GONE);
            return;
        }

        int userId = NativeSDK.getConfStateApi()
                         .getMajorVideoUserId();
        StreamType streamType = NativeSDK.getConfStateApi()
                                    .getVideoStreamTypeByUserId(userId, true);
        ErrorLogHelper.logDebug(TAG,
            "updateVideoAvatarInfo steam type is: " + streamType.getValue());
        // A VIDEO or NONE stream hides the avatar. Any other type shows it, with the audio-only
        // flag true only for AUDIO_PICTURE.
        if (streamType == StreamType.STREAM_TYPE_VIDEO ||
            streamType == StreamType.STREAM_TYPE_NONE) {
            setVideoAvatarVisibility(View.GONE);
        }
        else {
            AttendeeInfo attendee = NativeSDK.getConfStateApi()
                                        .getAttendeeByUserId(userId);
            updateVideoAvatar((streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE), attendee);
        }
    }

    private void replaceRenderViews(ViewGroup smallContainer, SurfaceView smallVV,
        ViewGroup largeContainer, SurfaceView largeVV) {
        // Module 3 stays disabled while both containers are emptied and refilled, and is switched
        // back on after both surfaces are attached. If either surface is null, the method
        // returns after clearing the containers, so both stay empty and the module is
        // re-enabled before returning.
        synchronized (lock) {
            RenderManager.getInstance()
                .setVideoModuleEnabled(3, false);

            if (smallContainer != null) {
                smallContainer.removeAllViews();
            }

            if (largeContainer != null) {
                largeContainer.removeAllViews();
            }

            if (smallVV == null || largeVV == null) {
                ErrorLogHelper.logWarning(TAG, "smallVV is null or remoteVV is null ");
                ErrorLogHelper.logDebug(TAG, "smallVV : " + smallVV + ", largeVV : " + largeVV);
                RenderManager.getInstance()
                    .setVideoModuleEnabled(3, true);
                return;
            }
            // The share surface is the overlay while the camera is locked, and the major view is
            // the overlay otherwise. The two flags are always opposite.
            largeVV.setZOrderMediaOverlay(
                ConfUIConfig.getInstance()
                    .isCameraLocked());
            smallVV.setZOrderMediaOverlay(
                !ConfUIConfig.getInstance()
                     .isCameraLocked());

            DisplayUtils.showViewInGroup(largeVV, largeContainer);
            DisplayUtils.showViewInGroup(smallVV, smallContainer);
            // The small picture gets a rounded outline and the large one a square outline, the
            // same styling the reload methods use.
            DisplayUtils.setSurfaceOutlineRound(smallVV, true);
            DisplayUtils.setSurfaceOutlineRound(largeVV, false);

            RenderManager.getInstance()
                .setVideoModuleEnabled(3, true);
        }
    }

    private void clearAuxView() {
        // Passes a null resolution for the aux stream before emptying the annotation container
        // that held the large surface.
        MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);

        if (view.getAnnotationContainer() != null) {
            view.getAnnotationContainer()
                .removeAllViews();
        }
    }

    public void updateProgressVisibility() {
        if (view != null) {
            // The progress bar is visible only while sharing and initialized. Every other
            // combination hides it.
            view.setProgress(ShareStateUtil.isWatchingOrSharing() &&
                                 ConfUIConfig.getInstance()
                                     .isInitialized() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Held in a field so handleVideoNetQualityChanged can restart it and onDestroyView can cancel
     * it by identity.
     */
    private final Runnable poorNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.refreshShareLayout();
            }
        }
    };

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode oldState, LargeViewDisplayMode newState) {

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        ErrorLogHelper.logDebug(TAG, " enter onActivityCreated ");
        // resumed is an inherited flag that setDisplayEnabled requires before calling
        // updateToolbar.
        resumed = true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        ErrorLogHelper.logDebug(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        refreshToolbarState();
    }

    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logDebug(TAG, " enter onCreate: " + this);
    }

    public void onCreateView() {
        ErrorLogHelper.logDebug(TAG, " enter onCreateView mUserVisibleHint: " + displayEnabled);
        // Listeners are added before initViews so no state change between reading and registering
        // is missed. Views are built only when display is enabled, and the watch setup is
        // refreshed only when at least one video attendee exists.
        addListener();
        if (displayEnabled) {
            initViews();
            if (attendCount >= 1) {
                refreshPipLayout();
            }
        }

        // Set last, so a setDisplayEnabled call that runs during initialization does not call
        // initViews a second time.
        active = true;
    }

    public void onDestroyView() {
        ErrorLogHelper.logDebug(TAG, "enter onDestroyView: " + this);
        // Clears the cached surface, unregisters every listener and cancels both delayed
        // runnables. After that, no pending task touches the view, and with active false
        // setDisplayEnabled stops rebuilding it.
        largeView = null;
        removeListener();
        removeShowZeroAttendeeLayoutTask();
        MainThreadHandler.getInstance()
            .getHandler()
            .removeCallbacks(poorNetworkRunnable);
        active = false;
    }

    public void refreshToolbarState() {
        updateToolbar();
    }

    public void refreshOnShareWindowChange() {
        // While sharing, the cache is dropped so both surfaces are rebuilt from a fresh share
        // surface. Otherwise only the major view is placed back into the annotation container.
        if (ShareStateUtil.isWatchingOrSharing()) {
            largeView = null;
            reloadConfGLView();
            reloadSmallSurfaceViewOnShare();
        }
        else if (view != null) {
            SurfaceView largeVideoView = NativeSDK.getRenderApi()
                                             .getRemoteMajorView();
            DisplayUtils.showViewInGroup(largeVideoView, view.getAnnotationContainer());
            DisplayUtils.setSurfaceOutlineRound(largeVideoView, false);
            updateVideoAvatarInfo();
        }
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logDebug(TAG, "enter onDestroy: " + this);
        resumed = false;
    }

    public void onShareViewClicked() {
        // Forwards the click as message 900002 with no payload. The share view listeners installed
        // on start and reload both call this.
        ConfMessageHandler.getInstance()
            .dispatchMessage(900002, null);
    }

    @Override
    public void releaseDisplayStrategy() {
        ErrorLogHelper.logDebug(TAG, "enter onStop: " + this);
        // Only drops the cached surface. The next prepareShareView call fetches it again.
        largeView = null;
    }

    public void refreshPipLayout() {
        boolean isOtherSharing = ShareStateUtil.isWatchingOrSharing();
        ErrorLogHelper.logDebug(TAG, "GeneralWatch AudienceSpeakerPresenter isOpenPip: " +
                                         ConfUIConfig.getInstance()
                                             .isInitialized() + " isOtherSharing: " +
                                         isOtherSharing + "; isInServerMultiPic:" +
                                         ContentShareUtil.isInServerMultiPic());
        // While sharing, the main and aux watch goes to applyWatchResolution if initialized or
        // camera-locked, otherwise the aux watch gets a null resolution. Data-share watching is
        // then enabled at SUPER. With no share, data-share watching is disabled by two calls, HIGH
        // then FUZZ.
        if (isOtherSharing) {
            if (ConfUIConfig.getInstance()
                    .isInitialized() ||
                ConfUIConfig.getInstance()
                    .isCameraLocked()) {
                applyWatchResolution();
            }
            else {
                MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);
            }
            PrivateSdkApi.getEvvoVexApi()
                .setDataShareWatchParam(true, GeneralWatchResolutionLevel.WATCH_RESOLUTION_SUPER);
        }
        else {
            PrivateSdkApi.getEvvoVexApi().setDataShareWatchParam(false, GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            PrivateSdkApi.getEvvoVexApi()
                .setDataShareWatchParam(false, GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
        }
    }

    public void onUserClickSwitch() {
        // The flag is flipped first, so refreshViews and every method it calls read the new value.
        boolean isWindowSwitched = !ConfUIConfig.getInstance()
                                        .isCameraLocked();
        ConfUIConfig.getInstance()
            .setCameraLocked(isWindowSwitched);
        ErrorLogHelper.logDebug(TAG, "userClick switchContent " + isWindowSwitched);

        refreshViews(isWindowSwitched);
        ConfUtils.trackShareWindowSwitch();
    }

    /**
     * Synchronized on the presenter, so loading-bar updates from several callbacks do not overlap.
     * It is skipped while the floating window owns the major view.
     */
    public synchronized void updateCircleStatus() {
        if (FloatWindowManager.getInstance()
                .isVideoFloatWindowShown()) {
            ErrorLogHelper.logDebug(TAG, " no need updateCircleStatus");
            return;
        }
        ErrorLogHelper.logDebug(TAG, " updateCircleStatus start.");
        int userId = NativeSDK.getConfStateApi()
                         .getMajorVideoUserId();
        boolean isVideoLoading = NativeSDK.getConfStateApi()
                                     .getVideoIsLoadingByUserId(userId, true);
        SurfaceView videoView = NativeSDK.getRenderApi()
                                    .getRemoteMajorView();
        showOrHideLoadingBar(videoView, isVideoLoading);
    }

    @Override
    public void setDisplayEnabled(boolean isVisibleToUser) {
        // The flag is stored before the checks, and initViews runs only after onCreateView has set
        // active. The toolbar is refreshed only when the view is also resumed and annotation is
        // off.
        displayEnabled = isVisibleToUser;
        ErrorLogHelper.logDebug(TAG, " setUserVisibleHint isViewInitFinished : " + resumed +
                                         " isVisibleToUser: " + displayEnabled +
                                         " isCreateViewFinished = " + active);
        if (active && displayEnabled) {
            initViews();
        }

        if (view != null && !view.isAnnotationEnabled() && displayEnabled && resumed && active) {
            updateToolbar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(StreamStateHolder shareTypeHolder) {
        boolean isStop = false;
        // Runs on the main thread. START and STOP change the surfaces, and any other state only
        // logs but still reaches refreshPipLayout below.
        if (shareTypeHolder.getState() == StreamStateHolder.StreamState.START) {
            handleStartData();
        }
        else if (shareTypeHolder.getState() == StreamStateHolder.StreamState.STOP) {
            handleStopData();
            isStop = true;
        }
        else {
            ErrorLogHelper.logDebug(TAG, " subscribeDataShareState unSupport type ");
        }

        // In the audience gallery layout a STOP only stops watching, and only when in server
        // multi-picture, with no watch refresh. Every other case refreshes the watch setup.
        if ((NativeSDK.getConfStateApi()
                    .getConfAudienceVideoLayout() ==
             AudienceLayoutType.AUDIENCE_GALLERY)
            && isStop) {
            if (ContentShareUtil.isInServerMultiPic()) {
                MixedWatchStrategy.stopWatch();
            }
        }
        else {
            refreshPipLayout();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberShareNameChanged(ShareNameEvent shareNameHolder) {
        ErrorLogHelper.logDebug(TAG,
            " subscriberShareNameChanged name: " + ActivityNavigator.mask(shareNameHolder.getName()));
        // The name is stored even when no share is active. A non-empty value then keeps
        // updateLargeVideoInfo from overwriting the label until the camera is locked.
        shareName = shareNameHolder.getName();
        if (ShareStateUtil.isWatchingOrSharing()) {
            if (TextUtils.isEmpty(shareName)) {
                shareName = AppContextUtils.getContext()
                                .getString(HwmconfStringIds.hwmconf_device);
            }
            showShareName();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags isToolbarStateChanged) {

        // The latest sticky flags are applied as soon as registration happens and again on each
        // new post.
        handleToolbarState(isToolbarStateChanged);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent attendeeIds) {
        // The event payload is unused. Any head portrait change re-reads the major video user and
        // redraws the avatar.
        updateVideoAvatarInfo();
    }

}
