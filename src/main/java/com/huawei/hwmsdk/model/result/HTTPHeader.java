/*
 * Holds one HTTP header as a name and value string pair, stored unchanged; the setters return
 * this, and either part reads null until set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * HTTPHeader
 */
public class HTTPHeader {
    private String acHeaderName;
    private String acHeaderValue;

    public String getAcHeaderName() {
        return acHeaderName;
    }

    public String getAcHeaderValue() {
        return acHeaderValue;
    }

    public HTTPHeader setAcHeaderName(String acHeaderName) {
        this.acHeaderName = acHeaderName;
        return this;
    }

    public HTTPHeader setAcHeaderValue(String acHeaderValue) {
        this.acHeaderValue = acHeaderValue;
        return this;
    }
}
