/*
 * Shows a two-pane conference view: a large frame and a small, draggable picture-in-picture frame,
 * each with an avatar placeholder, plus a name label, a signal icon, a watermark image and a
 * poor-network tip. The fragment is the view for an AudienceSpeakerPresenter. Lifecycle callbacks
 * are forwarded to the presenter, which calls back the interface methods to toggle visibility, set
 * names, load avatars and answer edge or zoom queries. Views are inflated once and cached in
 * rootView, so a later onCreateView reuses the same hierarchy. The two panes are swapped by moving
 * two container views between their parents; which container sits inside the drag layout tells
 * which one is shown small. When the camera is locked while a share is watched or sent, the large
 * container is moved into the drag layout and the large frame becomes the video view.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import unnamed.AudienceSpeakerPresenter;
import unnamed.AnnotationView;
import unnamed.StateFlags;
import unnamed.ViewPositioner;
import unnamed.AccessibilityUtil;
import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.AvatarLoader;
import unnamed.ShareStateUtil;
import unnamed.PrivateSdkApi;
import unnamed.DisplayUtils;
import unnamed.SignalIconResolver;
import unnamed.DrawableResources;
import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.RateLimiter;

/**
 * 分屏观众演讲者模式Fragment
 */
public class AudienceSpeakerFragment extends BaseFragment implements AnnotationView,
    View.OnClickListener {

    /**
     * Nulls the presenter and empties both frames, so every later callback guarded by presenter !=
     * null does nothing. The cached view fields themselves stay referenced.
     */
    public void releaseViews() {
        presenter = null;
        if (smallViewFrame != null) {
            smallViewFrame.removeAllViews();
        }

        if (largeViewFrame != null) {
            largeViewFrame.removeAllViews();
        }
    }

    private static final String TAG = AudienceSpeakerFragment.class.getSimpleName();

    private LinearLayout nameWrapper;

    private ConstraintLayout poorNetworkArea;

    private TextView nameText;

    /**
     * Last flags given to applyShareTarget. It starts as a fresh instance so that setToolColor and
     * dismissDialog can read it before the presenter supplies any.
     */
    private StateFlags namePosition = new StateFlags();

    private View rootView;

    private RelativeLayout largeViewImgLayout;

    private RelativeLayout smallViewImgLayout;

    /**
     * Draggable picture-in-picture parent. Whichever container is currently its child is the one
     * shown small.
     */
    private DragRelativeLayout smallViewLayout;

    private ImageView watermarkImage;

    private FrameLayout largeViewFrame;

    private FrameLayout smallViewFrame;

    private AudienceSpeakerPresenter presenter;

    private ImageView signalImage;

    /**
     * The two containers swapped by switchWindow. After a swap, their current parents, not these
     * field names, tell which one is shown large.
     */
    private ViewGroup largeViewContainer;

    private ViewGroup smallViewContainer;

    private ConstraintLayout largeViewZeroLayout;

    private ViewGroup largeViewLayout;

    private TextView poorNetworkText;

    private VideoAvatarView largeAvatarView;

    private VideoAvatarView smallAvatarView;

    public AudienceSpeakerFragment() {
        ErrorLogHelper.logError(TAG, " new " + AudienceSpeakerFragment.class.getSimpleName() + " " + this);
    }

    /**
     * Acts only when the camera is locked and a share is watched or sent. If the small container
     * is still inside the drag layout, a swap puts the large container there instead. A second
     * call finds the small container elsewhere and does nothing.
     */
    private void swapWindowsIfNeeded() {
        if (ConfUIConfig.getInstance().isCameraLocked() && ShareStateUtil.isWatchingOrSharing()) {
            ViewGroup parent = (ViewGroup) smallViewContainer.getParent();
            if (smallViewLayout == parent) {
                switchWindow(true);
            }
        }
    }

    /**
     * Returns false and changes nothing when either container has no parent, for example before
     * onCreateView has bound them. On success, each container ends up as the last child of the
     * other's former parent.
     */
    private boolean switchWindow(boolean forceSwap) {
        ViewGroup mainParent = (ViewGroup) largeViewContainer.getParent();
        ViewGroup minorParent = (ViewGroup) smallViewContainer.getParent();
        if (mainParent == null || minorParent == null) {
            ErrorLogHelper.logError(TAG, "switchWindow parent null");
            return false;
        }
        // Both removals must come before either addView, because addView throws
        // IllegalStateException for a child that still has a parent.
        mainParent.removeView(largeViewContainer);
        minorParent.removeView(smallViewContainer);
        mainParent.addView(smallViewContainer);
        minorParent.addView(largeViewContainer);

        return true;
    }

    /**
     * A tap on the drag layout swaps the panes through onSmallViewClick. Releasing it at the
     * bottom hides the small window, and starting or ending a drag toggles the activity's data
     * mask.
     */
    private void setupDragLayout() {
        // Makes the drag layout intercept touch events itself, so a tap registers as a click even
        // over child views.
        smallViewLayout.setForceToInterceptEvent(true); // 保证可点击
        smallViewLayout.setClickListener(this::onSmallViewClick);
        smallViewLayout.setDragCallback(new DragRelativeLayout.DragCallback() {
            @Override
            public void onReleaseAtBottom() {
                UtReporter.getInstance().reportEvent("ut_event_close_pip_window", "AudienceData");

                // 拖到底部关闭分屏
                ConfUIConfig.getInstance().setInitialized(false);
                startMultiStreamScan();
                setProgress(View.GONE);

                FragmentActivity activity = getActivity();
                // The instanceof test also rejects a null activity when the fragment is no longer
                // attached.
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity) activity).showToast(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tips_move_small_screen),
                        2000, Gravity.CENTER);
                }
            }

            @Override
            public void onDragStateChanged(boolean isDrag) {
                FragmentActivity activity = getActivity();
                if (activity instanceof InMeetingActivity) {
                    ((InMeetingActivity) activity).showDataMask(isDrag);
                }
            }
        });
    }

    /**
     * Performs the same swap as swapWindowsIfNeeded but skips the camera and share check.
     * onCreateView calls it only after making that check itself.
     */
    private void swapWindowsIfSmall() {
        ViewGroup parent = (ViewGroup) smallViewContainer.getParent();
        if (smallViewLayout == parent) {
            switchWindow(true);
        }
    }

    private void onSmallViewClick() {
        onSwitchWindowRequest();
    }

    /**
     * Creates the presenter up front so that onCreate can forward to it. onCreateView builds
     * another presenter only if this one is null, for example after releaseViews or after the
     * system recreates the fragment through the no-argument constructor.
     */
    public static AudienceSpeakerFragment newInstance() {
        AudienceSpeakerFragment audiSpeakerFragment = new AudienceSpeakerFragment();
        audiSpeakerFragment.createPresenter();
        return audiSpeakerFragment;
    }

    /**
     * The presenter is told about a switch only when switchWindow returned true, so a missing
     * parent produces no switch event.
     */
    private void onSwitchWindowRequest() {
        if (presenter != null && switchWindow(false)) {
            presenter.onUserClickSwitch();
        }
    }

    /**
     * Restores the default arrangement, with the small container inside the drag layout, by
     * swapping back if it is elsewhere. It is skipped while the camera is locked during a share,
     * where the reverse arrangement is kept.
     */
    @Override
    public void hideShareMenu() {
        if (ConfUIConfig.getInstance().isCameraLocked() && ShareStateUtil.isWatchingOrSharing()) {
            return;
        }
        ViewGroup parent = (ViewGroup) smallViewContainer.getParent();
        if (smallViewLayout != parent) {
            switchWindow(true);
        }
    }

    /**
     * Null-guarded because the presenter can call this before onCreateView has created the avatar
     * views.
     */
    @Override
    public void onSharerChanged(boolean isVideoOff, AttendeeInfo attendeeInfo) {
        if (largeAvatarView != null) {
            AvatarLoader.loadAvatar(largeAvatarView.getAvatarImageView(), false, isVideoOff, attendeeInfo);
        }
    }

    @Override
    public boolean isReady() {
        // Delegates to the presenter and answers false once it is released, instead of
        // BaseFragment's default true.
        return presenter != null ? presenter.isShareRightEdge() : false;
    }

    @Override
    public void showWarning(String name) {
        if (largeAvatarView != null) {
            largeAvatarView.setName(name);
        }
    }

    /**
     * Sets a plain name with no icon, clearing any compound drawable that showNotice may have set.
     * The logged name is passed through mask first.
     */
    @Override
    public void showError(String name) {
        ErrorLogHelper.logError(TAG, " setVideoName name: " + ActivityNavigator.mask(name));
        if (nameText != null) {
            nameText.setText(name);
            nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            AccessibilityUtil.setContentDescription(nameText, name);
        }
    }

    @Override
    public void onSharerStateChanged(boolean isVideoOff, AttendeeInfo attendeeInfo) {
        if (smallAvatarView != null) {
            AvatarLoader.loadAvatar(smallAvatarView.getAvatarImageView(), false, isVideoOff, attendeeInfo);
        }
    }

    @Override
    public void onViewPrepared() {

    }

    @Override
    public void onPresenterReady() {
        if (presenter != null) {
            presenter.refreshOnShareWindowChange();
        }
    }

    /**
     * Always returns the small frame field, even after a swap has moved its container into the
     * large position.
     */
    @Override
    public FrameLayout getShareContainer() {
        return smallViewFrame;
    }

    @Override
    public void clearShareView() {
        if (largeViewFrame != null) {
            largeViewFrame.removeAllViews();
        }
    }

    @Override
    public void startMultiStreamScan() {
        ErrorLogHelper.logError(TAG, " startMultiStreamScanRequest ");
        if (presenter != null) {
            presenter.refreshPipLayout();
        }
    }

    @Override
    public void setSharedViewType(int visibility) {
        if (smallViewImgLayout != null) {
            smallViewImgLayout.setVisibility(visibility);
        }

        if (smallAvatarView != null) {
            smallAvatarView.setVisibility(visibility);
        }
    }

    @Override
    public void setLayoutOrientation(int visibility) {
        if (largeViewZeroLayout != null) {
            largeViewZeroLayout.setVisibility(visibility);
        }
    }

    @Override
    public void refreshShareLayout() {
        if (poorNetworkArea != null) {
            poorNetworkArea.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the name label visibility, but keeps the wrapper hidden while the large avatar layout
     * is visible. It then reapplies the stored margin flags.
     */
    @Override
    public void setToolColor(int visibility) {
        if (nameText == null || nameWrapper == null) {
            return;
        }

        nameText.setVisibility(visibility);
        nameWrapper.setVisibility(visibility);

        // Example: setToolColor(VISIBLE) while the large avatar is shown makes nameText visible
        // but leaves the wrapper GONE, so no name appears.
        if (largeViewImgLayout != null && largeViewImgLayout.getVisibility() == View.VISIBLE) {
            nameWrapper.setVisibility(View.GONE);
        }

        applyShareTarget(namePosition);
    }

    /**
     * Takes a string resource id and shows the poor-network tip. refreshShareLayout hides it
     * again.
     */
    @Override
    public void setToolWidth(int resId) {
        if (poorNetworkArea == null || poorNetworkText == null) {
            return;
        }
        poorNetworkArea.setVisibility(View.VISIBLE);
        poorNetworkText.setText(resId);
    }

    @Override
    public void applyShareTarget(StateFlags namePosition) {
        // The flags are stored before the isAdded check, so a later setToolColor call reapplies
        // them once the fragment is attached.
        this.namePosition = namePosition;
        if (!isAdded()) {
            ErrorLogHelper.logWarning(TAG, "[updateNamePosition] fragment not added");
            return;
        }

        if (nameWrapper == null || nameText == null) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nameWrapper.getLayoutParams();

        // The bottom margin is one of four dimens. With video and audio on it is dp_88; with video
        // on only it is dp_58. Otherwise it is dp_25 when the page index state exists and reports
        // more pages, else dp_8.
        if (namePosition.isVideoOn()) {
            params.bottomMargin = namePosition.isAudioOn()
                ? AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_88)
                : AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_58);
        } else {
            params.bottomMargin = ConfUIConfig.getInstance().getPageIndexState() != null
                    && ConfUIConfig.getInstance().getPageIndexState().getHasMore()
                ? AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_25)
                : AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
        }
        // Calling setLayoutParams again is what makes the changed margin take effect through a new
        // layout pass.
        nameWrapper.setLayoutParams(params);
    }

    public void createPresenter() {
        presenter = new AudienceSpeakerPresenter(AudienceSpeakerFragment.this);
    }

    @Override
    public boolean isAnnotationEnabled() {
        if (smallViewLayout == null) {
            return false;
        }
        // Reports true only while the small window is being dragged.
        return smallViewLayout.isDragging();
    }

    /**
     * Returns at once unless the drag layout is visible. Otherwise it waits for the next global
     * layout, computes a target position from the layout and the video flag, and posts the move so
     * that it runs after that layout pass.
     */
    @Override
    public void dismissDialog() {
        if (smallViewLayout == null || smallViewLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        smallViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each dismissDialog call causes exactly one
                // move rather than a move on every later layout pass.
                smallViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] position = ViewPositioner.calculateSmallViewPosition(smallViewLayout,
                    namePosition.isVideoOn());
                smallViewLayout.post(() -> moveSmallViewTo(position));
            }

            /**
             * moveSmallViewTo
             *
             * @param position position数组
             */
            private void moveSmallViewTo(int[] position) {
                // The two array entries are passed, in order, as the two coordinates of moveTo.
                smallViewLayout.moveTo(position[0], position[1]);
            }
        });
    }

    @Override
    public FrameLayout getAnnotationContainer() {
        return largeViewFrame;
    }

    @Override
    public void setZoomLevel(int lv) {
        if (signalImage != null) {
            // Maps the level to a signal icon drawable resource.
            int resId = SignalIconResolver.getSignalIcon(lv);
            signalImage.setImageResource(resId);
        }
    }

    @Override
    public void showNotice(String name) {
        ErrorLogHelper.logError(TAG, " setShareName name: " + ActivityNavigator.mask(name));
        if (nameText != null) {
            nameText.setText(name);
            // Puts the share drawable at the start of the label, unlike showError, which clears
            // it.
            nameText.setCompoundDrawablesWithIntrinsicBounds(AppContextUtils.getApplication().getDrawable(DrawableResources.hwmconf_vector_drawable_datashare),
                null, null, null);
            // Converts 2 dp to pixels for the current screen density.
            nameText.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(AppContextUtils.getApplication(), 2.0F));
            AccessibilityUtil.setContentDescription(nameText, name);
        }
    }

    @Override
    public void setVisibilityMode(int visibility) {
        if (signalImage != null) {
            signalImage.setVisibility(visibility);
        }
    }

    @Override
    public void onShareStarted() {
        swapWindowsIfNeeded();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks the rate limiter reports as throttled are dropped before any id check.
        if (RateLimiter.isThrottled()) {
            return;
        }
        // Only the large layout registers this listener. It triggers the same presenter call as a
        // click on the share view set up in onCreateView.
        if (v.getId() == ViewIds.hwmconf_large_view_layout) {
            if (presenter != null) {
                presenter.onShareViewClicked();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logError(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);
        // The presenter's onCreate runs after the framework's own onCreate.
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    /**
     * Binds views only on the first call. Later calls reuse rootView and only repeat the presenter
     * refresh, the fold-state report and the pane arrangement.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreateView start ");
        // Runs on every call and changes the state from BaseFragment's initial -2 to -1.
        setState(-1);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.hwmconf_fragment_audience_speaker_layout, container, false);

            // 小屏底层分享内容容器
            smallViewFrame = rootView.findViewById(ViewIds.small_view);

            // 大屏布局
            largeViewLayout = rootView.findViewById(ViewIds.hwmconf_large_view_layout);

            smallViewLayout = rootView.findViewById(ViewIds.small_view_layout);

            // The listener added here is removed in onDestroy rather than onDestroyView, matching
            // the cached rootView that outlives a destroyed view.
            smallViewLayout.addLayoutListener();

            smallViewImgLayout = rootView.findViewById(ViewIds.small_view_img_layout);

            // Avatar views are created in code and attached to their image layouts through
            // scheduleAttach, not inflated from the layout file.
            smallAvatarView = new VideoAvatarView(getContext());
            smallAvatarView.setViewId(ViewIds.hwmconf_audience_speaker_small_view_img);
            smallAvatarView.scheduleAttach(smallViewImgLayout);

            // 大屏分享内容容器
            largeViewFrame = rootView.findViewById(ViewIds.large_view);

            largeViewImgLayout = rootView.findViewById(ViewIds.large_view_img_layout);

            largeAvatarView = new VideoAvatarView(getContext());
            largeAvatarView.setViewId(ViewIds.hwmconf_audience_speaker_large_view_img);
            largeAvatarView.scheduleAttach(largeViewImgLayout);

            largeViewZeroLayout = rootView.findViewById(ViewIds.large_view_audience_zero_layout);

            nameText = rootView.findViewById(ViewIds.text_name);
            int realShortSide = DisplayUtils.getRealShortSide(getContext());
            // Caps the label width at two thirds of the shorter screen side; for example, 1080 px
            // gives 720 px. Multiplying before dividing avoids losing precision in integer math.
            nameText.setMaxWidth(realShortSide * 2 / 3);
            nameWrapper = rootView.findViewById(ViewIds.text_name_wrapper);
            watermarkImage = rootView.findViewById(ViewIds.watermark_img);
            poorNetworkArea = rootView.findViewById(ViewIds.audience_poor_network_tips_area);
            poorNetworkText = rootView.findViewById(ViewIds.audience_poor_network_tips);
            signalImage = rootView.findViewById(ViewIds.major_signal_img);

            largeViewLayout.setOnClickListener(this);

            // The name label starts hidden, and the default namePosition margin is applied through
            // applyShareTarget.
            setToolColor(View.GONE);

            largeViewContainer = rootView.findViewById(ViewIds.hwmconf_large_view_container);
            smallViewContainer = rootView.findViewById(ViewIds.hwmconf_small_view_container);

            // A click on the native share view is routed to the same presenter call as a click on
            // the large layout.
            NativeSDK.getConfShareApi().getShareView().setOnClickListener(new ShareView.OnClickListener() {
                @Override
                public void onClick() {
                    if (presenter != null) {
                        presenter.onShareViewClicked();
                    }
                }
            });
            setupDragLayout();
        }

        int rotation = DisplayUtils.getDisplayRotation(getActivity());
        ErrorLogHelper.logError(TAG, "rotation: " + rotation);

        // Rebuilds the presenter if it was released or if the fragment was not built through
        // newInstance.
        if (presenter == null) {
            createPresenter();
        }
        if (presenter != null) {
            presenter.refreshToolbarState();

            // Rotations 0 and 180 report the unfolded state; rotations 90 and 270 report the
            // parallel-horizontal state.
            if (rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) {
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_PARALLEL_HORIZON);
            }

            presenter.onCreateView();
        }

        // Chooses the arrangement. With the camera locked during a share, the large container is
        // put into the drag layout; otherwise hideShareMenu puts the small container back there.
        if (ConfUIConfig.getInstance().isCameraLocked() && ShareStateUtil.isWatchingOrSharing()) {
            swapWindowsIfSmall();
        } else {
            hideShareMenu();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the layout listener added on the first onCreateView.
        if (smallViewLayout != null) {
            smallViewLayout.removeLayoutListener();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onResume() {
        // The presenter updates progress visibility before the framework's onResume runs.
        if (presenter != null) {
            presenter.updateProgressVisibility();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // The display strategy is released before the framework's onStop runs.
        if (presenter != null) {
            presenter.releaseDisplayStrategy();
        }
        super.onStop();
    }

    /**
     * Sets the drag layout visibility and repositions it when it is shown. It then applies the
     * same visibility to the chosen video frame and to that frame's first child.
     */
    @Override
    public void setProgress(int visibility) {
        ErrorLogHelper.logError(TAG, "setSmallViewLayoutVisibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (smallViewLayout != null) {
            smallViewLayout.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            dismissDialog();
        }
        FrameLayout videoView = smallViewFrame;
        // While the camera is locked during a share, the large frame receives the visibility
        // instead of the small one.
        if (ConfUIConfig.getInstance().isCameraLocked() && ShareStateUtil.isWatchingOrSharing()) {
            videoView = largeViewFrame;
        }

        if (videoView == null) {
            return;
        }

        videoView.setVisibility(visibility);
        // Only the first child is changed. An empty frame still gets its own visibility set.
        View child = videoView.getChildAt(0);
        if (child != null) {
            ErrorLogHelper.logError(TAG, "set surfaceView Visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
            child.setVisibility(visibility);
        }
    }

    @Override
    public boolean isActive() {
        // Delegates to the presenter and answers false once it is released, instead of
        // BaseFragment's default true.
        return presenter != null ? presenter.isShareLeftEdge() : false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            // The user-visible hint is forwarded as the presenter's display-enabled flag.
            presenter.setDisplayEnabled(isVisibleToUser);
        }
    }

    @Override
    public ImageView getShareIcon() {
        return watermarkImage;
    }

    @Override
    public void setTitle(String title) {
        if (smallAvatarView != null) {
            smallAvatarView.setName(title);
        }
    }

    @Override
    public boolean isPaused() {
        // Delegates to the presenter and answers false once it is released, instead of
        // BaseFragment's default true.
        return presenter != null ? presenter.isShareNotZoomed() : false;
    }

    @Override
    public void setStatus(int visibility) {
        if (watermarkImage != null) {
            watermarkImage.setVisibility(visibility);
        }
    }

    /**
     * Showing the large avatar also hides the name wrapper. Hiding the avatar does not restore the
     * wrapper; only setToolColor can show it again.
     */
    @Override
    public void setShareMode(int visibility) {
        if (largeViewImgLayout != null) {
            largeViewImgLayout.setVisibility(visibility);
        }

        if (largeAvatarView != null) {
            largeAvatarView.setVisibility(visibility);
        }

        if (visibility == View.VISIBLE && nameWrapper != null) {
            nameWrapper.setVisibility(View.GONE);
        }
    }
}
