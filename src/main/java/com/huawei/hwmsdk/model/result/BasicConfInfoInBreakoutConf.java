/*
 * Describes a breakout room's link to its parent conference: an IM group id and IM type, a nested
 * BreakoutMainConfInfo, a return-permission enum, a countdown, and start and stop values for a
 * broadcast that has its own IM group id. Fields are written through setters that return this for
 * chaining and read back unchanged by getters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AllowReturnType;
import com.huawei.hwmsdk.enums.ConfIMType;

/**
 * breakout basic conference information
 */
public class BasicConfInfoInBreakoutConf {

    private String cimGroupId;

    private ConfIMType imType;

    /**
     * Holds a reference to the nested main-conference record; getMainConfInfo returns that same
     * object, and it is null until setMainConfInfo is called.
     */
    private BreakoutMainConfInfo mainConfInfo;

    private AllowReturnType allowReturn;

    /**
     * A long count of seconds; no setter bounds it, so zero or negative values are stored exactly
     * as given.
     */
    private long countdownSeconds;

    private String broadcastIMGroupID;

    /**
     * The four broadcast timing fields are independent longs: each time and time-stamp pair must
     * be set separately, and any unset one reads as 0.
     */
    private long startBCTimeStamp;

    private long startBCTime;

    private long stopBCTimeStamp;

    private long stopBCTime;

    public AllowReturnType getAllowReturn() {
        return allowReturn;
    }

    public String getBroadcastIMGroupID() {
        return broadcastIMGroupID;
    }

    public String getCimGroupId() {
        return cimGroupId;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public ConfIMType getImType() {
        return imType;
    }

    public BreakoutMainConfInfo getMainConfInfo() {
        return mainConfInfo;
    }

    public long getStartBCTime() {
        return startBCTime;
    }

    public long getStartBCTimeStamp() {
        return startBCTimeStamp;
    }

    public long getStopBCTime() {
        return stopBCTime;
    }

    public long getStopBCTimeStamp() {
        return stopBCTimeStamp;
    }

    public BasicConfInfoInBreakoutConf setAllowReturn(AllowReturnType allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }

    public BasicConfInfoInBreakoutConf setBroadcastIMGroupID(String broadcastIMGroupID) {
        this.broadcastIMGroupID = broadcastIMGroupID;
        return this;
    }

    public BasicConfInfoInBreakoutConf setCimGroupId(String cimGroupId) {
        this.cimGroupId = cimGroupId;
        return this;
    }

    public BasicConfInfoInBreakoutConf setCountdownSeconds(long countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }

    public BasicConfInfoInBreakoutConf setImType(ConfIMType imType) {
        this.imType = imType;
        return this;
    }

    public BasicConfInfoInBreakoutConf setMainConfInfo(BreakoutMainConfInfo mainConfInfo) {
        this.mainConfInfo = mainConfInfo;
        return this;
    }

    public BasicConfInfoInBreakoutConf setStartBCTime(long startBCTime) {
        this.startBCTime = startBCTime;
        return this;
    }

    public BasicConfInfoInBreakoutConf setStartBCTimeStamp(long startBCTimeStamp) {
        this.startBCTimeStamp = startBCTimeStamp;
        return this;
    }

    public BasicConfInfoInBreakoutConf setStopBCTime(long stopBCTime) {
        this.stopBCTime = stopBCTime;
        return this;
    }

    public BasicConfInfoInBreakoutConf setStopBCTimeStamp(long stopBCTimeStamp) {
        this.stopBCTimeStamp = stopBCTimeStamp;
        return this;
    }
}
