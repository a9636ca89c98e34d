/*
 * Opens a Camera2 device and feeds its frames to a native engine identified by a long handle.
 * initCapture starts a looper thread named CapLooper, queues EGL setup on it and issues an
 * asynchronous camera open. onOpened then stores the device and messages the native side.
 * startCapture queues the session build on that same thread and blocks until the session is
 * configured or a timeout passes. Frames then reach the engine in one of three ways: as an
 * external texture through a SurfaceTexture, as YUV images through an ImageReader, or straight to
 * a local SurfaceView on the preview-via-Vo path. stopCapture and destroyCapture tear this down on
 * the looper thread, and the caller waits on a monitor object for the result.
 */
package com.huawei.media.video.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.media.video.Camera2VideoCapture;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.ViERenderer;

import java.util.ArrayList;
import java.util.List;

import unnamed.EglCore;
import unnamed.FrameRenderer;
import unnamed.CameraDeviceInfoHelper;
import unnamed.GlSizedLayer;
import unnamed.GlTextureRenderer;
import unnamed.ErrorLogHelper;

/**
 * buildCaptureRequest, buildOutputSurfaces, reopenCamera, addPreviewSurfaceCallback and
 * removePreviewSurfaceCallback have empty bodies here, so subclasses add behaviour by overriding
 * them. The protected fields give those overrides access to the device, builder, session and
 * handlers.
 */
public class Camera2VideoCaptureImpl
        implements Camera2VideoCapture {

    protected static final String TAG = "hme_engine_java[cam2]";
    /**
     * A texture frame is logged when frameCount % 300 == 1, so frames 1, 301, 601 and so on are
     * logged.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;
    /**
     * This handler is bound to the CapLooper thread created in initCapture. Camera callbacks, GL
     * work and session setup all run through it. It is null until that thread reaches
     * Looper.prepare, and it is set back to null by destroyCapture.
     */
    protected Handler mHandler;
    protected CameraManager mCameraManager = null;
    protected String mCameraId;
    protected CameraDevice mCameraDevice;
    /**
     * Read from the camera characteristics in openCamera; startCapture picks one entry, and
     * mFpsIndex records which one.
     */
    protected Range<Integer>[] mFpsRanges;
    protected int mFpsIndex;
    protected CaptureRequest.Builder mPreviewBuilder;
    /**
     * Written under mCaptureSessionLock when the session is configured and cleared under the same
     * lock in stopCapture. It is volatile so other threads see the latest value.
     */
    protected volatile CameraCaptureSession mCaptureSession = null;
    private int mCapWidth = 0;
    private int mCapHeight = 0;
    private int mCapFps = 0;
    private int mOrientation = 0;
    private Context mContext;
    private EglCore mEglCore = null;
    private GlTextureRenderer mFullFrameBlitExt = null;
    private GlTextureRenderer mFullFrameBlit2D = null;
    /**
     * Wraps the texture id of mFullFrameBlitExt. mGlSurface is the Surface over it that the camera
     * writes into.
     */
    private SurfaceTexture mTexture = null;
    private int mTextureId;
    private Surface mGlSurface = null;
    /**
     * startCapture and stopCapture each reset a flag under their own monitor, post work to
     * mHandler, and then wait on that monitor until the flag is set or the wait times out.
     */
    private final Object mHandlerStartWait = new Object();
    private boolean mHandlerStartWaitNotified = false;
    private final Object mHandlerStopWait = new Object();
    private boolean mHandlerStopWaitNotified = false;
    protected boolean mStarted = false;
    private GlSizedLayer mOffscreenSurface = null;
    /**
     * Texture delivery defaults to on and YUV delivery to off. initCapture turns texture delivery
     * off for virtual devices, and setDeliverFrameType overrides both flags.
     */
    private boolean mDeliverYUV = false;
    private boolean mDeliverTexture = true;
    private boolean mEnableMipmap = true;
    /**
     * Held by the frame callback while it consumes a frame and by eglCapUninit while it releases
     * the texture objects, so those objects are never freed in the middle of a frame.
     */
    private final Object mFrameProcessLock = new Object();
    protected boolean isCameraSupportPreviewViaVo = false;
    protected HandlerThread mPreviewThread = null;
    protected Handler mPreviewHandler = null;
    protected SurfaceView mLocalSurfaceView = null;
    
    protected final Object mCaptureSessionLock = new Object();
    protected boolean mAddDefaultSurface;
    protected List<Surface> outputSurfaceList;
    /**
     * When true, the preview-via-Vo path is never chosen, and destroyCapture skips
     * removePreviewSurfaceCallback.
     */
    protected boolean mIsData = false;
    
    private float mBuffingLevel;
    private float mComplexionAlpha;
    private int frameCount;
    /**
     * Reset to 0 on every started or completed capture, so only the first failure in a run of
     * consecutive failures is reported.
     */
    private int captureFailureCount = 0;
    private boolean mEnableBeauty = false;
    /**
     * Static, so it is shared by all instances: -1 means not yet checked, 0 means unsupported and
     * 1 means supported. The support check therefore runs at most once per process.
     */
    private static int isSupportBeautyFlag = -1;
    /**
     * Counts camera errors since the last successful open; onError retries only while this is 0.
     */
    private int mRestartTimes = 0;

    /**
     * Native handle passed along with every JNIBridge call and to the image readers.
     */
    protected long mNativeClassInstance;

    private Camera2YUVImageReader camera2YUVImageReader;

    private Camera2TextureImageReader textureImageReader;

    /**
     * Passed to setRepeatingRequest with mHandler, so these methods run on the CapLooper thread.
     */
    protected CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {

        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request,
                Surface target, long frameNumber) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureBufferLost");
        }

        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            captureFailureCount = 0;
        }

        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                CaptureFailure failure) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureFailed: " + failure.getReason());
            // Example: three failed frames in a row raise the count to 1, 2 and 3, and only the
            // first sends error code 6. After a completed frame the count returns to 0, so the
            // next failure is reported again.
            captureFailureCount++;
            if (captureFailureCount == 1) {
                notifyCapFail(6, mCameraId);
            }
            return;
        }

        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                CaptureResult partialResult) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureProgressed");
        }

        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureSequenceAborted");
        }

        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId,
                long frameNumber) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureSequenceCompleted");
        }

        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
                long timestamp, long frameNumber) {
            captureFailureCount = 0;
        }
    };
    /**
     * Passed to openCamera with mHandler, so the device state changes arrive on the CapLooper
     * thread.
     */
    protected CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        public void onDisconnected(CameraDevice camera) {
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback onDisconnected");
            // Tells the native side the device is gone, then drops the reference so startCapture
            // sees no device.
            VideoCaptureDevInfoCamera2Impl.notifyCameraUnplugged(camera.getId(), mNativeClassInstance);
            camera.close();
            mCameraDevice = null;
        }

        public void onError(CameraDevice camera, int error) {
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback  onError: " + error );
            camera.close();

            // Only a device or service error that arrives while mRestartTimes is 0 triggers a
            // reopen. The counter goes to 1, so a second such error before onOpened resets it
            // falls through to the else branch. Here reopenCamera does nothing unless a subclass
            // overrides it.
            if ((error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE ||
                    error == CameraDevice.StateCallback.ERROR_CAMERA_SERVICE)
                    && (mRestartTimes == 0)) {
                ErrorLogHelper.logInfo(TAG, "do reopenCamera");
                mRestartTimes++;
                mCameraDevice = null;
                reopenCamera();
            } else {
                // In-use and disabled errors are reported with codes 1 and 2. Any other error,
                // including a repeated device or service error, only clears the device.
                if (error == CameraDevice.StateCallback.ERROR_CAMERA_IN_USE
                        || error == CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE) {
                    ErrorLogHelper.logInfo(TAG, "notifyCapFail camera in use");
                    notifyCapFail(1, camera.getId());
                } else if (error == CameraDevice.StateCallback.ERROR_CAMERA_DISABLED) {
                    ErrorLogHelper.logInfo(TAG, "notifyCapFail camera no permission");
                    notifyCapFail(2, camera.getId());
                }
                mCameraDevice = null;
                mRestartTimes++;
            }
        }

        public void onOpened(CameraDevice camera) {
            // Resetting the counter here lets a later device or service error trigger one more
            // reopen.
            mRestartTimes = 0;
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback onOpened");
            mCameraDevice = camera;
            // Message 1 tells the native side the device is open; startCapture finds out by
            // polling mCameraDevice instead.
            JNIBridge.msgSendCamera2(1, mNativeClassInstance);
        }
    };

    /**
     * Only logs. It is registered in allocateCamera and unregistered in destroyCapture.
     */
    private final CameraManager.AvailabilityCallback mAvailabilityCallback =
            new CameraManager.AvailabilityCallback() {

                @Override
                public void onCameraAvailable(String cameraId) {
                    ErrorLogHelper.logInfo(TAG, "Enter onCameraAvailable " + cameraId);
                }

                @Override
                public void onCameraUnavailable(String cameraId) {
                    ErrorLogHelper.logInfo(TAG, "Enter onCameraUnavailable " + cameraId);
                }

            };

    /**
     * Only stores the handle. initCapture has to run before the other methods, because mHandler
     * and mCameraManager stay null until it does.
     */
    public Camera2VideoCaptureImpl(long handle) {
        ErrorLogHelper.logInfo(TAG, "enter VideoCapture2Android!");
        
        mNativeClassInstance = handle;
    }
    
    /**
     * Called in startCapture after the default control modes are set and before the fps range, so
     * an override can add keys, and a value it sets for the fps range is overwritten.
     */
    protected void buildCaptureRequest(CaptureRequest.Builder builder) {
    }
    
    /**
     * Called with a fresh empty list, under the lock on this, before the texture or YUV surfaces
     * are appended.
     */
    protected void buildOutputSurfaces(List<Surface> list) {
    }
    
    /**
     * Called from onError on the first device or service error after an open.
     */
    protected void reopenCamera() {
    }

    /**
     * Returns 0, or -2 when there is no CameraManager, or -3 when openCamera throws. Because the
     * open is asynchronous, 0 only means the request was issued.
     */
    private int allocateCamera(String id, Context context) {
        ErrorLogHelper.logInfo(TAG, "Enter allocateCamera. id " + id);
        
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (mCameraManager == null) {
            ErrorLogHelper.logError(TAG,"get camera manager failed");
            return -2;
        }
        // The callback runs on mHandler, so initCapture must have created the looper before this
        // point.
        mCameraManager.registerAvailabilityCallback(mAvailabilityCallback, mHandler);

        mCameraId = id;
        return openCamera(id) ? 0 : -3;
    }

    /**
     * stopCapture runs first because it needs the live handler. Next the device and the VOThread
     * are closed. Last, the EGL teardown is posted and the looper is told to quit. quitSafely
     * still delivers messages that are already due, so the posted eglContextUninit runs. This
     * method returns without waiting for it.
     */
    @Override
    public int destroyCapture() {
        ErrorLogHelper.logInfo(TAG, "Enter. destroyCapture");
        
        stopCapture();
        mCameraManager.unregisterAvailabilityCallback(mAvailabilityCallback);

        try{
            // close can throw IllegalStateException; it is logged and destroy continues.
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        }catch (IllegalStateException e) {
            ErrorLogHelper.logInfo(TAG, "mCameraDevice close failed");
        }

        if (!mIsData) {
            removePreviewSurfaceCallback();
        }

        if (mPreviewThread != null) {
            // quitSafely followed by join waits for the VOThread to finish. If the join is
            // interrupted, the thread and handler references are kept.
            mPreviewThread.quitSafely();
            ErrorLogHelper.logInfo(TAG, "stopPreviewThread: handlerThread quitSafely");
            try {
                mPreviewThread.join();
                mPreviewThread = null;
                ErrorLogHelper.logInfo(TAG, "stopPreviewThread: handlerThread stop");
                mPreviewHandler = null;
                ErrorLogHelper.logInfo(TAG, "stopPreviewThread: handler stop");
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "close failed: " + e.toString());
            }
        }

        Handler handler = mHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    eglContextUninit();
                }
            });

            mHandler.getLooper().quitSafely();
            mHandler = null;
        }

        // Locks on this like the list building in startCapture and the clearing in stopCapture.
        synchronized (this) {
            // clear all surface
            if (outputSurfaceList != null) {
                outputSurfaceList.clear();
            }
        }
        
        ErrorLogHelper.logInfo(TAG,"destroy succeed");
        return 0;
    }

    /**
     * Runs on the CapLooper thread. It creates the EGL core and a fixed 180 by 180 offscreen
     * layer, and makes that layer current so later GL calls on this thread have a context. It then
     * builds renderers for the TEXTURE_EXT and TEXTURE_2D targets. eglCapInit relies on
     * mFullFrameBlitExt from this method.
     */
    private void eglContextInit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglContextInit");
        
        mEglCore = new EglCore(null, 1);
        mOffscreenSurface = new GlSizedLayer(mEglCore, 180, 180);
        mOffscreenSurface.makeCurrent();
        mFullFrameBlitExt =
                new GlTextureRenderer(
                        new FrameRenderer(FrameRenderer.TextureTarget.TEXTURE_EXT));
        mFullFrameBlit2D =
                new GlTextureRenderer(
                        new FrameRenderer(FrameRenderer.TextureTarget.TEXTURE_2D));
    }

    /**
     * The renderers are released while the context is still current. Only after that is nothing
     * made current, and the layer and the core are dropped. Releasing the core first would leave
     * the renderers without a context.
     */
    private void eglContextUninit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglContextUninit");
        
        // release resource
        if(mFullFrameBlitExt != null){
            mFullFrameBlitExt.release(true);
            mFullFrameBlitExt = null;
        }

        if(mFullFrameBlit2D != null){
            mFullFrameBlit2D.release(true);
            mFullFrameBlit2D = null;
        }
        
        if(mEglCore != null){
            mEglCore.makeNothingCurrent();
        }

        if(mOffscreenSurface != null){
            mOffscreenSurface.redraw();
            mOffscreenSurface = null;
        }

        if(mEglCore != null){
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Runs on the CapLooper thread from startCapture and does nothing when texture delivery is
     * off. eglContextInit was posted to the same handler earlier, so mFullFrameBlitExt already
     * exists here. This method builds the reader, the SurfaceTexture on the renderer's texture id,
     * and mGlSurface, which becomes a camera output.
     */
    private void eglCapInit() {
        if (mDeliverTexture == false) {
            // do nothing
            return;
        }

        textureImageReader = new Camera2TextureImageReader(mCapWidth, mCapHeight, mEnableMipmap, mNativeClassInstance, mFullFrameBlitExt);
        mTextureId = mFullFrameBlitExt.getTextureId();
        mTexture =
                new SurfaceTexture(
                        mTextureId);
        // Sizes the camera buffers to the capture size, for example 1280 by 720.
        mTexture.setDefaultBufferSize(mCapWidth, mCapHeight);
        SurfaceTexture.OnFrameAvailableListener listener = new SurfaceTexture.OnFrameAvailableListener(){
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                synchronized (mFrameProcessLock) {
                    ++frameCount;
                    if (frameCount % PRINT_FRAME_INTERVAL == 1) {
                        ErrorLogHelper.logInfo(TAG, "texture onImageAvailable frame count: " + frameCount);
                    }

                    // Once eglCapUninit or eglContextUninit has cleared the reader or the core,
                    // late frames are dropped.
                    if (null == textureImageReader) {
                        return;
                    }

                    if (null == mEglCore) {
                        return;
                    }

                    try {
                        long beginUpdate = System.currentTimeMillis();
                        // updateTexImage loads the newest camera frame into mTextureId before the
                        // reader reads it. The timestamp is the millisecond clock times 90, so
                        // 1000 ms becomes 90000. An exception is logged and only that frame is
                        // lost.
                        surfaceTexture.updateTexImage();
                        textureImageReader.onFrameAvailable(mEglCore.getEglContext(), mTextureId, false, mCapWidth, mCapHeight, mOrientation, beginUpdate*90);
                    } catch (Exception exception) {
                        ErrorLogHelper.logError(TAG, "onFrameAvailable : failed: " + exception.toString());
                    }
                }
            }
        };
        mTexture.setOnFrameAvailableListener(listener);

        mGlSurface = new Surface(mTexture);
    }

    /**
     * Closes the YUV reader at the end of stopCapture. It is protected so subclasses can release
     * their own readers too.
     */
    protected void retrieveImageReadersThread() {
        if (camera2YUVImageReader != null) {
            camera2YUVImageReader.close();
        }
    }

    /**
     * Reads the fps ranges, issues an asynchronous open whose callbacks go to mHandler, and checks
     * preview-via-Vo support, which falls back to false if the check throws. Any other exception
     * returns false. true only means the open was requested; the device arrives later in onOpened.
     */
    private boolean openCamera(String cameraId) {
        try {
            ErrorLogHelper.logInfo(TAG, "Start process " + cameraId);

            CameraCharacteristics characteristics =
                    mCameraManager.getCameraCharacteristics(cameraId);
            mFpsRanges =
                    characteristics
                            .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            mCameraManager.openCamera(cameraId, mStateCallback, mHandler);
            ErrorLogHelper.logInfo(TAG, "openCamera end.");
            try {
                isCameraSupportPreviewViaVo =
                        CameraDeviceInfoHelper.isPreviewViaVoSupported(characteristics);
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "Quest private key failed. Exception: " + e.toString());
                isCameraSupportPreviewViaVo = false;
            }
            ErrorLogHelper.logInfo(TAG, "isCameraSupportPreviewViaVo: " + isCameraSupportPreviewViaVo);       
        } catch (Exception ex) {
            ErrorLogHelper.logError(TAG,
                    "CameraAccessException, maybe cameraDevice has been disconnected " + ex.toString());
            return false;
        }
        return true;
    }

    /**
     * The parameters are stored even when capture is not running, so startCapture can apply them
     * once the session is built. The support flag is set to 0 before the check. A failed check
     * therefore returns -1 once, and every later call returns 0 early without storing anything.
     * The settings reach the YUV reader only when YUV delivery is on and capture has started.
     */
    @Override
    public int enableBeauty(boolean enable, float level, float alpha, Context context) {
        if (isSupportBeautyFlag == 0) {
            ErrorLogHelper.logInfo(TAG, "System Not Support Beauty!");
            return 0;
        }
        mEnableBeauty = enable;
        mBuffingLevel = level;
        mComplexionAlpha = alpha;
        mContext = context;
        if (isSupportBeautyFlag == -1) {
            isSupportBeautyFlag = 0;
            if (!isSupportBeauty(context)) {
                ErrorLogHelper.logInfo(TAG, "System Not Support Beauty!");
                return -1;
            }
            isSupportBeautyFlag = 1;
        }

        synchronized (mCaptureSessionLock) {
            try {
                if (mDeliverYUV && mStarted) {
                    ErrorLogHelper.logInfo(TAG, "enableBeauty:" + (enable ? 1 : 0));
                    camera2YUVImageReader.enableBeauty(enable, level, alpha, context);
                }
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "enableBeauty error: " + e.toString());
            }
        }

        return 0;
    }

    /**
     * Example: SDK 24 gives true whatever the GL ES version; SDK 23 gives true only if
     * reqGlEsVersion is at least 0x30000, which is GL ES 3.0; SDK 22 gives false. If the SDK
     * string fails to parse, sdkVersion stays 0 and the result is false.
     */
    private boolean isSupportBeauty(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            ErrorLogHelper.logError(TAG, "[Err] Get ACManager failed");
            return false;
        }
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        if (configurationInfo == null) {
            ErrorLogHelper.logError(TAG, "[Err] Get Info failed!");
            return false;
        }
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "" + e);
        }
        return sdkVersion > Build.VERSION_CODES.M || (sdkVersion == Build.VERSION_CODES.M
                && configurationInfo.reqGlEsVersion >= 0x30000);
    }

    /**
     * Passes the code, the handle, the camera name and the name's length. Any exception, including
     * one from the name lookup, is logged and swallowed so the calling callback carries on.
     */
    private void notifyCapFail(int errorCode, String cameraId) {
        try {
            String cameraName = CameraDeviceInfoHelper.getCameraName(mCameraManager, cameraId);
            JNIBridge.notifyCapFail(errorCode, mNativeClassInstance, cameraName, cameraName.length());
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "onConfigureFailed notifyCapFail exception " + e.toString());
        }
    }

    /**
     * Returns null when the reader cannot be built, so startCapture adds no YUV output.
     */
    private ImageReader createYUVImageReader(int width, int height){
        ImageReader imageReader;
        try {
            camera2YUVImageReader = new Camera2YUVImageReader(width, height, ImageFormat.YUV_420_888,30, mNativeClassInstance);
        }catch (Exception ex){
            camera2YUVImageReader = null;
            return null;
        }
        imageReader = camera2YUVImageReader.create();
        return imageReader;
    }


    /**
     * Runs on the CapLooper thread from stopCapture's finally block. The offscreen layer is made
     * current so the texture is released with a context. The listener is removed first. The
     * objects are then freed under mFrameProcessLock, so a frame already being processed finishes
     * before they go.
     */
    private void eglCapUninit() {
        if (mDeliverTexture == false) {
            // do nothing
            return;
        }

        ErrorLogHelper.logInfo(TAG, "Enter eglCapUninit");

        mOffscreenSurface.makeCurrent();
        if (mTexture != null) {
            mTexture.setOnFrameAvailableListener(null);
        }

        synchronized (mFrameProcessLock) {
            if (null != mGlSurface) {
                mGlSurface.release();
                mGlSurface = null;
            }
            if (null != mTexture) {
                mTexture.release();
                mTexture = null;
            }

            if (null != textureImageReader) {
                textureImageReader.destroy();
                textureImageReader = null;
            }

            // Writes the id back into mFullFrameBlitExt and sets it to 0, so a second call skips
            // this step.
            if (mTextureId > 0) {
                mFullFrameBlitExt.setTextureId(mTextureId);
                mTextureId = 0;
            }
        }
    }

    /**
     * Returns -1 when the looper thread does not produce a handler within about one second;
     * otherwise it returns the result of allocateCamera. EGL init is posted before the camera
     * open, so it runs on the looper thread before any later work.
     */
    @Override
    public int initCapture(String cameraDeviceName, Context context) {
        ErrorLogHelper.logInfo(TAG, "Enter. init");
        // init handler
        Thread looperThread =
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        // Handler() binds to this thread's looper because Looper.prepare has just
                        // run on it.
                        mHandler = new Handler();
                        Looper.loop();
                    }
                };
        looperThread.setName("CapLooper");
        looperThread.start();
        int count = 100;
        // Polls every 10 ms, up to 100 times.
        while ((count--) > 0 && mHandler == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
            }
        }
        if (mHandler == null) {
            ErrorLogHelper.logError(TAG, "mHandler init failed.");
            return -1;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                eglContextInit();
            }
        });

        // virtual camera frame deliver type
        if (VideoCaptureDevInfoCamera2Impl.isVirtual(String.valueOf(cameraDeviceName))) {
            mDeliverTexture = false;
        }

        return allocateCamera(cameraDeviceName, context);
    }

    /**
     * Only takes effect if called before startCapture, because the flags are read in the task that
     * startCapture posts.
     */
    @Override
    public void setDeliverFrameType(boolean deliverYUV, boolean deliverTexture) {
        ErrorLogHelper.logInfo(TAG, "enter setDeliverFrameType YUV:" + deliverYUV + " TEXTURE:" + deliverTexture);
        mDeliverYUV = deliverYUV;
        mDeliverTexture = deliverTexture;
    }

    @Override
    public void addStream(int id, int width, int height) {

    }

    /**
     * mOrientation is read on every texture frame, so a new rotation applies from the next frame
     * without a restart.
     */
    @Override
    public int setPreviewRotation(int rotation) {
        ErrorLogHelper.logInfo(TAG, "Enter setPreviewRotation: " + rotation);
        mOrientation = rotation;
        return 0;
    }

    /**
     * Returns 0 when the posted task reached the point of marking capture started, otherwise -1.
     * Mipmaps are enabled only above 640 by 480. For example, 1280 by 720 gives 921600, which is
     * more than 307200, so mipmaps are on; 640 by 480 is equal, so they are off.
     */
    @Override
    public int startCapture(int width, int height, int fps, int screenId) {
        ErrorLogHelper.logInfo(TAG, "Enter startCapture " + width + "x" + height + " fps:" + fps);
        mCapWidth = width;
        mCapHeight = height;
        mCapFps = fps;
        mEnableMipmap = (mCapWidth*mCapHeight)>(640*480);

        // onOpened is delivered on the handler thread, so wait for the device on this thread.
        for (int i = 0; i < 5 && null == mCameraDevice; ++i) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "wait camera2 ready, but =" + e.getMessage());
            }
        }

        // The flag is cleared before posting, so an old notification cannot release this wait.
        synchronized (mHandlerStartWait) {
            mHandlerStartWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = 5;
                    while ((count--) > 0 && null == mCameraDevice) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            ErrorLogHelper.logError(TAG, "wait camera2 ready, but =" + e.getMessage());
                        }
                    }
                    // Returns without notifying, so the caller waits out its full timeout and
                    // returns -1 because mStarted is still false.
                    if (null == mCameraDevice) {
                        ErrorLogHelper.logError(TAG, "CameraDevice is null");
                        return;
                    }

                    // Preview-via-Vo needs the renderer setting on, no data mode, and camera
                    // support. Clearing the support flag here makes every later check in this task
                    // take the texture or YUV path.
                    boolean isEnablePreviewViaVo = ViERenderer.isEnablePreviewViaVo() && !mIsData;
                    ErrorLogHelper.logInfo(TAG, "ViERenderer.isEnablePreviewViaVo: "
                            + isEnablePreviewViaVo);
                    if (!isEnablePreviewViaVo) {
                        isCameraSupportPreviewViaVo = false;
                    }

                    // The texture path sets up EGL capture and uses TEMPLATE_PREVIEW. The Vo path
                    // creates the request from the numeric template given below.
                    if (!isCameraSupportPreviewViaVo) {
                        eglCapInit();
                        mPreviewBuilder =
                                mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    } else {
                        mPreviewBuilder =
                                mCameraDevice.createCaptureRequest(
                                        1073741825);
                    }

                    mPreviewBuilder.set(
                            CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    buildCaptureRequest(mPreviewBuilder);

                    // choose the right fps range
                    int fpsIndex = 0;
                    int minFpsDiff = 30;
                    for (int i = 0; i < mFpsRanges.length; i++) {
                        Range<Integer> range = mFpsRanges[i];
                        if (mCapFps <= range.getUpper()) {
                            int diff = range.getUpper() - mCapFps;
                            if (diff < minFpsDiff) {
                                minFpsDiff = diff;
                                fpsIndex = i;
                            } else if (diff == minFpsDiff) {
                                if (range.getLower() > mFpsRanges[fpsIndex].getLower()) {
                                    fpsIndex = i;
                                }
                            }
                        }
                    }
                    mFpsIndex = fpsIndex;
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRanges[fpsIndex]);

                    // List building locks on this, the same monitor used when stopCapture and
                    // destroyCapture clear it.
                    synchronized (Camera2VideoCaptureImpl.this) {
                        outputSurfaceList = new ArrayList<Surface>();
                        buildOutputSurfaces(outputSurfaceList);

                        // On this path the class adds no output surface of its own. It reuses or
                        // creates the local SurfaceView, calls the hook, and starts VOThread once;
                        // the thread is then reused across starts until destroyCapture.
                        if (isCameraSupportPreviewViaVo && !mIsData) {
                            if (ViERenderer.getLocalPreviewSurfaceView() == null) {
                                ErrorLogHelper.logInfo(TAG, "create local Render.");
                                if (ViERenderer.getApplicationContext() == null) {
                                    ErrorLogHelper.logInfo(TAG, "create local Render failed, no context");
                                } else {
                                    mLocalSurfaceView =
                                            ViERenderer.createLocalRenderer(
                                                    ViERenderer.getApplicationContext(), false);
                                }
                            } else {
                                mLocalSurfaceView = ViERenderer.getLocalPreviewSurfaceView();
                            }
                            addPreviewSurfaceCallback();
                            if (mPreviewThread == null) {
                                mPreviewThread = new HandlerThread("VOThread");
                                mPreviewThread.start();
                                ErrorLogHelper.logInfo(TAG, "run: VO Thread");
                                mPreviewHandler = new Handler(mPreviewThread.getLooper());
                            }
                        } else {
                            // Both surfaces are targets of the same request, so each repeating
                            // capture fills the texture and the YUV reader.
                            if (mDeliverTexture) {
                                outputSurfaceList.add(mGlSurface);
                                mPreviewBuilder.addTarget(mGlSurface);
                            }

                            if (mDeliverYUV) {
                                ImageReader reader = createYUVImageReader(width, height);
                                if (reader != null) {
                                    outputSurfaceList.add(reader.getSurface());
                                    mPreviewBuilder.addTarget(reader.getSurface());
                                }
                            }
                        }
                    }

                    ErrorLogHelper.logInfo(TAG, "createCaptureSession before");
                    // The session callbacks are posted to mHandler, which is busy running this
                    // task. onConfigured therefore runs only after this task has set mStarted.
                    mCameraDevice.createCaptureSession(outputSurfaceList,
                            new CameraCaptureSession.StateCallback() {
                                @Override
                                public void onConfigured(CameraCaptureSession session) {
                                    ErrorLogHelper.logInfo(TAG, "capture session onConfigured");
                                    synchronized (mCaptureSessionLock) {
                                        // The session is stored under the lock used by
                                        // enableBeauty and stopCapture.
                                        mCaptureSession = session;
                                    }
                                    JNIBridge.msgSendCamera2(2, mNativeClassInstance);

                                    try {
                                        mCaptureSession.setRepeatingRequest(
                                                mPreviewBuilder.build(),
                                                mCaptureCallback,
                                                mHandler);
                                    } catch (CameraAccessException ex) {
                                        ErrorLogHelper.logError(TAG, "setRepeatingRequest CameraAccessException " + ex.toString());
                                    } catch (Exception ex) {
                                        ErrorLogHelper.logError(TAG, "setRepeatingRequest exception " + ex.toString());
                                    } finally {
                                        // Wakes the caller whether or not the repeating request
                                        // started.
                                        synchronized (mHandlerStartWait) {
                                            mHandlerStartWaitNotified = true;
                                            mHandlerStartWait.notifyAll();
                                        }
                                    }
                                }

                                @Override
                                public void onReady(CameraCaptureSession session) {
                                    super.onReady(session);
                                }

                                @Override
                                public void onConfigureFailed(CameraCaptureSession session) {
                                    ErrorLogHelper.logError(TAG, "capture session onConfigureFailed");
                                    synchronized (mHandlerStartWait) {
                                        mHandlerStartWaitNotified = true;
                                        mHandlerStartWait.notifyAll();
                                    }
                                }
                            }, mHandler);
                    ErrorLogHelper.logInfo(TAG, "createCaptureSession after");

                    // Set once the session has been requested; the caller checks it after its wait
                    // ends.
                    mStarted = true;

                    // Applies beauty settings stored before start; mStarted is now true, so they
                    // reach the YUV reader when YUV delivery is on.
                    if (mEnableBeauty) {
                        enableBeauty(mEnableBeauty, mBuffingLevel, mComplexionAlpha, mContext);
                    }
                } catch (CameraAccessException ex) {
                    ErrorLogHelper.logError(TAG, "Camera access exception " + ex.toString());
                } catch (Exception ex) {
                    ErrorLogHelper.logError(TAG, "Camera exception " + ex.toString());
                }
            }
        });

        try {
            synchronized (mHandlerStartWait) {
                // Forcing the flag true after a wakeup means at most one 2000 ms wait, whether or
                // not a notify came.
                while (!mHandlerStartWaitNotified) {
                    mHandlerStartWait.wait(2000);
                    mHandlerStartWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "lock InterruptedException.");
        }

        if (!mStarted) {
            ErrorLogHelper.logError(TAG, "startProjection timeout or failed");
            return -1;
        }

        ErrorLogHelper.logInfo(TAG, "startCapture succeed");
        return 0;
    }

    @Override
    public int resetCaptureFormat(int width, int height, int fps) {
        return 0;
    }

    @Override
    public int restartCapture() {
        return 0;
    }

    /**
     * Returns 0 when mStarted ends up false, otherwise -1. The finally block always releases the
     * texture objects, clears mStarted and the surface list, closes readers and notifies. When
     * capture was never started, the task returns without notifying, so the caller waits the full
     * 1000 ms and then returns 0.
     */
    @Override
    public int stopCapture() {
        ErrorLogHelper.logInfo(TAG, "Enter. stopcapture");

        synchronized (mHandlerStopWait) {
            mHandlerStopWaitNotified = false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    ErrorLogHelper.logInfo(TAG, "not need stopcapture,current is stoped");
                    return;
                }
                try {
                    synchronized (mCaptureSessionLock) {
                        if (mCaptureSession != null) {
                            // Repeating requests are stopped before the session is closed, and
                            // both happen under the session lock.
                            mCaptureSession.stopRepeating();
                            mCaptureSession.close();
                            mCaptureSession = null;
                        }
                    }
                } catch (CameraAccessException ex) {
                    ErrorLogHelper.logError(TAG, "stopCapture CameraAccessException " + ex.toString());
                } catch (IllegalStateException ex) {
                    ErrorLogHelper.logError(TAG, "stopCapture IllegalStateException " + ex.toString());
                } finally {
                    eglCapUninit();
                    mStarted = false;

                    synchronized (Camera2VideoCaptureImpl.this) {
                        // clear all surface
                        ErrorLogHelper.logInfo(TAG, "clear all surface");
                        if (outputSurfaceList != null) {
                            outputSurfaceList.clear();
                        }
                    }

                    retrieveImageReadersThread();

                    synchronized (mHandlerStopWait) {
                        mHandlerStopWaitNotified = true;
                        mHandlerStopWait.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerStopWait) {
                // As in startCapture, the wait runs at most once, here for 1000 ms.
                while (!mHandlerStopWaitNotified) {
                    mHandlerStopWait.wait(1000);
                    mHandlerStopWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "lock InterruptedException.");
        }

        if (mStarted) {
            ErrorLogHelper.logError(TAG, "startProjection timeout or failed");
            return -1;
        }

        ErrorLogHelper.logInfo(TAG, "stopCapture succeed");
        return 0;
    }

    @Override
    public void removeStream(int id, int type) {
    }

    @Override
    public void setPreviewSurface(Object surface) {
    }

    @Override
    public void setResolution(int width, int height, int id, int orientation) {
    }

    @Override
    public void setFrameRate(int fps, int id, int type) {
    }

    @Override
    public void setBitrate(int bps, int id, int type) {
    }

    @Override
    public void setEncodeType(int enctype, int id, int type) {
    }

    @Override
    public void setEncodeParams(
            StreamResolution[] resolutions,
            int stream_bitrate,
            int pixelformat,
            boolean frontCamera) {
    }

    @Override
    public void requestIDR(int id, int type) {
    }

    @Override
    public int openFlashLight(boolean isOpen) {
        return 0;
    }

    @Override
    public int openAutoWhiteBalance(boolean isOpen) {
        return 0;
    }

    /**
     * Called from startCapture on the Vo path while the lock on this is held.
     * removePreviewSurfaceCallback is called from destroyCapture unless in data mode.
     */
    public void addPreviewSurfaceCallback() {
    }

    public void removePreviewSurfaceCallback() {
    }
}
