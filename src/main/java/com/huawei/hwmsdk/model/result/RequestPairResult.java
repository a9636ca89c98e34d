/*
 * Carries a pairing response's code and nonce, both null until set; each setter overwrites one
 * field and returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class RequestPairResult {
    private String code;

    private String nonce;

    public String getCode() {
        return code;
    }

    public String getNonce() {
        return nonce;
    }

    public RequestPairResult setCode(String code) {
        this.code = code;
        return this;
    }

    public RequestPairResult setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }
}
