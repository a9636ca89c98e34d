/*
 * Holds the details of one ended call as a plain mutable value: its id, the caller and callee,
 * start and end times, the end error code and whether the peer was busy. Every setter assigns one
 * field and returns the same object, so a result can be built in one chained expression and then
 * read back through the getters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Record call end infomation
 */
public class CallEndInfo {
		
	/**
	 * The call id
	 */
	private int callId;
	
	/**
	 * Callee information
	 */
	private CallBasicMemberInfo calleeInfo;
	
	/**
	 * Caller information
	 */
	private CallBasicMemberInfo callerInfo;
	
	/**
	 * callEndTime
	 */
	private long endTime;
	
	/**
	 * callEndErrorCode
	 */
	private SDKERR errorCode;
	
	/**
	 * whether peer is busy
	 */
	private boolean isPeerEndBusy;
	
	/**
	 * callBeginTime
	 */
	private long startTime;

	public int getCallId() {
		return callId;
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

	/**
	 * Returns null if setErrorCode was never called.
	 */
	public SDKERR getErrorCode() {
		return errorCode;
	}

	/**
	 * Reports false until setIsPeerEndBusy stores true, since a boolean field starts false.
	 */
	public boolean getIsPeerEndBusy() {
		return isPeerEndBusy;
	}

	public long getStartTime() {
		return startTime;
	}

	public CallEndInfo setCallId(int mCallId) {
		this.callId = mCallId;
		return this;
	}

	public CallEndInfo setCalleeInfo(CallBasicMemberInfo mCalleeInfo) {
		this.calleeInfo = mCalleeInfo;
		return this;
	}

	public CallEndInfo setCallerInfo(CallBasicMemberInfo mCallerInfo) {
		this.callerInfo = mCallerInfo;
		return this;
	}

	public CallEndInfo setEndTime(long mEndTime) {
		this.endTime = mEndTime;
		return this;
	}

	public CallEndInfo setErrorCode(SDKERR mErrorCode) {
		this.errorCode = mErrorCode;
		return this;
	}

	public CallEndInfo setIsPeerEndBusy(boolean mIsPeerEndBusy) {
		this.isPeerEndBusy = mIsPeerEndBusy;
		return this;
	}

	public CallEndInfo setStartTime(long mStartTime) {
		this.startTime = mStartTime;
		return this;
	}
	
	
}
