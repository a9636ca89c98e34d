/*
 * Copies each incoming camera texture into a framebuffer texture owned by this object and hands
 * that copy to native code. onFrameAvailable stores the frame's texture id, size and orientation
 * in fields, signals CameraCapture, then runs processFrame. processFrame reads those fields to
 * resize the framebuffer, draw the source texture into it with the given renderer, optionally
 * generate mipmaps, and pass the framebuffer's texture to JNIBridge. destroy releases the
 * framebuffer.
 */
package com.huawei.media.video.capture;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.huawei.media.video.JNIBridge;

import unnamed.CameraCapture;
import unnamed.FrameBufferTexture;
import unnamed.GlErrorChecker;
import unnamed.GlTextureRenderer;

public class Camera2TextureImageReader {

    /**
     * Opaque native handle, forwarded unchanged with every frame sent to JNIBridge.
     */
    private long mNativeClassInstance;

    private GlTextureRenderer mFullFrameBlitExt;

    private FrameBufferTexture mFrameBuffer;

    /**
     * Source texture to draw; it stays -1 until the first onFrameAvailable call stores a real id.
     */
    private int mTextureId = -1;

    private int mTextureWidth = 0;

    private int mTextureHeight = 0;

    private int mOrientation = 0;

    private boolean mEnableMipmap = false;


    public Camera2TextureImageReader(int width, int height, boolean enableMipmap,
                                     long nativeClassInstance, GlTextureRenderer renderer) {
        mFrameBuffer = new FrameBufferTexture(width, height, enableMipmap);
        mNativeClassInstance = nativeClassInstance;
        mEnableMipmap = enableMipmap;
        mFullFrameBlitExt = renderer;
    }

    private void processFrame(EGLContext eglContext, boolean flipHint) {
        //render gl texture
        mFrameBuffer.resize(mTextureWidth, mTextureHeight);
        mFrameBuffer.bind();

        GLES20.glViewport(0, 0, mTextureWidth, mTextureHeight);
        mFullFrameBlitExt.drawFrame(mTextureId, GlErrorChecker.defaultMatrix(), GlErrorChecker.defaultMatrix());

        // Mipmaps are generated after drawing, so they are built from this frame's content.
        if (mEnableMipmap) {
            mFrameBuffer.generateMipmap();
        }

        mFrameBuffer.unbind();

        // send frame to Native
        JNIBridge.provideCamera2Texture(eglContext, mFrameBuffer.getTextureId(), flipHint,
                mTextureWidth, mTextureHeight, mOrientation, mNativeClassInstance);
    }

    private void setParams(int textureId, int width, int height, int orientaion, long instance) {
        mTextureId = textureId;
        mTextureWidth = width;
        mTextureHeight = height;
        mOrientation = orientaion;
    }

    //------------------------------------------------
    // GLSurface Listener
    //------------------------------------------------
    public void destroy() {
        mFrameBuffer.destroy();
    }

    public int onEglContextChanged(EGLContext eglContext, boolean bForceRelease) {
        return 0;
    }

    //------------------------------------------------
    // Image Buffers Listener
    //------------------------------------------------

    public void onFrameAvailable(EGLContext eglContext, int mTextureId, boolean flipHint,
                                 int width, int height, int orientation, long instance) {
        // The mTextureId parameter shadows the field, and setParams copies it into the field that
        // processFrame reads, so it has to run before processing.
        setParams(mTextureId, width, height, orientation, instance);
        CameraCapture.signalFrameUpdate();
        // process frame
        processFrame(eglContext, flipHint);
    }
}
