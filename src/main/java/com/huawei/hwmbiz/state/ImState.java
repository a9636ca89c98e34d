package com.huawei.hwmbiz.state;

/**
 * Sticky event: whether instant messaging is on for the signed-in user.
 */
public class ImState {
    private final boolean imEnable;

    public ImState(boolean imEnable) {
        this.imEnable = imEnable;
    }

    public boolean isImEnable() {
        return imEnable;
    }
}
