/*
 * Holds the settings of one sub-conference inside a recurring conference as a mutable bean. Every
 * field has a plain getter and a setter that stores the argument unchanged and returns the same
 * instance, so calls can be chained in any order. No value is checked, so unset fields keep Java
 * defaults: false for the flags, 0 for the numbers, and null for the enums and the ID.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;

/**
 * 子周期会议参数
 */
public class SubCycleConfParam {
    private boolean allowGuestStartConf;
    /**
     * Read alongside allowGuestStartConf but stored on its own; nothing here clears or checks it
     * when that flag is false.
     */
    private int allowGuestStartConfTime;
    private ConfAllowJoinUserType callInRestriction;
    private ConfMediaType confMediaType;
    /**
     * endTime and endTimeStamp are separate fields with no link in this class, so setting one
     * leaves the other unchanged; the same holds for startTime and startTimeStamp.
     */
    private long endTime;
    private long endTimeStamp;
    private boolean isAutoRecord;
    private int recordAuthType;
    private long startTime;
    private long startTimeStamp;
    private String subConfID;

    public boolean getAllowGuestStartConf() {
        return this.allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return this.allowGuestStartConfTime;
    }

    public ConfAllowJoinUserType getCallInRestriction() {
        return this.callInRestriction;
    }

    public ConfMediaType getConfMediaType() {
        return this.confMediaType;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getEndTimeStamp() {
        return this.endTimeStamp;
    }

    public boolean getIsAutoRecord() {
        return this.isAutoRecord;
    }

    public int getRecordAuthType() {
        return this.recordAuthType;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public String getSubConfID() {
        return this.subConfID;
    }

    /**
     * Like every setter here, returns this, so new
     * SubCycleConfParam().setSubConfID(id).setIsAutoRecord(true) yields one object with both
     * values set.
     */
    public SubCycleConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public SubCycleConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public SubCycleConfParam setCallInRestriction(ConfAllowJoinUserType callInRestriction) {
        this.callInRestriction = callInRestriction;
        return this;
    }

    public SubCycleConfParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public SubCycleConfParam setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public SubCycleConfParam setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
        return this;
    }

    public SubCycleConfParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public SubCycleConfParam setRecordAuthType(int recordAuthType) {
        this.recordAuthType = recordAuthType;
        return this;
    }

    public SubCycleConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public SubCycleConfParam setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public SubCycleConfParam setSubConfID(String subConfID) {
        this.subConfID = subConfID;
        return this;
    }
}
