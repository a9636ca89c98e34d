/*
 * Holds the settings of one encoded stream: id, bitrate, frame rate, key-frame interval, format,
 * SvcMode, and origin and capture sizes. The capture size starts equal to the origin size and can
 * be changed through setters. bitrateMode and maxStreamLen start at fixed values and have no
 * setters. CaptureRequestExKeyUtils can call its getters by name through reflection, so renaming a
 * getter breaks callers that pass the old name.
 */
package com.huawei.media.mcuvideo.capture;

public class StreamConfig {
    private int streamId;
    private int iFrameInterval;
    private int bitrate;
    private int originWidth;
    private int originHeight;
    private int captureWidth;
    private int captureHeight;
    private int format;
    private int fps;
    private int SvcMode;
    /**
     * This is 0 until setRequestIFrame is called. It is the only byte field, so it is read through
     * constructByteTags rather than createIntTagsByMethod.
     */
    private byte requestIFrame;
    private int maxStreamLen;
    private int bitrateMode;

    public StreamConfig(int streamId, int bitrate, int originWidth, int originHeight, int format,
                        int fps, int iFrameInterval, int svcMode) {
        this.streamId = streamId;
        this.bitrate = bitrate;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.fps = fps;
        this.iFrameInterval = iFrameInterval;
        this.SvcMode = svcMode;
        captureWidth = originWidth;
        captureHeight = originHeight;
        // Every stream starts with bitrateMode 3 and maxStreamLen 300, and no setter changes them.
        bitrateMode = 3;
        maxStreamLen = 300;
    }

    /**
     * 判断参数码流大小与初始码流大小是否相等
     * 码流大小包括长宽度，以及横竖屏切换导致的长宽交换
     */
    public boolean equalsOriginSize(int width, int height) {
        // Since && binds tighter than ||, an origin of 1280x720 matches (1280, 720) and the
        // swapped (720, 1280) but not (640, 360).
        if (originWidth == width && originHeight == height
                || originHeight == width && originWidth == height) {
            return true;
        }

        return false;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getBitrateMode() {
        return bitrateMode;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getFormat() {
        return format;
    }

    public int getFps() {
        return fps;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getMaxStreamLen() {
        return maxStreamLen;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public byte getRequestIFrame() {
        return requestIFrame;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getSvcMode() {
        return SvcMode;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = captureHeight;
    }

    public void setCaptureWidth(int captureWidth) {
        this.captureWidth = captureWidth;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setIFrameInterval(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }

    public void setRequestIFrame(byte requestIFrame) {
        this.requestIFrame = requestIFrame;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setSvcMode(int svcMode) {
        SvcMode = svcMode;
    }
}
