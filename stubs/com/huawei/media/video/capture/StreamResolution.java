// Stand-in for the media engine's stream size record (com.huawei.media.video.capture.StreamResolution),
// which the engine's native code fills for a multi-stream capture; the engine is not rebuilt.
package com.huawei.media.video.capture;

public class StreamResolution {
    public int width;

    public int height;
}
