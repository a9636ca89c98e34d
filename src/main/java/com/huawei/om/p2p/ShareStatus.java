package com.huawei.om.p2p;

/**
 * Status enums for sharing and connections
 */
public enum ShareStatus {
    /**
     * P2pLogin reads CONNECTED, CONNECTING and CONNECT_IDLE, starting in CONNECT_IDLE.
     */
    CONNECTED,
    SHARING,
    STOPSHARING,
    DISCONNECT,
    CONNECTING,
    CONNECT_IDLE
}
