/*
 * Carries a scan-join result as three strings: confId, password and signature. Its password field
 * is named password, not confPassword as in ScanJoinConfParam, so copying values between the two
 * types needs an explicit mapping.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 作为主控端扫码加入系统会议结果结构体
 */
public class ScanJoinConfResultParam {
    private String confId;
    private String password;
    private String signature;

    public String getConfId() {
        return this.confId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSignature() {
        return this.signature;
    }

    public ScanJoinConfResultParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ScanJoinConfResultParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public ScanJoinConfResultParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
