/*
 * Describes one file upload request: the file's name and type, the target server address and port,
 * the user id and whether the user is logged in. Each setter stores its argument unchanged and
 * returns this object, allowing chained construction before the values are read through the
 * getters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UploadFileType;

/**
 * The information you need to upload file 
 */
public class RequestUploadInfo {
	
	/**
	 *  File name
	 */
	private String fileName;
	
	/**
	 * File type
	 */
	private UploadFileType fileType;
	
	/**
	 * Whether is logined
	 */
	private boolean isLogined;
	
	/**
	 * Upload server address
	 */
	private String serverAddr;
	
	/**
	 * The server port
	 */
	private int serverPort;
	
	/**
	 * User account
	 */
	private String userId;

	public String getFileName() {
		return fileName;
	}

	public UploadFileType getFileType() {
		return fileType;
	}

	/**
	 * False until setIsLogined stores true.
	 */
	public boolean getIsLogined() {
		return isLogined;
	}

	public String getServerAddr() {
		return serverAddr;
	}

	public int getServerPort() {
		return serverPort;
	}

	public String getUserId() {
		return userId;
	}

	public RequestUploadInfo setFileName(String mFileName) {
		this.fileName = mFileName;
		return this;
	}

	public RequestUploadInfo setFileType(UploadFileType mFileType) {
		this.fileType = mFileType;
		return this;
	}

	public RequestUploadInfo setIsLogined(boolean mIsLogined) {
		this.isLogined = mIsLogined;
		return this;
	}

	public RequestUploadInfo setServerAddr(String mServerAddr) {
		this.serverAddr = mServerAddr;
		return this;
	}

	public RequestUploadInfo setServerPort(int mServerPort) {
		this.serverPort = mServerPort;
		return this;
	}

	/**
	 * The id is stored whether or not isLogined is true; the class does not link the two fields.
	 */
	public RequestUploadInfo setUserId(String mUserId) {
		this.userId = mUserId;
		return this;
	}
	
	
}
