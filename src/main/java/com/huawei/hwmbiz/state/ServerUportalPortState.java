package com.huawei.hwmbiz.state;

/**
 * Sticky event: the portal server's port.
 */
public class ServerUportalPortState {
    private final int uportalPort;

    public ServerUportalPortState(int uportalPort) {
        this.uportalPort = uportalPort;
    }

    public int getUportalPort() {
        return uportalPort;
    }
}
