/*
 * Chooses and applies the audio output route when a call or conference starts, and toggles or
 * reports it on demand. resetAudioRoute uses the type of a result object to decide whether it
 * describes a call or a conference and whether it is video. initAudioRoute then compares the
 * current route with what the device type, any headset or Bluetooth output and the speaker-off
 * setting call for, switching once when they disagree. setInCall and setOutCall mark the shared
 * AudioRecordingState in or out of a call.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.DisplayUtils;
import unnamed.CallConfig2;
import unnamed.AudioRecordingState;

/**
 * Audio router
 *
 */

public class AudioRouteHelper {

    private static final String TAG = "AudioRouteHelper";

    /**
     * Delegates to AudioRecordingState.switchAudioRoute and always reports success; initAudioRoute
     * calls it once per correction.
     */
    public static SDKERR changeAudioRouter() {
        AudioRecordingState.getInstance().switchAudioRoute();
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Reads the route kept in AudioRecordingState, whereas initAudioRoute reads it from the device
     * manager API.
     */
    public static AudioRouteType getAudioRoute() {
        return AudioRouteType.enumOf(AudioRecordingState.getInstance().getAudioRoute());
    }

    private static void initAudioRoute(boolean isVideo, boolean isCall) {
        ErrorLogHelper.logError(TAG, " initAudioRoute isVideo: " + isVideo + " isCall: " + isCall);
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean isSpeaker = (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK);
        boolean hasOtherOutput = (AudioRecordingState.getInstance().isHeadsetConnected()
                || AudioRecordingState.getInstance().isBluetoothConnected());
        boolean isSpeakOff = CallConfig2.isSpeakerOff();
        // Tablets other than the special models skip the call rules and want the speaker only when
        // nothing else is connected. For example, no headset while off speaker gives
        // !hasOtherOutput && !isSpeaker, so the route is switched.
        if (DisplayUtils.isTablet(AppContextUtils.getApplication()) && !DisplayUtils.isSpecialTabletModel()) {
            if ((hasOtherOutput && isSpeaker) || (!hasOtherOutput && !isSpeaker)) {
                changeAudioRouter();
                ErrorLogHelper.logError(TAG, "is tablet need change audio router");
            }
            return;
        }
        // Voice-only calls never stay on the speaker, whatever is connected.
        if (!isVideo && isCall) {
            // 语音通话时有外放或耳机时仍听筒播放
            if (isSpeaker) {
                changeAudioRouter();
                ErrorLogHelper.logError(TAG, "is audio call need switch to handset");
            }
            return;
        }
        // 有外放或耳机时，不使用扬声器
        if (hasOtherOutput) {
            ErrorLogHelper.logError(TAG, "start call check router：HasOtherOutput， getAudioRouter() == " +
                    AudioRecordingState.getInstance().getAudioRoute());

            if (isSpeaker) {
                changeAudioRouter();
            }
        } else {
            // Switch when the setting and the route disagree: for example, isSpeakOff false with
            // isSpeaker false gives needChange true.
            boolean needChange = (isSpeakOff && isSpeaker) || (!isSpeakOff && !isSpeaker);
            ErrorLogHelper.logError(TAG, " initAudioRoute isSpeakOff: " + isSpeakOff + ", isSpeaker: " + isSpeaker);
            if (needChange) {
                changeAudioRouter();
            }
        }
    }

    /**
     * Call results are tried before conference results. Any other object, null included, falls
     * back to the current conference state, which treats missing meeting info as video and changes
     * nothing outside a conference.
     */
    public static void resetAudioRoute(Object object) {
        if (resetAudioRouteInCall(object)) {
            ErrorLogHelper.logError(TAG, " resetAudioRoute in call");
            return;
        }
        if (resetAudioRouteInConf(object)) {
            ErrorLogHelper.logError(TAG, " resetAudioRoute in conf");
            return;
        }
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();

        boolean isVideo = confInfo == null || confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        ErrorLogHelper.logError(TAG, " resetAudioRoute isInConf: " + isInConf + " isVideoConf: " + isVideo);
        if (isInConf) {
            initAudioRoute(isVideo, false);
        }
    }

    /**
     * Each of the three call result types counts as a call, with video taken from its call type; a
     * true return means the route was applied.
     */
    private static boolean resetAudioRouteInCall(Object object) {
        if (object instanceof StartCallResult) {
            initAudioRoute(CallType.VIDEO == ((StartCallResult) object).getCallType(), true);
            return true;
        }
        if (object instanceof AcceptCallResultInfo) {
            initAudioRoute(CallType.VIDEO == ((AcceptCallResultInfo) object).getCallType(), true);
            return true;
        }
        if (object instanceof CallRecordInfo) {
            initAudioRoute(CallType.VIDEO == ((CallRecordInfo) object).getCallType(), true);
            return true;
        }
        return false;
    }

    /**
     * Same pattern for create, join and accept results, passing isCall false so the voice-call
     * rule never applies.
     */
    private static boolean resetAudioRouteInConf(Object object) {
        if (object instanceof CreateConfResult) {
            initAudioRoute(((CreateConfResult) object).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        } else if (object instanceof JoinConfResultInfo) {
            initAudioRoute(((JoinConfResultInfo) object).getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        } else if (object instanceof AcceptConfResultInfo) {
            initAudioRoute(((AcceptConfResultInfo) object).getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO, false);
            return true;
        }
        return false;
    }

    public static void setInCall() {
        ErrorLogHelper.logError(TAG, " setInCall ");
        AudioRecordingState.getInstance().setCallState(0, true);
    }

    /**
     * Clears the speaker-off setting before marking the call state off.
     */
    public static void setOutCall() {
        ErrorLogHelper.logError(TAG, " setOutCall ");
        CallConfig2.setSpeakOff(false);
        AudioRecordingState.getInstance().setCallState(0, false);
    }
}
