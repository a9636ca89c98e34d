/*
 * Bundles the inputs of a version query: the current version, the software type, the last login
 * type, the user account, and the server URL and port. Setters each assign one field and return
 * this object, so a query can be built in a single chained expression.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Version query information
 */
public class QueryVersionInfo {
	
	/**
	 * The current version 
	 */
	private String currentVersion;
	
	/**
	 * The last logined type
	 */
	private int lastestLoginedType;
	
	/**
	 * The server port
	 */	 
	private int serverPort;
	
	/**
	 * The server url
	 */
	private String serverUrl; 
	
	/**
	 * The software type
	 */ 
	private String softwareType; 
	
	/**
	 * The user account
	 */
	private String userAccount;

	public String getCurrentVersion() {
		return currentVersion;
	}

	public int getLastestLoginedType() {
		return lastestLoginedType;
	}

	/**
	 * The port is kept separate from serverUrl and is 0 until setServerPort is called.
	 */
	public int getServerPort() {
		return serverPort;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getSoftwareType() {
		return softwareType;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public QueryVersionInfo setCurrentVersion(String mCurrentVersion) {
		this.currentVersion = mCurrentVersion;
		return this;
	}

	/**
	 * Stores the login type as a raw int; no set of allowed values is enforced here.
	 */
	public QueryVersionInfo setLastestLoginedType(int mLastestLoginedType) {
		this.lastestLoginedType = mLastestLoginedType;
		return this;
	}

	public QueryVersionInfo setServerPort(int mServerPort) {
		this.serverPort = mServerPort;
		return this;
	}

	public QueryVersionInfo setServerUrl(String mServerUrl) {
		this.serverUrl = mServerUrl;
		return this;
	}

	public QueryVersionInfo setSoftwareType(String mSoftwareType) {
		this.softwareType = mSoftwareType;
		return this;
	}

	public QueryVersionInfo setUserAccount(String mUserAccount) {
		this.userAccount = mUserAccount;
		return this;
	}
	
	
}
