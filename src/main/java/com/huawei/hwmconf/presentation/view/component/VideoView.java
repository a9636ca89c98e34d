/*
 * A RelativeLayout tile that shows one conference participant: it inflates its layout, holds a
 * SurfaceView for live video, and shows an attached avatar view instead when the stream is a
 * picture stream. Per-user state such as stream type, mute, hand-up, name, loading and call status
 * is read from the conference SDK by userId, so setUserId must run before addAvatarView for
 * initSelfAvatar to match the self user. Touches on the video container go through a
 * GestureDetector, and single and double taps are turned into dispatched messages. A bottom status
 * bar (name, signal icon, status icon) is shown only while one of its parts is showing, and most
 * update methods recompute this. A rotating loading circle is checked by a delayed timer, and a
 * poor-network tip hides itself ten seconds after being shown.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import java.util.TimerTask;

import unnamed.PoorNetworkTipHelper;
import unnamed.ViewIds;
import unnamed.SignalIconResolver;
import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.WatchInfo;
import unnamed.CircleTimer;
import unnamed.AttendeeNameFormatter;
import unnamed.ConfMessageHandler;
import unnamed.AvatarLoader;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;

public class VideoView extends RelativeLayout implements View.OnTouchListener,
        GestureDetector.OnDoubleTapListener {
    private static final String logTag = "VideoView";

    /**
     * A single shared instance, so setRemotePoorNetworkTipsVisibility can remove a pending hide
     * before posting a new one.
     */
    private final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (remotePoorNetworkTips != null) {
                remotePoorNetworkTips.setVisibility(GONE);
            }
        }
    };

    private RelativeLayout videoContainer;
    private RelativeLayout avatarContainer;
    private VideoAvatarView avatarView;
    private RelativeLayout statusContainer;
    private TextView nameTv;
    private ImageView signalImg;
    private ImageView statusImg;
    private ImageView simCallStatusIv;
    private GestureDetector gestureDetector;
    /**
     * When true, updatePoorNetworkTips always hides the remote poor-network tip, whatever the
     * signal level.
     */
    private boolean localVideo;
    private ImageView processCircleImg;
    private CircleTimer processCircleTimer = null;
    /**
     * Created on first show of the loading circle, reused on later shows, and cancelled and
     * cleared when the circle is hidden.
     */
    private ObjectAnimator processCircleAnimator = null;
    private Drawable muteDrawable;
    private Drawable handUpDrawable;
    private View foregroundView;
    private TextView remotePoorNetworkTips;

    /**
     * -1 means no participant is bound yet; onDoubleTap ignores the gesture in that state, and
     * initSelfAvatar finds no match.
     */
    private int userId = -1;
    /**
     * lastName keeps the raw name so repeated setUserName calls can be skipped; displayName keeps
     * the shown text, including any self suffix, for refreshName to apply again.
     */
    private String lastName = "";
    private String displayName = "";

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initView must run first, because every later init step looks up children in the layout
        // it inflates.
        initView(context);
        initListeners();
        initAvatarContainer();
        initProcessCircleImg();
        initStatusViews();
        initSimCallStatusIv();
        initRemotePoorNetworkTips();
    }

    private void initView(Context context) {
        inflate(context, R.layout.hwmconf_video_layout, this);
        foregroundView = findViewById(ViewIds.hwmconf_view_foreground);
    }

    private void initAvatarContainer() {
        avatarContainer = findViewById(ViewIds.avatar_contain_layout);
    }

    private void initProcessCircleImg() {
        processCircleImg = findViewById(ViewIds.decode_process_img);
    }

    private void initRemotePoorNetworkTips() {
        remotePoorNetworkTips = findViewById(ViewIds.remote_poor_network_tips);
    }

    /**
     * Runs only when this tile's userId equals the local user's id; it pulls the current name,
     * status and stream state from the SDK in one pass so the self tile is correct as soon as its
     * avatar is attached.
     */
    private void initSelfAvatar() {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (selfInfo == null || selfInfo.getUserId() != userId) {
            return;
        }
        ErrorLogHelper.logInfo(logTag, "initSelfAvatar found my info");
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(userId, false);
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(userId, false);
        boolean isHandUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(userId, false);

        NameInfo name = NativeSDK.getConfStateApi().getVideoNameByUserId(userId, false);
        TelCallStatusType telCallStatusType = NativeSDK.getConfStateApi().getVideoCallStatusByUserId(userId);
        // Only the ANSWERING_CALL_FROM_CARRIER status counts as an ongoing phone call; every other
        // status leaves the SIM icon and the avatar's call flag off.
        boolean isCallFromCarrier = telCallStatusType == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
        String newName = AttendeeNameFormatter.format(name);
        ErrorLogHelper.logError(logTag, " streamType " + streamType.getValue() + " isMute " + isMute
                + " isHandsUp " + isHandUp + " name: " + ActivityNavigator.mask(newName)
                + " telCallStatusType: " + telCallStatusType);
        setUserName(newName, true);
        updateStatusImg(isHandUp, isMute);
        updateAvatarLayout(streamType, isCallFromCarrier);
    }

    private void initSimCallStatusIv() {
        simCallStatusIv = findViewById(ViewIds.sim_call_status_iv);
    }

    private void initStatusViews() {
        statusContainer = findViewById(ViewIds.status_contain_layout);
        nameTv = findViewById(ViewIds.name_tv);
        signalImg = findViewById(ViewIds.signal_img);
        statusImg = findViewById(ViewIds.status_img);

        // Both icons get their intrinsic size as bounds; updateStatusImg later swaps between them,
        // or clears the icon.
        muteDrawable = getResources().getDrawable(DrawableResources.hwmconf_vector_drawable_mute);
        handUpDrawable = getResources().getDrawable(DrawableResources.hwmconf_vector_drawable_hand_up);
        if (muteDrawable != null) {
            muteDrawable.setBounds(0, 0, muteDrawable.getIntrinsicWidth(), muteDrawable.getIntrinsicHeight());
        }
        if (handUpDrawable != null) {
            handUpDrawable.setBounds(0, 0, handUpDrawable.getIntrinsicWidth(), handUpDrawable.getIntrinsicHeight());
        }
    }

    private void initListeners() {
        videoContainer = findViewById(ViewIds.video_container_layout);
        videoContainer.setOnTouchListener(this);

        // The base listener does nothing; the real double-tap and single-tap callbacks come from
        // this class through setOnDoubleTapListener.
        gestureDetector = new GestureDetector(AppContextUtils.getApplication(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * Any one visible part keeps the bar shown. The status icon counts only when it also has a
     * drawable, because updateStatusImg can leave it visible but empty. Example: hand down and
     * unmuted (no drawable), name hidden for a picture stream and signal hidden gives GONE.
     */
    private void updateStatusContainerVisibility() {
        if (statusContainer == null) {
            return;
        }

        boolean statusVisible = false;

        if (statusImg != null && statusImg.getVisibility() == VISIBLE && statusImg.getDrawable() != null) {
            statusVisible = true;
        } else if (nameTv != null && nameTv.getVisibility() == VISIBLE) {
            statusVisible = true;
        } else if (signalImg != null && signalImg.getVisibility() == VISIBLE) {
            statusVisible = true;
        }

        statusContainer.setVisibility(statusVisible ? VISIBLE : GONE);
    }

    private void startProcessCircleTimer() {
        ErrorLogHelper.logError(logTag, " enter startProcessCircleTimer ");
        // Stopping first ensures that only one timer is pending per tile.
        stopProcessCircleTimer();
        processCircleTimer = new CircleTimer("process_circle");
        processCircleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer callback does not touch views itself; it posts the loading check to
                // the main thread.
                MainThreadHandler.getInstance().post(() -> refreshProcessCircle());
            }

            private void refreshProcessCircle() {
                boolean isLoading = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(userId, false);
                setProcessCircleImg(isLoading);
            }
        }, 10 * 1000L);
    }

    private void stopProcessCircleTimer() {
        ErrorLogHelper.logError(logTag, " enter stopProcessCircleTimer ");
        if (processCircleTimer != null) {
            processCircleTimer.cancel();
            processCircleTimer.purge();
            processCircleTimer = null;
        }
    }

    private void setAvatarContainerLayoutVisibility(int visibility) {
        if (avatarContainer != null) {
            avatarContainer.setVisibility(visibility);
        }
        updateStatusContainerVisibility();
    }

    private void setName(String name) {
        if (nameTv != null) {
            nameTv.setText(name);
            AccessibilityUtil.setContentDescription(nameTv, name);
        }
        if (avatarView != null) {
            avatarView.setName(name);
        }
    }

    private void setNameTvVisibility(int visibility) {
        if (nameTv != null) {
            nameTv.setVisibility(visibility);
        }
    }

    /**
     * A show starts an infinite linear rotation from 0 to 360 degrees, one turn every 2 seconds. A
     * hide cancels the animation and drops it, so the next show builds a new one.
     */
    private void setProcessCircleImg(boolean isProcess) {
        ErrorLogHelper.logError(logTag, " setProcessCircleImg userId: " + userId + " isProcess: " + isProcess);
        if (processCircleImg == null) {
            return;
        }
        processCircleImg.setVisibility(isProcess ? VISIBLE : GONE);
        if (isProcess) {
            if (processCircleAnimator != null) {
                processCircleAnimator.start();
            } else {
                processCircleAnimator = ObjectAnimator.ofFloat(processCircleImg, "rotation",
                        new float[]{0.0F, 360.0F});
                processCircleAnimator.setRepeatCount(ValueAnimator.INFINITE);
                processCircleAnimator.setInterpolator(new LinearInterpolator());
                processCircleAnimator.setDuration(2 * 1000L);
                processCircleAnimator.start();
            }
        } else {
            if (processCircleAnimator != null) {
                processCircleAnimator.cancel();
                processCircleAnimator = null;
            }
        }
    }

    private void setRemotePoorNetworkTipsVisibility(int visibility) {
        if (remotePoorNetworkTips == null) {
            return;
        }

        // When the helper reports the tip as disabled, the requested visibility is ignored and the
        // tip stays hidden.
        if (PoorNetworkTipHelper.isRemotePoorNetworkTipDisabled()) {
            remotePoorNetworkTips.setVisibility(GONE);
            return;
        }

        remotePoorNetworkTips.setVisibility(visibility);
        // Each show restarts the 10-second auto-hide. A GONE request leaves any pending hide in
        // place, and that hide only sets GONE again.
        if (visibility == VISIBLE) {
            MainThreadHandler.getInstance().getHandler().removeCallbacks(hideTipsRunnable);
            MainThreadHandler.getInstance().getHandler().postDelayed(hideTipsRunnable, 10000L);
        }
    }

    private void setSimCallStatusImageVisibility(int visibility) {
        if (simCallStatusIv != null) {
            simCallStatusIv.setVisibility(visibility);
        }
    }

    private void setStatusImg(Drawable statusDrawable) {
        if (statusImg != null) {
            statusImg.setImageDrawable(statusDrawable);
        }
    }

    private void setStatusImgVisibility(int visibility) {
        if (statusImg != null) {
            statusImg.setVisibility(visibility);
        }
    }

    /**
     * Attaching the avatar also triggers initSelfAvatar, which needs userId to be set already to
     * recognise the self tile.
     */
    public void addAvatarView(VideoAvatarView videoAvatarView) {
        if (avatarContainer == null || videoAvatarView == null) {
            ErrorLogHelper.logWarning(logTag, " addAvatarView mAvatarContainerLayout or videoAvatarView is null ");
            return;
        }
        avatarView = videoAvatarView;
        avatarView.scheduleAttach(avatarContainer);
        initSelfAvatar();
    }

    public void addSurfaceView(SurfaceView view, boolean mirror) {
        // Only the first child is compared; if the same surface already sits at index 0, it is not
        // added a second time.
        if (videoContainer != null && videoContainer.getChildAt(0) == view) {
            ErrorLogHelper.logError(logTag, " surfaceview is already added. ");
            return;
        }

        DisplayUtils.showViewInGroup(view, videoContainer);
        if (mirror) {
            DisplayUtils.setSurfaceOutlineRound(view, false);
        }
    }

    /**
     * Limits the name to a third of the screen width minus 20dp. For example, on a 1080px-wide
     * screen where 20dp is 60px, the limit is 360 - 60 = 300px. It then applies the stored display
     * name again.
     */
    public void refreshName() {
        if (nameTv != null) {
            nameTv.setMaxWidth(DisplayUtils.getRealSizeWidth(getContext()) / 3
                    - DensityUtil.dpToPx(20.0F));
            setName(displayName);
        }
    }

    public void removeAllSurfaces() {
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        ErrorLogHelper.logError(logTag, " onDoubleTap " + userId);

        // Audience members and unbound tiles consume the double tap without effect; every path
        // returns true.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return true;
        }

        if (userId == -1) {
            return true;
        }

        WatchInfo watchInfo = new WatchInfo(userId, 1);
        watchInfo.setMode(1);
        ConfMessageHandler.getInstance().dispatchMessage(400011, watchInfo);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A confirmed single tap dispatches message 900002 with no payload, whichever user the
        // tile shows.
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returning true keeps the touch sequence, starting with ACTION_DOWN, coming to
        // this listener, which the detector needs in order to recognise taps and double taps.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Picture streams hide the name text (the avatar view gets the name through setName instead),
     * load the avatar and pass the call flag to it. Other streams show the name, make the avatar
     * INVISIBLE rather than GONE, and show the SIM icon only for STREAM_TYPE_VIDEO during a call.
     * Example: an audio-picture stream during a call loads the avatar with the audio flag true and
     * keeps the SIM icon hidden.
     */
    public void updateAvatarLayout(StreamType streamType, boolean isTelCallStatus) {
        ErrorLogHelper.logError(logTag, "updateAvatarLayout, mUserId: " + userId + " ,streamType: " + streamType
                + " ,isInSimCall: " + isTelCallStatus);
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (streamType == com.huawei.hwmsdk.enums.StreamType.STREAM_TYPE_PICTURE
                || streamType == StreamType.STREAM_TYPE_AUDIO_PICTURE) {
            setNameTvVisibility(GONE);
            setStatusImgVisibility(VISIBLE);
            setSimCallStatusImageVisibility(GONE);
            setAvatarContainerLayoutVisibility(VISIBLE);
            if (avatarView != null) {
                AvatarLoader.loadAvatar(avatarView.getAvatarImageView(), false, streamType
                        == StreamType.STREAM_TYPE_AUDIO_PICTURE, attendeeInfo);
                avatarView.setTellCallStatus(isTelCallStatus);
            }
        } else {
            setNameTvVisibility(VISIBLE);
            setStatusImgVisibility(VISIBLE);
            setSimCallStatusImageVisibility(isTelCallStatus && streamType == StreamType.STREAM_TYPE_VIDEO
                    ? VISIBLE : GONE);
            setAvatarContainerLayoutVisibility(INVISIBLE);
        }
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public void setUserId(int userId) {
        ErrorLogHelper.logError(logTag, " userId: " + userId);
        this.userId = userId;
    }

    /**
     * The foreground is always marked activated; only its selected state follows the argument, and
     * updateNetworkSignal reads it to decide whether to update the tips.
     */
    public void setForegroundSelected(boolean isSelected) {
        if (foregroundView != null) {
            foregroundView.setActivated(true);
            if (isSelected) {
                foregroundView.setSelected(true);
            } else {
                foregroundView.setSelected(false);
            }
        }
    }

    /**
     * Null or unchanged names return early. Because the check uses the raw name, calling again
     * with the same name but a different isSelf value does not change the shown text. Example:
     * "Ann" with isSelf true is shown as "Ann" followed by a space and the localized self label.
     */
    public void setUserName(String name, boolean isSelf) {
        if (name == null) {
            return;
        }
        if (name.equals(lastName)) {
            return;
        }
        lastName = name;
        String showName = name;
        if (isSelf) {
            showName = name + " " + AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_me_fixed);
        }
        displayName = showName;
        setName(showName);
        updateStatusContainerVisibility();
    }

    /**
     * Levels of 2 or below show the resolved signal icon; higher levels hide it. Poor-network tips
     * are then updated only for a selected tile or one whose avatar is not visible. Example: level
     * 1 on a selected remote tile shows the tip, and level 3 hides it.
     */
    public void updateNetworkSignal(int netResolutionType) {
        if (signalImg == null) {
            return;
        }
        if (netResolutionType <= 2) {
            Drawable drawable = getContext().getDrawable(SignalIconResolver.getSignalIcon(netResolutionType));
            if (drawable != null) {
                signalImg.setImageDrawable(drawable);
            }
            signalImg.setVisibility(VISIBLE);
        } else {
            signalImg.setVisibility(GONE);
        }

        updateStatusContainerVisibility();

        boolean focus = false;

        if (foregroundView != null && foregroundView.isSelected()) {
            focus = true;
        }

        boolean noStatusImg = false;

        if (avatarContainer != null && avatarContainer.getVisibility() != VISIBLE) {
            noStatusImg = true;
        }

        if (focus || noStatusImg) {
            // tips are only updated when this view is selected or its avatar is hidden
            updatePoorNetworkTips(userId, netResolutionType);
        }
    }

    /**
     * Disabling stops the timer and hides the circle at once. Enabling only schedules the delayed
     * check, so the circle appears later, and only if the SDK still reports loading.
     */
    public void setProcessCircleEnabled(boolean enable) {
        if (enable) {
            startProcessCircleTimer();
        } else {
            stopProcessCircleTimer();
            setProcessCircleImg(false);
        }
    }

    public void updatePoorNetworkTips(int curUserId, int netResolutionType) {
        // The tip needs a remote tile and a level of exactly 1; any other case hides it.
        if (localVideo || netResolutionType != 1) {
            setRemotePoorNetworkTipsVisibility(GONE);
            return;
        }
        // A non-positive user id leaves the tip as it is. This includes an unbound tile, because
        // updateNetworkSignal passes this tile's own userId.
        if (curUserId <= 0) {
            return;
        }
        setRemotePoorNetworkTipsVisibility(curUserId == userId ? VISIBLE : GONE);
    }

    /**
     * Hand-up takes priority over mute; with neither, the icon is cleared and the status bar may
     * hide.
     */
    public void updateStatusImg(boolean isHandUp, boolean isMute) {
        Drawable showDrawable = null;
        if (isHandUp) {
            showDrawable = handUpDrawable;
        } else if (isMute) {
            showDrawable = muteDrawable;
        }
        setStatusImg(showDrawable);
        updateStatusContainerVisibility();
    }

    public void setStatusContainerBottomMargin(int footerHeight) {
        if (statusContainer != null) {
            LayoutParams lp = (LayoutParams) statusContainer.getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = footerHeight;
            }
            // Setting the params again, after changing the margin in place, is what makes the view
            // lay itself out again with the new bottom margin.
            statusContainer.setLayoutParams(lp);
        }
    }
}
