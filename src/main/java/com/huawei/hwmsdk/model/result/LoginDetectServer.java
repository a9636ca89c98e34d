package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * The result of login detected
 */
public class LoginDetectServer {
	
	/**
	 * The server number
	 */
	private int serverNum;
	
	/**
	 * The list of desk server  
	 */
	private List<ServerAddrInfo> srvDesk;
	
	/**
	 * The list of media server addr
	 */
	private List<ServerAddrInfo> srvMedia;

	public int getServerNum() {
		return serverNum;
	}

	public List<ServerAddrInfo> getSrvDesk() {
		return srvDesk;
	}

	public List<ServerAddrInfo> getSrvMedia() {
		return srvMedia;
	}

	/**
	 * serverNum is stored on its own and is not computed from the sizes of either list.
	 */
	public LoginDetectServer setServerNum(int mServerNum) {
		this.serverNum = mServerNum;
		return this;
	}

	/**
	 * The list is kept by reference, not copied, so later changes the caller makes to it show up
	 * here.
	 */
	public LoginDetectServer setSrvDesk(List<ServerAddrInfo> mSrvDesk) {
		this.srvDesk = mSrvDesk;
		return this;
	}

	public LoginDetectServer setSrvMedia(List<ServerAddrInfo> mSrvMedia) {
		this.srvMedia = mSrvMedia;
		return this;
	}
	
}
