/*
 * Implements a draggable overlay toolbar shown during screen sharing, with buttons to annotate,
 * toggle audio sharing, stop sharing, and collapse or expand the bar. One touch listener on the
 * root and each of the five buttons tracks raw coordinates. A move of at least 10 pixels drags the
 * window through WindowManager, while a smaller one is dispatched on release as a tap on the
 * pressed button. A main-thread timer collapses the expanded bar after three seconds without
 * touches. Annotation starts through a delayed chain that hides this window and then either waits
 * for an SDK result or a timeout, or shows the annotation toolbar at once. SDK, audio-share and
 * EventBus notifications keep labels, audio-share styling and vertical position in step.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextUtils;
import unnamed.AudioShareHelper;
import unnamed.AnnotationToolType;
import unnamed.ConfErrorCodes;
import unnamed.ConfMessageHandler;
import unnamed.UtReporter;
import unnamed.ConfUiManager;
import unnamed.ConfUtils;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.EndProjectionEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FloatWindowManager;
import unnamed.FloatingViewLayout;
import unnamed.HwmconfStringIds;
import unnamed.LanguageChangeEvent;
import unnamed.MeetingUiHelper;
import unnamed.RateLimiter;
import unnamed.StateFlags;
import unnamed.ToastHelper;
import unnamed.UtEventReporter;
import unnamed.ViewIds;
import unnamed.ViewUtils2;
import org.greenrobot.eventbus.EventBus;

/**
 * setParams must run before any drag or collapse, because the movement and toolbar methods write
 * into layoutParams without a null check. release must also run, to undo the EventBus registration
 * made in the constructor, which detaching from the window does not undo.
 */
public class ScreenShareFloatWindowView extends FrameLayout implements FloatingViewLayout, View.OnTouchListener {
    private static final String TAG = ScreenShareFloatWindowView.class.getSimpleName();

    /**
     * Milliseconds to wait for the asynchronous annotation result when isAuxDataConf is true,
     * before treating the start as failed.
     */
    private static final int START_ANNOTATION_TIMEOUT = 3000;
    /**
     * Milliseconds without a touch after which the expanded toolbar collapses to the show button;
     * every touch restarts this count.
     */
    private static final int AUTO_HIDE_TOOL_TIMEOUT = 3000;

    /**
     * Size taken from the inflated flow_window_layout's layout params, reported through
     * getViewWidth and getViewHeight and used as the bar height in snapToEdge.
     */
    public int viewWidth;
    public int viewHeight;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private float rawX;
    private float rawY;
    private float prevRawX;
    private float prevRawY;
    /**
     * Touch offsets within the toolbar, with -1 meaning none recorded; isShowButtonVisible resets
     * both to -1, which enables the snap branch of moveWindow.
     */
    private float touchOffsetX = -1;
    private float touchOffsetY = -1;
    /**
     * Window position captured in setParams; showToolbar restores x to initialX and the snap
     * branch of moveWindow restores y to initialY.
     */
    private int initialY;
    private int initialX;
    /**
     * Set by release; after it hideToolbar does nothing.
     */
    private boolean released;
    /**
     * Id of the button touched on ACTION_DOWN, read on ACTION_UP to decide which tap action runs;
     * -1 means none.
     */
    private int pressedViewId = -1;
    /**
     * Night mode read at construction and compared against new configurations in
     * onConfigurationChanged.
     */
    private int nightMode;
    /**
     * True while video is on without sharing; selects the larger top and bottom margins used when
     * clamping vertical position.
     */
    private boolean leftToolbar = false;
    /**
     * When true, updateToolbarVisibility hides the stop and audio buttons while the toolbar is
     * expanded.
     */
    private boolean toolbarHidden = false;
    private View rootView;
    private RelativeLayout showLayout;
    private RelativeLayout stopShareLayout;
    private RelativeLayout hideLayout;
    private RelativeLayout annoLayout;
    private RelativeLayout shareAudioLayout;
    private TextView shareAudioText;
    private TextView annotateText;
    private TextView shareText;
    /**
     * Conference id captured once at construction and attached to every click report; empty when
     * no meeting info is available.
     */
    private String confId = "";
    private float pressRawX;
    private float pressRawY;
    /**
     * Window height used as the lower bound when dragging; refreshed on configuration changes so
     * the limit follows rotation.
     */
    private int screenHeight = DisplayUtils
        .getWindowHeight(AppContextUtils.getApplication());
    /**
     * True from ACTION_DOWN until the gesture ends, so toolbar-state events don't reposition the
     * window mid-drag.
     */
    private boolean touchActive = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Task run by the auto-hide timer. showWindow swaps it, and dismiss and handleStopScreenShare
     * clear it, so cancelAutoHide removes only whichever instance is current.
     */
    private Runnable hideRunnable = this::onAutoHideTimeout;
    /**
     * Elapsed-realtime mark of a pending annotation start. It is nonzero only while waiting for a
     * result, so isAnnotating acts as a one-shot latch for the callback or the timeout, whichever
     * arrives first.
     */
    private long annotationStartTime = 0L;

    /**
     * Forwards the SDK's annotation start result; the reason code is ignored.
     */
    private final PrivateDataConfNotifyCallback privateDataCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onStartAnnotationResult(StartAnnotationResult result, int reason) {
            handleStartAnnotationResult(result);
        }
    };

    private final AudioShareHelper.AudioShareStatusListener shareAudioListener = this::onShareAudioChanged;

    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onRecvRequestAnnotationNotify() {
            boolean isScreenSharing = ScreenShareManager.getInstance().isSharing();
            ErrorLogHelper.logError(TAG, " recv onRecvRequestAnnotationNotify isScreenSharing: " + isScreenSharing);
            if (!isScreenSharing) {
                return;
            }
            if (!ConfUtils.isAnnotationEnabled()) {
                ErrorLogHelper.logFatal(TAG, " not enable request annotation ");
                return;
            }
            clickAnnotationBtn(false);
        }
    };

    public ScreenShareFloatWindowView(Context context) {
        super(context);
        ErrorLogHelper.logError(TAG,  "enter ScreenShareFloatWindowView create " + this);
        // With a null context nothing is inflated, leaving every view and windowManager null.
        if (context == null) {
            return;
        }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout directly to this FrameLayout.
        rootView = inflater.inflate(R.layout.hwmconf_float_layout, this);
        View rootLayout = rootView.findViewById(ViewIds.flow_window_layout);
        viewWidth = rootLayout.getLayoutParams().width;
        viewHeight = rootLayout.getLayoutParams().height;

        annoLayout = rootView.findViewById(ViewIds.hwmconf_inmeeting_data_anno);
        shareAudioLayout = rootView.findViewById(ViewIds.hwmconf_inmeeting_share_audio);
        hideLayout = rootView.findViewById(ViewIds.hwmconf_inmeeting_hide);
        showLayout = rootView.findViewById(ViewIds.hwmconf_inmeeting_show);
        shareAudioText = rootView.findViewById(ViewIds.hwmconf_screen_share_audio);
        stopShareLayout = rootView.findViewById(ViewIds.hwmconf_inmeeting_share_screen_stop);
        annotateText = rootView.findViewById(ViewIds.hwmconf_screen_annotate);
        shareText = rootView.findViewById(ViewIds.hwmconf_screen_share);
        // Sets the initial audio-share button visibility from the conference type and its styling
        // from the current mic state.
        updateShareAudioVisibility();
        updateShareAudioUi(isMicOff());

        rootView.setOnTouchListener(this);
        annoLayout.setOnTouchListener(this);
        shareAudioLayout.setOnTouchListener(this);
        stopShareLayout.setOnTouchListener(this);
        hideLayout.setOnTouchListener(this);
        showLayout.setOnTouchListener(this);

        // Registers for sticky events, so the latest language and toolbar-state events are
        // delivered at once; release unregisters.
        EventBus.getDefault().register(this);
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        confId = confBaseInfo != null ? confBaseInfo.getConfId() : "";
        // Starts the three-second collapse timer immediately, so an untouched toolbar collapses.
        scheduleAutoHide();
        setupInitialState(context);
    }

    /**
     * RTC conferences never show the audio-share button; otherwise it shows only on API 29 (Q) or
     * newer. Does nothing when the view was not inflated.
     */
    private void updateShareAudioVisibility() {
        if (shareAudioLayout != null) {
            MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
            if (info != null && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.RTC) {
                shareAudioLayout.setVisibility(GONE);
            } else {
                shareAudioLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Saves the current night mode for onConfigurationChanged and the initial left-toolbar flag
     * for the drag margins.
     */
    private void setupInitialState(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        nightMode = uiModeManager.getNightMode();
        leftToolbar = MeetingUiHelper.isVideoOnWithoutSharing();
        setBackgroundResource(DrawableResources.hwmconf_screen_share_stroke);
    }

    @Override
    protected void onAttachedToWindow() {
        ErrorLogHelper.logError(TAG, " onAttachedToWindow " + this);
        super.onAttachedToWindow();
        // SDK and audio-share listeners live only while attached; onDetachedFromWindow removes
        // these same field instances.
        AudioShareHelper.getInstance().addStatusListener(shareAudioListener);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(privateDataCallback);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        ViewUtils2.handleUiModeChange(newConfig, nightMode);
        super.onConfigurationChanged(newConfig);
        // Recomputes the height used by moveWindow's lower clamp after a configuration change.
        screenHeight = DisplayUtils.getWindowHeight(AppContextUtils.getApplication());
    }

    @Override
    protected void onDetachedFromWindow() {
        ErrorLogHelper.logError(TAG, " onDetachedFromWindow " + this);
        super.onDetachedFromWindow();
        AudioShareHelper.getInstance().removeStatusListener(shareAudioListener);
        // Detaching also reports the share-screen STOP status to the event reporter.
        UtEventReporter.sendShareScreenEvent(UtEventReporter.UtStatus.STOP.value());
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(privateDataCallback);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Multi-touch events are ignored, so pinches neither drag nor tap.
        if (event != null && event.getPointerCount() > 1) {
            return false;
        }

        // Any single-pointer touch restarts the collapse timer.
        scheduleAutoHide();
        // The previous raw point is kept so MOVE shifts the window by the delta between
        // consecutive events.
        prevRawX = rawX;
        prevRawY = rawY;
        rawX = event.getRawX();
        rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                recordTouchDown(view, event);
                break;

            case MotionEvent.ACTION_UP:
                handleTouchUp();
                touchActive = false;
                setPressed(false);
                break;

            case MotionEvent.ACTION_MOVE:
                // A drag starts once the finger is 10 or more pixels from the press point on
                // either axis; below that the gesture is still a possible tap, resolved in
                // handleTouchUp. Example: press at (200, 500), move to (205, 512); the y distance
                // of 12 triggers movement by the last step.
                if (Math.abs(pressRawX - rawX) >= 10
                    || Math.abs(pressRawY - rawY) >= 10) {
                    moveWindow((int) (prevRawX - rawX), (int) (prevRawY - rawY));
                    // The touched button loses its pressed look while the whole window shows as
                    // pressed during the drag.
                    view.setPressed(false);
                    setPressed(true);
                }
                break;

            default:
                // CANCEL and other actions end the gesture without running any tap action.
                touchActive = false;
                setPressed(false);
                break;
        }
        return false;
    }

    @Override
    public void setParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        initialX = layoutParams.x;
        initialY = layoutParams.y;
    }

    /**
     * Drops every pending task on the main-thread handler and unregisters from EventBus; the SDK
     * callbacks are removed on detach instead.
     */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        cancelAutoHide();
        EventBus.getDefault().unregister(this);
        ErrorLogHelper.logError(TAG, "onRelease called");
    }

    public void setToolbarHidden(boolean hidden) {
        toolbarHidden = hidden;
        updateToolbarVisibility();
    }

    /**
     * Makes the window visible again after dismiss and restarts the collapse timer with the idle
     * task, which also calls autoHideToolbar.
     */
    public void showWindow() {
        hideRunnable = this::onIdleTimeout;
        scheduleAutoHide();
        setVisibility(VISIBLE);
    }

    /**
     * Besides answering, this resets both touch offsets to -1, so a later moveWindow call whose x
     * offset equals the current x snaps to x 0 and initialY.
     */
    public boolean isShowButtonVisible() {
        touchOffsetX = -1;
        touchOffsetY = -1;
        return showLayout != null && showLayout.getVisibility() == VISIBLE;
    }

    private void onAutoHideTimeout() {
        autoHideToolbar();
    }

    /**
     * Called by AudioShareHelper. It refreshes the audio button from the current mic state and
     * reports 1 when shown, else 0.
     */
    private void onShareAudioChanged(boolean isShown) {
        updateShareAudioUi(isMicOff());
        reportUiClick("share_audio", isShown ? 1 : 0);
    }

    private void onIdleTimeout() {
        autoHideToolbar();
    }

    /**
     * The mic counts as off when the device manager reports a false mic state.
     */
    private boolean isMicOff() {
        return !NativeSDK.getDeviceMgrApi().getMicState();
    }

    @Override public int getViewHeight() {
        return viewHeight;
    }

    @Override public int getViewWidth() {
        return viewWidth;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent eb) {
        // Waits 500 ms on the reporter's background scheduler, then refreshes the three labels on
        // the main thread. The emitted value 1 is ignored by updateTexts, and errors are only
        // logged.
        Observable.just(1).subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(type -> updateTexts(type), e -> logError(e));
    }

    private void updateTexts(Integer type) {
        if (annotateText != null) {
            annotateText.setText(AppContextUtils
                .getContext().getString(HwmconfStringIds.hwmconf_screen_annotate));
        }
        if (shareText != null) {
            shareText.setText(AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_screen_share_fixed));
        }
        // The audio label follows the same on/off rule as updateShareAudioUi.
        if (shareAudioText != null) {
            shareAudioText.setText(AppContextUtils.getContext()
                .getString(isShareAudioOn(isMicOff()) ? HwmconfStringIds.hwmconf_share_voice_open :
                HwmconfStringIds.hwmconf_share_voice_close));
        }
    }

    private static void logError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags cw) {
        // The left-toolbar layout applies only when video is on and nothing is being shared; a
        // null event clears it.
        boolean leftState = cw != null && cw.isVideoOn() && !cw.isSharing();
        leftToolbar = leftState;
        // Snapping waits until no drag is running and window params exist.
        if (leftState && !touchActive && layoutParams != null) {
            snapToEdge();
        }
    }

    /**
     * Compares the on-screen y, not layoutParams.y, against a band from dp78Size to the window
     * height minus dp80Size minus viewHeight, and writes only when outside it. Example: if the
     * bounds were 200 and 1600, a y of 1700 becomes 1600 and a y of 900 is left alone.
     */
    private void snapToEdge() {
        int minY = ConfErrorCodes.DimensionValues.dp78Size;
        int[] location = new int[2];
        getLocationOnScreen(location);
        int y = location[1];
        if (y < minY) {
            layoutParams.y = minY;
            updateLayout(layoutParams);
        } else {
            int maxY = DisplayUtils.getWindowHeight(AppContextUtils
                .getApplication()) - ConfErrorCodes.DimensionValues.dp80Size - viewHeight;
            if (y > maxY) {
                layoutParams.y = maxY;
                updateLayout(layoutParams);
            }
        }
    }

    /**
     * Acts only while the toolbar is expanded, that is, while the hide button is visible;
     * showToolbar calls it again after restoring the buttons.
     */
    private void updateToolbarVisibility() {
        if (stopShareLayout == null || shareAudioLayout == null
            || hideLayout == null || hideLayout.getVisibility() != VISIBLE) {
            return;
        }
        stopShareLayout.setVisibility(toolbarHidden ? GONE : VISIBLE);
        if (toolbarHidden) {
            shareAudioLayout.setVisibility(GONE);
        } else {
            updateShareAudioVisibility();
        }
    }

    /**
     * Hides the window and drops the timer task, so no collapse runs while annotation is in
     * progress; showWindow reinstates a task.
     */
    private void dismiss() {
        cancelAutoHide();
        hideRunnable = null;
        setVisibility(GONE);
    }

    /**
     * Swaps the show button's background between its active and normal drawables as press
     * feedback.
     */
    private void setShowButtonActive(boolean isActive) {
        if (showLayout == null || getResources() == null) {
            return;
        }
        int drawableRes = isActive ? DrawableResources.hwmconf_toolbar_btn_bg_end_active : DrawableResources.hwmconf_screen_share_open_bg;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        showLayout.setBackground(drawable);
    }

    /**
     * Records the start time only when isAuxDataConf is true; otherwise it clears the time, so
     * isAnnotating stays false.
     */
    private void recordAnnotationStart() {
        if (!DataConfSDK.getPrivateDataConfApi().isAuxDataConf()) {
            annotationStartTime = 0L;
            return;
        }
        annotationStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Passed to handleStartAnnotationResult as a non-success result. If a real result already
     * arrived, isAnnotating is false and this does nothing.
     */
    private void handleStartAnnotationTimeout() {
        handleStartAnnotationResult(StartAnnotationResult.START_ANNOTATION_BUTT);
    }

    /**
     * Runs one second after handleStartAnnotation. When isAuxDataConf is true, the toolbar waits
     * for the result callback or the 3000 ms timeout; otherwise the pen toolbar appears at once.
     */
    private void startAnnotation() {
        SDKERR sdkError = DataConfSDK.getPrivateDataConfApi().startAnnotation();
        ErrorLogHelper.logError(TAG, " startAnnotation sdkError: " + sdkError);

        if (DataConfSDK.getPrivateDataConfApi().isAuxDataConf()) {
            // The result comes through onStartAnnotationResult; treat a missing result as a failure
            recordAnnotationStart();
            ErrorLogHelper.logError(TAG, " handleStartAnnotation start waiting annotation ");
            ConfMessageHandler.getInstance().getHandler().postDelayed(this::handleStartAnnotationTimeout,
                    START_ANNOTATION_TIMEOUT);
        } else {
            // With no result to wait for, the annotation toolbar and pen tool are set up directly.
            resetAnnotationStartTime();
            ConfUtils.trackStartAnnotation(ConfUIConfig.getInstance().isSelfMuted());
            FloatWindowManager.getInstance().showAnnotationToolbar();
            sdkError = DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
            ErrorLogHelper.logError(TAG, " setAnnotationToolType sdkError: " + sdkError);
        }

        // The initiating toast shows only when isAuxDataConf is false and isSelfMuted is false.
        // handleStartAnnotation sets isSelfMuted false on the remote-request path.
        if (!ConfUIConfig.getInstance().isSelfMuted()
                && !DataConfSDK.getPrivateDataConfApi().isAuxDataConf()) {
            ToastHelper.getInstance().setContext(AppContextUtils.getContext()).setText(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_annotation_participant_initiating)).setUseOverlay(true).show();
        }
    }

    /**
     * True only while a start is pending and isAuxDataConf holds.
     */
    private boolean isAnnotating() {
        return DataConfSDK.getPrivateDataConfApi().isAuxDataConf() && annotationStartTime > 0;
    }

    /**
     * Whichever of the SDK result and the timeout comes first is acted on, and
     * resetAnnotationStartTime then makes the other a no-op. On failure, the annotation toolbar
     * manager is removed and this window is shown again.
     */
    private void handleStartAnnotationResult(StartAnnotationResult result) {
        ErrorLogHelper.logError(TAG, " handleStartAnnotationResult : " + result);
        if (!isAnnotating()) {
            return;
        }
        if (result == StartAnnotationResult.START_ANNOTATION_SUCCESS) {
            ConfUtils.trackStartAnnotation(ConfUIConfig.getInstance().isSelfMuted());
            FloatWindowManager.getInstance().showAnnotationToolbar();
            SDKERR setToolTypeResult = DataConfSDK.getPrivateDataConfApi().setAnnotationToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
            ErrorLogHelper.logError(TAG, " handleStartAnnotationResult setToolTypeResult : " + setToolTypeResult);
        } else {
            FloatWindowManager.getInstance().removeAnnotToolbarManager();
            showWindow();
            ErrorLogHelper.logError(TAG, " handleStartAnnotationResult failed ");
        }
        resetAnnotationStartTime();
    }

    private void resetAnnotationStartTime() {
        annotationStartTime = 0L;
    }

    /**
     * Shared entry for taps (isActive true) and remote requests (false). Calls are dropped when
     * RateLimiter reports one within 1000 ms, and the view lock blocks only taps. If the data
     * conference is disconnected or reconnecting, a timeout toast is shown instead.
     */
    private void clickAnnotationBtn(boolean isActive) {
        ErrorLogHelper.logError(TAG, " clickAnnotationBtn isActive: " + isActive);
        if (RateLimiter.isThrottledWithin(1000)) {
            ErrorLogHelper.logFatal(TAG, " clickAnnotationBtn is fast click return ");
            return;
        }
        boolean isLocked = ConfUiManager.getUserDetailCallback().isInMeetingViewLocked();
        if (isActive && isLocked) {
            ErrorLogHelper.logError(TAG, "clickAnnotationBtn return, isInMeetingViewLocked true");
            return;
        }
        if (DataConfSDK.getPrivateDataConfApi().isDataConfConnected()
                && !DataConfSDK.getPrivateDataConfApi().isDataConfReconnecting()) {
            handleStartAnnotation(isActive);
        } else {
            ErrorLogHelper.logFatal(TAG, " clickAnnotationBtn data conf is not connected ");
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                    .setText(String.format(
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_time_out_try_again),
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_screen_annotate)))
                    .setOffsetY(2000).show();
        }
    }

    /**
     * Collapses only when the show button is GONE, meaning the toolbar is expanded; the timer is
     * cancelled either way.
     */
    private void autoHideToolbar() {
        cancelAutoHide();
        if (showLayout != null && showLayout.getVisibility() == GONE) {
            hideToolbar();
        }
    }

    private void updateShareAudioUi(boolean isMicOff) {
        // Below API 29 the audio button is hidden, so nothing is styled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (shareAudioText != null) {
            shareAudioText.setText(AppContextUtils
                .getContext().getString(isShareAudioOn(isMicOff) ? HwmconfStringIds.hwmconf_share_voice_open
                    : HwmconfStringIds.hwmconf_share_voice_close));
        }
        if (shareAudioLayout != null) {
            shareAudioLayout.setBackground(getResources().getDrawable(isShareAudioOn(isMicOff)
                ? DrawableResources.hwmconf_audio_share_on_bg : DrawableResources.hwmconf_audio_share_off_bg));
        }
    }

    /**
     * Offsets are the previous minus the current raw position, so subtracting them moves the
     * window with the finger. Example: raw x going from 300 to 310 gives an offset of -10, and x
     * grows by 10.
     */
    private void moveWindow(int offsetX, int offsetY) {
        // Snap case: with no touch offsets recorded and an x offset equal to the current x, the
        // window returns to x 0 and initialY instead of moving.
        if (touchOffsetY == -1 && touchOffsetX == -1 && offsetX == layoutParams.x) {
            layoutParams.x = 0;
            layoutParams.y = initialY;
            updateLayout(layoutParams);
            return;
        }

        layoutParams.x -= offsetX;
        layoutParams.y -= offsetY;

        // Top and bottom margins are larger when leftToolbar is true.
        int minY = leftToolbar ? ConfErrorCodes.DimensionValues.dp78Size : ConfErrorCodes.DimensionValues.dp28Size;
        int bottomInset = leftToolbar ? ConfErrorCodes.DimensionValues.dp80Size : ConfErrorCodes.DimensionValues.dp30Size;

        // A y at or below minY becomes minY; otherwise y is capped at screenHeight minus the view
        // height minus bottomInset. Example: screenHeight 2000, height 120 and inset 80 cap y at
        // 1800.
        layoutParams.y = layoutParams.y > minY
                ? Math.min(layoutParams.y, screenHeight - getHeight() - bottomInset)
                : minY;
        updateLayout(layoutParams);
    }

    private void updateLayout(WindowManager.LayoutParams params) {
        if (params == null) {
            return;
        }
        try {
            // WindowManager throws IllegalArgumentException for a view that isn't attached to it;
            // that case is logged and ignored.
            windowManager.updateViewLayout(this, params);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }

    /**
     * On MCU conferences, audio share counts as on only with the mic on; elsewhere the global
     * audio-share flag alone decides. Example: MCU, flag on and mic off gives false.
     */
    private boolean isShareAudioOn(boolean isMicOff) {
        return FloatWindowManager.getInstance().isEnableAudioShare()
                && (!isMcuConference() || !isMicOff);
    }

    private boolean isMcuConference() {
        return NativeSDK.getConfStateApi().getMeetingInfo() != null
                && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MCU;
    }

    /**
     * touchOffsetX is the press x plus the widths of the buttons this code counts before the
     * touched one. That is annotate for audio; annotate and a visible audio button for stop; and
     * those plus stop for hide. Show and annotate use the raw x. Root touches record no id, so
     * their taps do nothing.
     */
    private void recordTouchDown(View view, MotionEvent event) {
        int viewId = view.getId();
        if (viewId == ViewIds.hwmconf_inmeeting_share_screen_stop) {
            touchOffsetX = annoLayout != null ? (event.getX() + annoLayout.getWidth()) : event.getX();
            touchOffsetX = touchOffsetX
                    + (shareAudioLayout != null && shareAudioLayout.getVisibility() == VISIBLE ? shareAudioLayout.getWidth() : 0);
            pressedViewId = viewId;
        } else if (viewId == ViewIds.hwmconf_inmeeting_share_audio) {
            touchOffsetX = annoLayout != null ? (event.getX() + annoLayout.getWidth()) : event.getX();
            pressedViewId = viewId;
        } else if (viewId == ViewIds.hwmconf_inmeeting_hide) {
            updateHideOffset(event);
            pressedViewId = viewId;
        } else if (viewId == ViewIds.hwmconf_inmeeting_show) {
            touchOffsetX = event.getX();
            pressedViewId = viewId;
            // The show button takes its active background while pressed; handleTouchUp restores
            // it.
            setShowButtonActive(true);
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno) {
            touchOffsetX = event.getX();
            pressedViewId = viewId;
        }
        touchOffsetY = event.getY();
        pressRawX = event.getRawX();
        pressRawY = event.getRawY();
    }

    private void updateHideOffset(MotionEvent event) {
        touchOffsetX = annoLayout != null ? (event.getX() + annoLayout.getWidth()) : event.getX();
        touchOffsetX = touchOffsetX
                + (shareAudioLayout != null && shareAudioLayout.getVisibility() == VISIBLE ? shareAudioLayout.getWidth() : 0);
        touchOffsetX = touchOffsetX + (stopShareLayout != null ? stopShareLayout.getWidth() : 0);
    }

    private void handleTouchUp() {
        // A release within 10 pixels of the press on both axes counts as a tap on pressedViewId.
        if (Math.abs(pressRawX - rawX) < 10 && Math.abs(pressRawY - rawY) < 10) {
            if (pressedViewId == ViewIds.hwmconf_inmeeting_share_screen_stop) {
                ErrorLogHelper.logError(TAG, "userClick stop share btn ");
                handleStopScreenShare();
            } else if (pressedViewId == ViewIds.hwmconf_inmeeting_share_audio) {
                ErrorLogHelper.logError(TAG, "userClick share audio btn ");
                AudioShareHelper.getInstance().onAudioShareClicked();
            } else if (pressedViewId == ViewIds.hwmconf_inmeeting_hide) {
                ErrorLogHelper.logError(TAG, "userClick hide btn ");
                // When the view is locked the tap is dropped, and only pressedViewId is cleared
                // before returning.
                if (ConfUiManager.getUserDetailCallback().isInMeetingViewLocked()) {
                    ErrorLogHelper.logError(TAG, "clickAnnotationBtn return, isInMeetingViewLocked true");
                    pressedViewId = -1;
                    return;
                }
                hideToolbar();
                reportUiClick("share_toolbar_tap", 0);
            } else if (pressedViewId == ViewIds.hwmconf_inmeeting_show) {
                ErrorLogHelper.logError(TAG, "userClick show btn ");
                setShowButtonActive(false);
                if (ConfUiManager.getUserDetailCallback().isInMeetingViewLocked()) {
                    ErrorLogHelper.logError(TAG, "clickAnnotationBtn return, isInMeetingViewLocked true");
                    pressedViewId = -1;
                    return;
                }
                showToolbar();
                reportUiClick("share_toolbar_tap", 1);
            } else if (pressedViewId == ViewIds.hwmconf_inmeeting_data_anno) {
                ErrorLogHelper.logError(TAG, "userClick start annotation btn ");
                clickAnnotationBtn(true);
            }
        } else {
            // After a drag of the collapsed window, moveWindow with the current x pulls it back to
            // x 0, or snaps it when offsets are unset, keeping the show button on the left edge.
            if (showLayout != null && showLayout.getVisibility() == VISIBLE) {
                moveWindow(layoutParams.x, (int) (prevRawY - rawY));
            }
            if (pressedViewId == ViewIds.hwmconf_inmeeting_show) {
                setShowButtonActive(false);
            }
        }
        // Coordinates are reset so the next gesture's first previous point doesn't come from this
        // one.
        rawY = 0.0f;
        rawX = 0.0f;
        prevRawX = 0.0f;
        prevRawY = 0.0f;
        pressRawX = 0.0f;
        pressRawY = 0.0f;
        pressedViewId = -1;
    }

    /**
     * Click reports go under the InMeeting page with the status and the conference id; a JSON
     * error is only logged.
     */
    private void reportUiClick(String itemId, int status) {
        try {
            UtReporter.getReportListener().reportObjectEvent("InMeeting",
                itemId, new JSONObject().put("status", status)
                    .put("confId", confId));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
        }
    }

    /**
     * Collapses to the show button at x 0. Uses the views and layoutParams without null checks, so
     * it needs an inflated view and a prior setParams call.
     */
    private void hideToolbar() {
        if (released) {
            ErrorLogHelper.logError(TAG, "isStopScreenShare true");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter handleHideTool");
        stopShareLayout.setVisibility(GONE);
        annoLayout.setVisibility(GONE);
        shareAudioLayout.setVisibility(GONE);
        hideLayout.setVisibility(GONE);
        showLayout.setVisibility(VISIBLE);
        try {
            layoutParams.x = 0;
            windowManager.updateViewLayout(this, layoutParams);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }

    /**
     * Restores x to initialX and shows the buttons, reapplying the RTC and API rule for the audio
     * button. It then lets toolbarHidden hide the stop and audio buttons again.
     */
    private void showToolbar() {
        ErrorLogHelper.logError(TAG, "enter handleShowTool");
        layoutParams.x = initialX;
        updateLayout(layoutParams);
        stopShareLayout.setVisibility(VISIBLE);
        annoLayout.setVisibility(VISIBLE);
        updateShareAudioVisibility();
        hideLayout.setVisibility(VISIBLE);
        showLayout.setVisibility(GONE);
        updateToolbarVisibility();
    }

    private void handleStartAnnotation(boolean isActive) {
        ErrorLogHelper.logError(TAG, "enter handleStartAnnotation isActive: " + isActive);

        // Stores isActive in the config, prepares the annotation toolbar manager and hides this
        // window. It then posts startAnnotation after 1000 ms on the conference message handler;
        // if that handler is null, the window stays dismissed.
        ConfUIConfig.getInstance().setSelfMuted(isActive);
        FloatWindowManager.getInstance().createAnnotToolbarManager();
        dismiss();

        long startDelay = 1000L;
        if (ConfMessageHandler.getInstance().getHandler() != null) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(this::startAnnotation, startDelay);
        }
    }

    private void handleStopScreenShare() {
        ErrorLogHelper.logError(TAG, "enter handleStopScreenShare");
        // Throttled through the same RateLimiter check as annotation clicks. The timer is stopped
        // and its task cleared before the share stops and the window is removed.
        if (RateLimiter.isThrottledWithin(1000)) {
            return;
        }
        cancelAutoHide();
        hideRunnable = null;

        NativeSDK.getConfShareApi().stopShare();
        // 移除悬浮窗
        FloatWindowManager.getInstance().removeScreenShareFloatWindow(AppContextUtils.getApplication());

        // A sticky EndProjectionEvent is posted only when the screen-share-active flag is set.
        if (ConfUIConfig.getInstance().isScreenShareActive()) {
            EventBus.getDefault().postSticky(new EndProjectionEvent());
        }
    }

    private void scheduleAutoHide() {
        // Cancelling before posting leaves at most one pending run of the current task.
        cancelAutoHide();
        handler.postDelayed(hideRunnable, AUTO_HIDE_TOOL_TIMEOUT);
    }

    private void cancelAutoHide() {
        ErrorLogHelper.logError(TAG, "removeCallbacks " + hideRunnable);
        handler.removeCallbacks(hideRunnable);
    }
}
