package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.VideoAvatarView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoorNetworkTipHelper;
import unnamed.ViewIds;
import unnamed.SimCallCameraHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.ContentShareUtil;
import unnamed.HeadPortraitEvent;
import unnamed.FloatingViewLayout;
import unnamed.RenderMode2;
import unnamed.StreamStateHolder;
import unnamed.ConfErrorCodes;
import unnamed.AttendeeNameFormatter;
import unnamed.FloatWindowTouchHelper;
import unnamed.ConfMessageHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.MixedWatchStrategy;
import unnamed.AvatarLoader;
import unnamed.WindowFactory;
import unnamed.ViewUtils2;
import unnamed.VideoType;
import unnamed.RenderManager;
import unnamed.DisplayUtils;
import unnamed.LiveWebinarManager;
import unnamed.SignalIconResolver;
import unnamed.HwmconfStringIds;
import unnamed.RotationController;
import unnamed.WebinarRoleChecker;

public class VideoFloatWindowView extends LinearLayout implements FloatingViewLayout
{
    private static final String TAG = "VideoFloatWindowView";

    /**
     * Static, so all instances share one value; each constructor overwrites it with the result of
     * DisplayUtils.getStatusBarHeight.
     */
    private static int sScreenWidth;

    /**
     * Stays null until setParams is called; onTouchEvent hands it, with windowManager, to
     * FloatWindowTouchHelper on every touch.
     */
    private WindowManager.LayoutParams windowLayoutParams;

    private WindowManager windowManager;

    /**
     * Shown or hidden only through setInviteOperateImageVisibility, which also starts or stops its
     * blink animation.
     */
    private View inviteOperateImage;
    private FrameLayout networkTipsLayout;
    private ImageView signalImage;
    private Animation blinkAnimation;
    /**
     * Only used as a possible target in addViewToContainer and emptied by clearData.
     */
    private FrameLayout localVideoLayout;
    /**
     * The single slot for whichever SurfaceView is shown: remote main video, local camera or share
     * view. addViewToContainer empties it before adding a view that comes from another parent.
     */
    private FrameLayout remoteVideoLayout;

    /**
     * These four panels are placeholders; hideAllViews sets each to GONE, and each show method
     * then makes exactly one of them visible.
     */
    private FrameLayout webinarLiveContainer;
    private FrameLayout waitRoomView;
    private FrameLayout audienceZeroView;
    private FrameLayout waitBeforeConfView;

    /**
     * videoWidth and videoHeight are copied from the layout params of video_flow_window_layout, so
     * they follow whichever layout file was inflated. They are reported as the window size and
     * used as the bounds each SurfaceView is laid out to.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * avatarContainer holds avatarView, which is built in code and attached through scheduleAttach
     * rather than inflated.
     */
    private RelativeLayout avatarContainer;
    private VideoAvatarView avatarView;

    /**
     * Current content type, passed to the touch helper. It becomes DATA when sharing starts,
     * returns to initialViewType when sharing stops, and becomes WAIT_BEFORE_CONF when the
     * audience is put in the waiting state.
     */
    private ConfErrorCodes.FloatWindowType viewType;
    /**
     * Fixed at construction; handleDataShareStop restores viewType from it, and
     * refreshMultiStreamIfWaiting scans only when it is WAIT_BEFORE_CONF or WAIT_ROOM.
     */
    private final ConfErrorCodes.FloatWindowType initialViewType;

    /**
     * True while the share view fills remoteVideoLayout. addDataShareView and the DATA branch of
     * addAvcOrP2pView set it; handleDataShareStop and clearData clear it. Most callbacks skip
     * avatar and watch-mode work while it is set.
     */
    private boolean isDataShowing = false;
    /**
     * Last known number of video attendees. It is seeded from getConfAttendeeSize (0 when that
     * returns null) and replaced by the list size on each attendee-list change.
     * processOnlineAttendee compares the old value with the new size before storing the new one.
     */
    private int attendeeCount;

    /**
     * majorUserId and majorQualityLevel are seeded by initNetQualityInfo and updated by
     * onVideoNetQualityChanged; onVideoIsMaxSpeakerChanged re-applies these stored values.
     */
    private int majorUserId;
    private int majorQualityLevel;

    /**
     * Read from UiModeManager once at construction and handed to ViewUtils2.handleUiModeChange on
     * every configuration change.
     */
    private int nightMode;

    /**
     * isVideoShow and isVilogEnable choose both the layout file and the content path.
     * viewTypeParam is stored in two fields so that viewType can change later while
     * initialViewType keeps the starting value.
     */
    public VideoFloatWindowView(Context context, boolean isVideoShow, boolean isVilogEnable,
            ConfErrorCodes.FloatWindowType viewTypeParam)
    {
        super(context);
        ErrorLogHelper.logError(TAG,"create VideoFloatWindowView "+ this);
        this.viewType = viewTypeParam;
        initialViewType = viewTypeParam;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A stored preference equal to 0 forces the horizontal layout whatever the flags say; when
        // nothing is stored, the default 1 lets the flags decide. With the flags alone,
        // isVideoShow true and isVilogEnable false give the _h layout, while isVilogEnable true
        // gives the vertical one.
        if (PreferenceUtil.getInt("mjet_preferences", "floating_window_initial_orientation", 1, context) == 0)
        {
            ErrorLogHelper.logError(TAG, "show float window horizontally since customized");
            LayoutInflater.from(context).inflate(R.layout.hwmconf_video_float_layout_h, this);
        }
        else if (isVideoShow && !isVilogEnable)
        {
            LayoutInflater.from(context).inflate(R.layout.hwmconf_video_float_layout_h, this);
        }
        else
        {
            LayoutInflater.from(context).inflate(R.layout.hwmconf_video_float_layout, this);
        }
        // findViewById returns null for any id the chosen layout lacks, and most later uses of
        // these fields check for null first.
        inviteOperateImage = findViewById(ViewIds.hwmconf_video_invite_operate_image);
        networkTipsLayout = (FrameLayout) findViewById(ViewIds.hwmconf_float_video_network_tips);
        signalImage = (ImageView) findViewById(ViewIds.hwmconf_float_signal_img);
        // One Animation instance, started and cleared on inviteOperateImage by
        // setInviteOperateImageVisibility.
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_blink_anim);
        localVideoLayout = (FrameLayout) findViewById(ViewIds.video_small_hide_float_win);
        remoteVideoLayout = (FrameLayout) findViewById(ViewIds.remote_video_view);
        webinarLiveContainer = (FrameLayout) findViewById(ViewIds.webinar_live_container);
        waitRoomView = (FrameLayout) findViewById(ViewIds.remote_half_time_view);
        audienceZeroView = (FrameLayout) findViewById(ViewIds.audience_zero_view);
        waitBeforeConfView = (FrameLayout) findViewById(ViewIds.wait_before_conf_view);
        // This view is dereferenced without a null check, so both layout files must contain it;
        // its layout-param width and height become the reported window size.
        View videoFlowWindowLayout = findViewById(ViewIds.video_flow_window_layout);
        videoWidth = videoFlowWindowLayout.getLayoutParams().width;
        videoHeight = videoFlowWindowLayout.getLayoutParams().height;

        avatarContainer = (RelativeLayout) findViewById(ViewIds.float_default_camera_container);
        avatarView = new VideoAvatarView(getContext());
        avatarView.setViewId(ViewIds.hwmconf_float_default_camera_avatar);
        avatarView.scheduleAttach(avatarContainer);

        sScreenWidth = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());

        // The video attendee count from the SDK seeds attendeeCount before any content is
        // attached, because setAvatarVisibility and refreshMultiStreamIfWaiting read it.
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (attendeeSizeInfo != null)
        {
            attendeeCount = attendeeSizeInfo.getVideoAttendeeSize();
        }
        else
        {
            attendeeCount = 0;
        }

        // Video module 1 is switched off here and enabled again after the content views are
        // attached, bracketing the view swap below.
        RenderManager.getInstance().controlVideoModule(1, false);

        // isVilogEnable selects addSvcView, which handles VIDEO, DATA, WAIT_ROOM, WAIT_BEFORE_CONF
        // and LIVE_WEBINAR; otherwise addAvcOrP2pView handles only DATA and VIDEO.
        if (isVilogEnable)
        {
            addSvcView(viewTypeParam);
        }
        else
        {
            addAvcOrP2pView(viewTypeParam);
        }

        RenderManager.getInstance().setVideoModuleEnabled(1, true);

        if (DisplayUtils.isMagicWindowMode(AppContextUtils.getApplication()))
        {
            RotationController.apply(0);
        }

        nightMode = ((UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE)).getNightMode();

        // Quality is read before the refresh so that the signal icon and tip reflect the current
        // main video user as soon as the window exists.
        initNetQualityInfo();
        refreshNetQualityIcon(majorUserId, majorQualityLevel);
    }

    /**
     * The blink animation runs only while the image is VISIBLE; INVISIBLE or GONE clears it.
     * Nothing happens when the inflated layout has no such image.
     */
    public void setInviteOperateImageVisibility(int visibility)
    {
        if (null != inviteOperateImage)
        {
            inviteOperateImage.setVisibility(visibility);
            if (null != blinkAnimation)
            {
                if (visibility == View.VISIBLE)
                {// 开启动画
                    inviteOperateImage.startAnimation(blinkAnimation);
                }
                else
                {// 关闭动画
                    inviteOperateImage.clearAnimation();
                }
            }
        }
    }

    @Override
    public void setParams(WindowManager.LayoutParams params)
    {
        this.windowLayoutParams = params;
    }

    public WindowManager.LayoutParams getParams()
    {
        return windowLayoutParams;
    }

    /**
     * Returns the size taken from the layout params at construction, not the measured height.
     */
    @Override
    public int getViewHeight()
    {
        return videoHeight;
    }

    @Override
    public int getViewWidth()
    {
        return videoWidth;
    }

    /**
     * Every event goes to FloatWindowTouchHelper with the current params and viewType. Returning
     * true claims the whole gesture, so this view keeps getting the move and up events after the
     * down event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        FloatWindowTouchHelper.onTouch(this, event, windowManager, windowLayoutParams, viewType);
        return true;
    }

    /**
     * The night mode captured at construction is compared before the superclass handles the new
     * configuration.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        ViewUtils2.handleUiModeChange(newConfig, nightMode);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Each show method calls hideAllViews first, so that only the requested panel stays visible.
     */
    private void showZeroView()
    {
        ErrorLogHelper.logError(TAG, " addZeroView ");
        hideAllViews();
        if (audienceZeroView != null)
        {
            audienceZeroView.setVisibility(VISIBLE);
        }
    }

    private void showWaitRoomView()
    {
        ErrorLogHelper.logError(TAG, " addWaitRoomView ");
        hideAllViews();
        if (waitRoomView != null)
        {
            waitRoomView.setVisibility(VISIBLE);
        }

    }

    /**
     * The live webinar manager is started and its web view attached only when the container
     * exists. Touches on it are ignored and float-window mode is switched on before the container
     * is shown.
     */
    private void showWebinarLiveView()
    {
        ErrorLogHelper.logError(TAG, " addWebinarLiveView ");
        hideAllViews();
        if (null != webinarLiveContainer)
        {
            LiveWebinarManager.getInstance().start();
            LiveWebinarManager.getInstance().attachWebView(webinarLiveContainer);
            LiveWebinarManager.getInstance().setIgnoreTouchEvent(true);
            LiveWebinarManager.getInstance().notifyFloatWindowMode(true);
            webinarLiveContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike the other show methods, this one writes no log line.
     */
    private void showWaitBeforeConfView()
    {
        hideAllViews();
        if (null != waitBeforeConfView)
        {
            waitBeforeConfView.setVisibility(VISIBLE);
        }
    }

    /**
     * Goes through setAvatarVisibility, so for a webinar audience with attendeeCount 0 it shows
     * the zero view instead of only hiding the avatar.
     */
    private void hideAvatar()
    {
        ErrorLogHelper.logError(TAG, " hideAvatar ");
        setAvatarVisibility(false, false, null, false);
    }

    /**
     * Panels become GONE, but the avatar container and remoteVideoLayout become INVISIBLE, so they
     * keep their space. The SurfaceView inside remoteVideoLayout stays attached.
     */
    private void hideAllViews()
    {
        if (waitRoomView != null)
        {
            waitRoomView.setVisibility(GONE);
        }

        if (audienceZeroView != null)
        {
            audienceZeroView.setVisibility(GONE);
        }

        if (avatarContainer != null)
        {
            avatarContainer.setVisibility(INVISIBLE);
        }

        if (remoteVideoLayout != null)
        {
            remoteVideoLayout.setVisibility(INVISIBLE);
        }

        if (webinarLiveContainer != null)
        {
            webinarLiveContainer.setVisibility(GONE);
        }

        if (null != waitBeforeConfView)
        {
            waitBeforeConfView.setVisibility(GONE);
        }
    }

    /**
     * Scans only for a webinar audience with a non-zero attendeeCount whose window was created as
     * WAIT_BEFORE_CONF or WAIT_ROOM. An audience window created as VIDEO never scans here,
     * whatever the count.
     */
    private void refreshMultiStreamIfWaiting()
    {
        if (!ConfUIConfig.getInstance().isWebinarAudience())
        {
            return;
        }
        if (attendeeCount == 0)
        {
            return;
        }

        if (initialViewType == ConfErrorCodes.FloatWindowType.WAIT_BEFORE_CONF ||
                initialViewType == ConfErrorCodes.FloatWindowType.WAIT_ROOM)
        {
            startMultiStreamScan();
        }
    }

    /**
     * Attendee-list handling for users who are not webinar audience. attendeeCount still holds the
     * previous size until the last line, so the branches compare the old count with the new size.
     */
    private void processOnlineAttendee(List attendeeInfos)
    {
        if (null == attendeeInfos)
        {
            ErrorLogHelper.logError(TAG, " processOnlineAttendee: attendeeInfos is null");
            return;
        }

        ErrorLogHelper.logError(TAG, " processOnlineAttendee: " + attendeeInfos.size());

        // With two or more attendees, a rise from at most one starts the scan and, unless sharing,
        // rebuilds the video view through addSvcView(VIDEO). In a P2P call, a move from 2 to more
        // than 2, or from more than 2 back to exactly 2, rescans as well. For example, old 1 and
        // new 3 scans and rebuilds, while old 3 and new 4 does nothing.
        if (attendeeInfos.size() >= 2)
        {
            if (attendeeCount <= 1)
            {
                startMultiStreamScan();
                if (!isDataShowing)
                {
                    addSvcView(ConfErrorCodes.FloatWindowType.VIDEO);
                }
            }
            else if ((attendeeCount == 2 && attendeeInfos.size() > 2 && ConfUIConfig.getInstance().isP2pCall())
                    || (attendeeCount > 2 && attendeeInfos.size() == 2 && ConfUIConfig.getInstance().isP2pCall()))
            {
                startMultiStreamScan();
            }
        }
        else
        {
            // With fewer than two attendees, the local camera view moves into remoteVideoLayout
            // with a high-resolution local watch. The single-attendee avatar is then refreshed
            // even when no local view exists.
            SurfaceView localView = WindowFactory.getWindow().getSurfaceView();
            if (localView != null)
            {
                addViewToContainer(localView, remoteVideoLayout);
                MixedWatchStrategy.startLocalWatch(
                        GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            }
            prepareSingleAttendeeAvatar();
        }

        // Stored last so the checks above see the previous count; a null list returns early and
        // leaves the count unchanged.
        attendeeCount = attendeeInfos.size();
    }

    /**
     * Audience path: a null list counts as zero attendees and shows the zero view. Otherwise the
     * count is stored first, so that the avatar logic reached from addRemoteMajorVideo sees the
     * new value.
     */
    private void audienceProcessOnlineAttendee(List attendeeInfos)
    {
        if (null == attendeeInfos)
        {
            attendeeCount = 0;
            showZeroView();
            ErrorLogHelper.logError(TAG, " audienceProcessOnlineAttendee: attendeeInfos is null");
            return;
        }

        ErrorLogHelper.logError(TAG, " audienceProcessOnlineAttendee: " + attendeeInfos.toString());

        boolean conAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        attendeeCount = attendeeInfos.size();
        // The remote main video is attached only when audience joining is allowed, the conference
        // is not paused and nothing is shared. A live webinar audience keeps its current view.
        if (conAllowAudienceJoin && !isConfPaused && !isDataShowing)
        {
            if (WebinarRoleChecker.isLiveWebinarAudience())
                return;
            refreshMultiStreamIfWaiting();
            addRemoteMajorVideo();
        }
    }

    /**
     * Delivered on the main thread, and only between addListener and removeListener, like the
     * share-state subscriber below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent event)
    {
        prepareAvatar();
    }

    /**
     * START swaps in the share view and then hides the avatar; STOP restores the main video and
     * then recomputes the avatar. Any other state is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(StreamStateHolder streamStateHolder)
    {
        if (streamStateHolder.getState() == StreamStateHolder.StreamState.START)
        {
            handleDataShareStart();
            hideAvatar();
        }
        else if (streamStateHolder.getState() == StreamStateHolder.StreamState.STOP)
        {
            handleDataShareStop();
            prepareAvatar();
        }
        else
        {
            ErrorLogHelper.logError(TAG, " subscribeDataShareState else");
        }
    }

    /**
     * addDataShareView sets isDataShowing and attaches the share view. The first child is re-laid
     * out to the window size when it is a SurfaceView, and viewType becomes DATA for later touch
     * handling.
     */
    private void handleDataShareStart()
    {
        addDataShareView();
        View shareLocalView = remoteVideoLayout.getChildAt(0);
        if (shareLocalView instanceof SurfaceView)
        {
            shareLocalView.layout(0, 0, videoWidth, videoHeight);
        }
        postInvalidate();
        MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);
        viewType = ConfErrorCodes.FloatWindowType.DATA;
    }


    /**
     * Switches back to max-speaker watch at FUZZ resolution, clears isDataShowing, puts the remote
     * main view back, and restores viewType to initialViewType. A window created as DATA therefore
     * returns to DATA.
     */
    private void handleDataShareStop()
    {
        ErrorLogHelper.logError(TAG, "handleStopData startSpeakerModeScanRequest");
        MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
        isDataShowing = false;
        SurfaceView remoteMajorView = NativeSDK.getRenderApi().getRemoteMajorView();
        addViewToContainer(remoteMajorView, remoteVideoLayout);
        View shareLocalView = remoteVideoLayout.getChildAt(0);
        if (shareLocalView instanceof SurfaceView)
        {
            shareLocalView.layout(0, 0, videoWidth, videoHeight);
        }
        postInvalidate();
        viewType = initialViewType;
    }

    /**
     * The icon is updated from netQualityLevel on every path; only the tip banner differs. While
     * sharing, the tip is hidden. Otherwise, when PoorNetworkTipHelper approves and the level is
     * 1, the tip is shown; any other level, or a refusal, hides it.
     */
    private void refreshNetQualityIcon(int userId, int netQualityLevel)
    {
        if (isDataShowing)
        {
            if (null != networkTipsLayout)
            {
                networkTipsLayout.setVisibility(View.GONE);
            }
            setNetQualityIcon(netQualityLevel);
            return;
        }
        if (PoorNetworkTipHelper.shouldTipVideoUser(userId, netQualityLevel))
        {
            if (networkTipsLayout != null)
            {
                if (netQualityLevel == 1)
                {
                    networkTipsLayout.setVisibility(View.VISIBLE);
                    // Removing the pending hideRunnable first restarts the timer, so repeated
                    // level-1 reports keep the tip up for 10 seconds (10 * 1000 ms) after the
                    // latest one.
                    MainThreadHandler.getInstance().getHandler().removeCallbacks(hideRunnable);
                    MainThreadHandler.getInstance().postDelayed(hideRunnable, 10 * 1000);
                }
                else
                {
                    networkTipsLayout.setVisibility(View.GONE);
                }
            }
            setNetQualityIcon(netQualityLevel);
        }
        else
        {
            if (null != networkTipsLayout)
            {
                networkTipsLayout.setVisibility(View.GONE);
            }
            setNetQualityIcon(netQualityLevel);
        }
    }

    /**
     * A single final instance, so that removeCallbacks in refreshNetQualityIcon cancels the exact
     * runnable posted earlier.
     */
    private final Runnable hideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (networkTipsLayout != null)
            {
                networkTipsLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Only levels 1 and 2 show an icon, picked by SignalIconResolver; any other value, for example
     * 0 or 3, hides the image.
     */
    private void setNetQualityIcon(int netQualityLevel)
    {
        boolean validQuality = (netQualityLevel >= 1 && netQualityLevel <= 2);
        if (null != signalImage)
        {
            signalImage.setVisibility(validQuality ? View.VISIBLE : View.GONE);
            if (validQuality)
            {
                int signalIcon = SignalIconResolver.getSignalIcon(netQualityLevel);
                signalImage.setImageResource(signalIcon);
            }
        }
    }

    /**
     * Hides only the three placeholder panels and leaves the webinar container as it is, then
     * attaches the remote main view and refreshes the avatar. A null main view leaves
     * remoteVideoLayout unchanged, because addViewToContainer returns early.
     */
    private void addRemoteMajorVideo()
    {
        if (waitRoomView != null)
        {
            waitRoomView.setVisibility(GONE);
        }

        if (audienceZeroView != null)
        {
            audienceZeroView.setVisibility(GONE);
        }

        if (waitBeforeConfView != null)
        {
            waitBeforeConfView.setVisibility(GONE);
        }
        SurfaceView remoteMajorView = NativeSDK.getRenderApi().getRemoteMajorView();
        addViewToContainer(remoteMajorView, remoteVideoLayout);
        prepareAvatar();
    }

    /**
     * Falls back to the local camera view, with a high-resolution local watch, when the SDK has no
     * remote main view or at most one video attendee. A size of 1 and a null size info (taken as
     * 0) both pick the local view.
     */
    private void addRemoteVideoView()
    {
        if (waitRoomView != null)
        {
            waitRoomView.setVisibility(GONE);
        }

        if (audienceZeroView != null)
        {
            audienceZeroView.setVisibility(GONE);
        }
        SurfaceView remoteMajorView = NativeSDK.getRenderApi().getRemoteMajorView();

        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int videoAttendeeSize = 0;
        if (attendeeSizeInfo != null)
        {
            videoAttendeeSize = attendeeSizeInfo.getVideoAttendeeSize();
        }

        if (remoteMajorView == null || (videoAttendeeSize <= 1))
        {
            SurfaceView localView = WindowFactory.getWindow().getSurfaceView();
            remoteMajorView = localView;
            MixedWatchStrategy.startLocalWatch(
                    GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
        addViewToContainer(remoteMajorView, remoteVideoLayout);
        prepareAvatar();
    }

    /**
     * Sets isDataShowing before emptying remoteVideoLayout, so callbacks that arrive during the
     * swap already skip avatar work. The share view is disabled, rendered in low-speed mode, and
     * the auxiliary stream is watched.
     */
    private void addDataShareView()
    {
        isDataShowing = true;
        remoteVideoLayout.removeAllViews();
        addViewToContainer(NativeSDK.getConfShareApi().getShareView().getView(), remoteVideoLayout);
        NativeSDK.getConfShareApi().getShareView().setDataRenderMode(
                RenderMode2.RENDER_MODE_LOW_SPEED);
        NativeSDK.getConfShareApi().getShareView().setEnabled(false);
        MixedWatchStrategy.startWatch(null, VideoType.TYPE_AUX);
    }

    /**
     * DATA dispatches message 200006, marks sharing and attaches the share view; VIDEO attaches
     * the remote main view. Any other type only logs, and the null videoView then makes
     * addViewToContainer return without changes.
     */
    private void addAvcOrP2pView(ConfErrorCodes.FloatWindowType viewTypeParam)
    {
        ErrorLogHelper.logError(TAG, "enter addAvcOrP2pView viewType: " + viewTypeParam);

        SurfaceView videoView = null;
        if (viewTypeParam == ConfErrorCodes.FloatWindowType.DATA)
        {
            ConfMessageHandler.getInstance().dispatchMessage(200006, null);
            isDataShowing = true;
            videoView = NativeSDK.getConfShareApi().getShareView().getView();
            NativeSDK.getConfShareApi().getShareView().setEnabled(false);
            NativeSDK.getConfShareApi().getShareView()
                    .setDataRenderMode(RenderMode2.RENDER_MODE_LOW_SPEED);
        }
        else if (viewTypeParam == ConfErrorCodes.FloatWindowType.VIDEO)
        {
            videoView = NativeSDK.getRenderApi().getRemoteMajorView();
        }
        else
        {
            ErrorLogHelper.logWarning(TAG, "addAvcOrP2pView unknown view type ");
        }

        addViewToContainer(videoView, remoteVideoLayout);
    }


    /**
     * For VIDEO, a webinar audience always gets the remote main view, while other users may fall
     * back to the local camera. The remaining types show their panel or start the live webinar.
     * viewType is not changed here.
     */
    private void addSvcView(ConfErrorCodes.FloatWindowType viewTypeParam)
    {
        ErrorLogHelper.logError(TAG, "enter addSvcView viewType: " + viewTypeParam);

        if (viewTypeParam == ConfErrorCodes.FloatWindowType.VIDEO)
        {
            if (ConfUIConfig.getInstance().isWebinarAudience())
            {
                addRemoteMajorVideo();
            }
            else
            {
                addRemoteVideoView();
            }
        }
        else if (viewTypeParam == ConfErrorCodes.FloatWindowType.DATA)
        {
            addDataShareView();
        }
        else if (viewTypeParam == ConfErrorCodes.FloatWindowType.WAIT_ROOM)
        {
            ErrorLogHelper.logError(TAG, "addSvcView view type: WAIT_ROOM ");
            showWaitRoomView();
        }
        else if (viewTypeParam == ConfErrorCodes.FloatWindowType.WAIT_BEFORE_CONF)
        {
            showWaitBeforeConfView();
        }
        else if (viewTypeParam == ConfErrorCodes.FloatWindowType.LIVE_WEBINAR)
        {
            showWebinarLiveView();
        }
        else
        {
            ErrorLogHelper.logWarning(TAG, "addSvcView unknown view type ");
        }
    }


    /**
     * 把指定视频View添加到指定的容器(VideoContain)中来
     *
     * @param videoView    要添加的SurfaceView
     * @param videoContain 容器，视频呈现区
     */
    private void addViewToContainer(View videoView, ViewGroup videoContain)
    {
        ErrorLogHelper.logError(TAG,
                "enter addViewToContain videoView: " + videoView + " videoContain: "
                        + videoContain);
        // Either argument being null makes the whole call a no-op, so the container keeps whatever
        // it held.
        if (null == videoView || null == videoContain)
        {
            ErrorLogHelper.logError(TAG, "Some Is Null");
            return;
        }

        // The id comparisons only choose the log message; they do not change what is attached.
        if (videoContain.getId() == remoteVideoLayout.getId())
        {
            ErrorLogHelper.logError(TAG, "do addViewToContain container is remoteVideoLayout");
        }
        else if (videoContain.getId() == localVideoLayout.getId())
        {
            ErrorLogHelper.logError(TAG, "do addViewToContain container is localVideoLayout");
        }
        else
        {
            ErrorLogHelper.logError(TAG, "do addViewToContain container is unknown.");
        }
        // A view has only one parent, and ViewGroup.addView throws when the child already has one,
        // so a view from another parent is detached first. When it already sits in videoContain,
        // nothing is moved and the other children stay.
        ViewGroup container = (ViewGroup) videoView.getParent();
        // Hidden during the move and made visible again only after its container is visible.
        videoView.setVisibility(View.GONE);
        if (null == container)
        {
            ErrorLogHelper.logInfo(TAG, "null == container ");
            videoContain.removeAllViews();
            videoContain.addView(videoView);
        }
        else if (!container.equals(videoContain))
        {
            ErrorLogHelper.logInfo(TAG, "container is not equal videoContain ");
            videoContain.removeAllViews();
            container.removeView(videoView);
            videoContain.addView(videoView);
        }
        else
        {
            ErrorLogHelper.logInfo(TAG, "addViewToContain container else");
        }
        // The cast requires every view passed here to be a SurfaceView, including the share view;
        // any other type throws ClassCastException.
        DisplayUtils.setSurfaceOutlineRound((SurfaceView) videoView, true);
        videoContain.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        ErrorLogHelper.logError(TAG, "leave addViewToContain ");
        // Gives the view bounds of the window size right away, instead of waiting for the next
        // layout pass.
        videoView.layout(0, 0, videoWidth, videoHeight);
        postInvalidate();
    }

    /**
     * Detaches all video views from both containers and clears isDataShowing; viewType,
     * attendeeCount and the panels keep their state.
     */
    public void clearData()
    {
        if (remoteVideoLayout.getChildCount() > 0)
        {
            remoteVideoLayout.removeAllViews();
        }
        else
        {
            ErrorLogHelper.logError(TAG, "no need clearData");
        }
        localVideoLayout.removeAllViews();
        isDataShowing = false;
    }

    // 重新布局远端SurfaceView
    public void refreshRemoteView()
    {
        ViewGroup remoteVideoLayout = this.remoteVideoLayout;
        if (remoteVideoLayout != null)
        {
            // Acts only when the shown child is the local view according to RenderManager. If the
            // window factory now returns a different SurfaceView, that one replaces it. Remote and
            // share views are left alone.
            final View shareLocalView = remoteVideoLayout.getChildAt(0);
            if (shareLocalView instanceof SurfaceView)
            {
                SurfaceView surfaceView = (SurfaceView) shareLocalView;
                if (RenderManager.getInstance().isLocalView(surfaceView))
                {
                    surfaceView = WindowFactory.getWindow().getSurfaceView();
                    if (surfaceView != shareLocalView)
                    {
                        addViewToContainer(surfaceView, this.remoteVideoLayout);
                    }
                }
            }
        }
    }

    /**
     * The user id and level are read only once here; later values come from
     * onVideoNetQualityChanged.
     */
    private void initNetQualityInfo()
    {
        majorUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        majorQualityLevel = NativeSDK.getConfStateApi().getVideoNetQualityByUserId(majorUserId, true);
        ErrorLogHelper.logError(TAG,
                "initNetQualityInfo, majorUserId:" + majorUserId + ", majorQualityLevel:" + majorQualityLevel);
    }

    /**
     * True only for a one-element list whose element is the local user; null, empty or longer
     * lists, or a null element, give false.
     */
    private boolean isOnlySelfInList(List<AttendeeInfo> arrayList)
    {
        if (arrayList == null || arrayList.size() != 1)
        {
            return false;
        }
        AttendeeInfo attendeeInfo = arrayList.get(0);
        if (attendeeInfo == null)
        {
            return false;
        }
        return attendeeInfo.getIsSelf();
    }

    /**
     * 处理大画面头像
     */
    private void prepareAvatar()
    {
        StreamType streamType = StreamType.STREAM_TYPE_NONE;
        TelCallStatusType telCallStatusType;

        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        // When the video list holds only the local user, the avatar is shown for a cover image or
        // a SIM call and hidden otherwise; the main video user is not consulted on this path.
        if (isOnlySelfInList(attendeeList))
        {
            // 视频会议中只有自己 特殊处理
            boolean isInSimCall = SimCallCameraHelper.isInSimCall();
            ErrorLogHelper.logError(TAG, "[prepareAvatar]: attendee list only has one person.");
            if (NativeSDK.getConfStateApi().getLocalVideoIsCoverImage() || isInSimCall)
            {
                // isInSimCall is passed as the tel-call flag that later reaches setTellCallStatus.
                setAvatar(attendeeList.get(0).getUserId(), isInSimCall);
            }
            else
            {
                hideAvatar();
            }
            return;
        }
        int remoteBigVideoUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        // A main user id of 0 while a server multi-picture is active hides the avatar without
        // looking up any stream type.
        if (remoteBigVideoUserId == 0 && ContentShareUtil.isInServerMultiPic())
        {
            ErrorLogHelper.logError(TAG, "[prepareAvatar]: is in server multi picture.");
            hideAvatar();
            return;
        }

        streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(remoteBigVideoUserId,
                true);
        telCallStatusType = NativeSDK.getConfStateApi()
                .getVideoCallStatusByUserId(remoteBigVideoUserId);
        boolean isTelCallOn =
                telCallStatusType == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        ErrorLogHelper.logError(TAG,
                "[prepareAvatar]: remoteBigVideoUserId: " + remoteBigVideoUserId + " streamType:" + streamType.getValue()
                        + " telCallStatusType: " + telCallStatusType);
        // No stream, a picture or an audio picture counts as audio-only and shows the avatar; only
        // AUDIO_PICTURE passes sync as true. Any other stream type hides the avatar.
        boolean isAudio = streamType == StreamType.STREAM_TYPE_NONE ||
                streamType == StreamType.STREAM_TYPE_PICTURE ||
                streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE;
        if (isAudio)
        {
            setAvatarByUserId(remoteBigVideoUserId,
                    streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE, isTelCallOn);
        }
        else
        {
            hideAvatar();
        }
    }

    /**
     * 处理有单个人时的头像
     */
    private void prepareSingleAttendeeAvatar()
    {
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        // Does nothing unless the list holds only yourself. As in prepareAvatar, the avatar is
        // shown when the local video is a cover image or a SIM call is active.
        if (isOnlySelfInList(attendeeList))
        {
            boolean isInSimCall = SimCallCameraHelper.isInSimCall();
            ErrorLogHelper.logError(TAG, "[prepareAvatar]: attendee list only has one person.");
            if (NativeSDK.getConfStateApi().getLocalVideoIsCoverImage() || isInSimCall)
            {
                setAvatar(attendeeList.get(0).getUserId(), isInSimCall);
            }
            else
            {
                hideAvatar();
            }
        }
    }

    /**
     * Always passes sync as false.
     */
    private void setAvatar(int userId, boolean isTelCall)
    {
        setAvatarByUserId(userId, false, isTelCall);
    }

    /**
     * The name is set only when the attendee is found. For the local user, the localized "me"
     * string is appended after a space, or stands alone after a leading space when the formatted
     * name is empty. Visibility is set even for a missing attendee, passing null on to the loader.
     */
    private void setAvatarByUserId(int userId, boolean sync, boolean isTelCall)
    {
        ErrorLogHelper.logError(TAG, " setAvatar userId: " + userId);
        AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (null != attendee)
        {
            String name = AttendeeNameFormatter.format(attendee);
            if (attendee.getIsSelf())
            {
                if (!TextUtils.isEmpty(name))
                {

                    name += (" " +
                            AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_me_fixed));
                }
                else
                {
                    name = " " + AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_me_fixed);
                }
            }

            if (null != avatarView)
            {
                avatarView.setName(name);
            }
        }
        setAvatarVisibility(true, sync, attendee, isTelCall);
    }

    /**
     * 设置大窗头像
     *
     * @param isVisible
     * @param attendee
     * @param isTelCall 是否显示入会电话标识
     */
    private void setAvatarVisibility(boolean isVisible, boolean syncAvatar,
            AttendeeInfo attendee, boolean isTelCall)
    {
        // For a webinar audience with attendeeCount 0, the zero view replaces any avatar request,
        // whether show or hide. Otherwise a show request makes the container visible, loads the
        // image and sets the tel-call mark, and a hide request uses INVISIBLE. requestLayout runs
        // on every path.
        if (attendeeCount == 0 && ConfUIConfig.getInstance().isWebinarAudience())
        {
            showZeroView();
        }
        else
        {
            if (isVisible)
            {
                if (null != avatarContainer)
                {
                    avatarContainer.setVisibility(View.VISIBLE);

                    AvatarLoader.loadAvatar(avatarView.getAvatarImageView(),
                            false, syncAvatar, attendee);
                    // 设置入会电话标识
                    avatarView.setTellCallStatus(isTelCall);
                }
            }
            else
            {
                if (null != avatarContainer)
                {
                    avatarContainer.setVisibility(INVISIBLE);
                }
            }
        }
        requestLayout();
    }

    /**
     * Skipped when the video list is just the local user; otherwise both main and auxiliary
     * streams are watched at FUZZ resolution. A null or empty list still starts the watch.
     */
    public void startMultiStreamScan()
    {
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        if (attendeeList != null && attendeeList.size() == 1)
        {
            AttendeeInfo attendeeInfo = attendeeList.get(0);
            if (attendeeInfo != null && attendeeInfo.getIsSelf())
            {
                ErrorLogHelper.logError(TAG,
                        "only myself online, do not startMultiStreamScanRequest");
                return;
            }
        }
        MixedWatchStrategy.startWatch(
                GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ, VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
    }

    /**
     * Undoes the same five registrations that addListener makes, so a discarded window stops
     * reacting to conference events.
     */
    public void removeListener()
    {
        ErrorLogHelper.logError(TAG, " removeListener " + this);
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(majorVideoInfoCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(localVideoInfoCallback);
    }

    /**
     * Call once per removeListener; EventBus rejects registering the same subscriber twice, and
     * the SDK callbacks would otherwise be added again.
     */
    public void addListener()
    {
        ErrorLogHelper.logError(TAG, " addListener " + this);
        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(majorVideoInfoCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(localVideoInfoCallback);
    }

    /**
     * Main-video events: name, stream type and call status changes refresh the avatar unless
     * sharing, and quality changes record the user and level before refreshing the icon.
     */
    private final VideoInfoNotifyCallback majorVideoInfoCallback = new VideoInfoNotifyCallback()
    {
        @Override
        public void onVideoNameChanged(int userId, String name)
        {
            ErrorLogHelper.logError(TAG,
                    " onVideoNameChanged userId: " + userId + " name: " + ActivityNavigator.mask(name)
                            + " isShowDataInFloatWindow : " + isDataShowing);
            if (!isDataShowing)
            {
                prepareAvatar();
            }
        }

        @Override
        public void onVideoIsMaxSpeakerChanged(int userId)
        {
            // Ignores the new speaker's id and re-applies the stored user and level, so the tip
            // decision is re-evaluated with the last known quality.
            refreshNetQualityIcon(majorUserId, majorQualityLevel);
        }

        @Override
        public void onVideoNetQualityChanged(int userId, int netQuality)
        {
            majorUserId = userId;
            majorQualityLevel = netQuality;
            refreshNetQualityIcon(userId, netQuality);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType)
        {
            ErrorLogHelper.logError(TAG,
                    " onVideoStreamTypeChanged userId: " + userId + " streamType: " + streamType);
            if (isDataShowing)
            {
                ErrorLogHelper.logError(TAG,
                        "now isShowDataInFloatWindow, do not prepareAvatar");
                return;
            }
            prepareAvatar();
        }

        @Override
        public void onVideoCallStatusChanged(int userId, TelCallStatusType telCallStatusType)
        {
            ErrorLogHelper.logError(TAG,
                    " onVideoCallStatusChanged userId: " + userId + " isShowDataInFloatWindow : "
                            + isDataShowing);
            if (isDataShowing)
            {
                return;
            }
            prepareAvatar();
        }
    };

    /**
     * Local-video changes matter only when the local user is alone, which
     * prepareSingleAttendeeAvatar checks before doing anything.
     */
    private final VideoInfoNotifyCallback localVideoInfoCallback = new VideoInfoNotifyCallback()
    {
        @Override
        public void onVideoCallStatusChanged(int userId, TelCallStatusType telCallStatusType)
        {
            ErrorLogHelper.logError(TAG,
                    " onVideoCallStatusChanged userId: " + userId + " callStatusType: "
                            + telCallStatusType);
            prepareSingleAttendeeAvatar();
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType)
        {
            ErrorLogHelper.logError(TAG,
                    " onVideoStreamTypeChanged userId: " + userId + " streamType: " + streamType);
            prepareSingleAttendeeAvatar();
        }
    };

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback()
    {
        // A new main video user triggers an avatar recompute unless shared content is being shown.
        @Override
        public void onMainVideoUserIdChanged(int mainVideoUserId)
        {
            if (!isDataShowing)
            {
                prepareAvatar();
            }
        }

        @Override
        public void onConfModeTypeChanged(ConfModeType confMode)
        {
            ErrorLogHelper.logError(TAG, "onConfModeTypeChanged " + confMode);
            // Roll call and broadcast both switch to max-speaker watch at FUZZ, and only when
            // their info is available and nothing is shared; other modes change nothing.
            if (confMode == ConfModeType.MODE_TYPE_ROLLCALL)
            {
                RollCallInfo rollCallInfo = NativeSDK.getConfStateApi().getConfRollCallInfo();
                handleRollCallInfo(rollCallInfo);
            }
            else if (confMode == ConfModeType.MODE_TYPE_BROADCAST)
            {
                BroadcastInfo broadcastInfo = NativeSDK.getConfStateApi().getConfBroadcastInfo();
                handleBroadcastInfo(broadcastInfo);
            }
        }

        @Override
        public void onVideoAttendeeListChanged(AttendeeList attendeeList)
        {
            // A null AttendeeList is ignored. For non-audience users the page size is set to the
            // list size, 0 for a null inner list, before processing.
            if (attendeeList != null)
            {
                List attendeeListArray = attendeeList.getAttendeeInfos();
                if (ConfUIConfig.getInstance().isWebinarAudience())
                {
                    audienceProcessOnlineAttendee(attendeeListArray);
                }
                else
                {
                    int nSize = (attendeeListArray == null) ? 0 : attendeeListArray.size();
                    ConfUIConfig.getInstance().setPageSize(nSize);

                    processOnlineAttendee(attendeeListArray);
                }
            }
        }

        @Override
        public void onConfIsPausedChanged(boolean confIsPaused)
        {
            ErrorLogHelper.logError(TAG, " onWebinarStateChanged isPaused: " + confIsPaused);
            // Audience only. A pause shows the waiting room; a resume shows the live webinar when
            // watching it is enabled, otherwise it may scan and then attaches the remote main
            // video.
            if (!ConfUIConfig.getInstance().isWebinarAudience())
            {
                ErrorLogHelper.logError(TAG, " only audience need process ");
                return;
            }

            if (confIsPaused)
            {
                showWaitRoomView();
            }
            else
            {
                if (WebinarRoleChecker.isWatchLiveWebinarEnable())
                {
                    showWebinarLiveView();
                }
                else
                {
                    refreshMultiStreamIfWaiting();
                    addRemoteMajorVideo();
                }
            }
        }

        @Override
        public void onConfIsAllowAudienceJoinChanged(boolean isAudienceJoin)
        {
            ErrorLogHelper.logError(TAG, " onConfIsAllowAudienceJoinChanged ");
            // Audience only; a false value changes nothing, so an audience already showing video
            // keeps it.
            if (!ConfUIConfig.getInstance().isWebinarAudience())
            {
                ErrorLogHelper.logError(TAG, " only audience need process ");
                return;
            }

            if (isAudienceJoin)
            {
                if (WebinarRoleChecker.isLiveWebinarAudience())
                {
                    showWebinarLiveView();
                }
                else
                {
                    addRemoteMajorVideo();
                }
            }
        }

        private void handleBroadcastInfo(BroadcastInfo broadcastInfo)
        {
            if (!isDataShowing && null != broadcastInfo)
            {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
            }
        }

        private void handleRollCallInfo(RollCallInfo rollCallInfo)
        {
            if (!isDataShowing && null != rollCallInfo)
            {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
            }
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatusType)
        {
            // 待入会时等待入会
            if (joinStatusType == JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING)
            {
                viewType = ConfErrorCodes.FloatWindowType.WAIT_BEFORE_CONF;
                addSvcView(ConfErrorCodes.FloatWindowType.WAIT_BEFORE_CONF);
            }
        }

        @Override
        public void onServerMultiPicChanged(ServerMultiPicInfo serverMultiPicInfo)
        {
            // The superclass handler runs first. A null info or active sharing leaves the watch
            // mode as it is; START selects multi-picture watch, and any other state selects
            // max-speaker watch at FUZZ.
            super.onServerMultiPicChanged(serverMultiPicInfo);
            if (serverMultiPicInfo == null)
            {
                ErrorLogHelper.logWarning(TAG, "serverMultiPicInfo is null");
                return;
            }

            if (isDataShowing)
            {
                return;
            }

            if (serverMultiPicInfo.getServerMultiPicState() == ServerMultiPicState.SERVER_MULTIPIC_STATE_START)
            {
                MixedWatchStrategy.startMultiPicWatch();
            }
            else
            {
                MixedWatchStrategy.startMaxSpeakerWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
            }
        }
    };

    /**
     * When the specified attendee leaves, the pending request count is reset to 0 and a
     * multi-stream scan restarts, unless only the local user remains in the video list.
     */
    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback()
    {
        @Override
        public void onSpecifiedAttendeeLeaveNotify(int result)
        {
            ErrorLogHelper.logError(TAG, "Specified Attendee Leave in float window mode");
            ConfUIConfig.getInstance().setPendingRequests(0);
            startMultiStreamScan();
        }
    };
}
