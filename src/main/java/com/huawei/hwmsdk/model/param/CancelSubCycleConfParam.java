/*
 * Names a sub-conference by both confId and subConfID, plus the endOnlineConf flag. The setters
 * chain, each overwriting its field with the given value, and the flag starts false.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Cancel sub cycle conf param.
 */
public class CancelSubCycleConfParam {
    private String confId;

    private String subConfID;

    private boolean endOnlineConf;

    public CancelSubCycleConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CancelSubCycleConfParam setEndOnlineConf(boolean endOnlineConf) {
        this.endOnlineConf = endOnlineConf;
        return this;
    }

    public CancelSubCycleConfParam setSubConfID(String subConfID) {
        this.subConfID = subConfID;
        return this;
    }
}
