/*
 * Read-only slider data: slider and shadow image names as strings plus an int y coordinate, which
 * is 0 on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Get slider result info.
 */
public class GetSliderResultInfo {
    private String sliderImageName;

    private String shadowImageName;

    private int pointY;

    public int getPointY() {
        return pointY;
    }

    public String getShadowImageName() {
        return shadowImageName;
    }

    public String getSliderImageName() {
        return sliderImageName;
    }
}
