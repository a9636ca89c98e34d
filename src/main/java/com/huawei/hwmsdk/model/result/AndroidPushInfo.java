/*
 * Carries push-notification settings returned to the app: an integer app id, a heartbeat time, a
 * push class name and a token. Each setter returns this so values can be set in one chained
 * expression. Unset ints read as 0 and unset strings as null.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Push推送的回调信息
 *
 */
public class AndroidPushInfo {
    /**
     * App端Push推送类型
     */
    private int appId;
    /**
     * App端客户端与服务器心跳保持时间
     */
    private int heartBeatTime;
    /**
     * App端Push推送的类名
     */
    private String pushClassName;
    /**
     * App端Push推送的token值
     */
    private String pushToken;

    public int getAppId() {
        return this.appId;
    }

    public int getHeartBeatTime() {
        return this.heartBeatTime;
    }

    public String getPushClassName() {
        return this.pushClassName;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public AndroidPushInfo setAppId(int appId) {
        this.appId = appId;

        return this;
    }

    /**
     * The value is stored unchanged, with no unit or range check here.
     */
    public AndroidPushInfo setHeartBeatTime(int heartBeatTime) {
        this.heartBeatTime = heartBeatTime;

        return this;
    }

    public AndroidPushInfo setPushClassName(String pushClassName) {
        this.pushClassName = pushClassName;

        return this;
    }

    public AndroidPushInfo setPushToken(String pushToken) {
        this.pushToken = pushToken;

        return this;
    }
}
