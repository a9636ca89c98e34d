/*
 * Maps a domain string to a guaranteedIps string, both stored as given and null until set, with
 * setters that chain. guaranteedIps is a single string, not a list, and this class does no parsing
 * of it.
 */
package com.huawei.hwmsdk.model.result;

/**
 * GuaranteedIpAddress
 */
public class GuaranteedIpAddress {
    private String domain;
    private String guaranteedIps;

    public String getDomain() {
        return domain;
    }

    public String getGuaranteedIps() {
        return guaranteedIps;
    }

    public GuaranteedIpAddress setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public GuaranteedIpAddress setGuaranteedIps(String guaranteedIps) {
        this.guaranteedIps = guaranteedIps;
        return this;
    }
}
