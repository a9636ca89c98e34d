/*
 * Holds two width/height pairs for a video, res and real, with no link or check between them. The
 * two-argument constructor sets only the res pair, so realWidth and realHeight stay 0 until their
 * setters run.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * 视频分辨率描述
 *
 */
public class VideoResolution {
    /**
     * Package-private, so other classes in this package can write these fields directly without
     * going through the setters.
     */
    int realHeight;
    int realWidth;
    int resHeight;
    int resWidth;

    public int getRealHeight() {
        return realHeight;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public int getResHeight() {
        return resHeight;
    }

    public int getResWidth() {
        return resWidth;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public void setResHeight(int resHeight) {
        this.resHeight = resHeight;
    }

    public void setResWidth(int resWidth) {
        this.resWidth = resWidth;
    }

    @Override
    public String toString() {
        // Prints res before real, each as width then height.
        return "VideoResolution{"
                + "resWidth=" + resWidth
                + ", resHeight=" + resHeight
                + ", realWidth=" + realWidth
                + ", realHeight=" + realHeight
                + '}';
    }

    public VideoResolution() {
    }

    /**
     * Arguments come width first, while the fields are declared height first, so calls must pass
     * width before height.
     */
    public VideoResolution(int resWidth, int resHeight) {
        this.resWidth = resWidth;
        this.resHeight = resHeight;
    }
}
