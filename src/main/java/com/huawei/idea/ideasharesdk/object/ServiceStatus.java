package com.huawei.idea.ideasharesdk.object;

/**
 * Whether the screen capture service is running.
 */
public class ServiceStatus {
    private static boolean serviceOnline;

    public static boolean isServiceOnline() {
        return serviceOnline;
    }

    public static void setServiceOnline(boolean serviceOnline) {
        ServiceStatus.serviceOnline = serviceOnline;
    }
}
