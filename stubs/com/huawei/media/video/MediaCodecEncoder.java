// Stand-in for the media engine's encoder interface (com.huawei.media.video.MediaCodecEncoder), which
// the engine's native code calls on the encoder that JNIBridge hands it; the engine is not rebuilt.
package com.huawei.media.video;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;

public interface MediaCodecEncoder {
    ByteBuffer getInputBuffer();

    ByteBuffer getOutputBuffer();

    int init(long nativeObject, int type, int width, int height, int bitrate, int fps, int profile, int codePNum,
        int dataType, int rcType, int encScene);

    int onFrame();

    int onTextureMsg(EGLContext eglCtx, int texID, boolean isOES, int rotation);

    int reinit(int type, int width, int height, int bitrate, int fps, int profile, int codePNum, int dataType,
        int rcType, int encScene);

    void setFrameInfo(int dataLength, long timeStampForDelayCount, int encKeyFrame);

    void setRate(int rate, int type);

    void uninit();
}
