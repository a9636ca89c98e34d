/*
 * Wraps a list of SvcVideoWndInfo entries with a count held in its own field. Setting the list
 * does not update the count, so a caller sets both; setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SvcVideoWndSet {
    private int numOfVideoWndInfo;
    private List<SvcVideoWndInfo> videoWndInfos;

    public int getNumOfVideoWndInfo() {
        return numOfVideoWndInfo;
    }

    public List<SvcVideoWndInfo> getVideoWndInfos() {
        return videoWndInfos;
    }

    public SvcVideoWndSet setNumOfVideoWndInfo(int numOfVideoWndInfo) {
        this.numOfVideoWndInfo = numOfVideoWndInfo;
        return this;
    }

    public SvcVideoWndSet setVideoWndInfos(List<SvcVideoWndInfo> videoWndInfos) {
        this.videoWndInfos = videoWndInfos;
        return this;
    }
}
