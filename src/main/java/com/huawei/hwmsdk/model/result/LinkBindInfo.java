/*
 * Holds one bind record: two enum modes plus device, user agent and user id strings. Each setter
 * stores its value and returns the object for chaining, and each getter returns the stored value;
 * strings and enums read as null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BindMode;
import com.huawei.hwmsdk.enums.PairMode;

public class LinkBindInfo {
    /**
     * 绑定场景标识
     */
    private BindMode bindMode;

    /**
     * 绑定端设备号
     */
    private String deviceId;

    /**
     * 绑定用户配对模式
     */
    private PairMode pairMode;

    /**
     * 用户代理
     */
    private String userAgent;

    /**
     * 绑定用户ID
     */
    private String userId;

    public BindMode getBindMode() {
        return bindMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PairMode getPairMode() {
        return pairMode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Both enum setters accept null, and a null mode reads back as null, so callers switching on
     * getBindMode or getPairMode must handle that case.
     */
    public LinkBindInfo setBindMode(BindMode bindMode) {
        this.bindMode = bindMode;
        return this;
    }

    public LinkBindInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LinkBindInfo setPairMode(PairMode pairMode) {
        this.pairMode = pairMode;
        return this;
    }

    public LinkBindInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public LinkBindInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
