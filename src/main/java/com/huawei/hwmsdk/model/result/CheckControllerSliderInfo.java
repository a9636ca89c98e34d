/*
 * Holds a verification id, a slide time and a point X for a slider check. Its chained setters
 * store values unchanged and return this.
 */
package com.huawei.hwmsdk.model.result;

public class CheckControllerSliderInfo {
    private String verificationId;
    private int slideTime;
    private int pointX;

    public int getPointX() {
        return pointX;
    }

    public int getSlideTime() {
        return slideTime;
    }

    public String getVerificationId() {
        return verificationId;
    }

    /**
     * Any int is accepted, and an unset pointX or slideTime reads as 0.
     */
    public CheckControllerSliderInfo setPointX(int pointX) {
        this.pointX = pointX;
        return this;
    }

    public CheckControllerSliderInfo setSlideTime(int slideTime) {
        this.slideTime = slideTime;
        return this;
    }

    public CheckControllerSliderInfo setVerificationId(String verificationId) {
        this.verificationId = verificationId;
        return this;
    }
}
