/*
 * Collects the inputs for modifying an existing regular conference. These are the shared
 * ConfCommonParam, the id of the conference being changed, a new length and start time, and three
 * separate notification flags. Every setter stores its argument and returns this, so a full
 * request can be built in one chained expression.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 修改普通会议参数结构，参与修改普通会议接口
 */
public class ModifyCommonConfParam {
    /**
     * 普通会议公共参数
     */
    private ConfCommonParam confCommonParam;
    /**
     * 会议ID
     */
    private String confId;
    /**
     * 会议时长
     */
    private int confLen;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 是否发送日历消息
     */
    private boolean isSendCalendarNotify;
    /**
     * 是否发送修改确认短信
     */
    private boolean isSendSms;
    /**
     * 是否发送邮件通知
     */
    private boolean isSendNotify;

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public String getConfId() {
        return confId;
    }

    public int getConfLen() {
        return confLen;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public boolean getIsSendNotify() {
        return isSendNotify;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The setters perform no validation and no copying. A null confId or a zero length is kept as
     * given and passed on to whoever reads the getters.
     */
    public ModifyCommonConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ModifyCommonConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ModifyCommonConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    /**
     * The calendar, SMS and notification flags are independent and each defaults to false. A
     * request that sets none of them therefore asks for no notices at all.
     */
    public ModifyCommonConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public ModifyCommonConfParam setIsSendNotify(boolean isSendNotify) {
        this.isSendNotify = isSendNotify;
        return this;
    }

    public ModifyCommonConfParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public ModifyCommonConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
