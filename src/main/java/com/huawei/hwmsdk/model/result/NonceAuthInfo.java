/*
 * Holds one nonce string, set by a chaining setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Nonce auth info.
 */
public class NonceAuthInfo {
    private String nonce;

    public NonceAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }
}
