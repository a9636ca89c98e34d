/*
 * Read-only subtitle record: a RealTimeSubtitle payload, a message id string and a long timestamp,
 * each behind a getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Subtitle record info.
 */
public class SubtitleRecordInfo {
    private RealTimeSubtitle realTimeSubtitle;

    private String msgId;

    private long timeStamp;

    public String getMsgId() {
        return msgId;
    }

    public RealTimeSubtitle getRealTimeSubtitle() {
        return realTimeSubtitle;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
