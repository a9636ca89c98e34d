/*
 * Holds three booleans, isCamOn, isMicOn and isSpkOn, plus an int resMultiplier; setters return
 * this for chaining.
 */
package com.huawei.hwmsdk.model.param;

public class ReturnConfParam {
    /**
     * All three flags default to false, so an object with nothing set reads back every flag as
     * false.
     */
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;
    /**
     * resMultiplier has no range check and stays 0 if unset; ScanJoinConfParam carries a field of
     * the same name and type.
     */
    private int resMultiplier;

    public boolean getIsCamOn() {
        return this.isCamOn;
    }

    public boolean getIsMicOn() {
        return this.isMicOn;
    }

    public boolean getIsSpkOn() {
        return this.isSpkOn;
    }

    public int getResMultiplier() {
        return this.resMultiplier;
    }

    public ReturnConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public ReturnConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public ReturnConfParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    public ReturnConfParam setResMultiplier(int resMultiplier) {
        this.resMultiplier = resMultiplier;
        return this;
    }
}
