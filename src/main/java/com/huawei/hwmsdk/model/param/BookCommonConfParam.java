/*
 * Collects the inputs for booking a regular conference: the shared ConfCommonParam, a length, a
 * start time held as a long, and a calendar notice flag. Each setter stores its argument and
 * returns this, so calls can be chained, as in new
 * BookCommonConfParam().setConfLen(60).setStartTime(t).
 */
package com.huawei.hwmsdk.model.param;

/**
 * 预约普通会议参数结构，参与预约普通会议接口
 */
public class BookCommonConfParam {
    /**
     * 普通会议公共参数
     */
    private ConfCommonParam confCommonParam;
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
     * Nothing is validated or copied. Unset fields keep Java defaults: 0 for the length and start
     * time, false for the flag, and null for confCommonParam.
     */
    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public int getConfLen() {
        return confLen;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public long getStartTime() {
        return startTime;
    }

    public BookCommonConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public BookCommonConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public BookCommonConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    public BookCommonConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
