/*
 * Version context assembled through chaining setters: current version, an int lastestLoginedType,
 * server URL and port, software type and user account.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Version info.
 */
public class VersionInfo {
    private String currentVersion;

    private int lastestLoginedType;

    private int serverPort;

    private String serverUrl;

    private String softwareType;

    private String userAccount;

    public VersionInfo setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    /**
     * Takes a raw int rather than an enum, so any value is accepted unchanged.
     */
    public VersionInfo setLastestLoginedType(int lastestLoginedType) {
        this.lastestLoginedType = lastestLoginedType;
        return this;
    }

    /**
     * The port is a separate int from serverUrl; setting one leaves the other untouched.
     */
    public VersionInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public VersionInfo setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public VersionInfo setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
        return this;
    }

    public VersionInfo setUserAccount(String userAccount) {
        this.userAccount = userAccount;
        return this;
    }
}
