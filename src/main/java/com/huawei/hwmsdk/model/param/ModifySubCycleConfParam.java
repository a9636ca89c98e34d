/*
 * Describes changes to one occurrence of a recurring conference, addressed by the pair confId and
 * subConfID, with its media type, call-in restriction, recording and guest-start settings. Setters
 * store values unchanged and return this for chaining; nothing here checks that both ids are
 * present.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;

public class ModifySubCycleConfParam {
    private boolean allowGuestStartConf;
    private int allowGuestStartConfTime;
    /**
     * Null until setCallInRestriction is called, like every enum field in this class.
     */
    private ConfAllowJoinUserType callInRestriction;
    private String confId;
    /**
     * confLen is an int with no unit or bound enforced here.
     */
    private int confLen;
    private ConfMediaType confMediaType;
    /**
     * isAutoRecord and recordAuthType are independent; recordAuthType is a plain int with no
     * allowed range checked here, and it defaults to 0.
     */
    private boolean isAutoRecord;
    private int recordAuthType;
    /**
     * startTime and startTimeStamp are separate longs; neither setter updates the other.
     */
    private long startTime;
    private long startTimeStamp;
    /**
     * The field and its accessors are spelled subConfID with a capital ID, unlike confId, so
     * callers must use that exact method name.
     */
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

    public String getConfId() {
        return this.confId;
    }

    public int getConfLen() {
        return this.confLen;
    }

    public ConfMediaType getConfMediaType() {
        return this.confMediaType;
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

    public ModifySubCycleConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public ModifySubCycleConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public ModifySubCycleConfParam setCallInRestriction(ConfAllowJoinUserType callInRestriction) {
        this.callInRestriction = callInRestriction;
        return this;
    }

    public ModifySubCycleConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ModifySubCycleConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public ModifySubCycleConfParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ModifySubCycleConfParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public ModifySubCycleConfParam setRecordAuthType(int recordAuthType) {
        this.recordAuthType = recordAuthType;
        return this;
    }

    public ModifySubCycleConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ModifySubCycleConfParam setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public ModifySubCycleConfParam setSubConfID(String subConfID) {
        this.subConfID = subConfID;
        return this;
    }
}
