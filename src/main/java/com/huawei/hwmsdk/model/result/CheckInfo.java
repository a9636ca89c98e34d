/*
 * Groups an AppAuthInfo, a third user id, a server URL and a server port. Each setter stores its
 * value as given and returns this, so the setters can be chained.
 */
package com.huawei.hwmsdk.model.result;

public class CheckInfo {
    private AppAuthInfo appAuthInfo;
    private String thirdUserId;
    private String serverUrl;
    /**
     * The port is kept apart from serverUrl and reads as 0 until setServerPort is called; no range
     * check is made.
     */
    private int serverPort;

    public AppAuthInfo getAppAuthInfo() {
        return appAuthInfo;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public CheckInfo setAppAuthInfo(AppAuthInfo appAuthInfo) {
        this.appAuthInfo = appAuthInfo;
        return this;
    }

    public CheckInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public CheckInfo setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public CheckInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }
}
