/*
 * Carries what is known about an incoming call: its type, the caller's display name and telephone
 * number, and a CTD flag. Setters assign one field each and return this object for chaining, and
 * getters hand back the stored values as they are.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

/**
 * The call information
 */
public class CallInCommingInfo {
	
	/**
	 * Call type
	 */
	private CallType callType;
	
	/**
	 * Display name
	 */
	private String displayName;
	
	/**
	 * Whether the call is a CTD call
	 */
	private boolean isCtd;
	
	/**
	 * Telephone num 
	 */
	private String telephoneNum;

	public CallType getCallType() {
		return callType;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * False unless setIsCtd stored true.
	 */
	public boolean getIsCtd() {
		return isCtd;
	}

	public String getTelephoneNum() {
		return telephoneNum;
	}

	public CallInCommingInfo setCallType(CallType mCallType) {
		this.callType = mCallType;
		return this;
	}

	public CallInCommingInfo setDisplayName(String displayName) {
		this.displayName = displayName;
		return this;
	}

	public CallInCommingInfo setIsCtd(boolean mIsCtd) {
		this.isCtd = mIsCtd;
		return this;
	}

	public CallInCommingInfo setTelephoneNum(String telephoneNum) {
		this.telephoneNum = telephoneNum;
		return this;
	}
	
	
}
