// Stand-in for the media engine's decoder interface (com.huawei.media.video.MediaCodecDecoder), which
// the engine's native code calls on the decoder that JNIBridge hands it; the engine is not rebuilt.
package com.huawei.media.video;

import android.view.SurfaceView;

import java.nio.ByteBuffer;

public interface MediaCodecDecoder {
    ByteBuffer getInputBuffer();

    ByteBuffer getOutputBuffer();

    int init(int codecType, SurfaceView surfaceView, int width, int height, int displayMode);

    int onFrame();

    int setDisplayMirror(int mirror, int flip);

    int setDisplayMode(int mode);

    int setDisplayOrientation(int orientation);

    int setRenderScaleRate(float widthRate, float heightRate, float maxRate);

    void registerNativeObject(long nativeObject);

    void setFrameInfo(int inputDataLen, long renderTime, int isKeyFrame, int inputWidth, int inputHeight);

    void uninit();
}
