/*
 * Holds one boolean, isWithoutMainFrame, which reads false until it is set; the setter returns
 * this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class UIConfigCapability {

    private boolean isWithoutMainFrame;

    public boolean getIsWithoutMainFrame() {
        return isWithoutMainFrame;
    }

    public UIConfigCapability setIsWithoutMainFrame(boolean isWithoutMainFrame) {
        this.isWithoutMainFrame = isWithoutMainFrame;
        return this;
    }
}
