// Stand-in for the media engine's capture capability record (com.huawei.media.video.CaptureCapabilityAndroid),
// which the engine's native code reads field by field; the engine is not rebuilt. Only the fields
// that the capture classes set are here.
package com.huawei.media.video;

public class CaptureCapabilityAndroid {
    public int width = 0;

    public int height = 0;

    public int maxFPS = 0;

    public int videoRawType = 0;
}
