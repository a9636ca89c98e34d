// Stand-in for the media engine's renderer interface (com.huawei.media.video.VideoRender), which the
// engine's native code calls on a GL render view; the engine is not rebuilt.
package com.huawei.media.video;

import android.opengl.EGLContext;

public interface VideoRender {
    void deRegisterNativeObject();

    void drawFrame(EGLContext eglContext, int textureId, boolean isExternalOes, int width, int height, int rotation,
        boolean xMirror, boolean yMirror, int frameIndex);

    void getRemoteSurface();

    void javaUpdateResFreeFlag();

    void reDraw();

    void registerNativeObject(long nativeHandle);

    void setKeepLastFrame(boolean keepLastFrame);
}
