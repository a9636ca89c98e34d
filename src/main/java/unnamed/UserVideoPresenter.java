/*
 * Keeps one VideoView tile in step with one user's conference state. setVideoView binds the view,
 * loads the network quality, adds an avatar and registers on EventBus; destroy undoes this. State
 * arrives in two ways: full pulls from NativeSDK.getConfStateApi() in updateVideoView, and
 * per-field pushes through a VideoInfoNotifyCallback. Subclasses decide identity through
 * isSelfVideo and isUserMatch and get onAttach and onDetach hooks. threshold and sizeLevel set the
 * status area's bottom margin.
 */
package unnamed;

import android.view.SurfaceView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;
import com.huawei.hwmconf.presentation.view.component.VideoView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.NameInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class UserVideoPresenter {

    private static final String TAG = "gb7";

    /**
     * This is null until setVideoView and again after destroy. Every update helper checks it,
     * while updateVideoView relies on its callers having checked.
     */
    private VideoView videoView;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 是否可见
     */
    private boolean visibleToUser = false;

    /**
     * 最大显示个数
     */
    private int threshold = 4;

    /**
     * 网格
     */
    private int gridSize = 2;

    /**
     * 大小等级
     */
    private int sizeLevel;

    /**
     * Kept so updateVideoView can attach it later. clearVideo drops it, so after hiding or a reset
     * the surface has to be supplied again through setSurfaceView.
     */
    private SurfaceView surfaceView;

    /**
     * 网络质量等级
     */
    private int netQualityLevel;

    /**
     * When false, updateToolbar always uses the 2dp margin.
     */
    private boolean toolbarEnabled = true;

    /**
     * Each callback forwards to a handler. The mute handler ignores the AudioState argument, and
     * the name handler ignores the name string and rebuilds it from the id. getNotifyCallback
     * exposes this single instance.
     */
    private VideoInfoNotifyCallback notifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoCallStatusChanged(int userId, TelCallStatusType status) {
            handleCallStatusChanged(userId, status);
        }

        @Override
        public void onVideoIsHandupChanged(int userId, boolean isHandsUp) {
            handleHandupChanged(userId, isHandsUp);
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isProgress) {
            handleLoadingChanged(userId, isProgress);
        }

        @Override
        public void onVideoIsMaxSpeakerChanged(int userId) {
            handleMaxSpeakerChanged(userId);
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean isMute, AudioState connectType) {
            handleMuteChanged(userId, isMute);
        }

        @Override
        public void onVideoNameChanged(int userId, String name) {
            handleNameChanged(userId);
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int qualityLevel) {
            handleNetQualityChanged(userId, qualityLevel);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            handleStreamTypeChanged(userId, streamType);
        }
    };


    public UserVideoPresenter(int sizeLevel, int userId) {
        this.sizeLevel = sizeLevel;
        this.userId = userId;
        // threshold keeps its default of 4 here, so gridSize becomes 2.
        updateGridSize();
    }

    private void loadNetQuality() {
        // Pulls the current level so the signal icon is correct before any change event. It is
        // applied through handleNetQualityChanged, so it reaches the view only when isUserMatch
        // accepts userId.
        netQualityLevel = NativeSDK.getConfStateApi().getVideoNetQualityByUserId(userId, false);
        ErrorLogHelper.logError(TAG, "initNetQualityInfo, mUserId:" + userId + ", qualityLevel:" + netQualityLevel);
        handleNetQualityChanged(userId, netQualityLevel);
    }

    private void unregister() {
        EventBus.getDefault().unregister(this);
        onDetach();
    }

    private void removeSurfaceView() {
        ErrorLogHelper.logError(TAG, " removeSurfaceView " + surfaceView + " mUserId: " + userId);
        if (surfaceView != null) {
            surfaceView = null;
        }
        if (videoView != null){
            videoView.removeAllSurfaces();
        }
    }

    private void clearVideo() {
        removeSurfaceView();
        setProcessCircleEnabled(false);
    }

    /**
     * A full refresh that reads stream type, mute, hand-up, loading, max speaker, call status and
     * name for userId and pushes each into the view, then re-adds the stored surface. videoView
     * must be non-null here, because setForegroundSelected and updatePoorNetworkTips are called
     * without a check.
     */
    private void updateVideoView() {
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(userId, false);
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(userId, false);
        boolean isHandsUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(userId, false);
        boolean isProcessCircle = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(userId, false);
        boolean isHighLight = NativeSDK.getConfStateApi().getVideoIsMaxSpeakerByUserId(userId);
        TelCallStatusType telCallStatusType = NativeSDK.getConfStateApi().getVideoCallStatusByUserId(userId);
        // isMultModel is true only while the user's call status is ANSWERING_CALL_FROM_CARRIER.
        boolean isMultModel = telCallStatusType == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        NameInfo nameInfo = NativeSDK.getConfStateApi().getVideoNameByUserId(userId, false);
        // A missing NameInfo leaves the name empty instead of null.
        String name = "";
        if (nameInfo != null) {
            name = AttendeeNameFormatter.format(nameInfo);
        }
        ErrorLogHelper.logError(TAG, " streamType " + streamType.getValue() + " isMute " + isMute + " isHandsUp " + isHandsUp + " isProcessCircle " + isProcessCircle + " isHighLight: " + isHighLight + " name: " + ActivityNavigator.mask(name) + " mSurfaceView: " + surfaceView + " , mVideoView: " + videoView + " telCallStatusType: " + telCallStatusType);
        updateName(name);
        updateHandupMute(isHandsUp, isMute);
        updateStreamType(streamType, isMultModel);
        setProcessCircleEnabled(isProcessCircle);
        videoView.setForegroundSelected(isHighLight);
        videoView.updatePoorNetworkTips(ConfUIConfig.getInstance().getQualityLevel(), netQualityLevel);
        ErrorLogHelper.logError(TAG, "updateLayoutWhenVisibleToUser mSurfaceView : " + surfaceView + " , mVideoView : " + videoView);
        if (surfaceView != null) {
            videoView.addSurfaceView(surfaceView, isSelfVideo());
        }
    }

    private void attachAvatarView() {
        if (videoView != null) {
            videoView.addAvatarView(createAvatarView());
        }
    }

    private void register() {
        // The subscription is sticky, so registering delivers the most recent StateFlags to
        // subscriberToolbarState at once, and onAttach runs only after that.
        EventBus.getDefault().register(this);
        onAttach();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags stateFlags) {
        // Runs on the main thread, and isVideoOn selects the 52dp or 8dp margin.
        updateToolbar(stateFlags.isVideoOn());
    }

    private void handleCallStatusChanged(int userId, TelCallStatusType telCallStatusType) {
        if (!isUserMatch(userId)) {
            return;
        }
        // The event carries only the call status, so the stream type is read again to recompute
        // the layout.
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(userId, false);
        boolean isMultModel = telCallStatusType == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        updateStreamType(streamType, isMultModel);
    }

    private void handleStreamTypeChanged(int userId, StreamType streamType) {
        if (!isUserMatch(userId)) {
            return;
        }
        // The call status is read again for the layout, then the stored netQualityLevel is
        // re-applied to the view.
        boolean isMultModel = TelCallStatusType.ANSWERING_CALL_FROM_CARRIER == NativeSDK.getConfStateApi().getVideoCallStatusByUserId(userId);
        updateStreamType(streamType, isMultModel);
        handleNetQualityChanged(userId, netQualityLevel);
    }

    private void handleHandupChanged(int userId, boolean isHandsUp) {
        if (!isUserMatch(userId)) {
            return;
        }
        // The event carries only the hand-up flag, but updateStatusImg needs both, so mute is read
        // again.
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(this.userId, false);
        ErrorLogHelper.logError(TAG, " handleVideoIsHandupChanged mUserId " + this.userId + " isMute: " + isMute + " isHandsUp: " + isHandsUp);

        updateHandupMute(isHandsUp, isMute);
    }

    /**
     * Not filtered by isUserMatch, so each presenter that gets this event selects its view when
     * its own userId matches and deselects it otherwise.
     */
    private void handleMaxSpeakerChanged(int userId) {
        if (videoView != null) {
            boolean isSelected = this.userId == userId;
            videoView.setForegroundSelected(isSelected);
            if (isSelected) {
                videoView.updatePoorNetworkTips(userId, netQualityLevel);
            }
        }
    }

    private void handleMuteChanged(int userId, boolean isMute) {
        if (!isUserMatch(userId)) {
            return;
        }
        boolean isHandUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(this.userId, false);
        updateHandupMute(isHandUp, isMute);
    }

    private void handleLoadingChanged(int userId, boolean isProgress) {
        if (!isUserMatch(userId)) {
            return;
        }
        // While hidden, loading changes are ignored; updateVideoView reads the loading state again
        // when the tile becomes visible.
        if (!visibleToUser) {
            ErrorLogHelper.logFatal(TAG, " handleVideoIsProcessCircleChanged isInVisibleToUser not deal ");
            return;
        }
        ErrorLogHelper.logError(TAG, " handleVideoIsProcessCircleChanged mUserId " + this.userId + " isProcess: " + isProgress);
        setProcessCircleEnabled(isProgress);
    }

    private void handleNameChanged(int userId) {
        if (!isUserMatch(userId)) {
            return;
        }
        String name = AttendeeNameFormatter.format(userId);
        ErrorLogHelper.logError(TAG, " handleVideoNameChanged mUserId " + this.userId + " name: " + ActivityNavigator.mask(name));
        updateName(name);
    }

    private void handleNetQualityChanged(int userId, int qualityLevel) {
        if (!isUserMatch(userId)) {
            return;
        }
        ErrorLogHelper.logError(TAG, " handleVideoNetQualityChanged mUserId " + this.userId + " level: " + qualityLevel);
        // The level is stored even with no view bound, so later refreshes use the latest value.
        netQualityLevel = qualityLevel;
        if (videoView != null) {
            videoView.updateNetworkSignal(qualityLevel);
        }
    }

    /**
     * Finds the smallest grid side whose square holds threshold tiles: 4 gives 2, 5 gives 3 and 9
     * gives 3. A threshold of 0 or less leaves 1.
     */
    private void updateGridSize() {
        gridSize = 1;
        if (threshold <= 0) {
            return;
        }
        while (threshold > gridSize * gridSize) {
            gridSize++;
        }
    }

    /**
     * Only asks the bound view to refresh its name; teardown is done by destroy.
     */
    public void release() {
        if (videoView != null) {
            videoView.refreshName();
        }
    }

    // ********** public base methods.**************.//

    /**
     * 设置用户id
     */
    public void setUserId(int userId) {
        // The view gets the new id first. An id of -1 resets the tile to defaults, and any other
        // id triggers a full refresh when a view is bound, whether or not the tile is visible.
        this.userId = userId;
        if (videoView != null) {
            videoView.setUserId(userId);
        }
        if (userId == -1) {
            reset();
        } else if (videoView != null) {
            updateVideoView();
        }
    }

    /**
     * 设置用户异常时的默认状态
     */
    public void reset() {
        // The defaults are an empty name, the plain video layout, no hand-up or mute icon, the
        // surface removed and the spinner off.
        if (null != videoView) {
            updateName("");
            updateStreamType(StreamType.STREAM_TYPE_VIDEO, false);
            updateHandupMute(false, false);
            clearVideo();
        }
    }

    public void setToolbarEnabled(boolean enabled) {
        toolbarEnabled = enabled;
    }

    /**
     * The surface is stored even with no view so updateVideoView can attach it later. A null
     * surface clears only the stored reference and leaves the view's surfaces in place.
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        ErrorLogHelper.logError(TAG, "setSurfaceView mSurfaceView : " + this.surfaceView + " , mVideoView : " + videoView);
        this.surfaceView = surfaceView;
        if (videoView != null && surfaceView != null) {
            videoView.addSurfaceView(surfaceView, isSelfVideo());
        }
    }

    /**
     * The flag is stored before the guard, so a hint given before setVideoView still controls
     * handleLoadingChanged. Showing the tile does a full refresh, and hiding it removes the
     * surface and the spinner.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser + " mUserId: " + userId);
        visibleToUser = isVisibleToUser;
        if (videoView == null || getUserId() < 0) {
            ErrorLogHelper.logFatal(TAG, " setUserVisibleHint mVideoView is null ");
            return;
        }
        if (visibleToUser) {
            updateVideoView();
        } else {
            clearVideo();
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        updateGridSize();
    }

    protected void updateStreamType(StreamType streamType, boolean isMultModel) {
        if (videoView != null) {
            videoView.updateAvatarLayout(streamType, isMultModel);
        }
    }

    protected void updateName(String name) {
        if (videoView != null) {
            videoView.setUserName(name, isSelfVideo());
        }
    }

    protected void setProcessCircleEnabled(boolean isProgress) {
        if (videoView != null) {
            videoView.setProcessCircleEnabled(isProgress);
        }
    }

    protected void updateHandupMute(boolean isHandUp, boolean isMute) {
        if (videoView != null) {
            videoView.updateStatusImg(isHandUp, isMute);
        }
    }

    /**
     * 更新工具栏
     */
    public void updateToolbar(boolean isNeedToolbarMargin) {
        // levelCapacity is gridSize × (gridSize − 1), so gridSize 2 gives 2. Then sizeLevel 2 or
        // higher gets 52dp when a toolbar margin is needed and 8dp otherwise. Lower levels, or
        // toolbarEnabled false, get 2dp.
        int levelCapacity = gridSize * (gridSize - 1);
        if (videoView != null) {
            float dp = toolbarEnabled && sizeLevel >= levelCapacity ? (isNeedToolbarMargin ? 52 : 8) : 2.0F;
            int margin = DensityUtil.dpToPx(dp);
            videoView.setStatusContainerBottomMargin(margin);
        }
    }

    /**
     * Unlike the two-argument constructor this uses the given threshold, so 9 gives gridSize 3.
     */
    public UserVideoPresenter(int sizeLevel, int userId, int threshold) {
        this.sizeLevel = sizeLevel;
        this.userId = userId;
        this.threshold = threshold;
        updateGridSize();
    }

    /**
     * The view receives the id and self flag before loadNetQuality and the avatar use it. register
     * comes last so the sticky StateFlags reaches a bound view. Do not call this again before
     * destroy, because EventBus throws when the same subscriber registers twice.
     */
    public void setVideoView(VideoView videoView) {
        ErrorLogHelper.logError(TAG, " setVideoView mUserId: " + userId);
        this.videoView = videoView;
        if (videoView != null) {
            videoView.setUserId(this.userId);
            videoView.setLocalVideo(isSelfVideo());
        }
        loadNetQuality();
        attachAvatarView();
        register();
    }

    /**
     * The spinner is turned off while the view is still set, then the presenter unregisters, then
     * the view is emptied and dropped. After this every helper does nothing until setVideoView.
     */
    public void destroy() {
        setProcessCircleEnabled(false);
        unregister();
        if (null != videoView) {
            videoView.removeAllSurfaces();
            videoView = null;
        }
    }

    // ********** base methods to the subclass.
    // ******************************.//

    protected int getAvatarId() {
        return ViewIds.hwmconf_gallery_avatar_img;
    }

    protected VideoAvatarView createAvatarView() {
        // Uses the Application from AppContextUtils instead of an Activity, so that Application
        // has to be set first. getAvatarId lets subclasses choose the avatar's id.
        VideoAvatarView avatarView = new VideoAvatarView(AppContextUtils.getApplication());
        avatarView.setId(getAvatarId());
        return avatarView;
    }

    protected abstract void onAttach();

    protected abstract void onDetach();

    protected abstract boolean isSelfVideo();

    /**
     * All notify handlers except the max-speaker one apply this filter before touching the view.
     */
    protected abstract boolean isUserMatch(int userId);

    protected VideoInfoNotifyCallback getNotifyCallback() {
        return notifyCallback;
    }

    public int getUserId() {
        return userId;
    }
}
