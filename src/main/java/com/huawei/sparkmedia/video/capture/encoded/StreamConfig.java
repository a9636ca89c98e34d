/*
 * Holds one encoded stream's settings and runtime flags behind plain getters and setters. Only the
 * keyframe interval (on input) and the real bitrate (on output) are transformed; every other value
 * is stored as given.
 */
package com.huawei.sparkmedia.video.capture.encoded;

public class StreamConfig
{
    /**
     * Used when the requested interval is 5 or less.
     */
    private static final int DEFAULT_IFRAME_INTERVAL = 5 * 30;
    private int streamId;
    private int bitrate;
    private int originWidth;
    private int originHeight;
    private int captureWidth;
    private int captureHeight;
    private int format;
    private int fps;
    private int iFrameInterval;
    /**
     * Stays -1 until a time is stored through setLastRequestIFrameTime.
     */
    private long lastRequestIFrameTime;
    private boolean requestIFrame;
    private boolean started;
    private int SvcMode;

    /**
     * The initial 3 is always replaced by the constructor argument.
     */
    private int bitrateMode = 3;
    private boolean isFirstTimeAddStream = true;

    /**
     * The capture size starts equal to the given width and height; the stream starts as not
     * started, with no keyframe requested and as a first-time addition.
     */
    public StreamConfig(int streamId, int bitrate, int width, int height, int format, int fps, int iFrameInterval, int SvcMode, int bitrateMode)
    {
        this.streamId = streamId;
        this.bitrate = bitrate;
        this.originWidth = width;
        this.originHeight = height;
        this.format = format;
        this.fps = fps;
        if (iFrameInterval <= 5)
        {
            // the iFrameInterval parameter is not greater than 5, use default iFrameInterval 150
            this.iFrameInterval = DEFAULT_IFRAME_INTERVAL;
        }
        else
        {
            // The argument is scaled by 30, for example 10 becomes 300.
            this.iFrameInterval = iFrameInterval * 30;
        }
        this.SvcMode = SvcMode;
        this.captureWidth = width;
        this.captureHeight = height;
        this.lastRequestIFrameTime = -1;
        this.started = false;
        this.bitrateMode = bitrateMode;
    }

    public int getBitrate()
    {
        return bitrate;
    }

    public int getBitrateMode()
    {
        return bitrateMode;
    }


    /**
     * Multiplies the stored value by 1000, for example 800 gives 800000; stored values above
     * 2147483 overflow int.
     */
    public int getRealBitrate()
    {
        return bitrate * 1000;
    }

    public int getCaptureHeight()
    {
        return captureHeight;
    }

    public int getCaptureWidth()
    {
        return captureWidth;
    }

    public int getFormat()
    {
        return format;
    }

    public int getFps()
    {
        return fps;
    }

    public int getIFrameInterval()
    {
        return iFrameInterval;
    }

    public long getLastRequestIFrameTime()
    {
        return lastRequestIFrameTime;
    }

    public int getOriginHeight()
    {
        return originHeight;
    }

    public int getOriginWidth()
    {
        return originWidth;
    }

    public boolean getRequestIFrame()
    {
        return requestIFrame;
    }

    public int getStreamId()
    {
        return streamId;
    }


    public int getSvcMode()
    {
        return SvcMode;
    }

    public boolean isFirstTimeAddStream()
    {
        return isFirstTimeAddStream;
    }

    public boolean isStarted()
    {
        return started;
    }

    public void setBitrate(int bitrate)
    {
        this.bitrate = bitrate;
    }

    public void setCaptureHeight(int captureHeight)
    {
        this.captureHeight = captureHeight;
    }

    public void setCaptureWidth(int captureWidth)
    {
        this.captureWidth = captureWidth;
    }

    public void setFirstTimeAddStream(boolean firstTimeAddStream)
    {
        isFirstTimeAddStream = firstTimeAddStream;
    }

    public void setFormat(int format)
    {
        this.format = format;
    }

    public void setFps(int fps)
    {
        this.fps = fps;
    }

    /**
     * Same conversion as the constructor: 6 gives 180, and 3 gives the default.
     */
    public void setIFrameInterval(int iFrameInterval)
    {
        if (iFrameInterval <= 5)
        {
            // the iFrameInterval parameter is not greater than 5, use default iFrameInterval 150
            this.iFrameInterval = DEFAULT_IFRAME_INTERVAL;
        }
        else
        {
            this.iFrameInterval = iFrameInterval * 30;
        }
    }

    public void setLastRequestIFrameTime(long lastRequestIFrameTime)
    {
        this.lastRequestIFrameTime = lastRequestIFrameTime;
    }

    public void setRequestIFrame(boolean requestIFrame)
    {
        this.requestIFrame = requestIFrame;
    }

    public void setStarted(boolean started)
    {
        this.started = started;
    }


    public void setStreamId(int streamId)
    {
        this.streamId = streamId;
    }

    public void setSvcMode(int svcMode)
    {
        SvcMode = svcMode;
    }
}
