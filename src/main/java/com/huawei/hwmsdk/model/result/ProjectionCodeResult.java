/*
 * Holds a projection code together with its temporary key and valid time, set through chained
 * setters that each return this object.
 */
package com.huawei.hwmsdk.model.result;

/**
 * The result that view projection code 
 */
public class ProjectionCodeResult {
	
	/**
	 * The projectCode
	 */
	private String projectCode;
	
	/**
	 * tmp Key
	 */
	private String tmpKey;
	
	/**
	 * Valid time
	 */
	private int validTime;

	public String getProjectCode() {
		return projectCode;
	}

	public String getTmpKey() {
		return tmpKey;
	}

	/**
	 * Stored as an int with no unit or range applied here; 0 until set.
	 */
	public int getValidTime() {
		return validTime;
	}

	public ProjectionCodeResult setProjectCode(String mProjectCode) {
		this.projectCode = mProjectCode;
		return this;
	}

	public ProjectionCodeResult setTmpKey(String mTmpKey) {
		this.tmpKey = mTmpKey;
		return this;
	}

	public ProjectionCodeResult setValidTime(int mValidTime) {
		this.validTime = mValidTime;
		return this;
	}
	
	
}
