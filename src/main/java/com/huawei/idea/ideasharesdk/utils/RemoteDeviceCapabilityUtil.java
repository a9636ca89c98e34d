/*
 * Keeps the last reported capability in one static field shared by every caller. It is null until
 * the first set, and each set replaces the stored reference.
 */
package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;

/**
 * Last capability the room device reported.
 */
public class RemoteDeviceCapabilityUtil {
    private static RemoteDeviceCapability remoteDeviceCapability;

    /**
     * Callers must handle null before the first report is stored.
     */
    public static RemoteDeviceCapability getRemoteDeviceCapability() {
        return remoteDeviceCapability;
    }

    public static void setRemoteDeviceCapability(RemoteDeviceCapability remoteDeviceCapability) {
        RemoteDeviceCapabilityUtil.remoteDeviceCapability = remoteDeviceCapability;
    }
}
