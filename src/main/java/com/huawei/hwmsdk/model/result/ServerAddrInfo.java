package com.huawei.hwmsdk.model.result;

/**
 * Address infomation of the server 
 */
public class ServerAddrInfo {
	
	/**
	 * The port of the server
	 */
	private int serverPort;
	
	/**
	 * The URI of the server 
	 */
	private String serverUri;

	public int getServerPort() {
		return serverPort;
	}

	public String getServerUri() {
		return serverUri;
	}

	/**
	 * Setters return this for chaining; port and URI are not validated.
	 */
	public ServerAddrInfo setServerPort(int mServerPort) {
		this.serverPort = mServerPort;
		return this;
	}

	public ServerAddrInfo setServerUri(String mServerUri) {
		this.serverUri = mServerUri;
		return this;
	}
	
	
}
