/*
 * Holds the duration and start time for a conference that begins later. The start time is a String
 * here, unlike the long used by the booking parameters, and the setters return this so they can be
 * chained.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 创建稍后开始会议的参数结构
 */
public class ConfScheduleLaterParam {
    /**
     * 会议时长
     */
    private int duration;
    /**
     * 开始时间
     */
    private String startTime;

    public int getDuration() {
        return duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public ConfScheduleLaterParam setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ConfScheduleLaterParam setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
