/*
 * Captures the device screen through a MediaProjection into a virtual display, draws each frame
 * with GLES on a dedicated looper thread, and hands frames to native code as a framebuffer texture
 * id (provideTextureFrame) or as RGBA pixel buffers (provideScreenFrame). The call order is:
 * constructor, init (which starts the looper thread and makes an EGL context current there),
 * setDeliverFrameType and setProjectionResult, then startProjection, stopProjection and release.
 * Display rotation parity picks a vertical or a horizontal route, each with its own SurfaceTexture
 * and, in buffer mode, its own ImageReader. A rotation thread and an orientation listener resize
 * the single virtual display when rotation changes. mHandlerWait with two flags lets the blocking
 * public calls wait for work posted to the looper.
 */
package com.belterex.videoengine;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HarmonyCaptureScreen {
    private static final String TAG = "ScreenCap";
    /**
     * Passed as the flags argument of both createVirtualDisplay calls.
     */
    private static final int VIRTUAL_DISPLAY_FLAGS = 9;
    /**
     * Static, so every instance shares it; it must be set through setProjectionResult before
     * startProjection, because startProjectionFromThread registers the stop callback on it.
     */
    private static MediaProjection mMediaProjection = null;

    /**
     * Expected row length recorded whenever the display is created or resized. With mWidth=720,
     * mHeight=1280 and no original size, the vertical route sets 1280 and its reader is 1280 wide,
     * so the two match; frames of another size are skipped by the buffer polling runnable.
     */
    private int oldWidth = 0;
    private Display mDisplay = null;
    private int mDensityDpi = 0;
    private EglCore mEglCore = null;
    private WindowSurface mWindowSurfaceVertical = null;
    private WindowSurface mWindowSurfaceHorizontal = null;
    private FullFrameRect mFullFrameBlit = null;
    private MediaProjectionManager mProjectionManager;
    private VirtualDisplay mVirtualDisplay = null;
    private int mTextureIdVertical = 0;
    private Surface mGlSurfaceVertical = null;
    private SurfaceTexture mTextureVertical = null;
    private int mTextureIdHorizontal = 0;
    private Surface mGlSurfaceHorizontal = null;
    private SurfaceTexture mTextureHorizontal = null;
    /**
     * Rewritten by getMVP before each draw that uses it; release sets it to null.
     */
    private float[] mDisplayProjectionMatrix = new float[16];
    private Context mContext;
    private ImageReader mImageReaderVertical = null;
    private ImageReader mImageReaderHorizontal = null;
    private MediaProjectionStopCallback mProjectionStopCallback = new MediaProjectionStopCallback();
    private OrientationChangeCallback mOrientationChangeCallback;
    /**
     * Display rotation 0 to 3 (0, 90, 180, 270 degrees); odd values (landscape) select the
     * horizontal route.
     */
    private int mRotation = 0;
    /**
     * In buffer mode the image listener overwrites mWidth and mHeight with the real image size in
     * portrait, and a rotation restores them from mOriginalWidth and mOriginalHeight.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mOriginalWidth = 0;
    private int mOriginalHeight = 0;
    /**
     * Set on the looper thread and read by the rotation thread, the frame listeners and the
     * polling runnables; it is false until startProjectionFromThread finishes.
     */
    private boolean mStarted = false;
    /**
     * Only one of the two route flags is true while running, and each SurfaceTexture listener
     * draws only when its flag is set.
     */
    private boolean mStartedVertical = false;
    private boolean mStartedHorizontal = false;
    /**
     * Handle passed to every native call; release sets it to 0, and the buffer polling runnable
     * checks for 0 before delivering.
     */
    private long mNativeObj;
    private Handler handler;
    private PollingUtil mPollingUtil;
    private Runnable mPollingVerticalRunnable;
    private Runnable mPollingHorizontalRunnable;
    /**
     * Set by the posted release work and read by stopProjection after its wait.
     */
    private boolean mStopSucceed = false;
    private boolean mOnStopCalled = true;
    private final Object mHandlerWait = new Object();
    /**
     * Flag for the init and startProjection waits; mHandlerWaitSecNotified is the separate flag
     * for the stopProjection wait.
     */
    private boolean mHandlerWaitNotified = false;
    private boolean mHandlerWaitSecNotified = false;
    /**
     * True selects the texture route (framebuffer texture ids); false selects RGBA buffers read
     * through ImageReader.
     */
    private boolean mDeliverTexture = true;
    private EglFrameBuffer mFrameBuffer = null;
    /**
     * Mark whether a polling runnable is scheduled. In buffer mode the horizontal flag also marks
     * the image polling, because provideRunnableImageFrame reuses the horizontal runnable slot.
     */
    private boolean mIsVerticalProvideStart;
    private boolean mIsHorizontalProvideStart;
    private OffscreenSurface mOffScreenSurface = null;
    private boolean mIsOriginalWH;
    private boolean mOnlyPortrait = false;
    /**
     * Holds the most recent acquired images (at most two after each add) so that the buffer
     * referenced by imageBox stays valid: an Image's plane buffer is unusable once it is closed.
     */
    private List<Image> imageList = null;
    /**
     * Polling interval for buffer delivery, set to 10 by getWidthAndHeight.
     */
    private int runInterval;
    /**
     * False until the first image arrives; that image starts the buffer polling once.
     */
    private boolean isCapturing;
    private ImageBox imageBox;

    /**
     * Guards imageBox and imageList between the ImageReader listener and the buffer polling
     * runnable.
     */
    private final Object mImageLock = new Object();

    /**
     * Only stores the handle and context; system services and threads are set up in init.
     */
    public HarmonyCaptureScreen(long native_hanle, Context context)
    {
        LogFile.i(TAG, "Enter HarmonyCaptureScreen");
        mNativeObj = native_hanle;
        mContext = context;
    }

    /**
     * Returns -1 when the projection service or handler is unavailable. A return of 0 means the
     * posted EGL setup has run, or that the wait for it (up to 5 seconds) ended.
     */
    public int init() {
        LogFile.i(TAG, "Enter init");
        // A missing service or one of another type leaves mProjectionManager null, and init
        // returns -1.
        Object systemService = mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (systemService instanceof MediaProjectionManager) {
            mProjectionManager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }

        if (mProjectionManager == null) {
            LogFile.e(TAG, "mProjectionManager is null");
            return -1;
        }
        // The polling helper is built on the main looper, not on the GL looper thread.
        mPollingUtil = new PollingUtil(new Handler(Looper.getMainLooper()));
        systemService = mContext.getSystemService(Context.WINDOW_SERVICE);
        if (systemService instanceof WindowManager) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                LogFile.e(TAG, "mWindowManager is null");
                return -1;
            }
            DisplayMetrics metrics = new DisplayMetrics();
            mDisplay = wm.getDefaultDisplay();
            mDisplay.getMetrics(metrics);
            // This density is passed to every createVirtualDisplay and resize call.
            mDensityDpi = metrics.densityDpi;
        }

        mOrientationChangeCallback = new OrientationChangeCallback(mContext);

        // The handler is assigned on the new thread, so it is polled up to 100 times with 10 ms
        // sleeps, about one second in all.
        setLooperThread();
        for (int i = 0; i < 100; i++) {
            if (handler != null) {
                break;
            }
            try {
                Thread.sleep(10);
            }catch (Exception e) {
                LogFile.e(TAG,"sleep message =" + e.getMessage());
            }
        }
        if (handler == null) {
            LogFile.e(TAG, "handler is null");
            return -1;
        }
        // The EGL context is created and made current on the looper thread. All later GL work is
        // posted to the same handler. init waits for that step, as startProjection does, so
        // regEglClient finds mEglCore once init returns.
        synchronized (mHandlerWait) {
            // Clearing the flag before posting stops a true value left over from an earlier wait
            // from ending this wait early.
            mHandlerWaitNotified = false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglContextInit();
                synchronized (mHandlerWait) {
                    mHandlerWaitNotified = true;
                    mHandlerWait.notifyAll();
                }
            }
        });
        synchronizedFromHandlerWait();
        return 0;
    }

    /**
     * Returns -1000 for a null callback; otherwise it passes the EGL context object of mEglCore,
     * with false, to the callback and returns the callback's result unchanged.
     */
    public int regEglClient(EglFrameCallback callback){
        if (callback == null) {
            return -1000;
        }
        // This needs eglContextInit to have run on the looper thread; init waits for that step.
        final Object tempEglShardContext = mEglCore.getContext();
        final int bConfigChanged = callback.onEglContextChanged(tempEglShardContext, false);
        return bConfigChanged;
    }

    public void release() {
        LogFile.i(TAG, "Enter.release");
        // Uninit is posted before quitSafely, and quitSafely still runs messages already due, so
        // the EGL context and offscreen surface are released on the thread where they were made
        // current.
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglContextUninit();
            }
        });
        // Zeroing the handle makes the buffer polling runnable stop calling native code.
        mNativeObj = 0;
        handler.getLooper().quitSafely();
        handler = null;
        mOrientationChangeCallback = null;
        mProjectionStopCallback = null;
        mDisplayProjectionMatrix = null;
    }

    /**
     * Must be called before startProjection, because getWidthAndHeight and eglProjectionInit read
     * mDeliverTexture. With false, imageBox and the list are created once and then reused, and
     * isCapturing is reset so the next first image starts polling again.
     */
    public void setDeliverFrameType(boolean deliverTexture) {
        mDeliverTexture = deliverTexture;
        if (!mDeliverTexture) {
            if (imageBox == null) {
                imageBox = new ImageBox();
            }

            if (imageList == null) {
                imageList = new CopyOnWriteArrayList<Image>();
            }
            isCapturing = false;
        }
    }

    /**
     * Records the size, runs startProjectionFromThread on the looper thread and waits up to 5
     * seconds. It returns 0 only when that run set mStarted; an exception there logs and posts a
     * release of the projection objects, and the call returns -1.
     */
    public int startProjection(final int width, final int height, final boolean isOriginalWH) {
        LogFile.i(TAG, "Enter.startProjection  width " + width + " height " + height);
        getWidthAndHeight(width, height);
        mIsOriginalWH = isOriginalWH;

        // Cleared first so the result reflects this attempt and not an earlier one.
        mStarted = false;
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    startProjectionFromThread();
                } catch (Exception e) {
                    LogFile.e(TAG, Log.getStackTraceString(e));
                    if (mMediaProjection != null) {
                        releaseMediaProjection();
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });
        synchronizedFromHandlerWait();
        if (!mStarted) {
            LogFile.e(TAG, "startProjection timeout or failed");
            return -1;
        }
        // The rotation thread loops only while mStarted is true, so it is started after success;
        // started earlier, it would exit at once.
        setRotationThread();
        return 0;
    }


    /**
     * Returns -1 if nothing is running. The route and start flags are cleared first so frame
     * listeners and polling runnables return early; then teardown is posted and the call waits.
     */
    public int stopProjection() {
        LogFile.i(TAG, "Enter.stopProjection");
        if (!mStarted) {
            LogFile.e(TAG, "not started yet");
            return -1;
        }
        mStarted = false;
        mStartedVertical = false;
        mStartedHorizontal = false;

        if (mIsVerticalProvideStart)
        {
            mIsVerticalProvideStart = false;
            // Ends the texture polling of the vertical route; the horizontal branch also covers
            // buffer polling, which is why it resets isCapturing.
            mPollingUtil.endPolling(mPollingVerticalRunnable);
        }

        if (mIsHorizontalProvideStart)
        {
            mIsHorizontalProvideStart = false;
            mPollingUtil.endPolling(mPollingHorizontalRunnable);
            isCapturing = false;
        }

        if (mOrientationChangeCallback != null) {
            mOrientationChangeCallback.disable();
        }

        mStopSucceed = false;
        synchronized (mHandlerWait) {
            mHandlerWaitSecNotified = false;
        }

        releaseMediaProjection();

        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitSecNotified) {
                    // One wait of at most 1000 ms; a notify and a timeout both leave the loop, and
                    // the result comes from mStopSucceed.
                    mHandlerWait.wait(1000);
                    mHandlerWaitSecNotified = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mStopSucceed) {
            return 0;
        }
        LogFile.e(TAG, "stopProjection timeout or failed");
        return -1;
    }

    /**
     * Static setter, so it applies to all instances, including ones already started.
     */
    public static void setProjectionResult(MediaProjection mediaProjection) {
        mMediaProjection = mediaProjection;
    }

    /**
     * A new thread per successful start checks rotation once a second and ends within about a
     * second after mStarted turns false.
     */
    private void setRotationThread() {
        Thread rotationThread = new Thread() {
            public void run() {

                while (mStarted){
                    checkRotation();
                    try {
                        sleep(1000);
                    }catch (Exception e){
                        LogFile.e(TAG,"sleep message =" + e.getMessage());
                    }
                }
            }
        };
        rotationThread.setName("rotationThread");
        // Exceptions thrown inside checkRotation end only this thread; the handler logs them.
        rotationThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogFile.i(TAG, "uncaughtException: " + e.getMessage());
            }
        });
        rotationThread.start();
    }

    /**
     * Runs on the rotation thread and on the orientation listener. It posts a resize only when the
     * display rotation differs from mRotation: 0 to 1 resizes to horizontal, 1 to 2 back to
     * vertical, and 1 to 3 repeats the horizontal resize.
     */
    private void checkRotation() {
        int newRotation = mDisplay.getRotation();
        if (newRotation != mRotation) {
            LogFile.i(TAG, "change from " + mRotation + " to " + newRotation);
            mRotation = newRotation;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mStarted) {
                        return;
                    }
                    // Images of the old size are closed first so the buffer polling runnable finds
                    // an empty list and waits for a frame of the new size.
                    clearImageList();
                    if (!mDeliverTexture) {
                        // Buffer mode restores the start size, because the image listener may have
                        // replaced mWidth and mHeight with image dimensions.
                        mWidth = mOriginalWidth;
                        mHeight = mOriginalHeight;
                    }
                    if (mRotation%2 != 0) {
                        resizeHorizontalVirtualDisplay();
                    } else {
                        resizeVerticalVirtualDisplay();
                    }
                }
            });
        }
    }

    /**
     * GL objects come first because the virtual display is created on mGlSurfaceVertical or
     * mGlSurfaceHorizontal; mStarted is set last, so any exception before it leaves the start
     * reported as failed.
     */
    private void startProjectionFromThread() {
        eglProjectionInit();

        mRotation = mDisplay.getRotation();
        // The stop callback runs on the looper handler, the same thread as the rest of the
        // projection work.
        mMediaProjection.registerCallback(mProjectionStopCallback, handler);

        if (mOrientationChangeCallback.canDetectOrientation()) {
            mOrientationChangeCallback.enable();
        }

        if (mRotation%2 !=0) {
            createHorizontalVirtualDisplay();
        } else {
            createVerticalVirtualDisplay();
        }

        mStarted = true;
    }

    /**
     * Runs on the looper thread, because both readers are given the handler. acquireLatestImage
     * takes the newest queued image and drops the older ones, and null means nothing new.
     */
    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            if (!mStarted) {
                return;
            }
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }

            // In portrait buffer mode the real image size replaces mWidth and mHeight for later
            // draws.
            if ( mRotation % 2 == 0) {
                if (!mDeliverTexture) {
                    mWidth = image.getWidth();
                    mHeight = image.getHeight();
                }
            }

            Image.Plane[] planes = image.getPlanes();
            // Rotation index to degrees, e.g. 3 becomes 270. With mOnlyPortrait, indexes 2 and 3
            // (rotate 1) add 90 more: 3 gives (270 + 90) % 360 = 0, and 2 gives 270.
            int imageRotate = mRotation * 90;
            int rotate = mRotation/2;
            if (mOnlyPortrait) {
                if (rotate != 0) {
                    imageRotate = (mRotation * 90 + 90) % 360;
                }
            }
            // RGBA_8888 images have a single plane, so plane 0 holds all pixels.
            Image.Plane plane = planes[0];

            synchronized (mImageLock) {
                imageBox.rotate = imageRotate;
                imageBox.mImageWidth = image.getWidth();
                imageBox.mImageHeight = image.getHeight();
                // The buffer points into the image's own memory; the image is kept open in
                // imageList for as long as this reference is in use.
                imageBox.buffer = plane.getBuffer();
                imageBox.rowStride = plane.getRowStride();
                imageBox.pixelStride = plane.getPixelStride();
                if (imageList != null) {
                    imageList.add(image);
                }
                // Keeps the two newest images open and closes the oldest. With the reader's limit
                // of 3, two held images plus the next acquire fit exactly.
                if (imageList.size() > 2) {
                    Image myImage = imageList.remove(0);
                    myImage.close();
                }
            }

            // Only the first image after setup starts polling; later images just refresh imageBox.
            if (!isCapturing) {
                isCapturing = true;
                provideRunnableImageFrame();
            }
        }
    }

    /**
     * Does nothing in texture mode. It closes every held image under the lock so the polling
     * runnable cannot read a buffer while it is being closed.
     */
    private void clearImageList() {
        if (!mDeliverTexture) {
            synchronized (mImageLock) {
                while (imageList != null && imageList.size() > 0) {
                    imageList.remove(0).close();
                }
            }
        }
    }

    /**
     * The polling runnable reads the latest imageBox under mImageLock and sends it to native code,
     * so one image can be delivered several times until a newer one arrives. It takes the
     * horizontal runnable slot and flag, so stopProjection ends it on the horizontal branch.
     */
    private void provideRunnableImageFrame() {
        mPollingHorizontalRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (mImageLock) {
                    if (imageBox == null || imageBox.buffer == null) {
                        return;
                    }
                    // An empty list means clearImageList ran and no new image has arrived yet.
                    if (imageList.size() == 0) {
                        return;
                    }

                    int curlen;
                    // In original-size landscape the horizontal reader is mHeight by mWidth, so
                    // its height holds the value stored in oldWidth: with mWidth=720 both are 720,
                    // and the frame passes.
                    if (mIsOriginalWH && (mRotation % 2 != 0)) {
                        curlen = imageBox.mImageHeight;
                    } else {
                        curlen = imageBox.mImageWidth;
                    }
                    if (curlen != oldWidth) {
                        LogFile.e(TAG,"provideRunnableImageFrame : curlen " + curlen + " oldWidth " + oldWidth);
                        return;
                    }

                    if (mNativeObj == 0) {
                        LogFile.e(TAG,"provideRunnableImageFrame mNativeObj was released!");
                        return;
                    }

                    // Pixel stride is 4 for RGBA_8888, and the row stride can exceed width times 4
                    // because of row padding, so native code gets both.
                    provideScreenFrame(imageBox.mImageWidth, imageBox.mImageHeight, imageBox.buffer, imageBox.pixelStride, imageBox.rowStride, mNativeObj, imageBox.rotate);
                }
            }
        };
        mPollingUtil.startPolling(mPollingHorizontalRunnable, runInterval, true);
        mIsHorizontalProvideStart = true;
    }

    /**
     * Called with mImageLock held, so the image behind the buffer stays open for the whole call.
     */
    public native void provideScreenFrame(int width, int height, ByteBuffer buffer, int pixel,
                                          int rowBytes, long nativeHandle, int rotate);

    /**
     * Shared by init and startProjection: the caller clears mHandlerWaitNotified before posting,
     * and the posted runnable sets it and notifies.
     */
    private void synchronizedFromHandlerWait() {
        try {
            synchronized (mHandlerWait) {
                // This waits once, for up to 5 seconds. The flag is set after wait returns, so a
                // timeout also ends the loop. startProjection decides success from mStarted, not
                // from this wait.
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(5000);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseMediaProjection() {
        // All teardown runs on the looper thread, where the EGL context owning these GL objects is
        // current.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    clearImageList();
                    if (mMediaProjection != null) {
                        LogFile.i(TAG, "call stop");
                        mOnStopCalled = false;
                    }

                    // GL surfaces and textures are released before the readers they draw into are
                    // closed.
                    eglProjectionUninit();

                    if (mImageReaderVertical != null) {
                        // The listener is removed before close so no callback runs against a
                        // closed reader.
                        mImageReaderVertical.setOnImageAvailableListener(null, null);
                        mImageReaderVertical.close();
                        mImageReaderVertical = null;
                    }
                    if (mImageReaderHorizontal != null) {
                        mImageReaderHorizontal.setOnImageAvailableListener(null, null);
                        mImageReaderHorizontal.close();
                        mImageReaderHorizontal = null;
                    }

                    // Errors from releasing the display or unregistering are only logged, so
                    // mStopSucceed is still set after them.
                    try {
                        if (mVirtualDisplay != null) {
                            LogFile.i(TAG, "stop MediaProjection, VirtualDisplay release");
                            mVirtualDisplay.release();
                            mVirtualDisplay = null;
                        }
                        mMediaProjection.unregisterCallback(mProjectionStopCallback);
                    } catch (Exception e) {
                        LogFile.e(TAG, "unregisterCallback: " + e.getMessage());
                        e.printStackTrace();
                    }
                    mStopSucceed = true;
                } catch (Exception e) {
                    LogFile.e(TAG, "stopProjection failed");
                    e.printStackTrace();
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitSecNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });
    }


    /**
     * Creates the vertical external texture and the Surface the virtual display renders into.
     * Without the original size the buffer is swapped: mWidth=720, mHeight=1280 gives 1280 by 720.
     */
    private void initTextureVertical() {
        mTextureIdVertical = mFullFrameBlit.createTextureObject();
        mTextureVertical = new SurfaceTexture(mTextureIdVertical);
        if (mIsOriginalWH)
        {
            mTextureVertical.setDefaultBufferSize(mWidth, mHeight);
        }
        else
        {
            mTextureVertical.setDefaultBufferSize(mHeight, mWidth);
        }
        mTextureVertical.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    if (mTextureVertical == null) {
                        return;
                    }
                    // The frame is latched before the route check, so frames are consumed even
                    // while this route is inactive and the producer keeps running.
                    mTextureVertical.updateTexImage();

                    if (!mStartedVertical) {
                        return;
                    }
                    if (mIsOriginalWH) {
                        getMVP(mDisplayProjectionMatrix, mWidth, mHeight);
                    }
                    else {
                        getMVP(mDisplayProjectionMatrix, mHeight, mWidth);
                    }
                    // Texture mode copies into the offscreen framebuffer; buffer mode draws into
                    // the vertical reader's window surface, whose swap produces an Image for
                    // ImageAvailableListener.
                    if (mDeliverTexture) {
                        deliverVerticalTexture();
                    }
                    else {
                        GLES20.glViewport(0, 0, mWidth, mHeight);
                        mFullFrameBlit.drawFrame(mTextureIdVertical, mDisplayProjectionMatrix, GlUtil.getIdentityMatrix());
                        mWindowSurfaceVertical.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    }

                    mTextureVertical.releaseTexImage();
                } catch (Exception e) {
                    LogFile.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
        mGlSurfaceVertical = new Surface(mTextureVertical);
    }

    public native void provideTextureFrame(int textureId, int width, int height, int timeStamp,
                                           long nativeHandle);

    /**
     * Builds an orthographic projection over 0..width and 0..height times a model view that maps
     * -1..1 onto those ranges with Y reversed. For 1280 by 720 it translates to (640, 360) and
     * scales by (640, -360), so (-1, 1) maps to (0, 0).
     */
    private void getMVP(float[] displayProjectionMatrix, int width, int height) {
        float[] projection = new float[16];
        float[] modelView = new float[16];
        Matrix.orthoM(projection, 0, 0, width, 0, height, -1, 1);
        float scaleX = width;
        float scaleY = height;
        Matrix.setIdentityM(modelView, 0);
        Matrix.translateM(modelView, 0, scaleX / 2f, scaleY / 2f, 0f);
        Matrix.scaleM(modelView, 0, scaleX / 2f, scaleY / -2f, 1f);
        Matrix.multiplyMM(displayProjectionMatrix, 0, projection, 0, modelView, 0);
    }

    /**
     * Same mapping with a rotation about the X axis in texture mode: 180 degrees negates Y, which
     * cancels the negative Y scale. Buffer mode uses 0 degrees and so matches the other overload.
     * mOnlyPortrait swaps the two scale factors.
     */
    private void getMVP(float[] displayProjectionMatrix, int rotation, int width, int height) {
        float[] projection = new float[16];
        float[] modelView = new float[16];
        Matrix.orthoM(projection, 0, 0, width, 0, height, -1, 1);
        float scaleX = width;
        float scaleY = height;
        Matrix.setIdentityM(modelView, 0);
        Matrix.translateM(modelView, 0, scaleX / 2f, scaleY / 2f, 0f);

        if (mDeliverTexture) {
            Matrix.rotateM(modelView, 0, rotation, 1, 0, 0);
        } else {
            Matrix.rotateM(modelView, 0, 0, 1, 0, 0);
        }
        if (mOnlyPortrait) {
            Matrix.scaleM(modelView, 0, scaleY / 2f, scaleX / -2f, 1f);
        } else {
            Matrix.scaleM(modelView, 0, scaleX / 2f, scaleY / -2f, 1f);
        }
        Matrix.multiplyMM(displayProjectionMatrix, 0, projection, 0, modelView, 0);
    }

    /**
     * Resizes the framebuffer to the frame size each time, blits the vertical texture with
     * identity matrices, then makes sure vertical polling is running so native code receives the
     * framebuffer texture id.
     */
    private void deliverVerticalTexture() {
        if (mIsOriginalWH) {
            mFrameBuffer.resize(mWidth, mHeight);
        }
        else{
            mFrameBuffer.resize(mHeight, mWidth);
        }
        mFrameBuffer.bind();
        if (mIsOriginalWH) {
            GLES20.glViewport(0, 0, mWidth, mHeight);
        }
        else{
            GLES20.glViewport(0, 0, mHeight, mWidth);
        }
        mFullFrameBlit.drawFrame(mTextureIdVertical, GlUtil.getIdentityMatrix(),
                GlUtil.getIdentityMatrix());
        mFrameBuffer.unbind();

        provideVerticalRunnableTextureFrame();
    }

    /**
     * Texture mode renders into the framebuffer and either delivers at once (mOnlyPortrait) or
     * through horizontal polling; buffer mode draws into a reader window surface and swaps it so
     * an Image is produced.
     */
    private void provideHorizontalTextureFrame() {
        if (mDeliverTexture) {
            if (mOnlyPortrait) {
                mFrameBuffer.resize(mWidth, mHeight);
            } else{
                mFrameBuffer.resize(mHeight, mWidth);
            }
            mFrameBuffer.bind();
            if (mOnlyPortrait) {
                GLES20.glViewport(0, 0, mWidth, mHeight);
            } else{
                GLES20.glViewport(0, 0, mHeight, mWidth);
            }
            mFullFrameBlit.drawFrame(mTextureIdHorizontal, mDisplayProjectionMatrix,
                    GlUtil.getIdentityMatrix());
            mFrameBuffer.unbind();

            if (mOnlyPortrait) {
                provideTextureFrame(mFrameBuffer.getTextureId(), mWidth, mHeight, 0, mNativeObj);
            } else{
                provideHorizontalRunnableTextureFrame();
            }
        } else {
            if (mOnlyPortrait) {
                GLES20.glViewport(0, 0, mWidth, mHeight);
            } else{
                GLES20.glViewport(0, 0, mHeight, mWidth);
            }
            mFullFrameBlit.drawFrame(mTextureIdHorizontal, mDisplayProjectionMatrix,
                    GlUtil.getIdentityMatrix());
            if (mOnlyPortrait) {
                mWindowSurfaceVertical.swapBuffers();
            } else {
                mWindowSurfaceHorizontal.swapBuffers();
            }
            GlUtil.checkGlError("draw done");
        }
    }

    /**
     * Returns at once if horizontal polling already runs, so each frame does not schedule another
     * runnable. The runnable reports mHeight by mWidth, the landscape size.
     */
    private void provideHorizontalRunnableTextureFrame() {
        if (mIsHorizontalProvideStart)
        {
            return;
        }
        // Clearing the other flag makes its polling runnable return without delivering. That
        // runnable is also ended here.
        if (mIsVerticalProvideStart) {
            mIsVerticalProvideStart = false;
            mPollingUtil.endPolling(mPollingVerticalRunnable);
        }

        mPollingHorizontalRunnable = new Runnable() {

            @Override
            public void run() {
                if (!mStartedHorizontal) {
                    return;
                }
                if (mFrameBuffer == null) {
                    return;
                }
                if (!mIsHorizontalProvideStart){
                    return;
                }
                provideTextureFrame(mFrameBuffer.getTextureId(), mHeight, mWidth, 0, mNativeObj);
            }
        };
        mPollingUtil.startPolling(mPollingHorizontalRunnable, 20, true);
        mIsHorizontalProvideStart = true;
    }

    /**
     * Vertical counterpart: it stops horizontal polling and sets its own flag before scheduling,
     * and reports the size swapped unless the original size is kept.
     */
    private void provideVerticalRunnableTextureFrame() {

        if (mIsVerticalProvideStart)
        {
            return;
        }
        if (mIsHorizontalProvideStart) {
            mIsHorizontalProvideStart = false;
            mPollingUtil.endPolling(mPollingHorizontalRunnable);
        }
        mIsVerticalProvideStart = true;
        mPollingVerticalRunnable = new Runnable() {

            @Override
            public void run() {
                if (!mStartedVertical) {
                    return;
                }
                if (mFrameBuffer == null) {
                    return;
                }
                if (!mIsVerticalProvideStart){
                    return;
                }
                if (mIsOriginalWH) {
                    provideTextureFrame(mFrameBuffer.getTextureId(), mWidth, mHeight, 0, mNativeObj);
                }else {
                    provideTextureFrame(mFrameBuffer.getTextureId(), mHeight, mWidth, 0, mNativeObj);
                }
            }
        };
        mPollingUtil.startPolling(mPollingVerticalRunnable, 20, true);
    }

    /**
     * Originals are saved only in buffer mode, where the image listener may later overwrite mWidth
     * and mHeight.
     */
    private void getWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (!mDeliverTexture) {
            mOriginalWidth = width;
            mOriginalHeight = height;
        }
        runInterval = 10;
    }

    /**
     * The Handler is created on the new thread's Looper, so everything posted to it runs there.
     * init polls for the field because it is assigned asynchronously.
     */
    private void setLooperThread() {
        Thread looperThread = new Thread() {
            public void run() {
                Looper.prepare();
                handler = new Handler();
                Looper.loop();
            }
        };
        looperThread.setName("looperThread");
        looperThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogFile.e(TAG, "uncaughtException: " + e.getMessage());
            }
        });
        looperThread.start();
    }

    /**
     * Runs on the looper handler when the projection stops; it releases the virtual display and
     * unregisters itself.
     */
    private class MediaProjectionStopCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            if (mVirtualDisplay != null) {
                LogFile.i(TAG, "stop Callback VirtualDisplay release");
                mVirtualDisplay.release();
                mVirtualDisplay =null;
            }
            mMediaProjection.unregisterCallback(this);

            mOnStopCalled = true;
        }
    }

    /**
     * Sensor-driven listener; each event calls checkRotation, which acts only when display
     * rotation has changed. startProjectionFromThread enables it when the sensor can detect
     * orientation, and stopProjection disables it.
     */
    private class OrientationChangeCallback extends OrientationEventListener {
        private OrientationChangeCallback(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            checkRotation();
        }
    }

    /**
     * A 180 by 180 offscreen surface is made current so GL calls work before any window surface
     * exists; texture mode keeps using it.
     */
    private void eglContextInit(){
        LogFile.i(TAG, "Enter eglContextInit");
        mEglCore = new EglCore(null, 1);
        mOffScreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();
    }

    private void eglContextUninit(){
        LogFile.i(TAG, "Enter eglContextUninit");
        // The surface is released before the EglCore it was created from.
        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

    }

    /**
     * Texture mode creates the framebuffer (resized per frame anyway). Buffer mode creates two
     * RGBA readers with 3 images each, the vertical one swapped unless the original size is kept
     * and the horizontal one always mHeight by mWidth, plus window surfaces that draw into them.
     */
    private void eglProjectionInit()
    {
        if (mDeliverTexture)
        {
            mFrameBuffer = new EglFrameBuffer(mWidth, mHeight, false);
        }
        else
        {
            LogFile.i(TAG, "eglProjectionInit "+" width " + mWidth + " height " + mHeight+ " IsOriginalWH " + mIsOriginalWH);
            if (mIsOriginalWH) {
                mImageReaderVertical = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);
            } else {
                mImageReaderVertical = ImageReader.newInstance(mHeight, mWidth, PixelFormat.RGBA_8888, 3);
            }
            mImageReaderVertical.setOnImageAvailableListener((ImageReader.OnImageAvailableListener) new ImageAvailableListener(), handler);
            mImageReaderHorizontal = ImageReader.newInstance(mHeight, mWidth, PixelFormat.RGBA_8888, 3);
            mImageReaderHorizontal.setOnImageAvailableListener((ImageReader.OnImageAvailableListener) new ImageAvailableListener(), handler);
            mWindowSurfaceVertical = new WindowSurface(mEglCore, mImageReaderVertical.getSurface(), false);
            mWindowSurfaceHorizontal = new WindowSurface(mEglCore, mImageReaderHorizontal.getSurface(), false);
        }

        // TEXTURE_EXT is used because SurfaceTexture fills external OES textures.
        mFullFrameBlit = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        initTextureVertical();
        mTextureIdHorizontal = mFullFrameBlit.createTextureObject();
        mTextureHorizontal = new SurfaceTexture(mTextureIdHorizontal);
        // The horizontal buffer is always mHeight by mWidth, matching the horizontal virtual
        // display size.
        mTextureHorizontal.setDefaultBufferSize(mHeight, mWidth);
        mTextureHorizontal.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    if (mTextureHorizontal == null) {
                        return;
                    }
                    mTextureHorizontal.updateTexImage();
                    if (!mStartedHorizontal) {
                        return;
                    }
                    // Texture mode rotates 180 degrees about X to undo the Y flip; mOnlyPortrait
                    // uses 90 with the scale factors swapped.
                    if (mOnlyPortrait) {
                        getMVP(mDisplayProjectionMatrix, 90, mWidth, mHeight);
                    }
                    else{
                        getMVP(mDisplayProjectionMatrix, 180, mHeight, mWidth);
                    }
                    provideHorizontalTextureFrame();
                    mTextureHorizontal.releaseTexImage();
                } catch (Exception e) {
                    LogFile.e(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        });
        mGlSurfaceHorizontal = new Surface(mTextureHorizontal);
    }

    /**
     * Texture ids are deleted through mFullFrameBlit, so that happens before it is released; ids
     * above 0 are live GL names, and 0 means none.
     */
    private void eglProjectionUninit()
    {
        LogFile.i(TAG, "eglProjectionUninit");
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
            mTextureIdVertical = 0 ;
        }
        if (mTextureIdHorizontal > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureIdHorizontal);
            mTextureIdHorizontal = 0;
        }
        if (mFrameBuffer != null)
        {
            mFrameBuffer.destroy();
            mFrameBuffer = null;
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
     * The route flags are switched before the display exists so its first frame goes to the
     * vertical listener; making the window surface current sends buffer-mode draws to the vertical
     * reader.
     */
    private void createVerticalVirtualDisplay() {
        mStartedHorizontal = false;
        mStartedVertical = true;
        if (mIsOriginalWH) {
            oldWidth = mWidth;
            LogFile.i(TAG, "Original create Vertical Virtual Display");
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVertical", mWidth, mHeight, mDensityDpi,
                    VIRTUAL_DISPLAY_FLAGS, mGlSurfaceVertical, null, handler);
        }
        else{
            oldWidth = mHeight;
            LogFile.i(TAG, "create Vertical Virtual Display");
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVertical", mHeight, mWidth, mDensityDpi,
                    VIRTUAL_DISPLAY_FLAGS, mGlSurfaceVertical, null, handler);
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.makeCurrent();
        }
    }

    /**
     * The display is always mHeight by mWidth here, the landscape size. Without mOnlyPortrait,
     * buffer-mode draws go to the horizontal reader's window surface.
     */
    private void createHorizontalVirtualDisplay() {
        mStartedVertical = false;
        mStartedHorizontal = true;
        if (mIsOriginalWH) {
            oldWidth = mWidth;
        } else {
            oldWidth = mHeight;
        }
        LogFile.i(TAG, "create Horizontal Virtual Display");
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapHorizontal", mHeight, mWidth, mDensityDpi,
                VIRTUAL_DISPLAY_FLAGS, mGlSurfaceHorizontal, null, handler);
        if (mOnlyPortrait) {
            if (mWindowSurfaceVertical != null) {
                mWindowSurfaceVertical.makeCurrent();
            }
        } else{
            if (mWindowSurfaceHorizontal != null) {
                mWindowSurfaceHorizontal.makeCurrent();
            }
        }
    }

    /**
     * Reuses the one virtual display: it is resized and pointed at the vertical Surface instead of
     * being recreated.
     */
    private void resizeVerticalVirtualDisplay() {
        mStartedHorizontal = false;
        mStartedVertical = true;
        if (mIsOriginalWH) {
            oldWidth = mWidth;
            mVirtualDisplay.resize(mWidth, mHeight, mDensityDpi);
            mVirtualDisplay.setSurface(mGlSurfaceVertical);
        }
        else{
            oldWidth = mHeight;
            mVirtualDisplay.resize(mHeight, mWidth, mDensityDpi);
            mVirtualDisplay.setSurface(mGlSurfaceVertical);
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.makeCurrent();
        }
    }

    /**
     * Resizes to mHeight by mWidth and switches to the horizontal Surface; oldWidth follows the
     * same rule as createHorizontalVirtualDisplay.
     */
    private void resizeHorizontalVirtualDisplay() {
        mStartedVertical = false;
        mStartedHorizontal = true;
        if (mIsOriginalWH)
        {
            oldWidth = mWidth;
        }
        else
        {
            oldWidth = mHeight;
        }
        mVirtualDisplay.resize(mHeight, mWidth, mDensityDpi);
        mVirtualDisplay.setSurface(mGlSurfaceHorizontal);
        if (mOnlyPortrait) {
            if (mWindowSurfaceVertical != null) {
                mWindowSurfaceVertical.makeCurrent();
            }
        } else{
            if (mWindowSurfaceHorizontal != null) {
                mWindowSurfaceHorizontal.makeCurrent();
            }
        }
    }

    /**
     * Snapshot of the newest image's plane 0 and its rotation, written by ImageAvailableListener
     * and read by the buffer polling runnable, both under mImageLock.
     */
    class ImageBox {
        int mImageWidth;
        int mImageHeight;
        ByteBuffer buffer;
        int rowStride;
        int pixelStride;
        int rotate;
    }
}
