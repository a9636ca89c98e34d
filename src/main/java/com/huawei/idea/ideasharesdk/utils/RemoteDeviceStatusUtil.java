/*
 * Keeps one shared static reference to the last RemoteDeviceStatus, and each set replaces it.
 */
package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.object.RemoteDeviceStatus;

/**
 * Last mirror control status the room device reported.
 */
public class RemoteDeviceStatusUtil {
    private static RemoteDeviceStatus remoteDeviceStatus;

    /**
     * Null until setRemoteDeviceStatus is first called. Because the same object is returned, edits
     * through its setters are seen by every reader.
     */
    public static RemoteDeviceStatus getRemoteDeviceStatus() {
        return remoteDeviceStatus;
    }

    public static void setRemoteDeviceStatus(RemoteDeviceStatus remoteDeviceStatus) {
        RemoteDeviceStatusUtil.remoteDeviceStatus = remoteDeviceStatus;
    }
}
