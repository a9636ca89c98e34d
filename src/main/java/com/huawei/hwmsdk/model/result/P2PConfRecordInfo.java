/*
 * Records one point-to-point call. It holds three moments (start, join and end), each stored
 * twice, once as a TimeStamp field and once as a Time field. It also holds two flags, the call
 * type, and the caller's and callee's member details. Nothing in the class relates these fields to
 * each other, so it does not keep start before join before end. It also does not keep a Time field
 * consistent with its TimeStamp twin, so a reader cannot assume one was derived from the other.
 * Every setter returns this, and unset times read 0, unset flags read false and unset objects read
 * null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class P2PConfRecordInfo {

    private long startTimeStamp;

    private long joinTimeStamp;

    private long endTimeStamp;

    private long startTime;

    private long joinTime;

    private long endTime;

    /**
     * isCallOut and isCallEstablished are set separately and both default to false. A record that
     * was never filled in therefore looks like a call that was neither outgoing nor established.
     */
    private boolean isCallOut;

    private boolean isCallEstablished;

    private CallType callType;

    private CallBasicMemberInfo callerInfo;

    private CallBasicMemberInfo calleeInfo;

    public CallType getCallType() {
        return callType;
    }

    public CallBasicMemberInfo getCalleeInfo() {
        return calleeInfo;
    }

    public CallBasicMemberInfo getCallerInfo() {
        return callerInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public boolean getIsCallEstablished() {
        return isCallEstablished;
    }

    public boolean getIsCallOut() {
        return isCallOut;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getJoinTimeStamp() {
        return joinTimeStamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public P2PConfRecordInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public P2PConfRecordInfo setCalleeInfo(CallBasicMemberInfo calleeInfo) {
        this.calleeInfo = calleeInfo;
        return this;
    }

    public P2PConfRecordInfo setCallerInfo(CallBasicMemberInfo callerInfo) {
        this.callerInfo = callerInfo;
        return this;
    }

    public P2PConfRecordInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public P2PConfRecordInfo setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
        return this;
    }

    public P2PConfRecordInfo setIsCallEstablished(boolean isCallEstablished) {
        this.isCallEstablished = isCallEstablished;
        return this;
    }

    public P2PConfRecordInfo setIsCallOut(boolean isCallOut) {
        this.isCallOut = isCallOut;
        return this;
    }

    public P2PConfRecordInfo setJoinTime(long joinTime) {
        this.joinTime = joinTime;
        return this;
    }

    public P2PConfRecordInfo setJoinTimeStamp(long joinTimeStamp) {
        this.joinTimeStamp = joinTimeStamp;
        return this;
    }

    public P2PConfRecordInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public P2PConfRecordInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }
}
