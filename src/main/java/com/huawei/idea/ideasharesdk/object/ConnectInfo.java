package com.huawei.idea.ideasharesdk.object;

/**
 * Where to connect: the room device's addresses, port and projection code. Sent to the SDK as XML.
 */
public class ConnectInfo {
    private String code;

    private int addressNum;

    private String[] addressArray;

    private int port;

    public int getAddressNum() {
        return addressNum;
    }

    public String[] getAddressArray() {
        return addressArray;
    }

    public int getPort() {
        return port;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddressNum(int addressNum) {
        this.addressNum = addressNum;
    }

    public void setAddressArray(String[] addressArray) {
        this.addressArray = addressArray;
    }
}
