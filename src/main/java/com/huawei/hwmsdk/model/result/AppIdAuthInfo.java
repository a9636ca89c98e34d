/*
 * Carries corp and app IDs, a signature with its nonce and expiry time, a third-party user ID and
 * client type, and user details, all set through chained setters. Only the third-party client type
 * and user ID have getters here.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ThirdClientType;

/**
 * App id auth info.
 */
public class AppIdAuthInfo {
    private String corpId;

    private String signature;

    private String thirdUserId;

    /**
     * A long stored unchanged; no conversion or comparison with the current time happens in this
     * class.
     */
    private long expireTime;

    private String nonce;

    private ThirdClientType thirdClientType;

    /**
     * deptCode, userEmail, userPhone and userName are independent strings that stay null unless
     * their setters run.
     */
    private String deptCode;

    private String userEmail;

    private String userPhone;

    private String userName;

    private String appId;

    public ThirdClientType getThirdClientType() {
        return thirdClientType;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppIdAuthInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public AppIdAuthInfo setDeptCode(String deptCode) {
        this.deptCode = deptCode;
        return this;
    }

    public AppIdAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public AppIdAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public AppIdAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public AppIdAuthInfo setThirdClientType(ThirdClientType thirdClientType) {
        this.thirdClientType = thirdClientType;
        return this;
    }

    public AppIdAuthInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public AppIdAuthInfo setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public AppIdAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public AppIdAuthInfo setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }
}
