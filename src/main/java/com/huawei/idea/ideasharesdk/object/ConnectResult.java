package com.huawei.idea.ideasharesdk.object;

/**
 * The room device that accepted the connection (XML from the SDK).
 */
public class ConnectResult {
    private String devName;

    public String getDevName() {
        return devName;
    }
}
