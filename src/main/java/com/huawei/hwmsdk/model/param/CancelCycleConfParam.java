/*
 * Holds a conference ID and the endOnlineConf flag, which is false unless its chainable setter
 * runs.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Cancel cycle conf param.
 */
public class CancelCycleConfParam {
    private String confId;

    private boolean endOnlineConf;

    public CancelCycleConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CancelCycleConfParam setEndOnlineConf(boolean endOnlineConf) {
        this.endOnlineConf = endOnlineConf;
        return this;
    }
}
