package com.huawei.idea.ideasharesdk.object;

/**
 * What to discover: the projection code, and the address and port to ask, if known. Sent as XML.
 */
public class DiscoverInfo {
    private String castCode;

    private String ip;

    private int port;

    public DiscoverInfo(String castCode, String ip, int port) {
        this.castCode = castCode;
        this.ip = ip;
        this.port = port;
    }

    public String getCastCode() {
        return castCode;
    }
}
