package com.huawei.idea.ideasharesdk.object;

/**
 * Size of the room device's screen as last reported for mirror control; read as float, so that
 * ZoomLayout's width / height is the picture's aspect ratio.
 */
public class MirrorControlVideoResolution {
    private static int width;

    private static int height;

    public static float getWidth() {
        return width;
    }

    public static float getHeight() {
        return height;
    }

    public static void setWidth(int width) {
        MirrorControlVideoResolution.width = width;
    }

    public static void setHeight(int height) {
        MirrorControlVideoResolution.height = height;
    }
}
