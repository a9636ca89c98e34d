package com.huawei.hwmbiz.setting.api;

import com.huawei.hwmfoundation.hook.api.ClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONArray;

/**
 * Per-user private settings. hasSmsPermissionSync is the only getter that returns directly rather
 * than through an Observable.
 */
public interface PrivateConfigApi extends ClearableApi {
    /**
     * 通话时震动响铃
     * @param isVibrate 是否震动
     * @param isRing 是否响铃
     */
    Observable<Boolean> setCallComingVibrateAndRing(boolean isVibrate, boolean isRing);

    /**
     * The "Comming" spelling is part of the method names and must match in implementations.
     */
    Observable<Boolean> isCallCommingRing();

    Observable<Boolean> setCallCommingRing(boolean value);

    Observable<Boolean> setCallbackNumberList(List<String> numberList);

    Observable<List<String>> getCallbackNumberList();

    /**
     * 设置入会视频状态
     */
    @Deprecated
    Observable<Boolean> setIsTurnOnCamera(int isTurnOnCamera);

    /**
     * The getter is not deprecated, although its int setter is. It still returns an Integer flag,
     * not a Boolean.
     */
    Observable<Integer> getIsTurnOnCamera();

    /**
     * Returns an Integer, while setHighResolution takes a boolean. Callers must compare against a
     * value rather than test it as a flag.
     */
    Observable<Integer> isHighResolution();

    Observable<Boolean> setHighResolution(boolean isHighResolution);

    /**
     * 设置入会音频状态
     */
    @Deprecated
    Observable<Boolean> setIsTurnOnMic(int isTurnOnMic);

    /**
     * The getter is not deprecated, although setIsTurnOnMic is. It returns an Integer like
     * getIsTurnOnCamera.
     */
    Observable<Integer> getIsTurnOnMic();

    /**
     * 是否启用云会议NSS服务。
     */
    Observable<Boolean> isEnableConfNSS();

    /**
     * 启用云会议NSS服务
     *
     * @param enableConfNSS ture：启用；false：不启用。
     */
    Observable<Boolean> setEnableConfNSS(boolean enableConfNSS);

    /**
     * 允许发送SMS短信
     *
     * @return 允许返回ture
     */
    Observable<Boolean> hasSmsPermission();

    /**
     * Sync setting of SMS permission.
     *
     * @return Permission state.
     */
    Boolean hasSmsPermissionSync();

    /**
     * Takes a boxed Boolean, so the signature admits null, unlike most primitive-typed setters
     * here.
     */
    Observable<Boolean> setSmsPermission(Boolean isAllow);

    /**
     * 允许录音
     *
     * @return 允许返回ture
     */
    Observable<Boolean> hasRecordPermission();

    /**
     * Takes a boxed Boolean like setSmsPermission, so null is accepted by the signature.
     */
    Observable<Boolean> setRecordPermission(Boolean isAllow);

    /**
     * 邮件通知
     */
    Observable<Boolean> isMailNotify();

    Observable<Boolean> setMailNotify(boolean mailNotify);

    /**
     * 日历配置
     */
    Observable<Boolean> isEmailCalendar();

    Observable<Boolean> setEmailCalendar(boolean isCalenderEmail);

    /**
     * 短信通知
     */
    Observable<Boolean> isSMSNotify();

    Observable<Boolean> setSMSNotify(boolean isSMSNotify);

    /**
     * A count of auto-start skips, kept as an Integer separate from the auto-start flag itself.
     */
    Observable<Integer> getAutoStartSkipTimes();

    Observable<Boolean> setAutoStartSkipTimes(int autoStartSkipTimes);

    /**
     * 自动启动
     */
    Observable<Boolean> setAutoStart(boolean isAuto);

    /**
     * 判断是否第一次点击自动启动部署界面，true 表示已经设置过，false 表示第一次点击
     */
    Observable<Boolean> ifHasSetAutoStart();

    Observable<Boolean> ifShowAutoStartTip();

    /**
     * 开启震动提醒
     */
    Observable<Boolean> setOpenShock(boolean isOpen);

    Observable<Boolean> isOpenShock();

    /**
     * 美颜参数
     */
    Observable<Boolean> setOpenBeauty(boolean isOpen);

    Observable<Boolean> isOpenBeauty();

    /**
     * 自动接受入会
     */
    Observable<Boolean> setAutoAccept(boolean isAutoAccept);

    Observable<Boolean> isAutoAccept();

    /**
     * 呼叫推送服务
     */
    Observable<Boolean> setEnablePush(boolean isEnablePush);

    Observable<Boolean> isEnablePush();

    /**
     * 降噪功能
     */
    Observable<Boolean> setOpenNoiseReduction(boolean isOpen);

    /**
     * Returns an Integer, while setOpenNoiseReduction takes a boolean, the same asymmetry as
     * isHighResolution.
     */
    Observable<Integer> isOpenNoiseReduction();

    /**
     * 设置图片分辨率缩放比例
     *
     * @param ratio 缩放比例
     */
    Observable<Boolean> setPictureRatio(Integer ratio);

    Observable<Integer> getPictureRatio();

    /**
     * 美颜参数
     */
    Observable<Boolean> setEnableBrighten(boolean isOpen);

    Observable<Boolean> isEnableBrighten();

    /**
     * 啸叫自动静音
     */
    Observable<Boolean> setHowlAutoMute(boolean isOpen);

    Observable<Boolean> isHowlAutoMute();

    /**
     * 自动连接会议音频
     */
    Observable<Boolean> setAutoConnectAudio(boolean autoConnectAudio);

    Observable<Boolean> isAutoConnectAudio();

    /**
     * 新消息提醒
     */
    Observable<Boolean> isReceiveNewMessageRemind();

    Observable<Boolean> setReceiveNewMessageRemind(boolean isReceiveNewMessageRemind);

    /**
     * 设置预约会议资源类型
     *
     * @param type 资源类型
     * @return 操作结果
     */
    Observable<Boolean> setConfResourceTypeBookConf(int type);

    /**
     * 查询预约会议资源类型
     *
     * @return 资源类型
     */
    Observable<Integer> getConfResourceTypeBookConf();

    /**
     * 是否使用预约会议固定ID
     */
    Observable<Boolean> isUseFixedIdBookConf();

    /**
     * Part of the book-conference group: resource type, fixed ID, selected VMR ID and the
     * previous-version flags.
     */
    Observable<Boolean> setUseFixedIdBookConf(boolean isUse);

    /**
     * 查询预约会议选中VMR资源原始ID
     */
    Observable<String> getSelectedVmrIdBookConf();

    /**
     * 设置预约会议选中VMR资源原始ID
     */
    Observable<Boolean> setSelectedVmrIdBookConf(String vmrId);

    /**
     * 是否使用上个版本预约会议VMR资源
     */
    Observable<Boolean> isUseVmrResourceBookConfPreVersion();

    /**
     * 是否使用上个版本预约会议固定ID
     */
    Observable<Boolean> isUseVmrFixedIdBookConfPreVersion();

    /**
     * 是否使用上个版本预约会议个人ID
     */
    Observable<Boolean> isUsePersonalIdBookConfPreVersion();

    /**
     * 设置VMR关闭小黄条时间
     *
     * @param closeTime 关闭时间
     * @return 设置结果 true--成功，false--失败
     */
    Observable<Boolean> setVmrConfigBarCloseTime(String closeTime);

    /**
     * 获取VMR关闭小黄条时间
     *
     * @return 关闭时间
     */
    Observable<String> getVmrConfigBarCloseTime();

    /**
     * 设置用户私有配置信息汇总（Json格式）
     *
     * @param jsonObject 用户私有配置信息汇总（Json格式）
     * @return 设置结果 true--成功，false--失败
     */
    Observable<Boolean> setConfigArray(JSONArray jsonObject);

    /**
     * 查询声纹数据
     *
     * @return 当前用户的声纹数据
     */
    Observable<String> getVoicePrintFeatureData();

    /**
     * 设置声纹数据
     *
     * @param voicePrintData 当前用户声纹数据
     * @return 执行结果
     */
    Observable<Boolean> setVoicePrintFeatureData(String voicePrintData);

    /**
     * 设置分享总开关弹窗展示状态
     *
     */
    Observable<Boolean> setShowShareAlarmDialog(boolean isShow);

    /**
     * Return whether show share alarm dialog.
     *
     * @return Share dialog state
     */
    Observable<Boolean> isShowShareAlarmDialog();

    /**
     * 查询新建会议资源类型
     *
     * @return 资源类型
     */
    Observable<Integer> getConfResourceTypeCreateConf();

    /**
     * 设置新建会议资源类型
     *
     * @param type 资源类型
     * @return 操作结果
     */
    Observable<Boolean> setConfResourceTypeCreateConf(int type);

    /**
     * 是否使用新建会议固定ID
     */
    Observable<Boolean> isUseFixedIdCreateConf();

    /**
     * Mirrors the book-conference methods for created conferences. The two groups are stored
     * separately, so changing one does not change the other.
     */
    Observable<Boolean> setUseFixedIdCreateConf(boolean isUse);

    /**
     * 查询新建会议选中VMR资源原始ID
     */
    Observable<String> getSelectedVmrIdCreateConf();

    /**
     * 设置新建会议选中VMR资源原始ID
     */
    Observable<Boolean> setSelectedVmrIdCreateConf(String vmrId);

    /**
     * 是否使用上个版本新建会议VMR资源
     */
    Observable<Boolean> isUseVmrResourceCreateConfPreVersion();

    /**
     * 是否使用上个版本新建会议固定ID
     */
    Observable<Boolean> isUseVmrFixedIdCreateConfPreVersion();

    /**
     * 是否使用上个版本新建会议个人ID
     */
    Observable<Boolean> isUsePersonalIdCreateConfPreVersion();

    /**
     * 删除UserID私有配置
     *
     * @return 执行结果
     */
    Observable<Boolean> deletePrivateConfig();

    /**
     * 设置上一次VMR过期提醒时间
     *
     * @return 执行结果
     */
    Observable<Boolean> setLastTimeShowDeprecatedHint();

    /**
     * 获取上一次VMR过期提醒时间
     *
     * @return Return last time show hint.
     */
    Observable<String> getLastTimeShowDeprecatedHint();

    /**
     * 是否允许用户手动上传自动收集日志
     *
     * @return true表示允许用户手动上传
     */
    Observable<Boolean> canAutoCollectLog();
    /**
     * 是否开启自动收集日志
     *
     * @return true表示开启
     */
    Observable<Boolean> isAutoCollectLog();

    /**
     * 服务器是否收集过日志
     *
     * @return true表示收集过
     */
    Observable<Boolean> hasServerCollectedLog();

    /**
     * 设置服务器收集状态
     *
     * @return true表示已收集
     */
    Observable<Boolean> setHasServerCollectedLog(boolean serverCollected);
}
