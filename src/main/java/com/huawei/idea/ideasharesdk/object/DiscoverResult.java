package com.huawei.idea.ideasharesdk.object;

/**
 * A room device found for a projection code, with its addresses (XML from the SDK, or built from a P2P group).
 */
public class DiscoverResult {
    private String code;

    private int addressNum;

    private String[] addressArray;

    public DiscoverResult() {
    }

    public DiscoverResult(String code, int addressNum, String[] addressArray) {
        this.code = code;
        this.addressNum = addressNum;
        this.addressArray = addressArray;
    }

    public String getCode() {
        return code;
    }

    public int getAddressNum() {
        return addressNum;
    }

    public String[] getAddressArray() {
        return addressArray;
    }
}
