/*
 * Collects the user-entered parts of a feedback report: corporation, user name, email, phone and
 * the free-text detail. Each setter assigns one field and returns this object, so a report is
 * filled in through chained calls and read back through the getters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Feedback infomation
 */
public class FeedBackInfo {
	
	/**
	 * Corporation name
	 */
	private String corpName;
	
	
	/**
	 * Detail content
	 */
	private String detailContent;
	
	/**
	 * Email
	 */
	private String email;
	
	/**
	 * Phone
	 */
	private String phone;
	
	/**
	 * User name
	 */
	private String userName;

	public String getCorpName() {
		return corpName;
	}

	/**
	 * Returns null if setDetailContent has not been called.
	 */
	public String getDetailContent() {
		return detailContent;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getUserName() {
		return userName;
	}

	public FeedBackInfo setCorpName(String mCorpName) {
		this.corpName = mCorpName;
		return this;
	}

	public FeedBackInfo setDetailContent(String mDetailContent) {
		this.detailContent = mDetailContent;
		return this;
	}

	public FeedBackInfo setEmail(String mEmail) {
		this.email = mEmail;
		return this;
	}

	public FeedBackInfo setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	public FeedBackInfo setUserName(String mUserName) {
		this.userName = mUserName;
		return this;
	}
	 
}
