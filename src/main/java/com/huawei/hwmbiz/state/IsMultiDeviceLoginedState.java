package com.huawei.hwmbiz.state;

/**
 * Sticky event: whether the user is signed in on other devices too.
 */
public class IsMultiDeviceLoginedState {
    private final boolean multiDeviceLogined;

    public IsMultiDeviceLoginedState(boolean multiDeviceLogined) {
        this.multiDeviceLogined = multiDeviceLogined;
    }

    public boolean isMultiDeviceLogined() {
        return multiDeviceLogined;
    }
}
