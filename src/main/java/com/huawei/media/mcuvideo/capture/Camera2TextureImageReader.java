/*
 * Copies a camera texture into a framebuffer owned by this object and hands the copy's texture id
 * to native code. Each onFrameAvailable stores the frame parameters, then resizes and binds the
 * framebuffer. It draws the source texture into it with identity matrices, builds mipmaps if they
 * were enabled, unbinds, and calls the native bridge. Calls need the matching GL context current
 * on the calling thread, and destroy() releases the framebuffer.
 */
package com.huawei.media.mcuvideo.capture;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.huawei.media.mcuvideo.JNIBridge;

import unnamed.FrameBuffer;
import unnamed.FullFrameBlit;
import unnamed.GlUtils;

public class Camera2TextureImageReader {
    private FrameBuffer mFrameBuffer;
    private long mNativeClassInstance;
    private boolean mEnableMipmap;
    private FullFrameBlit mFullFrameBlitExt;

    private int mTextureId = -1;
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;
    private int mOrientation = 0;
    private long mTimeStamp = 0;

    /**
     * Does nothing and always returns 0.
     */
    public int onEglContextChanged(EGLContext eglContext, boolean enableMipmap) {
        return 0;
    }

    private void setParams(int textureId, int textureWidth, int textureHeight, int orientation, long timeStamp) {
        mTextureId = textureId;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        mOrientation = orientation;
        mTimeStamp = timeStamp;
    }

    public Camera2TextureImageReader(int captureWidth, int captureHeight, boolean enableMipmap,
                                     long nativeClassInstance, FullFrameBlit fullFrameBlitExt) {
        mFrameBuffer = new FrameBuffer(captureWidth, captureHeight, enableMipmap);
        mNativeClassInstance = nativeClassInstance;
        mEnableMipmap = enableMipmap;
        mFullFrameBlitExt = fullFrameBlitExt;
    }

    /**
     * Mipmaps are built only when the constructor's flag was set, while native code receives the
     * flag passed with each call.
     */
    private void processFrame(EGLContext eglContext, boolean enableMipmap) {
        // The framebuffer is resized to the incoming texture before drawing, and the viewport
        // matches it, so the blit fills the whole target.
        mFrameBuffer.resize(mTextureWidth, mTextureHeight);
        mFrameBuffer.bind();
        GLES20.glViewport(0, 0, mTextureWidth, mTextureHeight);
        mFullFrameBlitExt.drawFrame(mTextureId, GlUtils.identityMatrix(), GlUtils.identityMatrix());
        if (mEnableMipmap) {
            mFrameBuffer.generateMipmap();
        }
        // Unbinding before the native call leaves the default framebuffer bound for the native
        // side and for later drawing.
        mFrameBuffer.unbind();
        JNIBridge.provideCamera2Texture(eglContext, mFrameBuffer.getTextureId(), enableMipmap, mTextureWidth,
                mTextureHeight, mOrientation, mNativeClassInstance);
    }

    public void onFrameAvailable(EGLContext eglContext, int textureId, boolean enableMipmap,
                                 int textureWidth, int textureHeight, int orientation, long timeStamp) {
        setParams(textureId, textureWidth, textureHeight, orientation, timeStamp);
        processFrame(eglContext, enableMipmap);
    }

    public void destroy() {
        mFrameBuffer.release();
    }
}
