package com.huawei.hwmbiz.state;

/**
 * Sticky event: whether server certificates are checked against the CA.
 */
public class IsSupportCACertCheckState {
    private final String supportCACertCheck;

    public IsSupportCACertCheckState(String supportCACertCheck) {
        this.supportCACertCheck = supportCACertCheck;
    }

    public String getSupportCACertCheck() {
        return supportCACertCheck;
    }
}
