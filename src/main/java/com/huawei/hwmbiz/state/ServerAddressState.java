package com.huawei.hwmbiz.state;

/**
 * Sticky event: the meeting server's address.
 */
public class ServerAddressState {
    private final String serverAddress;

    public ServerAddressState(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getServerAddress() {
        return serverAddress;
    }
}
