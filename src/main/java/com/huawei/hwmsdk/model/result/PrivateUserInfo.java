/*
 * Holds a user UUID string and a user agent string. The setters, setPriviteUserUuid and
 * setUserAgent, store their values unchanged and return this.
 */
package com.huawei.hwmsdk.model.result;

public class PrivateUserInfo {

    private String priviteUserUuid;

    private String userAgent;

    public String getPriviteUserUuid() {
        return priviteUserUuid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public PrivateUserInfo setPriviteUserUuid(String priviteUserUuid) {
        this.priviteUserUuid = priviteUserUuid;
        return this;
    }

    public PrivateUserInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
