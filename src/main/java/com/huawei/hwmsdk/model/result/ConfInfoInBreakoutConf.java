/*
 * Gathers the breakout-room view of a conference: the main conference, the list of sub-conferences
 * and its count, the return rule, broadcast start and stop times, a countdown and the IM group
 * identifiers. Every setter stores its argument and returns this. No field is computed from
 * another.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AllowReturnType;
import com.huawei.hwmsdk.enums.ConfIMType;

import java.util.List;

public class ConfInfoInBreakoutConf {
    private String cimGroupId;
    private BreakoutMainConfInfo mainConfInfo;
    /**
     * Not tied to breakoutSubConfs. For example, setting a list of 3 sub-conferences leaves this
     * at 0 until setBreakoutSubConfsCount(3) is called, so a reader may see a count that differs
     * from the list size.
     */
    private int breakoutSubConfsCount;
    private AllowReturnType allowReturn;
    /**
     * There are two pairs of start/stop values, the TimeStamp pair here and startBCTime/stopBCTime
     * below. Each of the four is set on its own, and none is derived from the others.
     */
    private long startBCTimeStamp;
    private long stopBCTimeStamp;
    /**
     * Stored as given. Nothing here counts it down or ties it to the start and stop times.
     */
    private long countdownSeconds;
    /**
     * A separate string from cimGroupId. Setting one leaves the other unchanged.
     */
    private String broadcastIMGroupID;
    private ConfIMType imType;
    /**
     * Held by reference and null until set.
     */
    private List<BreakoutSubConfInfo> breakoutSubConfs;
    private long startBCTime;
    private long stopBCTime;

    public AllowReturnType getAllowReturn() {
        return allowReturn;
    }

    public List<BreakoutSubConfInfo> getBreakoutSubConfs() {
        return breakoutSubConfs;
    }

    public int getBreakoutSubConfsCount() {
        return breakoutSubConfsCount;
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

    public ConfInfoInBreakoutConf setAllowReturn(AllowReturnType allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * here. Null is accepted.
     */
    public ConfInfoInBreakoutConf setBreakoutSubConfs(List<BreakoutSubConfInfo> breakoutSubConfs) {
        this.breakoutSubConfs = breakoutSubConfs;
        return this;
    }

    /**
     * Overwrites the count only. The list is left untouched, so the two stay in step only if the
     * caller sets both.
     */
    public ConfInfoInBreakoutConf setBreakoutSubConfsCount(int breakoutSubConfsCount) {
        this.breakoutSubConfsCount = breakoutSubConfsCount;
        return this;
    }

    public ConfInfoInBreakoutConf setBroadcastIMGroupID(String broadcastIMGroupID) {
        this.broadcastIMGroupID = broadcastIMGroupID;
        return this;
    }

    public ConfInfoInBreakoutConf setCimGroupId(String cimGroupId) {
        this.cimGroupId = cimGroupId;
        return this;
    }

    public ConfInfoInBreakoutConf setCountdownSeconds(long countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }

    public ConfInfoInBreakoutConf setImType(ConfIMType imType) {
        this.imType = imType;
        return this;
    }

    public ConfInfoInBreakoutConf setMainConfInfo(BreakoutMainConfInfo mainConfInfo) {
        this.mainConfInfo = mainConfInfo;
        return this;
    }

    public ConfInfoInBreakoutConf setStartBCTime(long startBCTime) {
        this.startBCTime = startBCTime;
        return this;
    }

    public ConfInfoInBreakoutConf setStartBCTimeStamp(long startBCTimeStamp) {
        this.startBCTimeStamp = startBCTimeStamp;
        return this;
    }

    public ConfInfoInBreakoutConf setStopBCTime(long stopBCTime) {
        this.stopBCTime = stopBCTime;
        return this;
    }

    public ConfInfoInBreakoutConf setStopBCTimeStamp(long stopBCTimeStamp) {
        this.stopBCTimeStamp = stopBCTimeStamp;
        return this;
    }
}
