/*
 * Read-only slider reply: a token, cut and shadow image strings, an int y coordinate and a site
 * domain, each with only a getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Request slider info result.
 */
public class RequestSliderInfoResult {
    private String token;

    private String cutImage;

    private String shadowImage;

    private int pointY;

    private String siteDomain;

    public String getCutImage() {
        return cutImage;
    }

    public int getPointY() {
        return pointY;
    }

    public String getShadowImage() {
        return shadowImage;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public String getToken() {
        return token;
    }
}
