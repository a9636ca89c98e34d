package com.huawei.idea.ideasharesdk.object;

/**
 * Size of the room device's screen as last reported for mirror control.
 */
public class MirrorControlVideoResolution {
    private static int width;

    private static int height;

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static void setWidth(int width) {
        MirrorControlVideoResolution.width = width;
    }

    public static void setHeight(int height) {
        MirrorControlVideoResolution.height = height;
    }
}
