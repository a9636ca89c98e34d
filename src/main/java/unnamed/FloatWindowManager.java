/*
 * Manages the conference overlay windows drawn over other apps: an audio window, a video window
 * and a screen-share window, plus a control pad and an annotation toolbar. A single instance is
 * built lazily and registers itself with EventBus, so app-state, rotate, share-mask and close
 * events reach it on the main thread. Each conference window is wrapped in a FloatWindowModel that
 * pairs the view with the layout object that computes its LayoutParams. Creation adds the view
 * through the cached WindowManager and attaches an orientation listener that relayouts the window
 * when the configuration orientation changes. Removal detaches the view and always clears the
 * model and its listener in a finally block. showFloatWindowConf reads conference state from the
 * SDK and chooses between the audio and video windows, after a ROM-specific overlay permission
 * check.
 */
package unnamed;

import unnamed.ConfErrorCodes.FloatWindowType;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.floatwindow.AnnotationFloatWindow;
import com.huawei.hwmconf.presentation.view.floatwindow.AudioFloatWindowView;
import com.huawei.hwmconf.presentation.view.floatwindow.ControlPadFloatWindowView;
import com.huawei.hwmconf.presentation.view.floatwindow.ScreenShareFloatWindowView;
import com.huawei.hwmconf.presentation.view.floatwindow.VideoFloatWindowView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FloatWindowManager {
    private static final String TAG = FloatWindowManager.class.getSimpleName();

    /**
     * Set only while the video overlay is attached: the create path sets it before addView and
     * resets it to null if the add fails, and removal clears it. isVideoFloatWindowShown and the
     * create guard both read it.
     */
    private FloatWindowModel videoFloatWindowModel; // 视频悬浮窗model对象

    private FloatWindowModel audioFloatWindowModel; // 音频悬浮窗model对象

    private FloatWindowModel screenShareFloatWindowModel; // 共享的悬浮窗model对象

    /**
     * Replaced by createAnnotToolbarManager, which destroys any previous instance first. Null
     * means there is no toolbar, and then isAnnotToolbarShown reports false and
     * showAnnotationToolbar does nothing.
     */
    private AnnotationFloatWindow annotToolbarManager;

    /**
     * Kept apart from the conference overlays. showFloatWindow and hideFloatWindow add and remove
     * it through the Activity's application WindowManager, and it gets no orientation listener.
     */
    private ControlPadFloatWindowView controlPadFloatWindow;

    /**
     * Cached on first use by getWindowManager from the application context, so later calls reuse
     * it whatever Context they pass.
     */
    private WindowManager windowManager;

    /**
     * Built once by initVideoOrientationListener and then reused. removeVideoFloatWindow only
     * disables it, so the next video window enables the same listener again.
     */
    private OrientationEventListener videoOrientationListener; // 视频悬浮窗方向监听

    /**
     * Holds each per-window configuration listener so subscribeRotateScreenEvent can drive them
     * all. The copy-on-write list lets that loop continue while unregisterOrientationListener
     * removes entries.
     */
    private final List<OrientationEventListener> orientationListeners = new CopyOnWriteArrayList<>();

    /**
     * Last configuration orientation seen. It is written when a listener is created and when a
     * handled change is found, but the relayout decision uses the per-model value.
     */
    private int screenOrientation;

    private static volatile FloatWindowManager instance;
    /**
     * Reset to false whenever removeAllScreenShareFloatWindow runs.
     */
    private boolean enableAudioShare = false;

    /**
     * Stays -1 until setWindowOrientation runs. The sensor listener skips any reading whose mapped
     * orientation equals this value.
     */
    private int windowOrientation = -1;

    /**
     * Epoch milliseconds of the last updateLastTapTime call. The value 0 means never tapped, and
     * isRecentlyTapped then treats the tap as long past.
     */
    private long lastTapTime = 0;

    /**
     * Last raw degree reading from the video sensor listener. The next reading is normalized and
     * compared with it so repeated rotations are dropped.
     */
    private int deviceOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    /**
     * Lazily built under the class lock, so the constructor's EventBus.getDefault().register(this) call runs once per
     * process.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (null == instance) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * Returns null only for a null context. Otherwise it creates and caches the manager on the
     * first call.
     */
    private WindowManager getWindowManager(Context context) {
        if (null == context) {
            return null;
        }
        if (null == windowManager) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public boolean isVideoFloatWindowShown() {
        return null != videoFloatWindowModel;
    }

    /**
     * True when any pending camera or mic or speaker invite, breakout check, camera switch, help
     * or move-breakout parameter, or invite-mic type is set in ConfUIConfig. The first match ends
     * the checks.
     */
    private boolean shouldShowFloatWindow() {
        if (ConfUIConfig.getInstance().isInviteCameraPending()) {
            return true;
        } else if (ConfUIConfig.getInstance().isInviteMicRequested()) {
            return true;
        } else if (ConfUIConfig.getInstance().isBreakoutChecked()) {
            return true;
        } else if (ConfUIConfig.getInstance().isCameraSwitching()) {
            return true;
        } else if (ConfUIConfig.getInstance().isInviteSpeakerRequested()) {
            return true;
        } else if (hasConfVideoSource()) {
            return true;
        } else if (ConfUIConfig.getInstance().getInviteMicType() != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasConfVideoSource() {
        return ConfUIConfig.getInstance().getAskHelpParam() != null ||
            ConfUIConfig.getInstance().getMoveBreakoutInfo() != null;
    }

    /**
     * Shows the invite button on whichever conference overlay exists: VISIBLE when
     * shouldShowFloatWindow finds pending state, otherwise GONE.
     */
    public void refreshInviteOperateVisibility() {
        updateInviteOperateVisibility(shouldShowFloatWindow() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing without a video overlay; otherwise its view redraws the remote picture.
     * subscriberGeneralWatchSelfEvent routes events here.
     */
    public void updateWatchSelfView() {
        if (videoFloatWindowModel != null) {
            VideoFloatWindowView view = (VideoFloatWindowView) videoFloatWindowModel.getView();
            view.refreshRemoteView();
        }
    }

    /**
     * Removes only the audio and video overlays. The screen-share window, annotation toolbar and
     * control pad stay; removeAllScreenShareFloatWindow handles the share side.
     */
    public void removeAllFloatWindows(Context context) {
        removeAudioFloatWindow(context);
        removeVideoFloatWindow(context);
    }

    /**
     * Tears down the share side: it resets the audio-share flag, removes the share overlay, then
     * destroys the annotation toolbar.
     */
    public void removeAllScreenShareFloatWindow(Context context) {
        ErrorLogHelper.logError(TAG, "enter removeAllScreenShareFloatWindow ");
        enableAudioShare = false; // 恢复成false
        removeScreenShareFloatWindow(context);
        removeAnnotToolbarManager();
        ErrorLogHelper.logError(TAG, "leave removeAllScreenShareFloatWindow ");
    }

    public void removeAnnotToolbarManager() {
        ErrorLogHelper.logError(TAG, " enter removeAnnotToolbarManager ");
        if (annotToolbarManager != null) {
            annotToolbarManager.destroy();
            annotToolbarManager = null;
        }
        ErrorLogHelper.logError(TAG, " leave removeAnnotToolbarManager ");
    }

    /**
     * The timer stops before the view is detached, and the session listener hears of the removal
     * only if detaching succeeds. Any exception, including from a null context, is logged, and the
     * finally block still clears the model and unregisters its listener, so the audio window then
     * counts as not shown.
     */
    public void removeAudioFloatWindow(Context context) {
        ErrorLogHelper.logError(TAG, " enter removeAudioFloatWindow audioFloatWindowModel : " + audioFloatWindowModel);
        try {
            if (null != audioFloatWindowModel) {
                WindowManager windowManager = getWindowManager(context);
                AudioFloatWindowView view = (AudioFloatWindowView) audioFloatWindowModel.getView();
                view.stopTimer();
                windowManager.removeView((View) audioFloatWindowModel.getView());
                ConfUiManager.getSessionListener().onFloatWindowRemoved();
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, " removeAudioFloatWindow error : " + e);
        } finally {
            if (null != audioFloatWindowModel) {
                unregisterOrientationListener(audioFloatWindowModel.getOrientationListener());
                audioFloatWindowModel = null;
                ErrorLogHelper.logError(TAG, " leave removeAudioFloatWindow ");
            }
        }
    }

    /**
     * Releases the share view before detaching it with removeViewImmediate, which detaches at
     * once. A null context throws inside the try and is logged, and the finally block still drops
     * the model and its orientation listener.
     */
    public void removeScreenShareFloatWindow(Context context) {
        ErrorLogHelper.logError(TAG, " enter removeScreenShareFloatWindow screenShareFloatWindowModel : "
            + screenShareFloatWindowModel);
        try {
            if (null != screenShareFloatWindowModel) {
                ((ScreenShareFloatWindowView) screenShareFloatWindowModel.getView()).release();

                WindowManager windowManager = (WindowManager) context
                    .getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeViewImmediate((View) screenShareFloatWindowModel.getView());
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " removeScreenShareFloatWindow error : " + e);
        } finally {
            if (null != screenShareFloatWindowModel) {
                unregisterOrientationListener(screenShareFloatWindowModel.getOrientationListener());
                screenShareFloatWindowModel = null;
                ErrorLogHelper.logError(TAG, " leave removeScreenShareFloatWindow ");
            }
        }
    }

    /**
     * Detaches the view first, then clears its data and listeners and disables the shared sensor
     * listener. If a step throws, the later steps are skipped, but the finally block still
     * unregisters the per-window listener and clears the model.
     */
    public void removeVideoFloatWindow(Context context) {
        ErrorLogHelper.logError(TAG, " enter removeVideoFloatWindow videoFloatWindowModel : " + videoFloatWindowModel);
        try {
            if (null != videoFloatWindowModel) {
                getWindowManager(context).removeView((View) videoFloatWindowModel.getView());
                ((VideoFloatWindowView) videoFloatWindowModel.getView()).clearData();
                ((VideoFloatWindowView) videoFloatWindowModel.getView()).removeListener();
                if (null != videoOrientationListener) {
                    videoOrientationListener.disable();
                }
                ConfUiManager.getSessionListener().onFloatWindowRemoved();
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, " removeVideoFloatWindow error : " + e);
        } finally {
            if (null != videoFloatWindowModel) {
                unregisterOrientationListener(videoFloatWindowModel.getOrientationListener());
                videoFloatWindowModel = null;
                ErrorLogHelper.logError(TAG, " leave removeVideoFloatWindow ");
            }
        }
    }

    /**
     * Restarts the audio overlay's call timer. With no audio overlay it does nothing beyond
     * logging.
     */
    public void resetAudioFloatWindowCallTime() {
        ErrorLogHelper.logError(TAG, " enter resetAudioFloatWindowCallTime audioFloatWindowModel : "
            + audioFloatWindowModel);
        if (null != audioFloatWindowModel) {
            AudioFloatWindowView view = (AudioFloatWindowView) audioFloatWindowModel.getView();
            view.restartTimer();
            ErrorLogHelper.logError(TAG, " leave resetAudioFloatWindowCallTime ");
        }
    }

    public void updateLastTapTime() {
        lastTapTime = System.currentTimeMillis();
    }

    public void setEnableAudioShare(boolean isShareAudio) {
        ErrorLogHelper.logError(TAG, " setEnableAudioShare : " + isShareAudio);
        enableAudioShare = isShareAudio;
    }

    /**
     * Acts on at most one overlay: the audio window when present, otherwise the video window. Each
     * field is copied to a local first, so the object that is checked is the object that is used.
     */
    public void updateInviteOperateVisibility(int visibility) {
        FloatWindowModel audioFloatModel = audioFloatWindowModel;
        if (audioFloatModel != null) {
            AudioFloatWindowView view = (AudioFloatWindowView) audioFloatModel.getView();
            view.setInviteOperateImageVisibility(visibility);
            return;
        }

        FloatWindowModel videoFloatModel = videoFloatWindowModel;
        if (videoFloatModel != null) {
            VideoFloatWindowView view = (VideoFloatWindowView) videoFloatModel.getView();
            view.setInviteOperateImageVisibility(visibility);
        }
    }

    /**
     * Does nothing until createAnnotToolbarManager has run.
     */
    public void showAnnotationToolbar() {
        ErrorLogHelper.logError(TAG, " enter showAnnotationToolbar ");
        if (annotToolbarManager != null) {
            annotToolbarManager.showAnnotationToolbar();
        }
        ErrorLogHelper.logError(TAG, " leave showAnnotationToolbar ");
    }

    /**
     * Entry point for showing a conference overlay. Without overlay permission nothing happens;
     * inside a conference, or as a live webinar audience member outside one, it hands off to
     * showFloatWindowConf.
     */
    public void checkAndShowFloatWindow() {
        if (!checkFloatWindowPermission(AppContextUtils.getApplication())) {
            return;
        }

        if (NativeSDK.getConfMgrApi().isInConf()) {
            showFloatWindowConf();
            return;
        }

        if (WebinarRoleChecker.isLiveWebinarAudience()) {
            showFloatWindowConf();
        }
    }

    /**
     * Chooses which overlay to create from SDK conference state. Order matters: live webinar
     * audience first, then connection and sharing checks, then the audio window, then the video
     * window as the fallback.
     */
    private void showFloatWindowConf() {
        ErrorLogHelper.logError(TAG, " showFloatWindowConf ");

        // A live webinar audience member skips every connection and media check and always gets
        // the LIVE_WEBINAR video overlay.
        if (WebinarRoleChecker.isLiveWebinarAudience()) {
            ErrorLogHelper.logError(TAG, "create LiveWebinar FloatWindow ");
            ConfRoleHandlers.getSelfRoleHandler().createVideoFloatWindow(FloatWindowType.LIVE_WEBINAR);
            return;
        }

        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean confIsPausedNow = NativeSDK.getConfStateApi().getConfIsPaused();

        // 当前用户是观众且会议被暂停，观众无法进入会议界面，需要显示悬浮窗，此处需设置isWaitingBreakout为true
        boolean isPausedAudiencePausedConf = ConfUIConfig.getInstance().isWebinarAudience()
            && (!isAllowAudienceJoin || confIsPausedNow);

        // Counts as waiting when in the waiting room, or as a webinar audience member who cannot
        // join or whose conference is paused. Waiting lets an overlay show even while not
        // connected.
        boolean isWaitingBreakout =
            ConfRoleUtil.isSelfInWaitingRoom() || isPausedAudiencePausedConf;

        // Screen sharing blocks the overlay only while the app is in the background.
        boolean isScreenSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()
            && ApplicationObserver.getInstance().getAppState() == AppStateEvent.AppState.BACKGROUND;

        // Example: not waiting and not connected returns; waiting and not connected continues;
        // connected but sharing in the background returns.
        if ((!isWaitingBreakout && !NativeSDK.getConfStateApi().getConfIsConnected()) || isScreenSharing) {
            ErrorLogHelper.logError(TAG, " showFloatWindowConf conf is not connect or is screen share ");
            return;
        }

        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Missing meeting info counts as video. The audio window also needs meeting info, so
        // without it the flow always reaches the video path.
        boolean isVideoConf = meetingInfo == null
            || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        // When the settings check fails, an existing audio overlay ends the call. A new audio
        // overlay is created only if both the stored mode timestamp and the meeting start stamp
        // are non-zero; otherwise the flow falls through to the video path.
        if (!MeetingUiHelper.checkWithConfSetting(isVideoConf)) {
            if (isAudioFloatWindowShown()) {
                ErrorLogHelper.logError(TAG, " createAudioFloatWindow now is already in audio float window mode ");
                return;
            }
            if (meetingInfo != null
                && ConfModeHelper.getInstance().getTimestamp() != 0
                && meetingInfo.getStartTimeStamp() != 0) {
                // Seconds since the stored timestamp on the boot-based clock, so the timestamp
                // must be in seconds since boot. Example: elapsedRealtime 500000 ms and timestamp
                // 380 give 500 - 380 = 120, which is passed as confTime.
                long confTime = SystemClock.elapsedRealtime() / 1000L - ConfModeHelper.getInstance().getTimestamp();
                createAudioFloatWindow(AppContextUtils.getApplication(), confTime);
                return;
            }
        }

        // Reached for video meetings, when the settings check passes, or when audio prerequisites
        // are missing. An existing video overlay is kept as it is.
        if (isVideoFloatWindowShown()) {
            ErrorLogHelper.logError(TAG, " createVideoFloatWindow now is already in video float window mode ");
            return;
        }

        // 判断视频悬浮窗口类型
        FloatWindowType type = ConfUIConfig.getInstance().getContentMode();
        // When waiting but not yet connected, WAIT_BEFORE_CONF replaces the configured content
        // mode.
        if (isWaitingBreakout && !NativeSDK.getConfStateApi().getConfIsConnected()) {
            type = FloatWindowType.WAIT_BEFORE_CONF;
        }

        // The role handler receives the chosen type; this method does not build the view itself.
        ConfRoleHandlers.getSelfRoleHandler().createVideoFloatWindow(type);
    }

    /**
     * 恢复显示视频window
     */
    public void resumeVideoFloatWindow() {
        // Starts the multi-stream scan only when a video overlay exists. createVideoFloatWindow
        // calls this for every mode except WAIT_ROOM, DATA, WAIT_BEFORE_CONF and LIVE_WEBINAR.
        if (isVideoFloatWindowShown()) {
            VideoFloatWindowView floatWindow = (VideoFloatWindowView) videoFloatWindowModel.getView();
            floatWindow.startMultiStreamScan();
        }
    }

    /**
     * 设置视频悬浮窗是否开启防截屏保护
     * @param isProtectionEnabled 是否开启保护
     */
    public void setFloatingWindowProtection(boolean isProtectionEnabled) {
        // The view's own params object is changed in place. FLAG_SECURE is set or cleared with bit
        // operations so the window's other flags survive. The params are then pushed with
        // updateViewLayout, and failures are logged, not thrown.
        if (videoFloatWindowModel != null && videoFloatWindowModel.getView() != null) {
            VideoFloatWindowView container = (VideoFloatWindowView) videoFloatWindowModel.getView();
            WindowManager.LayoutParams params = container.getParams();
            if (params == null) {
                ErrorLogHelper.logWarning(TAG, "updateFloatingWindowProtection: params is null!");
                return ;
            }

            if (isProtectionEnabled) {
                params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_SECURE;
            }

            try {
                getWindowManager(AppContextUtils.getApplication()).updateViewLayout((View) videoFloatWindowModel.getView(), params);
                ErrorLogHelper.logError(TAG, "updateFloatingWindowProtection: flag changed, isProtectionEnabled=" + isProtectionEnabled);
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " updateFloatingWindowProtection error : " + e.getMessage());
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "updateFloatingWindowProtection: videoFloatWindowModel or getWindow is null!");
        }
    }

    /**
     * A null activity only logs. Otherwise the request goes to requestOverlayPermission; outside
     * Meizu ROMs the settings result returns to the activity under requestCode.
     */
    public void applyFloatWindowPermission(Activity activity, int requestCode) {
        ErrorLogHelper.logError(TAG, "enter apply floatwindow permission ");
        if (null == activity) {
            ErrorLogHelper.logWarning(TAG, "applyPermission activity is null ");
            return;
        }

        requestOverlayPermission(activity, requestCode);
    }

    /**
     * Meizu ROMs use only the ROM helper's answer. Vivo ROMs below V4 try the compat check and
     * fall back to the platform check. Every other device uses Settings.canDrawOverlays.
     */
    private boolean canDrawOverlays(Context context) {
        if (DeviceRomChecker.isMeizu()) {
            return hasOverlayPermission(context);
        } else if (DeviceRomChecker.isVivoRomLowerThanV4()) {
            boolean canDrawOverlays = hasOverlayPermissionCompat(context);
            if (!canDrawOverlays) {
                canDrawOverlays = Settings.canDrawOverlays(context);
            }
            return canDrawOverlays;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Shows the control pad's float window of the given type over other apps, replacing one that
     * shows; without the overlay permission nothing is shown.
     */
    public void showFloatWindow(Activity activity, ControlPadType type) {
        // Any previous control pad is removed first, even when permission turns out to be missing,
        // so an old pad never stays on screen.
        hideFloatWindow(activity);
        Context context = activity.getApplicationContext();
        if (!checkFloatWindowPermission(context)) {
            return;
        }
        controlPadFloatWindow = new ControlPadFloatWindowView(context, type);
        // The window wraps its content, is not focusable so key input stays with the app behind
        // it, and is translucent. It uses TYPE_APPLICATION_OVERLAY, which needs the permission
        // checked above, and sits at the end edge, centred vertically.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        controlPadFloatWindow.setParams(params);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(controlPadFloatWindow, params);
    }

    /**
     * Detaches the pad through the activity's application WindowManager. It does nothing when no
     * pad is shown, and the activity must be non-null when one is.
     */
    public void hideFloatWindow(Activity activity) {
        if (controlPadFloatWindow != null) {
            ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .removeView(controlPadFloatWindow);
            controlPadFloatWindow = null;
        }
    }

    public boolean checkFloatWindowPermission(Context context) {
        boolean hasPermission = canDrawOverlays(context);
        ErrorLogHelper.logError(TAG, "checkFloatWindowPermission: " + hasPermission);
        return hasPermission;
    }

    /**
     * Always replaces: any previous toolbar is destroyed before a new one is built.
     */
    public void createAnnotToolbarManager() {
        ErrorLogHelper.logError(TAG, " enter createAnnotToolbarManager");
        removeAnnotToolbarManager();
        annotToolbarManager = new AnnotationFloatWindow();
        ErrorLogHelper.logError(TAG, " leave createAnnotToolbarManager");
    }

    /**
     * Does nothing if an audio overlay exists or no WindowManager is available, as with a null
     * context. The model is set before addView so a failed add can reset it to null.
     * Keep-screen-on, the orientation listener and the session-added callback follow only a
     * successful add.
     */
    public void createAudioFloatWindow(Context context, long confTime) {
        ErrorLogHelper.logError(TAG, " enter createAudioFloatWindow ");
        WindowManager windowManager = getWindowManager(context);

        if (null == audioFloatWindowModel && null != windowManager) {
            AudioFloatWindowView duringConfFloatWindow = new AudioFloatWindowView(context, confTime);
            AudioFloatWindowLayout view = new AudioFloatWindowLayout(duringConfFloatWindow);
            audioFloatWindowModel = new FloatWindowModel(duringConfFloatWindow, view);
            WindowManager.LayoutParams params = view.createLayoutParams(context);
            duringConfFloatWindow.setParams(params);
            try {
                windowManager.addView(duringConfFloatWindow, params);
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException e) {
                ErrorLogHelper.logWarning(TAG, " createAudioFloatWindow error : " + e);
                audioFloatWindowModel = null;
                return;
            }
            duringConfFloatWindow.setKeepScreenOn(true);
            // The listener is also stored in the model, which lets removeAudioFloatWindow find and
            // unregister it.
            OrientationEventListener orientationListener = createOrientationChangeListener(context, audioFloatWindowModel);
            orientationListeners.add(orientationListener);
            ConfUiManager.getSessionListener().onFloatWindowAdded();
            ErrorLogHelper.logError(TAG, " leave createAudioFloatWindow audioFloatWindowModel : "
                    + audioFloatWindowModel);
        }
    }

    /**
     * Unlike the other create methods, an existing share overlay is shown again through showWindow
     * instead of being ignored. Keep-screen-on is set here before addView. Every path except a
     * failed addView ends by refreshing toolbar visibility from the mask and the app state.
     */
    public void createScreenShareFloatWindow(Context context) {
        ErrorLogHelper.logError(TAG, " enter createScreenShareFloatWindow ");
        WindowManager windowManager = getWindowManager(context);
        if (null == screenShareFloatWindowModel && null != windowManager) {
            ScreenShareFloatWindowView screenShareFloatWindowView = new ScreenShareFloatWindowView(context);
            FloatWindowBase view = new ScreenShareFloatWindowLayout(screenShareFloatWindowView);
            screenShareFloatWindowModel = new FloatWindowModel(screenShareFloatWindowView, view);
            WindowManager.LayoutParams params = view.createLayoutParams(context);
            screenShareFloatWindowView.setParams(params);
            screenShareFloatWindowView.setKeepScreenOn(true);
            try {
                windowManager.addView(screenShareFloatWindowView, params);
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException e) {
                ErrorLogHelper.logWarning(TAG, " createScreenShareFloatWindow error : " + e);
                screenShareFloatWindowModel = null;
                return;
            }
            OrientationEventListener orientationListener = createOrientationChangeListener(context,
                screenShareFloatWindowModel);
            orientationListeners.add(orientationListener);
            ErrorLogHelper.logError(TAG, " leave createScreenShareFloatWindow screenShareFloatWindowModel : " +
                screenShareFloatWindowModel);
        } else if (null != screenShareFloatWindowModel) {
            ScreenShareFloatWindowView v = (ScreenShareFloatWindowView) screenShareFloatWindowModel.getView();
            v.showWindow();
            ErrorLogHelper.logError(TAG, " leave createScreenShareFloatWindow screenShareFloatWindowModel : " +
                screenShareFloatWindowModel + " , restart ");
        }
        refreshScreenShareFloatStatus();
    }

    /**
     * 创建视频悬浮窗
     * @param isSmartWatch 是否是穿戴设备
     */
    public void createVideoFloatWindow(Context context, boolean isVideo, boolean isSmartWatch, FloatWindowType mode) {
        ErrorLogHelper.logError(TAG, " enter createVideoFloatWindow ");
        WindowManager windowManager = getWindowManager(context);

        // Same guard and failure reset as the audio path. After a successful add, the view's
        // listeners are attached and the shared sensor listener is enabled before the per-window
        // configuration listener is registered.
        if (null == videoFloatWindowModel && null != windowManager) {
            VideoFloatWindowView duringConfFloatWindow =
                new VideoFloatWindowView(context, isVideo, isSmartWatch, mode);
            VideoFloatWindowLayout view = new VideoFloatWindowLayout(duringConfFloatWindow);
            videoFloatWindowModel = new FloatWindowModel(duringConfFloatWindow, view);
            WindowManager.LayoutParams params = view.createLayoutParams(context);
            duringConfFloatWindow.setParams(params);
            try {
                windowManager.addView(duringConfFloatWindow, params);
            } catch (WindowManager.BadTokenException | WindowManager.InvalidDisplayException e) {
                ErrorLogHelper.logWarning(TAG, " createVideoFloatWindow error : " + e);
                videoFloatWindowModel = null;
                return;
            }
            duringConfFloatWindow.setKeepScreenOn(true);

            VideoFloatWindowView floatWindow = (VideoFloatWindowView) videoFloatWindowModel.getView();
            floatWindow.addListener();
            initVideoOrientationListener(context);

           if (mode != FloatWindowType.WAIT_ROOM
                   && mode != FloatWindowType.DATA
                   && mode != FloatWindowType.WAIT_BEFORE_CONF
                   && mode != FloatWindowType.LIVE_WEBINAR) {
                resumeVideoFloatWindow();
            }
            OrientationEventListener orientationListener = createOrientationChangeListener(context, videoFloatWindowModel);
            orientationListeners.add(orientationListener);
            ConfUiManager.getSessionListener().onFloatWindowAdded();
            ErrorLogHelper.logError(TAG, " leave createVideoFloatWindow videoFloatWindowModel : "
                + videoFloatWindowModel);
        }
    }

    /**
     * Runs on the main thread through EventBus. It stores the app state so the share toolbar's
     * visibility can be worked out again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent event) {
        if (null == event) {
            return;
        }
        applicationState = event.getState();
        refreshScreenShareFloatStatus();
    }

    /**
     * Acts only on the close-and-end action string: it leaves the conference if in one, then
     * removes the audio and video overlays without waiting for the leave result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFloatWindowState(TextHolder4 event) {
        if (null == event) {
            return;
        }

        if ("close_float_window_and_end_conf_action".equals(event.text)) {
            leaveConfIfInConf();
            removeAllFloatWindows(AppContextUtils.getApplication());
        }
    }

    /**
     * Forces each registered listener to check again. The value passed is the configuration
     * orientation constant, not degrees, but listeners from createOrientationChangeListener ignore
     * it and read the configuration themselves. The video sensor listener is not in this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRotateScreenEvent(RotateScreenEvent event) {
        if (!orientationListeners.isEmpty()) {
            int rotation = AppContextUtils.getApplication().getResources().getConfiguration().orientation;
            for (OrientationEventListener orientationListener : orientationListeners) {
                orientationListener.onOrientationChanged(rotation);
            }
        }
    }

    /**
     * Stores the latest mask event; a null event is ignored, so the previous mask stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeScreenShareMaskEvent(BooleanHolder3 event) {
        if (null == event) {
            return;
        }
        screenShareMask = event;
        refreshScreenShareFloatStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberGeneralWatchSelfEvent(GeneralWatchSelfEvent event) {
        updateWatchSelfView();
    }

    /**
     * Builds the sensor listener once and reuses it. Each call enables it if the device can detect
     * orientation, and disables it otherwise.
     */
    void initVideoOrientationListener(final Context context) {
        if (videoOrientationListener == null) {
            videoOrientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (ORIENTATION_UNKNOWN == orientation) {
                        return;
                    }

                    // A reading that normalizes to the same rotation as the last one is dropped,
                    // which filters small sensor changes. deviceOrientation is updated before the
                    // check so the next comparison uses this reading.
                    int oldRotation = DisplayUtils.normalizeRotation(deviceOrientation);
                    int newRotation = DisplayUtils.normalizeRotation(orientation);
                    deviceOrientation = orientation;

                    if (oldRotation == newRotation && newRotation != ORIENTATION_UNKNOWN) {
                        return;
                    }

                    // The mapped orientation is then compared with the last one applied, so the
                    // same orientation is never applied twice in a row.
                    int newOrientation = DeviceOrientation.fromDegrees(orientation);
                    if (newOrientation == windowOrientation) {
                        return;
                    }

                    // In magic window mode the rotation comes from the context, not the sensor,
                    // and is applied only if it differs from the stored value.
                    if (DisplayUtils.isMagicWindowMode(context)) {
                        int windowOrientationFromContentResolver = DisplayUtils.getRotationDegreesFromContext(context);
                        if (windowOrientation != windowOrientationFromContentResolver) {
                            setWindowOrientation(windowOrientationFromContentResolver);
                        }
                    } else {
                        setWindowOrientation(newOrientation);
                    }
                }
            };
        }
        if (videoOrientationListener.canDetectOrientation()) {
            ErrorLogHelper.logError(TAG, "Can detect orientation");
            videoOrientationListener.enable();
        } else {
            ErrorLogHelper.logError(TAG, "Cannot detect orientation");
            videoOrientationListener.disable();
        }
    }

    private FloatWindowManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * The value is stored before it is applied, so the sensor listener's duplicate check already
     * sees it.
     */
    public void setWindowOrientation(int windowOrientation) {
        this.windowOrientation = windowOrientation;
        applyOrientation(windowOrientation);
    }

    /**
     * With auto-rotate off, the device's current orientation replaces the requested one before
     * RotationController applies it. The stored windowOrientation still holds the requested value.
     */
    private void applyOrientation(int windowOrientation) {
        if (!DeviceOrientation.isAutoRotateEnabled()) {
            windowOrientation = DeviceOrientation.getCurrentOrientation();
        }
        RotationController.apply(windowOrientation);
    }

    /**
     * Pairs an overlay view with the layout object that computes its LayoutParams, plus the
     * configuration orientation last applied and the listener that keeps it up to date. The view
     * and layout are fixed; the other two are set after creation.
     */
    private final static class FloatWindowModel {

        private final FloatingViewLayout view;
        private int orientation;
        private OrientationEventListener orientationListener;
        private final FloatWindowBase model;

        public FloatWindowModel(FloatingViewLayout view, FloatWindowBase model) {
            this.view = view;
            this.model = model;
        }

        public FloatWindowBase getModel() {
            return model;
        }

        public OrientationEventListener getOrientationListener() {
            return orientationListener;
        }

        public void setOrientationListener(OrientationEventListener orientationListener) {
            this.orientationListener = orientationListener;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public FloatingViewLayout getView() {
            return view;
        }

    }

    /**
     * Builds and enables a listener whose sensor callbacks post a configuration check to the main
     * thread. New LayoutParams are computed and applied only when the orientation differs from the
     * model's stored value. The starting orientation is recorded in the model, so the first
     * callback does not relayout when nothing has changed.
     */
    private OrientationEventListener createOrientationChangeListener(final Context application,
        final FloatWindowModel floatWindowModel) {
        screenOrientation = AppContextUtils.getApplication().getResources().getConfiguration().orientation;
        ErrorLogHelper.logError(TAG, " enter createOrientationChangeListener floatWindowModel : " + floatWindowModel +
            " , screenOrientation : " + screenOrientation + " , window : " +
            (floatWindowModel == null ? null : floatWindowModel.getView()));
        OrientationEventListener orientationEventListener =
            new OrientationEventListener(AppContextUtils.getApplication()) {

                private void handleOrientationChanged(FloatWindowModel floatWindowModel, Context application) {
                    if (floatWindowModel == null) {
                        ErrorLogHelper.logFatal(TAG, " createOrientationChangeListener floatWindowModel is null ");
                        return;
                    }

                    int currentOrientation = AppContextUtils.getApplication().getResources().getConfiguration().orientation;
                    // Example: stored portrait with the configuration still portrait returns at
                    // once. After a switch to landscape the model is updated and the layout is
                    // computed again for the new screen.
                    if (currentOrientation == floatWindowModel.getOrientation()) {
                        return;
                    }

                    screenOrientation = currentOrientation;
                    floatWindowModel.setOrientation(screenOrientation);

                    WindowManager.LayoutParams layoutParams = floatWindowModel.getModel().createLayoutParams(application);
                    ErrorLogHelper.logError(TAG, " onOrientationChanged window : " + floatWindowModel.getView() +
                        "screenOrientation : " + screenOrientation + " , width : " +
                        (layoutParams == null ? " -1 " : layoutParams.width) + " , height : " +
                        (layoutParams == null ? " -1 " : layoutParams.height) + " , x : " +
                        (layoutParams == null ? " -1 " : layoutParams.x) + " , y : " +
                        (layoutParams == null ? " -1 " : layoutParams.y));
                    // The view's params are replaced before updateViewLayout. If the view is no
                    // longer attached, updateViewLayout throws and the error is only logged.
                    try {
                        floatWindowModel.getView().setParams(layoutParams);
                        WindowManager windowManager = (WindowManager) AppContextUtils.getContext().getApplicationContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                        windowManager.updateViewLayout((View) floatWindowModel.getView(), layoutParams);
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning(TAG, " createOrientationChangeListener error : " + e);
                    }
                }

                @Override
                public void onOrientationChanged(int orientation) {
                    // The check is posted to the main thread, so views and the WindowManager are
                    // touched only there.
                    MainThreadHandler.getInstance().post(()->handleOrientationChanged(floatWindowModel, application));
                }
            };
        orientationEventListener.enable();
        if (floatWindowModel != null) {
            floatWindowModel.setOrientationListener(orientationEventListener);
            floatWindowModel.setOrientation(screenOrientation);
        }
        ErrorLogHelper.logError(TAG, " leave createOrientationChangeListener floatWindowModel : " + floatWindowModel +
            " , screenOrientationChangeListener : " + orientationEventListener);
        return orientationEventListener;
    }

    /**
     * Leaves only when in a conference. Success just logs; failure logs and reports the SDK error
     * value as an event.
     */
    private void leaveConfIfInConf() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    handleLeaveSuccess(result);
                }

                private void handleLeaveSuccess(Void result) {
                    ErrorLogHelper.logError(TAG, " leaveConf onSuccess ");
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logWarning(TAG, " leaveConf onFailed ");
                    UtReporter.getInstance().reportEvent("ut_event_sdk_error", error.getValue(), false);
                }
            });
        }
    }

    /**
     * 通过ROM权限管理器申请权限
     *
     * @param mContext 上下文
     */
    private void requestPermissionByRom(Context mContext) {
        RomPermissionHelper.requestPermission(mContext);
    }

    /**
     * 请求overlay权限
     *
     * @param activity 当前Activity
     */
    private void requestOverlayPermission(Activity activity, int requestCode) {
        // Meizu ROMs use the ROM helper. Other devices open the system overlay settings screen;
        // any exception from starting it is logged and swallowed.
        if (DeviceRomChecker.isMeizu()) {
            requestPermissionByRom(activity);
        } else {
            try {
                startOverlaySettings(activity, requestCode);
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " commonROMPermissionApply Exception");
            }
        }
    }

    /**
     * The package: URI opens the overlay settings page for this app. The result returns to the
     * activity with requestCode.
     */
    private void startOverlaySettings(Activity activity, int requestCode) {
        Intent intent = new Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        ActivityNavigator.startActivityForResult(activity, intent, requestCode);
    }

    private boolean hasOverlayPermission(Context context) {
        return RomPermissionHelper.hasPermission(context);
    }

    private boolean hasOverlayPermissionCompat(Context context) {
        return FloatWindowPermission.isFloatWindowAllowed(context);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Updates only when the mask, the app state and the share view all exist. The toolbar is
     * hidden only when the mask is enabled and the app is in the foreground; mask on with the app
     * in the background passes false.
     */
    private void refreshScreenShareFloatStatus() {
        if (null != screenShareMask && null != applicationState && null != screenShareFloatWindowModel &&
            null != screenShareFloatWindowModel.getView()) {
            ScreenShareFloatWindowView view = (ScreenShareFloatWindowView) screenShareFloatWindowModel.getView();
            boolean initialStatus = screenShareMask.getEnabled();
            boolean isForeground = applicationState == AppStateEvent.AppState.FOREGROUND;
            ErrorLogHelper.logError(TAG, " refreshScreenShareFloatStatus isAttached : " +
                initialStatus + " , isForeground : " + isForeground);
            view.setToolbarHidden(initialStatus && isForeground);
        }
    }

    /**
     * Starts disabled, so the toolbar is not hidden until a mask event arrives.
     */
    private BooleanHolder3 screenShareMask = new BooleanHolder3(false);

    /**
     * Counts as foreground until the first app-state event arrives.
     */
    private AppStateEvent.AppState applicationState = AppStateEvent.AppState.FOREGROUND;

    /**
     * Removing the listener from the list stops forced rotate refreshes, and disabling it stops
     * sensor callbacks. Null is ignored.
     */
    private void unregisterOrientationListener(OrientationEventListener listener) {
        ErrorLogHelper.logError(TAG, " enter unregisterScreenOrientationChangeListener : " + listener);
        if (listener != null) {
            orientationListeners.remove(listener);
            listener.disable();
        }
    }

    public boolean isAnnotToolbarShown() {
        if (annotToolbarManager != null) {
            return annotToolbarManager.isToolbarShowing();
        }

        return false;
    }

    public boolean isAudioFloatWindowShown() {
        return audioFloatWindowModel != null;
    }

    /**
     * True only within 6000 ms after the last tap. Example: a tap at 10000 ms checked at 15999 ms
     * gives true, and at 16000 ms false. A current time not above lastTapTime also gives false.
     */
    public boolean isRecentlyTapped() {
        long currentTime = System.currentTimeMillis();
        return currentTime > lastTapTime && (currentTime - lastTapTime) < 6 * 1000;
    }

    public boolean isEnableAudioShare() {
        ErrorLogHelper.logError(TAG, " isEnableAudioShare : " + enableAudioShare);
        return enableAudioShare;
    }
}
