/*
 * Holds the values for a scan-based join: confId, confPassword, pairCode, signature and
 * resMultiplier, each set through a chained setter that returns this.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 作为配对端扫码加入参数结构体
 */
public class ScanJoinConfParam {
    private String confId;
    private String confPassword;
    private String pairCode;
    /**
     * An int with no bound checked here; it defaults to 0.
     */
    private int resMultiplier;
    /**
     * signature and the other strings are stored exactly as passed; nothing here checks signature
     * against confId or pairCode.
     */
    private String signature;

    public String getConfId() {
        return this.confId;
    }

    public String getConfPassword() {
        return this.confPassword;
    }

    public String getPairCode() {
        return this.pairCode;
    }

    public int getResMultiplier() {
        return this.resMultiplier;
    }

    public String getSignature() {
        return this.signature;
    }

    public ScanJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ScanJoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public ScanJoinConfParam setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }

    public ScanJoinConfParam setResMultiplier(int resMultiplier) {
        this.resMultiplier = resMultiplier;
        return this;
    }

    public ScanJoinConfParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
