package com.huawei.idea.ideasharesdk.utils;

import com.huawei.idea.ideasharesdk.object.ControlInfo;

/**
 * The mirror-control area as ZoomLayout last laid it out: the view's size, the size of the
 * mirrored picture inside it at the current zoom, and the touch being sent to the room device.
 */
public class MirrorControlActualResolution {
    private static int width;

    private static int height;

    private static float regularWidth;

    private static float regularHeight;

    private static ControlInfo controlInfo;

    public static int getWidth() {
        return width;
    }

    public static void setWidth(int width) {
        MirrorControlActualResolution.width = width;
    }

    public static int getHeight() {
        return height;
    }

    public static void setHeight(int height) {
        MirrorControlActualResolution.height = height;
    }

    public static float getRegularWidth() {
        return regularWidth;
    }

    public static void setRegularWidth(float regularWidth) {
        MirrorControlActualResolution.regularWidth = regularWidth;
    }

    public static float getRegularHeight() {
        return regularHeight;
    }

    public static void setRegularHeight(float regularHeight) {
        MirrorControlActualResolution.regularHeight = regularHeight;
    }

    public static ControlInfo getControlInfo() {
        return controlInfo;
    }

    public static void setControlInfo(ControlInfo controlInfo) {
        MirrorControlActualResolution.controlInfo = controlInfo;
    }
}
