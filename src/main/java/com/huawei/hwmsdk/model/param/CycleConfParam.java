/*
 * A mutable holder for a recurring conference's schedule: cycle type, start and end values,
 * interval, a points string and reminder days. Fluent setters fill it, and getters return each
 * field unchanged.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.CycleType;

public class CycleConfParam {
    private CycleType cycleType;

    /**
     * endDate and endTimeStamp are separate longs set independently; nothing keeps them consistent
     * with each other or with the start values.
     */
    private long endDate;

    private long endTimeStamp;

    /**
     * Any int is accepted, zero and negatives included; 0 until set.
     */
    private int interval;

    /**
     * One String, not parsed here; its contents pass through unchanged.
     */
    private String listPoints;

    private int preRemindDays;

    private long startDate;

    private long startTimeStamp;

    public CycleType getCycleType() {
        return cycleType;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public int getInterval() {
        return interval;
    }

    public String getListPoints() {
        return listPoints;
    }

    public int getPreRemindDays() {
        return preRemindDays;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public CycleConfParam setCycleType(CycleType cycleType) {
        this.cycleType = cycleType;
        return this;
    }

    public CycleConfParam setEndDate(long endDate) {
        this.endDate = endDate;
        return this;
    }

    public CycleConfParam setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
        return this;
    }

    public CycleConfParam setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public CycleConfParam setListPoints(String listPoints) {
        this.listPoints = listPoints;
        return this;
    }

    public CycleConfParam setPreRemindDays(int preRemindDays) {
        this.preRemindDays = preRemindDays;
        return this;
    }

    public CycleConfParam setStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public CycleConfParam setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }
}
