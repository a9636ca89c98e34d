/*
 * Shared constants for the SDK: request codes, preference names and keys, callback result flags,
 * and the numeric mirror error codes that CallBackKeyMapper turns into error constants through
 * getCallbackStatus.
 */
package com.huawei.idea.ideasharesdk.utils;

/**
 * 常量列表
 */
public interface Constant {
    String LOG_MARK = "log_mark";

    int PROJECTION_REQUEST_CODE = 101;

    int AUDIO_REQUEST_CODE = 102;

    String SP_CONFIG = "belterex_config";

    String QUALITY_ENHANCEMENT = "qualityEnhancement";

    String FIRST_CLICK = "first_click";

    String FIRST_ZOOM = "first_zoom";

    String AUDIO_SUPPORT = "AUDIO_SUPPORT";

    /**
     * CALLBACK_ERROR and ON_SUCCESS both hold 0, so comparing a value against them cannot tell
     * them apart; ON_ERROR is the only nonzero flag here.
     */
    int CALLBACK_ERROR = 0;

    int ON_SUCCESS = 0;

    int ON_ERROR = 1;

    // SDK日志提示信息，该类错误码在SDK定义的各接口返回值中
    int UNSUPPORTED_BUILD_VERSION = 7;

    // SDK日志提示信息，该类错误码在SDK定义的各接口返回值中
    int UNSUPPORTED_OPERATION = 8;

    /**
     * IDEA_SHARE_MIRROR_30S_NO_FIRST_STREAM also holds 417, so both names stand for the same code
     * and anything keyed on the number treats them as one.
     */
    int IDEA_SHARE_MIRROR_CONTROL_ERROR = 417;

    int IDEA_SHARE_MIRROR_REACH_MAX_ERROR = 404;

    int IDEA_SHARE_MIRROR_SENDING_AUX_ERROR = 405;

    int IDEA_SHARE_MIRROR_UNAUTHORIZED = 406;

    int IDEA_SHARE_MIRROR_CLIENT_NOT_EXIST = 407;

    int IDEA_SHARE_MIRROR_TERMINAL_ERROR = 408;

    int IDEA_SHARE_MIRROR_SWITCH_ERROR = 409;

    int IDEA_SHARE_MIRROR_TRUST_REJECT_ERROR = 410;

    int IDEA_SHARE_MIRROR_TRUST_TIMEOUT_ERROR = 411;

    int IDEA_SHARE_MIRROR_TERMINAL_SLEEP_ERROR = 412;

    int IDEA_SHARE_MIRROR_HAS_REJECTED_ERROR = 422;

    int IDEA_SHARE_MIRROR_CLOSE_BY_NETWORK = 428;

    int IDEA_SHARE_MIRROR_MULTICAST_USING_HOTSPOT_ERROR = 423;

    int IDEA_SHARE_MIRROR_MULTICAST_USING_WIFI_P2P_ERROR = 424;

    int IDEA_SHARE_MIRROR_CAST_MULTICAST_NOT_SUPPORT_POE_ERROR = 439;

    // 30秒内没有收到第一帧码流导致退流
    int IDEA_SHARE_MIRROR_30S_NO_FIRST_STREAM = 417;

    // 一共收到3次不同模式第一帧超时，导致退流
    int IDEA_SHARE_MIRROR_THIRD_NO_STREAM_ERROR = 420;

    // 一共收到2次不同模式首帧超时，导致退流
    int IDEA_SHARE_MIRROR_SECOND_NO_STREAM_ERROR = 419;

    // 收到1次第一帧超时，导致退流
    int IDEA_SHARE_MIRROR_FIRST_NO_STREAM_ERROR = 418;

    int IDEA_SHARE_MIRROR_SERVICE_EXCEPTION = 421;
}
