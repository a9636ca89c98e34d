/*
 * Runs the meeting's main video page: a large remote video pane, a small draggable window for the
 * local camera, avatar placeholders, a name label, signal and network tips, and an embedded video
 * player for experience conferences. A LargeVideoPresenter drives the page through the
 * ConfControlView callbacks, and the lifecycle and gesture methods forward to it whenever it is
 * non-null. The player's state is copied into playState by its listener. That state, with
 * resumeNeeded and visibleToUser, decides pausing and resuming across onPause, onResume and
 * visibility changes. Views are inflated once and cached in rootView, so most setters null-check
 * their view because the presenter may call them before inflation.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;
import com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import java.util.Objects;

import unnamed.VideoAvatarFactory;
import unnamed.ViewIds;
import unnamed.SimCallCameraHelper;
import unnamed.StateFlags;
import unnamed.ViewPositioner;
import unnamed.LargeVideoPresenter;
import unnamed.AccessibilityUtil;
import unnamed.UtReporter;
import unnamed.VideoHolder;
import unnamed.AppContextUtils;
import unnamed.ConfControlView;
import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.AttendeeNameFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.AvatarLoader;
import unnamed.ConfUiManager;
import unnamed.MeetingView3;
import unnamed.PrivateSdkApi;
import unnamed.DisplayUtils;
import unnamed.SignalIconResolver;
import unnamed.DrawableResources;
import unnamed.ExperienceChecker;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.RateLimiter;

/**
 * Serves as the presenter's view, and as the touch and double-tap sink for the remote video
 * container.
 */
public class LargeVideoFragment extends BaseFragment implements ConfControlView,
    GestureDetector.OnDoubleTapListener, View.OnTouchListener {
    private static final String LOG_TAG = "LargeVideoFragment";

    private LargeVideoPresenter presenter;

    private View rootView;

    private ViewGroup remoteContainer;

    private RelativeLayout localCameraLayout;

    private RelativeLayout remoteCameraLayout;

    private FrameLayout localViewContainer;

    private DragRelativeLayout dragLayout;

    private FrameLayout remoteViewContainer;

    private VideoPlayerView videoPlayerView;

    /**
     * Stays null until the player first reports a state or setUserVisibleHint reads one. While it
     * is null, stopPlayerIfActive and setHint do nothing.
     */
    private VideoPlayerView.PlayState playState;

    /**
     * Reports playback end and errors, keeps playState current, and records menu pause or play in
     * a shared flag.
     */
    private VideoPlayerView.PlayerStateListener playerStateListener = new VideoPlayerView.PlayerStateListener() {
        @Override
        public void onPlayFinished() {
            UtReporter.getInstance().reportEvent("ut_event_experience_conf_video_play_finished", null);
        }

        @Override
        public void onStateChanged(VideoPlayerView.PlayState state) {
            playState = state;
            // Posts each state on the default EventBus so other components can follow the player
            // without a reference to this fragment.
            EventBus.getDefault().post(new VideoHolder(state));
        }

        @Override
        public void onError2(int what, int extra, String msg) {
            UtReporter.getInstance().reportEvent("ut_event_experience_conf_video_play_failed", null, msg);
        }

        @Override
        public void onMenuReport(VideoPlayerView.MenuType menuType) {
            // A pause chosen from the menu sets the shared flag, and setUserVisibleHint then will
            // not auto-resume the video. Choosing play clears the flag again.
            if (menuType == VideoPlayerView.MenuType.MENU_PAUSE) {
                BreakoutConfUiState.getInstance().setMuteTipShown(true);
            } else if (menuType == VideoPlayerView.MenuType.MENU_PLAY) {
                BreakoutConfUiState.getInstance().setMuteTipShown(false);
            }
        }
    };

    private VideoAvatarView localAvatarView;

    private VideoAvatarView remoteAvatarView;

    private TextView remoteNetworkTips;

    private TextView localNetworkTips;

    private TextView nameView;

    private LinearLayout nameWrapper;

    private ImageView signalView;

    private ImageView majorSignalView;

    private ImageView muteStatusView;

    private ConstraintLayout largeTipsArea;

    private ImageView simCallStatusView;

    private VideoAvatarFactory avatarFactory;

    /**
     * Holds the last StateFlags given to onEvent. finishPage uses it to place the small window and
     * setSize uses it to recompute the name margin.
     */
    private StateFlags stateFlags = new StateFlags();

    private GestureDetector gestureDetector;

    /**
     * Holds pixel sizes for the swapped circles, set in onCreateView from 28 dp (small window) and
     * 58 dp (large pane).
     */
    private int smallCircleSize;

    private int largeCircleSize;

    /**
     * Set only when onPause pauses active playback. It is cleared once playback resumes or when
     * setUserVisibleHint runs with a player present.
     */
    private boolean resumeNeeded;

    private boolean visibleToUser;

    public LargeVideoFragment() {
        ErrorLogHelper.logError(LOG_TAG, " new LargeVideoFragment " + this);
    }

    /**
     * Routes clicks in the small window to the rate-limited handler and shows the host's data mask
     * while a drag is in progress. Releasing at the bottom closes the small window.
     */
    private void setupDragLayout() {
        dragLayout.setClickListener(this::handleLocalVideoClick);
        dragLayout.setDragCallback(new DragRelativeLayout.DragCallback() {
            @Override
            public void onDragStateChanged(boolean isDragging) {
                Activity activity = getHostActivity();
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity) activity).showDataMask(isDragging);
                }
            }

            @Override
            public void onReleaseAtBottom() {
                UtReporter.getInstance().reportEvent("ut_event_close_pip_window", "Video");
                // Clearing the initialized flag keeps onViewPrepared from showing the small window
                // again until the flag is set elsewhere.
                ConfUIConfig.getInstance().setInitialized(false);
                startMultiStreamScan();
                // Hides both the drag layout and the local surface inside it; the toast then stays
                // for 2000 ms.
                setPadding(View.GONE);
                Activity activity = getHostActivity();
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity) activity).showToast(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tips_move_small_screen),
                        2000, Gravity.CENTER);
                }
            }
        });
        // Paired with removeLayoutListener in onDestroy.
        dragLayout.addLayoutListener();
    }

    private boolean isRemoteCameraVisible() {
        if (remoteCameraLayout == null) {
            return false;
        }
        return remoteCameraLayout.getVisibility() == View.VISIBLE;
    }

    private void handleLocalVideoClick() {
        if (presenter != null) {
            // When RateLimiter reports a click inside the 1000 ms window, the click is logged and
            // dropped before it reaches the presenter.
            if (RateLimiter.isThrottledWithin(1000)) {
                ErrorLogHelper.logError(LOG_TAG, " onLocalVideoClick isFastClick");
                return;
            }
            presenter.onLocalVideoClick();
        }
    }

    /**
     * Creates the presenter before the fragment is attached, so onCreate can pass it the saved
     * state. A fragment the system rebuilds through the no-arg constructor gets its presenter in
     * onCreateView instead.
     */
    public static LargeVideoFragment createInstance() {
        LargeVideoFragment largeVideoFragment = new LargeVideoFragment();
        largeVideoFragment.initPresenter();
        return largeVideoFragment;
    }

    /**
     * A shrink of true gives the 28 dp size for the small window; false gives the 58 dp size for
     * the large pane.
     */
    private void applyCircleSize(View circle, boolean shrink) {
        DisplayUtils.setViewSquareSize(circle, shrink ? smallCircleSize : largeCircleSize);
    }

    /**
     * Stops the player only while preparing, playing or paused. With a null playState or any other
     * state, nothing happens.
     */
    private void stopPlayerIfActive() {
        if (playState == VideoPlayerView.PlayState.STATE_PREPARING
            || playState == VideoPlayerView.PlayState.STATE_PLAYING
            || playState == VideoPlayerView.PlayState.STATE_PAUSE) {
            videoPlayerView.stop();
        }
    }

    @Override
    public Fragment getFragment() {
        if (getHostActivity() != null) {
            // Assumes the host activity implements MeetingView3 and returns its base fragment;
            // returns null when there is no host.
            return (((MeetingView3) getHostActivity()).getBaseFragment());
        }
        return null;
    }

    @Override
    public void setPageIndex(int visibility) {
        if (localCameraLayout != null) {
            ErrorLogHelper.logError(LOG_TAG, "setLocalAvatarVisibility:" + visibility);
            localCameraLayout.setVisibility(visibility);
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams2() {
        return avatarFactory.createLayoutParams();
    }

    @Override
    public ViewGroup getParentView() {
        return localViewContainer;
    }

    @Override
    public void showToast(String text) {
        if (remoteAvatarView != null) {
            remoteAvatarView.setName(text);
        }
    }

    @Override
    public void dismissDialog() {
        ErrorLogHelper.logError(LOG_TAG, "addRemoteAvatarInSmallWindow");
        if (remoteAvatarView != null) {
            remoteAvatarView.scheduleAttach(localCameraLayout);
        }
    }

    @Override
    public void finishPage() {
        if (dragLayout != null && dragLayout.getVisibility() == View.VISIBLE) {
            ViewTreeObserver observer = dragLayout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = ViewPositioner.calculateSmallViewPosition(dragLayout, stateFlags.isVideoOn());
                    dragLayout.moveTo(position[0], position[1]);
                }
            });
        }
    }

    @Override
    public void setMode(int visibility) {
        if (muteStatusView != null) {
            muteStatusView.setVisibility(visibility);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (largeTipsArea != null) {
            largeTipsArea.setVisibility(View.VISIBLE);
            remoteNetworkTips.setText(visibility);
        }
    }

    @Override
    public void setIcon(int visibility) {
        if (signalView != null) {
            signalView.setVisibility(visibility);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return remoteViewContainer;
    }

    @Override
    public void showMessage(String url, boolean fromHistory) {
        if (fromHistory) {
            videoPlayerView.play(url);
        } else {
            videoPlayerView.playFromPosition(url, 0);
        }
        ErrorLogHelper.logError(LOG_TAG, "playVideo " + StringHelper.maskGeneric(url));
    }

    @Override
    public void hideMenu() {
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        ConfBaseInfo baseInfo = PrivateSdkApi.getConfMgrApi().getConfBaseInfo2(confInfo.getConfId());
        if (baseInfo.getIsExperienceConf() && ExperienceChecker.isCreator(baseInfo)) {
            if (videoPlayerView.getPlayState() == VideoPlayerView.PlayState.STATE_PLAYING) {
                videoPlayerView.stop();
            }
            if (getHostActivity() != null && getHostActivity() instanceof InMeetingActivity) {
                ((InMeetingActivity) getHostActivity()).setVideoPlayerTipVisibility(View.VISIBLE);
            }
            videoPlayerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideToolbar() {
        int majorId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(majorId);
        // With no attendee for the major id, the name stays empty and the carrier badge stays off.
        String name = "";
        boolean isCarrier = false;
        if (attendeeInfo != null) {
            name = AttendeeNameFormatter.format(attendeeInfo);
            isCarrier = attendeeInfo.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        }
        updateAttendee(true, false, attendeeInfo);
        setSelected(isCarrier);
        showToast(name);
        setEnabled(true);
    }

    @Override
    public void onEvent(StateFlags eventMessage) {
        // The flags are stored before the attached check, so a later setSize still sees the newest
        // state even if this call returns early.
        this.stateFlags = eventMessage;
        if (!isAdded()) {
            ErrorLogHelper.logWarning(LOG_TAG, "[updateNamePosition] fragment not added");
            return;
        }

        if (nameWrapper == null || nameView == null) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) nameWrapper.getLayoutParams();
        // Sets the name margin from the flags. With video and audio on it uses dp_82, and with
        // video on but audio off dp_52. With video off it uses dp_25 when the page index reports
        // more pages, and dp_8 otherwise.
        if (eventMessage.isVideoOn()) {
            layoutParams.bottomMargin = eventMessage.isAudioOn()
                ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_82)
                : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_52);
        } else {
            layoutParams.bottomMargin = (ConfUIConfig.getInstance().getPageIndexState() != null)
                && ConfUIConfig.getInstance().getPageIndexState().getHasMore()
                ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_25)
                : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
        }
        nameWrapper.setLayoutParams(layoutParams);
    }

    @Override
    public void refresh() {
        // Moves the local avatar into the large pane's camera layout. The reverse is showLoading.
        ErrorLogHelper.logError(LOG_TAG, "addLocalAvatarInLargeWindow");
        if (localAvatarView != null) {
            localAvatarView.scheduleAttach(remoteCameraLayout);
        }
    }

    @Override
    public void onViewPrepared() {
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int videoSize = sizeInfo == null ? 0 : sizeInfo.getVideoAttendeeSize();
        // The small window shows only when the initialized flag is set and at least two attendees
        // send video. With a single video attendee it stays GONE.
        setPadding(ConfUIConfig.getInstance().isInitialized() && videoSize >= 2
            ? View.VISIBLE : View.GONE);
        if (presenter != null) {
            presenter.enableDisplay();
        }
    }

    @Override
    public void updateText(String name) {
        // 为防止多个名字重复刷新，增加一个过滤环节。
        if (nameView != null && !Objects.equals(name, nameView.getTag())) {
            nameView.setText(name);
            nameView.setTag(name);
            AccessibilityUtil.setContentDescription(nameView, name);
        }
    }

    @Override
    public void setSubtitle(String name) {
        if (localAvatarView != null) {
            localAvatarView.setName(name);
        }
    }

    @Override
    public void startMultiStreamScan() {
        ErrorLogHelper.logError(LOG_TAG, " startMultiStreamScanRequest ");
        if (presenter != null) {
            presenter.startGeneralWatch();
        }
    }

    @Override
    public void showLoading() {
        // Moves the local avatar into the small window's camera layout.
        ErrorLogHelper.logError(LOG_TAG, "addLocalAvatarInSmallWindow");
        if (localAvatarView != null) {
            localAvatarView.scheduleAttach(localCameraLayout);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        int selfId = selfInfo != null ? selfInfo.getUserId() : 0;
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(selfId);
        String name = (attendeeInfo != null) ? AttendeeNameFormatter.format(attendeeInfo) : "";
        setSubtitle(TextUtils.isEmpty(name)
            ? " " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed)
            : name + " " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed));
        // Shows the call badge on the local avatar while a SIM call is active. The enabled flag is
        // passed to the avatar loader as its default-mirroring argument.
        setChecked(SimCallCameraHelper.isInSimCall());
        if (localAvatarView != null) {
            AvatarLoader.loadAvatar(localAvatarView.getAvatarImageView(), enabled, false, attendeeInfo);
        }
    }

    /**
     * 释放Fragment的引用
     */
    public void releaseViews() {
        // With the presenter gone, every lifecycle forward below is skipped until onCreateView
        // creates a new one. Emptying both containers detaches the video views they hold.
        presenter = null;
        if (localViewContainer != null) {
            localViewContainer.removeAllViews();
        }
        if (remoteViewContainer != null) {
            remoteViewContainer.removeAllViews();
        }
    }

    @Override
    public void setHint(String url) {
        if (playState == VideoPlayerView.PlayState.STATE_PLAYING) {
            videoPlayerView.stop();
            videoPlayerView.playFromPosition(url, 0);
        }
    }

    @Override
    public void setChecked(boolean visibility) {
        // Toggles the telephone-call badge on the local avatar; setSelected does the same for the
        // remote avatar.
        if (localAvatarView != null) {
            localAvatarView.setTellCallStatus(visibility);
        }
    }

    @Override
    public void setSelected(boolean visibility) {
        if (remoteAvatarView != null) {
            remoteAvatarView.setTellCallStatus(visibility);
        }
    }

    public void pauseVideoIfPlaying() {
        // Needs onCreateView to have run first, since videoPlayerView is used without a null
        // check. Only active playback is paused and marked for resuming.
        if (videoPlayerView.getPlayState() == VideoPlayerView.PlayState.STATE_PLAYING) {
            videoPlayerView.pausePlayback();
            resumeNeeded = true;
        }
    }

    @Override
    public void setSize(int visibility) {
        // The wrapper follows the given visibility, but the name text stays GONE while the remote
        // camera placeholder is visible. Margins are then reapplied from the stored flags, and the
        // host's subtitle layout is updated.
        if (nameView != null && nameWrapper != null) {
            nameWrapper.setVisibility(visibility);
            if (isRemoteCameraVisible()) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(visibility);
            }
            onEvent(stateFlags);
            if (getHostActivity() instanceof InMeetingActivity) {
                ((InMeetingActivity) getHostActivity()).updateSubtitlesLayout();
            }
        }
    }

    public void resumeVideoIfNeeded() {
        // Resumes only when the page is visible and onPause paused playback. Either condition
        // alone leaves the player as it is.
        if (visibleToUser && resumeNeeded) {
            videoPlayerView.resumePlayback();
            resumeNeeded = false;
        }
    }

    @Override
    public void setOrientation(int visibility) {
        // Shows or hides the large pane's camera placeholder layout. isRemoteCameraVisible reads
        // this visibility when setSize decides on the name text.
        if (remoteCameraLayout != null) {
            ErrorLogHelper.logError(LOG_TAG, "setRemoteAvatarVisibility:" + visibility);
            remoteCameraLayout.setVisibility(visibility);
        }
    }

    @Override
    public void clearSelection() {
        // Stops playback, rewinds the progress and hides the player, whatever state it is in.
        videoPlayerView.stop();
        videoPlayerView.resetProgress();
        videoPlayerView.setVisibility(View.GONE);
        ErrorLogHelper.logError(LOG_TAG, "resetPlayVideo");
    }

    public void initPresenter() {
        presenter = new LargeVideoPresenter(this);
    }

    @Override
    public boolean isShowing() {
        // Reports whether the small window is being dragged, and false before the drag layout
        // exists.
        if (dragLayout == null) {
            return false;
        }
        return dragLayout.isDragging();
    }

    @Override
    public void updateAttendee(boolean isUseDefaultMirrored, boolean mirrored, AttendeeInfo info) {
        if (remoteAvatarView != null) {
            AvatarLoader.loadAvatar(remoteAvatarView.getAvatarImageView(), isUseDefaultMirrored, mirrored, info);
        }
    }

    @Override
    public void setLevel(int level) {
        // Maps a signal level to an icon for the large pane's indicator; setWidth does the same
        // for the small window's indicator.
        if (majorSignalView != null) {
            int iconId = SignalIconResolver.getSignalIcon(level);
            majorSignalView.setImageResource(iconId);
        }
    }

    @Override
    public void hideAll() {
        View remoteChild = remoteContainer.getChildAt(2);
        if (!(remoteChild instanceof ImageView)) {
            ErrorLogHelper.logWarning(LOG_TAG, "switchCircles remote circle is not ImageView，"
                + " so return");
            return;
        }
        ViewGroup localContainer = (ViewGroup) dragLayout.getChildAt(0);
        View localChild = localContainer.getChildAt(2);
        if (!(localChild instanceof ImageView)) {
            ErrorLogHelper.logWarning(LOG_TAG, "switchCircles local circle is not ImageView，"
                + " so return");
            return;
        }

        // 进行交换
        remoteContainer.removeView(remoteChild);
        localContainer.removeView(localChild);
        remoteContainer.addView(localChild);
        localContainer.addView(remoteChild);

        // The former remote circle now sits in the small window and shrinks to 28 dp, while the
        // former local circle grows to 58 dp.
        applyCircleSize(remoteChild, true);
        applyCircleSize(localChild, false);
        ErrorLogHelper.logError(LOG_TAG, "switchCircles end");
    }

    @Override
    public void setColor(int visibility) {
        if (majorSignalView != null) {
            majorSignalView.setVisibility(visibility);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (presenter != null) {
            presenter.onActivityCreated(bundle);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logError(LOG_TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(LOG_TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);
        avatarFactory = new VideoAvatarFactory() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams() {
                return (dragLayout != null) ? dragLayout.getLayoutParams() : null;
            }

            @Override
            public void applyLayoutParams(ViewGroup.LayoutParams params) {
                if (dragLayout != null) {
                    dragLayout.setLayoutParams(params);
                }
            }

            @Override
            public VideoAvatarView createAvatarView(Context context, RelativeLayout layout, int viewId) {
                if (context == null) {
                    return null;
                }
                VideoAvatarView avatarView = new VideoAvatarView(context);
                avatarView.setViewId(viewId);
                avatarView.scheduleAttach(layout);
                return avatarView;
            }
        };

        // The saved state reaches the presenter only when createInstance created it; a
        // system-rebuilt fragment skips initDimens.
        if (presenter != null) {
            presenter.initDimens(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(LOG_TAG, " onCreateView start ");
        setState(-1);
        if (rootView == null) {
            // Views are found only on the first inflation. Later calls reuse the cached rootView
            // and go straight to the orientation handling.
            rootView = inflater.inflate(R.layout.hwmconf_fragment_large_video_layout, container, false);
            videoPlayerView = rootView.findViewById(ViewIds.video_player_view);
            videoPlayerView.setCustomAspectRatio(1.8213333f);
            int videoBackgroundRes = ConfUiManager.getConfResource().getBackgroundRes();
            ErrorLogHelper.logError(LOG_TAG, "getExperienceConfVideoBackgroundRes " + videoBackgroundRes);
            videoPlayerView.setBackgroundImg(videoBackgroundRes);
            videoPlayerView.setVideoCoverResId(DrawableResources.hwmconf_play_cover_img);
            videoPlayerView.setVideoPlayerStateListener(playerStateListener);
            localViewContainer = rootView.findViewById(ViewIds.video_local_view);
            dragLayout = rootView.findViewById(ViewIds.video_local_view_layout);
            // Must follow the lookup of dragLayout, since the callbacks are installed on that
            // view.
            setupDragLayout();
            localCameraLayout = rootView.findViewById(ViewIds.video_local_view_camera);
            // The camera layout must be found first, because the factory schedules the new avatar
            // into it.
            localAvatarView = avatarFactory.createAvatarView(getHostActivity(), localCameraLayout,
                ViewIds.hwmconf_large_video_local_image);
            localNetworkTips = rootView.findViewById(ViewIds.video_local_network_tips);
            signalView = rootView.findViewById(ViewIds.signal_img);
            remoteViewContainer = rootView.findViewById(ViewIds.video_remote_view);
            remoteCameraLayout = rootView.findViewById(ViewIds.large_default_camera);
            largeTipsArea = rootView.findViewById(ViewIds.video_large_tips_area);
            remoteNetworkTips = rootView.findViewById(ViewIds.video_large_network_tips);
            remoteAvatarView = avatarFactory.createAvatarView(getHostActivity(), remoteCameraLayout,
                ViewIds.hwmconf_large_video_remote_image);
            muteStatusView = rootView.findViewById(ViewIds.conf_mute_status);
            majorSignalView = rootView.findViewById(ViewIds.major_signal_img);
            nameView = rootView.findViewById(ViewIds.text_name);
            // Caps the name at two thirds of the screen's short side; for example, a short side of
            // 1080 px gives 720 px.
            nameView.setMaxWidth(DisplayUtils.getRealShortSide(getContext()) * 2 / 3);
            nameWrapper = rootView.findViewById(ViewIds.text_name_wrapper);
            // Hides the name until the presenter shows it. This call also runs onEvent with the
            // default flags, so nameView and nameWrapper must already be set.
            setSize(View.GONE);
            // The simple listener ignores plain gestures; single and double taps reach this
            // fragment through the double-tap listener.
            gestureDetector = new GestureDetector(getHostActivity(), new GestureDetector.SimpleOnGestureListener());
            gestureDetector.setOnDoubleTapListener(this);
            remoteViewContainer.setOnTouchListener(this);
            smallCircleSize = DisplayUtils.dpToPxInt(getContext(), 28.0f);
            largeCircleSize = DisplayUtils.dpToPxInt(getContext(), 58.0f);
            remoteContainer = rootView.findViewById(ViewIds.remote_container);
            simCallStatusView = rootView.findViewById(ViewIds.sim_call_status_iv);
            setProgress(View.GONE);
        }
        int orientation = DisplayUtils.getOrientation(getHostActivity());
        ErrorLogHelper.logError(LOG_TAG, "orientation: " + orientation);
        if (presenter == null) {
            initPresenter();
        }
        if (presenter != null) {
            // In portrait the presenter gets layout mode 1 and the device is reported as unfolded.
            // In every other orientation it gets mode 2 and the parallel-horizon folded state.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                presenter.updateLayoutParams(1);
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                presenter.updateLayoutParams(2);
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(
                    DeviceFoldedStateType.DEVICE_FOLDED_STATE_PARALLEL_HORIZON);
            }
            presenter.onViewReady();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(LOG_TAG, " enter onDestroy " + this);
        super.onDestroy();
        stopPlayerIfActive();
        if (dragLayout != null) {
            dragLayout.removeLayoutListener();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        ErrorLogHelper.logError(LOG_TAG, " enter onDestroyView " + this);
        super.onDestroyView();
        if (presenter != null) {
            presenter.onViewDestroyed();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        ErrorLogHelper.logError(LOG_TAG, " double tap change largeModeStatus ");
        if (presenter != null) {
            presenter.resetWatchState();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideoIfPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideoIfNeeded();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (presenter != null) {
            presenter.notifyVideoStateChanged();
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.releaseDisplayStrategy();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    @Override
    public void setName(String url, boolean fromHistory) {
        if (fromHistory) {
            videoPlayerView.prepare(url);
        } else {
            videoPlayerView.prepareFromPosition(url, 0);
        }
        ErrorLogHelper.logError(LOG_TAG, "prepareVideo " + StringHelper.maskGeneric(url));
    }

    @Override
    public void setProgress(int visibility) {
        if (simCallStatusView != null) {
            simCallStatusView.setVisibility(visibility);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(LOG_TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        // The flag is stored first so resumeVideoIfNeeded sees the new visibility. resumeNeeded is
        // then cleared, because this method takes over pausing and resuming.
        this.visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.setDisplayEnabled(isVisibleToUser);
        }
        if (videoPlayerView != null) {
            resumeNeeded = false;
            VideoPlayerView.PlayState localPlayState = videoPlayerView.getPlayState();
            // For example, hiding the page while playing pauses the video. Showing it again while
            // paused resumes it if the player is visible and no menu pause is recorded.
            playState = localPlayState;
            // Hiding the page pauses only active playback. Showing it resumes a paused or stopped
            // video unless the user paused it from the menu or the player is hidden.
            if (!isVisibleToUser && localPlayState == VideoPlayerView.PlayState.STATE_PLAYING) {
                videoPlayerView.pausePlayback();
            }
            if (isVisibleToUser) {
                if ((playState == VideoPlayerView.PlayState.STATE_PAUSE
                    || playState == VideoPlayerView.PlayState.STATE_STOP) &&
                    videoPlayerView.getVisibility() == View.VISIBLE &&
                    !BreakoutConfUiState.getInstance().isMuteTipShown()) {
                    videoPlayerView.resumePlayback();
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        // Hides the small window's network tip; setAlpha shows it again with new text.
        if (localNetworkTips != null) {
            localNetworkTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Empties both video containers, detaching the surface views inside them.
        ErrorLogHelper.logError(LOG_TAG, " enter remove surfaceview ");
        if (localViewContainer != null) {
            localViewContainer.removeAllViews();
        }
        if (remoteViewContainer != null) {
            remoteViewContainer.removeAllViews();
        }
    }

    @Override
    public void setAlpha(int visibility) {
        // Shows the small window's network tip; the int is used as a string resource id.
        if (localNetworkTips != null) {
            localNetworkTips.setVisibility(View.VISIBLE);
            localNetworkTips.setText(visibility);
        }
    }

    @Override
    public void setPadding(int visibility) {
        if (dragLayout != null) {
            ErrorLogHelper.logError(LOG_TAG, "setLocalVideoVisibility: " + visibility + " (0: VISIBLE 8: GONE) ");
            dragLayout.setVisibility(visibility);
        }
        if (localViewContainer != null) {
            View subView = localViewContainer.getChildAt(0);
            if (subView != null) {
                ErrorLogHelper.logError(LOG_TAG, "set surfaceView Visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
                subView.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setLayoutParams2(ViewGroup.LayoutParams params) {
        // Applies the params to the drag layout through the factory; nothing happens before the
        // layout exists.
        avatarFactory.applyLayoutParams(params);
    }

    @Override
    public void clearFocus() {
        // Moves the remote avatar back into the large pane's camera layout.
        ErrorLogHelper.logError(LOG_TAG, "addRemoteAvatarInLargeWindow");
        if (remoteAvatarView != null) {
            remoteAvatarView.scheduleAttach(remoteCameraLayout);
        }
    }

    @Override
    public void setWidth(int level) {
        if (signalView != null) {
            int iconId = SignalIconResolver.getSignalIcon(level);
            signalView.setImageResource(iconId);
        }
    }

    @Override
    public void resetView() {
        // Hides the large pane's tips area, which setVisibility makes visible.
        if (largeTipsArea != null) {
            largeTipsArea.setVisibility(View.GONE);
        }
    }
}
