package com.huawei.idea.ideasharesdk.sdk;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.idea.ideasharesdk.object.AppMsg;
import com.huawei.idea.ideasharesdk.object.AppTableKey;
import com.huawei.idea.ideasharesdk.object.ConnectInfo;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.DeviceType;
import com.huawei.idea.ideasharesdk.object.DiagParam;
import com.huawei.idea.ideasharesdk.object.DiagResult;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.LogInfo;
import com.huawei.idea.ideasharesdk.object.ProjectionCodeType;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ShareAppCastAuthInfo;
import com.huawei.idea.ideasharesdk.object.ShareAppCastClientInfo;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.object.StartMirrorControl;
import com.huawei.idea.ideasharesdk.object.TlsInfo;
import com.huawei.idea.ideasharesdk.object.UltrasoundScanResult;
import com.huawei.idea.ideasharesdk.object.VerifyCodeResult;

import java.util.List;

/**
 * BelteRex SDK的接口定义
 */
public interface IShareServiceController {
    /**
     * 投屏状态回调接口
     */
    public interface IShareEventHandler {
        /**
         * 信号状态改变通知
         *
         * @param shareStatus 信号状态
         * @param shareStatusValue 信号状态对应的值
         */
        void onShareStatusChangedNotify(ShareStatus shareStatus, int shareStatusValue);

        /**
         * 远端设备能力通知
         *
         * @param capability 远端设备拥有的能力
         */
        void onRemoteDeviceCapabilityNotify(RemoteDeviceCapability capability);

        /**
         * 远端服务状态通知，告知上层远端服务的状态
         *
         * @param status 远端服务的状态
         */
        void onRemoteServiceStatusChangedNotify(RemoteServiceStatus status);

        /**
         * 编码器变更通知
         *
         * @param isHard 是否硬编
         */
        void onHardEncoderChangedNotify(boolean isHard);

        /**
         * 镜像管控认证信息通知
         *
         * @param authInfo 镜像管控需要设置的信息
         */
        void onCastAuthChangeNotify(ShareAppCastAuthInfo authInfo);

        /**
         * 镜像管控数据通知
         *
         * @param clientInfos 当前镜像管控数据
         */
        void onCastClientAuthListChangeNotify(List<ShareAppCastClientInfo> clientInfos);

        /**
         * 投屏码列表通知
         *
         * @param codes 投屏码列表
         */
        void onCastCodeListNotify(List<String> codes);

        /**
         * 证书下载结果
         *
         * @param result 证书下载结果
         */
        void OnUploadCertfileResult(int result);

        /**
         * 日志上传结果
         *
         * @param result 日志上传结果
         */
        void OnIdeaManagerLogUploadResult(int result);

        /**
         * 日志上传验证码下发结果
         *
         * @param result 日志上传验证码下发结果
         */
        void OnIdeaManagerLogUploadVerifyCodeResult(VerifyCodeResult result);

        /**
         * 诊断结果通知
         *
         * @param result 诊断结果
         */
        void OnDiagnosisResultNotify(DiagResult result);

        /**
         * 诊断文件上传结果
         *
         * @param result 诊断文件上传结果
         */
        void OnDiagnosisFileUploadResultNotify(int result);

        /**
         * 超声扫描结果通知
         *
         * @param scanResult 扫描结果
         */
        void onUltrasoundScanResNotify(UltrasoundScanResult scanResult);
    }

    /**
     * 设置是否开启兼容模式
     *
     * @param compatibility 是否开启兼容模式
     * @return 0表示设置成功
     */
    int setCompatibility(boolean compatibility);

    /**
     * 自定义服务的通知
     *
     * @param notification 前台服务的常驻通知
     * @param notificationId 通知的id
     */
    void setCustomNotification(@NonNull Notification notification, @IntRange(from = 1) int notificationId);

    /**
     * 发起投屏授权
     *
     * @param activity 发起授权的Activity
     */
    void startProjection(@NonNull Activity activity);

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     * @return 0表示设置成功
     */
    int setDeviceType(@NonNull DeviceType deviceType);

    /**
     * 设置token
     *
     * @param token token
     * @return 0表示设置成功
     */
    int setToken(@Nullable String token);

    /**
     * 设置SSL相关配置信息
     *
     * @param tlsInfo SSL相关配置信息
     * @param callback 异步回调
     * @return 0表示调用成功
     */
    int setTls(TlsInfo tlsInfo, Callback<Boolean> callback);

    /**
     * 设置SDK内部日志
     *
     * @param logInfo 日志配置
     * @return 0表示设置成功
     */
    int setLog(LogInfo logInfo);

    /**
     * APP端注册通道号
     *
     * @param key APP端可发送数据的通道号
     * @param eventHandler APP端在通道中的回调
     * @return 0表示设置成功
     */
    int appChannelRegister(AppTableKey key, @NonNull ChannelCallback eventHandler);

    /**
     * APP端取消注册通道号
     *
     * @param key APP端可发送数据的通道号
     * @return 0表示设置成功
     */
    int appChannelUnregister(AppTableKey key);

    /**
     * 向APP端推送数据
     *
     * @param msg 向APP端推送的数据
     * @return 0表示设置成功
     */
    int channelSendMsg(AppMsg msg);

    /**
     * 获取超声配对功能支持情况
     *
     * @return true表示设备支持超声配对，false表示不支持
     */
    boolean isSupportUltrasoundScan();

    /**
     * 开启超声扫描
     *
     * @return 0表示开启成功
     */
    int startUltrasoundScan();

    /**
     * 停止超声扫描
     *
     * @return 0表示关闭成功
     */
    int stopUltrasoundScan();

    /**
     * 开始搜索设备
     */
    void startSearchDevices();

    /**
     * 发起设备搜索
     *
     * @param deviceName 设备名
     * @param token token
     * @param version 版本号
     * @param discoverCb 设备搜索结果回调
     * @return 0表示调用成功
     */
    int discover(@Nullable String deviceName, @NonNull String token, @IntRange(from = 2) int version,
        Callback<DiscoverResult> discoverCb);

    /**
     * 按投屏码类型发起设备搜索
     *
     * @param deviceName 设备名
     * @param token token
     * @param version 版本号
     * @param projectionCodeType 投屏码搜索类型
     * @param discoverCb 设备搜索结果回调
     * @return 0表示调用成功
     */
    int discover(@Nullable String deviceName, @NonNull String token, @IntRange(from = 2) int version,
        ProjectionCodeType projectionCodeType, Callback<DiscoverResult> discoverCb);

    /**
     * 离开会议
     *
     * @param reversed 保留参数
     * @param stopSharingCb 异步回调
     * @return 0表示调用成功
     */
    int leaveConference(boolean reversed, @NonNull Callback<Void> stopSharingCb);


    /**
     * 设置远端麦克风静音
     *
     * @param mute 静音(true), 取消静音(false)
     * @param muteCb 回调
     * @return 0表示调用成功
     */
    int setRemoteMicMute(boolean mute, Callback<Void> muteCb);

    /**
     * 设置远端扬声器静音
     *
     * @param speakerMute 扬声器静音(true), 扬声器取消静音(false)
     * @param muteCb 回调
     * @return 0表示调用成功
     */
    int setRemoteSpeakerMute(boolean speakerMute, Callback<Void> muteCb);

    /**
     * 设置远端扬声器音量
     *
     * @param volume 扬声器音量
     * @param muteCb 回调
     * @return 0表示调用成功
     */
    int setRemoteSpeakerVolume(int volume, Callback<Void> muteCb);

    /**
     * 设置远端摄像头静音
     *
     * @param mute 静音(true), 取消静音(false)
     * @param muteCb 回调
     * @return 0表示调用成功
     */
    int setRemoteCameraMute(boolean mute, Callback<Void> muteCb);

    /**
     * 获取远端服务状态
     *
     * @param  remoteServiceStatusCb 回调
     * @return 0表示调用成功
     */
    int getRemoteServiceStatus(Callback<RemoteServiceStatus> remoteServiceStatusCb);

    /**
     * 投屏前确认权限
     *
     * @param activity SDK调用方用于启动异步操作的上下文
     * @return 0表示调用成功
     */
    int confirmPermissionBeforeSharing(@NonNull Activity activity);

    /**
     * 启动投屏
     *
     * @param resValue 授权结果码
     * @param mode 模式
     * @param resultInt 授权返回的Intent
     * @param startShareCb 异步回调
     * @return 0表示调用成功
     */
    int startSharing(int resValue, int mode, Intent resultInt, @NonNull Callback<Void> startShareCb);

    /**
     * 开始镜像管控
     *
     * @param eventCb 异步回调
     * @return 0表示调用成功
     */
    int startReverseShareing(Callback<StartMirrorControl> eventCb);

    /**
     * 停止镜像管控
     *
     * @param eventCb 异步回调
     * @return 0表示调用成功
     */
    int stopReverseShareing(Callback<Void> eventCb);

    /**
     * 停止投屏
     *
     * @param stopSharingCb 异步回调
     * @return 0表示调用成功
     */
    int stopSharing(Callback<Void> stopSharingCb);

    /**
     * 建立连接
     *
     * @param connectInfo 连接信息
     * @param connectCb 异步回调
     * @return 0表示调用成功
     */
    int connect(ConnectInfo connectInfo, Callback<ConnectResult> connectCb);

    /**
     * 断开连接
     *
     * @param disconnectCb 异步回调
     * @return 0表示调用成功
     */
    int disconnect(Callback<Void> disconnectCb);

    /**
     * 销毁对象时调用
     *
     * @return 0表示申请资源释放成功
     */
    int destroy();

    /**
     * 音频授权接口
     *
     * @param activity 需要请求音频权限的{@link Activity}对象
     * @param request 是否允许进行音频录制
     * @return 0表示调用成功
     */
    int enableAudio(Activity activity, boolean request);

    /**
     * 获取SDK内部版本号
     *
     * @return 内部版本号
     */
    String getSDKVersion();

    /**
     * 获取是否需要请求麦克风权限
     *
     * @param activity 需要请求音频权限的{@link Activity}对象
     * @return 是否需要请求麦克风权限
     */
    boolean isShouldRequestMicPermission(@NonNull Activity activity);

    /**
     * 获取AC透传ID
     *
     * @return the string
     */
    String getACTransmitID();

    /**
     * 获取投屏信号状态
     *
     * @return 投屏信号状态
     */
    ShareStatus getShareStatus();

    /**
     * 设置网络模式
     *
     * @param networkMode 网络模式
     * @return 0: 成功， 其他失败
     */
    int ideaSetNetWorkMode(int networkMode);

    /**
     * 设置附近搜索
     *
     * @param activity 调用方的Activity
     * @param ideaNearbySearchMode 附近搜索模式
     * @return 0: 成功， 其他失败
     */
    int ideaSetNearbySearch(Activity activity, int[] ideaNearbySearchMode);

    /**
     * 获取镜像管控用户认证数据
     *
     * @return 镜像管控用户认证数据
     */
    List<ShareAppCastClientInfo> getCastClientAuthList();

    /**
     * 下发镜像管控认证数据
     *
     * @param clientId client唯一标识
     * @param castAllowAgree 授权选项
     * @param castAuth 授权状态
     * @return 0表示调用成功
     */
    int setCastAuth(long clientId, int castAllowAgree, int castAuth);

    /**
     * 获取SDK最新版本号
     *
     * @param sdkLatestVersionCb 返回SDK最新版本号的回调
     * @return 0表示调用成功
     */
    int getSdkLatestVersion(Callback<String> sdkLatestVersionCb);

    /**
     * 发起诊断
     *
     * @param diagParam 诊断参数
     * @return 0：成功
     */
    int startDiagnosis(DiagParam diagParam);

    /**
     * 开始诊断文件传输
     *
     * @param deviceAc 设备AC字段
     * @return 0：成功
     */
    int startDiagFileTransfer(String deviceAc);

    /**
     * 停止诊断
     *
     * @return 0：成功
     */
    int stopDiagnosis();

    /**
     * 申请日志上传验证码
     *
     * @param url 请求地址
     * @param sessionId 标志位
     * @param accountId 标志位
     * @return 0：成功
     */
    int applyIdeaManagerVerifyCode(final String url, final boolean sessionId, final boolean accountId);

    /**
     * 上传日志文件
     *
     * @param url 日志上传接口
     * @param fileName 日志文件名称
	 * @param verifyCode 验证码
	 * @return 0：成功；非0：失败
     */
    int belteRexStartIdeaManagerUploadLog(String url, String fileName, String verifyCode);

    /**
     * 更新证书
     *
     * @return 0：成功；非0：失败
     */
    int updateCertificate();

    /**
     * 取消手动处理证书校验失败
     *
     * @return 0：成功；非0：失败
     */
    int cancelHandleCheckTlsFailed();
}
