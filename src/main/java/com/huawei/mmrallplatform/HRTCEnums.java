/*
 * Groups the enumerations of the HRTC layer. They cover server connection states and change
 * reasons, media connectivity, video stream and rotation, frame formats, display modes, leave
 * reasons, local and remote audio and video stream states, audio file playback, mirroring, encode
 * resolution, network tests, network quality and remote audio subscription. HRTCVideoFrameFormat
 * is the only one with an explicit numeric code. For the others, the numbers in the comments match
 * their ordinals, which follow declaration order, so inserting a constant in the middle shifts
 * every later ordinal. HRTCOrientationMode declares no constants.
 */
package com.huawei.mmrallplatform;

/**
 * HRTC 枚举类的整合
 */

public class HRTCEnums {
    /**
     * 与服务器交互过程中的错误原因（枚举）
     * HRTC_CONN_CHANGED_JOIN_SUCCESS	入会成功
     * HRTC_CONN_CHANGED_RECONNECT_SUCCESS	媒体会话重入成功
     * HRTC_CONN_CHANGED_JOIN_FAILED	入会失败
     * HRTC_CONN_CHANGED_RECONNCET_FAILED	媒体会话重连失败
     * HRTC_CONN_CHANGED_INTERRUPTED	会话被打断
     * HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT	会议服务器无响应
     * HRTC_CONN_CHANGED_LEAVE_ROOM	用户离开房间
     * HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR	机器到接入服务器丢包率高
     * HRTC_CONN_CHANGED_SFU_BREAKDOWN	会议服务器没响应
     * HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED	返回非法鉴权
     */
    public enum HRTCConnChangeReason {
        /**
         * 0：与服务器连接中
         */
        HRTC_CONN_CHANGED_CONNECTING,
        /**
         * 1：入会成功
         */
        HRTC_CONN_CHANGED_JOIN_SUCCESS,
        /**
         * 2：媒体会话重连中
         */
        HRTC_CONN_CHANGED_RECONNECTING,
        /**
         * 3：媒体会话重入成功
         */
        HRTC_CONN_CHANGED_RECONNECT_SUCCESS,
        /**
         * 4：入会失败
         */
        HRTC_CONN_CHANGED_JOIN_FAILED,
        /**
         * 5：媒体会话重连失败
         */
        HRTC_CONN_CHANGED_RECONNCET_FAILED,
        /**
         * 6：网络连接被中断
         */
        HRTC_CONN_CHANGED_INTERRUPTED,
        /**
         * 7：发送心跳超时
         */
        HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT,
        /**
         * 8：用户已离开当前房间
         */
        HRTC_CONN_CHANGED_LEAVE_ROOM,
        /**
         * 9.接入到服务器丢包率过高
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR,
        /**
         * 10.会议服务器没响应
         */
        HRTC_CONN_CHANGED_SFU_BREAKDOWN,
        /**
         * 11.返回非法鉴权
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED,
        /**
         * 12.返回鉴权重试
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_RETRY,
        /**
         * 13.鉴权时间不对
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_CLOCK_SYNC,
        /**
         * 14.URL格式不对
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_URL_NOT_RIGHT,
        /**
         * 15. 连接接入服务器超时
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVICE_UNREACHABLE,
        /**
         * 16. 内部问题
         */
        HRTC_CONN_CHANGED_INTERNAL_ERROR,
        /**
         * 17. 被移出房间
         */
        HRTC_CONN_CHANGED_KICKED_OFF,
        /**
         * 18.token 过期
         */
        HRTC_CONN_CHANGED_SIGNATURE_EXPIRED,
        /**
         * 19. 当前用户被移除会议
         */
        HRTC_CONN_CHANGED_USER_REMOVED,
        /**
         * 20. 会议被解散
         */
        HRTC_CONN_CHANGED_ROOM_DISMISSED,
        /**
         * 21. 国家地区不提供服务
         */
        HRTC_CONN_CHANGED_REGION_NOT_COVERED
    }

    /**
     * 音视频通话状态变更时的错误原因（枚举）
     * 对应音、视频：
     * HRTC_MEDIA_CONN_CHANGED_NAT_FAILED	上下行链接不通，可能实时交互异常
     * HRTC_MEDIA_CONN_CHANGED_CONNECTED	上下行通畅，可以实时交互
     */
    public enum HRTCMediaConnChangeReason {
        /**
         * 0：上下行穿越正常（已完成 ICE 流程）
         */
        HRTC_MEDIA_CONN_CHANGED_CONNECTED,
        /**
         * 1：上下行穿越异常（未完成 ICE 流程）
         */
        HRTC_MEDIA_CONN_CHANGED_NAT_FAILED,
    }

    /**
     * 音视频通话状态（枚举）
     * 对应音、视频：
     * HRTC_MEDIA_CONN_FAILED	     上下行穿越网络失败
     * HRTC_MEDIA_CONN_CONNECTED	 上下行穿越网络成功
     */
    public enum HRTCMediaConnStateTypes {
        /**
         * 0:正常状态
         */
        HRTC_MEDIA_CONN_CONNECTED,
        /**
         * 1:上下行穿越网络失败
         */
        HRTC_MEDIA_CONN_FAILED,
    }

    /**
     * 与服务器连接的状态（枚举）
     */
    public enum HRTCConnStateTypes {
        /**
         * 0：未连接
         */
        HRTC_CONN_DISCONNECTED,
        /**
         * 1：连接中
         */
        HRTC_CONN_CONNECTING,
        /**
         * 2：已连接
         */
        HRTC_CONN_CONNECTED,
        /**
         * 3：重连中
         */
        HRTC_CONN_RECONNETING,
        /**
         * 4：连接失败
         */
        HRTC_CONN_FAILED,
    }

    /**
     * 视频流类型（枚举）
     */
    public enum HRTCVideoStreamType {
        /**
         * 视频：大流
         */
        HRTC_VIDEO_STREAM_TYPE_BIG,
        /**
         * 视频：小流
         */
        HRTC_VIDEO_STREAM_TYPE_SMALL,
    }

    /**
     * Ordinals run 0 to 3, so HRTC_ROTATION_TYPE_90.ordinal() is 1, not 90; turning a constant
     * into degrees needs an explicit mapping.
     */
    public enum HRTCRotationType {
        HRTC_ROTATION_TYPE_0,
        HRTC_ROTATION_TYPE_90,
        HRTC_ROTATION_TYPE_180,
        HRTC_ROTATION_TYPE_270,
    }

    /**
     * A single constant, so its ordinal is always 0.
     */
    public enum HRTCAudioFrameType {
        HRTC_AUDIO_FRAME_TYPE_PCM16,
    }

    /**
     * Carries codes independent of ordinals: RGBA has ordinal 1 but code 3, so getNumVal, not
     * ordinal(), gives the numeric format value.
     */
    public enum HRTCVideoFrameFormat {
        HRTC_VIDEO_FRAME_FORMAT_YUV420P(0),
        HRTC_VIDEO_FRAME_FORMAT_RGBA(3);

        /**
         * Set once by the constructor and read only through getNumVal.
         */
        private int numVal;

        HRTCVideoFrameFormat(int numVal) {
            this.numVal = numVal;
        }

        /**
         * Returns the code given in the constant's declaration, e.g. YUV420P gives 0 and RGBA
         * gives 3.
         */
        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * Four modes with ordinals 0 to 3, FIT first.
     */
    public enum HRTCVideoDisplayMode {
        /**
         * 0:视频自适应窗口
         */
        HRTC_VIDEO_DISPLAY_MODE_FIT,
        HRTC_VIDEO_DISPLAY_MODE_HIDDEN,
        HRTC_VIDEO_DISPLAY_MODE_FILL,
        HRTC_VIDEO_DISPLAY_MODE_ADAPT,
    }

    /**
     * Several names match constants of HRTCConnChangeReason, but the ordinals differ: KICKED_OFF
     * is 5 here and 17 there, and INTERNAL_ERROR is 4 here and 16 there. A conversion between the
     * two types therefore cannot rely on ordinals.
     */
    public enum HRTCLeaveReason {
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM,
        HRTC_LEAVE_REASON_SERVER_ERROR,
        HRTC_LEAVE_REASON_BREAKDOWN,
        HRTC_LEAVE_REASON_SERVICE_UNREACHABLE,
        HRTC_LEAVE_REASON_INTERNAL_ERROR,
        HRTC_LEAVE_REASON_KICKED_OFF,
        HRTC_LEAVE_REASON_SIGNATURE_EXPIRED,
        HRTC_LEAVE_REASON_RECONNECT_FAILED,
        HRTC_LEAVE_REASON_NETWOKT_TEST,
        HRTC_LEAVE_REASON_USER_REMOVED,
        HRTC_LEAVE_REASON_ROOM_DISMISSED,
        HRTC_LEAVE_REASON_REGION_NOT_COVERED,
    }
    ;

    /**
     * STOPPED has ordinal 0 and STARTING has 1, the same layout as HRTCRemoteVideoStreamState.
     */
    public enum HRTCRemoteAudioStreamState {
        HRTC_REMOTE_AUDIO_STATE_STOPPED,
        HRTC_REMOTE_AUDIO_STATE_STARTING,
    }

    /**
     * Ordinals 0 to 2, matching the first three reasons of HRTCRemoteVideoStreamStateReason.
     */
    public enum HRTCRemoteAudioStreamStateReason {
        HRTC_REMOTE_AUDIO_REASON_REMOTE_OFFLINE,
        HRTC_REMOTE_AUDIO_REASON_REMOTE_MUTED,
        HRTC_REMOTE_AUDIO_REASON_REMOTE_UNMUTED,
    }

    // remoteVideoState Enum
    public enum HRTCRemoteVideoStreamState {
        /**
         * STOPPED has ordinal 0 and STARTING has 1.
         */
        HRTC_REMOTE_VIDEO_STATE_STOPPED,
        HRTC_REMOTE_VIDEO_STATE_STARTING,
    }

    // remoteVideoStateReason Enum
    public enum HRTCRemoteVideoStreamStateReason {
        /**
         * The first three reasons line up by ordinal with the remote audio reasons; LOCAL_MUTED
         * and LOCAL_UNMUTED follow at 3 and 4 and have no audio counterpart.
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_OFFLINE,
        HRTC_REMOTE_VIDEO_REASON_REMOTE_MUTED,
        HRTC_REMOTE_VIDEO_REASON_REMOTE_UNMUTED,
        HRTC_REMOTE_VIDEO_REASON_LOCAL_MUTED,
        HRTC_REMOTE_VIDEO_REASON_LOCAL_UNMUTED,
    }

    // localAudioState Enum
    public enum HRTCLocalAudioStreamState {
        /**
         * STOPPED is 0, RECORDING is 1 and FAILED is 2, matching the positions of STOPPED,
         * CAPTURING and FAILED in the local video states.
         */
        HRTC_LOCAL_AUDIO_STATE_STOPPED,
        HRTC_LOCAL_AUDIO_STATE_RECORDING,
        HRTC_LOCAL_AUDIO_STATE_FAILED,
    }

    // localAudioStateReason Enum
    public enum HRTCLocalAudioStreamStateReason {
        /**
         * Twelve reasons with ordinals 0 to 11; ERROR_OK at 0 is the only one whose name marks
         * success.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_OK,
        HRTC_LOCAL_AUDIO_REASON_ERROR_FAILURE,
        HRTC_LOCAL_AUDIO_REASON_ERROR_RECORD_FAILURE,
        HRTC_LOCAL_AUDIO_REASON_ERROR_STOP_FAILURE,
        HRTC_LOCAL_AUDIO_REASON_ERROR_ACCESS_DENIED,
        HRTC_LOCAL_AUDIO_REASON_ERROR_ON_EXCLUSIVE_MODE,
        HRTC_LOCAL_AUDIO_REASON_ERROR_ENDPOINT_CREATE_FAILED,
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_INVALPARAM,
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_NODRIVER,
        HRTC_LOCAL_AUDIO_REASON_ERROR_AUDIO_SERVER_NOT_RUNNING,
        HRTC_LOCAL_AUDIO_REASON_ERROR_NO_DEVICE,
        HRTC_LOCAL_AUDIO_REASON_ERROR_RESTART_FAILED,
    }

    // localVideoState Enum
    public enum HRTCLocalVideoStreamState {
        /**
         * STOPPED is 0, CAPTURING is 1 and FAILED is 2.
         */
        HRTC_LOCAL_VIDEO_STATE_STOPPED,
        HRTC_LOCAL_VIDEO_STATE_CAPTURING,
        HRTC_LOCAL_VIDEO_STATE_FAILED,
    }

    // localVideoStateReason Enum
    public enum HRTCLocalVideoStreamStateReason {
        /**
         * Ten reasons with ordinals 0 to 9; ERROR_OK at 0 is the only one whose name marks
         * success.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_OK,
        HRTC_LOCAL_VIDEO_REASON_ERROR_FAILURE,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_FAILURE,
        HRTC_LOCAL_VIDEO_REASON_ERROR_STOP_FAILURE,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_NO_PERMISSION,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_BUSY,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_APP_IN_BACKGROUND,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_OPEN_CAMERA_FAILED,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_MULTIPLE_FOREGROUND_APP,
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_DISCONNECTED,
    }

    // Media type
    public enum HRTCMediaType {
        /**
         * AUDIO has ordinal 0 and VIDEO has 1.
         */
        HRTC_MEDIA_TYPE_AUDIO,
        HRTC_MEDIA_TYPE_VIDEO,
    }

    // SPEAKER MODEL
    public enum HRTCSpeakerModel {
        /**
         * 听筒
         */
        HRTC_SPEAKER_MODE_EARPIECE,
        /**
         * 扬声器
         */
        HRTC_SPEAKER_MODE_SPEAKER,
    }

    public enum HRTCStreamType {
        /**
         * Ordinals rise from LD at 0 to THD at 4, in the order of the trailing stream comments.
         */
        HRTC_STREAM_TYPE_LD, // 小流
        HRTC_STREAM_TYPE_SD, // 中流
        HRTC_STREAM_TYPE_HD, // 大流
        HRTC_STREAM_TYPE_FHD, // 全高清
        HRTC_STREAM_TYPE_THD, // 超高清
    }

    // Audio file play states.
    public enum HRTCAudioFileState {
        /**
         * Ordinals do not follow the order in which a file is opened: OPEN_COMPLETED is 0, ahead
         * of OPENING at 1, and STATE_UNKNOWN is last at 9.
         */
        HRTC_AUDIO_FILE_OPEN_COMPLETED,
        HRTC_AUDIO_FILE_OPENING,
        HRTC_AUDIO_FILE_IDLE,
        HRTC_AUDIO_FILE_PLAYING,
        HRTC_AUDIO_FILE_PLAY_COMPLETED,
        HRTC_AUDIO_FILE_PAUSED,
        HRTC_AUDIO_FILE_STOPPED,
        HRTC_AUDIO_FILE_FAILED,
        HRTC_AUDIO_FILE_POSITION_UPDATE,
        HRTC_AUDIO_FILE_STATE_UNKNOWN,
    }

    // Audio file play state reasons.
    public enum HRTCAudioFileReason {
        /**
         * Fourteen reasons: NONE at 0 and UNKNOWN last at 13.
         */
        HRTC_AUDIO_FILE_REASON_NONE,
        HRTC_AUDIO_FILE_REASON_URL_NOT_FOUND,
        HRTC_AUDIO_FILE_REASON_CODEC_NOT_SUPPORTED,
        HRTC_AUDIO_FILE_REASON_INVALID_ARGUMENTS,
        HRTC_AUDIO_FILE_REASON_SRC_BUFFER_UNDERFLOW,
        HRTC_AUDIO_FILE_REASON_INTERNAL,
        HRTC_AUDIO_FILE_REASON_INVALID_STATE,
        HRTC_AUDIO_FILE_REASON_NO_RESOURCE,
        HRTC_AUDIO_FILE_REASON_OBJ_NOT_INITIALIZED,
        HRTC_AUDIO_FILE_REASON_INVALID_CONNECTION_STATE,
        HRTC_AUDIO_FILE_REASON_UNKNOWN_STREAM_TYPE,
        HRTC_AUDIO_FILE_REASON_VIDEO_RENDER_FAILED,
        HRTC_AUDIO_FILE_REASON_INVALID_MEDIA_SOURCE,
        HRTC_AUDIO_FILE_REASON_UNKNOWN,
    }

    /**
     * 视频镜像模式
     */
    public enum HRTCVideoMirrorType {
        /**
         * AUTO is 0, ENABLE is 1 and DISABLE is 2.
         */
        HRTC_VIDEO_MIRROR_TYPE_AUTO,
        HRTC_VIDEO_MIRROR_TYPE_ENABLE,
        HRTC_VIDEO_MIRROR_TYPE_DISABLE
    }

    /**
     * Layout direction that HRTCEngine.setLayoutDirect hands to the engine; no mode is named here.
     */
    public enum HRTCOrientationMode {
    }

    /**
     * 视频编码分辨率调整策略
     */
    public enum HRTCVideoEncodeResolutionMode {
        /**
         * NONE has ordinal 0 and CONST_RATIO has 1.
         */
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_NONE,
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_CONST_RATIO,
    }

    /**
     * 网络通道性能测试结果
     */
    public enum HRTCNetworkTestState
    {
        HRTC_NETWORK_TEST_OK,       // 测试通过
        HRTC_NETWORK_TEST_FAIL,     // 测试失败
    }

    /**
     * 网络质量等级
     *
     */
    public enum HRTCNetworkQualityLevel
    {
        /**
         * Among known levels, a higher ordinal means worse quality, from EXCELLENT at 1 to VBAD at
         * 5; UNKNOWN sits at 0, so a plain ordinal comparison ranks it above EXCELLENT.
         */
        HRTC_NETWORK_QUALITY_UNKNOWN      ,	/**< 当前网络质量未知       */
        HRTC_NETWORK_QUALITY_EXCELLENT    ,	/**< 网络质量非常好，最佳   */
        HRTC_NETWORK_QUALITY_GOOD         ,	/**< 网络质量好             */
        HRTC_NETWORK_QUALITY_POOR         ,	/**< 用户主观感觉不受影响的网络质量较差 */
        HRTC_NETWORK_QUALITY_BAD          ,	/**< 网络质量差,用户主观感觉有少部分卡顿  */
        HRTC_NETWORK_QUALITY_VBAD         ,	/**< 网络质量非常差，不能正常通信 */
    }

    /**
     * 远端音频流订阅模式
     *
     */
    public enum HRTCRemoteAudioMode {
        /**
         * TOPN_OF_ALL is 0, SUBSCRIBED is 1 and TOP_THREE is 2.
         */
        RTC_REMOTE_AUDIO_TOPN_OF_ALL, //!< auto mode,top N of all
        RTC_REMOTE_AUDIO_SUBSCRIBED,  //!< subscribed mode
        RTC_REMOTE_AUDIO_TOP_THREE,   //!< top three of all
    };
}
