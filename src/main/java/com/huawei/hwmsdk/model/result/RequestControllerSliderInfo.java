/*
 * Carries a business string, a user key and an int width and height, each with a getter and a
 * setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class RequestControllerSliderInfo {
    private String business;
    /**
     * width and height are plain ints with no unit or range check, so zero or negative sizes are
     * stored unchanged.
     */
    private int height;
    private String userKey;
    private int width;

    public String getBusiness() {
        return this.business;
    }

    public int getHeight() {
        return this.height;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public int getWidth() {
        return this.width;
    }

    public RequestControllerSliderInfo setBusiness(String business) {
        this.business = business;
        return this;
    }

    public RequestControllerSliderInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public RequestControllerSliderInfo setUserKey(String userKey) {
        this.userKey = userKey;
        return this;
    }

    public RequestControllerSliderInfo setWidth(int width) {
        this.width = width;
        return this;
    }
}
