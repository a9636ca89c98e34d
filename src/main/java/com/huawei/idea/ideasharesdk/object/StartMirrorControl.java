package com.huawei.idea.ideasharesdk.object;

/**
 * The room device's screen size when mirror control starts (XML).
 */
public class StartMirrorControl {
    private int width;

    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
