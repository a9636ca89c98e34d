package com.huawei.hwmclink.event;

/**
 * Event: a hybrid page (of the smart program named) asks to be shown over the whole screen, or not.
 */
public class FullScreenEvent {
    private final boolean fullScreen;

    private final String smartProgramId;

    public FullScreenEvent(boolean fullScreen, String smartProgramId) {
        this.fullScreen = fullScreen;
        this.smartProgramId = smartProgramId;
    }
}
