package com.huawei.idea.ideasharesdk.object;

/**
 * Connection and sharing state of the projection SDK.
 */
public enum ShareStatus {
    CONNECT_IDLE,
    CONNECTING,
    CONNECTED,
    SHARING,
    STOPSHARING,
    DISCONNECT
}
