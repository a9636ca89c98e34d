// Stand-in for the media engine's buffer-output decoder (com.huawei.media.video.codec.MediaCodecDecoderImpl)
// that JNIBridge.createMediaCodecDecoder hands to the engine's native code; the engine is not rebuilt.
// It decodes nothing: init refuses, so the engine falls back as on a device without the codec.
package com.huawei.media.video.codec;

import android.view.SurfaceView;

import com.huawei.media.video.MediaCodecDecoder;

import java.nio.ByteBuffer;

public class MediaCodecDecoderImpl implements MediaCodecDecoder {
    @Override
    public ByteBuffer getInputBuffer() {
        return null;
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        return null;
    }

    @Override
    public int init(int codecType, SurfaceView surfaceView, int width, int height, int displayMode) {
        return -1;
    }

    @Override
    public int onFrame() {
        return -1;
    }

    @Override
    public int setDisplayMirror(int mirror, int flip) {
        return 0;
    }

    @Override
    public int setDisplayMode(int mode) {
        return 0;
    }

    @Override
    public int setDisplayOrientation(int orientation) {
        return 0;
    }

    @Override
    public int setRenderScaleRate(float widthRate, float heightRate, float maxRate) {
        return 0;
    }

    @Override
    public void registerNativeObject(long nativeObject) {
    }

    @Override
    public void setFrameInfo(int inputDataLen, long renderTime, int isKeyFrame, int inputWidth, int inputHeight) {
    }

    @Override
    public void uninit() {
    }
}
