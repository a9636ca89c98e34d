/*
 * Groups three lists of per-stream statistics, for audio, data conference and video, with setters
 * that return this.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Qos状态
 */
public class QosStateInfo {

    /**
     * The setters keep the list reference they are given, without copying, and the getters return
     * that same reference, so a change made through either side is shared. Each list is null until
     * set, and an empty list is stored as given.
     */
    private List<AudioStatsInfo> audioQosInfoList;
    private List<DataConfStatsInfo> dataConfQosInfoList;
    private List<VideoStatsInfo> videoQosInfoList;

    public List<AudioStatsInfo> getAudioQosInfoList() {
        return audioQosInfoList;
    }

    public List<DataConfStatsInfo> getDataConfQosInfoList() {
        return dataConfQosInfoList;
    }

    public List<VideoStatsInfo> getVideoQosInfoList() {
        return videoQosInfoList;
    }

    public QosStateInfo setAudioQosInfoList(List<AudioStatsInfo> audioQosInfoList) {
        this.audioQosInfoList = audioQosInfoList;
        return this;
    }

    public QosStateInfo setDataConfQosInfoList(List<DataConfStatsInfo> dataConfQosInfoList) {
        this.dataConfQosInfoList = dataConfQosInfoList;
        return this;
    }

    public QosStateInfo setVideoQosInfoList(List<VideoStatsInfo> videoQosInfoList) {
        this.videoQosInfoList = videoQosInfoList;
        return this;
    }
}
