/*
 * Stores five int viewing-state values, which are set and read independently through chained
 * setters and plain getters. No code here maps the ints to meanings or checks their range, and
 * each defaults to 0.
 */
package com.huawei.hwmsdk.model.result;

public class MobileWatchInfo {
    private int multiStreamMode;//多流模式
    private int focusVideo;//焦点画面
    private int largeVideoStatus;//大小流状态
    private int multiVideoPageNo;//画面分页
    /**
     * Held alongside the current values; nothing in this class copies between
     * broadcastBeforeStatus and the other fields.
     */
    private int broadcastBeforeStatus;//主持人广播前状态

    /**
     * Getters and setters are listed alphabetically, not in field order.
     */
    public int getBroadcastBeforeStatus() {
        return broadcastBeforeStatus;
    }

    public int getFocusVideo() {
        return focusVideo;
    }

    public int getLargeVideoStatus() {
        return largeVideoStatus;
    }

    public int getMultiStreamMode() {
        return multiStreamMode;
    }

    public int getMultiVideoPageNo() {
        return multiVideoPageNo;
    }

    public MobileWatchInfo setBroadcastBeforeStatus(int broadcastBeforeStatus) {
        this.broadcastBeforeStatus = broadcastBeforeStatus;
        return this;
    }

    public MobileWatchInfo setFocusVideo(int focusVideo) {
        this.focusVideo = focusVideo;
        return this;
    }

    public MobileWatchInfo setLargeVideoStatus(int largeVideoStatus) {
        this.largeVideoStatus = largeVideoStatus;
        return this;
    }

    public MobileWatchInfo setMultiStreamMode(int multiStreamMode) {
        this.multiStreamMode = multiStreamMode;
        return this;
    }

    public MobileWatchInfo setMultiVideoPageNo(int multiVideoPageNo) {
        this.multiVideoPageNo = multiVideoPageNo;
        return this;
    }
}
