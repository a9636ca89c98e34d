package com.huawei.cloudlink.common.util;

import android.os.SystemClock;

/**
 * Tells a tap that follows the last accepted one within the interval (1000 ms unless set).
 */
public class ClickThrottle {
    private long interval = 1000L;
    private long lastClickTime;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * True for a tap within the interval; any other tap is accepted and starts a new interval.
     */
    public boolean isRapid() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
