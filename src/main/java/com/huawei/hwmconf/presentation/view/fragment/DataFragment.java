/*
 * Drives the in-meeting shared-content page. It shows the shared view, a draggable small
 * local-video window with an avatar, a loading overlay, a delayed spinner, network tips, signal
 * icons, a share reminder and annotation controls. As a MeetingViewController, it lets a
 * DataSharePresenter push state in through its setters, and it forwards lifecycle callbacks and
 * clicks back to that presenter. Views are inflated once and kept in rootView across view
 * re-creation. The avatar, watermark and spinner move between containers according to the
 * ConfUIConfig camera-lock flag, and isLayoutSwapped records where they currently are. Timed work
 * uses a CircleTimer for the spinner, View.postDelayed for the reminder and the ConfMessageHandler
 * handler for annotation refreshes.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.AnnoToolBar;
import com.huawei.hwmconf.presentation.view.component.DragFloatActionButton;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.TimerTask;

import unnamed.AccessibilityUtil;
import unnamed.AnnotationAction;
import unnamed.AppContextUtils;
import unnamed.AvatarLoader;
import unnamed.CircleTimer;
import unnamed.ConfMessageHandler;
import unnamed.CpuLevelChecker;
import unnamed.DataSharePresenter;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.MainThreadHandler;
import unnamed.MeetingView3;
import unnamed.MeetingViewController;
import unnamed.SignalIconResolver;
import unnamed.SiteConfig;
import unnamed.StateFlags;
import unnamed.ToastHelper;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.ViewPositioner;
import unnamed.WaterMarkHelper;

public class DataFragment extends BaseFragment implements MeetingViewController, View.OnClickListener {
    private static final String TAG = "DataFragment";

    /**
     * Milliseconds a newly shown share reminder stays up before hideShareRemindTask hides it.
     */
    private static final int SHARE_REMIND_DELAY = 3000;

    /**
     * 10 * 1000 = 10000 ms. showProcessCircle(true) only makes the spinner appear after this wait,
     * and a showProcessCircle(false) that comes sooner cancels it before anything is drawn.
     */
    private static final int VISIBLE_LOADING_DELAY = 10 * 1000;

    /**
     * Milliseconds of delay for the annotation toolbar refresh and the float button position
     * reset, both posted to the ConfMessageHandler handler.
     */
    private static final int ANN_BTN_CHECK_DELAY = 200;

    /**
     * Created by newInstance or createPresenter and set back to null by releaseViews. Every
     * forward to it is null-checked, so calls made without a presenter are silently skipped.
     */
    private DataSharePresenter presenter;

    /**
     * At most one timer exists at a time, because startProcessCircleTimer stops the previous one
     * before creating a new one.
     */
    private CircleTimer processCircleTimer = null;

    /**
     * Built lazily on the first show and reused while shown. It is cancelled and dropped on hide,
     * so the next show builds a fresh one.
     */
    private ObjectAnimator circleAnimator = null;

    private ViewGroup shareRemindLayout;

    private TextView shareNameLabel;

    private AnnoToolBar annoToolBar;

    private DragFloatActionButton annoFloatButton;

    private View rootView;

    private ImageView loadingImg;

    private Animation loadingAnimation;

    private Animation loadingAnimationAlt;

    private FrameLayout loadingOverlay;

    private FrameLayout backgroundView;

    private FrameLayout localViewFrame;

    private DragRelativeLayout localViewLayout;

    private RelativeLayout smallViewImgLayout;

    private ConstraintLayout largeTipsArea;

    private LinearLayout shareTipWrapper;

    private ImageView shareSignalImg;

    private TextView shareNameText;

    private ImageView muteStatusImg;

    private LinearLayout shareTipLayout;

    private ImageView majorSignalImg;

    private TextView remoteNameText;

    private LinearLayout remoteTipLayout;

    private ImageView signalImg;

    private ImageView summaryImg;

    private TextView largeNetworkTips;

    private TextView smallNetworkTips;

    private View localLoadingImg;

    private ViewGroup shareViewContainer;

    private ViewGroup localViewContainerAlt;

    private ViewGroup localViewContainer;

    private ViewGroup smallViewContainer;

    private VideoAvatarView avatarView;

    /**
     * Taken from the video-on flag in applyStateFlags. It decides the tip margins there and is
     * passed to the position calculation in repositionSmallView.
     */
    private boolean isFullScreen;

    /**
     * True when the avatar, watermark and spinner sit in their camera-locked containers.
     * applyCameraLockLayout sets it and swapToSmallLayout clears it. onCreateView compares it with
     * the current lock flag to decide whether views must be moved.
     */
    private boolean isLayoutSwapped;

    /**
     * Holds a single Runnable instance so removeCallbacks can find and cancel a hide that was
     * posted earlier.
     */
    private final Runnable hideShareRemindTask = this::hideShareRemind;

    /**
     * Only logs. A fragment built this way has no presenter until createPresenter is called, so
     * every presenter forward below does nothing until then.
     */
    public DataFragment() {
        ErrorLogHelper.logError(TAG, " new DataFragment " + this);
    }

    public static DataFragment newInstance() {
        DataFragment fragment = new DataFragment();
        ErrorLogHelper.logError(TAG, " newInstance " + fragment);
        // The presenter is created before any lifecycle callback, so onCreate and onCreateView can
        // forward to it.
        fragment.createPresenter();
        return fragment;
    }

    /**
     * Shows or hides localLoadingImg. When showing, an existing animator is restarted, or a new
     * one is built that rotates the image from 0 to 360 degrees every 2000 ms, linearly and
     * forever. When hiding, the animator is cancelled and discarded.
     */
    private void updateProcessCircleImg(boolean isProcess) {
        ErrorLogHelper.logError(TAG, " setProcessCircleImg isProcess: " + isProcess);
        View view = this.localLoadingImg;
        if (view == null) {
            return;
        }
        // The check is on the runtime type. If the view is not an ImageView, neither its
        // visibility nor its animation is touched.
        if (!(view instanceof ImageView)) {
            ErrorLogHelper.logWarning(TAG, "setProcessCircleImg localCircle is not ImageView\uff0c so return");
            return;
        }
        view.setVisibility(isProcess ? View.VISIBLE : View.GONE);
        if (isProcess) {
            if (circleAnimator != null) {
                circleAnimator.start();
                return;
            } else {
                circleAnimator = ObjectAnimator.ofFloat(localLoadingImg, "rotation", 0f, 360f);
                circleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                circleAnimator.setInterpolator(new LinearInterpolator());
                circleAnimator.setDuration(2000); // 动画时长
                circleAnimator.start();
                return;
            }
        }
        // Reached only when hiding, because both showing branches return early.
        if (circleAnimator != null) {
            circleAnimator.cancel();
            circleAnimator = null;
        }
    }

    /**
     * 启动10s定时器，超时后更新本地加载圈
     */
    private void startProcessCircleTimer(final boolean isProcess) {
        ErrorLogHelper.logError(TAG, " enter startProcessCircleTimer ");
        // Cancelling first keeps a single pending task. Calling this twice within 10 s restarts
        // the 10 s countdown instead of stacking two updates.
        stopProcessCircleTimer();
        processCircleTimer = new CircleTimer("process_circle");
        TimerTask task = new TimerTask() {

            private void setProcessCircleImgDelayed(final boolean isProcess) {
                updateProcessCircleImg(isProcess);
            }

            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so the view update is posted to
                // the main thread.
                MainThreadHandler.getInstance().post(() -> setProcessCircleImgDelayed(isProcess));
            }
        };
        // Fires once after VISIBLE_LOADING_DELAY. Example: a request at t=0 shows the spinner at
        // t=10 s unless stopProcessCircleTimer runs first.
        processCircleTimer.schedule(task, VISIBLE_LOADING_DELAY);
    }

    /**
     * 停止定时器
     */
    private void stopProcessCircleTimer() {
        ErrorLogHelper.logError(TAG, " enter stopProcessCircleTimer ");
        // Does nothing when no timer exists. purge drops cancelled tasks, and nulling the field
        // marks that no countdown is pending.
        if (processCircleTimer != null) {
            processCircleTimer.cancel();
            processCircleTimer.purge();
            processCircleTimer = null;
        }
    }

    /**
     * The small window stays hidden unless the meeting is a video conference, has at least two
     * video attendees, and is either initialized or camera-locked. When those hold, the remote
     * views are refreshed, but the window is shown only if initialized. Example: a locked camera,
     * not initialized, in a video meeting with 3 video attendees passes the check and refreshes,
     * yet stays GONE. Nothing happens while presenter is null.
     */
    private void updateSmallViewVisibility() {
        if (presenter != null) {
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            boolean isVideoConf = confBaseInfo != null && confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            // Missing size info counts as 0 video attendees, which always hides the window.
            int videoSize = sizeInfo == null ? 0 : sizeInfo.getVideoAttendeeSize();
            if ((!ConfUIConfig.getInstance().isInitialized() && !ConfUIConfig.getInstance().isCameraLocked())
                    || !isVideoConf ||  videoSize < 2) {
                setSmallViewLayoutVisibility(View.GONE);
            } else {
                presenter.refreshRemoteViews();
                if (ConfUIConfig.getInstance().isInitialized()) {
                    setSmallViewLayoutVisibility(View.VISIBLE);
                } else {
                    setSmallViewLayoutVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Both tips are hidden first, then exactly one is shown: the remote tip when the camera is
     * locked, otherwise the share tip.
     */
    private void updateShareTipVisibility() {
        boolean mIsCameraLocked = ConfUIConfig.getInstance().isCameraLocked();
        remoteTipLayout.setVisibility(View.GONE);
        shareTipLayout.setVisibility(View.GONE);
        if (mIsCameraLocked) {
            remoteTipLayout.setVisibility(View.VISIBLE);
        } else {
            shareTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toolbar and the float button are looked up in the host activity's layout, not in
     * rootView, and only when the host is an InMeetingActivity. Otherwise they stay null and every
     * method that uses them becomes a no-op.
     */
    private void initAnnoViews() {
        Activity activity = getActivity();
        if (activity instanceof InMeetingActivity) {
            annoToolBar = activity.findViewById(ViewIds.anno_toolbar);
            if (annoToolBar != null) {
                annoToolBar.setAnnotSwitchListener(this::onAnnotSwitchChanged);
            }
            annoFloatButton = activity.findViewById(ViewIds.anno_float_button);
            if (annoFloatButton != null) {
                annoFloatButton.setListener(this::onAnnotFloatButtonClick);
            }
        }
        // The position reset is scheduled even when no float button was found.
        // refreshAnnoFloatButton then skips it.
        refreshAnnoFloatButtonDelayed();
    }

    /**
     * Toolbar switch events and float button clicks go only to the presenter and are dropped when
     * it is null.
     */
    private void onAnnotSwitchChanged(AnnotationAction action) {
        if (presenter != null) {
            presenter.handleAnnotAction(action);
        }
    }

    private void onAnnotFloatButtonClick() {
        if (presenter != null) {
            presenter.clickAnnotationBtn();
        }
    }

    /**
     * A tap on the small window asks the presenter to switch what is shown. It is registered
     * through setClickListener in initLocalViewDrag.
     */
    private void onLocalViewClick() {
        if (presenter != null) {
            presenter.userClickSwitchContent();
        }
    }

    private void refreshAvatarView() {
        if (avatarView != null) {
            avatarView.scheduleSizeUpdate();
        }
    }

    // 拖动本端视频小窗口到底部，关闭本地视频
    private void initLocalViewDrag() {
        // While the small window is being dragged, the host activity shows its data mask. Dropping
        // the window at the bottom reports the close event, clears the initialized flag, restarts
        // the multi-stream scan, hides the window and shows a centered toast for 2000 ms.
        localViewLayout.setDragCallback(new DragRelativeLayout.DragCallback() {
            @Override
            public void onDragStateChanged(boolean isDragging) {
                Activity activity = getActivity();
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity)activity).showDataMask(isDragging);
                }
            }

            @Override
            public void onReleaseAtBottom() {
                UtReporter.getInstance().reportEvent("ut_event_close_pip_window", "Data");
                // With the flag cleared, updateSmallViewVisibility keeps the window GONE, and the
                // next onCreateView also starts it GONE.
                ConfUIConfig.getInstance().setInitialized(false);
                startMultiStreamScan();
                setSmallViewLayoutVisibility(View.GONE);
                Activity activity = getActivity();
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity) activity).showToast(AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_tips_move_small_screen), 2000, Gravity.CENTER);
                }
            }
        });
        localViewLayout.addLayoutListener();
        localViewLayout.setForceToInterceptEvent(true);
        // Set after the callbacks and listeners above are in place, so the layout reports both
        // drags and taps.
        localViewLayout.setClickListener(this::onLocalViewClick);
    }

    /**
     * Portrait gives a window 80 dp wide and 140 dp tall. Landscape swaps them to 140 dp wide and
     * 80 dp tall. If localViewLayout is still null, the size is left alone, but the repositioning
     * and the presenter refresh still run.
     */
    private void updateLocalViewSize(int config) {
        int height = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        int width = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
        if (config == Configuration.ORIENTATION_LANDSCAPE) {
            height = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
            width = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        }
        if (localViewLayout != null) {
            ViewGroup.LayoutParams layoutParams = localViewLayout.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            localViewLayout.setLayoutParams(layoutParams);
        }
        // Repositioning has to wait for the new size to be laid out, which repositionSmallView
        // arranges.
        repositionSmallView();
        if (presenter != null) {
            // The presenter re-lays the video only after the new window size has been requested.
            presenter.refreshVideoLayout();
        }
    }

    @Override
    public Fragment getFragment() {
        // The host activity must implement MeetingView3. This returns the fragment that host
        // reports, or null while detached.
        if (getActivity() != null) {
            return ((MeetingView3) getActivity()).getBaseFragment();
        }
        return null;
    }

    /**
     * Forwards to the presenter's restartMultiStreamScanRequest and does nothing without a
     * presenter.
     */
    public void releasePresenterMedia() {
        if (presenter != null) {
            presenter.restartMultiStreamScanRequest();
        }
    }

    /**
     * Replaces any existing presenter with a new one bound to this fragment.
     */
    public void createPresenter() {
        presenter = new DataSharePresenter(this);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Returns the small window's live params object, or null before onCreateView.
        if (localViewLayout != null) {
            return localViewLayout.getLayoutParams();
        }
        return null;
    }

    @Override
    public ViewGroup getContainer() {
        // The frame that holds the local video view. setSmallViewLayoutVisibility toggles its
        // first child.
        return localViewFrame;
    }

    @Override
    public void setAvatarName(String name) {
        if (avatarView != null) {
            avatarView.setName(name);
        }
    }

    @Override
    public void repositionSmallView() {
        // Does nothing when the window is hidden or not yet created. Each call adds a one-shot
        // listener that removes itself on the first layout pass. It then moves the window to the
        // position computed from isFullScreen and rescales the avatar.
        if (localViewLayout != null && localViewLayout.getVisibility() == View.VISIBLE) {
            localViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    localViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = ViewPositioner.calculateSmallViewPosition(localViewLayout, isFullScreen);
                    localViewLayout.moveTo(position[0], position[1]);
                    refreshAvatarView();
                }
            });
        }
    }

    @Override
    public void clearOverlayLayout() {
        ErrorLogHelper.logError(TAG, " dataLayoutRemoveView ");
        // Empties the same background frame that getOverlayLayout returns.
        if (backgroundView != null) {
            backgroundView.removeAllViews();
        }
    }

    @Override
    public void onClick(View view) {
        // Registered on localViewContainer, the large view, in onCreateView, so a tap anywhere on
        // it reaches the presenter.
        if (presenter != null) {
            presenter.onShareViewClick();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The order is presenter first, then the resize and reposition of the small window for the
        // new orientation, then a SiteConfig refresh when an instance exists.
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
        updateLocalViewSize(newConfig.orientation);
        if (SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().refresh();
        }
    }

    @Override
    public void showProcessCircle(boolean isProcess) {
        // true starts the 10 s delayed show. false cancels any pending show and hides the spinner
        // at once. Example: true at 0 s followed by false at 4 s never shows it.
        if (isProcess) {
            startProcessCircleTimer(isProcess);
        } else {
            stopProcessCircleTimer();
            updateProcessCircleImg(false);
        }
    }

    @Override
    public boolean isSmallViewDragging() {
        // False before onCreateView, when the layout is still null.
        return localViewLayout != null && localViewLayout.isDragging();
    }

    @Override
    public void setMuteStatusVisibility(int visibility) {
        if (muteStatusImg != null) {
            muteStatusImg.setVisibility(visibility);
        }
    }

    @Override
    public void setSignalVisibility(int visibility) {
        if (signalImg != null) {
            signalImg.setVisibility(visibility);
        }
    }

    @Override
    public void setMajorSignalLevel(int signalLevel) {
        if (majorSignalImg != null) {
            // The level is mapped to a drawable by SignalIconResolver. setShareSignalLevel and
            // setSignalLevel do the same for their own icons.
            int bitmapRes = SignalIconResolver.getSignalIcon(signalLevel);
            majorSignalImg.setImageResource(bitmapRes);
        }
    }

    @Override
    public void showSmallNetworkTips(int tipRes) {
        // bringToFront raises the tip above its siblings so the video views do not cover it.
        if (smallNetworkTips != null) {
            smallNetworkTips.setVisibility(View.VISIBLE);
            smallNetworkTips.setText(tipRes);
            smallNetworkTips.bringToFront();
        }
    }

    @Override
    public void showLargeNetworkTips(int tipRes) {
        // Shows the large tip area with the given text resource. hideLargeNetworkTips reverses
        // only the area's visibility.
        if (largeTipsArea != null) {
            largeTipsArea.setVisibility(View.VISIBLE);
            largeNetworkTips.setText(tipRes);
            smallNetworkTips.bringToFront();
        }
    }

    @Override
    public void hideLargeNetworkTips() {
        if (largeTipsArea != null) {
            largeTipsArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShareSignalLevel(int signalLevel) {
        if (shareSignalImg != null) {
            int bitmapRes = SignalIconResolver.getSignalIcon(signalLevel);
            shareSignalImg.setImageResource(bitmapRes);
        }
    }

    @Override
    public void setShareSignalVisibility(int visibility) {
        if (shareSignalImg != null) {
            shareSignalImg.setVisibility(visibility);
        }
    }

    @Override
    public void reset() {
        // Posting to the button's queue runs syncWithMeetingState on the UI thread after work
        // already queued there. It also guarantees resetAnnoFloatButton sees a non-null button.
        if (annoFloatButton != null) {
            annoFloatButton.post(this::resetAnnoFloatButton);
        }
    }

    @Override
    public void showLoadingOnUiThread() {
        // Hops to the UI thread. The request is dropped when the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::showLoadingOverlay);
        }
    }

    // 显示loading
    private void showLoadingOverlay() {
        // Any exception while starting the animation is logged as a warning and not rethrown.
        try {
            if (loadingOverlay != null && loadingImg != null) {
                loadingOverlay.setVisibility(View.VISIBLE);
                // The animation is both attached and started so it runs immediately.
                // hideLoadingOverlay clears it again.
                loadingImg.setAnimation(loadingAnimation);
                loadingImg.startAnimation(loadingAnimation);
            } else {
                ErrorLogHelper.logError(TAG, "show loadingOverlay is null ");
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }

    @Override
    public void hideLoadingOnUiThread() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::hideLoadingOverlay);
        }
    }

    // 隐藏loading
    private void hideLoadingOverlay() {
        // Hides the overlay and stops the rotation. Before onCreateView it only logs.
        if (loadingOverlay != null && loadingImg != null) {
            loadingOverlay.setVisibility(View.GONE);
            loadingImg.clearAnimation();
        } else {
            ErrorLogHelper.logError(TAG, "hide loadingOverlay is null ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreate start " + this);
        // super runs first, then the presenter receives the same saved state.
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreateView start " + this);
        // Inflation and lookups happen only on the first call. Later calls after onDestroyView
        // reuse the same views, so fields set here stay valid across view re-creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_data_layout, container, false);
            backgroundView = rootView.findViewById(ViewIds.dataconf_background_view);
            localViewContainer = rootView.findViewById(ViewIds.hwmconf_large_view_container);
            localViewContainer.setOnClickListener(this);
            smallViewContainer = rootView.findViewById(ViewIds.hwmconf_small_view_container);
            shareTipLayout = rootView.findViewById(ViewIds.data_conf_share_tip);
            shareSignalImg = rootView.findViewById(ViewIds.data_conf_datashare_signal_img);
            shareNameText = rootView.findViewById(ViewIds.data_conf_share_name);
            remoteTipLayout = rootView.findViewById(ViewIds.data_conf_remote_tip);
            muteStatusImg = rootView.findViewById(ViewIds.data_conf_mute_status);
            majorSignalImg = rootView.findViewById(ViewIds.data_conf_major_signal_img);
            remoteNameText = rootView.findViewById(ViewIds.data_conf_remote_name);
            // Caps the share name at two thirds of the screen's short side minus 20 dp. Example:
            // short side 1080 px at density 3 gives 720 - 60 = 660 px.
            shareNameText.setMaxWidth(2 * DisplayUtils.getRealShortSide(getContext()) / 3 - DensityUtil.dpToPx(20.0f));
            shareTipWrapper = rootView.findViewById(ViewIds.share_tip_wrapper);
            setShareTipVisibility(View.VISIBLE);
            initAnnoViews();

            shareRemindLayout = rootView.findViewById(ViewIds.share_remind_layout);
            shareNameLabel = rootView.findViewById(ViewIds.share_name);
            refreshAnnoToolBarDelayed();
            loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hwmconf_loading_rotate);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            loadingAnimationAlt = AnimationUtils.loadAnimation(getActivity(), R.anim.hwmconf_loading_rotate);
            loadingAnimationAlt.setInterpolator(new LinearInterpolator());
            loadingOverlay = rootView.findViewById(ViewIds.loading_overlay);
            loadingImg = rootView.findViewById(ViewIds.loading_img);
            localViewFrame = rootView.findViewById(ViewIds.hwmconf_data_local_view);
            localViewLayout = rootView.findViewById(ViewIds.hwmconf_data_local_view_layout);
            // The small window starts visible only when the initialized flag is set and the CPU
            // level is at least super-low. Otherwise it starts GONE.
            if (ConfUIConfig.getInstance().isInitialized()
                && CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
                localViewLayout.setVisibility(View.VISIBLE);
            } else {
                localViewLayout.setVisibility(View.GONE);
            }
            smallViewImgLayout = rootView.findViewById(ViewIds.hwmconf_data_small_view_img_layout);
            // The avatar view is built in code, given its view id, and scheduled to attach into
            // smallViewImgLayout.
            avatarView = new VideoAvatarView(getContext());
            avatarView.setViewId(ViewIds.hwmconf_data_small_view_img);
            avatarView.scheduleAttach(smallViewImgLayout);
            // Must come after localViewLayout is assigned above, since it registers callbacks on
            // it.
            initLocalViewDrag();
            localLoadingImg = rootView.findViewById(ViewIds.hwmconf_local_loading_img);
            shareViewContainer = rootView.findViewById(ViewIds.hwmconf_data_share_view_container);
            localViewContainerAlt = rootView.findViewById(ViewIds.hwmconf_data_local_view_container);
            smallNetworkTips = rootView.findViewById(ViewIds.small_view_network_tips);
            signalImg = rootView.findViewById(ViewIds.data_conf_signal_img);
            largeTipsArea = rootView.findViewById(ViewIds.video_large_tips_area);
            largeNetworkTips = rootView.findViewById(ViewIds.large_view_network_tips);
        }
        // Looked up on every call, outside the one-time block.
        summaryImg = rootView.findViewById(ViewIds.watermark_img);
        // Moves views only when the stored placement disagrees with the current lock flag. When
        // the two agree, nothing is moved.
        if (!ConfUIConfig.getInstance().isCameraLocked() && isLayoutSwapped) {
            swapToSmallLayout();
        } else if (ConfUIConfig.getInstance().isCameraLocked() && !isLayoutSwapped) {
            applyCameraLockLayout();
        }
        // Any orientation other than portrait is treated as landscape.
        int orientation = DisplayUtils.getOrientation(getActivity());
        ErrorLogHelper.logError(TAG, "orientation: " + orientation);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateLocalViewSize(Configuration.ORIENTATION_PORTRAIT);
        } else {
            updateLocalViewSize(Configuration.ORIENTATION_LANDSCAPE);
        }
        WaterMarkHelper.showWaterMark(getActivity(), summaryImg);
        setState(-1);
        if (presenter != null) {
            presenter.onCreateView();
        }
        // The small window's visibility is re-evaluated once the presenter has set up the view.
        onViewPrepared();
        ErrorLogHelper.logError(TAG, " onCreateView end");
        return rootView;
    }

    @Override
    public void onViewPrepared() {
        ErrorLogHelper.logError(TAG, " onPageSelected");
        // Below the super-low CPU level, the window's visibility is left as onCreateView set it.
        if (CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
            updateSmallViewVisibility();
        }
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " onDestroy " + this);
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (localViewLayout != null) {
            localViewLayout.removeLayoutListener();
        }
        // Cancels any pending spinner timer and hides the spinner, so no timer task touches views
        // after destruction.
        showProcessCircle(false);
    }

    @Override
    public void onDestroyView() {
        ErrorLogHelper.logError(TAG, " onDestroyView " + this);
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The presenter is told before super.onPause. onResume follows the same order.
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            // Display resources are released on stop, before super.onStop.
            presenter.releaseDisplayStrategy();
        }
        super.onStop();
    }

    @Override
    public void onActivityRestarted() {
        ErrorLogHelper.logError(TAG, " onActivityRestarted");
        if (presenter != null) {
            // The flag is false here, while startMultiStreamScan passes true.
            presenter.startMultiStreamScanRequest(false);
        }
    }

    public void releaseViews() {
        // With presenter null, every forward in this class becomes a no-op. The two frames are
        // emptied, but the view fields keep their references.
        presenter = null;
        if (backgroundView != null) {
            backgroundView.removeAllViews();
        }
        if (localViewFrame != null) {
            localViewFrame.removeAllViews();
        }
    }

    @Override
    public void applyCameraLockLayout() {
        // Requires onCreateView to have run, since the moved views and containers are used without
        // null checks. A view without a parent is left where it is.
        boolean isLocked = ConfUIConfig.getInstance().isCameraLocked();
        // 转移头像到大画面或小画面
        ViewGroup parent = (ViewGroup) smallViewImgLayout.getParent();
        if (parent != null) {
            parent.removeView(smallViewImgLayout);
            if (isLocked) {
                // Locked: the avatar goes to the large container, the watermark to the small one,
                // and the spinner to the share view container. Unlocked reverses each move.
                localViewContainer.addView(smallViewImgLayout);
            } else {
                smallViewContainer.addView(smallViewImgLayout);
            }
            refreshAvatarView();
        }
        // 转移水印到大画面或小画面
        ViewGroup summaryParent = (ViewGroup) summaryImg.getParent();
        if (summaryParent != null) {
            summaryParent.removeView(summaryImg);
            if (isLocked) {
                smallViewContainer.addView(summaryImg);
            } else {
                localViewContainer.addView(summaryImg);
            }
        }
        // 转移本地加载圈到共享视图或本地视图
        ViewGroup circleParent = (ViewGroup) localLoadingImg.getParent();
        if (circleParent != null) {
            circleParent.removeView(localLoadingImg);
            if (isLocked) {
                shareViewContainer.addView(localLoadingImg);
            } else {
                localViewContainerAlt.addView(localLoadingImg);
            }
        }
        // Records the placement now in effect, which onCreateView checks to avoid moving views
        // twice.
        this.isLayoutSwapped = isLocked;
        updateShareTipVisibility();
    }

    @Override
    public boolean isReady() {
        if (presenter != null) {
            // isReady, isPaused and isActive map to the presenter's share-edge and zoom queries
            // and return false without a presenter.
            return presenter.isShareRightEdge();
        }
        return false;
    }

    @Override
    public boolean isPaused() {
        if (presenter != null) {
            return presenter.isShareNotZoomed();
        }
        return false;
    }

    @Override
    public boolean isActive() {
        if (presenter != null) {
            return presenter.isShareLeftEdge();
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            // Visibility to the user turns the presenter's display on or off.
            presenter.setDisplayEnabled(isVisibleToUser);
        }
    }

    @Override
    public void setAvatarLayoutVisibility(int visibility) {
        if (smallViewImgLayout != null) {
            // Hides or shows the avatar container, wherever it is currently placed.
            smallViewImgLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setSmallViewLayoutVisibility(int visibility) {
        ErrorLogHelper.logError(TAG, "setSmallViewLayoutVisibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (localViewLayout != null) {
            localViewLayout.setVisibility(visibility);
        }
        if (localViewFrame != null) {
            // Only the first child of the local frame, the surface view according to the log, gets
            // the same visibility as the window.
            View childView = localViewFrame.getChildAt(0);
            if (childView != null) {
                ErrorLogHelper.logError(TAG, "set surfaceView Visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
                childView.setVisibility(visibility);
            }
        }
    }

    @Override
    public void updateAttendee(boolean isVideoOn, AttendeeInfo selfInfo) {
        if (avatarView != null) {
            // Loads the avatar image for the given attendee and video state into the avatar view.
            AvatarLoader.loadAvatar(avatarView.getAvatarImageView(), false, isVideoOn, selfInfo);
        }
    }

    @Override
    public void setWaterMarkVisibility(int visibility) {
        if (summaryImg != null) {
            summaryImg.setVisibility(visibility);
        }
    }

    @Override
    public void setShareNameText(String shareName) {
        if (shareNameText != null) {
            shareNameText.setText(shareName);
        }
    }

    @Override
    public void setRemoteName(String remoteName) {
        if (remoteNameText != null) {
            remoteNameText.setText(remoteName);
            // The content description is set to the same text, so screen readers announce the
            // name.
            AccessibilityUtil.setContentDescription(remoteNameText, remoteName);
        }
    }

    @Override
    public void onPresenterReady() {
        if (presenter != null) {
            // Once the presenter is ready, it is asked to reset the view state.
            presenter.onViewReset();
        }
    }

    @Override
    public void setShareRemindLayoutVisibility(int visibility) {
        if (shareRemindLayout != null) {
            int curVisibility = shareRemindLayout.getVisibility();
            // Only a change from not visible to VISIBLE reschedules the auto-hide. Repeated
            // VISIBLE calls do not extend it. Example: VISIBLE at 0 s and again at 2 s still hides
            // at 3 s.
            if (curVisibility != View.VISIBLE && visibility == View.VISIBLE) {
                shareRemindLayout.removeCallbacks(hideShareRemindTask);
                shareRemindLayout.postDelayed(hideShareRemindTask, SHARE_REMIND_DELAY);
            }
            shareRemindLayout.setVisibility(visibility);
        }
    }

    public void setShareTipVisibility(int visibility) {
        if (shareTipLayout != null) {
            shareTipLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置远端名称可见性
     *
     * @param visibility 是否可见
     */
    @Override
    public void setRemoteNameVisibility(int visibility) {
        if (remoteNameText != null) {
            remoteNameText.setVisibility(visibility);
        }
    }

    @Override
    public void setAnnoFloatButtonForbidden(boolean isForbidden) {
        if (annoFloatButton != null) {
            // The forbidden icon replaces the annotate icon. The button stays in place either way.
            annoFloatButton.setImageResource(isForbidden ? DrawableResources.hwmconf_anno_btn_forbidden
                : DrawableResources.hwmconf_screen_annotate);
        }
    }

    @Override
    public void exitAnnotationIfAttendee(boolean isAttendee) {
        // Only acts while the toolbar is on screen and isAttendee is true. It then shows a toast
        // and exits annotation.
        if (annoToolBar != null && annoToolBar.isShown()) {
            if (isAttendee) {
                ErrorLogHelper.logError(TAG, "anno exit");
                ToastHelper.getInstance()
                    .setContext(AppContextUtils.getContext())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_attendee_annotation))
                    .show();
                annoToolBar.exitAnnotation();
            }
        }
    }

    @Override
    public void setMajorSignalVisibility(int visibility) {
        if (majorSignalImg != null) {
            majorSignalImg.setVisibility(visibility);
        }
    }

    /**
     * 控制共享视图提示栏
     *
     * @param visibility 是否可见
     */
    @Override
    public void setShareTipWrapperVisibility(int visibility) {
        if (shareTipWrapper != null) {
            shareTipWrapper.setVisibility(visibility);
        }
    }

    @Override
    public void setAnnoToolBarVisibility(int visibility) {
        ErrorLogHelper.logError(TAG, " setAnnoToolBarVisibility visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (annoToolBar != null) {
            // The refresh is posted before the visibility changes, so it runs 200 ms after the
            // toolbar has its new state.
            refreshAnnoToolBarDelayed();
            annoToolBar.setVisibility(visibility);
        }
    }

    @Override
    public void setAnnoFloatButtonVisibility(int visibility) {
        ErrorLogHelper.logError(TAG, " setAnnotbtnVisibility visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (annoFloatButton != null) {
            annoFloatButton.setVisibility(visibility);
        }
    }

    @Override
    public void refreshAnnoToolBarDelayed() {
        // Nothing is scheduled when the message handler is null. The refresh itself skips a null
        // toolbar.
        if (ConfMessageHandler.getInstance().getHandler() != null) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(this::refreshAnnoToolBar, ANN_BTN_CHECK_DELAY);
        }
    }

    /**
     * 隐藏共享提示
     */
    private void hideShareRemind() {
        if (shareRemindLayout != null) {
            // Runs from the delayed post in setShareRemindLayoutVisibility and only hides a reminder
            // that is still showing.
            if (shareRemindLayout.getVisibility() == View.VISIBLE) {
                shareRemindLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posted by refreshAnnoFloatButtonDelayed. It moves the float button back to its default
     * position.
     */
    private void refreshAnnoFloatButton() {
        if (annoFloatButton != null) {
            annoFloatButton.resetPosition();
        }
    }

    private void resetAnnoFloatButton() {
        // No null check is needed here, because it is reached only through reset, which checks
        // annoFloatButton before posting.
        annoFloatButton.syncWithMeetingState();
    }

    private void refreshAnnoToolBar() {
        if (annoToolBar != null) {
            annoToolBar.refresh();
        }
    }

    public void refreshAnnoFloatButtonDelayed() {
        if (ConfMessageHandler.getInstance().getHandler() != null) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(this::refreshAnnoFloatButton, ANN_BTN_CHECK_DELAY);
        }
    }

    @Override
    public void dismissPanel() {
        if (annoToolBar != null) {
            // Closes the annotation toolbar's panel when the toolbar exists.
            annoToolBar.dismiss();
        }
    }

    @Override
    public void hideSmallNetworkTips() {
        if (smallNetworkTips != null) {
            smallNetworkTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSignalLevel(int signalLevel) {
        if (signalImg != null) {
            int bitmapRes = SignalIconResolver.getSignalIcon(signalLevel);
            signalImg.setImageResource(bitmapRes);
        }
    }

    @Override
    public ImageView getImageView() {
        // Returns the watermark image, which is null before onCreateView.
        return summaryImg;
    }

    @Override
    public void setMuted(boolean isMuted) {
        if (annoToolBar != null) {
            // Passes the mute state on to the annotation toolbar.
            annoToolBar.setMuted(isMuted);
        }
    }

    @Override
    public FrameLayout getOverlayLayout() {
        return backgroundView;
    }

    @Override
    public void showOverlay() {
        // Hides the host's recording indicator, but only when the host implements MeetingView3.
        if (getActivity() != null && getActivity() instanceof MeetingView3) {
            ((MeetingView3) getActivity()).setRecordState(View.GONE);
        }
    }

    @Override
    public void startMultiStreamScan() {
        ErrorLogHelper.logError(TAG, " startMultiStreamScanRequest");
        if (presenter != null) {
            // Passes true, while onActivityRestarted passes false.
            presenter.startMultiStreamScanRequest(true);
        }
    }

    @Override
    public void applyStateFlags(StateFlags flags) {
        // The video-on flag decides full-screen placement. It also feeds the small window position
        // in repositionSmallView.
        this.isFullScreen = flags.isVideoOn();
        if (shareTipWrapper != null) {
            FrameLayout.LayoutParams frameLayoutParams = ((FrameLayout.LayoutParams) shareTipWrapper.getLayoutParams());
            // Full screen uses a bottom margin of 82 dp with audio on, or 52 dp without it.
            // Otherwise the margin is 25 dp when the page index state reports more pages, or 8 dp
            // when it does not or is null. The wrapper's params must be FrameLayout.LayoutParams.
            if (isFullScreen) {
                frameLayoutParams.bottomMargin = flags.isAudioOn() ? getResources().
                    getDimensionPixelSize(R.dimen.hwmconf_dp_82) : getResources().
                    getDimensionPixelSize(R.dimen.hwmconf_dp_52);
            } else {
                frameLayoutParams.bottomMargin =
                    ConfUIConfig.getInstance().getPageIndexState() != null && ConfUIConfig.getInstance()
                        .getPageIndexState()
                        .getHasMore() ? getResources().getDimensionPixelSize(
                        R.dimen.hwmconf_dp_25) : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
            }
            shareTipWrapper.setLayoutParams(frameLayoutParams);
        }
    }

    @Override
    public void setShareRemindName(String shareName) {
        // The share type is read from the SDK even when the label is null. A whiteboard share gets
        // the whiteboard suffix, and any other type gets the screen suffix.
        ShareType shareType = DataConfSDK.getPrivateDataConfApi().getShareType();
        if (shareNameLabel != null) {
            shareNameLabel.setText(shareName + AppContextUtils.getContext().getResources()
                .getString(shareType == ShareType.SHARE_TYPE_WHITEBOARD ? HwmconfStringIds.hwmconf_now_sharing_whiteboard
                    : HwmconfStringIds.hwmconf_now_sharing_screen));
        }
    }

    public void swapToSmallLayout() {
        // This is the unlocked placement from applyCameraLockLayout for the avatar and circle. The
        // watermark stays where it is.
        ViewGroup parent = (ViewGroup) smallViewImgLayout.getParent();
        if (parent != null) {
            parent.removeView(smallViewImgLayout);
            smallViewContainer.addView(smallViewImgLayout);
            refreshAvatarView();
        }
        ViewGroup circleParent = (ViewGroup) localLoadingImg.getParent();
        if (circleParent != null) {
            circleParent.removeView(localLoadingImg);
            localViewContainerAlt.addView(localLoadingImg);
        }
        // Sets the same tip state that updateShareTipVisibility chooses when the camera is
        // unlocked.
        remoteTipLayout.setVisibility(View.GONE);
        shareTipLayout.setVisibility(View.VISIBLE);
        // Marks the views as back in the unlocked placement, so onCreateView will not move them
        // again.
        this.isLayoutSwapped = false;
    }
}
