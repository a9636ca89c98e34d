/*
 * Holds the inputs of a pairing request as a mutable bean. Each setter stores its argument
 * unchecked and returns the same object, so calls can be chained, e.g. new
 * RequestPairInfo().setDeviceId(id).setToken(t).setBForcePairing(true).
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;

public class RequestPairInfo {
    private String deviceId;

    private String token;

    /**
     * Primitive, so it reads false until setBForcePairing(true) is called, while the String and
     * enum fields read null until set.
     */
    private boolean bForcePairing;

    private String verifyCode;

    private String pairCode;

    private LoginClientType clientType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public boolean getBForcePairing() {
        return bForcePairing;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getPairCode() {
        return pairCode;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public RequestPairInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public RequestPairInfo setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Overwrites any earlier value and leaves every other field as it was.
     */
    public RequestPairInfo setBForcePairing(boolean bForcePairing) {
        this.bForcePairing = bForcePairing;
        return this;
    }

    public RequestPairInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public RequestPairInfo setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }

    /**
     * Accepts null, since nothing here checks the client type.
     */
    public RequestPairInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }
}
