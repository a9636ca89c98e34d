/*
 * Reports basic breakout settings through getters only: stop countdown type, free access type,
 * auto-stop type, a duration and a countdown.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AutoStopType;
import com.huawei.hwmsdk.enums.FreeAccessType;
import com.huawei.hwmsdk.enums.StopCountdownType;

/**
 * Breakout conf basic setting.
 */
public class BreakoutConfBasicSetting {
    private StopCountdownType stopCountdown;

    private FreeAccessType freeAccess;

    private AutoStopType autoStop;

    /**
     * duration is an int while countdownSeconds is a long; the two are separate and neither is
     * computed from the other.
     */
    private int duration;

    private long countdownSeconds;

    public AutoStopType getAutoStop() {
        return autoStop;
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public int getDuration() {
        return duration;
    }

    public FreeAccessType getFreeAccess() {
        return freeAccess;
    }

    public StopCountdownType getStopCountdown() {
        return stopCountdown;
    }
}
