package com.huawei.idea.ideasharesdk.jni;

/**
 * All of the callback events from jni
 *
 */
public enum JniCallbackEvent {
    /**
     * error info callback
     */
    IDEA_SHARE_ON_ERROR,

    /**
     * server connect result callback
     */
    IDEA_SHARE_ON_CONNECT_RESULT,

    /**
     * the discovery result callback
     */
    IDEA_SHARE_ON_DISCOVER_RESULT,

    /**
     * server disconnect result callback
     */
    IDEA_SHARE_ON_DISCONNECT_RESULT,

    /**
     * play result notification
     */
    IDEA_SHARE_ON_PLAY_RESULT,

    /**
     * stop result notification
     */
    IDEA_SHARE_ON_STOP_RESULT,

    /**
     * remote service status result
     */
    IDEA_SHARE_ON_GET_REMOTE_SERVICE_STATUS_RESULT,

    /**
     * result of setting the remote microphone mute
     */
    IDEA_SHARE_ON_SET_REMOTE_MIC_MUTE_RESULT,

    /**
     * result of setting the remote speaker volume
     */
    IDEA_SHARE_ON_SET_REMOTE_SPEAKER_VOLUME_RESULT,

    /**
     * result of setting the remote speaker mute
     */
    IDEA_SHARE_ON_SET_REMOTE_SPEAKER_MUTE_RESULT,

    /**
     * result of setting the remote camera mute
     */
    IDEA_SHARE_ON_SET_REMOTE_CAMERA_MUTE_RESULT,

    /**
     * leave conference result
     */
    IDEA_SHARE_ON_SET_LEAVE_CONFERENCE_RESULT,

    /**
     * end conference result
     */
    IDEA_SHARE_ON_SET_END_CONFERENCE_RESULT,

    /**
     * remote microphone mute update
     */
    IDEA_SHARE_ON_UPDATE_REMOTE_MIC_MUTE,

    /**
     * remote camera mute update
     */
    IDEA_SHARE_ON_UPDATE_REMOTE_CAMERA_MUTE,

    /**
     * remote speaker volume update
     */
    IDEA_SHARE_ON_UPDATE_REMOTE_SPEAKER_VOLUME,

    /**
     * remote speaker mute update
     */
    IDEA_SHARE_ON_UPDATE_REMOTE_SPEAKER_MUTE,

    /**
     * remote chairman notification
     */
    IDEA_SHARE_ON_UPDATE_REMOTE_CHAIR_MAN_NOTIFY,

    /**
     * remote service status changed notification
     */
    IDEA_SHARE_ON_REMOTE_SERVICE_STATUS_CHANGED_NOTIFY,

    /**
     * latest SDK version reported by the remote host
     */
    IDEA_SHARE_ON_GET_SDK_LATEST_VERSION_RESULT,

    /**
     * share status changed notification
     */
    IDEA_SHARE_ON_SHARE_STATUS_CHANGED_NOTIFY,

    /**
     * device conference state notification
     */
    IDEA_SHARE_ON_DEV_CONF_STATE_NOTIFY,

    /**
     * current encoder notification
     */
    IDEA_SHARE_ON_ENCODER_INFO_NOTIFY,

    /**
     * server-side mouse feature notification
     */
    IDEA_SHARE_ON_SERVER_MOUSE_FEATURE_NOTIFY,

    /**
     * server-side device capability notification
     */
    IDEA_SHARE_ON_REMOTE_DEV_CAPABILITYS_NOTIFY,

    /**
     * media display mode result
     */
    IDEA_SHARE_ON_MEDIA_DISPLAY_MODE_RESULT,

    /**
     * start reverse sharing result
     */
    IDEA_SHARE_ON_START_REVERSE_SHAREING_RESULT,

    /**
     * stop reverse sharing result
     */
    IDEA_SHARE_ON_STOP_REVERSE_SHAREING_RESULT,

    /**
     * mirror authorize notification
     */
    IDEA_SHARE_ON_NOTIFY_MIRROR_AUTHORIZE_NOTIFY,

    /**
     * mirror control status notification
     */
    IDEA_SHARE_ON_NOTIFY_MIRROR_CONTROL_STATUS_NOTIFY,

    /**
     * screen switch notification
     */
    IDEA_SHARE_ON_NOTIFY_SCREEN_SWITCH_NOTIFY,

    /**
     * screen brightness notification
     */
    IDEA_SHARE_ON_NOTIFY_BRIGHTNESS_NOTIFY,

    /**
     * mirror status changed notification
     */
    IDEA_SHARE_ON_NOTIFY_MIRROR_STATUS_CHANGED_NOTIFY,

    /**
     * annotation status change notification
     */
    IDEA_SHARE_JNI_ON_NOTIFY_ANNOTTIONSTATE_NOTIFY,

    /**
     * screen shot state notification
     */
    IDEA_SHARE_JNI_ON_SCREEN_SHOT_STATE_NOTIFY,

    /**
     * mirror toolbar status change notification
     */
    IDEA_SHARE_JNI_ON_MIRROR_TOOLBAR_STATUS_CHANGE_NOTIFY,

    /**
     * ultrasound scan result notification
     */
    IDEA_SHARE_JNI_ON_NOTIFY_ULTRASOUND_SCAN_RES_NOTIFY,

    /**
     * client authority change notification
     */
    IDEA_SHARE_JNI_ON_CLIENT_AUTHORIZE_CHANGED_NOTIFY,

    /**
     * authority change notification
     */
    IDEA_SHARE_JNI_ON_AUTHORIZE_CHANGED_NOTIFY,

    /**
     * video capture ready notification
     */
    IDEA_SHARE_JNI_ON_VIDEO_CAPTURE_READY,

    /**
     * hardware encoder change notification
     */
    IDEA_SHARE_JNI_ON_HARD_ENCODER_CHANGE_NOTIFY,

    /**
     * diagnosis result notification
     */
    IDEA_SHARE_JNI_ON_DIAGNOSIS_RESULT_NOTIFY,

    /**
     * log upload verify code result
     */
    IDEA_SHARE_JNI_ON_IDEAMANAGER_LOG_UPLOAD_VERIFY_CODE_RESULT,

    /**
     * log upload result
     */
    IDEA_SHARE_JNI_ON_IDEAMANAGER_LOG_UPLOAD_RESULT,

    /**
     * diagnosis file upload result
     */
    IDEA_SHARE_JNI_ON_DIAGNOSIS_FILE_UPLOAD_RESULT,

    /**
     * certificate download notification
     */
    IDEA_SHARE_JNI_ON_CERTIFICATE_DOWNLOAD_NOTIFY,
}
