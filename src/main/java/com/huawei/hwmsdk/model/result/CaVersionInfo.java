/*
 * Carries a current version string and a server address and port as plain fields; setters return
 * this for chaining, and no method validates any of them.
 */
package com.huawei.hwmsdk.model.result;

public class CaVersionInfo {

    private String currentVersion;

    private String serverUrl;

    /**
     * Any int is accepted as the port, since no range check is made, and an unset value reads as
     * 0.
     */
    private int serverPort;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public CaVersionInfo setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public CaVersionInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public CaVersionInfo setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }
}
