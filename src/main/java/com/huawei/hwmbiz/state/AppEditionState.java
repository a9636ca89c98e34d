package com.huawei.hwmbiz.state;

/**
 * Sticky event: the app's edition.
 */
public class AppEditionState {
    private final String appEdition;

    public AppEditionState(String appEdition) {
        this.appEdition = appEdition;
    }

    public String getAppEdition() {
        return appEdition;
    }
}
