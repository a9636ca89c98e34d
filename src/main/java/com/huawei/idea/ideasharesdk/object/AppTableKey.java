package com.huawei.idea.ideasharesdk.object;

/**
 * Names an application that exchanges messages with the room device over its own channel.
 */
public class AppTableKey {
    private String appNameKey;

    public AppTableKey(String appNameKey) {
        this.appNameKey = appNameKey;
    }

    public String getAppNameKey() {
        return appNameKey;
    }
}
