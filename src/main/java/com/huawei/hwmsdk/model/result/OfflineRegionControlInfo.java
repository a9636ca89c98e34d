/*
 * Bundles a conference ID, a token and a region IP string in a chained-setter bean. None of the
 * three values is validated or trimmed. regionIP is a String, so no address parsing happens here,
 * and any text, including null, is accepted.
 */
package com.huawei.hwmsdk.model.result;

public class OfflineRegionControlInfo {

    private String confId;

    private String token;

    private String regionIP;

    public String getConfId() {
        return confId;
    }

    public String getRegionIP() {
        return regionIP;
    }

    public String getToken() {
        return token;
    }

    public OfflineRegionControlInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public OfflineRegionControlInfo setRegionIP(String regionIP) {
        this.regionIP = regionIP;
        return this;
    }

    public OfflineRegionControlInfo setToken(String token) {
        this.token = token;
        return this;
    }
}
