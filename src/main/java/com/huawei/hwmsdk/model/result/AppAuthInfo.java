/*
 * Carries the values for application authentication: appId, corpId, userId, a nonce, a signature
 * and an expireTime, each with a chaining setter. The class only stores them; it neither builds
 * the signature nor checks expiry.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 应用鉴权参数信息
 */
public class AppAuthInfo {
    private String appId;
    private String corpId;
    /**
     * expireTime is a long with no unit or range enforced here; it defaults to 0 until set.
     */
    private long expireTime;
    private String nonce;
    private String signature;
    private String userId;

    public String getAppId() {
        return this.appId;
    }

    public String getCorpId() {
        return this.corpId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getUserId() {
        return this.userId;
    }

    public AppAuthInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppAuthInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public AppAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    /**
     * nonce and signature are plain Strings set independently, so changing one does not refresh
     * the other.
     */
    public AppAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public AppAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public AppAuthInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
