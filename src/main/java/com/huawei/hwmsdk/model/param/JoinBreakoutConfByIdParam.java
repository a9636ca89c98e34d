/*
 * Holds the options for joining a breakout conference by its ID: the breakout ID, whether the
 * microphone, camera and speaker start on, and a resolution multiplier. Unlike JoinConfByIdParam
 * it does not extend ExternBaseJoinConfParam. Its setters therefore all return
 * JoinBreakoutConfByIdParam and can be chained in any order.
 */
package com.huawei.hwmsdk.model.param;

public class JoinBreakoutConfByIdParam {


    private boolean isCamOn;

    private boolean isMicOn;

    private boolean isSpkOn;

    private String breakoutID;

    private int resMultiplier;

    public String getBreakoutID() {
        return breakoutID;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public int getResMultiplier() {
        return resMultiplier;
    }

    public JoinBreakoutConfByIdParam setBreakoutID(String breakoutID) {
        this.breakoutID = breakoutID;
        return this;
    }

    /**
     * Booleans default to false, so an unset camera, microphone or speaker flag reads false.
     */
    public JoinBreakoutConfByIdParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public JoinBreakoutConfByIdParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public JoinBreakoutConfByIdParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    public JoinBreakoutConfByIdParam setResMultiplier(int resMultiplier) {
        this.resMultiplier = resMultiplier;
        return this;
    }
}
