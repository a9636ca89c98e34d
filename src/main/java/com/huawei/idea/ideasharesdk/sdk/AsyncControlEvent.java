package com.huawei.idea.ideasharesdk.sdk;

/**
 * 异步事件
 */
public interface AsyncControlEvent {

    /**
     * 投屏开启事件
     */
    String IDEA_SHARE_PLAY = "IDEA_SHARE_PLAY";

    /**
     * 创建连接事件
     */
    String IDEA_SHARE_CONNECT = "IDEA_SHARE_CONNECT";

    /**
     * 结束会议事件
     */
    String IDEA_SHARE_LEAVE_CONFERENCE = "IDEA_SHARE_LEAVE_CONFERENCE";

    /**
     * 停止投屏事件
     */
    String IDEA_SHARE_STOP = "IDEA_SHARE_STOP";

    /**
     * 查找设备列表事件
     */
    String IDEA_SHARE_DISCOVER = "IDEA_SHARE_DISCOVER";

    /**
     * 断开连接事件
     */
    String IDEA_SHARE_DISCONNECT = "IDEA_SHARE_DISCONNECT";

    /**
     * 更新信号状态
     */
    String IDEA_SHARE_UPDATE_SHARE_STATUS = "IDEA_SHARE_UPDATE_SHARE_STATUS";

    /**
     * 更新远端服务状态
     */
    String IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS = "IDEA_SHARE_UPDATE_REMOTE_SERVICE_STATUS";

    /**
     * 设置远端MIC静音/取消静音
     */
    String IDEA_SHARE_SET_REMOTE_MIC_MUTE = "IDEA_SHARE_SET_REMOTE_MIC_MUTE";

    /**
     * 设置远端speaker静音/取消静音
     */
    String IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE = "IDEA_SHARE_SET_REMOTE_SPEAKER_MUTE";


    /**
     * 设置远端camera静音/取消静音
     */
    String IDEA_SHARE_SET_REMOTE_CAMERA_MUTE = "IDEA_SHARE_SET_REMOTE_CAMERA_MUTE";

    /**
     * 设置远端speaker音量
     */
    String IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME = "IDEA_SHARE_SET_REMOTE_SPEAKER_VOLUME";

    /**
     * 获取远端服务状态
     */
    String IDEA_SHARE_GET_REMOTE_SERVICE_STATUS = "IDEA_SHARE_GET_REMOTE_SERVICE_STATUS";


    /**
     * 获取远端设备能力
     */
    String IDEA_SHARE_REMOTE_DEV_CAPABILITYS = "IDEA_SHARE_REMOTE_DEV_CAPABILITYS";

    /**
     * 更新编码器信息
     */
    String IDEA_SHARE_UPDATE_ENCODER_INFO = "IDEA_SHARE_UPDATE_ENCODER_INFO";

    /**
     * 获取SDK最新版本号
     */
    String IDEA_SHARE_GET_SDK_LATEST_VERSION = "IDEA_SHARE_GET_SDK_LATEST_VERSION";

    /**
     * 接收到投影显示模式切换结果
     */
    String IDEA_SHARE_MEDIA_DISPLAY_MODE_RESULT = "IDEA_SHARE_MEDIA_DISPLAY_MODE_RESULT";

    /**
     * 开始镜像管控
     */
    String IDEA_SHARE_START_MIRROR_CONTROL = "IDEA_SHARE_START_MIRROR_CONTROL";

     /**
      * 停止镜像管控
      * */
    String IDEA_SHARE_STOP_MIRROR_CONTROL = "IDEA_SHARE_STOP_MIRROR_CONTROL";
}
