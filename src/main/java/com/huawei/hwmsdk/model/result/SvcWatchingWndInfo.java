/*
 * Holds a list of SvcWatchingWnd entries and a count in a separate field. The setters do not keep
 * the two in step, so a null or empty list can sit beside a non-zero count; setters return this.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SvcWatchingWndInfo {
    private int numOfWatchingWnd;
    private List<SvcWatchingWnd> watchingWnds;

    public int getNumOfWatchingWnd() {
        return numOfWatchingWnd;
    }

    public List<SvcWatchingWnd> getWatchingWnds() {
        return watchingWnds;
    }

    public SvcWatchingWndInfo setNumOfWatchingWnd(int numOfWatchingWnd) {
        this.numOfWatchingWnd = numOfWatchingWnd;
        return this;
    }

    public SvcWatchingWndInfo setWatchingWnds(List<SvcWatchingWnd> watchingWnds) {
        this.watchingWnds = watchingWnds;
        return this;
    }
}
