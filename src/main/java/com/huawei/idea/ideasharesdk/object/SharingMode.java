package com.huawei.idea.ideasharesdk.object;

/**
 * How the screen is shared.
 */
public enum SharingMode {
    WIRELESS_PROJECTION
}
