package com.huawei.idea.ideasharesdk.object;

/**
 * Certificates and verify mode for the TLS link to the room device; sent as XML.
 */
public class TlsInfo {
    private String caCertPath;

    private String clientCertPath;

    private VerifyMode verifyMode;

    public String getCaCertPath() {
        return caCertPath;
    }

    public String getClientCertPath() {
        return clientCertPath;
    }

    public VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public void setCaCertPath(String caCertPath) {
        this.caCertPath = caCertPath;
    }

    public void setClientCertPath(String clientCertPath) {
        this.clientCertPath = clientCertPath;
    }

    public void setVerifyMode(VerifyMode verifyMode) {
        this.verifyMode = verifyMode;
    }
}
