/*
 * Pairs a virtual-background switch with an image name. The two fields are set independently, so
 * the name is kept even when enableVirtualBackground is false; setters return this for chaining
 * and the flag defaults to false.
 */
package com.huawei.hwmsdk.model.param;

public class MediaCapbilityParam {
    private boolean enableVirtualBackground;
    private String virtualBackgroundImageName;

    public boolean getEnableVirtualBackground() {
        return this.enableVirtualBackground;
    }

    public String getVirtualBackgroundImageName() {
        return this.virtualBackgroundImageName;
    }

    public MediaCapbilityParam setEnableVirtualBackground(boolean enableVirtualBackground) {
        this.enableVirtualBackground = enableVirtualBackground;
        return this;
    }

    public MediaCapbilityParam setVirtualBackgroundImageName(String virtualBackgroundImageName) {
        this.virtualBackgroundImageName = virtualBackgroundImageName;
        return this;
    }
}
