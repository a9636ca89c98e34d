/*
 * Holds three independent boolean capability flags, all false until set, each with a getter and a
 * chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class LayoutConfigRangeInfo {
    /**
     * 支持云录制
     */
    private boolean isSupportCloudRecord;

    /**
     * 支持云录制以及直播
     */
    private boolean isSupportCloudRecordAndLive;

    /**
     * 支持直播
     */
    private boolean isSupportLive;

    /**
     * Nothing here ties the combined flag to the two single ones; for example,
     * isSupportCloudRecordAndLive can be true while isSupportLive is false if callers set them
     * that way.
     */
    public boolean getIsSupportCloudRecord() {
        return isSupportCloudRecord;
    }

    public boolean getIsSupportCloudRecordAndLive() {
        return isSupportCloudRecordAndLive;
    }

    public boolean getIsSupportLive() {
        return isSupportLive;
    }

    public LayoutConfigRangeInfo setIsSupportCloudRecord(boolean isSupportCloudRecord) {
        this.isSupportCloudRecord = isSupportCloudRecord;
        return this;
    }

    public LayoutConfigRangeInfo setIsSupportCloudRecordAndLive(boolean isSupportCloudRecordAndLive) {
        this.isSupportCloudRecordAndLive = isSupportCloudRecordAndLive;
        return this;
    }

    public LayoutConfigRangeInfo setIsSupportLive(boolean isSupportLive) {
        this.isSupportLive = isSupportLive;
        return this;
    }
}
