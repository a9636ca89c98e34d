/*
 * Decodes each peer signal in onSignal into a field update, then posts a notice to the main thread
 * for one of two listener lists. Control-pad listeners hear about switches, levels, app state and
 * cast codes, and meeting listeners hear about layouts, attendees and recording. Fields are
 * volatile so that getters on any thread read the latest decoded value. The lists are
 * copy-on-write so listeners may register or leave while a notice is being delivered. Signal
 * checks, app state, cast codes and recording change no field and are only passed on.
 */
package com.huawei.cloudlink.harmony;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.huawei.cloudlink.harmony.bean.ConnectionConfInfo;
import com.huawei.cloudlink.harmony.bean.ConnectionLayoutInfo;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppStateEvent;
import unnamed.ConfListener;
import unnamed.ControlPadStateListener;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.SignalOpCode;
import unnamed.StringHelper;

/**
 * Keeps the meeting state that the peer-OS side reports in its signals, and tells the control pad's
 * listeners of each change on the main thread.
 */
public final class ConfDataManager {
    private static final String TAG = "ConfDataManager";

    private static final ConfDataManager INSTANCE = new ConfDataManager();

    /**
     * Every notice is posted here, so listeners always run on the main thread whatever thread
     * delivers the signal, and in the order the signals were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A listener added twice is kept twice and told twice; remove drops only one entry.
     */
    private final List<ControlPadStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private final List<ConfListener> confListeners = new CopyOnWriteArrayList<>();

    private volatile boolean isMicOn;

    private volatile boolean isCameraOn;

    private volatile int volumeProgress;

    private volatile int signalLevel;

    private volatile boolean isContinuationDone;

    /**
     * Starts as an empty layout, and attendees as an empty list, so the getters never return null
     * before the first signal.
     */
    private volatile ConnectionLayoutInfo layoutInfo = new ConnectionLayoutInfo();

    private volatile List<AttendeeInfo> attendees = new ArrayList<>();

    private ConfDataManager() {
    }

    public static ConfDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ControlPadStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeListener(ControlPadStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addListener(ConfListener listener) {
        confListeners.add(listener);
    }

    public void removeListener(ConfListener listener) {
        confListeners.remove(listener);
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public int getVolumeProgress() {
        return volumeProgress;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public boolean isContinuationDone() {
        return isContinuationDone;
    }

    public ConnectionLayoutInfo getConnectionLayoutInfo() {
        return layoutInfo;
    }

    public List<AttendeeInfo> getAttendeeList() {
        // Returns the stored list itself, the same instance listeners were handed, not a copy.
        return attendees;
    }

    /**
     * Takes one signal of the peer: the op code names the state, the status carries its value
     * ("1"/"0" for switches, a number, or JSON for the meeting, layouts and attendees).
     */
    public void onSignal(int opCode, String status) {
        SignalOpCode code = SignalOpCode.valueOf(opCode);
        if (code == null) {
            ErrorLogHelper.logError(TAG, " onSignal unknown opCode : " + opCode);
            return;
        }
        // Switches are on only for exactly "1"; "0", null, "true" or " 1" all read as off.
        boolean on = "1".equals(status);
        switch (code) {
            case OP_CODE_MIC_STATE:
                isMicOn = on;
                // on is captured here, so each notice carries its own signal's value.
                notifyState(listener -> listener.onMicStateChange(on));
                break;
            case OP_CODE_CAMERA_STATE:
                isCameraOn = on;
                notifyState(listener -> listener.onCameraStateChange(on));
                break;
            case OP_CODE_VOLUME_STATE:
                volumeProgress = StringHelper.parseIntOrDefault(status, 0);
                // The listener reads the field when the post runs, not the value parsed now: if
                // volume 40 then 60 arrive before the main thread runs, both notices report 60.
                notifyState(listener -> listener.onVolumeStateChange(volumeProgress));
                break;
            case OP_CODE_SIGNAL_LEVEL:
                signalLevel = StringHelper.parseIntOrDefault(status, 0);
                // The same late read of the field applies here as for volume.
                notifyState(listener -> listener.onVideoSignalLevelChange(signalLevel));
                break;
            case OP_CODE_CONTINUATION_STATE:
                isContinuationDone = on;
                notifyState(listener -> listener.onContinuationStateChange(on));
                break;
            case OP_CODE_SIGNAL_CHECK:
                notifyState(ControlPadStateListener::onSignalForCheckArrived);
                break;
            case OP_CODE_APPLICATION_STATE:
                AppStateEvent.AppState state = on ? AppStateEvent.AppState.FOREGROUND : AppStateEvent.AppState.BACKGROUND;
                notifyState(listener -> listener.onApplicationStateChange(state));
                break;
            case OP_CODE_CAST_CODE:
                notifyState(listener -> listener.onCastCodeRequestChange(status));
                break;
            case OP_CODE_CONF_INFO:
                // The parse must run first, because the next two lines read its result through
                // ConnectionConfInfo's static getters.
                ConnectionConfInfo.fromJson(status);
                isMicOn = ConnectionConfInfo.getIsMicOn();
                isCameraOn = ConnectionConfInfo.getIsCameraOn();
                // As with volume, this notice reads isMicOn and isCameraOn when it runs, so a
                // later mic or camera signal can show through.
                notifyState(listener -> {
                    listener.onMicStateChange(isMicOn);
                    listener.onCameraStateChange(isCameraOn);
                });
                break;
            case OP_CODE_LAYOUT_INFO:
                ConnectionLayoutInfo info = ConnectionLayoutInfo.fromJson(status);
                // A layout that parses to null leaves the old layout in place and tells no one.
                if (info != null) {
                    layoutInfo = info;
                    notifyConf(listener -> listener.onConnectionLayoutChanged(info));
                }
                break;
            case OP_CODE_ATTENDEE_LIST:
                List<AttendeeInfo> list = GsonUtils.fromJson(status, new TypeToken<List<AttendeeInfo>>() { }.getType());
                // A null result becomes an empty list, so listeners and the getter never see null.
                attendees = list == null ? new ArrayList<>() : list;
                notifyConf(listener -> listener.onAttendeeListChanged(attendees));
                break;
            case OP_CODE_RECORD_STATE:
                CloudRecordState recordState = CloudRecordState.enumOf(StringHelper.parseIntOrDefault(status, 0));
                notifyConf(listener -> listener.onRecordStateChanged(recordState));
                break;
            default:
                break;
        }
    }

    /**
     * Each notice is one post that walks the list as it stands when the post runs, so a listener
     * removed before then is not told.
     */
    private void notifyState(Notice<ControlPadStateListener> notice) {
        mainHandler.post(() -> {
            for (ControlPadStateListener listener : stateListeners) {
                notice.tell(listener);
            }
        });
    }

    private void notifyConf(Notice<ConfListener> notice) {
        mainHandler.post(() -> {
            for (ConfListener listener : confListeners) {
                notice.tell(listener);
            }
        });
    }

    private interface Notice<T> {
        void tell(T listener);
    }
}
