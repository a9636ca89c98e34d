/*
 * Mirrors the device's default display into a MediaProjection virtual display, redraws each frame
 * with GLES into an ImageReader surface, and hands the newest frame's pixel buffer to native code
 * at a steady pace. init() reads the display size and starts a handler thread that owns the EGL
 * context. startProjection() and stopProjection() post captureTask or stopCaptureTask to that
 * thread and block on mHandlerWait until it signals or a timeout passes. Frames go from the
 * virtual display to a SurfaceTexture, through a FullFrameRect draw and WindowSurface swap into an
 * ImageReader, then via ImageAvailableListener into mImageBox, where RotationThread's
 * sendLastFrame passes them to provideScreenFrame. The projection, virtual display and their flags
 * are static, so all instances share them.
 */
package com.huawei.videoengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceScreenCapture {
    /**
     * Adapt mode in which the configured size from startProjection is used, only the horizontal
     * pipeline is built and rotation changes are ignored.
     */
    private static final int ADAPT_ZOOM_PAD = 4;
    /**
     * Maximum images each ImageReader may hold; the listener keeps at most two of them open at
     * once.
     */
    private static final int CACHE_NUM = 4;
    /**
     * Candidate capture sizes stepping 32 pixels in width and 18 in height; getOriginCaptureSize
     * picks one from the display's long side.
     */
    private static final int[][] CAP_RESOLUION_LIST = {{2016, 1134}, {2048, 1152}, {2080, 1170}, {2112, 1188},
            {2144, 1206}, {2176, 1224}, {2208, 1242}, {2240, 1260}, {2272, 1278}, {2304, 1296}, {2336, 1314},
            {2368, 1332}, {2400, 1350}};
    private static final String CAPTURE_SCREEN_THREAD_NAME = "capture_screen_handler_thread";
    /**
     * Nanoseconds per millisecond, used to split RotationThread's remaining sleep into
     * Thread.sleep's millisecond and nanosecond arguments.
     */
    private static final int ONE_MS_TO_NS = 1000000;
    private static final int STOP_WAIT_TIME = 100;
    private static final String TAG = "DeviceScreenCapture";
    /**
     * Flag masks for createVirtualDisplay; the secure variant is chosen when startProjection
     * receives isSecureCap true.
     */
    private static final int VIRTUAL_DISPLAY_FLAGS = 9;
    private static final int VIRTUAL_DISPLAY_FLAGS_SECURE = 13;
    /**
     * When true, the next start creates a new virtual display; otherwise the existing static one
     * is retargeted and resized. It is set back to true whenever the projection stops or is
     * replaced.
     */
    private static boolean isNeedCreateVirDisplay = true;
    /**
     * When true, startProjection may proceed without a projection, and the stop and error paths
     * also stop the projection; releaseProjection clears it.
     */
    private static boolean mIsNeedInitMediaProjection = false;
    private static boolean mIsSecureCap = false;
    /**
     * Static, so one projection and one virtual display are shared by every instance and survive
     * stop/start cycles.
     */
    private static MediaProjection mMediaProjection = null;
    private static VirtualDisplay mVirtualDisplay = null;
    private int mAdaptMode;
    /**
     * Virtual display and SurfaceTexture size outside pad mode, taken from CAP_RESOLUION_LIST.
     */
    private int mCaptureHeight;
    private int mCaptureWidth;
    private int mCapFrameCount;
    private int mCfgHeight;
    private int mCfgWidth;
    private Context mContext;
    /**
     * Cleared when a new image arrives and set by the first send of it; later sends of the same
     * image count as repeats.
     */
    private boolean mCurFrameIsSend;
    private Display mDisplay;
    private int mDensityDpi;
    /**
     * Output size of the horizontal pipeline; its ImageReader is created with these two values
     * swapped, so the reader is landscape when mDstWidth is the shorter side.
     */
    private int mDstHeight;
    private int mDstWidth;
    private EglCore mEglCore;
    /**
     * Two output pipelines: the vertical one draws at the portrait display size, the horizontal
     * one at the swapped size; only one has its started flag set at a time.
     */
    private WindowSurface mWindowSurfaceVertical;
    private WindowSurface mWindowSurfaceHorizontal;
    private FullFrameRect mFullFrameBlit;
    private int mTextureIdVertical;
    private Surface mGlSurfaceVertical;
    private SurfaceTexture mTextureVertical;
    private int mTextureIdHorizontal;
    private Surface mGlSurfaceHorizontal;
    private SurfaceTexture mTextureHorizontal;
    /**
     * Reused by every draw for the model-view-projection matrix; release sets it to null.
     */
    private float[] mDisplayProjectionMatrix;
    private Handler mHandler;
    private HandlerThread mHandlerCaptureThread;
    /**
     * Monitor for the start and stop handshakes: mHandlerWaitNotified is signalled by captureTask,
     * mHandlerWaitSecNotified by stopCaptureTask.
     */
    private final Object mHandlerWait;
    private boolean mHandlerWaitNotified;
    private boolean mHandlerWaitSecNotified;
    private ImageBox mImageBox;
    private int mImageBoxErrCount;
    /**
     * Guards mImageBox, mImageList and mCurFrameIsSend, which the image listener on the handler
     * thread and RotationThread both touch.
     */
    private final Object mImageLock;
    /**
     * Holds the newest acquired images open so that the buffer referenced by mImageBox stays
     * valid, since closing an Image releases its plane buffers.
     */
    private List<Image> mImageList;
    private ImageReader mImageReaderHorizontal;
    private ImageReader mImageReaderVertical;
    private long mNativeObj;
    private OffscreenSurface mOffScreenSurface;
    /**
     * False from stopCaptureTask until onStop or a replacement projection sets it again;
     * startProjection refuses to run while it is false.
     */
    private boolean mOnStopCalled;
    private OrientationChangeCallback mOrientationChangeCallback;
    /**
     * When true, the horizontal pipeline rotates frames by 90 degrees and draws them into the
     * vertical window surface instead.
     */
    private boolean mOnlyPortrait;
    private MediaProjectionManager mProjectionManager;
    private MediaProjectionStopCallback mProjectionStopCallback;
    private RotationThread rotationThread;
    private int mRotation;
    private int mSendFrameCount;
    private int mSendRepeatFrameCount;
    /**
     * Atomic because RotationThread, the orientation listener, the image listener and the caller's
     * thread all read it.
     */
    private AtomicBoolean mStarted;
    private boolean mStartedVertical;
    private boolean mStartedHorizontal;
    private int mWidth;
    private int mHeight;

    private boolean mStopSucceed;
    /**
     * Target period of one RotationThread tick in nanoseconds: 32,500,000 ns is 32.5 ms, roughly
     * 30.8 frames sent per second.
     */
    private long intervals;
    private VirtualDisplay.Callback mVirtualDisplayCallback;

    /**
     * Only stores defaults and the native handle; no thread, EGL or display work happens until
     * init() is called.
     */
    public DeviceScreenCapture(long nativeObj, Context context) {
        mCapFrameCount = 0;
        mSendFrameCount = 0;
        mSendRepeatFrameCount = 0;
        mImageBoxErrCount = 0;
        mCurFrameIsSend = false;
        mCfgWidth = 0;
        mCfgHeight = 0;
        mAdaptMode = 0;

        mDisplay = null;
        mDensityDpi = 0;
        mEglCore = null;
        mWindowSurfaceVertical = null;
        mWindowSurfaceHorizontal = null;
        mFullFrameBlit = null;
        mTextureIdVertical = 0;
        mGlSurfaceVertical = null;
        mTextureVertical = null;
        mTextureIdHorizontal = 0;
        mGlSurfaceHorizontal = null;
        mTextureHorizontal = null;
        mDisplayProjectionMatrix = new float[16];
        mDstWidth = 0;
        mDstHeight = 0;
        mCaptureWidth = 0;
        mCaptureHeight = 0;
        mImageReaderVertical = null;
        mImageReaderHorizontal = null;
        mProjectionStopCallback = new MediaProjectionStopCallback();
        mVirtualDisplayCallback = new VirtualDisplay.Callback() {
            @Override
            public void onPaused() {
                super.onPaused();
            }

            @Override
            public void onResumed() {
                super.onResumed();
            }

            @Override
            public void onStopped() {
                super.onStopped();
            }
        };
        mRotation = 0;
        mWidth = 0;
        mHeight = 0;
        mStarted = new AtomicBoolean(false);
        mStartedVertical = false;
        mStartedHorizontal = false;

        mStopSucceed = false;
        // Starts true so that the first startProjection passes its onStop check.
        mOnStopCalled = true;
        mHandlerWait = new Object();
        mHandlerWaitNotified = false;
        mHandlerWaitSecNotified = false;
        mOffScreenSurface = null;

        mOnlyPortrait = false;
        rotationThread = new RotationThread();
        intervals = 32500000L;

        mHandlerCaptureThread = null;
        mImageLock = new Object();
        mImageList = null;

        VideoLog.iLog(TAG, "Enter HarmonyCaptureScreen");
        mNativeObj = nativeObj;
        mContext = context;
    }

    /**
     * Runs on the capture handler thread. It sizes the capture, builds the GL pipelines and
     * attaches the virtual display. The finally block signals the waiting caller even on return or
     * failure, so startProjection reads mStarted to tell success from failure.
     */
    private void captureTask() {
        try {
            getOriginCaptureSize();
            if (mMediaProjection != null) {
                eglProjectionInit();
                startCaptureTask();
                return;
            }
            VideoLog.eLog(TAG, "mMediaProjection is null");
        } catch (IllegalStateException e) {
            dealCaptureTaskException(e);
        } finally {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = true;
                mHandlerWait.notifyAll();
            }
        }
    }

    /**
     * Called from RotationThread and the orientation listener, so it only compares rotations; the
     * surface switch is posted to the handler thread, which owns the EGL context. The first check
     * that sees a new rotation updates mRotation, so later checks see no change.
     */
    private void checkRotation() {
        int rotate = mDisplay.getRotation();
        if (rotate == mRotation || !mStarted.get() || mAdaptMode == ADAPT_ZOOM_PAD) {
            return;
        }
        VideoLog.iLog(TAG, "change from " + mRotation + " to " + rotate);
        mRotation = rotate;
        if (mHandler == null) {
            VideoLog.eLog(TAG, "handler is null or handler has been released");
        } else {
            mHandler.post(() -> restartCapture());
        }
    }

    /**
     * Closes every held image, returning its buffer to the reader.
     */
    private void clearImageList() {
        while (mImageList != null && mImageList.size() > 0) {
            mImageList.remove(0).close();
        }
    }

    /**
     * Undoes a partly built start: the GL objects and readers are released, but the projection is
     * stopped only when mIsNeedInitMediaProjection is set.
     */
    private void dealCaptureTaskException(IllegalStateException e) {
        VideoLog.eLog(TAG, "captureTask() IllegalStateException");
        VideoLog.eLog(TAG, Log.getStackTraceString(e));
        VideoLog.eLog(TAG, e.getMessage());
        if (mMediaProjection == null) {
            VideoLog.eLog(TAG, "captureTask() mMediaProjection is null");
            return;
        }
        if (mIsNeedInitMediaProjection && mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        eglProjectionUnInit();
        releaseImageReader();
        e.printStackTrace();
    }

    /**
     * Posted by init so the EGL context is created and made current on the capture thread; the
     * small offscreen surface gives the context a current surface before any window surface
     * exists.
     */
    private void eglContextInit() {
        VideoLog.iLog(TAG, "Enter eglContextInit");
        mEglCore = new EglCore(null, 1);
        mOffScreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();
    }

    private void eglContextUnInit() {
        VideoLog.iLog(TAG, "Enter eglContextUnInit");
        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    private void eglProjectionInit() {
        VideoLog.iLog(TAG, "eglProjectionInit");
        if (mAdaptMode != ADAPT_ZOOM_PAD) {
            initVertical();
        }
        initHorizontal();
    }

    /**
     * Surfaces and SurfaceTextures are released first, then texture names are deleted through
     * mFullFrameBlit, which must still exist for that, then the blit program and window surfaces.
     * Each field is nulled, so a second call does nothing.
     */
    private void eglProjectionUnInit() {
        VideoLog.iLog(TAG, "eglProjectionUnInit");
        if (mGlSurfaceVertical != null) {
            mGlSurfaceVertical.release();
            mGlSurfaceVertical = null;
        }
        if (mGlSurfaceHorizontal != null) {
            mGlSurfaceHorizontal.release();
            mGlSurfaceHorizontal = null;
        }
        if (mTextureVertical != null) {
            mTextureVertical.release();
            mTextureVertical = null;
        }
        if (mTextureHorizontal != null) {
            mTextureHorizontal.release();
            mTextureHorizontal = null;
        }
        if (mTextureIdVertical > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureIdVertical);
            mTextureIdVertical = 0;
        }
        if (mTextureIdHorizontal > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureIdHorizontal);
            mTextureIdHorizontal = 0;
        }
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.release();
            mWindowSurfaceVertical = null;
        }
        if (mWindowSurfaceHorizontal != null) {
            mWindowSurfaceHorizontal.release();
            mWindowSurfaceHorizontal = null;
        }
    }

    /**
     * Builds projection times model, where the model is translate to the centre, rotate, then
     * scale by half the size with y negated. With width 1080, height 2400 and degree 0, quad
     * corner (1,1) scales to (540,-1200), translates to (1080,0), and the ortho maps that to NDC
     * (1,-1), so the image is flipped vertically to fill the viewport. In portrait-only mode the
     * scale axes are swapped so the 90-degree-rotated quad still covers it.
     */
    private void getMVP(float[] projectionMatrix, int degree, int width, int height) {
        float[] matrix1 = new float[16];
        float[] matrix2 = new float[16];
        Matrix.orthoM(matrix1, 0, 0, (float) width, 0, (float) height, -1, 1);
        Matrix.setIdentityM(matrix2, 0);
        Matrix.translateM(matrix2, 0, ((float) width) / 2.0f, ((float) height) / 2.0f, 0);
        Matrix.rotateM(matrix2, 0, (float) degree, 0, 0, 1);
        if (mOnlyPortrait) {
            Matrix.scaleM(matrix2, 0, ((float) height) / 2.0f, ((float) width) / -2.0f, 1);
        } else {
            Matrix.scaleM(matrix2, 0, ((float) width) / 2.0f, ((float) height) / -2.0f, 1);
        }
        Matrix.multiplyMM(projectionMatrix, 0, matrix1, 0, matrix2, 0);
    }

    /**
     * Same as the other overload with no rotation: a quad scaled to fill width by height with y
     * flipped.
     */
    private void getMVP(float[] matrix, int width, int height) {
        float[] matrix1 = new float[16];
        float[] matrix2 = new float[16];
        Matrix.orthoM(matrix1, 0, 0, (float) width, 0, (float) height, -1, 1);
        Matrix.setIdentityM(matrix2, 0);
        Matrix.translateM(matrix2, 0, ((float) width) / 2.0f, ((float) height) / 2.0f, 0);
        Matrix.scaleM(matrix2, 0, ((float) width) / 2.0f, ((float) height) / -2.0f, 1);
        Matrix.multiplyMM(matrix, 0, matrix1, 0, matrix2, 0);
    }

    /**
     * Picks the capture size from mHeight, the display's long side at rotation 0. For example,
     * mHeight 2340 gives (2340 - 2016) >> 5 = 10, which is {2336, 1314}. Heights at or below 2016
     * use the first entry, those at or above 2400 the last, and at most 2399 the index is 11, so
     * it stays in range. Before init, mHeight is 0 and the first entry is used.
     */
    private void getOriginCaptureSize() {
        if (mHeight <= CAP_RESOLUION_LIST[0][0]) {
            mCaptureWidth = CAP_RESOLUION_LIST[0][0];
            mCaptureHeight = CAP_RESOLUION_LIST[0][1];
        } else if (mHeight >= CAP_RESOLUION_LIST[CAP_RESOLUION_LIST.length - 1][0]) {
            mCaptureWidth = CAP_RESOLUION_LIST[CAP_RESOLUION_LIST.length - 1][0];
            mCaptureHeight = CAP_RESOLUION_LIST[CAP_RESOLUION_LIST.length - 1][1];
        } else {
            // entries are 32 pixels apart
            mCaptureWidth = CAP_RESOLUION_LIST[(mHeight - CAP_RESOLUION_LIST[0][0]) >> 5][0];
            mCaptureHeight = CAP_RESOLUION_LIST[(mHeight - CAP_RESOLUION_LIST[0][0]) >> 5][1];
        }
        VideoLog.eLog(TAG, "getOriginCaptureSize mCaptureWidth " + mCaptureWidth + ", mCaptureHeight " + mCaptureHeight);
    }

    /**
     * Creates the thread only once; getLooper waits for the thread's looper and returns null if
     * the thread has died. All work reaches the thread through post, so handleMessage adds
     * nothing.
     */
    private void initHandler() {
        VideoLog.iLog(TAG, "init handler");
        if (mHandlerCaptureThread == null) {
            mHandlerCaptureThread = new HandlerThread(CAPTURE_SCREEN_THREAD_NAME);
            mHandlerCaptureThread.start();
            Looper looper = mHandlerCaptureThread.getLooper();
            if (looper == null) {
                VideoLog.iLog(TAG, "init handler fail! looper is null");
            } else {
                mHandler = new Handler(looper) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                    }
                };
            }
        }
    }

    /**
     * Builds the landscape output. Outside pad mode, a 1080 by 2400 display gives a 2400 by 1080
     * reader while the SurfaceTexture receives the capture-table size; in pad mode both use the
     * configured size swapped. mFullFrameBlit is reused if initVertical already created it.
     */
    @SuppressLint({"WrongConstant"})
    private void initHorizontal() {
        mDstWidth = mWidth;
        mDstHeight = mHeight;
        if (mAdaptMode == ADAPT_ZOOM_PAD) {
            mDstWidth = mCfgHeight;
            mDstHeight = mCfgWidth;
        }
        mImageReaderHorizontal = ImageReader.newInstance(mDstHeight, mDstWidth, 1, CACHE_NUM);
        mImageReaderHorizontal.setOnImageAvailableListener(new ImageAvailableListener(), mHandler);
        mWindowSurfaceHorizontal = new WindowSurface(mEglCore, mImageReaderHorizontal.getSurface(), false);

        if (mFullFrameBlit == null) {
            mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        }
        mTextureIdHorizontal = mFullFrameBlit.createTextureObject();
        mTextureHorizontal = new SurfaceTexture(mTextureIdHorizontal);
        if (mAdaptMode == ADAPT_ZOOM_PAD) {
            mTextureHorizontal.setDefaultBufferSize(mDstHeight, mDstWidth);
        } else {
            mTextureHorizontal.setDefaultBufferSize(mCaptureWidth, mCaptureHeight);
        }
        // The SurfaceTexture was created on the capture thread, which has a looper, so this runs
        // there with the EGL context current. A failed updateTexImage is logged and the previous
        // texture is drawn again. Nothing is drawn unless this pipeline is the active one.
        mTextureHorizontal.setOnFrameAvailableListener(surfaceTexture -> {
            try {
                try {
                    surfaceTexture.updateTexImage();
                } catch (RuntimeException e) {
                    VideoLog.eLog(TAG, "updateTexImage error");
                    e.printStackTrace();
                }
                if (mStartedHorizontal) {
                    if (mOnlyPortrait) {
                        getMVP(mDisplayProjectionMatrix, 90, mDstWidth, mDstHeight);
                    } else {
                        getMVP(mDisplayProjectionMatrix, 0, mDstHeight, mDstWidth);
                    }
                    // The viewport matches the target surface: the vertical reader's portrait size
                    // in portrait-only mode, otherwise the horizontal reader's landscape size.
                    if (mOnlyPortrait) {
                        GLES20.glViewport(0, 0, mDstWidth, mDstHeight);
                    } else {
                        GLES20.glViewport(0, 0, mDstHeight, mDstWidth);
                    }
                    mFullFrameBlit.drawFrame(mTextureIdHorizontal, mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());
                    if (mOnlyPortrait) {
                        mWindowSurfaceVertical.swapBuffers();
                    } else {
                        mWindowSurfaceHorizontal.swapBuffers();
                    }
                    GlUtil.checkGlError("draw done");
                }
            } catch (Exception e2) {
                VideoLog.eLog(TAG, "onFrameAvailable : failed message =" + e2.getMessage());
            }
        });
        mGlSurfaceHorizontal = new Surface(mTextureHorizontal);
    }

    /**
     * Builds the portrait output at the display's rotation-0 size. It always creates a new
     * mFullFrameBlit, which eglProjectionInit relies on by calling it before initHorizontal.
     */
    @SuppressLint({"WrongConstant"})
    private void initVertical() {
        mImageReaderVertical = ImageReader.newInstance(mWidth, mHeight, 1, CACHE_NUM);
        mImageReaderVertical.setOnImageAvailableListener(new ImageAvailableListener(), mHandler);
        mWindowSurfaceVertical = new WindowSurface(mEglCore, mImageReaderVertical.getSurface(), false);
        mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mTextureIdVertical = mFullFrameBlit.createTextureObject();
        mTextureVertical = new SurfaceTexture(mTextureIdVertical);
        mTextureVertical.setDefaultBufferSize(mCaptureWidth, mCaptureHeight);
        // Frames that arrive while the horizontal pipeline is active are still consumed by
        // updateTexImage but not drawn.
        mTextureVertical.setOnFrameAvailableListener(surfaceTexture -> {
            try {
                try {
                    surfaceTexture.updateTexImage();
                } catch (RuntimeException e) {
                    VideoLog.eLog(TAG, "updateTexImage error");
                    e.printStackTrace();
                }
                if (mStartedVertical) {
                    getMVP(mDisplayProjectionMatrix, mWidth, mHeight);
                    GLES20.glViewport(0, 0, mWidth, mHeight);
                    mFullFrameBlit.drawFrame(mTextureIdVertical, mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());
                    mWindowSurfaceVertical.swapBuffers();
                    GlUtil.checkGlError("draw done");
                }
            } catch (Exception e2) {
                VideoLog.eLog(TAG, Log.getStackTraceString(e2));
                VideoLog.eLog(TAG, "onFrameAvailable : failed message =" + e2.getMessage());
            }
        });
        mGlSurfaceVertical = new Surface(mTextureVertical);
    }

    /**
     * Switches the existing virtual display to the horizontal SurfaceTexture without resizing it,
     * then makes the matching window surface current so later swaps go to the right reader.
     */
    private void resizeHorizontalTask() {
        mStartedHorizontal = true;
        mStartedVertical = false;
        if (mAdaptMode != ADAPT_ZOOM_PAD) {
            mFullFrameBlit.setCropArea(mCaptureWidth, mCaptureHeight, mHeight, mWidth);
        }
        // Only retargets when the surface differs, so repeated rotation events to the same
        // orientation do not rebind.
        if (mVirtualDisplay != null && mVirtualDisplay.getSurface() != mGlSurfaceHorizontal) {
            mVirtualDisplay.setSurface(mGlSurfaceHorizontal);
        }
        if (mOnlyPortrait) {
            if (mWindowSurfaceVertical != null) {
                mWindowSurfaceVertical.makeCurrent();
            }
        } else if (mWindowSurfaceHorizontal != null) {
            mWindowSurfaceHorizontal.makeCurrent();
        }
    }

    /**
     * Vertical counterpart of resizeHorizontalTask: crop for the portrait size, retarget the
     * virtual display, make the vertical window surface current.
     */
    private void resizeVerticalTask() {
        mStartedHorizontal = false;
        mStartedVertical = true;
        if (mAdaptMode != ADAPT_ZOOM_PAD) {
            mFullFrameBlit.setCropArea(mCaptureWidth, mCaptureHeight, mWidth, mHeight);
        }
        if (mVirtualDisplay != null && mVirtualDisplay.getSurface() != mGlSurfaceVertical) {
            mVirtualDisplay.setSurface(mGlSurfaceVertical);
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.makeCurrent();
        }
    }

    /**
     * Runs on the capture thread. Rotations 0 and 180 (even values) use the vertical pipeline, 90
     * and 270 the horizontal one.
     */
    private void restartCapture() {
        if (mMediaProjection == null) {
            VideoLog.eLog(TAG, "mMediaProjection is null or mMediaProjection has been stop");
            return;
        }
        if (mRotation % 2 == 0) {
            resizeVerticalTask();
        } else {
            resizeHorizontalTask();
        }
    }

    /**
     * Called once per RotationThread tick; when no new frame has arrived it resends the current
     * buffer and counts a repeat. Errors are logged on the 1st, 151st, 301st and so on. If nothing
     * was ever sent, the 120th error, about 3.9 s at 32.5 ms per tick, reports init failure once.
     * The first successful send reports success.
     */
    private void sendLastFrame() {
        synchronized (mImageLock) {
            if (mImageBox == null || mImageBox.buffer == null || mImageList.size() == 0) {
                mImageBoxErrCount++;
                if (mImageBoxErrCount % 150 == 1) {
                    VideoLog.eLog(TAG, "mImageBox error! cnt: " + mImageBoxErrCount);
                }
                if (mSendFrameCount == 0 && mImageBoxErrCount == 120) {
                    VideoLog.eLog(TAG, "no frame after trying 120 times, report Screen capture error and stop");
                    notifyCaptureInitStatus(mNativeObj, false);
                }
                return;
            }
            if (!mCurFrameIsSend) {
                mCurFrameIsSend = true;
            } else {
                mSendRepeatFrameCount++;
            }
            mSendFrameCount++;
            if (mSendFrameCount == 1) {
                notifyCaptureInitStatus(mNativeObj, true);
            }
            if (mSendFrameCount % 600 == 1) {
                VideoLog.eLog(TAG, "ScreenCap: cap[" + mCapFrameCount + "] send[" + mSendFrameCount + "] repeat["
                        + mSendRepeatFrameCount + "] errCnt[" + mImageBoxErrCount + "]");
            }
            // The buffer belongs to the newest Image in mImageList, which stays open while the
            // lock is held, so native code reads valid memory during this call.
            provideScreenFrame(mImageBox.buffer.remaining(), mImageBox.mImageWidth, mImageBox.mImageHeight, mImageBox.buffer,
                    mNativeObj, mImageBox.rowStride);
        }
    }

    /**
     * Returns 0 on success and 1 when the display service is missing. The sizes are normalized to
     * rotation 0: a display reporting 2400 by 1080 at rotation 1 gives mWidth 1080 and mHeight
     * 2400.
     */
    private int setImageParams() {
        DisplayManager mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        if (mDisplayManager == null) {
            VideoLog.eLog(TAG, "displayManager is null");
            return 1;
        }
        mDisplay = mDisplayManager.getDisplay(0);
        Display.Mode mMode = mDisplay.getMode();
        VideoLog.iLog(TAG, "setImageParams PhysicalWidth is " + mMode.getPhysicalWidth() + " PhysicalHeight is " + mMode.getPhysicalHeight());
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getRealMetrics(metrics);
        mDensityDpi = metrics.densityDpi;
        if (mDisplay.getRotation() % 2 != 0) {
            mWidth = metrics.heightPixels;
            mHeight = metrics.widthPixels;
        } else {
            mWidth = metrics.widthPixels;
            mHeight = metrics.heightPixels;
        }
        VideoLog.iLog(TAG, "setImageParams width is " + mWidth + " height is " + mHeight + ", densityDpi is " + mDensityDpi);

        return 0;
    }

    public static void setIsNeedInitMediaProjection(boolean z) {
        mIsNeedInitMediaProjection = z;
    }

    /**
     * The current rotation becomes the baseline, so checkRotation reacts only to later changes.
     * mStarted is set last, so listeners and RotationThread do nothing until the virtual display
     * is wired; it is set even if virtual display creation failed.
     */
    private void startCaptureTask() {
        mRotation = mDisplay.getRotation();
        VideoLog.eLog(TAG, "init mRotation " + mRotation);
        mMediaProjection.registerCallback(mProjectionStopCallback, mHandler);
        if (mRotation % 2 != 0 || mAdaptMode == ADAPT_ZOOM_PAD) {
            startHorizontalTask();
        } else {
            startVerticalTask();
        }
        if (mOrientationChangeCallback.canDetectOrientation()) {
            mOrientationChangeCallback.enable();
        }
        mStarted.set(true);
    }

    /**
     * In pad mode the virtual display uses the configured size with no crop; otherwise it uses the
     * capture-table size with a crop to the landscape display size. The first start creates the
     * static virtual display, and later starts retarget and resize the existing one.
     */
    private void startHorizontalTask() {
        int captureWidth = mCfgWidth;
        int captureHeight = mCfgHeight;
        if (mAdaptMode != ADAPT_ZOOM_PAD) {
            captureWidth = mCaptureWidth;
            captureHeight = mCaptureHeight;
            mFullFrameBlit.setCropArea(captureWidth, captureHeight, mHeight, mWidth);
        }
        mStartedHorizontal = true;
        mStartedVertical = false;
        if (isNeedCreateVirDisplay) {
            if (mIsSecureCap) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVirtualDisplay", captureWidth, captureHeight,
                        mDensityDpi, VIRTUAL_DISPLAY_FLAGS_SECURE, mGlSurfaceHorizontal, mVirtualDisplayCallback, mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVirtualDisplay", captureWidth, captureHeight,
                        mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceHorizontal, mVirtualDisplayCallback, mHandler);
            }
            if (mVirtualDisplay == null) {
                VideoLog.eLog(TAG, "createVirtualDisplay failed!");
            }
            isNeedCreateVirDisplay = false;
            VideoLog.iLog(TAG, "createVirtualDisplay width " + captureWidth + ", height " + captureHeight);
        } else if (mVirtualDisplay != null && mVirtualDisplay.getSurface() != mGlSurfaceHorizontal) {
            mVirtualDisplay.setSurface(mGlSurfaceHorizontal);
            mVirtualDisplay.resize(captureWidth, captureHeight, mDensityDpi);
            VideoLog.iLog(TAG, "mVirtualDisplay resize width " + captureWidth + ", height " + captureHeight);
        }
        if (mOnlyPortrait) {
            if (mWindowSurfaceVertical != null) {
                mWindowSurfaceVertical.makeCurrent();
            }
        } else if (mWindowSurfaceHorizontal != null) {
            mWindowSurfaceHorizontal.makeCurrent();
        }
    }

    /**
     * Portrait counterpart of startHorizontalTask, always at the capture-table size.
     */
    private void startVerticalTask() {
        mStartedHorizontal = false;
        mStartedVertical = true;
        if (mAdaptMode != ADAPT_ZOOM_PAD) {
            mFullFrameBlit.setCropArea(mCaptureWidth, mCaptureHeight, mWidth, mHeight);
        }
        if (isNeedCreateVirDisplay) {
            if (mIsSecureCap) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVirtualDisplay", mCaptureWidth, mCaptureHeight,
                        mDensityDpi, VIRTUAL_DISPLAY_FLAGS_SECURE, mGlSurfaceVertical, mVirtualDisplayCallback, mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVirtualDisplay", mCaptureWidth, mCaptureHeight,
                        mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceVertical, mVirtualDisplayCallback, mHandler);
            }
            if (mVirtualDisplay == null) {
                VideoLog.eLog(TAG, "createVirtualDisplay failed!");
            }
            isNeedCreateVirDisplay = false;
            VideoLog.iLog(TAG, "createVirtualDisplay width " + mCaptureWidth + ", height " + mCaptureHeight);
        } else if (mVirtualDisplay != null && mVirtualDisplay.getSurface() != mGlSurfaceVertical) {
            mVirtualDisplay.setSurface(mGlSurfaceVertical);
            mVirtualDisplay.resize(mCaptureWidth, mCaptureHeight, mDensityDpi);
            VideoLog.iLog(TAG, "mVirtualDisplay resize width " + mCaptureWidth + ", height " + mCaptureHeight);
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.makeCurrent();
        }
    }

    /**
     * Runs on the capture thread. The virtual display is kept for reuse; only the GL objects and
     * readers are released. mStopSucceed is set only if no exception occurs, and the finally block
     * signals the waiting caller either way.
     */
    private void stopCaptureTask() {
        try {
            if (mMediaProjection != null) {
                VideoLog.iLog(TAG, "call stop");
                Thread.sleep(STOP_WAIT_TIME);
                // Blocks later starts until onStop or setMediaProjection with another projection
                // sets the flag again.
                mOnStopCalled = false;
                if (mIsNeedInitMediaProjection && mMediaProjection != null) {
                    mMediaProjection.stop();
                    mMediaProjection = null;
                }
            }
            eglProjectionUnInit();
            releaseImageReader();
            mStopSucceed = true;
        } catch (Exception e) {
            VideoLog.eLog(TAG, "stopProjection failed");
            e.printStackTrace();
        } finally {
            synchronized (mHandlerWait) {
                mHandlerWaitSecNotified = true;
                mHandlerWait.notifyAll();
            }
        }
    }

    /**
     * Sets the flag after the first wait, so the caller waits at most about 2 s, whether it was
     * notified, timed out or woke spuriously.
     */
    private void waitCaptureTask() {
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(2000);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            VideoLog.eLog(TAG, "waitCaptureTask() InterruptedException");
            e.printStackTrace();
        }
    }

    /**
     * Same single wait as waitCaptureTask, bounded at about 1 s.
     */
    private void waitStopTask() {
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitSecNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitSecNotified = true;
                }
            }
        } catch (InterruptedException e) {
            VideoLog.eLog(TAG, "stopProjection() InterruptedException");
            e.printStackTrace();
        }
    }

    /**
     * Must run before startProjection, which needs the handler. The handler runs posts in order,
     * so eglContextInit finishes on the capture thread before any later captureTask.
     */
    public int init() {
        VideoLog.iLog(TAG, "Enter init");
        if (setImageParams() != 0) {
            return 1;
        }

        mOrientationChangeCallback = new OrientationChangeCallback(mContext);
        initHandler();
        mHandler.post(() -> eglContextInit());
        return 0;
    }

    /**
     * quitSafely still runs messages already queued, so the posted eglContextUnInit executes
     * before the looper ends. mNativeObj is zeroed at once, so any native callback after this
     * receives 0.
     */
    public void release() {
        VideoLog.iLog(TAG, "Enter.release");
        if (mHandler == null) {
            Log.i(TAG, "handler is null");
            return;
        }
        mHandler.post(() -> eglContextUnInit());
        mNativeObj = 0;
        mHandler.getLooper().quitSafely();
        mHandler = null;
        mHandlerCaptureThread.interrupt();
        mHandlerCaptureThread = null;
        mOrientationChangeCallback = null;
        mProjectionStopCallback = null;
        mDisplayProjectionMatrix = null;
    }

    /**
     * Listeners are detached before close so no callback touches a closed reader.
     */
    public void releaseImageReader() {
        if (mImageReaderVertical != null) {
            mImageReaderVertical.setOnImageAvailableListener(null, null);
            mImageReaderVertical.close();
            mImageReaderVertical = null;
        }
        if (mImageReaderHorizontal != null) {
            mImageReaderHorizontal.setOnImageAvailableListener(null, null);
            mImageReaderHorizontal.close();
            mImageReaderHorizontal = null;
        }
    }

    /**
     * First half of a stop; it returns 1 if capture never started. Clearing mStarted ends
     * RotationThread's loop and makes the image listener ignore frames, and the interrupt breaks
     * out of its sleep. The stop handshake flag is reset here, before stopCaptureTask is posted.
     */
    public int releaseProjection() {
        VideoLog.iLog(TAG, "Enter.releaseProjection");
        if (!mStarted.get()) {
            VideoLog.eLog(TAG, "not started yet");
            return 1;
        }
        mStarted.set(false);
        mStartedVertical = false;
        mStartedHorizontal = false;
        try {
            rotationThread.interrupt();
        } catch (SecurityException e) {
            VideoLog.eLog(TAG, "rotationThread interrupt error ");
            e.printStackTrace();
        }

        if (mOrientationChangeCallback != null) {
            mOrientationChangeCallback.disable();
        }

        mStopSucceed = false;
        synchronized (mHandlerWait) {
            mHandlerWaitSecNotified = false;
        }
        mIsNeedInitMediaProjection = false;
        if (mHandler == null) {
            VideoLog.eLog(TAG, "handler is null");
            return 1;
        }
        return 0;
    }


    public void releaseVirtualDisplay() {
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
    }

    /**
     * A null projection drops only the virtual display and marks it for recreation; the stored
     * projection is kept. A different projection fully stops the old one and allows the next
     * start. Passing the same projection changes nothing.
     */
    public void setMediaProjection(MediaProjection mediaProjection) {
        if (mediaProjection == null) {
            mStartedVertical = false;
            mStartedHorizontal = false;
            releaseVirtualDisplay();
            isNeedCreateVirDisplay = true;
            VideoLog.iLog(TAG, "setProjectionResult() mediaProjection is null, clear VirtualDisplay!");
            return;
        } else if (mMediaProjection != null && mMediaProjection != mediaProjection) {
            VideoLog.iLog(TAG, "reset mMediaProjection and release Virtual Display ");
            releaseVirtualDisplay();
            if (mProjectionStopCallback != null) {
                mMediaProjection.unregisterCallback(mProjectionStopCallback);
            }
            mMediaProjection.stop();
            mMediaProjection = null;
            mOnStopCalled = true;
            isNeedCreateVirDisplay = true;
        }
        mMediaProjection = mediaProjection;
    }

    /**
     * Returns 0 on success and 1 on failure. It blocks until captureTask signals, so it must not
     * be called on the capture thread; there the posted task cannot run, the wait times out and 1
     * is returned. mStarted is cleared before posting so the later check reflects only this
     * attempt.
     */
    public int startProjection(int width, int height, int adapt, boolean isSecureCap) {
        mIsSecureCap = isSecureCap;
        mCfgWidth = width;
        mCfgHeight = height;
        mAdaptMode = adapt;
        VideoLog.iLog(TAG, "startProjection  width " + width + " height " + height + " adapt " + adapt);
        VideoLog.iLog(TAG, "real mWidth " + mWidth + ", mHeight " + mHeight);
        if (mMediaProjection == null && !mIsNeedInitMediaProjection) {
            VideoLog.eLog(TAG, "Not start projection yet...");
            return 1;
        } else if (!mOnStopCalled) {
            VideoLog.eLog(TAG, "OnStop not called yet, internal state error");
            return 1;
        } else {
            if (mImageBox == null) {
                mImageBox = new ImageBox();
            }
            if (mImageList == null) {
                mImageList = new CopyOnWriteArrayList<>();
            }
            mStarted.set(false);
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            if (mHandler == null) {
                VideoLog.eLog(TAG, "the handler is null");
                return 1;
            }
            mHandler.post(() -> captureTask());

            waitCaptureTask();

            if (!mStarted.get()) {
                VideoLog.eLog(TAG, "startProjection timeout or failed");
                return 1;
            }
            // A Thread cannot be started twice, so each start uses a new RotationThread.
            rotationThread = new RotationThread();
            rotationThread.start();
            VideoLog.iLog(TAG, "Enter.startProjection  width ");
            return 0;
        }
    }

    /**
     * Like startProjection, it blocks on the capture thread's result and must be called from
     * another thread. It returns 0 only if stopCaptureTask finished without an exception before
     * the wait ended.
     */
    public int stopProjection() {
        if (releaseProjection() != 0) {
            return 1;
        }
        mHandler.post(() -> stopCaptureTask());

        waitStopTask();

        clearImageList();
        if (mStopSucceed) {
            return 0;
        }
        VideoLog.eLog(TAG, "stopProjection timeout or failed");
        return 1;
    }

    public native void notifyCaptureInitStatus(long j, boolean z);

    public native void notifyStopCapture(long j);

    /**
     * Called with the buffer's remaining byte count, the image width and height, the buffer, the
     * native handle and the row stride.
     */
    public native void provideScreenFrame(int i, int i2, int i3, ByteBuffer byteBuffer, long j, int i4);

    /**
     * Describes plane 0 of the newest image; the buffer is valid only while that Image is held
     * open in mImageList.
     */
    class ImageBox {
        ByteBuffer buffer;
        int mImageHeight;
        int mImageWidth;
        int pixelStride;
        int rowStride;

        ImageBox() {
        }
    }

    /**
     * Drives output at about one frame per 32.5 ms. Each tick checks rotation, waits up to 8 × 2
     * ms for a fresh frame if the current one was already sent, sends, then sleeps the rest of the
     * period. Work taking 20 ms leaves 12,500,000 ns, slept as 12 ms plus 500,000 ns. Exceptions
     * other than interruption are logged and the loop continues.
     */
    private class RotationThread extends Thread {
        private RotationThread() {
        }

        @Override
        public void run() {
            while (mStarted.get()) {
                try {
                    long nowTimeMills = System.nanoTime();
                    checkRotation();
                    int i = 0;
                    while (i < 8 && mCurFrameIsSend) {
                        Thread.sleep(2);
                        i++;
                    }
                    sendLastFrame();
                    long consume = System.nanoTime() - nowTimeMills;
                    if (consume < intervals) {
                        long rest = intervals - consume;
                        Thread.sleep(rest / DeviceScreenCapture.ONE_MS_TO_NS, (int) (rest % DeviceScreenCapture.ONE_MS_TO_NS));
                    }
                } catch (InterruptedException e) {
                    VideoLog.eLog(DeviceScreenCapture.TAG, "rotation thread has been interrupted ,the error message is " + e.getMessage());
                    break;
                } catch (Exception e2) {
                    VideoLog.eLog(DeviceScreenCapture.TAG, "checkRotation error message is " + e2.getMessage());
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Registered with mHandler, so it runs on the capture thread when the projection stops. It
     * tells native code, drops the virtual display so the next start creates one, and allows
     * startProjection again.
     */
    private class MediaProjectionStopCallback extends MediaProjection.Callback {
        private MediaProjectionStopCallback() {
        }

        @Override
        public void onStop() {
            VideoLog.iLog(TAG, "Enter.Call callback onStop");
            notifyStopCapture(mNativeObj);

            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            if (mMediaProjection != null) {
                mMediaProjection.unregisterCallback(this);
                mMediaProjection = null;
                mOnStopCalled = true;
            }
            isNeedCreateVirDisplay = true;
        }
    }

    /**
     * Registered with mHandler, so it runs on the capture thread. When capture is not started the
     * image is left unacquired in the reader.
     */
    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private ImageAvailableListener() {
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            if (!mStarted.get()) {
                VideoLog.iLog(TAG, "mStarted is false");
            } else {
                Image image = null;
                try {
                    image = reader.acquireNextImage();
                    if (image == null) {
                        return;
                    }
                    Image.Plane[] planes = image.getPlanes();
                    // The box is updated and the image stored together under the lock, so
                    // RotationThread never sees a buffer whose Image has been closed.
                    synchronized (DeviceScreenCapture.this.mImageLock) {
                        mCapFrameCount++;
                        mCurFrameIsSend = false;
                        Image.Plane plane = planes[0];
                        mImageBox.mImageWidth = image.getWidth();
                        mImageBox.mImageHeight = image.getHeight();
                        mImageBox.buffer = plane.getBuffer();
                        mImageBox.rowStride = plane.getRowStride();
                        mImageBox.pixelStride = plane.getPixelStride();
                        if (mImageList == null) {
                            return;
                        }
                        mImageList.add(image);
                        // Keeps the two newest images: adding a third closes the oldest, never the
                        // one the box points to.
                        if (mImageList.size() > 2) {
                            mImageList.remove(0).close();
                        }
                    }
                } catch (Exception e) {
                    VideoLog.iLog(TAG, "onImageAvailable errer!");
                }
            }
        }
    }

    /**
     * Device orientation events only trigger a recheck of the display's rotation; the rotation
     * itself comes from Display.getRotation.
     */
    private class OrientationChangeCallback extends OrientationEventListener {
        private OrientationChangeCallback(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (mStarted.get()) {
                checkRotation();
            }
        }
    }
}
