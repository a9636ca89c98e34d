/*
 * Drives the shared-content page of a meeting. It places the share surface and the remote
 * major-video surface into the view controller's containers, keeps the signal indicators and
 * poor-network tips current, and runs the pen (annotation) flow from request through start to
 * exit. SDK callbacks, EventBus events and numbered ConfMessageHandler messages all feed into it:
 * onCreateView calls registerListeners and onDestroy calls unRegisterListeners. The camera-locked
 * flag in ConfUIConfig is the shared switch that decides which surface goes into the container and
 * which into the overlay layout, which indicator shows the major quality, and which watch
 * resolution is requested. Remote-window changes are deferred while the page is not visible to the
 * user.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.IConfState;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingAttendeeBaseInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音视频页面的Presenter
 * 正常会议中处理share事件
 *
 */
public class DataSharePresenter extends BaseDisplayPresenter implements ViewDataListener, ConfEventListener4 {
    /**
     * Returned by getTag so the anonymous callbacks below can log under the same tag.
     */
    private static final String tag = "kl1";
    /**
     * Width in pixels of 80 dp, read from the application resources when the class is initialized.
     * getPoorNetworkTipResId picks the remote poor-network text only when the view is wider than
     * this.
     */
    private static final int poorNetworkWidthThreshold =
        AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
    /**
     * Only the rejoin notification does work here: it clears the overlay layout through
     * handleRecallNotify. The no-stream leave notification has no action in this presenter.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onNoStreamLeaveConfNotify() {
        }

        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
            handleRecallNotify();
        }
    };
    /**
     * Stays true until annotation action type 2 sets a color different from the current one. While
     * it is true, startAnnotation resets the SDK color to the default value. startAnnotation also
     * passes this flag to dataView.setMuted.
     */
    private boolean useDefaultAnnotColor = true;
    // 默认画笔颜色
    private int annotColor = -213169153;
    /**
     * Maps share-connection changes onto the loading overlay. A successful connection hides it,
     * and a failed connection shows it only while ShareStateUtil reports watching or sharing. Any
     * other state leaves the overlay unchanged.
     */
    private final ConfShareNotifyCallback confShareCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus state) {
            ErrorLogHelper.logDebug(getTag(), " onShareConnectStatusChanged state: " + state);
            if (dataView == null) {
                ErrorLogHelper.logWarning(getTag(), " onShareConnectStatusChanged mDataView is null ");
            } else if (state == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                ErrorLogHelper.logDebug(getTag(), "onReconnect: hideLoadingOverlay");
                dataView.hideLoadingOnUiThread();
            } else if (state == ShareConnectStatus.SHARE_CONNECTED_FAILED) {
                ErrorLogHelper.logDebug(getTag(), "onDisconnect");
                if (ShareStateUtil.isWatchingOrSharing()) {
                    ErrorLogHelper.logDebug(getTag(), "onDisconnect: showLoadingOverlay");
                    dataView.showLoadingOnUiThread();
                }
            }
        }
    };

    // 是否已申请画笔
    private boolean annotationRequested = false;
    /**
     * Last value passed to setDisplayEnabled. It gates whether the annotation button may appear
     * and whether showRemoteVideo acts now or defers.
     */
    private boolean visibleToUser;
    /**
     * Set when showRemoteVideo is called while the page is invisible. handleVisibilityChange
     * replays showRemoteVideo once the page becomes visible, and a call that runs clears it.
     */
    private boolean remoteWindowPending;
    // toolbar上画笔按钮的可见性
    private boolean annotationBtnShown = false;
    /**
     * Last annotation capability seen. registerListeners seeds it from the SDK, so
     * onCurrentSharerInfoChanged reacts to changes rather than to every notification.
     */
    private boolean canDoAnnotation = false;
    /**
     * Both notifications end in handleAnnotationStateChange. The availability change passes its
     * flag straight through, and the sharer-info change filters out repeats first.
     */
    private final PrivateDataConfNotifyCallback dataConfCallback = new PrivateDataConfNotifyCallback() {

        @Override
        public void onAnnotationAvailableChanged(ShareType shareType, boolean available) {
            handleAnnotationStateChange(available);
        }

        @Override
        public void onCurrentSharerInfoChanged(AuxSharer sharer) {
            if (sharer == null) {
                return;
            }
            // A camera share re-runs the state change even when the flag is unchanged. Example:
            // with the stored value true, a camera sharer with isCanDoAnnotation true still calls
            // handleAnnotationStateChange(true).
            if (canDoAnnotation != sharer.isCanDoAnnotation() || sharer.getShareType() == ShareType.SHARE_TYPE_CAMERA) {
                ErrorLogHelper.logDebug(getTag(),
                    " onCurrentSharerInfoChanged id : " + sharer.getUserId() + " , isCanDoAnnotation : "
                        + sharer.isCanDoAnnotation());
                handleAnnotationStateChange(sharer.isCanDoAnnotation());
                // Stored only after the handler has run, so the handler works from its argument,
                // not from this field.
                canDoAnnotation = sharer.isCanDoAnnotation();
            }
        }
    };

    /**
     * Any permission change refreshes the forbidden state of the pen entry and the attendee exit
     * check. Both callback arguments are ignored, and each refresh re-reads the role itself.
     */
    private final PrivateConfStateNotifyCallback confPermissionCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onAnnotationPermissionChanged(AnnotationPermission annotationPermission, boolean isHaveRight) {
            initStartAnnotationIv();
            initAnnoToolBar();
        }
    };
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfWaterMarkEnableChanged(WaterMarkEnableType waterMarkEnable) {
            if (dataView != null) {
                // When the watermark is enabled, WaterMarkHelper draws it over the controller's
                // image view. Otherwise only its visibility is set to GONE.
                if (WaterMarkHelper.isWaterMarkEnabled(waterMarkEnable)) {
                    WaterMarkHelper.showWaterMark(dataView.getActivity(), dataView.getImageView());
                } else {
                    dataView.setWaterMarkVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            // A role change re-runs the pen entry, toolbar and panel checks in initAnnotationUi.
            initAnnotationUi();
        }

        @Override
        public void onEnableRequestAnnotationNotify(boolean isEnableRequestAnnotation) {
            ErrorLogHelper.logDebug(getTag(), " onEnableRequestAnnotationNotify enable: "
                + isEnableRequestAnnotation);
            // Combines the notified request flag with the SDK's current capability.
            // updateAnnotationBtn then decides whether the float button shows.
            updateAnnotationBtn(isEnableRequestAnnotation, DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation());
        }
    };
    /**
     * Records the major video's user and quality in majorUserId and majorNetQuality.
     * refreshVideoLayout later replays these values into updateNetQuality without asking the SDK
     * again.
     */
    private final VideoInfoNotifyCallback majorVideoCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNetQualityChanged(int attendeeId, int quality) {
            majorUserId = attendeeId;
            majorNetQuality = quality;
            updateNetQuality(attendeeId, quality);
        }

        @Override
        public void onVideoStreamTypeChanged(int userID, StreamType streamType) {
            ErrorLogHelper.logDebug(getTag(), " RemoteSmallVideo onVideoHasCameraStreamChanged userId: " + userID
                + " streamType: " + streamType);
            // A stream-type change only asks the display strategy to refresh its cover-image
            // layer. The step is skipped when no strategy is set.
            if (displayStrategy != null) {
                displayStrategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_COVER_IMAGE_CHANGED,
                    null);
            }
        }

        @Override
        public void onVideoIsMuteChanged(int userID, boolean isMute, AudioState audioState) {
            if (dataView != null) {
                // The mute indicator is visible only when the user is muted and the layout is
                // camera-locked. In the unlocked layout it is hidden whatever the mute state.
                dataView.setMuteStatusVisibility(isMute && ConfUIConfig.getInstance().isCameraLocked()
                    ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onVideoNameChanged(int userID, String name) {
            // The name argument is only logged in masked form through the formatter result. The
            // displayed name is rebuilt from the user id by AttendeeNameFormatter.
            String nickName = AttendeeNameFormatter.format(userID);
            ErrorLogHelper.logDebug(getTag(), " RemoteBigVideo onVideoNameChanged userId: " + userID
                + " name: " + ActivityNavigator.mask(nickName));
            if (dataView != null) {
                dataView.setRemoteName(nickName);
            }
        }

        @Override
        public void onVideoIsMaxSpeakerChanged(int userID) {
            // Re-applies the indicators and tips from the stored major user and quality.
            refreshVideoLayout();
        }

        @Override
        public void onVideoIsLoadingChanged(int userID, boolean isProcess) {
            ErrorLogHelper.logDebug(getTag(), " RemoteSmallVideo onVideoIsLoadingChanged userId: "
                + userID + " isProcess: " + isProcess);
            if (dataView != null) {
                // Shows or hides the progress circle to match the SDK's loading flag for this
                // user.
                dataView.showProcessCircle(isProcess);
            }
        }
    };
    /**
     * A quality change on the share stream only re-applies both signal indicators. The user id and
     * level are logged but not stored.
     */
    private final VideoInfoNotifyCallback shareVideoCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNetQualityChanged(int userId, int quality) {
            ErrorLogHelper.logDebug(getTag(), " onRecvShareNetQualityChanged userId: " + userId
                + " level: " + quality);
            // updateVideoWindowLayout reads the share-side level from getMajorNetQuality, so the
            // notified level is not passed in.
            updateVideoWindowLayout();
        }
    };
    /**
     * Stays 0 until initNetQualityInfo or a quality notification sets it. onDestroyView sets it to
     * -1, which hides the indicators and suppresses tips until a new value arrives.
     */
    private int majorNetQuality;
    private int majorUserId;
    /**
     * Posted by showPoorNetworkTip after it shows the large network tip; 10 s later it hides that tip.
     */
    private final Runnable showPoorNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            if (dataView != null) {
                dataView.hideLargeNetworkTips();
            }
        }
    };
    /**
     * Posted by showNetQualityTip after it shows the small network tip; 10 s later it hides that tip.
     */
    private final Runnable hidePoorNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            if (dataView != null) {
                dataView.hideSmallNetworkTips();
            }
        }
    };
    /**
     * Video attendee count from the previous 400009 message, or from getVideoAttendeeSize in
     * onCreateView and setDisplayEnabled. handleAttendCountChanged uses it to detect crossings of
     * the two-attendee boundary.
     */
    private int lastAttendCount;
    /**
     * Cached share surface. onResume, onDestroyView and onViewReset clear it, so the next
     * getConfShareView call asks the SDK for the view again.
     */
    private SurfaceView confShareView = null;
    //负责更新内容
    private final MeetingViewController dataView;
    /**
     * Stays true until two or more video attendees are first seen in a shown layout. It is reset
     * whenever the count drops below two or the layout is not shown, so the next qualifying count
     * starts a watch request again.
     */
    private boolean firstAttendCountCheck = true;
    /**
     * Name shown in the share title and the remind banner. An empty name is replaced by the
     * generic device string.
     */
    private String shareName = "";

    /**
     * The controller is final and may be null. Methods that guard against that return early, while
     * others rely on their callers having checked.
     */
    public DataSharePresenter(MeetingViewController dataView) {
        this.dataView = dataView;
    }

    /**
     * The field majorNetQuality, from the major-video callback, goes to the large indicator when
     * camera-locked and to the small one otherwise. The other indicator gets the level from
     * getMajorNetQuality. Example: camera-locked, field 2, queried level 4 gives a large indicator
     * showing 2 and a hidden small indicator with level 4.
     */
    private void updateVideoWindowLayout() {
        MeetingViewController dataView = this.dataView;
        if (dataView == null) {
            return;
        }
        int majorNetQuality = getMajorNetQuality();
        int bigQuality = majorNetQuality;
        int smallQuality = majorNetQuality;
        if (ConfUIConfig.getInstance().isCameraLocked()) {
            bigQuality = this.majorNetQuality;
        } else {
            smallQuality = this.majorNetQuality;
        }
        applyNetQualityLevel(bigQuality, true);
        applyNetQualityLevel(smallQuality, false);
    }

    /**
     * Only levels 1 and 2 make an indicator visible. Any other level, including 0, negative values
     * or levels above 2, hides it, yet the level is still passed to the view. Example: level 2 is
     * visible at level 2, and level 3 is hidden.
     */
    private void applyNetQualityLevel(int majorNetQuality, boolean isBigOne) {
        MeetingViewController dataView = this.dataView;
        if (dataView == null) {
            return;
        }
        int quality = 0;
        if (majorNetQuality >= 1 && majorNetQuality <= 2) {
            quality = 1;
        }

        if (isBigOne) {
            // For the large window, the camera-locked layout drives the major-video indicator and
            // the unlocked layout drives the share indicator. The small window always uses the
            // plain signal views.
            if (ConfUIConfig.getInstance().isCameraLocked()) {
                dataView.setMajorSignalVisibility(quality == 0 ? View.GONE : View.VISIBLE);
                dataView.setMajorSignalLevel(majorNetQuality);
            } else {
                dataView.setShareSignalVisibility(quality == 0 ? View.GONE : View.VISIBLE);
                dataView.setShareSignalLevel(majorNetQuality);
            }
        } else {
            dataView.setSignalVisibility(quality == 0 ? View.GONE : View.VISIBLE);
            dataView.setSignalLevel(majorNetQuality);
        }
    }

    static String getTag() {
        return tag;
    }

    /**
     * Fills the remote name, avatar name and mute indicator for the SDK's current major-video
     * user. It then picks the avatar or the name overlay from that user's stream type. The
     * isLargeWindow argument is only logged.
     */
    private void addRemoteAvatar(boolean isLargeWindow) {
        ErrorLogHelper.logDebug(tag, "addRemoteAvatar in largeWindow: " + isLargeWindow);
        if (this.dataView == null) {
            ErrorLogHelper.logFatal(tag, " addRemoteAvatar mLargeVideoView is null ");
            return;
        }
        int mRemoteUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(mRemoteUserId, true);
        ErrorLogHelper.logDebug(tag, "addRemoteAvatar userId: " + mRemoteUserId + " streamType: "
            + streamType);
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(mRemoteUserId);
        // Without an attendee record, the name and mute views keep their previous values, but
        // updateAttendee still receives null.
        if (attendeeInfo != null) {
            String attendeeName = AttendeeNameFormatter.format(attendeeInfo);
            dataView.setRemoteName(attendeeName);
            dataView.setAvatarName(attendeeName);
            boolean isMute = attendeeInfo.getIsMute();
            dataView.setMuteStatusVisibility(isMute && ConfUIConfig.getInstance().isCameraLocked() ? View.VISIBLE
                : View.GONE);
        }
        // Only the audio-picture stream type counts as audio here, while getSecondLayerMode shows
        // the avatar for the plain picture type as well.
        boolean isAudioStream = (streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE);
        dataView.updateAttendee(isAudioStream, attendeeInfo);
        DisplayLayerController.LayerContent secondLayerMode = getSecondLayerMode(mRemoteUserId);
        confirmVideoOrAvatarVisibility(secondLayerMode);
    }

    private void showRemoteVideo(boolean isLargeWindow) {
        // While invisible, the request is remembered instead of touching the views, so a hidden
        // page never re-parents the surface.
        if (!visibleToUser) {
            ErrorLogHelper.logDebug(tag, "do not change remote window while in invisible state");
            remoteWindowPending = true;
            return;
        }
        remoteWindowPending = false;
        ErrorLogHelper.logDebug(tag, "showRemoteVideo in largeWindow: " + isLargeWindow);
        SurfaceView remoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        ViewGroup container = dataView.getContainer();
        // Camera-locked puts the remote major video in the overlay layout and otherwise in the
        // main container. This is the reverse of where reloadConfGLView places the share surface.
        if (ConfUIConfig.getInstance().isCameraLocked()) {
            container = dataView.getOverlayLayout();
        }
        if (remoteVV == null) {
            ErrorLogHelper.logWarning(tag, "remoteVV is null");
        } else if (container != null && !container.equals(remoteVV.getParent())) {
            // In the unlocked layout the remote surface gets media-overlay Z order and an opaque
            // pixel format. In the locked layout it is not a media overlay and keeps its format.
            remoteVV.setZOrderMediaOverlay(!ConfUIConfig.getInstance().isCameraLocked());
            if (!ConfUIConfig.getInstance().isCameraLocked()) {
                remoteVV.getHolder().setFormat(PixelFormat.OPAQUE);
            }
            DisplayUtils.showViewInGroup(remoteVV, container);
            DisplayUtils.setSurfaceOutlineRound(remoteVV, false);
            // When ConfUIConfig is not initialized and the layout is unlocked, the surface is
            // attached but hidden.
            if (!ConfUIConfig.getInstance().isInitialized() && !ConfUIConfig.getInstance().isCameraLocked()) {
                remoteVV.setVisibility(View.GONE);
            }
        }
    }

    private void confirmVideoOrAvatarVisibility(DisplayLayerController.LayerContent secondLayerMode) {
        if (dataView != null) {
            ErrorLogHelper.logDebug(tag, "confirmVideoOrAvatarVisibility secondLayerMode : "
                + secondLayerMode);
            // Only the avatar mode shows the avatar layout and hides the name. Every other mode
            // does the opposite.
            if (secondLayerMode == DisplayLayerController.LayerContent.MODE_DISPLAY_AVATAR) {
                dataView.setAvatarLayoutVisibility(View.VISIBLE);
                dataView.setRemoteNameVisibility(View.GONE);
            } else {
                dataView.setAvatarLayoutVisibility(View.GONE);
                dataView.setRemoteNameVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The small view becomes visible only with two or more video attendees while ConfUIConfig is
     * initialized. A camera-locked layout alone still triggers watch requests and remote
     * refreshes, but it does not show the small view.
     */
    private void handleAttendCountChanged(int attendCount) {
        if (dataView != null) {
            if (ConfUIConfig.getInstance().isInitialized() || ConfUIConfig.getInstance().isCameraLocked()) {
                if (attendCount >= 2) {
                    // The first qualifying count always starts a watch request. Later ones start a
                    // request only in a point-to-point call that crosses from exactly 2 to more,
                    // or from more back to exactly 2. Example: last 2, now 3 in a P2P call
                    // rescans, while last 3, now 4 does not.
                    if (firstAttendCountCheck) {
                        ErrorLogHelper.logDebug(tag, " firstly attendCount >= 2, sendLargeVideoScanRequest is"
                            + " called");
                        startMultiStreamScanRequest(false);
                        firstAttendCountCheck = false;
                    } else if (lastAttendCount == 2 && attendCount > 2 && ConfUIConfig.getInstance().isP2pCall() || (lastAttendCount > 2 && attendCount == 2 && ConfUIConfig.getInstance().isP2pCall())) {
                        startMultiStreamScanRequest(false);
                    }
                    refreshRemoteViews();
                    if (ConfUIConfig.getInstance().isInitialized()) {
                        dataView.setSmallViewLayoutVisibility(View.VISIBLE);
                    }
                } else {
                    firstAttendCountCheck = true;
                    dataView.setSmallViewLayoutVisibility(View.GONE);
                }
            } else {
                firstAttendCountCheck = true;
                dataView.setSmallViewLayoutVisibility(View.GONE);
            }
        }
        // Recorded on every path, including when dataView is null, so the next message compares
        // against this count.
        lastAttendCount = attendCount;
    }

    /**
     * 获取视频会议的视频参会人列表个数
     *
     * @return 个数
     */
    private int getVideoAttendeeSize() {
        AttendeeSizeInfo attendeeSize = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // Falls back to 1 when the SDK returns no size info, which stays below the two-attendee
        // threshold used by handleAttendCountChanged.
        return attendeeSize == null ? 1 : attendeeSize.getVideoAttendeeSize();
    }

    /**
     * Picture and audio-picture stream types display the avatar, and every other type displays
     * video. The call status is fetched only for the log line.
     */
    private DisplayLayerController.LayerContent getSecondLayerMode(int remoteUserId) {
        IConfState confStateApi = NativeSDK.getConfStateApi();
        StreamType streamType = confStateApi.getVideoStreamTypeByUserId(remoteUserId, true);
        TelCallStatusType telCallStatusType =
            NativeSDK.getConfStateApi().getVideoCallStatusByUserId(remoteUserId);
        DisplayLayerController.LayerContent secondLayerMode = DisplayLayerController.LayerContent.MODE_DISPLAY_VIDEO;
        ErrorLogHelper.logDebug(tag, "getSecondLayerMode start. streamType: " + streamType.getValue()
            + " mRemoteUserId: " + remoteUserId + ", telCallStatusType " + telCallStatusType);
        if (streamType == StreamType.STREAM_TYPE_PICTURE || streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE) {
            secondLayerMode = DisplayLayerController.LayerContent.MODE_DISPLAY_AVATAR;
        }
        return secondLayerMode;
    }

    /**
     * 获取或初始化ShareView
     *
     * @return surfaceView
     */
    private SurfaceView getConfShareView(RenderMode2 renderMode2) {
        // The surface is fetched once and cached, but the render mode is applied on every call, so
        // reloadConfGLView can switch speed without re-fetching.
        if (null == confShareView) {
            confShareView = NativeSDK.getConfShareApi().getShareView().getView();
        }
        NativeSDK.getConfShareApi().getShareView().setDataRenderMode(renderMode2);
        return confShareView;
    }

    /**
     * @return 网络质量;
     */
    private int getMajorNetQuality() {
        // Uses the value from ConfUIConfig.getConnectionState as the user id and passes false as
        // the second flag, unlike initNetQualityInfo, which passes true.
        int userId = ConfUIConfig.getInstance().getConnectionState();
        return NativeSDK.getConfStateApi().getVideoNetQualityByUserId(userId, false);
    }

    private int getPoorNetworkTipResId() {
        // dataView must be non-null here, which showNetQualityTip ensures. Example: on a screen
        // where 80 dp is 240 px, a view 300 px wide gets the remote poor-network text and a view
        // 200 px wide gets the short one.
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) dataView.getLayoutParams();
        return layoutParams != null && layoutParams.width > poorNetworkWidthThreshold ? HwmconfStringIds.hwmconf_remote_poor_network : HwmconfStringIds.hwmconf_poor_network;
    }

    private void handleAnnotationStateChange(boolean canDoAnnotation) {
        // The request-annotation setting is read once and used by both branches for the button
        // update.
        boolean enable = ConfUtils.isAnnotationEnabled();
        ErrorLogHelper.logDebug(tag, "enter handleAnnotStateChange canDoAnnotation: "
            + canDoAnnotation + " isEnableRequestAnnotation: " + enable);
        if (canDoAnnotation) {
            // Gaining annotation first forces the share window back to the unlocked layout.
            resetSwitchWindow();
            // A pending user request is consumed and annotation starts at once. Without a request,
            // only the float button is updated.
            if (annotationRequested) {
                annotationRequested = false;
                startAnnotation();
            } else {
                updateAnnotationBtn(enable, true);
            }
        } else {
            // The checking-network flag is the one startAnnotation sets. Losing annotation while
            // it is set clears it. A toast saying the sharer left annotation appears when this
            // device is not sharing or is receiving a share.
            if (ConfUIConfig.getInstance().isCheckingNetwork()) {
                ConfUIConfig.getInstance().setCheckingNetwork(false);
                boolean selfKick =
                    !NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
                if (selfKick || NativeSDK.getConfShareApi().getWatchingShareStatus()
                    == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                    ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sharer_exit_annotate)).show();
                }
            }
            updateAnnotationBtn(enable, false);
        }
    }

    /**
     * The camera-locked layout requests high resolution, and the unlocked one the fuzz level. With
     * aux share enabled, max-speaker watching is used, otherwise plain watching, both for the main
     * and aux video types.
     */
    private void setWatchResolution() {
        if (ConfUIConfig.getInstance().isCameraLocked()) {
            if (ContentShareUtil.isAuxShareEnabled()) {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH,
                    VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            } else {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH,
                    VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            }
        } else {
            if (ContentShareUtil.isAuxShareEnabled()) {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ,
                    VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            } else {
                MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ,
                    VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
            }
        }
    }

    private void handleRecallNotify() {
        ErrorLogHelper.logDebug(tag, " handleRecallNotify ");
        MeetingViewController dataView = this.dataView;
        if (dataView != null) {
            // On rejoin, the overlay layout is emptied so the share surface is rebuilt by later
            // reload messages.
            dataView.clearOverlayLayout();
        }
    }

    // 初始化画笔入口和工具栏
    private void initAnnotationUi() {
        // The pen entry and toolbar are refreshed for every role. Attendees stop there, while any
        // role that is neither host nor co-host also has the open panel dismissed.
        initStartAnnotationIv();
        initAnnoToolBar();
        if (ConfRoleUtil.isSelfAttendee()) {
            return;
        }
        if (!ConfRoleUtil.isSelfHostOrCoHost()) {
            MeetingViewController dataView = this.dataView;
            if (dataView != null) {
                dataView.dismissPanel();
            }
        }
    }

    /**
     * This is the large-tip path used in the camera-locked layout. It always hides the small tip,
     * and when the network is poor it shows the fixed remote text and schedules the hide 10 s
     * later. majorQualityLevel is not read.
     */
    private void showPoorNetworkTip(int majorQualityLevel, boolean isPoorNetwork) {
        if (dataView == null) {
            return;
        }
        dataView.hideSmallNetworkTips();
        if (isPoorNetwork) {
            dataView.showLargeNetworkTips(HwmconfStringIds.hwmconf_remote_poor_network);
            postDelayedTask(showPoorNetworkRunnable);
        }
    }

    /**
     * Mirrors the large-tip path with the small tip. The text comes from the view width through
     * getPoorNetworkTipResId, not from resId.
     */
    private void showNetQualityTip(int resId, boolean isPoorNetwork) {
        if (dataView == null) {
            return;
        }
        dataView.hideLargeNetworkTips();
        if (isPoorNetwork) {
            int poorNetworkTipResId = getPoorNetworkTipResId();
            dataView.showSmallNetworkTips(poorNetworkTipResId);
            postDelayedTask(hidePoorNetworkRunnable);
        }
    }

    /**
     * The indicators are refreshed on every call. Tips are cleared when shouldSkipNetTip holds,
     * and otherwise the layout decides which tip type may show.
     */
    private void updateNetQuality(int userId, int netQuality) {
        if (dataView == null) {
            return;
        }
        updateVideoWindowLayout();
        if (shouldSkipNetTip(userId, netQuality)) {
            dataView.hideLargeNetworkTips();
            dataView.hideSmallNetworkTips();
            return;
        }
        // PoorNetworkTipHelper decides whether this user and level warrant a tip at all.
        boolean isPoorNetwork = PoorNetworkTipHelper.shouldShowPoorNetworkTip(userId, netQuality);
        // The switched layout uses the large network tip; otherwise the small network tip with
        // width-based text.
        if (ConfUIConfig.getInstance().isCameraLocked()) {
            showPoorNetworkTip(netQuality, isPoorNetwork);
        } else {
            showNetQualityTip(netQuality, isPoorNetwork);
        }
    }

    /**
     * Requires the overlay layout to hold at least one child, otherwise it only logs. The share
     * view is made invisible rather than removed, so message 200004 can bring it back through
     * reloadConfGLView.
     */
    private void hideConfGLView() {
        if (dataView == null) {
            ErrorLogHelper.logFatal(tag, "hideConfGLView, but DataFragment is null");
            return;
        }

        ViewGroup surfaceContainer = dataView.getOverlayLayout();
        if (surfaceContainer == null || surfaceContainer.getChildCount() < 1) {
            ErrorLogHelper.logFatal(tag, "hideConfGLView, but surfaceContainer of DataFragment"
                + " is null or has no child view");
            return;
        }

        NativeSDK.getConfShareApi().getShareView().setVisibility(View.INVISIBLE);
    }

    private void initAnnoToolBar() {
        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, "initAnnoToolBarForbidden failed, mDataView is null");
            return;
        }
        // The controller decides from the attendee flag whether to leave annotation mode.
        dataView.exitAnnotationIfAttendee(ConfRoleUtil.isSelfAttendee());
    }

    /**
     * Recomputes the button from the current setting and SDK capability. It runs after annotation
     * exits, on view creation and after a layout switch.
     */
    private void initAnnotationBtn() {
        updateAnnotationBtn(ConfUtils.isAnnotationEnabled(),
            DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation());
    }

    /**
     * When the CPU level check passes and requests are enabled, the button follows only the
     * layout: it shows unless camera-locked, and isCanDoAnnotation is ignored. With requests
     * disabled, it follows isCanDoAnnotation. When the CPU check fails, it is always hidden.
     * Example: enabled, not capable, unlocked gives a shown button.
     */
    private void updateAnnotationBtn(boolean isEnableRequestAnnotation, boolean isCanDoAnnotation) {
        boolean shareWindowSwitched = ConfUIConfig.getInstance().isCameraLocked();
        ErrorLogHelper.logDebug(tag, " initAnnotationBtn isEnableRequestAnnotation: "
            + isEnableRequestAnnotation + " isCanDoAnnotation: " + isCanDoAnnotation + " shareWindowSwitched: " + shareWindowSwitched);
        if (CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            if (isEnableRequestAnnotation) {
                isCanDoAnnotation = !shareWindowSwitched;
            }
            annotationBtnShown = isCanDoAnnotation;
        } else {
            annotationBtnShown = false;
        }
        // The button also needs the page to be visible. Showing it resets the controller and keeps
        // the toolbar hidden. dataView must be non-null for every call.
        if (annotationBtnShown && visibleToUser) {
            dataView.reset();
            dataView.setAnnoFloatButtonVisibility(View.VISIBLE);
            dataView.setAnnoToolBarVisibility(View.GONE);
        } else {
            dataView.setAnnoFloatButtonVisibility(View.GONE);
            dataView.setAnnoToolBarVisibility(View.GONE);
        }
    }

    private void initNetQualityInfo() {
        // Seeds the stored major user and quality from the SDK so refreshVideoLayout has values
        // before the first callback.
        majorUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        majorNetQuality = NativeSDK.getConfStateApi().getVideoNetQualityByUserId(majorUserId,
            true);

        ErrorLogHelper.logDebug(tag, "initNetQualityInfo, majorUserId:" + majorUserId
            + ", majorQualityLevel:" + majorNetQuality);
    }

    private void initStartAnnotationIv() {
        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, "initStartAnnotationIv failed, mDataView is null");
            return;
        }
        // Attendees see the pen entry as forbidden, and every other role has it enabled.
        boolean isInvisible = ConfRoleUtil.isSelfAttendee();
        dataView.setAnnoFloatButtonForbidden(isInvisible);
    }

    private void refreshLargeVideo() {
        // Acts only when the host fragment is a DataFragment. It refreshes the avatar and then
        // re-applies indicators and tips from the stored quality.
        if (dataView != null && dataView.getFragment() instanceof DataFragment) {
            addRemoteAvatar(false);
            refreshVideoLayout();
        }
    }

    private void handleToolbarState(StateFlags stateFlags) {
        if (dataView != null) {
            dataView.applyStateFlags(stateFlags);
            // The small view is repositioned only when the user is not dragging it, so a drag in
            // progress is not interrupted.
            if (!dataView.isSmallViewDragging()) {
                dataView.repositionSmallView();
            }
            // The float button follows the video-on flag. INVISIBLE keeps its layout space while
            // hidden.
            if (annotationBtnShown && visibleToUser) {
                dataView.setAnnoFloatButtonVisibility(stateFlags.isVideoOn() ? View.VISIBLE : View.INVISIBLE);
            }
            // The share tip wrapper is hidden only when both the video and audio flags are on.
            if (stateFlags.isVideoOn()) {
                dataView.setShareTipWrapperVisibility(stateFlags.isAudioOn() ? View.GONE : View.VISIBLE);
            } else {
                dataView.setShareTipWrapperVisibility(View.VISIBLE);
            }
        }
    }

    private void reloadConfGLView() {
        // The camera-locked layout puts the share surface in the main container, with low-speed
        // rendering and media-overlay Z order. The unlocked layout uses the overlay layout with
        // medium-speed rendering. A fresh click listener forwarding to onShareViewClick is set on
        // every reload.
        boolean shareWindowSwitched = ConfUIConfig.getInstance().isCameraLocked();
        ErrorLogHelper.logDebug(tag, " reloadConfGLView isShareWindowSwitched : "
            + shareWindowSwitched);
        if (dataView != null) {
            SurfaceView surfaceView = getConfShareView(
                shareWindowSwitched ? RenderMode2.RENDER_MODE_LOW_SPEED : RenderMode2.RENDER_MODE_MEDIUM_SPEED);
            surfaceView.setZOrderMediaOverlay(shareWindowSwitched);
            surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
            if (shareWindowSwitched) {
                DisplayUtils.showViewInGroup(surfaceView, dataView.getContainer());
            } else {
                DisplayUtils.showViewInGroup(surfaceView, dataView.getOverlayLayout());
            }
            NativeSDK.getConfShareApi().getShareView()
                .setOnClickListener(new ShareView.OnClickListener() {
                    @Override
                    public void onClick() {
                        onShareViewClick();
                    }
                });
        }
    }

    // 申请画笔
    private void requestAnnotation2() {
        // Without SDK capability the request is refused with a toast. Otherwise the request is
        // marked pending, so the later grant in handleAnnotationStateChange starts annotation.
        ErrorLogHelper.logDebug(tag, " enter requestAnnotation ");
        boolean canStartAnnotation = DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation();
        if (!canStartAnnotation) {
            ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_annotation_fail_tips2)).show();
            return;
        }
        annotationRequested = true;
        MeetingAttendeeBaseInfo aux = NativeSDK.getConfShareApi().getSharingUserInfo();
        // User id 0 is sent when the SDK has no current sharer info.
        int userId = 0;
        if (aux != null) {
            userId = aux.getUserId();
        }

        ErrorLogHelper.logDebug(tag, " requestAnnotation userId:" + userId);
        NativeSDK.getEvvoVexApi().requestAnnotation(userId,
            new SdkCallbackWrapper<>(new RemindableSdkCallback<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    ErrorLogHelper.logWarning(getTag(), " requestAnnotation onSuccess result : "
                        + result);
                }

                @Override
                public void onFailed(SDKERR error) {
                    //申请失败
                    ErrorLogHelper.logWarning(getTag(), " requestAnnotation onFailed error: "
                        + error);
                    // A failure clears the pending flag so a later grant does not start annotation
                    // on its own.
                    annotationRequested = false;
                }

                @Override
                public void onRemind(SDKERR error) {
                    // Remind errors only show a toast. The whiteboard max-count error gets the
                    // others-are-marking text, and any other error gets the generic failure text.
                    ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext().getString(error
                        == SDKERR.RTC_SDK_START_WHITEBOARD_MAX_COUNT_EXCEED
                        ? HwmconfStringIds.hwmconf_anno_error_others_are_marking
                        : HwmconfStringIds.hwmconf_annotation_fail_tips1)).show();
                }
            }));
    }

    // 共享窗口切换至大窗
    private void resetSwitchWindow() {
        // Does nothing unless camera-locked. The flag is cleared before the views are rebuilt, so
        // reloadConfGLView and showRemoteVideo pick the unlocked placement.
        if (ConfUIConfig.getInstance().isCameraLocked()) {
            ErrorLogHelper.logDebug(tag, "do resetSwitchWindow");
            ConfUIConfig.getInstance().setCameraLocked(false);
            resetSwitchWindowViews();
            dataView.applyCameraLockLayout();
        }
    }

    private void postDelayedTask(Runnable runnable) {
        // Removing the task first restarts the 10 s timer, so repeated tips extend the display
        // instead of queuing several hides.
        MainThreadHandler.getInstance().getHandler().removeCallbacks(runnable);
        MainThreadHandler.getInstance().postDelayed(runnable, 10 * 1000L);
    }

    private void handleVisibilityChange(boolean visibleToUser) {
        // Callers must ensure dataView is non-null, as setDisplayEnabled does. The small view is
        // repositioned only when display is enabled, the page is resumed and active, and no drag
        // is in progress.
        if (!dataView.isSmallViewDragging() && displayEnabled && resumed && active) {
            dataView.repositionSmallView();
        }
        // The toolbar is hidden on any visibility change while the button is shown, and the float
        // button follows visibility.
        if (annotationBtnShown) {
            dataView.setAnnoFloatButtonVisibility(visibleToUser ? View.VISIBLE : View.GONE);
            dataView.setAnnoToolBarVisibility(View.GONE);
        }
        if (visibleToUser && remoteWindowPending) {
            showRemoteVideo(false);
        }
    }

    private void setShareRemindVisibility(boolean checkShareRemindVisibility) {
        // The banner is only ever shown here, never hidden. It appears when a sharer should be
        // watched and the layout is unlocked.
        if (checkShareRemindVisibility) {
            final AuxSharer toWatchAuxSharer = WatchStrategyHelper.getToWatchAuxSharer();
            ErrorLogHelper.logDebug(tag, " setShareRemindVisibility checkShareRemindVisibility toWatchAuxSharer : "
                + toWatchAuxSharer);
            if (toWatchAuxSharer != null && !ConfUIConfig.getInstance().isCameraLocked()) {
                MeetingViewController dataView = this.dataView;
                if (dataView != null) {
                    dataView.setShareRemindLayoutVisibility(View.VISIBLE);
                }
            }
        }
    }

    private boolean shouldSkipNetTip(int userId, int netQuality) {
        // Tips appear only for page index above 1, a non-zero user and quality 1 or 2. Example:
        // page 2, user 5, quality 2 is not skipped, while quality 3 or user 0 is skipped.
        return ConfUIConfig.getInstance().getPageIndex() <= 1
            || netQuality > 2
            || netQuality <= 0 || userId == 0;
    }

    private void showConfGLViewIfNeeded() {
        // While the video float window is shown, it owns the share surface, so no reload happens
        // here.
        if (FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
            ErrorLogHelper.logDebug(tag, "now isVideoFloatMode, not showConfGLView, let float window"
                + " deal with it");
        } else {
            reloadConfGLView();
        }
    }

    //开始画笔
    private void startAnnotation() {
        // Sets the checking-network flag that other paths treat as annotation being active.
        // onShareViewClick ignores clicks, and onDestroy and restartMultiStreamScanRequest exit
        // annotation while it is set.
        ErrorLogHelper.logDebug(tag, " enter startAnnotation ");
        MeetingViewController dataView = this.dataView;
        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, " startAnnotation mDataView is null ");
            return;
        }
        dataView.showOverlay();
        dataView.setAnnoFloatButtonVisibility(View.GONE);
        dataView.setMuted(useDefaultAnnotColor);
        dataView.setAnnoToolBarVisibility(View.VISIBLE);
        ConfUIConfig.getInstance().setCheckingNetwork(true);
        //默认画笔工具
        AnnotationAction annotationAction = new AnnotationAction();
        // Type 1 selects the pen tool through handleAnnotAction before the SDK session starts.
        annotationAction.setType(1);
        handleAnnotAction(annotationAction);
        // The default color is re-applied only while no user color was picked, so a chosen color
        // survives later sessions.
        if (useDefaultAnnotColor) {
            annotColor = -213169153;
            DataConfSDK.getPrivateDataConfApi().setAnnotationToolColor(annotColor);
        }
        DataConfSDK.getPrivateDataConfApi().startAnnotation();
    }

    /**
     * Empties both containers before reloading, so each surface is placed fresh in the parent that
     * matches the current lock flag. It then refreshes the remote views and indicators. dataView
     * must be non-null.
     */
    private void resetSwitchWindowViews() {
        dataView.getOverlayLayout().removeAllViews();
        dataView.getContainer().removeAllViews();
        reloadConfGLView();
        refreshRemoteViews();
        ConfUtils.trackShareWindowSwitch();
        refreshVideoLayout();
    }

    /**
     * Places the remote surface first, which may be deferred while invisible, and then updates the
     * name, avatar and mute views.
     */
    public void refreshRemoteViews() {
        showRemoteVideo(false);
        addRemoteAvatar(false);
    }

    public void clickAnnotationBtn() {
        ErrorLogHelper.logDebug(tag, " enter clickAnnotationBtn. ");
        // RateLimiter rejects rapid repeats with a 1000 window before any tracking or role checks.
        if (RateLimiter.isThrottledWithin(1000)) {
            ErrorLogHelper.logFatal(tag, " clickAnnotationBtn fast click return ");
            return;
        }
        // Tracking happens before the null and role checks, so refused clicks are tracked too.
        ConfUtils.trackStartAnnotation(true);
        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, " mDataView is null ");
            return;
        }

        if (ConfRoleUtil.isSelfAttendee()) {
            //旁听者
            ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_attendee_annotation)).show();
            return;
        }

        // 点击画笔按钮，若已打开画笔，则不发送请求
        boolean isAnnoOpen = DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation();
        if (!isAnnoOpen) {
            // 点击画笔按钮启动画笔功能
            requestAnnotation2();
        } else {
            startAnnotation();
        }
    }

    /**
     * Action types, as logged: 0 exit, 1 pen, 2 color, 3 eraser, 4 clear. The value field matters
     * only for types 2 and 4.
     */
    public void handleAnnotAction(AnnotationAction annotationAction) {
        ErrorLogHelper.logDebug(tag, " annot action type: " + annotationAction.getType()
            + " (0: exit 1: pen 2: color 3: erase 4: empty) value: " + annotationAction.getValue());
        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, " mDataView is null ");
            return;
        }

        switch (annotationAction.getType()) {
            case 0:
                // Exit hides the toolbar, stops the SDK session, recomputes the float button,
                // re-enables aux share and clears the annotation-active flag.
                dataView.setAnnoToolBarVisibility(View.GONE);
                ErrorLogHelper.logDebug(tag, " stopAnnotation sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().stopAnnotation());
                initAnnotationBtn();
                ConfUIConfig.getInstance().setAuxShareEnabled(true);
                ConfUIConfig.getInstance().setCheckingNetwork(false);
                break;
            case 1:
                ErrorLogHelper.logDebug(tag, " setAnnotationToolType sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(
                    AnnotationToolType.ANNO_TOOL_TYPE_PEN));
                break;
            case 2:
                // A color action also switches the tool back to the pen. The SDK color is set only
                // when the value differs, and any change ends default-color mode.
                ErrorLogHelper.logDebug(tag, " setAnnotationToolType sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(
                    AnnotationToolType.ANNO_TOOL_TYPE_PEN));
                // 设置画笔画笔颜色
                if (annotColor != annotationAction.getValue()) {
                    annotColor = annotationAction.getValue();
                    useDefaultAnnotColor = false;
                    ErrorLogHelper.logDebug(tag, " setAnnotationToolColor sdkError: "
                        + DataConfSDK.getPrivateDataConfApi().setAnnotationToolColor(annotColor));
                }
                break;
            case 3:
                ErrorLogHelper.logDebug(tag, " setAnnotationToolType sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(
                    AnnotationToolType.ANNO_TOOL_TYPE_ERASER));
                break;
            case 4:
                // The action value is converted with ClearMode.enumOf to pick the clear scope.
                ErrorLogHelper.logDebug(tag, " clearAnnotation sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().clearAnnotation(
                    ClearMode.enumOf(annotationAction.getValue())));
                break;
            default:
                ErrorLogHelper.logFatal(tag, "unsupport annot type ");
                break;
        }
    }

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode fromCameraLayout,
        LargeViewDisplayMode toCameraLayout) {
        // Posted through ConfMessageHandler instead of running inline. Both layout arguments are
        // ignored.
        ConfMessageHandler.getInstance().post(this::refreshLargeVideo);
    }

    public void onConfigurationChanged(Configuration configuration) {
        if (dataView != null) {
            // After a rotation or resize, the controller refreshes the annotation toolbar later
            // rather than at once.
            dataView.refreshAnnoToolBarDelayed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logDebug(tag, " onCreate ");
    }

    @Override
    public void onDestroy() {
        // Listeners are removed first. An annotation still marked active is then exited, and
        // dataView is used there without a check. Finally the share view is hidden.
        ErrorLogHelper.logDebug(tag, " DataPresenter onDestroy ");
        unRegisterListeners();
        if (ConfUIConfig.getInstance().isCheckingNetwork()) {
            AnnotationAction annotationAction = new AnnotationAction();
            annotationAction.setType(0);
            handleAnnotAction(annotationAction);
            dataView.setAnnoFloatButtonVisibility(View.GONE);
        }
        NativeSDK.getConfShareApi().getShareView().setVisibility(View.GONE);
        super.onDestroy();
    }

    public void onCreateView() {
        ErrorLogHelper.logDebug(tag, " DataPresenter onCreateView ");
        // The share name is resolved before the null check, so it holds a value even when there is
        // no view.
        shareName = ConfUIConfig.getInstance().getShareName();
        if (TextUtils.isEmpty(shareName)) {
            ErrorLogHelper.logDebug(tag, "onCreateView empty mScreenShareName");
            shareName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device);
        }

        if (dataView == null) {
            ErrorLogHelper.logWarning(tag, "onCreateView mDataView is null");
            return;
        }
        initNetQualityInfo();
        dataView.setShareNameText(shareName);
        // If annotation is already possible, the layout is unlocked before the button and surfaces
        // are set up.
        if (DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation()) {
            resetSwitchWindow();
        }
        initAnnotationBtn();
        ShareWatchingStatus watchingShareStatus = NativeSDK.getConfShareApi().getWatchingShareStatus();
        // The remind banner is hidden when either the SDK or the data source reports receiving.
        // Otherwise the name is set, and the banner shows unless the layout is camera-locked.
        if ((watchingShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV)
            || DataSourceFactory.getDataSource().getWatchingStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            dataView.setShareRemindLayoutVisibility(View.GONE);
        } else {
            dataView.setShareRemindName(shareName);
            if (!ConfUIConfig.getInstance().isCameraLocked()) {
                dataView.setShareRemindLayoutVisibility(View.VISIBLE);
            }
        }
        // A ConfControlView host only has its overlay cleared. Any other host reloads the share
        // surface and dispatches message 400001.
        if (dataView.getFragment() instanceof ConfControlView) {
            ErrorLogHelper.logDebug(tag, " onCreateView dataLayout remove all view ");
            dataView.clearOverlayLayout();
        } else {
            ErrorLogHelper.logDebug(tag, " onCreateView . remove LargeVideo local and remote view ");
            reloadConfGLView();
            ConfMessageHandler.getInstance().dispatchMessage(400001, null);
        }
        // A data conference that is reconnecting restores the loading overlay that onDestroyView
        // hid.
        if (DataConfSDK.getPrivateDataConfApi().isDataConfReconnecting()) {
            ErrorLogHelper.logDebug(tag, "onCreateView resume loading overlay");
            dataView.showLoadingOnUiThread();
        }
        // Listeners are attached after the initial layout is built, and before the watch request
        // and active flag.
        registerListeners();
        // With display already enabled, the attendee count is seeded and a watch request starts
        // without checking the banner.
        if (displayEnabled) {
            lastAttendCount = getVideoAttendeeSize();
            startMultiStreamScanRequest(false);
        }
        initStartAnnotationIv();
        active = true;
    }

    public void onDestroyView() {
        ErrorLogHelper.logDebug(tag, " DataPresenter onDestroyView ");
        confShareView = null;
        if (dataView != null) {
            dataView.setAnnoFloatButtonVisibility(View.GONE);
            dataView.setAnnoToolBarVisibility(View.GONE);
            dataView.hideLoadingOnUiThread();
            dataView.clearOverlayLayout();
        }
        majorUserId = 0;
        // -1 lies outside levels 1 and 2 and is not above zero, so the indicators stay hidden and
        // tips are skipped until a new quality arrives.
        majorNetQuality = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        SurfaceView mRemoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        // On pause, the remote surface is set back to an opaque format when it has a holder.
        if (mRemoteVV != null && mRemoteVV.getHolder() != null) {
            mRemoteVV.getHolder().setFormat(PixelFormat.OPAQUE);
        }
    }

    @Override
    public void onResume() {
        // The cached share surface is dropped even when dataView is null. super.onResume runs only
        // with a view.
        confShareView = null;
        if (dataView == null) {
            return;
        }
        super.onResume();
    }

    public void registerListeners() {
        ErrorLogHelper.logDebug(tag, " registerListenerService " + this);
        EventBus.getDefault().register(this);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(confShareCallback);
        // Seeded before dataConfCallback is added, so the first sharer-info notification compares
        // against the current capability.
        canDoAnnotation = DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation();
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(dataConfCallback);
        PrivateSdkApi.getConfStateApi().addCallback(confPermissionCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        ConfMessageHandler.getInstance().registerListener(200004, this);
        ConfMessageHandler.getInstance().registerListener(200005, this);
        ConfMessageHandler.getInstance().registerListener(200006, this);
        ConfMessageHandler.getInstance().registerListener(400009, this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(majorVideoCallback);
        NativeSDK.getConfStateApi().addShareVideoInfoNotifyCallback(shareVideoCallback);
    }

    @Override
    public void setDisplayEnabled(boolean visibleToUser) {
        // The base class updates its display state first, and this copy drives the annotation
        // button and remote-window deferral.
        super.setDisplayEnabled(visibleToUser);
        this.visibleToUser = visibleToUser;
        ErrorLogHelper.logDebug(tag, " setUserVisibleHint isViewInitFinished : "
            + " isVisibleToUser: " + visibleToUser + " foreground : "
            + ConfUIConfig.getInstance().isPendingRejoin());
        // The camera is opened on becoming visible only when the CPU level check fails, the camera
        // device is on and the only-open-camera state is not the forced one.
        if (visibleToUser && !CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)
            && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON
            && NativeSDK.getConfStateApi().getOnlyOpenCameraShowState()
            != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
        }

        // When display is enabled and the page is resumed or active, the attendee count is
        // re-seeded and the display strategy receives a view-init event.
        if ((resumed && displayEnabled) || (active && displayEnabled)) {
            lastAttendCount = getVideoAttendeeSize();
            if (displayStrategy != null) {
                displayStrategy.onFactorEvent(
                    DisplayLayerController.UpdateEvent.MODE_VIEW_INIT, null);
            }
        }
        if (dataView != null) {
            handleVisibilityChange(visibleToUser);
        }
        // Hiding drops any pending pen request, so a grant that arrives while hidden does not
        // start annotation.
        if (!visibleToUser) {
            annotationRequested = false;
        }
    }

    public void refreshVideoLayout() {
        // Uses the stored values, which may be 0 before any callback or -1 after onDestroyView.
        updateNetQuality(majorUserId, majorNetQuality);
    }

    public void restartMultiStreamScanRequest() {
        // An active annotation session is exited before the watch request is restarted.
        if (ConfUIConfig.getInstance().isCheckingNetwork()) {
            ErrorLogHelper.logDebug(tag, " restartMultiStreamScanRequest exit annot ");
            AnnotationAction annotationAction = new AnnotationAction();
            annotationAction.setType(0);
            handleAnnotAction(annotationAction);
        }
        startMultiStreamScanRequest(false);
    }

    public void onViewReset() {
        // The cache is cleared first, so reloadConfGLView fetches the surface again before the
        // remote views are refreshed.
        confShareView = null;
        reloadConfGLView();
        refreshRemoteViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(StreamStateHolder holder) {
        if (dataView != null) {
            // START shows the banner unless camera-locked, and every other state hides it.
            // RES_CHANGE also restarts the watch request.
            if (holder.getState() == StreamStateHolder.StreamState.START) {
                if (!ConfUIConfig.getInstance().isCameraLocked()) {
                    dataView.setShareRemindLayoutVisibility(View.VISIBLE);
                }
            } else {
                dataView.setShareRemindLayoutVisibility(View.GONE);
            }
        }
        if (holder.getState() == StreamStateHolder.StreamState.RES_CHANGE) {
            startMultiStreamScanRequest(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberShareNameChanged(ShareNameEvent shareNameEvent) {
        ErrorLogHelper.logDebug(tag, " subscriberShareNameChanged name: "
            + ActivityNavigator.mask(shareNameEvent.getName()));
        // The raw event name is stored first. An empty name is replaced only when a view exists,
        // and the indicators are refreshed in every case.
        shareName = shareNameEvent.getName();
        if (dataView != null) {
            if (TextUtils.isEmpty(shareName)) {
                shareName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device);
            }
            dataView.setShareNameText(shareName);
            dataView.setShareRemindName(shareName);
        }
        updateVideoWindowLayout();
    }

    /**
     * Sticky, so EventBus delivers the last posted StateFlags as soon as registerListeners
     * registers this presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags stateFlags) {
        if (stateFlags != null) {
            handleToolbarState(stateFlags);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent headPortraitEvent) {
        // A head-portrait change rebuilds the avatar and name from the SDK's current major user.
        addRemoteAvatar(false);
    }

    public void onShareViewClick() {
        // Share-view clicks dispatch message 900002 only while annotation is not active.
        if (!ConfUIConfig.getInstance().isCheckingNetwork()) {
            ConfMessageHandler.getInstance().dispatchMessage(
                900002, null);
        }
    }

    @Override
    public void viewDataChanged(int event, Object processor) {
        if (dataView == null) {
            return;
        }
        // These ids match the ones registered in registerListeners. 400009 must carry an Integer
        // count and acts only for a DataFragment host that passes the CPU level check.
        switch (event) {
            case 200004:
                showConfGLViewIfNeeded();
                break;
            case 200005:
                hideConfGLView();
                break;
            case 200006:
                dataView.clearOverlayLayout();
                break;
            case 400009:
                if (processor instanceof Integer
                    && dataView.getFragment() instanceof DataFragment
                    && CpuLevelChecker.isCpuLevelAtLeast(
                    CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
                    handleAttendCountChanged((Integer) processor);
                }
                break;
            default:
                break;
        }
    }

    public void startMultiStreamScanRequest(boolean checkShareRemindVisibility) {
        // A video conference with an initialized or locked layout uses the resolution from
        // setWatchResolution, and otherwise watches only aux video with no resolution. It also
        // sets the data-share watch level to super. An audio conference watches only aux video,
        // and any other type does nothing.
        if (AppContextProvider.isVideoConf()) {
            ErrorLogHelper.logDebug(tag, "startMultiStreamScanRequest videoConf isOpenPip: "
                + ConfUIConfig.getInstance().isInitialized() + ",isShareWindowSwitched: "
                + ConfUIConfig.getInstance().isCameraLocked() + ",checkShareRemindVisibility: "
                + checkShareRemindVisibility);
            if (ConfUIConfig.getInstance().isInitialized() || ConfUIConfig.getInstance().isCameraLocked()) {
                setWatchResolution();
            } else {
                MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);
            }
            setShareRemindVisibility(checkShareRemindVisibility);
            PrivateSdkApi.getEvvoVexApi().setDataShareWatchParam(true, GeneralWatchResolutionLevel.WATCH_RESOLUTION_SUPER);
        } else if (AppContextProvider.isAudioConf()) {
            ErrorLogHelper.logDebug(tag, "startMultiStreamScanRequest audioConf,checkShareRemindVisibility: "
                + checkShareRemindVisibility);
            MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);
            setShareRemindVisibility(checkShareRemindVisibility);
        }
    }

    public void userClickSwitchContent() {
        // Refused while annotation is possible, since handleAnnotationStateChange keeps the layout
        // unlocked in that state.
        if (DataConfSDK.getPrivateDataConfApi().isCanDoAnnotation()) {
            ErrorLogHelper.logDebug(tag, "userClick switchContent not execute");
            return;
        }
        boolean shareWindowSwitched = !ConfUIConfig.getInstance().isCameraLocked();
        // The flag is toggled before initAnnotationBtn and the view rebuild, so both see the new
        // layout before the watch resolution is requested again.
        ConfUIConfig.getInstance().setCameraLocked(shareWindowSwitched);
        initAnnotationBtn();
        ErrorLogHelper.logDebug(tag, "userClick switchContent "
            + shareWindowSwitched);
        resetSwitchWindowViews();
        dataView.applyCameraLockLayout();
        startMultiStreamScanRequest(false);
    }

    public void unRegisterListeners() {
        ErrorLogHelper.logDebug(tag, " unRegisterListenService " + this);
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(confShareCallback);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(dataConfCallback);
        PrivateSdkApi.getConfStateApi().removeCallback(confPermissionCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        // A single call removes this presenter for all four message ids registered earlier.
        ConfMessageHandler.getInstance().unregisterListener(this);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(majorVideoCallback);
        NativeSDK.getConfStateApi().removeShareVideoInfoNotifyCallback(shareVideoCallback);
    }

}
