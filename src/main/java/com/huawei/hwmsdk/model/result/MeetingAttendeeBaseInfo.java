package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.InviteResult;

import unnamed.PinyinConverter;

/**
 * Function：与会者信息
 */
public class MeetingAttendeeBaseInfo extends AttendeeBaseInfo {
    /**
     * 是否匿名成员
     */
    private boolean isAnonymous;

    /**
     * 加入时间戳
     */
    private long joinTimeStamp;

    /**
     * 客户端类型
     */
    private ClientDeviceType clientDeviceType;

    /**
     * 是否举手
     */
    private boolean isHandup;

    /**
     * 获取{@link #state}
     *
     * @return 与会者在会议中的状态
     */
    public ConfAttendeeState getState() {
        return state;
    }

    /**
     * 设置{@link #state}
     *
     * @param state 与会者在会议中的状态
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setState(ConfAttendeeState state) {
        this.state = state;
        return this;
    }

    /**
     * 与会者在会议中的状态
     */
    private ConfAttendeeState state;

    /**
     * 与会人身份信息
     */
    private int userId;

    /**
     * 邀请结果
     */
    private InviteResult inviteResult;

    /**
     * 是否正在发言
     */
    private boolean isSpeaking;

    /**
     * 拼音，搜索使用
     */
    private String pinyin;

    /**
     * 获取{@link #isAnonymous}
     *
     * @return 是否匿名成员
     */
    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    /**
     * 设置{@link #isAnonymous}
     *
     * @param anonymous 是否匿名成员
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setIsAnonymous(boolean anonymous) {
        // The parameter name differs from the field, so the bare assignment is correct; renaming
        // it to isAnonymous would need this.
        isAnonymous = anonymous;
        return this;
    }

    /**
     * 获取{@link #joinTimeStamp}
     *
     * @return 加入时间戳
     */
    public long getJoinTimeStamp() {
        return joinTimeStamp;
    }

    /**
     * 设置{@link #joinTimeStamp}
     *
     * @param joinTimeStamp 加入时间戳
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setJoinTimeStamp(long joinTimeStamp) {
        this.joinTimeStamp = joinTimeStamp;
        return this;
    }

    /**
     * 获取{@link #clientDeviceType}
     *
     * @return 客户端类型
     */
    public ClientDeviceType getClientDeviceType() {
        return clientDeviceType;
    }

    /**
     * 设置{@link #clientDeviceType}
     *
     * @param clientDeviceType 客户端类型
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    /**
     * 获取{@link #isHandup}
     *
     * @return 是否举手
     */
    public boolean getIsHandup() {
        return isHandup;
    }

    /**
     * 设置{@link #isHandup}
     *
     * @param isHandup 是否举手
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setIsHandup(boolean isHandup) {
        this.isHandup = isHandup;
        return this;
    }

    /**
     * 获取{@link #userId}
     *
     * @return 与会人身份信息
     */
    public int getUserId() {
        // Zero when never set.
        return userId;
    }

    /**
     * 设置{@link #userId}
     *
     * @param userId 与会人身份信息
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 获取{@link #inviteResult}
     *
     * @return 邀请结果
     */
    public InviteResult getInviteResult() {
        return inviteResult;
    }

    /**
     * 设置{@link #inviteResult}
     *
     * @param inviteResult 邀请结果
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setInviteResult(InviteResult inviteResult) {
        this.inviteResult = inviteResult;
        return this;
    }

    /**
     * 获取{@link #isSpeaking}
     *
     * @return 是否正在发言
     */
    public boolean getIsSpeaking() {
        return isSpeaking;
    }

    /**
     * 设置{@link #isSpeaking}
     *
     * @param speaking 是否正在发言
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setIsSpeaking(boolean speaking) {
        isSpeaking = speaking;
        return this;
    }

    /**
     * 获取{@link #pinyin}，未设置时由名称计算并缓存
     *
     * @return 拼音，搜索使用
     */
    public String getPinyin() {
        // A null name yields "" without touching the cache, so a pinyin set earlier is not
        // returned while the name is null.
        if (getName() == null) {
            return "";
        }
        // An empty string counts as unset, so a cached "" is recomputed on every call.
        if (pinyin != null && pinyin.length() > 0) {
            return pinyin;
        }

        // The empty separator joins the syllables with no gap between them.
        String calculatePinyin = PinyinConverter.toPinyinWithSeparator(getName(), "");
        // Cached on first use and not cleared when the name changes; setPinyin(null) makes the
        // next call recompute from the current name.
        pinyin = calculatePinyin;
        return pinyin;
    }

    /**
     * 设置{@link #pinyin}
     *
     * @param pinyin 拼音，搜索使用
     * @return 对象实例
     */
    public MeetingAttendeeBaseInfo setPinyin(String pinyin) {
        // Overrides the computed value; null or "" makes getPinyin compute it again.
        this.pinyin = pinyin;
        return this;
    }
}
