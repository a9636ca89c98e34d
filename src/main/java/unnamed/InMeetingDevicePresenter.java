/*
 * Turns SDK device, local-video and conference-connected notifications into updates on a
 * MeetingView3, and forwards the view's camera, mic and rotation requests to NativeSDK. start()
 * registers the three callback objects and this instance on EventBus, then reads the current local
 * video quality once. stop() unregisters them all and clears the static main handler. destroy()
 * nulls the view, after which the null checks skip view updates. The howling flow goes from a
 * HowlingMuteEvent through a site-config query and checkHowlingMute to the static
 * showHowlingMuteDialog, whose buttons and 10-second timer share mainHandler and muteTipRunnable.
 * Rotation state kept in rotationIndex and lastRotationAngle is updated by onRotationChanged and
 * read by checkRotation, applyRotation and computeDisplayRotation.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 与设备相关的通知回调
 */
public class InMeetingDevicePresenter implements MeetingDevicePresenter {
    /**
     * Tag for every log line of this class, used by both static and instance methods.
     */
    private static final String logTag = "vp".concat("1");

    /**
     * Receives all UI updates; it is set by the constructor and nulled by destroy(), so most uses
     * check for null first.
     */
    private MeetingView3 inMeetingView;

    /**
     * 当前旋转索引
     */
    private int rotationIndex = -1;

    /**
     * Last raw angle passed to handleRotation; it stays -1 until the first angle arrives, so the
     * first comparison there uses the normalized form of -1.
     */
    private int lastRotationAngle = -1;

    /**
     * Last level pushed by updateVideoQuality; it starts at -1, so any first level other than -1
     * is applied.
     */
    private int lastVideoNetQuality = -1;

    /**
     * Static so the static howling-dialog methods can post and cancel the 10-second tip timer;
     * stop() clears everything queued on it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only stores the view; no callback is registered until start().
     */
    public InMeetingDevicePresenter(MeetingView3 view) {
        inMeetingView = view;
    }

    /**
     * Registered in start() and removed in stop(); each SDK device event is forwarded to a handler
     * method of this class.
     */
    private ConfDeviceNotifyCallback deviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onCameraStateChanged(DeviceStatus status) {
            handleCameraStatusChanged(status);
        }

        @Override
        public void onMicStateChanged(boolean isMicMute) {
            // The SDK flag means the mic is on (IConfDeviceNotifyCallback reads "isOn"), so it is
            // inverted into the mute state handleMicStatusChanged expects.
            handleMicStatusChanged(!isMicMute);
        }

        @Override
        public void onAudioRouteChanged(AudioRouteType type) {
            handleSpeakerStatusChanged(type);
        }

        @Override
        public void onNetJitterTMMBRNotify(TMMBRMsgType tmmbrMsgType) {
            // Null message types are dropped; handleLowVideoBw acts only on CAMERA_OFF and
            // CAMERA_ON.
            if (tmmbrMsgType != null) {
                handleLowVideoBw(tmmbrMsgType);
            }
        }

        @Override
        public void onMicInputLevelNotify(int level) {
            // The mic input level goes unchanged to updateVideoQuality, which feeds it to
            // setCurrentPage.
            updateVideoQuality(level);
        }

        @Override
        public void onDevicesHowlStatusNotify(HowlStatus howlStatus) {
            // 麦克风啸叫模式
            boolean isHowling = howlStatus == HowlStatus.IN_CALL_DETECT_HOWLS;
            // Howling status is only logged here, and no view change happens in this callback; the
            // howling dialog is driven by HowlingMuteEvent instead.
            ErrorLogHelper.logError(logTag, " onDevicesHowlStatusNotify isHowling: " + isHowling);
        }
    };

    /**
     * Only netQuality is used; netUsage is ignored.
     */
    private VideoInfoNotifyCallback videoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNetQualityChanged(int netUsage, int netQuality) {
            handleVideoNetQuality(netQuality);
        }
    };

    /**
     * Passes the quality to the view; when it equals 1 and the local tip is not disabled, the
     * poor-network toast shows at most once per tip interval. The tip state object lives on
     * ConfUIConfig, so it outlasts this presenter; the first time it is created and the tip shows
     * at once.
     */
    private void handleVideoNetQuality(int netQuality) {
        if (inMeetingView == null) {
            return;
        }
        inMeetingView.setProgressMax(netQuality);
        if (netQuality == 1 && !PoorNetworkTipHelper.isLocalPoorNetworkTipDisabled()) {
            long currentTime = System.currentTimeMillis();
            PoorNetworkTipState needTip = ConfUIConfig.getInstance().getSharingManager();
            if (needTip == null) {
                PoorNetworkTipState poorNetworkTipState = new PoorNetworkTipState();
                ConfUIConfig.getInstance().setSharingManager(poorNetworkTipState);
                showPoorNetworkTip(poorNetworkTipState);
                return;
            }
            // Elapsed time is converted to whole seconds by integer division before comparing;
            // e.g. last tip at 100,000 ms, now 130,500 ms, interval 30 gives 30 ≥ 30, so the tip
            // shows, while 129,999 ms gives 29 and it does not.
            if ((currentTime - needTip.getLastTipTime()) / 1000 >= needTip.getTipInterval()) {
                showPoorNetworkTip(needTip);
            }
        }
    }

    /**
     * Called from start() so the current quality reaches the view without waiting for a change
     * notification; values of 0 or below are skipped.
     */
    private void checkLocalVideoNetQuality() {
        int localVideoNetQuality = NativeSDK.getConfStateApi().getLocalVideoNetQuality();
        if (localVideoNetQuality > 0) {
            handleVideoNetQuality(localVideoNetQuality);
        }
    }

    /**
     * 显示弱网提示
     *
     * @param netTipState 弱网提示状态
     */
    private void showPoorNetworkTip(PoorNetworkTipState netTipState) {
        String poorNetworkTip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_local_poor_network);
        ToastHelper.getInstance().setContext(inMeetingView.getActivity()).setText(poorNetworkTip).setOffsetY(10000).show();
        // Storing the show time restarts the interval check in handleVideoNetQuality; the tip type
        // counter goes up by one on each display.
        netTipState.setLastTipTime(System.currentTimeMillis());
        netTipState.setTipType(netTipState.getTipType() + 1);
    }

    /**
     * 处理摄像头状态改变
     *
     * @param status 设备状态
     */
    private void handleCameraStatusChanged(DeviceStatus status) {
        // Any status other than DEVICE_ON counts as closed.
        boolean isOpen = status == DeviceStatus.DEVICE_ON;
        ErrorLogHelper.logError(logTag, " handleCameraStatusChanged isOpen: " + isOpen);
        if (inMeetingView == null) {
            return;
        }
        if (isOpen) {
            // 没有相机权限时关闭摄像头
            isOpen = PermissionUtil.hasCameraPermission();
            // The view then also treats the camera as off, because isOpen now holds the permission
            // result.
            if (!isOpen) {
                NativeSDK.getDeviceMgrApi().openCamera(false);
            }
        }
        inMeetingView.setFullScreen(isOpen);
        if (inMeetingView.getBaseFragment() instanceof ConfControlView) {
            // The message is dispatched only while the current base fragment is a ConfControlView.
            ConfMessageHandler.getInstance().dispatchMessage(400013, null);
        }
        // updateRecordingState runs only while in a conference.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            updateRecordingState();
        }
    }

    private void handleLowVideoBw(TMMBRMsgType tmmbrMsgType) {
        ErrorLogHelper.logError(logTag, " handleLowVideoBwNotify msgType: " + tmmbrMsgType);
        // Other TMMBR types leave the view unchanged.
        if (tmmbrMsgType == TMMBRMsgType.TMMBR_MSG_CAMERA_OFF) {
            if (inMeetingView != null) {
                inMeetingView.setShareEnabled(false);
            }
        } else if (tmmbrMsgType == TMMBRMsgType.TMMBR_MSG_CAMERA_ON) {
            if (inMeetingView != null) {
                inMeetingView.setShareEnabled(true);
            }
        }
    }

    /**
     * Works out the mute state to show. It first reopens the speaker if a howling mute is pending
     * and the mic turned on. Then, when connected, it also counts the mic as muted if the device
     * manager reports it off; e.g. the callback reports not muted (false) but getMicState()
     * returns false, so the view shows muted.
     */
    private void handleMicStatusChanged(boolean isMuteMicrophone) {
        ErrorLogHelper.logError(logTag, " handleMicStatusChanged isMute: " + isMuteMicrophone);
        unmuteSpeakerIfHowling(isMuteMicrophone);
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            isMuteMicrophone = isMuteMicrophone || (!NativeSDK.getDeviceMgrApi().getMicState());
            ErrorLogHelper.logError(logTag, " handleMicStatusChanged real isMute: " + isMuteMicrophone);
        }
        if (inMeetingView != null) {
            inMeetingView.setAudioPageMuteState(isMuteMicrophone);
        }
    }

    /**
     * 麦克风打开时，若处于啸叫静音状态则打开扬声器
     *
     * @param isMuteMicrophone 是否为静音状态
     */
    private void unmuteSpeakerIfHowling(boolean isMuteMicrophone) {
        if (!isMuteMicrophone && BreakoutConfUiState.getInstance().isMainConfActive()) {
            // Clearing the flag first means a later mic-on event finds it false and does not
            // unmute the speaker again.
            BreakoutConfUiState.getInstance().setMainConfActive(false);
            BreakoutConfUiState.getInstance().setShowHowlingMuteFinishTime(System.currentTimeMillis());
            SDKERR sdkerr = NativeSDK.getDeviceMgrApi().muteSpeaker(false);
            ErrorLogHelper.logError(logTag, "open speaker " + sdkerr);
            if (inMeetingView != null) {
                inMeetingView.hideLoadingView();
                inMeetingView.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
            }
        }
    }

    /**
     * Dismiss listener of the howling dialog; it only records the dismissal time in
     * BreakoutConfUiState, and the dialog argument is unused.
     */
    private static void onHowlDialogDismissed(DialogInterface dialog) {
        BreakoutConfUiState.getInstance().setShowHowlingMuteFinishTime(System.currentTimeMillis());
    }

    /**
     * Posted 10 s after the howling dialog is shown; unless a button removes it first, it posts an
     * event that hides the howling-mute tip.
     */
    private static Runnable muteTipRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new HideInMeetingTopDialogEvent(TipsType.MEETING_HOWLING_MUTE_TIPS));
        }
    };

    /**
     * 显示是否关闭啸叫检测对话框
     */
    public static void showHowlingMuteDialog(final MeetingView3 view) {
        // The config is built even when view is null, but it is shown, and the timer started, only
        // for a non-null view; both button lambdas capture that same view.
        NoticeDialogConfig config = new NoticeDialogConfig.Builder()
                .setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_detection_screaming_mute_m))
                .setDismissListener(dialog -> InMeetingDevicePresenter.onHowlDialogDismissed(dialog))
                .setType(TipsType.MEETING_HOWLING_MUTE_TIPS)
                .addButton(new CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(R.string.hwmconf_no_detection_screaming),
                        (dialog, button, which) -> onNoDetectionClicked(view, dialog, button, which)))
                .addButton(new CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(R.string.hwmconf_enable_audio),
                        (dialog, button, which) -> onEnableAudioClicked(view, dialog, button, which)))
                .build();
        if (view != null) {
            view.showParticipantList(config);
            // 10 * 1000 ms is the delay before muteTipRunnable hides the tip if no button is
            // pressed.
            mainHandler.postDelayed(muteTipRunnable, 10 * 1000);
        }
    }

    /**
     * Turns off ConfUIConfig's video-default flag, which subscriberHowlingMuteState checks before
     * querying site config, so later howling events no longer reach the dialog. It then cancels
     * the timer, updates the banner and reports the choice with an empty JSON payload.
     */
    private static void onNoDetectionClicked(final MeetingView3 view, Dialog dialog, Button button, int which) {
        ConfUIConfig.getInstance().setVideoDefault(false);
        mainHandler.removeCallbacks(muteTipRunnable);
        view.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
        JSONObject jsonObject = new JSONObject();
        UtReporter.getInstance().reportEvent("InMeeting", "no_howling_tip", jsonObject);
    }

    /**
     * Reconnects audio and unmutes the speaker, clears the howling flag, then unmutes the mic only
     * when allowed; otherwise it syncs the view with the device mic state and posts a
     * MuteMicEvent.
     */
    private static void onEnableAudioClicked(final MeetingView3 view, Dialog dialog, Button button, int which) {
        mainHandler.removeCallbacks(muteTipRunnable);
        // During a SIM call, audio is not enabled. The user gets a centred 2,000 ms toast and the
        // tip closes.
        if (SimCallCameraHelper.isInSimCall()) {
            ErrorLogHelper.logError(logTag, "showHowlingMuteDialog, inSimCall not allow enable audio");
            view.showToast(AppContextUtils.getContext().
                    getString(R.string.hwmconf_simcall_audio_setting_disabled), 2000, Gravity.CENTER);
            view.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
            return;
        }
        NativeSDK.getDeviceMgrApi().setAudioState(AudioState.AUDIO_STATE_CONNECTED);
        view.showBanner(TipsType.MEETING_HOWLING_MUTE_TIPS);
        SDKERR sdkerr = NativeSDK.getDeviceMgrApi().muteSpeaker(false);

        // A failed speaker unmute still sets the audio connect state to connected.
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            NativeSDK.getDeviceMgrApi().setAudioConnectState(AudioState.AUDIO_STATE_CONNECTED);
        }
        ErrorLogHelper.logError(logTag, "open speaker by dialog button " + sdkerr);
        // Clearing the flag here stops unmuteSpeakerIfHowling from unmuting the speaker a second
        // time when the mic turns on.
        BreakoutConfUiState.getInstance().setMainConfActive(false);
        boolean allowed = isUnmuteAllowed();
        if (allowed) {
            unmuteMicrophone(view);
        } else {
            ErrorLogHelper.logError(logTag, "showHowlingMuteDialog no allowed UnMute");
            // The view gets the negated device mic state, so a mic that is off shows as muted.
            view.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
            EventBus.getDefault().post(new MuteMicEvent(false, "showHowlingMuteDialog"));
        }
        view.hideLoadingView();
        JSONObject jsonObject = new JSONObject();
        UtReporter.getInstance().reportEvent("InMeeting", "enable_voice", jsonObject);
    }

    /**
     * A host or co-host may always unmute; others only when the conference allows unmute.
     */
    private static boolean isUnmuteAllowed() {
        return ConfRoleUtil.isSelfHostOrCoHost() ||
                NativeSDK.getConfStateApi().getConfIsAllowUnmute();
    }

    /**
     * 网络研讨会观众未被允许发言时不打开麦克风
     */
    private static void unmuteMicrophone(final MeetingView3 view) {
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        // Blocking needs all three: a webinar, the audience role and no speak permission. Any
        // other case unmutes the mic as a self operation and shows it unmuted.
        if (isWebinar && isAudience && !selfAllowSpeak) {
            ErrorLogHelper.logError(logTag, "unMute your microphone only after being allowed by the host");
            view.onMicStateChanged(!NativeSDK.getDeviceMgrApi().getMicState());
            return;
        }
        NativeSDK.getDeviceMgrApi().muteMicrophone(false, MicOperatorType.MIC_OPERATE_BY_SELF);
        view.onMicStateChanged(false);
    }

    @Override
    public void start() {
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceNotifyCallback);
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(videoInfoNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        EventBus.getDefault().register(this);
        // Read after registration so a quality already in effect before start() still reaches the
        // view.
        checkLocalVideoNetQuality();
    }

    @Override
    public void stop() {
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(deviceNotifyCallback);
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(videoInfoNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        EventBus.getDefault().unregister(this);
        // The handler is static, so this also cancels a pending howling-tip timer posted for any
        // view.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设备旋转角度变化
     *
     * @param rotation 旋转角度
     */
    @Override
    public void onRotationChanged(int rotation) {
        // A rotation of -1 is ignored.
        if (-1 == rotation) {
            return;
        }
        handleRotation(rotation);
    }

    /**
     * Reapplies rotation only when the view's page count differs from the stored rotationIndex,
     * and the page count becomes the new index. Landscape devices apply it after
     * adjustMirroredRotation; other devices apply computeDisplayRotation, which reads the new
     * rotationIndex.
     */
    @Override
    public void checkRotation() {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(logTag, " checkRotation mInMeetingView is null ");
            return;
        }
        int tempIndex = inMeetingView.getPageCount();
        //假如切换了横竖屏或者 转动屏幕再次做处理
        if (tempIndex != rotationIndex) {
            if (inMeetingView.getActivity() != null) {
                DisplayUtils.keepScreenOn(inMeetingView.getActivity());
            }
            rotationIndex = tempIndex;
            if (DeviceOrientation.isLandscapeDevice()) {
                tempIndex = adjustMirroredRotation(rotationIndex);
                RotationController.apply(tempIndex);
            } else {
                tempIndex = computeDisplayRotation();
                RotationController.apply(tempIndex);
            }
        }
    }

    /**
     * Only drops the view; the callbacks stay registered until stop().
     */
    @Override
    public void destroy() {
        inMeetingView = null;
    }

    /**
     * On connection, recomputes the locked state; then, if ConfUIConfig reports a state change and
     * a view exists, applies rotation from the view's page count.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo info) {
            updateRecordingState();
            if (ConfUIConfig.getInstance().isStateChanged() && inMeetingView != null) {
                applyRotation(inMeetingView.getPageCount());
            }
        }
    };

    /**
     * The view is locked only when hardware acceleration is enabled and chat has unread messages,
     * and unlocked otherwise; it is called on camera changes and on conference connection.
     */
    @Override
    public void updateRecordingState() {
        if (inMeetingView != null) {
            boolean isDoubleScreen = CallConfig2.isHardwareAccelerationEnabled();
            boolean notify = isDoubleScreen && ImChatManager.getInstance().getUnreadMessageCount() > 0;
            inMeetingView.setLocked(notify);
        }
    }

    /**
     * 本人打开关闭视频
     *
     * @param isOpen 状态能否打开
     */
    @Override
    public void openCamera2(boolean isOpen) {
        ErrorLogHelper.logError(logTag, "openCamera isOpen" + isOpen);
        NativeSDK.getDeviceMgrApi().openCamera(isOpen);
    }

    /**
     * 切换摄像头
     */
    @Override
    public void switchCamera2() {
        // When SettingsHolder is active, rotation index 0 is applied before the camera switch.
        if (SettingsHolder.getInstance().isActive()) {
            RotationController.apply(0);
        }
        NativeSDK.getDeviceMgrApi().switchCamera();
    }

    /**
     * 本人打开关闭mic
     *
     * @param micMuted 状态能否打开
     */
    @Override
    public void setLocalMicMute(boolean micMuted) {
        ErrorLogHelper.logError(logTag, "set local mic mute: " + micMuted);
        // Unmuting inside a conference is refused unless self is host or co-host or the conference
        // allows unmute; muting is never blocked here.
        if (!micMuted && NativeSDK.getConfMgrApi().isInConf()) {
            ConfRole cuRole = NativeSDK.getConfStateApi().getSelfRole();
            if (cuRole != ConfRole.ROLE_COHOST &&
                    cuRole != ConfRole.ROLE_HOST && !NativeSDK.getConfStateApi().getConfIsAllowUnmute()) {
                ErrorLogHelper.logError(logTag, "setLocalMicMute failed  not Host or CoHost and unAllow UnMute");
                return;
            }
        }
        SDKERR sdkerr = NativeSDK.getDeviceMgrApi().muteMicrophone(micMuted, MicOperatorType.MIC_OPERATE_BY_SELF);
        // The view changes only after the SDK reports success, so a failure keeps the shown state.
        if (sdkerr == SDKERR.SDKERR_SUCCESS) {
            if (inMeetingView != null) {
                inMeetingView.setAudioPageMuteState(micMuted);
            }
        } else {
            ErrorLogHelper.logWarning(logTag, "muteMicrophone fail, error code: " + sdkerr.getValue() + " error message: " + sdkerr.getDescription());
        }
    }

    /**
     * Landscape devices apply pageCount directly; other devices ignore it and use
     * computeDisplayRotation, which reads rotationIndex.
     */
    @Override
    public void applyRotation(int pageCount) {
        int tempIndex = pageCount;
        if (!DeviceOrientation.isLandscapeDevice()) {
            tempIndex = computeDisplayRotation();
        }
        RotationController.apply(tempIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberHowlingMuteState(HowlingMuteEvent event) {
        // Only events with howling mute set go on, and the site-config query runs only while the
        // video-default flag is on; its result is handled on the main thread and an error is only
        // logged.
        if (event == null || event.isHowlingMute() == false) {
            return;
        }
        ErrorLogHelper.logError(logTag, "subscriberHowlingMuteState");
        if (ConfUIConfig.getInstance().isVideoDefault()) {
            SiteConfig.getPrivateConfigApi().isHowlAutoMute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            onHowlAutoMute -> onHowlAutoMuteChanged(onHowlAutoMute),
                            throwable -> logError(throwable)
                    );
        }
    }

    private void onHowlAutoMuteChanged(Boolean onHowlAutoMute) {
        // A false setting ends the flow; true runs checkHowlingMute as a manual check.
        if (onHowlAutoMute == false) {
            return;
        }
        checkHowlingMute(true);
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * Requires the recording-allowed flag, and shows the dialog only when the main-conf flag is
     * set and the howling-mute flag is not; before showing, it marks the mic muted on the view and
     * hides loading.
     */
    private void checkHowlingMute(boolean isManual) {
        if (ConfUIConfig.getInstance().isRecordingAllowed() == false) {
            return;
        }
        boolean doMute = true;
        if (isManual && NativeSDK.getConfMgrApi().isInConf()) {
            List<AttendeeInfo> list = NativeSDK.getConfStateApi().getAttendeeList();
            // For a manual check in a conference, at least two attendees are needed; e.g. a list
            // of one, or a null list, gives doMute false and nothing is shown.
            doMute = list != null && list.size() > 1;
        }
        if (doMute && inMeetingView != null) {
            if (BreakoutConfUiState.getInstance().isMainConfActive()
                    && (BreakoutConfUiState.getInstance().isHowlingMuteActive() == false)) {
                if (inMeetingView != null) {
                    inMeetingView.onMicStateChanged(true);
                    inMeetingView.hideLoadingView();
                    showHowlingMuteDialog(inMeetingView);
                }
            } else {
                ErrorLogHelper.logError(logTag, "not showing " + BreakoutConfUiState.getInstance().isHowlingMuteActive());
            }
        }
    }

    /**
     * Passes the new audio route straight to the view when one is attached.
     */
    private void handleSpeakerStatusChanged(AudioRouteType audioRouteType) {
        ErrorLogHelper.logError(logTag, " handleSpeakerStatusChanged type: " + audioRouteType);
        if (inMeetingView != null) {
            inMeetingView.setAudioRoute(audioRouteType);
        }
    }

    /**
     * Pushes the level only when it changed; e.g. levels 3, 3, 5 make two setCurrentPage calls,
     * with 3 and then 5.
     */
    private void updateVideoQuality(int level) {
        if (null != inMeetingView && level != lastVideoNetQuality) {
            lastVideoNetQuality = level;
            inMeetingView.setCurrentPage(lastVideoNetQuality);
        }
    }

    /**
     * Adds the device base index to rotationIndex (a negative index counts as 0) and subtracts 4
     * once when the sum passes ROTATION_270's index; e.g. base 1 and rotationIndex 3 give 4, which
     * becomes 0 if that index is 3.
     */
    private int computeDisplayRotation() {
        int baseIndex = DeviceOrientation.getBaseRotationIndex();
        int index = baseIndex + Math.max(rotationIndex, 0);
        if (index > RotationMode.ROTATION_270.getIndex()) {
            return index - 4;
        }
        return index;
    }

    /**
     * 处理设备旋转角度变化
     *
     * @param rotate 旋转角度
     */
    private void handleRotation(int rotate) {
        // Both angles are normalized; it returns early when they match, unless the normalized
        // value is -1, and the raw angle is stored either way.
        int currentRotation = DisplayUtils.normalizeRotation(lastRotationAngle);
        int newRotation = DisplayUtils.normalizeRotation(rotate);
        lastRotationAngle = rotate;
        if ((currentRotation == newRotation) && (newRotation != -1)) {
            return;
        }
        int index = 0;
        // Buckets the angle: 46–134 gives 1, 136–224 gives 2, 226–314 gives 3, and anything else,
        // including exactly 45, 135, 225 and 315, gives 0; e.g. 200 gives 2. The bucket is only
        // compared with rotationIndex, and checkRotation then decides from the page count.
        if (rotate <= 315 && rotate >= 45) {
            if (rotate > 45 && rotate < 135) {
                index = 1;
            } else if (rotate > 135 && rotate < 225) {
                index = 2;
            } else if (rotate > 225 && rotate < 315) {
                index = 3;
            }
        }
        if (index == rotationIndex) {
            return;
        }
        checkRotation();
    }

    /**
     * Changes nothing unless DisplayUtils reports a foldable large screen and the front camera is
     * in use. In that case it swaps 1 and 3 (0 and 2 stay), and if the mirror preference (default
     * true) is on, it turns camera mirroring off, saving false only when the SDK call succeeds.
     */
    private int adjustMirroredRotation(int rotationIndex) {
        if (DisplayUtils.isFoldable() && DisplayUtils.isLargeScreen(AppContextUtils.getApplication())
                && NativeSDK.getDeviceMgrApi().getUsingCameraPosition() == CameraPosition.CAMERA_POSITION_FRONT) {
            if ((rotationIndex == 1) || (rotationIndex == 3)) {
                rotationIndex = (rotationIndex == 1) ? 3 : 1;
            }
            boolean isOpenMirror = PreferenceUtil.getBoolean("mjet_preferences",
                    "ENABLE_OR_DISABLE_MIRROR", true, AppContextUtils.getApplication());
            if (isOpenMirror) {
                if (CameraMirrorController.controlCameraMirrorType(false) == SDKERR.SDKERR_SUCCESS) {
                    PreferenceUtil.putBoolean("mjet_preferences",
                            "ENABLE_OR_DISABLE_MIRROR", false, AppContextUtils.getApplication());
                }
            } else {
                ErrorLogHelper.logError(logTag, "isOpenMirror false");
            }
        }
        return rotationIndex;
    }
}
