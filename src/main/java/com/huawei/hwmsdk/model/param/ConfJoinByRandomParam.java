/*
 * Extends ExternBaseJoinConfParam with a server address and port, a domain, a string value named
 * confPwdMapVal and two flags. Each setter stores one field and returns this object, so calls
 * chain; none of them validates its input.
 */
package com.huawei.hwmsdk.model.param;

public class ConfJoinByRandomParam extends ExternBaseJoinConfParam {
    /**
     * Held as an opaque string; this class does not split it or look it up.
     */
    private String confPwdMapVal;

    private String domain;

    /**
     * False until setHasLogined(true) is called; stored independently of isNeedSmsVerify.
     */
    private boolean hasLogined;

    private boolean isNeedSmsVerify;

    /**
     * An int with no range check. It is 0 if never set, while serverUrl is null in that case.
     */
    private int serverPort;

    private String serverUrl;

    public String getConfPwdMapVal() {
        return confPwdMapVal;
    }

    public String getDomain() {
        return domain;
    }

    public boolean getHasLogined() {
        return hasLogined;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public ConfJoinByRandomParam setConfPwdMapVal(String confPwdMapVal) {
        this.confPwdMapVal = confPwdMapVal;
        return this;
    }

    public ConfJoinByRandomParam setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public ConfJoinByRandomParam setHasLogined(boolean hasLogined) {
        this.hasLogined = hasLogined;
        return this;
    }

    public ConfJoinByRandomParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }

    public ConfJoinByRandomParam setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public ConfJoinByRandomParam setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }
}
