/*
 * Holds a list of screen share entries together with a count that is set separately.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class ScreenShareInfoList {
    private List<ScreenShareInfo> screenShareInfo;

    /**
     * Reads 0 until setScreenShareInfoCount is called; nothing here checks it against
     * screenShareInfo.size(), so the two can disagree.
     */
    private int screenShareInfoCount;

    public List<ScreenShareInfo> getScreenShareInfo() {
        return screenShareInfo;
    }

    public int getScreenShareInfoCount() {
        return screenShareInfoCount;
    }

    public ScreenShareInfoList setScreenShareInfo(
        List<ScreenShareInfo> screenShareInfo) {
        // Keeps the caller's list by reference.
        this.screenShareInfo = screenShareInfo;
        return this;
    }

    public ScreenShareInfoList setScreenShareInfoCount(int screenShareInfoCount) {
        this.screenShareInfoCount = screenShareInfoCount;
        return this;
    }
}
