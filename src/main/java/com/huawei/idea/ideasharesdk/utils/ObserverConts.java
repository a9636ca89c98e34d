package com.huawei.idea.ideasharesdk.utils;

/**
 * ObserverConts
 */
public class ObserverConts {
    /**
     * P2P名称结果通知
     */
    public static final int BELTEREX_P2PNAME_RESULT = 100001;

    /**
     * 远端能力集
     */
    public static final int BELTEREX_REMOTE_CAPABILITYS = 100002;

    /**
     * 通知前台更新证书
     */
    public static final int BELTEREX_CERT_RENEW = 100003;

    /**
     * 通知前台关闭连接
     */
    public static final int BELTEREX_CLOSE_CHANNEL = 100004;

    /**
     * 远程控制状态回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_STATUS = 100005;

    /**
     * 远程控制麦克风回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_MIC_NOTIFY = 100006;

    /**
     * 远程控制相机回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_CAMERA_NOTIFY = 100007;

    /**
     * 远程控制调节音量通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_VOLUME_NOTIFY = 100008;

    /**
     * 远程控制调节屏幕亮度通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_BRIGHTNESS_NOTIFY = 100009;

    /**
     * 远程控制断开通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_DISCONNECT = 100010;

    /**
     * 远程控制状态回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_CONTROL_STATUS = 100011;

    /**
     * 远程控制等待授权通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_WAIT_AUTHORIZATION = 100012;

    /**
     * 远程控制状态变化回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_STATUS_CHANGED_NOTIFY = 100013;

    /**
     * 远程控制无码流关闭回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_NO_STREAM_CLOSE = 100014;

    /**
     * 被控端收到是否为主持人回调
     */
    public static final int BELTEREX_MIRROR_CONTROL_IS_CHAIRMAN = 100015;

    /**
     * 被控端收到通话状态通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_CALL_STATUS = 100016;

    /**
     * 被控端收到更换控制屏幕通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_SCREEN_SWITCH = 100017;

    /**
     * 被控端被删除远控权限
     */
    public static final int IDEASAHRE_MIRROR_CONTROL_AUTHORIZATION_DELETED = 100018;

    /**
     * 被控端收到位置权限通知
     */
    public static final int BELTEREX_LOCATION_PERMISSION_NOTIFY = 100019;

    /**
     * 被控端收到申请麦克风权限通知
     */
    public static final int BELTEREX_MICROPHONE_PERMISSION_NOTIFY = 100020;

    /**
     * 远控申请麦克风状态打开或者关闭回调
     */
    public static final int BELTEREX_MICROPHONE_PERMISSION_SWITCH_NOTIFY = 100021;

    /**
     * 远程控制静音通知
     */
    public static final int BELTEREX_MIRROR_CONTROL_SPEAKER_MUTE = 100022;

    /**
     * 远程控制标注状态通知
     */
    public static final int BELTEREX_ANNOTTIONSTATE_NOTIFY = 100023;

    /**
     * 远程控制截屏状态通知
     */
    public static final int BELTEREX_SCREEN_SHOT_STATE_NOTIFY = 100024;

    /**
     * 鉴权错误通知
     */
    public static final int BELTEREX_AUTH_ERROR_NOTIFY = 100025;

    /**
     * 升级错误通知
     */
    public static final int BELTEREX_UPDATING_ERROR = 100026;

    /**
     * 远控授权变化通知
     */
    public static final int MIRROR_CONTROL_AUTHORIZE_CHANGED = 100027;

    /**
     * MIRROR_CONTROL_CLIENT_AUTHORIZE_CHANGED
     */
    public static final int MIRROR_CONTROL_CLIENT_AUTHORIZE_CHANGED = 100028;

    /**
     * MIRROR_CONTROL_CANCEL_PERMISSION
     */
    public static final int MIRROR_CONTROL_CANCEL_PERMISSION = 100029;

    /**
     * 取消投屏授权
     */
    public static final int BELTEREX_CAST_AUTH_CANCELED = 100030;

    /**
     * 取消共享
     */
    public static final int BELTEREX_CANCEL_SHARING = 100031;

    /**
     * 远控toolbar状态通知
     */
    public static final int MIRROR_CONTROL_TOOLBAR_STATUS_NOTIFY = 100032;

    /**
     * 远控关闭成功通知
     */
    public static final int MIRROR_CONTROL_STOP_SUCCESS = 100033;

    /**
     * 诊断报告提交结果
     */
    public static final int BELTEREX_REPORT_DIAGNOSIS_RESULT = 100034;
}
