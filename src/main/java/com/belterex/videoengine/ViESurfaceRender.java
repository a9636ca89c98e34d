/*
 * Draws video frames onto an Android Surface with OpenGL ES 2.0. Every GL call runs on one private
 * looper thread. The public frame methods each post a task to that thread and then block until the
 * task signals completion or roughly one second passes. A sequence number guarded by a shared
 * monitor ties each wakeup to the newest request. init() must run first: it starts the thread and
 * creates the EGL surface, programs and textures, and uninit() tears them down on the same thread.
 * The display setters only store values, which getMVP() reads when it builds the transform for the
 * next frame.
 */
package com.belterex.videoengine;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Callers must pair init() with uninit() and must not call the frame methods before init() has
 * returned 0, since those methods post to mHandler without checking it.
 */
public class ViESurfaceRender {
    private final static String TAG = "HmeSurfaceRender";

    /**
     * Created in eglInit() and released in eglUninit(); only the render thread touches them, so
     * the context stays current on that thread between frames.
     */
    private EglCore mEglCore = null;
    private WindowSurface mWindowSurface = null;
    private FullFrameRect mFullFrameBlitI420 = null;
    private FullFrameRect mFullFrameBlit2D = null;
    private FullFrameRect mFullFrameBlitExt = null;

    /**
     * Texture names owned by mFullFrameBlitI420. mTextureY also holds the packed RGB image in
     * onFrameRgb.
     */
    private int mTextureY = 0;
    private int mTextureU = 0;
    private int mTextureV = 0;

    /**
     * Size of the most recent source frame, set on the render thread before getMVP() uses it for
     * the aspect ratio.
     */
    private int mSrcWidth;
    private int mSrcHeight;

    private Surface mSurface;

    /**
     * Scratch matrices reused on every frame so that getMVP() allocates nothing.
     */
    private float[] mDisplayProjectionMatrix = new float[16];
    private float[] mProjectionMatrix = new float[16];
    private float[] mModelViewMatrix = new float[16];
    private float[] tmpMatrix = new float[16];
    private float[] moveMatrix = new float[16];

    /**
     * Assigned by the looper thread itself; init() polls until it becomes non-null.
     */
    private Handler mHandler = null;
    /**
     * Monitor that guards the two fields below; callers wait on it and render tasks notify it.
     */
    private final Object mHandlerWait = new Object();
    /**
     * Cleared before each post and set by the matching task's finally block, or by
     * synHandlerWait() after its timeout.
     */
    private boolean mHandlerWaitNotified = false;
    /**
     * Incremented once per request. A task notifies only if its captured value still equals this,
     * so a late task from a timed-out request cannot wake a newer waiter.
     */
    private int mHandlerWaitSeq = 0;

    /**
     * 2 scales the image to cover the surface and crops the overflow, 1 fits it inside with bars,
     * and any other value stretches it; see getMVP().
     */
    private int mAspectMode = 2;
    /**
     * Degrees about the view axis; 90 and 270 swap the target width and height in getMVP().
     */
    private int mOrientation = 0;
    /**
     * Context the EglCore shares with; onFrameTexure() rebuilds all EGL state when a different one
     * arrives.
     */
    private EGLContext mSharedEglContext = null;
    /**
     * Counts frames only to throttle logging to frames 1, 501, 1001 and so on.
     */
    private int mProcessCount = 0;

    /**
     * Multiplies both half-extents in getMVP(). The move values are applied before that scaling,
     * in quad units rather than pixels.
     */
    private float mScaleRatio = 1.0f;
    private float mMoveWidth = 0.0f;
    private float mMoveHeight = 0.0f;
    /**
     * Only the value 1 enables a mirror; any other value leaves the axis unchanged.
     */
    private int mMirrorX = 0;
    private int mMirrorY = 0;

    /**
     * Only stores the Surface; nothing GL-related happens until init() runs on the render thread.
     */
    public ViESurfaceRender(Surface surface) {
        Log.i(TAG, "Enter SurfaceRender");
        mSurface = surface;
    }

    /**
     * Uploads the three I420 planes as single-channel textures: Y at full size, and U and V at
     * half width and half height, each width*height/4 bytes.
     */
    private void bindI420ToTexture(byte[] dataY, byte[] dataU, byte[] dataV, int width, int height) {
        int yUnitSize = width * height;
        //bind y
        int alignment = 4;
        // The unpack alignment must divide both the Y row length (width) and the chroma row length
        // (width/2). Width 640 gives 4 (chroma 320). Width 644 gives 2 (chroma 322). Width 642
        // gives 1.
        int cur = width % 4;
        if (0 != cur) {
            alignment = 1;
        } else {
            cur = width % 8;
            if (0 != cur)
                alignment = 2;
        }
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, alignment);
        // wrap() with a length larger than the array throws IndexOutOfBoundsException, which the
        // posting task catches as a RuntimeException and logs.
        ByteBuffer yBuffer = ByteBuffer.wrap(dataY, 0, yUnitSize);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width, height,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                yBuffer);
        //bind u
        int uvUnitSize = yUnitSize / 4;
        // Chroma planes are read as exactly width*height/4 bytes, so the caller's arrays must be
        // packed without row padding.
        ByteBuffer uBuffer = ByteBuffer.wrap(dataU, 0, uvUnitSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width / 2, height / 2,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                uBuffer);
        //bind v
        ByteBuffer vBuffer = ByteBuffer.wrap(dataV, 0, uvUnitSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width / 2, height / 2,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                vBuffer);

    }

    /**
     * Uploads a tightly packed 3-bytes-per-pixel image into mTextureY; the array must hold at
     * least width*height*3 bytes.
     */
    private void bindRgbToTexture(byte[] rgb, int width, int height) {
        int unitSize = width * height;
        int alignment = 4;
        // A row is width*3 bytes, which is divisible by 4 only when width is, and by 2 only when
        // width is even. For example, width 6 gives 18-byte rows and alignment 2.
        int cur = width % 2;
        if (0 != cur) {
            alignment = 1;
        } else {
            cur = width % 4;
            if (0 != cur)
                alignment = 2;
        }
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, alignment);
        ByteBuffer yBuffer = ByteBuffer.wrap(rgb, 0, unitSize * 3);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_RGB,
                width, height,
                0,
                GLES20.GL_RGB,
                GLES20.GL_UNSIGNED_BYTE,
                yBuffer);
    }

    /**
     * Like the I420 upload, but all three planes are full size, width*height bytes each, so the
     * same three textures are simply larger.
     */
    private void bindYUV444ToTexture(byte[] dataY, byte[] dataU, byte[] dataV, int width, int height) {
        int yUnitSize = width * height;
        //bind y
        int alignment = 4;
        // Every plane row is width bytes here, so the choice only needs to divide width itself.
        int cur = width % 2;
        if (0 != cur) {
            alignment = 1;
        } else {
            cur = width % 4;
            if (0 != cur)
                alignment = 2;
        }
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, alignment);
        ByteBuffer yBuffer = ByteBuffer.wrap(dataY, 0, yUnitSize);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width, height,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                yBuffer);
        //bind u
        ByteBuffer uBuffer = ByteBuffer.wrap(dataU, 0, yUnitSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width, height,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                uBuffer);
        //bind v
        ByteBuffer vBuffer = ByteBuffer.wrap(dataV, 0, yUnitSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0,
                GLES20.GL_LUMINANCE,
                width, height,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                vBuffer);
    }

    /**
     * Must run on the render thread: makeCurrent() binds the context to the calling thread, and
     * every later GL call posted to mHandler depends on that.
     */
    private void eglInit() {
        Log.i(TAG, "Enter eglInit");
        mEglCore = new EglCore(mSharedEglContext, 1);
        mWindowSurface = new WindowSurface(mEglCore, mSurface, false);
        mWindowSurface.makeCurrent();
        mFullFrameBlitI420 = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_I420));
        mFullFrameBlit2D = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        mFullFrameBlitExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        // All three texture names come from the I420 blitter and are reused by the RGB path for
        // mTextureY.
        mTextureY = mFullFrameBlitI420.createTextureObject();
        mTextureU = mFullFrameBlitI420.createTextureObject();
        mTextureV = mFullFrameBlitI420.createTextureObject();
        Log.i(TAG, "leave eglInit");
    }

    /**
     * Each member is null-checked and then nulled, so a second call only logs. GL objects are
     * deleted first, while the context is still current, then the context is detached before the
     * surface and EglCore are released.
     */
    private void eglUninit() {
        Log.i(TAG, "Enter eglUninit");
        if (null != mFullFrameBlitI420) {
            mFullFrameBlitI420.deleteTextureObject(mTextureY);
            mFullFrameBlitI420.deleteTextureObject(mTextureU);
            mFullFrameBlitI420.deleteTextureObject(mTextureV);
            mFullFrameBlitI420.release(true);
            mFullFrameBlitI420 = null;
        }

        if (null != mFullFrameBlit2D) {
            mFullFrameBlit2D.release(true);
            mFullFrameBlit2D = null;
        }

        if (null != mFullFrameBlitExt) {
            mFullFrameBlitExt.release(true);
            mFullFrameBlitExt = null;
        }

        if (null != mEglCore)
            mEglCore.makeNothingCurrent();

        if (null != mWindowSurface) {
            mWindowSurface.release();
            mWindowSurface = null;
        }

        if (null != mEglCore) {
            mEglCore.release();
            mEglCore = null;
        }
        Log.i(TAG, "leave eglUninit");
    }

    /**
     * Builds projection * modelView * move into mvp. The modelView operations are post-multiplied,
     * so a vertex is scaled first, then rotated by mOrientation, mirrored, flipped, and finally
     * translated to the surface center.
     */
    private void getMVP(float[] mvp, int width, int height) {
        // Maps surface pixels 0..width and 0..height to clip space, so the later translate and
        // scale are in pixels.
        Matrix.orthoM(mProjectionMatrix, 0, 0, width, 0, height, -1, 1.0f);
        Matrix.setIdentityM(mModelViewMatrix, 0);
        Matrix.translateM(mModelViewMatrix, 0, width / 2f, height / 2f, 0.0f);
        // This 180-degree turn about X flips the image vertically by default; mirrorX adds a
        // second turn that cancels it.
        Matrix.rotateM(mModelViewMatrix, 0, 180f, 1.0f, 0.0f, 0.0f);

        if (mMirrorY == 1)
            Matrix.rotateM(mModelViewMatrix, 0, 180f, 0.0f, 1.0f, 0.0f);

        if (mMirrorX == 1)
            Matrix.rotateM(mModelViewMatrix, 0, 180f, 1.0f, 0.0f, 0.0f);

        // Because rotation acts after scaling, a 90 or 270 turn means the quad's width ends up
        // along the surface height; this is why the extents are swapped below.
        Matrix.rotateM(mModelViewMatrix, 0, mOrientation, 0.0f, 0.0f, 1.0f);

        float tmpWidth, tmpHeight;
        if (mOrientation == 90 || mOrientation == 270) {
            tmpWidth = height;
            tmpHeight = width;
        } else {
            tmpWidth = width;
            tmpHeight = height;
        }

        // These are the source width that would exactly fill tmpHeight, and the source height that
        // would exactly fill tmpWidth. Example: source 640x480 and target 1080x1920 give
        // scaleTmpWidth 2560 and scaleTmpHeight 810.
        float scaleTmpWidth = tmpHeight * mSrcWidth / mSrcHeight;
        float scaleTmpHeight = tmpWidth * mSrcHeight / mSrcWidth;

        // Fill: when the aspect-true width overflows, the height is matched and the width spills
        // off screen. With the example, the half-extents are 1280 by 960, giving a 2560x1920 quad
        // cropped at the sides.
        if (mAspectMode == 2) {
            if (scaleTmpWidth - tmpWidth > 0)
                Matrix.scaleM(mModelViewMatrix, 0, scaleTmpWidth / 2f * mScaleRatio, tmpHeight / 2f * mScaleRatio, 1.0f);
            else
                Matrix.scaleM(mModelViewMatrix, 0, tmpWidth / 2f * mScaleRatio, scaleTmpHeight / 2f * mScaleRatio, 1.0f);
        } else if (mAspectMode == 1) {
            // Fit: the side that would overflow is clamped instead. With the example, the
            // half-extents are 540 by 405, giving a 1080x810 image with bars above and below.
            if (scaleTmpWidth - tmpWidth > 0)
                Matrix.scaleM(mModelViewMatrix, 0, tmpWidth / 2f * mScaleRatio, scaleTmpHeight / 2f * mScaleRatio, 1.0f);
            else
                Matrix.scaleM(mModelViewMatrix, 0, scaleTmpWidth / 2f * mScaleRatio, tmpHeight / 2f * mScaleRatio, 1.0f);
        } else
            Matrix.scaleM(mModelViewMatrix, 0, tmpWidth / 2f * mScaleRatio, tmpHeight / 2f * mScaleRatio, 1.0f);

        // The projection is kept separate from the move matrix so that the move can be multiplied
        // on the right below.
        Matrix.multiplyMM(tmpMatrix, 0, mProjectionMatrix, 0, mModelViewMatrix, 0);
        Matrix.setIdentityM(moveMatrix, 0);
        Matrix.translateM(moveMatrix, 0, mMoveWidth, mMoveHeight, 0.0f);
        // Multiplied last, so the translation is applied to the vertex before scaling. A move of
        // 1.0 therefore shifts the image by one scaled half-extent, not one pixel.
        Matrix.multiplyMM(mvp, 0, tmpMatrix, 0, moveMatrix, 0);
    }

    /**
     * Starts the thread that owns the GL context. Handler() with no Looper argument binds to this
     * thread's looper, so every posted Runnable runs here in post order.
     */
    private void setLooperThread() {
        final Thread thread = new Thread("RenderHandler") {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };

        // An exception thrown on this thread is only logged and the thread ends, so later posts
        // are never run and callers return after their one-second wait.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.i(TAG, "uncaughtException: " + e.getMessage());
            }
        });
        thread.start();
    }

    /**
     * Blocks until a task notifies or about one second passes. The flag is forced true after the
     * first wait, so the loop never waits more than once, even after a spurious wakeup.
     */
    private void synHandlerWait() {
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000); //max 1000 ms wait
                    mHandlerWaitNotified = true; //stop waiting after the timeout
                }
            }
        } catch (InterruptedException ie) {
            Log.e(TAG, "InterruptedException");
        }
    }

    /**
     * Returns -1 if the looper thread has not published its Handler within about 100 x 10 ms.
     * Otherwise it returns 0 after eglInit() finishes or the wait times out; an exception from
     * eglInit() is not reported here.
     */
    public int init() {
        Log.i(TAG, "Enter init");

        this.setLooperThread();

        int waitCount = 0;
        while (waitCount < 100 && null == mHandler) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Log.e(TAG, "InterruptedException");
            }
            waitCount++;
        }
        if (null == mHandler) {
            Log.i(TAG, "Create handler failed");
            return -1;
        }
        // The flag is reset and the sequence taken before posting, so a notify from the task
        // cannot be lost by arriving before the wait starts.
        final int waitSeq;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
            waitSeq = ++mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    eglInit();
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });
        // Blocks the caller so that EGL setup is normally done before the first frame is posted.
        synHandlerWait();

        return 0;
    }

    /**
     * Synchronous from the caller's view: it returns 0 after the frame is drawn, after a draw
     * error is logged, or after the one-second timeout. After a timeout, the task may still read
     * the arrays later, so they should stay unchanged.
     */
    public int onFrameI420(final byte[] ydata, final byte[] udata, final byte[] vdata, final int width, final int height) {
        if ((++mProcessCount) % 500 == 1)
            Log.i(TAG, "mProcessCount " + mProcessCount);

        final int waitSeq;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
            waitSeq = ++mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mSrcWidth = width;
                    mSrcHeight = height;
                    bindI420ToTexture(ydata, udata, vdata, width, height);
                    // Surface size is read on every frame, so resizing the window takes effect on
                    // the next draw without any call here.
                    int currentWidth = mWindowSurface.getWidth();
                    int currentHeight = mWindowSurface.getHeight();

                    getMVP(mDisplayProjectionMatrix, currentWidth, currentHeight);

                    GLES20.glViewport(0, 0, currentWidth, currentHeight);
                    mFullFrameBlitI420.drawI420(mTextureY, mTextureU, mTextureV, mDisplayProjectionMatrix, GlUtil.getIdentityMatrix());
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                } catch (RuntimeException e) {
                    Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

        synHandlerWait();

        return 0;
    }

    /**
     * Same request and wait pattern as onFrameI420, drawing mTextureY with the 2D program instead.
     */
    public int onFrameRgb(final byte[] rgbData, final int width, final int height) {
        if ((++mProcessCount) % 500 == 1)
            Log.i(TAG, "mProcessCount " + mProcessCount);

        final int waitSeq;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
            waitSeq = ++mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mSrcWidth = width;
                    mSrcHeight = height;

                    bindRgbToTexture(rgbData, width, height);
                    int currentWidth = mWindowSurface.getWidth();
                    int currentHeight = mWindowSurface.getHeight();

                    getMVP(mDisplayProjectionMatrix, currentWidth, currentHeight);

                    GLES20.glViewport(0, 0, currentWidth, currentHeight);
                    mFullFrameBlit2D.drawFrame(mTextureY, mDisplayProjectionMatrix, GlUtil.getIdentityMatrix());
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                } catch (RuntimeException e) {
                    Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

        synHandlerWait();

        return 0;
    }

    /**
     * The texture is drawn with the TEXTURE_EXT program. Its name is only meaningful in the shared
     * context, which is why a new sharedContext triggers a full EGL rebuild first.
     */
    public int onFrameTexure(final EGLContext sharedContext, final int texureId, final int width, final int height) {
        final int waitSeq;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
            waitSeq = ++mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null-safe change test: null to null does nothing, and any other difference
                    // tears down and recreates all surfaces, programs and textures bound to the
                    // new context.
                    if (mSharedEglContext == null ? sharedContext != null : !mSharedEglContext.equals(sharedContext)) {
                        eglUninit();
                        mSharedEglContext = sharedContext;
                        eglInit();
                    }

                    // Skips drawing when no window surface exists.
                    if (mWindowSurface != null) {
                        mSrcWidth = width;
                        mSrcHeight = height;

                        int currentWidth = mWindowSurface.getWidth();
                        int currentHeight = mWindowSurface.getHeight();

                        getMVP(mDisplayProjectionMatrix, currentWidth, currentHeight);

                        GLES20.glViewport(0, 0, currentWidth, currentHeight);
                        mFullFrameBlitExt.drawFrame(texureId, mDisplayProjectionMatrix, GlUtil.getIdentityMatrix());
                        mWindowSurface.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

        synHandlerWait();

        return 0;
    }

    /**
     * Uploads full-size chroma planes and then draws with the same three-texture program and
     * textures as I420; only the plane sizes differ.
     */
    public int onFrameYUV444(final byte[] ydata, final byte[] udata, final byte[] vdata, final int width, final int height) {
        if ((++mProcessCount) % 500 == 1)
            Log.i(TAG, "mProcessCount " + mProcessCount);

        final int waitSeq;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
            waitSeq = ++mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mSrcWidth = width;
                    mSrcHeight = height;
                    bindYUV444ToTexture(ydata, udata, vdata, width, height);
                    int currentWidth = mWindowSurface.getWidth();
                    int currentHeight = mWindowSurface.getHeight();

                    getMVP(mDisplayProjectionMatrix, currentWidth, currentHeight);

                    GLES20.glViewport(0, 0, currentWidth, currentHeight);
                    mFullFrameBlitI420.drawI420(mTextureY, mTextureU, mTextureV, mDisplayProjectionMatrix, GlUtil.getIdentityMatrix());
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                } catch (RuntimeException e) {
                    Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

        synHandlerWait();

        return 0;
    }

    /**
     * Stored only; applied by getMVP() on the next frame. The same holds for the three setters
     * below.
     */
    public void setDisplayMirror(int mirrorx, int mirrory) {
        Log.i(TAG, "setDisplayMirror mirrorX = " + mirrorx + ", mirrorY = " + mirrory);
        mMirrorX = mirrorx;
        mMirrorY = mirrory;
    }

    public void setDisplayMode(int mode) {
        Log.i(TAG, "setDisplayMode mode = " + mode);
        mAspectMode = mode;
    }

    public void setDisplayOrientation(int orientation) {
        Log.i(TAG, "setDisplayOrientation orientation = " + orientation);
        mOrientation = orientation;
    }

    /**
     * The rate scales the displayed quad around the surface center. The move values shift it in
     * quad units, before that scale and before the rotation.
     */
    public void setRenderScaleRate(float rate, float move_x, float move_y) {
        Log.i(TAG, "setRenderScaleRate rate = " + rate + ", moveX = " + move_x + ", moveY = " + move_y);
        mScaleRatio = rate;
        mMoveWidth = move_x;
        mMoveHeight = move_y;
    }

    /**
     * Does nothing if init() never obtained a Handler.
     */
    public void uninit() {
        Log.i(TAG, "Enter uninit");
        if (null != mHandler) {
            // The sequence must be bumped before unInitOpenGlStaff() captures it, so the teardown
            // task's notify matches this wait.
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
                ++mHandlerWaitSeq;
            }
            unInitOpenGlStaff();
            synHandlerWait();
            // quitSafely() lets messages already due, including the teardown task, run before the
            // looper stops and the thread exits.
            mHandler.getLooper().quitSafely();
        }
    }

    /**
     * Unlike the frame methods, this does not advance the sequence itself; it relies on uninit()
     * having done so just before.
     */
    private void unInitOpenGlStaff() {
        final int waitSeq;
        synchronized (mHandlerWait) {
            waitSeq = mHandlerWaitSeq;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    eglUninit();
                } finally {
                    synchronized (mHandlerWait) {
                        if (waitSeq == mHandlerWaitSeq) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

    }
}
