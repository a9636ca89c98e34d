// Stand-in for the media engine's Camera2 capture interface (com.huawei.media.video.Camera2VideoCapture),
// through which the engine's native code drives a multi-stream camera; the engine is not rebuilt.
// It holds the methods that the capture classes implement for that caller.
package com.huawei.media.video;

import com.huawei.media.video.capture.StreamResolution;

public interface Camera2VideoCapture extends VideoCapture {
    void addStream(int id, int width, int height);

    void removeStream(int id, int type);

    void setPreviewSurface(Object surface);

    void setResolution(int width, int height, int id, int orientation);

    void setFrameRate(int fps, int id, int type);

    void setBitrate(int bps, int id, int type);

    void setEncodeType(int enctype, int id, int type);

    void setEncodeParams(StreamResolution[] resolutions, int streamBitrate, int pixelFormat, boolean frontCamera);

    void requestIDR(int id, int type);
}
