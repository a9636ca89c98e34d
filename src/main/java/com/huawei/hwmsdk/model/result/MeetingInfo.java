package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfIMType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;

/**
 * 当前会议信息
 */
public class MeetingInfo extends ConfBaseInfo {
    /**
     * 会议录制模式
     */
    private ConfRecordMode recordMode;

    /**
     * 是否支持分组会议
     */
    private boolean supportBreakoutConf;

    /**
     * 获取云会议是否支持访客第三方邀请入会
     */
    private boolean supportGuestInviteAttendee;
    /**
     * 是否支持AINR增益
     */
    private boolean isSupportCloudAINR;

    /**
     * 是否支持PNR
     */
    private boolean isSupportCloudPNR;

    /**
     * 是否支持虚拟背景
     */
    private boolean isSupportCloudVirtualBackground;

    /**
     * 是否为分组会议
     */
    private boolean isBreakoutSubConf;

    /**
     * 企业ID
     */
    private String orgId;

    /**
     * IM群组ID
     */
    private String imGroupId;

    /**
     * 会控IM群组ID
     */
    private String cimGroupId;

    /**
     * IM类型
     */
    private ConfIMType imType;

    /**
     * 默认视图共享策略
     */
    private DefaultViewShareOrderType defaultViewSharePolicy;

    /**
     * 是否是CTD会议
     */
    private boolean isCtd;

    /**
     * 是否支持90帧率共享
     */
    private boolean isSupport90P;

    /**
     * 获取{@link #recordMode}
     *
     * @return 会议录制模式
     */
    public ConfRecordMode getRecordMode() {
        // Null until set.
        return recordMode;
    }

    /**
     * 设置{@link #recordMode}
     *
     * @param recordMode 会议录制模式
     * @return 对象实例
     */
    public MeetingInfo setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    /**
     * 获取{@link #supportBreakoutConf}
     *
     * @return 是否支持分组会议
     */
    public boolean getSupportBreakoutConf() {
        // Whether breakout groups are supported. This differs from isBreakoutSubConf, which says
        // whether this meeting is itself a breakout group; the two are set separately.
        return supportBreakoutConf;
    }

    /**
     * 设置{@link #supportBreakoutConf}
     *
     * @param supportBreakoutConf 是否支持分组会议
     * @return 对象实例
     */
    public MeetingInfo setSupportBreakoutConf(boolean supportBreakoutConf) {
        this.supportBreakoutConf = supportBreakoutConf;
        return this;
    }

    /**
     * 获取{@link #supportGuestInviteAttendee}
     *
     * @return 获取云会议是否支持访客第三方邀请入会
     */
    public boolean getSupportGuestInviteAttendee() {
        return supportGuestInviteAttendee;
    }

    /**
     * 设置{@link #supportGuestInviteAttendee}
     *
     * @param supportGuestInviteAttendee 获取云会议是否支持访客第三方邀请入会
     * @return 对象实例
     */
    public MeetingInfo setSupportGuestInviteAttendee(boolean supportGuestInviteAttendee) {
        this.supportGuestInviteAttendee = supportGuestInviteAttendee;
        return this;
    }

    /**
     * 获取{@link #isSupportCloudAINR}
     *
     * @return 是否支持AINR增益
     */
    public boolean getIsSupportCloudAINR() {
        // All capability flags here are primitives: an unset flag reads as false, meaning not
        // supported.
        return isSupportCloudAINR;
    }

    /**
     * 设置{@link #isSupportCloudAINR}
     *
     * @param supportCloudAINR 是否支持AINR增益
     * @return 对象实例
     */
    public MeetingInfo setIsSupportCloudAINR(boolean supportCloudAINR) {
        // Parameter names in these boolean setters drop the is prefix, which is what lets the bare
        // assignment reach the field.
        isSupportCloudAINR = supportCloudAINR;
        return this;
    }

    /**
     * 获取{@link #isSupportCloudPNR}
     *
     * @return 是否支持PNR
     */
    public boolean getIsSupportCloudPNR() {
        return isSupportCloudPNR;
    }

    /**
     * 设置{@link #isSupportCloudPNR}
     *
     * @param supportCloudPNR 是否支持PNR
     * @return 对象实例
     */
    public MeetingInfo setIsSupportCloudPNR(boolean supportCloudPNR) {
        isSupportCloudPNR = supportCloudPNR;
        return this;
    }

    /**
     * 获取{@link #isSupportCloudVirtualBackground}
     *
     * @return 是否支持虚拟背景
     */
    public boolean getIsSupportCloudVirtualBackground() {
        return isSupportCloudVirtualBackground;
    }

    /**
     * 设置{@link #isSupportCloudVirtualBackground}
     *
     * @param supportCloudVirtualBackground 是否支持虚拟背景
     * @return 对象实例
     */
    public MeetingInfo setIsSupportCloudVirtualBackground(boolean supportCloudVirtualBackground) {
        isSupportCloudVirtualBackground = supportCloudVirtualBackground;
        return this;
    }

    /**
     * 获取{@link #isBreakoutSubConf}
     *
     * @return 是否为分组会议
     */
    public boolean getIsBreakoutSubConf() {
        return isBreakoutSubConf;
    }

    /**
     * 设置{@link #isBreakoutSubConf}
     *
     * @param breakoutSubConf 是否为分组会议
     * @return 对象实例
     */
    public MeetingInfo setIsBreakoutSubConf(boolean breakoutSubConf) {
        isBreakoutSubConf = breakoutSubConf;
        return this;
    }

    /**
     * orgId, imGroupId and cimGroupId are plain strings, null until set; none is derived from
     * another.
     */
    public String getOrgId() {
        return orgId;
    }

    public MeetingInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    /**
     * Independent of cimGroupId; setting one leaves the other unchanged.
     */
    public MeetingInfo setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
        return this;
    }

    /**
     * Null until set; nothing here ties it to which group id is filled in.
     */
    public ConfIMType getImType() {
        return imType;
    }

    public MeetingInfo setImType(ConfIMType imType) {
        this.imType = imType;
        return this;
    }

    public String getCimGroupId() {
        return cimGroupId;
    }

    public MeetingInfo setCimGroupId(String cimGroupId) {
        this.cimGroupId = cimGroupId;
        return this;
    }

    /**
     * 获取 {@link #defaultViewSharePolicy}
     *
     * @return DefaultViewShareOrderType.
     */
    public DefaultViewShareOrderType getDefaultViewSharePolicy() {
        // Null until set, so callers must supply their own default when it is missing.
        return defaultViewSharePolicy;
    }

    /**
     * 设置 {@link #defaultViewSharePolicy}
     *
     * @param defaultViewSharePolicy DefaultViewShareOrderType.
     * @return 对象实例
     */
    public MeetingInfo setDefaultViewSharePolicy(DefaultViewShareOrderType defaultViewSharePolicy) {
        this.defaultViewSharePolicy = defaultViewSharePolicy;
        return this;
    }

    /**
     * 获取 {@link #isCtd}
     *
     * @return boolean.
     */
    public boolean getIsCtd() {
        // False when never set, so a meeting reads as non-CTD by default.
        return isCtd;
    }

    /**
     * 设置 {@link #isCtd}
     * @param ctd 是否是CTD会议.
     * @return 对象实例.
     */
    public MeetingInfo setIsCtd(boolean ctd) {
        isCtd = ctd;
        return this;
    }

    /**
     * 获取 {@link #isSupport90P}
     *
     * @return boolean.
     */
    public boolean getIsSupport90P() {
        return isSupport90P;
    }

    /**
     * 设置 {@link #isSupport90P}.
     *
     * @param support90P boolean.
     * @return MeetingInfo.
     */
    public MeetingInfo setIsSupport90P(boolean support90P) {
        // Same naming rule as the other setters: the parameter name must stay different from the
        // field for the bare assignment to work.
        isSupport90P = support90P;
        return this;
    }
}
