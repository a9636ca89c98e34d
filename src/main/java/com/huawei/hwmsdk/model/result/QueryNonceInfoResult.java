/*
 * Carries a nonce string, its QueryNonceType and a url, with fluent setters that return this;
 * RegionControlInfoResult holds one of these as its nonceInfoResult.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.QueryNonceType;

public class QueryNonceInfoResult {
    private String nonce;
    /**
     * Stays null until setNonceType is called, since no default is assigned.
     */
    private QueryNonceType nonceType;
    private String url;

    public String getNonce() {
        return this.nonce;
    }

    public QueryNonceType getNonceType() {
        return this.nonceType;
    }

    public String getUrl() {
        return this.url;
    }

    public QueryNonceInfoResult setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public QueryNonceInfoResult setNonceType(QueryNonceType nonceType) {
        this.nonceType = nonceType;
        return this;
    }

    public QueryNonceInfoResult setUrl(String url) {
        this.url = url;
        return this;
    }
}
