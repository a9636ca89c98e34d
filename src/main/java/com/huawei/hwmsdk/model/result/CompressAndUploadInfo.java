/*
 * Groups the inputs of a feedback compress-and-upload step: the destination path, the feedback
 * details, the set of files to compress, a file count and a product name. Each setter assigns one
 * field and returns this object, so the request can be filled in a chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Compress and upload info for feedback
 */
public class CompressAndUploadInfo {
	
	/**
	 * Compress file path
	 */
	private String destPath;
	
	/**
	 * Feed back infomation
	 */
	private FeedBackInfo feedBackInfo;
	
	/**
	 * All file will be compressed
	 */
	private FeedbackFilePath filePath;

	/**
	 * The count file 
	 */
	private int filePathNum;

	/**
	 * Product name
	 */
	private String productName;

	public String getDestPath() {
		return destPath;
	}

	public FeedBackInfo getFeedBackInfo() {
		return feedBackInfo;
	}

	public FeedbackFilePath getFilePath() {
		return filePath;
	}

	public int getFilePathNum() {
		return filePathNum;
	}

	public String getProductName() {
		return productName;
	}

	public CompressAndUploadInfo setDestPath(String mDestPath) {
		this.destPath = mDestPath;
		return this;
	}

	public CompressAndUploadInfo setFeedBackInfo(FeedBackInfo mFeedBackInfo) {
		this.feedBackInfo = mFeedBackInfo;
		return this;
	}

	public CompressAndUploadInfo setFilePath(FeedbackFilePath mFilePath) {
		this.filePath = mFilePath;
		return this;
	}

	/**
	 * The count is stored on its own; nothing here derives it from filePath or checks it against
	 * filePath.
	 */
	public CompressAndUploadInfo setFilePathNum(int mFilePathNum) {
		this.filePathNum = mFilePathNum;
		return this;
	}

	public CompressAndUploadInfo setProductName(String productName) {
		this.productName = productName;
		return this;
	}
	
}
