/*
 * Holds one slider result: two image strings, each paired with an int length, a pointY, a
 * verification id and two int second counts. Getters return fields as stored, and setters assign
 * one field and return this, so the whole result can be built in one chain.
 */
package com.huawei.hwmsdk.model.result;

public class RequestControllerSliderResult {
    private String cutImage;
    /**
     * cutImageLen is set on its own and is not computed from cutImage, so the two may differ; for
     * example, a 10-character string can sit beside a length of 0. The same holds for
     * shadowImageLen and shadowImage.
     */
    private int cutImageLen;
    private int pointY;
    /**
     * reacquireIntervalSecond and ttlSecond are int second counts kept as given; the class neither
     * measures time nor compares the two.
     */
    private int reacquireIntervalSecond;
    private String shadowImage;
    private int shadowImageLen;
    private int ttlSecond;
    private String verificationId;

    public String getCutImage() {
        return this.cutImage;
    }

    public int getCutImageLen() {
        return this.cutImageLen;
    }

    public int getPointY() {
        return this.pointY;
    }

    public int getReacquireIntervalSecond() {
        return this.reacquireIntervalSecond;
    }

    public String getShadowImage() {
        return this.shadowImage;
    }

    public int getShadowImageLen() {
        return this.shadowImageLen;
    }

    public int getTtlSecond() {
        return this.ttlSecond;
    }

    public String getVerificationId() {
        return this.verificationId;
    }

    public RequestControllerSliderResult setCutImage(String cutImage) {
        this.cutImage = cutImage;
        return this;
    }

    public RequestControllerSliderResult setCutImageLen(int cutImageLen) {
        this.cutImageLen = cutImageLen;
        return this;
    }

    public RequestControllerSliderResult setPointY(int pointY) {
        this.pointY = pointY;
        return this;
    }

    public RequestControllerSliderResult setReacquireIntervalSecond(int reacquireIntervalSecond) {
        this.reacquireIntervalSecond = reacquireIntervalSecond;
        return this;
    }

    public RequestControllerSliderResult setShadowImage(String shadowImage) {
        this.shadowImage = shadowImage;
        return this;
    }

    public RequestControllerSliderResult setShadowImageLen(int shadowImageLen) {
        this.shadowImageLen = shadowImageLen;
        return this;
    }

    public RequestControllerSliderResult setTtlSecond(int ttlSecond) {
        this.ttlSecond = ttlSecond;
        return this;
    }

    public RequestControllerSliderResult setVerificationId(String verificationId) {
        this.verificationId = verificationId;
        return this;
    }
}
