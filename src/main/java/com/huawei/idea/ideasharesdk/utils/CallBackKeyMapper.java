/*
 * Translates native callback outcomes into string keys: success events and error types arriving
 * through the JNI layer are looked up in fixed maps and answered with the key of the operation
 * they belong to, such as connect, discover, play or mirror control. Both maps are filled once in
 * the static initializer, which Java runs before either lookup can execute, and nothing here
 * writes to them afterwards. Success and error outcomes of the same operation get the same key, so
 * a caller can route both to one handler. The error lookup can also stop the current projection
 * through the ShareServiceController singleton before answering.
 */
package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.jni.JniCallbackError;
import com.huawei.idea.ideasharesdk.jni.JniCallbackEvent;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;

import java.util.HashMap;
import java.util.Map;

/**
 * 回调获取key(SUCCESS, ERROR)
 *
 */
public class CallBackKeyMapper {
    /**
     * Success events keyed by enum constant; several events share one key, so the mapping cannot
     * be inverted to find the event from the key.
     */
    private static final Map<JniCallbackEvent, String> SUCCESS_CALLBACK_MAPPING;

    /**
     * Error types keyed by enum constant, partly built from numeric codes in Constant; as a
     * HashMap, a second put for the same constant replaces the earlier key.
     */
    private static final Map<JniCallbackError, String> ERROR_CALLBACK_MAPPING;

    /**
     * Returns the operation key for an error type, or null when the type has no entry (including a
     * null argument, which HashMap looks up like any other key). The projection stop below runs
     * before the lookup and regardless of whether a key is found.
     */
    public static String findErrorCallBackKey(JniCallbackError eventType) {
        // Only these two error types stop projection; IDEA_SHARE_CONNECT_BUSY_ERROR is a different
        // constant, maps to the connect key and leaves projection running. Both stopping types map
        // to IDEA_SHARE_PLAY, so the caller learns of the failure under the play key after
        // projection has already been stopped.
        if (JniCallbackError.IDEA_SHARE_MULTI_CONNECT_BUSY_ERROR.equals(eventType)
                || JniCallbackError.IDEA_SHARE_PLAY_WHEN_RECONNECT.equals(eventType)) {
            // Equality is tested with the constant on the left, so a null eventType skips this
            // call instead of throwing.
            ShareServiceController.getInstance().stopProjection();
        }
        return ERROR_CALLBACK_MAPPING.get(eventType);
    }

    /**
     * Pure lookup with no side effects; an event with no entry yields null, which the caller has
     * to handle.
     */
    public static String findSuccessCallBackKey(JniCallbackEvent eventType) {
        return SUCCESS_CALLBACK_MAPPING.get(eventType);
    }

    static {
        // The maps are final fields assigned here exactly once; the static block can sit after the
        // methods because the class is initialized before any of its static methods runs.
        SUCCESS_CALLBACK_MAPPING = new HashMap<>();
        ERROR_CALLBACK_MAPPING = new HashMap<>();

        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_CONNECT_RESULT,
                "IDEA_SHARE_CONNECT");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_DISCOVER_RESULT,
                "IDEA_SHARE_DISCOVER");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_DISCONNECT_RESULT,
                "IDEA_SHARE_DISCONNECT");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_PLAY_RESULT,
                "IDEA_SHARE_PLAY");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_STOP_RESULT,
                "IDEA_SHARE_STOP");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_GET_REMOTE_SERVICE_STATUS_RESULT,
                "IDEA_SHARE_GET_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_REMOTE_MIC_MUTE_RESULT,
                "IDEA_SHARE_SET_REMOTE_MIC_MUTE");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_REMOTE_SPEAKER_VOLUME_RESULT,
                "IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_REMOTE_SPEAKER_MUTE_RESULT,
                "IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_REMOTE_CAMERA_MUTE_RESULT,
                "IDEA_SHARE_SET_REMOTE_CAMERA_MUTE");
        // End-conference results reuse the leave-conference key, so one handler receives both
        // outcomes; the error map does the same for the two matching errors.
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_LEAVE_CONFERENCE_RESULT,
                "IDEA_SHARE_LEAVE_CONFERENCE");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SET_END_CONFERENCE_RESULT,
                "IDEA_SHARE_LEAVE_CONFERENCE");
        // Seven notification events (mic, camera, speaker volume, speaker mute, chair man, service
        // status changed, device conference state) all collapse onto
        // IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS, so the handler for that key must tell them
        // apart from its own data.
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_UPDATE_REMOTE_MIC_MUTE,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_UPDATE_REMOTE_CAMERA_MUTE,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_UPDATE_REMOTE_SPEAKER_VOLUME,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_UPDATE_REMOTE_SPEAKER_MUTE,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_UPDATE_REMOTE_CHAIR_MAN_NOTIFY,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_REMOTE_SERVICE_STATUS_CHANGED_NOTIFY,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_GET_SDK_LATEST_VERSION_RESULT,
                "IDEA_SHARE_GET_SDK_LATEST_VERSION");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_SHARE_STATUS_CHANGED_NOTIFY,
                "IDEA_SHARE_UPDATE_SHARE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_DEV_CONF_STATE_NOTIFY,
                "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_ENCODER_INFO_NOTIFY,
                "IDEA_SHARE_UPDATE_ENCODER_INFO");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_REMOTE_DEV_CAPABILITYS_NOTIFY,
                "IDEA_SHARE_REMOTE_DEV_CAPABILITYS");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_MEDIA_DISPLAY_MODE_RESULT,
                "IDEA_SHARE_MEDIA_DISPLAY_MODE_RESULT");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_START_REVERSE_SHAREING_RESULT,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        SUCCESS_CALLBACK_MAPPING.put(JniCallbackEvent.IDEA_SHARE_ON_STOP_REVERSE_SHAREING_RESULT,
                "IDEA_SHARE_STOP_MIRROR_CONTROL");

        // Error keys use the same strings as the success map, so an operation's success and
        // failure land on one key.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_DISCOVER_ERROR,
                "IDEA_SHARE_DISCOVER");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CONNECT_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_DISCONNECT_ERROR,
                "IDEA_SHARE_DISCONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_PLAY_WHEN_RECONNECT,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SHARE_STOP_ERROR,
                "IDEA_SHARE_STOP");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_GET_REMOTE_SERVICE_STATUS_ERROR,
                "IDEA_SHARE_GET_REMOTE_SERVICE_STATUS");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SET_REMOTE_MIC_MUTE_ERROR,
                "IDEA_SHARE_SET_REMOTE_MIC_MUTE");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME_ERROR,
                "IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE_ERROR,
                "IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SET_REMOTE_CAMERA_MUTE_ERROR,
                "IDEA_SHARE_SET_REMOTE_CAMERA_MUTE");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_LEAVE_CONFERENCE_ERROR,
                "IDEA_SHARE_LEAVE_CONFERENCE");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_END_CONFERENCE_ERROR,
                "IDEA_SHARE_LEAVE_CONFERENCE");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_GET_SDK_LATEST_VERSION_ERROR,
                "IDEA_SHARE_GET_SDK_LATEST_VERSION");
        // Nine error types report under the connect key, among them authentication, certificate
        // verification, locked client, busy and updating states, so any of them reads as a failed
        // connect.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_PROCESS_CONNECTING_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_IN_CONNECTION_ERROR,
                "IDEA_SHARE_CONNECT");
        // A projection code error is reported as a discover failure, as are the two EUA errors
        // below.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_PROJECTION_CODE_ERROR,
                "IDEA_SHARE_DISCOVER");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_AUTH_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CERTFILE_VERIFY_RESULT,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CLIENT_IS_LOCKED_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CONNECT_BUSY_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CONNECT_UPDATING_ERROR,
                "IDEA_SHARE_CONNECT");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_WEB_DENY_ERROR,
                "IDEA_SHARE_CONNECT");
        // Data-capability, token, bandwidth, network and cast-authorisation failures all report
        // under the play key.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_NO_COMMON_DATA_CAP_ERROR,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_GET_TOKEN_FAILED_ERROR,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_LOW_BANDWIDTH_ERROR,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CONF_NO_DATA_CAP_ERROR,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_MULTI_CONNECT_BUSY_ERROR,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_EUA_AUTH_ERROR,
                "IDEA_SHARE_DISCOVER");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_EUA_IS_LOCKED_ERROR,
                "IDEA_SHARE_DISCOVER");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_PLAY_BAD_NETWORK,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_START_PLAY_BUT_MIRRORING,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CAST_CNT_EXCEED_LIMIT,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_SHARING_REQUEST_REJECTED,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CAST_AUTH_CANCELED,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_CAST_AUTH_PROHIBITED,
                "IDEA_SHARE_PLAY");
        // Mirror errors built from numeric codes: getCallbackStatus turns each int from Constant
        // into an error constant, and that constant becomes the key; if two codes resolved to the
        // same constant, the later put here would win.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_REACH_MAX_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_SENDING_AUX_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_UNAUTHORIZED),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_CLIENT_NOT_EXIST),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_TERMINAL_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_SWITCH_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_TRUST_REJECT_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_TRUST_TIMEOUT_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_CONTROL_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_HAS_REJECTED_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_MULTICAST_USING_HOTSPOT_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_MULTICAST_USING_WIFI_P2P_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        // Reconnect during mirroring maps to mirror control but, unlike
        // IDEA_SHARE_PLAY_WHEN_RECONNECT, does not stop projection in findErrorCallBackKey.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_MIRROR_WHEN_RECONNECT,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.getCallbackStatus(
                Constant.IDEA_SHARE_MIRROR_CAST_MULTICAST_NOT_SUPPORT_POE_ERROR),
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_AUTH_REQUEST,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.MIRROR_AUTH_REFUSED_ERROR,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.MIRROR_AUTH_CANCELED_POPUP_ERROR,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.MIRROR_AUTH_CANCELED_TOAST_ERROR,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.MIRROR_AUTH_PROHIBITED_ERROR,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_UNICAST_MIRROR_BUT_GROUP_BROADCAST,
                "IDEA_SHARE_START_MIRROR_CONTROL");
        // Group broadcast blocks both paths, but play attempts report under the play key while the
        // unicast mirror case above reports under mirror control.
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_START_PLAY_BUT_GROUP_BROADCAST,
                "IDEA_SHARE_PLAY");
        ERROR_CALLBACK_MAPPING.put(JniCallbackError.IDEA_SHARE_MIRROR_NETWORK_TIMEOUT,
                "IDEA_SHARE_START_MIRROR_CONTROL");
    }
}
