/*
 * Holds three independent booleans for pause, start and stop, each read by a getter and written by
 * a setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

public class RecordAbility {
    /**
     * All three default to false, so an instance whose setters were never called returns false
     * from every getter.
     */
    private boolean isPauseEnable;
    private boolean isStartEnable;
    private boolean isStopEnable;

    public boolean getIsPauseEnable() {
        return this.isPauseEnable;
    }

    public boolean getIsStartEnable() {
        return this.isStartEnable;
    }

    public boolean getIsStopEnable() {
        return this.isStopEnable;
    }

    public RecordAbility setIsPauseEnable(boolean isPauseEnable) {
        this.isPauseEnable = isPauseEnable;
        return this;
    }

    public RecordAbility setIsStartEnable(boolean isStartEnable) {
        this.isStartEnable = isStartEnable;
        return this;
    }

    public RecordAbility setIsStopEnable(boolean isStopEnable) {
        this.isStopEnable = isStopEnable;
        return this;
    }
}
