/*
 * Pairs an error code with the certificate details from a verification; both are set in the
 * constructor and can be replaced later through setters.
 */
package com.huawei.idea.ideasharesdk.object;

public class VerifyCodeResult {
    private int errCode;
    private CertfileIssuerInfo certInfo;

    public VerifyCodeResult(int errCode, CertfileIssuerInfo certInfo) {
        this.errCode = errCode;
        this.certInfo = certInfo;
    }

    public CertfileIssuerInfo getCertInfo() {
        return certInfo;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setCertInfo(CertfileIssuerInfo certInfo) {
        this.certInfo = certInfo;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    @Override
    public String toString() {
        // Embeds certInfo through its own toString, so the full certificate record appears, or
        // null when there is none.
        return "VerifyCodeResult{"
                + "errCode=" + errCode
                + ", certInfo=" + certInfo
                + '}';
    }
}
