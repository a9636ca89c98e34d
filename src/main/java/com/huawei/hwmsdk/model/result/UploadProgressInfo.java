package com.huawei.hwmsdk.model.result;

/**
 * The processing schedule for file upload 
 */
public class UploadProgressInfo {
	
	/**
	 * The task handle for file upload
	 */
	private long handle;
	
	/**
	 * Uploaded data size
	 */
	private int ulNow;
	
	/**
	 * Data size to be uploaded
	 */
	private int ulTotal;

	public long getHandle() {
		return handle;
	}

	public int getUlNow() {
		return ulNow;
	}

	public int getUlTotal() {
		return ulTotal;
	}

	/**
	 * The handle is a long, used to match progress reports to one upload task.
	 */
	public UploadProgressInfo setHandle(long mHandle) {
		this.handle = mHandle;
		return this;
	}

	/**
	 * ulNow and ulTotal are ints and nothing checks that ulNow is at most ulTotal; a progress
	 * ratio needs ulTotal above 0, for example 512 of 2048 gives 25 percent.
	 */
	public UploadProgressInfo setUlNow(int mUlNow) {
		this.ulNow = mUlNow;
		return this;
	}

	public UploadProgressInfo setUlTotal(int mUlTotal) {
		this.ulTotal = mUlTotal;
		return this;
	}
	
	
}
