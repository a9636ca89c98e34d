/*
 * Runs the remote-control pad screen for a conference. State pushed through a ConfDataManager
 * listener sets the mic, camera, volume, signal-level and continuation fields, and every change
 * redraws the toolbar icons. Taps become SignalOpCode signals handed to ConfSignalSender through
 * ThreadExecutor. Casting is a chain: a cast tap sends a request signal, and the cast code that
 * comes back posts a ConnectDeviceEvent. The CastStateCallback methods then move castState forward
 * and tell ControlPadModel to start or reset. A 5-second Timer counts polls that arrive with no
 * check signal and closes the screen after too many, while a slide-up drawer shows the attendee
 * list or the layout card.
 */
package com.huawei.cloudlink.harmony;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.CastBaseActivity;
import com.huawei.cloudlink.cast.service.ManagerService;
import com.huawei.cloudlink.harmony.bean.ConnectionConfInfo;
import com.huawei.cloudlink.harmony.model.ControlPadModel;
import com.huawei.cloudlink.harmony.signal.ConfSignalSender;
import com.huawei.cloudlink.harmony.utils.AnimationUtil;
import com.huawei.cloudlink.harmony.widget.ControlPadAttendeeView;
import com.huawei.cloudlink.harmony.widget.ControlPadLayoutModeCardWidget;
import java.util.Timer;
import com.huawei.hwmsdk.NativeSDK;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.AppStateEvent;
import unnamed.CastControlEvent;
import unnamed.CastStateCallback;
import unnamed.CastType2;
import unnamed.StringHelper;
import unnamed.ConnectDeviceEvent;
import unnamed.ControlPadStateListener;
import unnamed.ControlPadStateListenerAdapter;
import unnamed.EShareUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ControlPadType;
import unnamed.DisplayUtils;
import unnamed.FloatWindowManager;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.BelteRexController;
import unnamed.SignalIconUtil;
import unnamed.SignalOpCode;
import unnamed.SignalStatus;
import android.animation.AnimatorListenerAdapter;
import unnamed.StopCastEvent;
import unnamed.ThreadExecutor;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;

/**
 * 遥控器主面板页面
 */
public class ControlPadActivity extends CastBaseActivity implements CastStateCallback, View.OnClickListener {
    private static final String TAG = "ControlPadActivity";

    /**
     * Shows the video signal strength; updateSignalIcon maps signalLevel to a drawable through
     * SignalIconUtil.
     */
    private ImageView signalImage;

    /**
     * The seek bar sends a volume signal only when the user lifts a finger (onStopTrackingTouch).
     * Setting its progress from code reaches the empty onProgressChanged, so redraws never send a
     * signal back.
     */
    private SeekBar volumeSeekBar;

    /**
     * Panel whose height is set per drawer by setDrawerHeight; it is made clickable in initView so
     * taps on it do not reach drawerContainer.
     */
    private ViewGroup drawerContent;

    /**
     * Holds the single child view shown in the drawer; it is emptied before each open and again
     * when the close animation ends.
     */
    private ViewGroup drawerContentInner;

    /**
     * Full-screen layer behind the drawer; a tap on it closes the drawer, and it is GONE while the
     * drawer is closed.
     */
    private View drawerContainer;

    /**
     * Layout button icon, drawn as disabled while applicationState is not FOREGROUND, the same
     * rule toggleLayoutDrawer enforces.
     */
    private ImageView layoutImage;

    private View drawerCloseView;

    /**
     * Created and attached in initModel and set to null in releaseModel, so every later use checks
     * for null first.
     */
    private ControlPadModel controlModel;

    private TextView subjectText;

    private TextView confIdText;

    private ImageView micImage;

    private ImageView cameraImage;

    private ImageView speakerImage;

    private ImageView castImage;

    /**
     * Set only by the ConfDataManager listener, starting as FOREGROUND. It gates the layout drawer
     * and icon; the EventBus AppStateEvent subscription does not write it and only shows or hides
     * the float window.
     */
    private AppStateEvent.AppState applicationState = AppStateEvent.AppState.FOREGROUND;

    /**
     * Last cast code delivered by the listener, used as the payload of the ConnectDeviceEvent in
     * tryToConnectToDevice.
     */
    private String castCode;

    private boolean isMicOn;

    private boolean isCameraOn;

    /**
     * Current volume as seek-bar progress; 0 is treated as muted by updateVolumeIcon and
     * toggleVolumeMute.
     */
    private int volumeProgress;

    /**
     * Level saved when the speaker icon mutes, restored on the next tap; refreshViews does not
     * update it.
     */
    private int savedVolumeProgress;

    /**
     * True from showDrawer until closeDrawer; the attendee and layout buttons use it to decide
     * between opening and closing.
     */
    private boolean drawerOpen;

    // 6：设备已连接，7：投屏中
    private int castState;

    /**
     * Raw level from ConfDataManager; only SignalIconUtil interprets it.
     */
    private int signalLevel;

    /**
     * When false, the next refreshViews closes the screen, so a finished continuation both in
     * onResume and via the listener ends the pad.
     */
    private boolean isContinuationDone;

    /**
     * Polls since the last check signal. The timer thread increments it, and
     * onSignalForCheckArrived and stopSignalCheckTimer set it back to 0.
     */
    private int signalCheckErrorCount;

    private Timer signalCheckTimer;

    private TimerTask signalCheckTask;

    /**
     * Each state callback copies its value into the matching field and redraws through
     * refreshViews. A cast code starts a device connection instead, and the check signal only
     * clears the missed-poll counter. The listener is added in initData and removed in
     * onDestroyed.
     */
    private final ControlPadStateListener controlListener = new ControlPadStateListenerAdapter() {
        @Override
        public void onApplicationStateChange(AppStateEvent.AppState state) {
            ErrorLogHelper.logDebug(TAG, " onApplicationStateChange state : " + state);
            applicationState = state;
            refreshViews();
        }

        @Override
        public void onMicStateChange(boolean isMicOn) {
            ErrorLogHelper.logDebug(TAG, " onMicStateChange isMicOn : " + isMicOn);
            ControlPadActivity.this.isMicOn = isMicOn;
            refreshViews();
        }

        @Override
        public void onCameraStateChange(boolean isCameraOn) {
            ErrorLogHelper.logDebug(TAG, " onCameraStateChange isCameraOn : " + isCameraOn);
            ControlPadActivity.this.isCameraOn = isCameraOn;
            refreshViews();
        }

        @Override
        public void onCastCodeRequestChange(String castCode) {
            ErrorLogHelper.logDebug(TAG, " onCastCodeRequestChange castCode : " + castCode);
            ControlPadActivity.this.castCode = castCode;
            tryToConnectToDevice();
        }

        @Override
        public void onVolumeStateChange(int volumeProgress) {
            ErrorLogHelper.logDebug(TAG, " onVolumeStateChange volumeProgress : " + volumeProgress);
            ControlPadActivity.this.volumeProgress = volumeProgress;
            refreshViews();
        }

        @Override
        public void onVideoSignalLevelChange(int signalLevel) {
            ErrorLogHelper.logDebug(TAG, " onVideoSignalLevelChange level : " + signalLevel);
            ControlPadActivity.this.signalLevel = signalLevel;
            refreshViews();
        }

        @Override
        public void onContinuationStateChange(boolean isContinuationDone) {
            ErrorLogHelper.logDebug(TAG, " onContinuationStateChange isContinuationDone : " + isContinuationDone);
            ControlPadActivity.this.isContinuationDone = isContinuationDone;
            refreshViews();
        }

        @Override
        public void onSignalForCheckArrived() {
            ErrorLogHelper.logDebug(TAG, " onSignalForCheckArrived ");
            // Receiving the signal clears the timeout countdown, so the dialog appears only after
            // seven straight polls with no signal.
            signalCheckErrorCount = 0;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_control_pad;
    }

    /**
     * EventBus delivers on the main thread; the activity is registered in initData and
     * unregistered in onDestroyed.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeStopCast(StopCastEvent stopCastEvent) {
        ErrorLogHelper.logDebug(TAG, " subscribeStopCast stopCastEvent : " + stopCastEvent);
        if (controlModel != null) {
            controlModel.requestStopCast();
        }
    }

    /**
     * Any state other than BACKGROUND hides the float window. When BACKGROUND, the float window
     * type follows isCastingState.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(AppStateEvent applicationEvent) {
        ErrorLogHelper.logDebug(TAG, " subscribeApplicationState applicationState : " + applicationEvent.getState().name());
        if (applicationEvent.getState() == AppStateEvent.AppState.BACKGROUND) {
            showFloatWindow();
        } else {
            hideFloatWindow();
        }
    }

    /**
     * super is not called, so the back key only logs and the screen stays open; leaving goes
     * through minimize or the leave dialog.
     */
    @Override
    public void onBackPressed() {
        ErrorLogHelper.logDebug(TAG, " onBackPressed ");
    }

    /**
     * Order matters: the model must exist before initCast and before listener or EventBus
     * callbacks can reach controlModel.
     */
    @Override
    public void initData() {
        initModel();
        initCast();
        ConfDataManager.getInstance().addListener(controlListener);
        EventBus.getDefault().register(this);
    }

    private void initModel() {
        controlModel = new ControlPadModel(this);
        controlModel.attach(this);
    }

    /**
     * Covers both the connected (6) and casting (7) states; 0, set on disconnect, and any other
     * value count as not casting.
     */
    private boolean isCastingState() {
        return castState == 7 || castState == 6;
    }

    @Override
    public void onCastStartClicked() {
        ErrorLogHelper.logDebug(TAG, " onCastStartClicked ");
        handleStartClicked();
    }

    @Override
    public void onCastStopClicked() {
        ErrorLogHelper.logDebug(TAG, " onCastStopClicked ");
        stopCast();
    }

    @Override
    public void onPinFailed() {
        ErrorLogHelper.logDebug(TAG, " onPinFailed ");
        hideLoading();
        ToastHelper.showMessage(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_wirelessdisplay_main_connect_error), 1, Gravity.CENTER);
    }

    @Override
    public void onNetworkFailed() {
        ErrorLogHelper.logDebug(TAG, " onNetworkFailed ");
        hideLoading();
    }

    /**
     * Starts casting only when the conference reports no active share. Otherwise a conflict toast
     * is shown and the loading indicator is hidden, since no cast will follow.
     */
    private void handleStartClicked() {
        boolean isSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        ErrorLogHelper.logDebug(TAG, " handleStartClicked isSharing : " + isSharing);
        if (!isSharing) {
            EventBus.getDefault().post(new CastControlEvent(1));
        } else {
            ToastHelper.showMessage(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_wirelessdisplay_share_conflict_toast), 0, Gravity.CENTER);
            hideLoading();
        }
    }

    @Override
    public void onHubNotSupport() {
        ErrorLogHelper.logDebug(TAG, " onHubNotSupport ");
        hideLoading();
        ToastHelper.showMessage(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_wirelessdisplay_main_cast_not_support_toast), 1, Gravity.CENTER);
    }

    @Override
    public void onServerFailed() {
        ErrorLogHelper.logDebug(TAG, " onServerFailed ");
        hideLoading();
        ToastHelper.showMessage(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_projection_connection_fail), 1, Gravity.CENTER);
    }

    /**
     * Only records the state; icon changes arrive separately through onCastStateChanged.
     */
    @Override
    public void onDeviceCasting() {
        ErrorLogHelper.logDebug(TAG, " onDeviceCasting ");
        castState = 7;
    }

    /**
     * Once the device is connected, the model is asked to start the cast. If the model is already
     * released, the loading indicator is hidden so it does not stay on screen.
     */
    @Override
    public void onDeviceConnected() {
        ErrorLogHelper.logDebug(TAG, " onDeviceConnected ");
        castState = 6;
        if (controlModel != null) {
            controlModel.startCast();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDeviceDisconnected() {
        ErrorLogHelper.logDebug(TAG, " onDeviceDisconnected ");
        castState = 0;
    }

    /**
     * Clears the local connection and the model's cast state first, then tells the far end through
     * a STOP_CAST signal.
     */
    private void stopCast() {
        resetCastConnection();
        if (controlModel != null) {
            controlModel.resetCastState();
        }
        sendSignalAsync(SignalOpCode.OP_CODE_STOP_CAST);
    }

    /**
     * Casting (6 or 7) goes to a stop request through the model. Without float-window permission,
     * the permission dialog uses request code 121, and onActivityResult then sends the same
     * REQUEST_CAST signal. Otherwise the request is sent at once. The reply's cast code returns
     * through onCastCodeRequestChange.
     */
    private void handleCastClick() {
        ErrorLogHelper.logDebug(TAG, " control_cast onClick castState : " + castState);
        if (isCastingState()) {
            controlModel.requestStopCast();
        } else if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getContext())) {
            showFloatPermissionDialog(121);
        } else {
            sendSignalAsync(SignalOpCode.OP_CODE_REQUEST_CAST);
        }
    }

    /**
     * Mute saves the bar's position and sends 0; unmute sends the saved level. Example: bar at 40
     * → tap sends "0" and stores 40 → next tap sends "40". The signal, the bar and the icon are
     * all updated from the same volumeProgress.
     */
    private void toggleVolumeMute() {
        if (volumeProgress == 0) {
            volumeProgress = savedVolumeProgress;
            // When both the live and the saved level are 0, half the seek bar maximum is used
            // instead (a max of 100 sends "50"). volumeProgress and the bar take that level too.
            if (volumeProgress == 0 && volumeSeekBar != null) {
                volumeProgress = volumeSeekBar.getMax() / 2;
            }
        } else {
            savedVolumeProgress = volumeSeekBar.getProgress();
            volumeProgress = 0;
        }
        sendSignalWithStatusAsync(SignalOpCode.OP_CODE_VOLUME, SignalStatus.STATUS_CUSTOM, String.valueOf(volumeProgress));
        volumeSeekBar.setProgress(volumeProgress);
        updateVolumeIcon();
    }

    /**
     * Muted means exactly 0; any positive progress shows the speaker-on icon.
     */
    private void updateVolumeIcon() {
        if (speakerImage != null) {
            if (volumeProgress == 0) {
                speakerImage.setImageResource(R.drawable.hwmconf_control_pad_volume_off);
            } else {
                speakerImage.setImageResource(R.drawable.hwmconf_control_pad_volume_on);
            }
        }
    }

    /**
     * The fields are reloaded from ConfDataManager before redrawing, because listener updates may
     * have been missed while the screen was not visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logDebug(TAG, " onResume isServiceRunning : " + ManagerService.serviceStarted);
        if (controlModel != null) {
            controlModel.onResume();
        }
        refreshViewData();
        refreshViews();
    }

    /**
     * The timeout check runs only between onStart and onStop, so time spent stopped never counts
     * toward the timeout.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startSignalCheckTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (controlModel != null) {
            controlModel.onStop();
        }
        stopSignalCheckTimer();
    }

    /**
     * Teardown mirrors initData: the model is released and both the listener and the EventBus
     * registration are removed.
     */
    @Override
    public void onDestroyed() {
        super.onDestroyed();
        ErrorLogHelper.logDebug(TAG, " destroy ");
        hideLoading();
        releaseModel();
        ConfDataManager.getInstance().removeListener(controlListener);
        EventBus.getDefault().unregister(this);
    }

    private void releaseModel() {
        if (controlModel != null) {
            controlModel.release();
            controlModel = null;
        }
    }

    /**
     * Codes 120 and 121 are the ones passed to showFloatPermissionDialog by minimizeToBack and
     * handleCastClick. Any other code is routed by ManagerService's cast type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission screen finishes the minimize, whatever the result.
        if (requestCode == 120) {
            moveTaskToBack(true);
        } else if (requestCode == 121) {
            // The cast request goes ahead whatever the permission result.
            sendSignalAsync(SignalOpCode.OP_CODE_REQUEST_CAST);
        } else {
            CastType2 castType = ManagerService.getCastType();
            ErrorLogHelper.logDebug(TAG, " onActivityResult requestCode : " + requestCode
                    + " , resultCode : " + resultCode + " , castType : " + castType);
            // EShareUtil sees every result first. Code 10009 closes the screen, and code 100
            // either undoes a cancelled start or, when ManagerService accepts it, sends the task
            // to the back.
            if (castType == CastType2.ESHARE) {
                EShareUtil.onActivityResult(requestCode, resultCode, data);
                if (requestCode == 10009) {
                    finish();
                    return;
                }
                if (requestCode == 100) {
                    if (resultCode == RESULT_CANCELED) {
                        hideLoading();
                        if (controlModel != null) {
                            controlModel.resetCastState();
                        }
                    }
                    if (ManagerService.onEShareActivityResult(requestCode, resultCode, data)) {
                        ErrorLogHelper.logDebug(TAG, "MainActivity onActivityResult,run setCastState(true)");
                        moveTaskToBack(true);
                    }
                }
            } else if (castType == CastType2.BELTEREX) {
                // A granted result with data starts BelteRex sharing and moves to the back. A
                // cancel restores the idle cast state, and any other result changes nothing.
                if (resultCode == RESULT_OK && data != null) {
                    BelteRexController.getInstance().startSharing(requestCode, resultCode, data);
                    moveTaskToBack(true);
                } else if (resultCode == RESULT_CANCELED) {
                    hideLoading();
                    if (controlModel != null) {
                        controlModel.resetCastState();
                    }
                }
            }
        }
    }

    @Override
    public void onCastStateChanged(boolean isCasting) {
        if (isCasting) {
            castImage.setImageResource(R.drawable.hwmconf_control_pad_cast_on);
        } else {
            castImage.setImageResource(R.drawable.hwmconf_control_pad_cast_off);
        }
    }

    /**
     * The top bar's margin is set to the status bar height so it sits below the status bar; the
     * drawer panel is pushed down further by the hwmconf_dp_50 dimension.
     */
    @Override
    public void initView() {
        View topContainer = findViewById(R.id.hwmconf_control_top_container);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topContainer.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this);
        topContainer.setLayoutParams(layoutParams);
        View minimizeLayout = findViewById(R.id.hwmconf_control_minimize_layout);
        minimizeLayout.setOnClickListener(this);
        subjectText = findViewById(R.id.hwmconf_control_conf_subject);
        confIdText = findViewById(R.id.hwmconf_control_conf_title);
        signalImage = findViewById(R.id.hwmconf_control_signal_image);
        findViewById(R.id.hwmconf_control_stop_continuation).setOnClickListener(this);
        micImage = findViewById(R.id.hwmconf_control_mic_img);
        findViewById(R.id.hwmconf_control_mic).setOnClickListener(this);
        cameraImage = findViewById(R.id.hwmconf_control_camera_img);
        findViewById(R.id.hwmconf_control_camera).setOnClickListener(this);
        findViewById(R.id.hwmconf_control_attendee).setOnClickListener(this);
        castImage = findViewById(R.id.hwmconf_control_cast_img);
        findViewById(R.id.hwmconf_control_cast).setOnClickListener(this);
        layoutImage = findViewById(R.id.hwmconf_control_layout_img);
        findViewById(R.id.hwmconf_control_layout).setOnClickListener(this);
        speakerImage = findViewById(R.id.hwmconf_control_speaker_img);
        speakerImage.setOnClickListener(this);
        volumeSeekBar = findViewById(R.id.hwmconf_control_speaker_seek_bar);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                sendSignalWithStatusAsync(SignalOpCode.OP_CODE_VOLUME, SignalStatus.STATUS_CUSTOM,
                        String.valueOf(progress));
                volumeProgress = progress;
                updateVolumeIcon();
            }
        });
        volumeSeekBar.setProgress(volumeProgress);
        findViewById(R.id.hwmconf_control_leave).setOnClickListener(this);

        drawerContainer = findViewById(R.id.hwmconf_control_drawer_container);
        drawerContainer.setOnClickListener(this);
        drawerContent = findViewById(R.id.hwmconf_control_drawer_content);
        ViewGroup.MarginLayoutParams drawerLayoutParams = (ViewGroup.MarginLayoutParams) drawerContent.getLayoutParams();
        int topMargin = DisplayUtils.getStatusBarHeight(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50);
        drawerLayoutParams.topMargin = topMargin + padding;
        drawerContent.setLayoutParams(drawerLayoutParams);
        // Setting even a null listener makes the view clickable, so taps inside the panel are
        // consumed instead of closing the drawer through drawerContainer.
        drawerContent.setOnClickListener(null);
        drawerContentInner = findViewById(R.id.hwmconf_control_drawer_content_inner);
        drawerCloseView = findViewById(R.id.hwmconf_control_drawer_close);
        drawerCloseView.setOnClickListener(this);
    }

    /**
     * Pulls a snapshot from ConfDataManager into the fields that refreshViews draws from; castCode
     * and applicationState are not part of it.
     */
    private void refreshViewData() {
        isMicOn = ConfDataManager.getInstance().isMicOn();
        isCameraOn = ConfDataManager.getInstance().isCameraOn();
        volumeProgress = ConfDataManager.getInstance().getVolumeProgress();
        signalLevel = ConfDataManager.getInstance().getSignalLevel();
        isContinuationDone = ConfDataManager.getInstance().isContinuationDone();
        ErrorLogHelper.logDebug(TAG, " refreshViewData isMicOn : " + isMicOn + " , isCameraOn : " + isCameraOn
                + " , volumeProgress : " + volumeProgress + " , signalLevel : " + signalLevel
                + " , isContinuationDone : " + isContinuationDone);
    }

    /**
     * Redraws every toolbar element from the fields, each guarded against views not yet bound. The
     * isDestroyed check stops listener callbacks from touching a torn-down activity. The
     * continuation check runs last: if continuation ended, an active cast is ended with
     * CastControlEvent(0) and the screen finishes.
     */
    private void refreshViews() {
        ErrorLogHelper.logDebug(TAG, " refreshViews ");
        if (isDestroyed()) {
            return;
        }
        if (subjectText != null) {
            subjectText.setText(ConnectionConfInfo.getSubject());
        }
        if (confIdText != null) {
            confIdText.setText(getString(R.string.hwmconf_tool_bar_conf_id, StringHelper.formatWithSpaces(ConnectionConfInfo.getId())));
        }
        updateSignalIcon();
        if (micImage != null) {
            micImage.setImageResource(
                    isMicOn ? R.drawable.hwmconf_control_pad_mic_on : R.drawable.hwmconf_control_pad_mic_off);
        }
        if (cameraImage != null) {
            cameraImage.setImageResource(
                    isCameraOn ? R.drawable.hwmconf_control_pad_camera_on : R.drawable.hwmconf_control_pad_camera_off);
        }
        updateVolumeIcon();
        if (volumeSeekBar != null) {
            volumeSeekBar.setProgress(volumeProgress);
        }
        updateLayoutIcon();
        if (!isContinuationDone) {
            ErrorLogHelper.logDebug(TAG, " refreshViews isContinuationDone : false ");
            if (isCastingState()) {
                EventBus.getDefault().post(new CastControlEvent(0));
            }
            finish();
        }
    }

    @SuppressWarnings("all")
    private void updateSignalIcon() {
        if (signalImage != null) {
            int imgSrc = SignalIconUtil.getSignalIconRes(signalLevel);
            signalImage.setImageDrawable(getResources().getDrawable(imgSrc));
        }
    }

    /**
     * Mirrors toggleLayoutDrawer: outside FOREGROUND the disabled icon shows and taps do nothing.
     */
    private void updateLayoutIcon() {
        if (layoutImage != null) {
            if (applicationState == AppStateEvent.AppState.FOREGROUND) {
                layoutImage.setImageResource(R.drawable.hwmconf_control_pad_layout);
            } else {
                layoutImage.setImageResource(R.drawable.hwmconf_control_pad_layout_disable);
            }
        }
    }

    /**
     * Drawer container and close button share one branch; ids with no case are ignored.
     */
    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.hwmconf_control_minimize_layout:
                minimizeToBack();
                break;
            case R.id.hwmconf_control_stop_continuation:
                showStopContinuationDialog();
                break;
            case R.id.hwmconf_control_mic:
                // The signal sent is the opposite of the current field, and the icon changes only
                // when the listener reports the new state.
                sendSignalAsync(isMicOn ? SignalOpCode.OP_CODE_MIC_OFF : SignalOpCode.OP_CODE_MIC_ON);
                break;
            case R.id.hwmconf_control_camera:
                sendSignalAsync(isCameraOn ? SignalOpCode.OP_CODE_CAMERA_OFF : SignalOpCode.OP_CODE_CAMERA_ON);
                break;
            case R.id.hwmconf_control_attendee:
                toggleAttendeeDrawer();
                break;
            case R.id.hwmconf_control_cast:
                handleCastClick();
                break;
            case R.id.hwmconf_control_layout:
                toggleLayoutDrawer();
                break;
            case R.id.hwmconf_control_speaker_img:
                toggleVolumeMute();
                break;
            case R.id.hwmconf_control_leave:
                showLeaveConfDialog();
                break;
            case R.id.hwmconf_control_drawer_container:
            case R.id.hwmconf_control_drawer_close:
                closeDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * Needs float-window permission, since the pad continues as a floating window once the task is
     * in the back; the permission result arrives as code 120.
     */
    private void minimizeToBack() {
        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getContext())) {
            showFloatPermissionDialog(120);
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Cancel only dismisses; confirm dismisses and sends STOP_FLOW. The screen closes later when
     * the listener reports continuation done as false.
     */
    private void showStopContinuationDialog() {
        ConfUiManager.getDialogFactory().showTwoButtonDialog(getString(R.string.hwmconf_prompt),
                getString(R.string.hwmconf_conf_continuation_back_tip_str),
                getString(R.string.hwmconf_dialog_cancle_btn_str),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.hwmconf_dialog_confirm_btn_str),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int which) {
                        dialog.dismiss();
                        sendSignalAsync(SignalOpCode.OP_CODE_STOP_FLOW);
                    }
                }, this);
    }

    /**
     * On confirm, the leave signal is queued, an active cast is ended, and the activity finishes.
     */
    private void showLeaveConfDialog() {
        ConfUiManager.getDialogFactory().showTwoButtonDialog(getString(R.string.hwmconf_prompt),
                getString(R.string.hwmconf_dialog_leave_conf_str),
                getString(R.string.hwmconf_dialog_cancle_btn_str),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.hwmconf_dialog_confirm_btn_str),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button button, int which) {
                        sendSignalAsync(SignalOpCode.OP_CODE_LEAVE);
                        if (isCastingState()) {
                            EventBus.getDefault().post(new CastControlEvent(0));
                        }
                        finish();
                    }
                }, this);
    }

    private void toggleAttendeeDrawer() {
        if (drawerOpen) {
            closeDrawer();
        } else {
            showDrawer(new ControlPadAttendeeView(getApplicationContext()), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Does nothing while the app is not in FOREGROUND.
     */
    private void toggleLayoutDrawer() {
        if (applicationState == AppStateEvent.AppState.BACKGROUND) {
            return;
        }
        if (drawerOpen) {
            closeDrawer();
        } else {
            // The layout card keeps its own height, while the attendee list fills the parent.
            showDrawer(new ControlPadLayoutModeCardWidget(getApplicationContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Accepts non-negative pixel sizes plus MATCH_PARENT (-1) and WRAP_CONTENT (-2); any value
     * below -2 leaves the height unchanged.
     */
    private void setDrawerHeight(int height) {
        if (height >= -2) {
            ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
            layoutParams.height = height;
            drawerContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * drawerOpen is cleared at once so a quick second tap opens rather than closes again.
     * measure(0, 0) passes UNSPECIFIED specs to get the natural height used as the slide distance.
     * The child views are removed only when the animation ends.
     */
    private void closeDrawer() {
        drawerOpen = false;
        drawerContainer.measure(0, 0);
        int height = drawerContainer.getMeasuredHeight();
        AnimationUtil.animateTranslationY(drawerContainer, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                drawerContainer.setBackgroundResource(R.color.hwmconf_transparent);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                drawerContainer.setVisibility(View.GONE);
                drawerContentInner.removeAllViews();
            }
        }, 0, height);
    }

    /**
     * The content is added and sized before measuring, so the measured height matches the new
     * drawer. The slide runs from that height to 0, the reverse of closeDrawer, and the dimmed
     * background is applied only once it ends.
     */
    private void showDrawer(View view, int height) {
        drawerOpen = true;
        drawerContainer.setVisibility(View.VISIBLE);
        drawerContentInner.removeAllViews();
        drawerContentInner.addView(view);
        setDrawerHeight(height);
        drawerContainer.measure(0, 0);
        int h = drawerContainer.getMeasuredHeight();
        AnimationUtil.animateTranslationY(drawerContainer, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                drawerContainer.setBackgroundResource(R.color.hwmconf_black_80);
            }
        }, h, 0);
    }

    /**
     * No negative button text or listener is given, only confirm. Confirm requests the permission
     * with requestCode, and the answer comes back through onActivityResult.
     */
    private void showFloatPermissionDialog(int requestCode) {
        ConfUiManager.getDialogFactory().showTwoButtonDialog(null,
                AppContextUtils.getContext().getResources().getString(R.string.hwmconf_apply_folat_win_permission_tip), "", null,
                AppContextUtils.getContext().getResources().getString(R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, i) -> handleFloatPermissionResult(requestCode, dialog, button, i), this);
    }

    private void handleFloatPermissionResult(int requestCode, Dialog dialog, Button button, int which) {
        FloatWindowManager.getInstance().applyFloatWindowPermission(this, requestCode);
        dialog.dismiss();
    }

    private static void dispatchSimpleSignal(SignalOpCode callToDo) {
        ConfSignalSender.getInstance().sendSignal(callToDo);
    }

    /**
     * A null status sends the plain signal and drops sche; otherwise status and sche go with the
     * op code.
     */
    private static void dispatchSignal(SignalStatus status, SignalOpCode callToDo, String sche) {
        if (status == null) {
            ConfSignalSender.getInstance().sendSignal(callToDo);
        } else {
            ConfSignalSender.getInstance().sendSignalWithStatus(callToDo, status, sche);
        }
    }

    /**
     * The send is handed to ThreadExecutor rather than made in place, so click handlers and
     * dialogs do not wait on it.
     */
    private void sendSignalAsync(SignalOpCode callToDo) {
        ThreadExecutor.getInstance().start(() -> dispatchSimpleSignal(callToDo));
    }

    private void sendSignalWithStatusAsync(SignalOpCode callToDo, SignalStatus statusSche, String schedule) {
        ThreadExecutor.getInstance().start(() -> dispatchSignal(statusSche, callToDo, schedule));
    }

    private void showFloatWindow() {
        FloatWindowManager.getInstance().showFloatWindow(this,
                isCastingState() ? ControlPadType.TYPE_SHARE : ControlPadType.TYPE_NORMAL);
    }

    private void hideFloatWindow() {
        FloatWindowManager.getInstance().hideFloatWindow(this);
    }

    /**
     * Any earlier timer is stopped first so repeated onStart calls never leave two timers
     * counting. Each 5-second tick adds one miss, and the eighth...
     */
    private void startSignalCheckTimer() {
        ErrorLogHelper.logDebug(TAG, " startSignalCheckTimerTask ");
        stopSignalCheckTimer();
        signalCheckTimer = new Timer(TAG);
        signalCheckTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread: count goes 1, 2, … per tick, and at 7 (over 6) the
                // timer stops itself and the dialog is posted to the UI thread, about 35 seconds
                // after the last reset.
                ErrorLogHelper.logDebug(TAG, " startSignalCheckTimerTask run signalCheckErrorCount : " + signalCheckErrorCount);
                signalCheckErrorCount++;
                if (signalCheckErrorCount > 6) {// 6次无信令为超时
                    ErrorLogHelper.logDebug(TAG, " startSignalCheckTimerTask continuation timeout ");
                    stopSignalCheckTimer();
                    runOnUiThread(() -> showPoorNetworkDialog());
                }
            }

            private void showPoorNetworkDialog() {
                ConfUiManager.getDialogFactory().showSingleButtonDialog(
                        ControlPadActivity.this.getString(R.string.hwmconf_control_pad_poor_network_str),
                        AppContextUtils.getContext().getResources().getString(R.string.hwmconf_conflict_i_know), Gravity.START,
                        (dialog, which, i) -> onPoorNetworkConfirmed(dialog, which, i), ControlPadActivity.this);
            }

            // Ends any active cast with CastControlEvent(0) before finishing the screen.
            private void onPoorNetworkConfirmed(Dialog dialog, Button which, int i) {
                if (isCastingState()) {
                    EventBus.getDefault().post(new CastControlEvent(0));
                }
                finish();
            }
        };
        signalCheckTimer.schedule(signalCheckTask, 5 * 1000, 5 * 1000);// 5秒轮询一次
    }

    /**
     * Safe to call when nothing is scheduled; also zeroes the counter so a restarted timer begins
     * a fresh countdown.
     */
    private void stopSignalCheckTimer() {
        ErrorLogHelper.logDebug(TAG, " stopSignalCheckTimerTask ");
        if (signalCheckTimer != null) {
            signalCheckTimer.cancel();
            signalCheckTimer = null;
        }
        if (signalCheckTask != null) {
            signalCheckTask.cancel();
            signalCheckTask = null;
        }
        signalCheckErrorCount = 0;
    }

    /**
     * Called on each new cast code from the listener, so a repeated code resets and retries the
     * connection.
     */
    private void tryToConnectToDevice() {
        ErrorLogHelper.logDebug(TAG, " tryToConnectToDevice castState : " + ManagerService.castState);
        resetCastConnection();
        // A connection is requested only when ManagerService.castState is not 1 (casting). Any previous
        // connection is reset first either way.
        if (ManagerService.castState != 1) {
            EventBus.getDefault().post(new ConnectDeviceEvent(castCode));
        }
    }
}
