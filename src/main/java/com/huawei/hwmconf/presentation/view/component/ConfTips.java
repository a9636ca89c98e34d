/*
 * Stacks the meeting's top status tips and sets their visibility: audience count or pause state,
 * recording, signal, quiet space, video player, AI interpretation and cloud live. Visibility comes
 * from conference state read from NativeSDK at each call, plus two local fields: enabled, whether
 * the top toolbar is shown, and tipsState, the signal level. updateTopMargin is the main refresh
 * path. It stores the toolbar flag, posts and applies the top margin, and then refreshes
 * recording, live, quiet space, audience count and the backgrounds that follow the toolbar. While
 * a top-left custom subview is registered through ItemListener, a global layout listener posts the
 * placeholder's screen position each time it changes. That listener is added on attach and removed
 * on detach.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerTipView;
import com.huawei.hwmconf.presentation.view.component.quietspace.QuietSpaceComponent;
import com.huawei.hwmconf.presentation.view.component.record.RecordStatusComponent;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceSizeShowMode;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LocalRecordState;

import unnamed.AppContextUtils;
import unnamed.ConfUiManager;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.ItemListener;
import unnamed.PageParams;
import unnamed.QuietSpaceManager;
import unnamed.SignalIconResolver;
import unnamed.SubviewPosition;
import unnamed.ToastHelper;
import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.TopMarginEvent;

public class ConfTips extends LinearLayout implements ItemListener {

    private static final String TAG = ConfTips.class.getCanonicalName();

    private View audienceWatchWrapper; //观看人数布局
    private ImageView audienceWatchImage; //观看图片
    private TextView audienceWatchText;    //观看文本

    private RecordStatusComponent recordingTips;  //录制按钮

    private View signalTipsWrapper;  //信号图标提示
    private ImageView signalTipsImage; //信号图标

    private QuietSpaceComponent quietSpaceComponent; //静音空间

    private VideoPlayerTipView videoPlayerTipView;

    private View interpretingTipsWrapper; // AI同传
    private TextView interpretingTipText;
    private TextView interpretingText;
    private ImageView interpretingTipImage;

    private CloudLiveComponent cloudLiveComponent; // 云直播
    private View customSubViewPosition;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * True while the top toolbar is shown; set by setTipsEnabled or updateTopMargin, and read by
     * the signal, audience and background updates.
     */
    boolean enabled = true;
    /**
     * Only the values 1 and 2 show the signal tip, so the starting value of 4 keeps it hidden
     * until setTipsState is called.
     */
    private int tipsState = 4;
    /**
     * Last reported screen x and y of the top-left placeholder; resetting both to -1 makes the
     * next layout pass see a change and post again.
     */
    private final int[] subViewLocation = {-1, -1};
    /**
     * True only between onItemAdded and onItemRemoved for the top-left position; gates
     * reportSubViewPosition.
     */
    private boolean positionListening = false;

    public ConfTips(Context context) {
        super(context);
        initViews(context);
    }

    public ConfTips(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ConfTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void refreshRecordingAndLive() {
        // In the waiting room, every tip that hideAllTips covers is hidden, whatever the recording
        // or live state.
        if (isWaitingRoom()) {
            hideAllTips();
        } else {
            ConfRole selfConfRole = NativeSDK.getConfStateApi().getSelfRole();
            // Hosts and cohosts also see the tip while a recording is suspended, other roles only
            // while one is running. For example, cloud suspended and local stopped makes it
            // visible for a cohost and gone for an attendee.
            boolean isHost = (selfConfRole == ConfRole.ROLE_HOST) || (selfConfRole == ConfRole.ROLE_COHOST);
            CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
            // A missing cloud or local record object counts as stopped.
            if (null != NativeSDK.getConfStateApi().getConfCloudRecord()) {
                cloudRecordState = NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState();
            }
            LocalRecordState localRecordState = LocalRecordState.LOCAL_RECORD_STOPPED;
            if (null != NativeSDK.getConfStateApi().getConfLocalRecord()) {
                localRecordState = NativeSDK.getConfStateApi().getConfLocalRecord().getLocalRecordState();
            }
            boolean becomeVisible = false;
            if (isHost) {
                becomeVisible = (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                        || localRecordState == LocalRecordState.LOCAL_RECORD_RUNNING
                        || cloudRecordState == CloudRecordState.CLOUD_RECORD_SUSPEND
                        || localRecordState == LocalRecordState.LOCAL_RECORD_SUSPEND);
            } else {
                becomeVisible = (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING
                        || localRecordState == LocalRecordState.LOCAL_RECORD_RUNNING);
            }
            if (null != recordingTips) {
                recordingTips.setVisibility(becomeVisible ? View.VISIBLE : View.GONE);
            }

            if (cloudLiveComponent != null) {
                if (CloudLiveStatus.CLOUD_LIVE_RUNNING == NativeSDK.getConfStateApi().getConfCloudLive()) {
                    cloudLiveComponent.setVisibility(View.VISIBLE);
                } else {
                    cloudLiveComponent.setVisibility(View.GONE);
                }
            }
            // Quiet space visibility follows QuietSpaceManager on every refresh outside the
            // waiting room.
            updateQuietSpace();
        }
    }

    /**
     * Leaves the signal, interpretation and video player tips untouched.
     */
    private void hideAllTips() {
        if (audienceWatchWrapper != null) {
            audienceWatchWrapper.setVisibility(GONE);
        }
        if (null != recordingTips) {
            recordingTips.setVisibility(View.GONE);
        }
        if (cloudLiveComponent != null) {
            cloudLiveComponent.setVisibility(View.GONE);
        }
        setQuietSpaceVisibility(View.GONE);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_top_tips_layout, this, true);
        audienceWatchWrapper = findViewById(ViewIds.audience_watch_or_pause_tips_wrapper);
        audienceWatchImage = findViewById(ViewIds.audience_watch_or_pause_image);
        audienceWatchText = findViewById(ViewIds.audience_watch_or_pause_tips);
        recordingTips = findViewById(ViewIds.recording_tips_wrapper);
        signalTipsWrapper = findViewById(ViewIds.signal_tips_wrapper);
        signalTipsImage = findViewById(ViewIds.signal_tips_image);
        quietSpaceComponent = findViewById(ViewIds.quiet_space_component_layout);
        videoPlayerTipView = findViewById(ViewIds.video_player_tips_view);
        interpretingTipsWrapper = findViewById(ViewIds.interpreting_tips_wrapper);
        interpretingTipText = findViewById(ViewIds.interpreting_tip_text);
        interpretingText = findViewById(ViewIds.interpreting_text);
        // Caps the interpretation text at half the screen's short side minus 54dp. For example, a
        // 1080 px short side at density 3 gives 540 - 162 = 378 px.
        interpretingTipText.setMaxWidth(DisplayUtils.getRealShortSide(context) / 2 - DensityUtil.dpToPx(54f));
        interpretingTipImage = findViewById(ViewIds.interpreting_tip_image);
        cloudLiveComponent = findViewById(ViewIds.hwmconf_cloud_live_component);
        customSubViewPosition = findViewById(ViewIds.custom_sub_view_top_left_position);
        interpretingTipsWrapper.setOnClickListener(v -> {
            onInterpretClick(v);
        });
    }

    private boolean isWaitingRoom() {
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // A null join status counts as not in the waiting room.
        return joinStatusType != null && (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM);
    }

    private static void onInterpretClick(View view) {
        // A toast appears only while the virtual human drive state is true; otherwise the tap does
        // nothing.
        if (NativeSDK.getConfStateApi().getVirtualHumanDriveState()) {
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ai_interpret_ing_tips))
                .show();
        }
    }

    private void reportSubViewPosition() {
        // Runs on every global layout pass, but posts nothing unless a top-left subview is
        // registered.
        if (customSubViewPosition == null || !positionListening) {
            return;
        }
        int[] location = new int[2];
        customSubViewPosition.getLocationOnScreen(location);
        // Skips posting when the position has not moved since the last report.
        if (location[0] == subViewLocation[0] && location[1] == subViewLocation[1]) {
            return;
        }
        subViewLocation[0] = location[0];
        subViewLocation[1] = location[1];
        PageParams itemParams = new PageParams(SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT);
        // The x coordinate travels in pageNum and the y coordinate in pageSize of the posted
        // PageParams.
        itemParams.setPageNum(location[0]);
        itemParams.setPageSize(location[1]);
        EventBus.getDefault().post(itemParams);
    }

    private void registerLayoutListener() {
        if (customSubViewPosition == null) {
            return;
        }
        // A listener that is already registered is kept, so repeated attaches add only one.
        if (globalLayoutListener != null) {
            return;
        }
        globalLayoutListener = () -> {
            reportSubViewPosition();
        };
        customSubViewPosition.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void unregisterLayoutListener() {
        if (customSubViewPosition != null) {
            customSubViewPosition.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            // Cleared so the next onAttachedToWindow registers a fresh listener.
            globalLayoutListener = null;
        }
    }

    private void updateQuietSpace() {
        QuietSpaceManager quietSpaceManager = QuietSpaceManager.getInstance();
        if (quietSpaceManager.isQuietSpaceActive()) {
            setQuietSpaceVisibility(View.VISIBLE);
        } else {
            setQuietSpaceVisibility(View.GONE);
        }
    }

    private void updateSignalTips() {
        if (signalTipsWrapper == null) {
            return;
        }
        // Signal tip shows only for states 1 or 2 while the toolbar is hidden. For example, state
        // 2 with enabled false makes it visible with the icon resolved for 2.
        boolean isVisible = (tipsState == 1
                || tipsState == 2);
        // 仅在顶部工具条隐藏时显示信号提示
        isVisible = !enabled && isVisible;
        signalTipsWrapper.setVisibility(isVisible ? VISIBLE : GONE);
        if (isVisible && null != signalTipsImage) {
            signalTipsImage.setImageResource(SignalIconResolver.getSignalIcon(tipsState));
        }
    }

    @Override
    public void onItemAdded(SubviewPosition subviewPosition) {
        if (subviewPosition == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT) {
            // Resets the cached position so the first layout after registration posts even if the
            // placeholder has not moved.
            subViewLocation[0] = -1;
            subViewLocation[1] = -1;
            positionListening = true;
        }
    }

    @Override
    public void onItemRemoved(SubviewPosition subviewPosition) {
        if (subviewPosition == SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT) {
            // Stops posting but keeps the layout listener registered until detach.
            positionListening = false;
        }
    }

    public void updateAudienceCount(int count) {
        // getAudienceSizeInfo is read only when the role is audience, because the &&
        // short-circuits.
        boolean isWebinarAttendee = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isAudienceShowMode = isWebinarAttendee && NativeSDK.getConfStateApi().getAudienceSizeInfo().getAudienceSizeShowMode() == AudienceSizeShowMode.AUDIENCE_SHOW_MODE;
        boolean showAudienceCount = isWebinarAttendee && isAudienceShowMode;
        // The count shows only for audience in show mode, and setAudienceSizeVisible also requires
        // the toolbar to be shown and no waiting room.
        setAudienceSizeVisible(showAudienceCount);
        // The text is updated even when the wrapper stays hidden, so it is current once shown.
        if (null != audienceWatchImage && null != audienceWatchText) {
            audienceWatchImage.setImageResource(DrawableResources.hwmconf_webinar_view);
            audienceWatchText.setText(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_weninar_attendees), count));
        }
    }

    public void updateWebinarView(boolean isAudioPaused, boolean isVideoPaused) {
        if (audienceWatchWrapper != null) {
            boolean isVisible = !isWaitingRoom();
            // Visible only while audio is paused and outside the waiting room; the toolbar flag is
            // not consulted here.
            audienceWatchWrapper.setVisibility(isAudioPaused && isVisible ? View.VISIBLE : View.GONE);
        }
        // When audio is not paused, the wrapper has just been hidden and its contents are left
        // unchanged.
        if (!isAudioPaused) {
            return;
        }
        if (null != audienceWatchImage && null != audienceWatchText) {
            // Paused video selects the pause icon and the disabled-view text; otherwise the view
            // icon and the enabled-view text.
            audienceWatchImage.setImageResource(isVideoPaused ? DrawableResources.hwmconf_webinar_pause : DrawableResources.hwmconf_webinar_view);
            audienceWatchText.setText(isVideoPaused ? HwmconfStringIds.hwmconf_weninar_attendee_view_disable : HwmconfStringIds.hwmconf_weninar_attendee_view_enabled);
        }
    }

    public void updateBackgroundByToolBar() {
        // If any of the three views is missing, only an error is logged, and the signal tip is not
        // refreshed either.
        if (audienceWatchWrapper != null && recordingTips != null && interpretingTipsWrapper != null) {
            audienceWatchWrapper.setSelected(enabled);
            recordingTips.setTextVisible(enabled);
            interpretingTipsWrapper.setSelected(enabled);
            updateSignalTips();
        } else {
            ErrorLogHelper.logError("ConfTips", " updateConfTipsBackgroundByToolBar view is null ");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLayoutListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ErrorLogHelper.logError(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        // Resets the cached position so the placeholder is reported again in the new orientation.
        subViewLocation[0] = -1;
        subViewLocation[1] = -1;
        // Recomputes the margin with the current toolbar flag, because the hidden-toolbar margin
        // depends on orientation.
        updateTopMargin(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLayoutListener();
    }

    public void setTipsEnabled(Boolean enabled) {
        // Only stores the flag with no refresh; a null argument throws NullPointerException when
        // unboxed.
        this.enabled = enabled;
    }

    public void setTipsState(int state) {
        this.tipsState = state;
        // Stores the level and immediately re-evaluates the signal tip.
        updateSignalTips();
    }

    /**
     * 设置观看人数可见性
     */
    public void setAudienceSizeVisible(boolean visibility) {
        if (audienceWatchWrapper != null) {
            boolean isVisible = !isWaitingRoom();
            // All three conditions must hold: requested, toolbar shown, and not in the waiting
            // room.
            audienceWatchWrapper.setVisibility(visibility && enabled && isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloudLiveView() {
        // Visible only while cloud live is running; unlike refreshRecordingAndLive, it ignores the
        // waiting room.
        boolean isNeedShow = (CloudLiveStatus.CLOUD_LIVE_RUNNING == NativeSDK.getConfStateApi().getConfCloudLive())
                ? true
                : false;
        if (cloudLiveComponent != null) {
            cloudLiveComponent.setVisibility(isNeedShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloudLiveVisibility(int visibility) {
        if (cloudLiveComponent != null) {
            cloudLiveComponent.setVisibility(visibility);
        }
    }

    public void setInterpretingTipsImage(@DrawableRes int res) {
        interpretingTipImage.setImageResource(res);
    }

    public void setInterpretingTipsText(String tipText) {
        interpretingTipText.setText(tipText);
    }

    public void setInterpretingTv(int txRes) {
        if (null != interpretingText) {
            interpretingText.setText(txRes);
        }
    }

    public void setInterpretingViewVisibility(int visibility) {
        interpretingTipsWrapper.setVisibility(visibility);
    }

    public void setQuietSpaceVisibility(int visibility) {
        if (null != quietSpaceComponent) {
            quietSpaceComponent.setVisibility(visibility);
        }
    }

    public void setRecordingView() {
        // When recording is disabled through ConfUiManager, the tip is never forced visible.
        if (!ConfUiManager.getRecordingEnabled()) {
            ErrorLogHelper.logError(TAG, "setRecordingView custom disable StatusRecordButton");
            return;
        }
        if (null != recordingTips) {
            // Shows the tip without checking record state; a later refreshRecordingAndLive can
            // hide it again.
            recordingTips.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoPlayerTipViewVisibility(int visibility) {
        videoPlayerTipView.setVisibility(visibility);
    }

    /**
     * 重新设置顶部Tips的topMargin
     *
     * @param show 是否显示顶部工具条
     */
    public void updateTopMargin(boolean show) {
        // Stored first, because the audience and background updates below read enabled.
        this.enabled = show;
        // 顶部预留区域高度：状态栏高度 + 预留区域
        int topMargin = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication())
                + getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_54);
        // Example: with a 72 px status bar and the dimensions resolving to 162 px and 36 px, shown
        // gives 234, hidden portrait gives 108 and hidden landscape gives 36.
        if (!show) {
            // 不显示工具条时：竖屏预留状态栏高度，横屏不预留
            topMargin = AppContextUtils.getContext()
                    .getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                    DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication()) : 0;
            topMargin += getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_12);
        }

        // Other components receive the new margin through EventBus before this view applies it.
        EventBus.getDefault().post(new TopMarginEvent(topMargin));

        // The cast requires the parent to supply MarginLayoutParams; the start margin is reused as
        // the left margin, and right and bottom are set to 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.setMargins(layoutParams.getMarginStart(), topMargin, 0, 0);
        setLayoutParams(layoutParams);

        // Visibility refreshes run after the margin is set.
        refreshRecordingAndLive();
        ConfRole selfConfRole = NativeSDK.getConfStateApi().getSelfRole();
        // Re-applies audience visibility with the new toolbar flag, only for audience in show
        // mode.
        if (selfConfRole == ConfRole.ROLE_AUDIENCE && NativeSDK.getConfStateApi().getAudienceSizeInfo().getAudienceSizeShowMode() == AudienceSizeShowMode.AUDIENCE_SHOW_MODE) {
            setAudienceSizeVisible(enabled);
        }
        updateBackgroundByToolBar();
    }
}
