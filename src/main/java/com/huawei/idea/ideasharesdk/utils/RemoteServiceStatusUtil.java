/*
 * Keeps one static reference to the last RemoteServiceStatus, shared by all callers. It starts as
 * null, and each set replaces it with the given object.
 */
package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;

/**
 * Last meeting state the room device reported.
 */
public class RemoteServiceStatusUtil {
    private static RemoteServiceStatus remoteServiceStatus;

    /**
     * Returns the stored object itself, so edits through its setters change the shared state.
     */
    public static RemoteServiceStatus getRemoteServiceStatus() {
        return remoteServiceStatus;
    }

    public static void setRemoteServiceStatus(RemoteServiceStatus remoteServiceStatus) {
        RemoteServiceStatusUtil.remoteServiceStatus = remoteServiceStatus;
    }
}
