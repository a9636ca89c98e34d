package com.huawei.hwmbiz.state;

/**
 * Sticky event: the address of the file server.
 */
public class OneboxAddressState {
    private final String oneboxAddress;

    public OneboxAddressState(String oneboxAddress) {
        this.oneboxAddress = oneboxAddress;
    }

    public String getOneboxAddress() {
        return oneboxAddress;
    }
}
