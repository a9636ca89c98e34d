/*
 * Pairs a verification mode with a certificate path, both set by chainable setters and null by
 * default.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VerifyMode;

/**
 * Verify param.
 */
public class VerifyParam {
    private VerifyMode verifyMode;

    private String certPath;

    public VerifyParam setCertPath(String certPath) {
        this.certPath = certPath;
        return this;
    }

    public VerifyParam setVerifyMode(VerifyMode verifyMode) {
        this.verifyMode = verifyMode;
        return this;
    }
}
