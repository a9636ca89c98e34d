/*
 * Wraps a list of HistoryConfInfo entries with a separate count; the setters store each value as
 * given and return this, and nothing keeps numOfConf equal to the list size.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class HistoryConfListInfo {
    private List<HistoryConfInfo> confInfo;
    private int numOfConf;

    public List<HistoryConfInfo> getConfInfo() {
        return this.confInfo;
    }

    public int getNumOfConf() {
        return this.numOfConf;
    }

    public HistoryConfListInfo setConfInfo(List<HistoryConfInfo> confInfo) {
        this.confInfo = confInfo;
        return this;
    }

    public HistoryConfListInfo setNumOfConf(int numOfConf) {
        this.numOfConf = numOfConf;
        return this;
    }
}
