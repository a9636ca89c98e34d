/*
 * Immutable: the address is fixed at construction, so a changed address needs a new instance.
 */
package com.huawei.hwmbiz.state;

/**
 * Sticky event: the portal server's address.
 */
public class ServerUportalAddressState {
    private final String uportalAddress;

    public ServerUportalAddressState(String uportalAddress) {
        this.uportalAddress = uportalAddress;
    }

    public String getUportalAddress() {
        return uportalAddress;
    }
}
