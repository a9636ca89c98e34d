package com.huawei.idea.ideasharesdk.object;

/**
 * A message on an application channel between this client and the room device.
 */
public class AppMsg {
    private int appId;

    private int length;

    private byte[] payload;

    public int getAppId() {
        return appId;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
