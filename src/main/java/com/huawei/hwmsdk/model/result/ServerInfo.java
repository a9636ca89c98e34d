/*
 * Server address string and int port, readable through getters and settable through setters that
 * return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Server info.
 */
public class ServerInfo {
    private int serverPort;

    private String serverAddr;

    public String getServerAddr() {
        return serverAddr;
    }

    public int getServerPort() {
        return serverPort;
    }

    public ServerInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public ServerInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }
}
