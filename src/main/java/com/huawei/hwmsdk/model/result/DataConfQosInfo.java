/*
 * Couples one DataConfStatsInfo with a hasData flag. The two are set independently, so hasData can
 * be true while dataConfStreamInfo is still null; nothing here keeps them consistent.
 */
package com.huawei.hwmsdk.model.result;

public class DataConfQosInfo {
    private DataConfStatsInfo dataConfStreamInfo;
    private boolean hasData;

    public DataConfStatsInfo getDataConfStreamInfo() {
        return this.dataConfStreamInfo;
    }

    public boolean getHasData() {
        return this.hasData;
    }

    public DataConfQosInfo setDataConfStreamInfo(DataConfStatsInfo dataConfStreamInfo) {
        this.dataConfStreamInfo = dataConfStreamInfo;
        return this;
    }

    public DataConfQosInfo setHasData(boolean hasData) {
        this.hasData = hasData;
        return this;
    }
}
