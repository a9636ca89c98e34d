/*
 * Pairs a nonce string with a URL string; both start null, and each setter returns this so the two
 * can be set in one chained call.
 */
package com.huawei.hwmsdk.model.result;

public class NonceInfo {
    private String nonce;
    private String url;

    public String getNonce() {
        return nonce;
    }

    public String getUrl() {
        return url;
    }

    public NonceInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public NonceInfo setUrl(String url) {
        this.url = url;
        return this;
    }
}
