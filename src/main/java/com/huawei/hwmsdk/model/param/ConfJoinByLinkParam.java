/*
 * Extends ExternBaseJoinConfParam with the values a join-by-link request holds here: a conference
 * id prefix, two server URL strings, a port, a random string and three flags. Each setter stores
 * one value and returns this object, so the request can be filled in one chain. Nothing parses,
 * checks or combines the values.
 */
package com.huawei.hwmsdk.model.param;

public class ConfJoinByLinkParam extends ExternBaseJoinConfParam {
    private String confIdPrefix;

    /**
     * confServerUrl and serverUrl are two separate strings; setting one leaves the other null if
     * it was never set.
     */
    private String confServerUrl;

    private boolean hasLogined;

    private boolean isNeedSmsVerify;

    private boolean isOfflineJoin;

    private String random;

    /**
     * Kept as a plain int with no range check. It stays 0 when setServerPort is never called, and
     * values above 65535 are stored as given.
     */
    private int serverPort;

    private String serverUrl;

    public String getConfIdPrefix() {
        return confIdPrefix;
    }

    public String getConfServerUrl() {
        return confServerUrl;
    }

    public boolean getHasLogined() {
        return hasLogined;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    public boolean getIsOfflineJoin() {
        return isOfflineJoin;
    }

    public String getRandom() {
        return random;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public ConfJoinByLinkParam setConfIdPrefix(String confIdPrefix) {
        this.confIdPrefix = confIdPrefix;
        return this;
    }

    public ConfJoinByLinkParam setConfServerUrl(String confServerUrl) {
        this.confServerUrl = confServerUrl;
        return this;
    }

    public ConfJoinByLinkParam setHasLogined(boolean hasLogined) {
        this.hasLogined = hasLogined;
        return this;
    }

    public ConfJoinByLinkParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }

    public ConfJoinByLinkParam setIsOfflineJoin(boolean isOfflineJoin) {
        this.isOfflineJoin = isOfflineJoin;
        return this;
    }

    public ConfJoinByLinkParam setRandom(String random) {
        this.random = random;
        return this;
    }

    public ConfJoinByLinkParam setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public ConfJoinByLinkParam setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }
}
