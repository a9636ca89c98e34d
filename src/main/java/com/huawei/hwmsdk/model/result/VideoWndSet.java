/*
 * Carries a list of VideoWndInfo entries alongside a count kept apart from the list, so
 * setVideoWndInfos does not change getNumOfVideoWndInfo; setters return this.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class VideoWndSet {
    private int numOfVideoWndInfo;
    private List<VideoWndInfo> videoWndInfos;

    public int getNumOfVideoWndInfo() {
        return numOfVideoWndInfo;
    }

    public List<VideoWndInfo> getVideoWndInfos() {
        return videoWndInfos;
    }

    public VideoWndSet setNumOfVideoWndInfo(int numOfVideoWndInfo) {
        this.numOfVideoWndInfo = numOfVideoWndInfo;
        return this;
    }

    public VideoWndSet setVideoWndInfos(List<VideoWndInfo> videoWndInfos) {
        this.videoWndInfos = videoWndInfos;
        return this;
    }
}
