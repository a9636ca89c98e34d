/*
 * Holds the outcome of pairing with a device: its name, IP, SIP number, a heartbeat interval and
 * whether it supports force commands. Setters return this so the result can be filled in one
 * chain.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 配对结果
 *
 */
public class ConfPairResult {
    /**
     * 配对设备名称
     */
    private String deviceName;
    /**
     * 心跳间隔
     */
    private int heartBeatInterval;
    /**
     * 配对设备的ip
     */
    private String ip;
    /**
     * 是否支持强制命令
     */
    private boolean isSupportForce;
    /**
     * 配对设备的sip号码
     */
    private String sipNumber;

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * The interval is a raw int whose unit this class does not fix. A value of 0 means it was
     * never set or was set to 0.
     */
    public int getHeartBeatInterval() {
        return this.heartBeatInterval;
    }

    /**
     * The IP is kept as text with no format check.
     */
    public String getIp() {
        return this.ip;
    }

    public boolean getIsSupportForce() {
        return this.isSupportForce;
    }

    public String getSipNumber() {
        return this.sipNumber;
    }

    public ConfPairResult setDeviceName(String deviceName) {
        this.deviceName = deviceName;

        return this;
    }

    public ConfPairResult setHeartBeatInterval(int heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;

        return this;
    }

    public ConfPairResult setIp(String ip) {
        this.ip = ip;

        return this;
    }

    /**
     * Defaults to false, so a result on which this setter is never called reports no support for
     * force commands.
     */
    public ConfPairResult setIsSupportForce(boolean isSupportForce) {
        this.isSupportForce = isSupportForce;

        return this;
    }

    public ConfPairResult setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;

        return this;
    }
}
