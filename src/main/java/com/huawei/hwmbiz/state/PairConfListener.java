package com.huawei.hwmbiz.state;

/**
 * Sticky event: the path of the CA certificate the app checks servers against.
 */
public class PairConfListener {
    private final String caCertPath;

    public PairConfListener(String caCertPath) {
        this.caCertPath = caCertPath;
    }

    public String getCaCertPath() {
        return caCertPath;
    }
}
