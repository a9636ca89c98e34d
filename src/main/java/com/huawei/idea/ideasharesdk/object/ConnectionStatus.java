/*
 * Keeps one connected flag in a static field that every caller shares. It reads false until
 * setConnected is first called.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * Whether a room device is connected.
 */
public class ConnectionStatus {
    private static boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    public static void setConnected(boolean connected) {
        ConnectionStatus.connected = connected;
    }
}
