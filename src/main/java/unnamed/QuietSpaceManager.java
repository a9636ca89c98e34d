/*
 * Singleton that coordinates in-meeting noise reduction: an AI noise reduction level held by a
 * strategy object, and a "quiet space" mode that enrolls a voiceprint cached per headset. The
 * constructor registers SDK conference, device and share callbacks. Meeting-info changes either
 * try to start quiet space or re-apply the AI level. Route, headset and audio-share events shut
 * quiet space down, and a conference end or rejoin resets state. The shared quietSpaceState field
 * is written only through setQuietSpaceState, which stores UNAVAILABLE whenever audioSharing is
 * true, so audioSharing must be cleared first before any other state can stick. Listeners hear of
 * mode and state changes, user choices persist in "mjet_preferences", and many steps send
 * analytics events through reportQuietSpaceEvent.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareAudioState;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;

/**
 * Created once through InstanceHolder. The headset manager and voiceprint cache stay null until a
 * logged-in event arrives, so every method that reads them checks for null first.
 */
public class QuietSpaceManager {
    /**
     * Selected noise mode, or null until getAudioMode first loads it from preferences.
     * setAudioMode writes both this field and the preference.
     */
    NoiseMode audioMode;
    /**
     * Whether the current meeting allows cloud AI noise reduction. It is false for webinars and
     * cleared by resetState.
     */
    boolean cloudAiNrSupported;
    private boolean cloudPnrSupported;
    /**
     * While true, setQuietSpaceState ignores the requested value and stores UNAVAILABLE_STATE.
     * Only setAudioSharing and resetState change it.
     */
    private boolean audioSharing;
    /**
     * elapsedRealtime in milliseconds when auto recording began. 0 means unset, and
     * getQuietSpaceStartTime then stamps the current time lazily.
     */
    private long quietSpaceStartTime;
    /**
     * Quiet space lifecycle state. It starts DISABLED, becomes ENABLED or RECORDING when a start
     * is attempted, and returns to DISABLED on failure, stop or reset.
     */
    private ConfAudioState quietSpaceState = ConfAudioState.DISABLED_STATE;
    private final ReductionStrategy reductionStrategy = new ReductionStrategyImpl();
    private final VoiceprintManager voiceprintRecorder = new VoiceprintRecorderImpl();
    /**
     * Created by initHeadsetManager after login and set back to null by clearServices. While it is
     * null, getHeadsetDevice returns null and every voiceprint lookup fails.
     */
    private HeadsetManager headsetManager;
    /**
     * Voiceprint features keyed by headset device id, or by the headset address when the id is
     * empty. It is replaced by a new, empty cache on each qualifying login event.
     */
    private VoiceprintFeatureCache voiceprintCache;
    /**
     * Marks a manual recording in progress. It is set in startRecord and cleared in the recorder
     * callbacks, which may run on another thread, so the field is volatile.
     */
    private volatile boolean manualRecording = false;
    /**
     * Set by onRecordHintAction and cleared by clearRecordHint, including after a manual recording
     * succeeds.
     */
    private boolean recordHintPending = false;
    /**
     * Raw list. Elements are cast to StateListener when iterated, and nulls are skipped.
     */
    protected final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Ending or rejoining a conference clears per-meeting flags and sets the state back to
     * DISABLED. Headset and voiceprint data are kept.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String str, ConfEndInfo confEndInfo) {
            QuietSpaceManager.this.resetState();
        }

        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
            QuietSpaceManager.this.resetState();
        }
    };
    /**
     * Reacts to join-status and meeting-info changes pushed by the conference state API.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatusType) {
            // Entering the waiting room while quiet space mode is usable turns the AI level to
            // CLOSE. quietSpaceState is not changed here.
            if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM && QuietSpaceManager.this.isQuietSpaceActive()) {
                QuietSpaceManager.this.closeNoiseReduction();
            }
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (meetingInfo == null) {
                ErrorLogHelper.logError("AudioReductionManager", "onMeetingInfoChanged, meetingInfo is null");
                return;
            }
            // Webinars switch off both cloud capabilities. For example, AINR=true with
            // webinar=true gives cloudAiNrSupported=false.
            boolean isWebinar = meetingInfo.getIsWebinar();
            QuietSpaceManager.this.setCloudAiNrSupported(meetingInfo.getIsSupportCloudAINR() && !isWebinar);
            QuietSpaceManager.this.setCloudPnrSupported(meetingInfo.getIsSupportCloudPNR() && !isWebinar);
            if (!QuietSpaceManager.this.isNoiseReductionSupported()) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onMeetingInfoChanged, isSupportCloudAINR: " + meetingInfo.getIsSupportCloudAINR() + ", isSupportCloudPNR: " + meetingInfo.getIsSupportCloudPNR() + ", isWebinar:" + isWebinar);
                // When noise reduction is unsupported, quiet space is forced to DISABLED. A HIGH
                // level drops to LOW, and every other level is left as it is; both branches
                // return.
                QuietSpaceManager.this.setQuietSpaceState(ConfAudioState.DISABLED_STATE);
                if (QuietSpaceManager.this.getNoiseLevel() == NoiseReductionLevel.REDUCTION_LEVEL_HIGH) {
                    QuietSpaceManager.this.setNoiseLevel(NoiseReductionLevel.REDUCTION_LEVEL_LOW);
                    return;
                }
                return;
            }
            // When noise reduction is supported, the choice between quiet space and the AI level
            // depends on the selected mode.
            QuietSpaceManager.this.handleMeetingInfo(meetingInfo);
        }
    };
    private final ConfDeviceNotifyCallback confDeviceCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onAudioRouteChanged(AudioRouteType audioRouteType) {
            ErrorLogHelper.logInfo("AudioReductionManager", "onAudioRouteChanged：" + audioRouteType);
            // Moving audio to the loudspeaker or earpiece stops quiet space, but only if quiet
            // space mode is usable and the state is not already DISABLED.
            if ((audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK || audioRouteType == AudioRouteType.AUDIO_ROUTE_EARPIECE) && QuietSpaceManager.this.isQuietSpaceActive()) {
                QuietSpaceManager.this.stopQuietSpaceIfActive();
            }
        }

        @Override
        public void onCloudAINoiseReductionNotify(MediaCapControlResult mediaCapControlResult) {
            ErrorLogHelper.logInfo("AudioReductionManager", "onCloudAINoiseReductionResultNotify：" + GsonUtils.toJson(mediaCapControlResult));
            // The operation value and the error code of the result become the status and errorCode
            // fields of the analytics event.
            QuietSpaceManager.this.reportQuietSpaceEvent("cloud_ai_noise_reduction", null, mediaCapControlResult.getOperate().getValue(), mediaCapControlResult.getErrorCode().getValue());
        }

        @Override
        public void onCloudPNRNoiseReductionNotify(MediaCapControlResult mediaCapControlResult) {
            ErrorLogHelper.logInfo("AudioReductionManager", "onCloudPNRNoiseReductionResultNotify：" + GsonUtils.toJson(mediaCapControlResult));
            QuietSpaceManager.this.reportQuietSpaceEvent("cloud_pnr_noise_reduction", null, mediaCapControlResult.getOperate().getValue(), mediaCapControlResult.getErrorCode().getValue());
        }

        @Override
        public void onVoiceprintRecordNotify(VoiceprintRecordResult voiceprintRecordResult) {
            ErrorLogHelper.logInfo("AudioReductionManager", "onVoiceprintRecordNotify：" + voiceprintRecordResult.getErrcode() + ", VoiceprintType:" + voiceprintRecordResult.getVoiceprintType());
        }
    };
    /**
     * Any headset change, whether a connect, a disconnect or a switch, stops quiet space while
     * quiet space mode is usable.
     */
    private final HeadsetManager.HeadsetListener headsetListener = new HeadsetManager.HeadsetListener() {
        @Override
        public void onHeadsetChanged(AudioDeviceData audioDeviceData) {
            if (QuietSpaceManager.this.isQuietSpaceActive()) {
                QuietSpaceManager.this.stopQuietSpaceIfActive();
            }
        }
    };
    private final PrivateConfShareNotifyCallback privateShareCallback = new PrivateConfShareNotifyCallback() {
        @Override
        public void onShareAudioNotify(SDKERR sdkerr, ShareAudioState shareAudioState) {
            // A share notification counts only when quiet space is usable and the private data
            // conf is connected.
            if (QuietSpaceManager.this.canUseQuietSpace() && DataConfSDK.getPrivateDataConfApi().isDataConfConnected()) {
                // Sharing counts as on only for a successful notification in the OPEN state. An
                // error or any other state counts as off, which re-enables quiet space as
                // DISABLED.
                boolean sharing = true;
                if (sdkerr != SDKERR.SDKERR_SUCCESS || shareAudioState != ShareAudioState.SHARE_AUDIO_OPEN) {
                    sharing = false;
                }
                QuietSpaceManager.this.setAudioSharing(sharing);
            }
        }
    };
    /**
     * Local audio-share status. Like the private share callback, it is ignored unless
     * canUseQuietSpace holds.
     */
    private final AudioShareHelper.AudioShareStatusListener shareAudioListener = new AudioShareHelper.AudioShareStatusListener() {
        @Override
        public void onAudioShareStatusChanged(boolean sharing) {
            if (QuietSpaceManager.this.canUseQuietSpace()) {
                QuietSpaceManager.this.setAudioSharing(sharing);
            }
        }
    };

    /**
     * Initialization-on-demand holder. The JVM builds the instance once, on the first getInstance
     * call, without explicit locking.
     */
    private static class InstanceHolder {
        private static final QuietSpaceManager instance = new QuietSpaceManager();

        static QuietSpaceManager getInstance() {
            return instance;
        }
    }

    public static QuietSpaceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Registration happens once, for the singleton's lifetime. The callbacks may fire as soon as
     * the constructor returns.
     */
    private QuietSpaceManager() {
        ErrorLogHelper.logInfo("AudioReductionManager", "new AudioReductionManager" + this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this.confMgrCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(this.confDeviceCallback);
        PrivateSdkApi.getConfShareApi().addNotifyCallback(this.privateShareCallback);
        AudioShareHelper.getInstance().addStatusListener(this.shareAudioListener);
    }

    /**
     * When both the meeting and the user allow cloud AI noise reduction, the current level is
     * pushed to the SDK again. Otherwise a HIGH level is lowered to LOW, and LOW or CLOSE stay
     * unchanged.
     */
    private void applyCloudAiNr(MeetingInfo meetingInfo) {
        if (meetingInfo.getIsSupportCloudAINR() && isAiNrUserEnabled()) {
            reapplyNoiseLevel();
        } else if (getNoiseLevel() == NoiseReductionLevel.REDUCTION_LEVEL_HIGH) {
            setNoiseLevel(NoiseReductionLevel.REDUCTION_LEVEL_LOW);
        }
    }

    /**
     * audioSharing is assigned before setQuietSpaceState is called. When sharing starts, the
     * stored state therefore becomes UNAVAILABLE; when it stops, the flag is already false and
     * DISABLED can be stored.
     */
    private void setAudioSharing(boolean sharing) {
        this.audioSharing = sharing;
        if (sharing) {
            closeNoiseReduction();
            // The state is checked before the next line overwrites it. The closed-toast appears
            // only if quiet space was actually enabled or recording.
            if (getQuietSpaceState() == ConfAudioState.ENABLED_STATE || getQuietSpaceState() == ConfAudioState.RECORDING_STATE) {
                ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_closed), 0, 17);
            }
            setQuietSpaceState(ConfAudioState.UNAVAILABLE_STATE);
        } else {
            setQuietSpaceState(ConfAudioState.DISABLED_STATE);
        }
        // Listeners receive the value actually stored, which is UNAVAILABLE while sharing and
        // DISABLED otherwise.
        notifyQuietSpaceStateChanged(getQuietSpaceState());
    }

    /**
     * Routes meeting info by the persisted mode. QUIET_SPACE_MODE tries to start quiet space, and
     * any other mode re-applies the AI level.
     */
    private void handleMeetingInfo(MeetingInfo meetingInfo) {
        NoiseMode audioMode = getAudioMode();
        ErrorLogHelper.logInfo("AudioReductionManager", "onMeetingInfoChanged, audioMode=" + audioMode + ", isSupportCloudAINR: " + meetingInfo.getIsSupportCloudAINR() + ", isSupportCloudPNR: " + meetingInfo.getIsSupportCloudPNR() + ", isUserConfigEnablePNR: " + isPnrUserEnabled() + ", isUserConfigEnableAiNR: " + isAiNrUserEnabled());
        if (audioMode == NoiseMode.QUIET_SPACE_MODE) {
            handleQuietSpaceMode(meetingInfo);
        } else {
            applyCloudAiNr(meetingInfo);
        }
    }

    private void handleQuietSpaceMode(MeetingInfo meetingInfo) {
        // Quiet space needs cloud PNR from the meeting and PNR enabled by the user. Starting only
        // from DISABLED stops repeated meeting-info updates from restarting it.
        if (meetingInfo.getIsSupportCloudPNR() && isPnrUserEnabled()) {
            if (getQuietSpaceState() == ConfAudioState.DISABLED_STATE && isQuietSpaceSupported()) {
                // On success, error code 0 is reported. On failure, the AI level is re-applied so
                // audio is not left without reduction, and the failure code is reported.
                startQuietSpace(new FailureCallback() {
                    public void handleSuccess(Void result) {
                        ErrorLogHelper.logInfo("AudioReductionManager", "onMeetingInfoChanged, onStartQuietSpace onSuccess");
                        QuietSpaceManager.this.reportShieldError(0);
                    }

                    @Override
                    public void onFailed(int i, String str) {
                        ErrorLogHelper.logInfo("AudioReductionManager", "onMeetingInfoChanged, onStartQuietSpace onFailed:" + i);
                        QuietSpaceManager.this.reapplyNoiseLevel();
                        QuietSpaceManager.this.reportShieldError(i);
                    }

                    // Bridges the untyped SDK callback to the typed handler. A null result casts
                    // to Void without error.
                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }
                });
            }
        } else {
            // When the PNR conditions fail, the mode is switched to AI noise reduction and
            // persisted. Listeners are notified, and the AI path runs for this same meeting info.
            ErrorLogHelper.logWarning("AudioReductionManager", "handleQuietSpaceMode failed , reset AudioMode AI_NOISE_REDUCTION_MODE");
            setAudioMode(NoiseMode.AI_NOISE_REDUCTION_MODE);
            applyCloudAiNr(meetingInfo);
        }
    }

    /**
     * Idempotent. The listener is registered only when a new manager is created, so repeated
     * logins do not register it twice.
     */
    private void initHeadsetManager() {
        if (this.headsetManager == null) {
            HeadsetManager headsetManager = new HeadsetManager();
            this.headsetManager = headsetManager;
            headsetManager.registerListener(this.headsetListener);
        }
    }

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
     * listeners during the callback causes no ConcurrentModificationException and does not affect
     * the current pass.
     */
    private void notifyAudioModeChanged(NoiseMode noiseMode) {
        for (StateListener listener : (CopyOnWriteArrayList<StateListener>) this.listeners) {
            if (listener != null) {
                listener.onStatusChanged(noiseMode);
            }
        }
    }

    /**
     * In the shown code, quiet-space state listeners are notified only from setAudioSharing and
     * stopQuietSpace. Other state changes are not broadcast.
     */
    private void notifyQuietSpaceStateChanged(ConfAudioState confAudioState) {
        for (StateListener listener : (CopyOnWriteArrayList<StateListener>) this.listeners) {
            if (listener != null) {
                listener.onQuietSpaceStateChanged(confAudioState);
            }
        }
    }

    private void createVoiceprintCache() {
        this.voiceprintCache = new VoiceprintFeatureCache();
    }

    /**
     * Runs when the feature is unavailable at login. The cache reference is dropped without
     * calling clear on it, and the state becomes DISABLED unless audio is being shared.
     */
    private void clearServices() {
        setQuietSpaceState(ConfAudioState.DISABLED_STATE);
        this.headsetManager = null;
        this.voiceprintCache = null;
    }

    /**
     * audioSharing is cleared before setQuietSpaceState. In the reverse order, an active share
     * would turn DISABLED into UNAVAILABLE.
     */
    private void resetState() {
        this.audioSharing = false;
        setQuietSpaceState(ConfAudioState.DISABLED_STATE);
        this.manualRecording = false;
        setCloudAiNrSupported(false);
        setCloudPnrSupported(false);
    }

    /**
     * The cache exists only after a qualifying login, so a null cache means there is nothing to
     * clear.
     */
    private void clearVoiceprintCache() {
        VoiceprintFeatureCache voiceprintFeatureCache = this.voiceprintCache;
        if (voiceprintFeatureCache != null) {
            voiceprintFeatureCache.clear();
        }
    }

    private void removeVoiceprintFeatureCache(String deviceId) {
        VoiceprintFeatureCache voiceprintFeatureCache = this.voiceprintCache;
        if (voiceprintFeatureCache != null) {
            voiceprintFeatureCache.removeFeature(deviceId);
        }
    }

    /**
     * The state is "active" for any value other than DISABLED, so RECORDING, ENABLED and
     * UNAVAILABLE all lead to stopQuietSpace and its report and notification.
     */
    private void stopQuietSpaceIfActive() {
        if (getQuietSpaceState() != ConfAudioState.DISABLED_STATE) {
            stopQuietSpace();
        }
    }

    private void setCloudAiNrSupported(boolean supported) {
        this.cloudAiNrSupported = supported;
    }

    private void setCloudPnrSupported(boolean supported) {
        this.cloudPnrSupported = supported;
    }

    public void setNeverShowHeadsetPrompt(boolean neverShow) {
        PreferenceUtil.putBoolean("mjet_preferences", "NEVER_SHOW_HEADSET_CHANGE_PROMPT", neverShow, AppContextUtils.getApplication());
    }

    /**
     * Synchronized so the audioSharing check and the write happen together for concurrent callers.
     * For example, with sharing on, setQuietSpaceState(ENABLED) stores UNAVAILABLE.
     */
    public synchronized void setQuietSpaceState(ConfAudioState confAudioState) {
        if (this.audioSharing) {
            ErrorLogHelper.logInfo("AudioReductionManager", "isAudioSharing, setQuietSpaceState: UNAVAILABLE_STATE");
            this.quietSpaceState = ConfAudioState.UNAVAILABLE_STATE;
            return;
        }
        ErrorLogHelper.logInfo("AudioReductionManager", "setQuietSpaceState: " + confAudioState);
        this.quietSpaceState = confAudioState;
    }

    public void setShowQuietSpaceDialog(boolean show) {
        PreferenceUtil.putBoolean("mjet_preferences", "SHOW_QUIET_SPACE_FUNCTION_DIALOG", show, AppContextUtils.getApplication());
    }

    /**
     * Pass 0 to clear the time. The next getQuietSpaceStartTime call then stamps the current time.
     */
    public void setQuietSpaceStartTime(long startTime) {
        this.quietSpaceStartTime = startTime;
    }

    public boolean isAgreeQuietSpaceStatement() {
        return PreferenceUtil.getBoolean("mjet_preferences", "AGREE_QUIET_SPACE_STATEMENT", false, AppContextUtils.getApplication());
    }

    public boolean isAudioSharing() {
        return this.audioSharing;
    }

    public boolean isQuietSpaceSupported() {
        return false;
    }

    /**
     * Defaults to true when the preference has never been written.
     */
    public boolean isAutoVoiceprintRecordFirst() {
        return PreferenceUtil.getBoolean("mjet_preferences", "AUTO_VOICEPRINT_RECORD_FIRST", true, AppContextUtils.getApplication());
    }

    /**
     * Both conditions must hold. Share callbacks and isQuietSpaceActive depend on this.
     */
    public boolean canUseQuietSpace() {
        return isPnrUserEnabled() && isMeetingSupported();
    }

    public boolean isNoiseReductionSupported() {
        return false;
    }

    public boolean isVoiceprintSupported() {
        return false;
    }

    public boolean isMeetingSupported() {
        return false;
    }

    public boolean isRecordHintPending() {
        return this.recordHintPending;
    }

    public boolean isManualRecording() {
        return this.manualRecording;
    }

    public boolean isNeverShowHeadsetPrompt() {
        return PreferenceUtil.getBoolean("mjet_preferences", "NEVER_SHOW_HEADSET_CHANGE_PROMPT", false, AppContextUtils.getApplication());
    }

    /**
     * Defaults to true, so the dialog shows until it is explicitly turned off.
     */
    public boolean isShowQuietSpaceDialog() {
        return PreferenceUtil.getBoolean("mjet_preferences", "SHOW_QUIET_SPACE_FUNCTION_DIALOG", true, AppContextUtils.getApplication());
    }

    /**
     * Reads the field without synchronization and is true only for RECORDING_STATE.
     */
    public boolean isVoiceprintRecording() {
        return this.quietSpaceState == ConfAudioState.RECORDING_STATE;
    }

    /**
     * Depends on the selected mode and capability, not on quietSpaceState. Callers pair it with
     * stopQuietSpaceIfActive, which checks the state.
     */
    public boolean isQuietSpaceActive() {
        boolean quietSpaceMode = getAudioMode() == NoiseMode.QUIET_SPACE_MODE;
        return canUseQuietSpace() && quietSpaceMode;
    }

    public boolean isAiNrUserEnabled() {
        return false;
    }

    public boolean isPnrUserEnabled() {
        return false;
    }

    public boolean isFeatureAvailable() {
        return false;
    }

    /**
     * The cache key prefers the device id and falls back to the address when the id is empty.
     * saveVoiceprintFeature, getVoiceprintFeature and removeCurrentVoiceprintFeature derive the
     * key the same way, and a different derivation would make lookups miss.
     */
    public boolean hasVoiceprintFeature() {
        if (this.voiceprintCache == null) {
            ErrorLogHelper.logWarning("AudioReductionManager", "voiceprintFeatureCache is null!");
            return false;
        }
        AudioDeviceData headsetDevice = getHeadsetDevice();
        if (headsetDevice == null) {
            ErrorLogHelper.logWarning("AudioReductionManager", "deviceInfo is null!");
            return false;
        }
        String deviceId = TextUtils.isEmpty(headsetDevice.getDeviceId()) ? headsetDevice.getAddress() : headsetDevice.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            ErrorLogHelper.logWarning("AudioReductionManager", "deviceId is empty!");
            return false;
        }
        return this.voiceprintCache.containsFeature(deviceId);
    }

    /**
     * Builds a check chain headed by the connection check. It is followed by device support,
     * Bluetooth connect permission, ChainStepThree and audio permission, and the result of check()
     * on the head is returned.
     */
    public ActionResult buildBaseChain() {
        BaseCheck checkHandler = new ConnectionCheckTask();
        checkHandler.setNext(new SupportedDeviceChecker()).setNext(new BluetoothConnectPermissionChecker()).setNext(new ChainStepThree()).setNext(new AudioPermissionCheck());
        return checkHandler.check();
    }

    /**
     * Same chain as buildBaseChain, with the voiceprint status check and the voiceprint page check
     * appended at the end.
     */
    public ActionResult buildFullChain() {
        BaseCheck checkHandler = new ConnectionCheckTask();
        checkHandler.setNext(new SupportedDeviceChecker()).setNext(new BluetoothConnectPermissionChecker()).setNext(new ChainStepThree()).setNext(new AudioPermissionCheck()).setNext(new VoiceprintStatusChecker()).setNext(new VoiceprintCheckPage());
        return checkHandler.check();
    }

    public void onRecordHintAction(int action) {
        // Only action 1 has an effect, and only while quiet space is usable. Other values and
        // other states leave the flag unchanged.
        if (action == 1 && canUseQuietSpace()) {
            this.recordHintPending = true;
        }
    }

    public void clearRecordHint() {
        this.recordHintPending = false;
    }

    /**
     * Stops the recorder and reports "record_interrupted" as a manual extraction, with -1 when the
     * recorder returns null. manualRecording is not cleared here.
     */
    public void notifyRecordInterrupted() {
        ErrorLogHelper.logInfo("AudioReductionManager", "onRecordInterrupted");
        SDKERR result = this.voiceprintRecorder.stopRecord();
        reportManualExtract("record_interrupted", result == null ? -1 : result.getValue());
    }

    public NoiseReductionLevel getNoiseLevel() {
        return this.reductionStrategy.getLevel();
    }

    /**
     * Sends the stored level back through setNoiseLevel, so the SDK is told again and another
     * ambient_noise_reduction event is reported.
     */
    public void reapplyNoiseLevel() {
        setNoiseLevel(getNoiseLevel());
    }

    /**
     * The level is applied through the strategy, and its SDK result is both reported and returned.
     * Every call, including closeNoiseReduction, produces one report.
     */
    public SDKERR setNoiseLevel(NoiseReductionLevel noiseReductionLevel) {
        ErrorLogHelper.logInfo("AudioReductionManager", "setAiNRLevel：" + noiseReductionLevel);
        SDKERR level = this.reductionStrategy.setLevel(noiseReductionLevel);
        reportNoiseLevel(noiseReductionLevel, level);
        return level;
    }

    /**
     * The state is set to RECORDING before the check. If a feature is already cached for the
     * current headset, the caller gets UISDK_COMMON_ERROR with ERR_OTHER, the state returns to
     * DISABLED, and recording never starts.
     */
    public void startAutoRecord(final ProjectionCallback voiceprintRecordCallback) {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStartAutoRecord");
        reportAutoExtract("record_start", 0);
        setQuietSpaceState(ConfAudioState.RECORDING_STATE);
        if (hasVoiceprintFeature()) {
            ErrorLogHelper.logError("AudioReductionManager", "Voiceprint feature is already available");
            if (voiceprintRecordCallback != null) {
                SDKERR sdkerr = SDKERR.UISDK_COMMON_ERROR;
                voiceprintRecordCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription(), VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_OTHER);
            }
            setQuietSpaceState(ConfAudioState.DISABLED_STATE);
            reportAutoExtract("record_stop", SDKERR.UISDK_COMMON_ERROR.getValue());
            return;
        }
        // The start time is stamped just before the recorder starts. Both recorder callbacks reset
        // it to 0.
        setQuietSpaceStartTime(SystemClock.elapsedRealtime());
        this.voiceprintRecorder.startAutoRecord(new ProjectionCallback() {
            @Override
            public void onFailed(int i, String str, Object errorData) {
                handleFailure(i, str, (VoiceprintRecordErrorCode) errorData);
            }

            public void handleFailure(int i, String str, VoiceprintRecordErrorCode voiceprintRecordErrorCode) {
                ErrorLogHelper.logError("AudioReductionManager", "onStartAutoRecord onFailed:" + i + ", errorData:" + voiceprintRecordErrorCode);
                // Clearing the time first means a later getQuietSpaceStartTime call stamps a fresh
                // value rather than reusing the time of this failed attempt.
                QuietSpaceManager.this.setQuietSpaceStartTime(0L);
                QuietSpaceManager.this.setQuietSpaceState(ConfAudioState.DISABLED_STATE);
                if (voiceprintRecordCallback != null) {
                    voiceprintRecordCallback.onFailed(i, str, voiceprintRecordErrorCode);
                }
                // A null error code is reported as -1.
                QuietSpaceManager.this.reportAutoExtract("record_stop", voiceprintRecordErrorCode == null ? -1 : voiceprintRecordErrorCode.getValue());
            }

            public void handleSuccess(VoiceprintFeature voiceprintFeature) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onStartAutoRecord onSuccess");
                QuietSpaceManager.this.setQuietSpaceStartTime(0L);
                AudioDeviceData headsetDevice = QuietSpaceManager.this.getHeadsetDevice();
                // The feature is saved under whichever headset is current when the callback runs.
                // The state becomes ENABLED only if saving succeeds, and DISABLED otherwise.
                boolean saved = QuietSpaceManager.this.saveVoiceprintFeature(headsetDevice, voiceprintFeature);
                QuietSpaceManager.this.setQuietSpaceState(saved ? ConfAudioState.ENABLED_STATE : ConfAudioState.DISABLED_STATE);
                if (saved) {
                    if (voiceprintRecordCallback != null) {
                        voiceprintRecordCallback.onSuccess(voiceprintFeature);
                    }
                } else if (voiceprintRecordCallback != null) {
                    // A save failure reaches the caller as code -1, while the next line still
                    // reports "record_success".
                    voiceprintRecordCallback.onFailed(-1, "save Voiceprint Feature failed", VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_OTHER);
                }
                QuietSpaceManager.this.reportAutoExtract("record_success", 0);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((VoiceprintFeature) result);
            }
        });
        // The toast is shown right after recording is requested, without waiting for the result,
        // whenever getMicState returns false.
        if (!NativeSDK.getDeviceMgrApi().getMicState()) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_start_record_when_mute), 1, 17);
        }
    }

    /**
     * The state is set to ENABLED before any check, and each early failure rolls it back to
     * DISABLED. Failure codes are the ActionResult ordinal and name rather than SDK values.
     */
    public void startQuietSpace(final FailureCallback failureCallback) {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStartQuietSpace");
        setQuietSpaceState(ConfAudioState.ENABLED_STATE);
        AudioDeviceData headsetDevice = getHeadsetDevice();
        if (headsetDevice == null) {
            ErrorLogHelper.logError("AudioReductionManager", "Headset device info is null");
            if (failureCallback != null) {
                ActionResult actionResult = ActionResult.RESULT_DEVICE_DISCONNECTED;
                failureCallback.onFailed(actionResult.ordinal(), actionResult.name());
            }
            setQuietSpaceState(ConfAudioState.DISABLED_STATE);
            return;
        }
        VoiceprintFeature voiceprintFeature = getVoiceprintFeature(headsetDevice);
        // A feature of zero or negative length counts the same as a missing one.
        if (voiceprintFeature == null || voiceprintFeature.getFeatureLength() <= 0) {
            ErrorLogHelper.logError("AudioReductionManager", "Voiceprint feature is null or empty");
            if (failureCallback != null) {
                ActionResult result = ActionResult.RESULT_VOICEPRINT_MISSING;
                failureCallback.onFailed(result.ordinal(), result.name());
            }
            setQuietSpaceState(ConfAudioState.DISABLED_STATE);
            return;
        }
        // On enroll success the state stays ENABLED. Only the failure path writes DISABLED, and
        // neither path notifies state listeners.
        this.voiceprintRecorder.enroll(voiceprintFeature, new SdkCallback() {
            public void handleSuccess(Void result) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onStartQuietSpace onSuccess");
                if (failureCallback != null) {
                    failureCallback.onSuccess(null);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onStartQuietSpace Failed：" + sdkerr);
                QuietSpaceManager.this.setQuietSpaceState(ConfAudioState.DISABLED_STATE);
                if (failureCallback != null) {
                    // SDK errors are passed to the caller as the numeric value and description of
                    // the SDKERR.
                    failureCallback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                }
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((Void) result);
            }
        });
    }

    /**
     * The microphone is muted as a self-operation before manual recording starts. quietSpaceState
     * is not touched, and manualRecording stays true until one of the recorder callbacks runs.
     */
    public void startRecord(final ProjectionCallback voiceprintRecordCallback) {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStartRecord");
        reportManualExtract("record_start", 0);
        this.manualRecording = true;
        NativeSDK.getDeviceMgrApi().muteMicrophone(true, MicOperatorType.MIC_OPERATE_BY_SELF);
        this.voiceprintRecorder.startManualRecord(new ProjectionCallback() {
            @Override
            public void onFailed(int i, String str, Object errorData) {
                handleFailure(i, str, (VoiceprintRecordErrorCode) errorData);
            }

            public void handleFailure(int i, String str, VoiceprintRecordErrorCode voiceprintRecordErrorCode) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onStartRecord Failed, retCode:" + i + ", errorData:" + voiceprintRecordErrorCode);
                QuietSpaceManager.this.manualRecording = false;
                if (voiceprintRecordCallback != null) {
                    voiceprintRecordCallback.onFailed(i, str, voiceprintRecordErrorCode);
                }
                QuietSpaceManager.this.reportManualExtract("record_stop", voiceprintRecordErrorCode == null ? -1 : voiceprintRecordErrorCode.getValue());
            }

            public void handleSuccess(VoiceprintFeature voiceprintFeature) {
                ErrorLogHelper.logInfo("AudioReductionManager", "onStartRecord Success");
                QuietSpaceManager.this.manualRecording = false;
                if (voiceprintRecordCallback != null) {
                    voiceprintRecordCallback.onSuccess(voiceprintFeature);
                }
                // The record hint is cleared only on success. A failed manual recording leaves it
                // pending.
                QuietSpaceManager.this.clearRecordHint();
                QuietSpaceManager.this.reportManualExtract("record_success", 0);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((VoiceprintFeature) result);
            }
        });
    }

    /**
     * CLOSE goes through setNoiseLevel, so the strategy result is reported like any other level.
     */
    public void closeNoiseReduction() {
        setNoiseLevel(NoiseReductionLevel.REDUCTION_CLOSE);
    }

    /**
     * The stop result from the recorder is ignored. stopQuietSpace then disables the state,
     * re-applies the level and notifies listeners before the start time is cleared.
     */
    public void stopAutoRecord() {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStopAutoRecord");
        this.voiceprintRecorder.stopRecord();
        stopQuietSpace();
        setQuietSpaceStartTime(0L);
        reportAutoExtract("record_stop", 0);
    }

    /**
     * Null and duplicate listeners are rejected. Synchronization keeps the contains check and the
     * add atomic with respect to removeListener.
     */
    public synchronized void addListener(StateListener audioReductionListener) {
        if (audioReductionListener != null && !this.listeners.contains(audioReductionListener)) {
            this.listeners.add(audioReductionListener);
        }
    }

    /**
     * A disabled event is always reported, with an empty value and -1 for status and error code.
     * The level is re-applied after the state is set to DISABLED, and listeners receive the stored
     * state, which is UNAVAILABLE while sharing.
     */
    public void stopQuietSpace() {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStopQuietSpace");
        reportQuietSpaceEvent("shield_surrounding_voices_disabled", "", -1, -1);
        setQuietSpaceState(ConfAudioState.DISABLED_STATE);
        reapplyNoiseLevel();
        notifyQuietSpaceStateChanged(getQuietSpaceState());
    }

    /**
     * A null level or a null result is reported as -1.
     */
    public void reportNoiseLevel(NoiseReductionLevel noiseReductionLevel, SDKERR sdkerr) {
        reportQuietSpaceEvent("ambient_noise_reduction", null, noiseReductionLevel == null ? -1 : noiseReductionLevel.getValue(), sdkerr == null ? -1 : sdkerr.getValue());
    }

    public void stopRecord() {
        ErrorLogHelper.logInfo("AudioReductionManager", "onStopRecord");
        SDKERR result = this.voiceprintRecorder.stopRecord();
        reportManualExtract("record_stop", result == null ? -1 : result.getValue());
    }

    /**
     * Callers pass -1 for a field that does not apply. A failure while building or sending the
     * event is logged and swallowed, so reporting never throws to the caller.
     */
    public void reportQuietSpaceEvent(String eventName, String eventValue, int status, int errorCode) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", status);
            jSONObject.put("errorCode", errorCode);
            UtReporter.getInstance().reportEvent(eventName, eventValue, jSONObject);
        } catch (Exception e) {
            ErrorLogHelper.logError("AudioReductionManager", " JSON Exception : " + e);
        }
    }

    public void reportAutoExtract(String eventValue, int errorCode) {
        reportQuietSpaceEvent("voiceprint_type_automatic_extract", eventValue, -1, errorCode);
    }

    public void reportShieldError(int errorCode) {
        reportQuietSpaceEvent("shield_surrounding_voices", null, -1, errorCode);
    }

    /**
     * The level is read only in AI mode. Other modes report just the type field.
     */
    public void reportAudioMode(NoiseMode noiseMode, NoiseReductionLevel noiseReductionLevel) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", noiseMode.getValue());
            if (noiseMode == NoiseMode.AI_NOISE_REDUCTION_MODE) {
                jSONObject.put("status", noiseReductionLevel.getValue());
            }
            UtReporter.getInstance().reportEvent("audio_reduction_mode", null, jSONObject);
        } catch (Exception e) {
            ErrorLogHelper.logError("AudioReductionManager", " JSON Exception : " + e);
        }
    }

    /**
     * Quiet space is stopped before the cache is emptied, so listeners are told DISABLED first.
     */
    public void clearAllVoiceprintFeatures() {
        ErrorLogHelper.logInfo("AudioReductionManager", "removeAllVoiceprintFeatures ");
        stopQuietSpaceIfActive();
        clearVoiceprintCache();
    }

    public void reportManualExtract(String eventValue, int errorCode) {
        reportQuietSpaceEvent("voiceprint_type_manual_extract", eventValue, -1, errorCode);
    }

    public synchronized void removeListener(StateListener audioReductionListener) {
        this.listeners.remove(audioReductionListener);
    }

    /**
     * Does nothing when no headset is current. The key is derived the same way as in
     * saveVoiceprintFeature.
     */
    public void removeCurrentVoiceprintFeature() {
        AudioDeviceData headsetDevice = getHeadsetDevice();
        if (headsetDevice == null) {
            return;
        }
        String deviceId = headsetDevice.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = headsetDevice.getAddress();
        }
        removeVoiceprintFeature(deviceId);
    }

    /**
     * Quiet space is stopped whenever it is not DISABLED, even if the id passed belongs to a
     * different device. The id is masked in the log.
     */
    public void removeVoiceprintFeature(String deviceId) {
        ErrorLogHelper.logInfo("AudioReductionManager", "removeVoiceprintFeature: " + StringHelper.maskGeneric(deviceId));
        stopQuietSpaceIfActive();
        removeVoiceprintFeatureCache(deviceId);
    }

    /**
     * The checks run in order: device, then feature (non-null with positive length), then cache,
     * then key. The method returns true only after the feature is stored, and a later put for the
     * same key goes to the same cache entry.
     */
    public boolean saveVoiceprintFeature(AudioDeviceData audioDeviceData, VoiceprintFeature voiceprintFeature) {
        if (audioDeviceData == null) {
            ErrorLogHelper.logError("AudioReductionManager", "Failed to save voiceprint feature: deviceInfo is null");
            return false;
        } else if (voiceprintFeature != null && voiceprintFeature.getFeatureLength() > 0) {
            if (this.voiceprintCache == null) {
                ErrorLogHelper.logError("AudioReductionManager", "Failed to save voiceprint feature: voiceprintFeatureCache is null");
                return false;
            }
            String deviceId = TextUtils.isEmpty(audioDeviceData.getDeviceId()) ? audioDeviceData.getAddress() : audioDeviceData.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                ErrorLogHelper.logError("AudioReductionManager", "Failed to save voiceprint feature: deviceId is empty");
                return false;
            }
            ErrorLogHelper.logInfo("AudioReductionManager", "saveVoiceprintFeature, deviceId=" + StringHelper.maskGeneric(deviceId) + ", voiceprintFeature=" + voiceprintFeature.getFeatureLength());
            this.voiceprintCache.putFeature(deviceId, voiceprintFeature);
            return true;
        } else {
            ErrorLogHelper.logError("AudioReductionManager", "Failed to save voiceprint feature: voiceprintFeature is empty or null");
            return false;
        }
    }

    /**
     * Sticky delivery on the main thread means the last posted login event also arrives when this
     * object subscribes. Events that are not LOGINED are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent loginStatusEvent) {
        ErrorLogHelper.logInfo("AudioReductionManager", "subscriberLoginStatus, loginStatus:" + loginStatusEvent);
        if (loginStatusEvent.getStatus() != LoginState.LOGIN_STATUS_LOGINED.getValue()) {
            return;
        }
        if (isFeatureAvailable()) {
            if (isPnrUserEnabled()) {
                initHeadsetManager();
                // A new cache is created on every qualifying login event, so features stored
                // earlier are dropped, while initHeadsetManager keeps any existing manager.
                createVoiceprintCache();
            }
        } else {
            clearServices();
        }
    }

    /**
     * Loaded lazily on first use. When the preference is missing, the stored default is the AI
     * noise reduction mode value, converted back through NoiseMode.enumOf.
     */
    public NoiseMode getAudioMode() {
        if (this.audioMode == null) {
            this.audioMode = NoiseMode.enumOf(PreferenceUtil.getInt("mjet_preferences", "AUDIO_SELECTED_MODE", NoiseMode.AI_NOISE_REDUCTION_MODE.getValue(), AppContextUtils.getApplication()));
        }
        return this.audioMode;
    }

    public void setAgreeQuietSpaceStatement(boolean agree) {
        PreferenceUtil.putBoolean("mjet_preferences", "AGREE_QUIET_SPACE_STATEMENT", agree, AppContextUtils.getApplication());
    }

    /**
     * Returns an empty list before login, or after clearServices, when no headset manager exists.
     */
    public List getHeadsetDevices() {
        HeadsetManager headsetManager = this.headsetManager;
        if (headsetManager == null) {
            return Collections.emptyList();
        }
        return headsetManager.getDevices();
    }

    /**
     * The field is updated and persisted first. In AI mode the level is then re-applied, listeners
     * are notified, and the mode is reported together with the current level.
     */
    public void setAudioMode(NoiseMode noiseMode) {
        ErrorLogHelper.logInfo("AudioReductionManager", "setAudioMode:" + noiseMode);
        this.audioMode = noiseMode;
        PreferenceUtil.putInt("mjet_preferences", "AUDIO_SELECTED_MODE", noiseMode.getValue(), AppContextUtils.getApplication());
        if (noiseMode == NoiseMode.AI_NOISE_REDUCTION_MODE) {
            reapplyNoiseLevel();
        }
        notifyAudioModeChanged(noiseMode);
        reportAudioMode(noiseMode, getNoiseLevel());
    }

    public ConfAudioState getQuietSpaceState() {
        return this.quietSpaceState;
    }

    public boolean isAutoOpenQuietSpace() {
        return PreferenceUtil.getBoolean("mjet_preferences", "AUTO_OPEN_QUIET_SPACE", false, AppContextUtils.getApplication());
    }

    public void setAutoOpenQuietSpace(boolean autoOpen) {
        PreferenceUtil.putBoolean("mjet_preferences", "AUTO_OPEN_QUIET_SPACE", autoOpen, AppContextUtils.getApplication());
    }

    /**
     * Has a side effect: when the time is 0, it stores the current elapsedRealtime. Later calls
     * return that stamp until setQuietSpaceStartTime(0) clears it.
     */
    public long getQuietSpaceStartTime() {
        if (this.quietSpaceStartTime == 0) {
            this.quietSpaceStartTime = SystemClock.elapsedRealtime();
        }
        return this.quietSpaceStartTime;
    }

    public void setAutoVoiceprintRecordFirst(boolean recordFirst) {
        PreferenceUtil.putBoolean("mjet_preferences", "AUTO_VOICEPRINT_RECORD_FIRST", recordFirst, AppContextUtils.getApplication());
    }

    /**
     * Returns null while the headset manager does not exist, which fails startQuietSpace and every
     * voiceprint lookup.
     */
    public AudioDeviceData getHeadsetDevice() {
        HeadsetManager headsetManager = this.headsetManager;
        if (headsetManager != null) {
            return headsetManager.getDevice();
        }
        return null;
    }

    /**
     * Returns null when there is no device, no cache or no usable key. Otherwise the feature is
     * read through getFeature2 using the id-or-address key.
     */
    public VoiceprintFeature getVoiceprintFeature(AudioDeviceData audioDeviceData) {
        if (audioDeviceData == null) {
            ErrorLogHelper.logWarning("AudioReductionManager", "getVoiceprintFeature failed, headsetDeviceInfo is null!");
            return null;
        } else if (this.voiceprintCache == null) {
            ErrorLogHelper.logWarning("AudioReductionManager", "getVoiceprintFeature failed, voiceprintFeatureCache is null!");
            return null;
        } else {
            String deviceId = TextUtils.isEmpty(audioDeviceData.getDeviceId()) ? audioDeviceData.getAddress() : audioDeviceData.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                ErrorLogHelper.logWarning("AudioReductionManager", "getVoiceprintFeature failed, deviceId is null!");
                return null;
            }
            return this.voiceprintCache.getFeature2(deviceId);
        }
    }
}
