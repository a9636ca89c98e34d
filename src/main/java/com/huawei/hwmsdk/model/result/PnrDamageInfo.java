/*
 * Holds a float fCosSim and an int tnrStatus with chained setters. Both start at zero and are
 * stored without any range check.
 */
package com.huawei.hwmsdk.model.result;

public class PnrDamageInfo {

    private float fCosSim;

    private int tnrStatus;

    public float getFCosSim() {
        return fCosSim;
    }

    public int getTnrStatus() {
        return tnrStatus;
    }

    public PnrDamageInfo setFCosSim(float fCosSim) {
        this.fCosSim = fCosSim;
        return this;
    }

    public PnrDamageInfo setTnrStatus(int tnrStatus) {
        this.tnrStatus = tnrStatus;
        return this;
    }
}
