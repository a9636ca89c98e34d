package com.huawei.idea.ideasharesdk.object;

/**
 * Whether the shared screen is encoded in hardware.
 */
public class CaptureCodeStatus {
    private static boolean hardCapture;

    public static boolean isHardCapture() {
        return hardCapture;
    }

    public static void setHardCapture(boolean hardCapture) {
        CaptureCodeStatus.hardCapture = hardCapture;
    }
}
