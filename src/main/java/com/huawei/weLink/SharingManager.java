/*
 * Keeps one process-wide share path in a single instance; the volatile field lets any thread read
 * the latest value set.
 */
package com.huawei.weLink;

/**
 * The file that this side shares into the call.
 */
public final class SharingManager {
    private static final SharingManager INSTANCE = new SharingManager();

    private volatile String sharePath;

    private SharingManager() {
    }

    public static SharingManager getInstance() {
        return INSTANCE;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(CharSequence path) {
        // Stores the text as a String; null clears the path.
        sharePath = path == null ? null : path.toString();
    }
}
