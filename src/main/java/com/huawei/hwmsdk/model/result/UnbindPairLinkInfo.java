/*
 * Groups three strings, a user id, a device id and a user agent, each with a getter and a chaining
 * setter.
 */
package com.huawei.hwmsdk.model.result;

public class UnbindPairLinkInfo {

    /**
     * Both ids are kept as strings rather than ints and are null until set; no format is checked.
     */
    private String userId;

    private String deviceId;

    /**
     * 本端终端信息
     */
    private String userAgent;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public UnbindPairLinkInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public UnbindPairLinkInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public UnbindPairLinkInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
