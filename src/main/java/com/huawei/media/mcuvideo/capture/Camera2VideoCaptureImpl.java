/*
 * Drives one Android camera2 device for a native capture instance and delivers its frames as GL
 * textures, as YUV images, or as per-stream encoded output read through ImageReaders. Session
 * setup and all GL setup and teardown run on a private looper thread made in initCapture.
 * startCapture and stopCapture post their work to that thread's handler and block on a
 * lock-and-flag pair with a fixed timeout until the job signals. The calls are expected in this
 * order: initCapture, which builds the EGL context and opens the camera; then optionally
 * setEncodeParams and setDeliverFrameType; then startCapture; then stream and rate changes; then
 * stopCapture and destroyCapture. Stream changes edit the shared request builder and resubmit it
 * as the repeating request, and each stream is looked up by resolution.
 */
package com.huawei.media.mcuvideo.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.Surface;

import com.huawei.media.mcuvideo.JNIBridge;
import com.huawei.media.mcuvideo.VideoCapture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EglCore;
import unnamed.FullFrameBlit;
import unnamed.OffscreenSurface;
import unnamed.Texture2dProgram;
import unnamed.ErrorLogHelper;

/**
 * Implementation of class of <class>VideoCapture</class> for Android API camera2.
 */
public class Camera2VideoCaptureImpl implements VideoCapture {
    private static final String TAG = "hme_engine_java[cam2][mcu]";

    /**
     * Image count passed to each encoded-stream reader when createMultiImageReadersByStreamConfig
     * creates it.
     */
    private static final int IMAGEREADER_MAX_IMAGES = 2;

    // The SVC mode passed to the stream configs.
    private static final int SVC_MODE = 1;

    /**
     * A texture frame is logged when the count modulo this is 1, so frames 1, 301, 601 and so on
     * are logged.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;

    /**
     * Texture frames seen so far. It is updated only under mFrameProcessLock and is not reset by
     * any code here.
     */
    private int frameCount;

    // Max Width and Height of the whole camera;
    private int mMaxWidth;

    /**
     * openCamera fills this from the bottom edge of the sensor active array rectangle and
     * mMaxWidth from its right edge.
     */
    private int mMaxHeight;

    // Whether the camera still needs to be opened.
    private boolean mCameraNeedOpen;

    // Id of the camera to open.
    private int mCameraIdToOpen;

    // The capture resolutions.
    private int[] captureWidths;

    /**
     * The per-stream arrays set by setEncodeParams share one index per stream. startCapture turns
     * them into StreamConfig entries.
     */
    private int[] captureHeights;

    // The bitrates.
    private int[] mBitrates;

    // The I-Frame interval.
    private int[] mIFrameIntervals;

    // The capture frame rates.
    private int defaultFps;

    /**
     * Per-stream frame rates. Only their maximum, defaultFps, reaches the stream configs and the
     * fps range choice.
     */
    private int[] mfps;

    // The encoded video stream format.
    private int format;

    /**
     * Built in startCapture's handler job. Later stream, bitrate, resolution and IDR calls change
     * it and resubmit it, so they need a successful startCapture first.
     */
    private CaptureRequest.Builder mPreviewBuilder;

    // The capture session.
    private CameraCaptureSession mCaptureSession = null;

    // The capture resolution.
    private int mCapWidth = 0;

    private int mCapHeight = 0;

    /**
     * Rotation stored by setPreviewRotation and sent with every texture frame.
     */
    private int mOrientation = 0;

    // The face (front or back) status.
    private boolean mIsFaceFront = true;

    /**
     * The EGL objects below are created by eglContextInit and released by eglContextUninit, both
     * on the handler thread.
     */
    private EglCore mEglCore = null;

    /**
     * Blit that uses the TEXTURE_EXT program. It allocates and deletes mTextureId and is handed to
     * the texture reader.
     */
    private FullFrameBlit mFullFrameBlitExt = null;

    private FullFrameBlit mFullFrameBlit2D = null;

    /**
     * Receives camera frames into mTextureId. mGlSurface wraps it so the camera can use it as an
     * output.
     */
    private SurfaceTexture mTexture = null;

    private Surface mGlSurface = null;

    /**
     * Set by onOpened and cleared on disconnect or error. startCapture polls it to learn when the
     * device is ready.
     */
    private CameraDevice mCameraDevice;

    /**
     * Handler of the CapLooper thread. Camera callbacks, session setup and teardown all run on it,
     * one at a time, in post order.
     */
    private Handler mHandler;

    /**
     * Together with its flag, this lets startCapture block until the handler job ends. The flag is
     * reset before posting so that a stale true cannot end the wait early.
     */
    private final Object mHandlerStartWait = new Object();

    private boolean mHandlerStartWaitNotified = false;

    /**
     * Same lock-and-flag pairing as the start wait, used by stopCapture.
     */
    private final Object mHandlerStopWait = new Object();

    private boolean mHandlerStopWaitNotified = false;

    /**
     * Becomes true only after setRepeatingRequest succeeds in onConfigured, and stopCapture clears
     * it. Both public calls take their result from it.
     */
    private boolean mStarted = false;

    /**
     * Handle of the native capture instance, passed to every reader and to each JNIBridge message.
     */
    private long mNativeClassInstance;

    /**
     * GL name of the camera texture. A value of 0 means none, and eglCapUninit relies on this to
     * skip deletion.
     */
    private int mTextureId;

    private CameraManager mCameraManager = null;

    /**
     * Lets allocateCamera wait until openCamera has run. openCamera sets the flag in its finally
     * block, whether the open succeeded or failed.
     */
    private final Object mHandlerCreateWait = new Object();

    private boolean mHandlerCreateWaitNotified = false;

    /**
     * Target fps ranges reported by the device. openCamera reads them and startCapture searches
     * them.
     */
    private Range<Integer>[] mFpsRanges;

    /**
     * Small 180 by 180 surface made current so that GL calls on the handler thread have a context.
     */
    private OffscreenSurface mOffscreenSurface = null;

    /**
     * These delivery flags are read when startCapture builds the session. Texture delivery is on
     * by default, and initCapture turns it off for a virtual camera id.
     */
    private boolean mDeliverYUV = false;

    private boolean mDeliverTexture = true;

    private boolean mEnableMipmap = true;

    /**
     * Keeps texture frame handling and eglCapUninit's release of the texture, surface and reader
     * from overlapping.
     */
    private Object mFrameProcessLock = new Object();

    /**
     * Encoded stream configs. A config's stream id equals its position here and its index into
     * imageReaders and camera2EncodedImageReaders.
     */
    private List<StreamConfig> streamConfigs = new ArrayList<>();

    private ImageReader[] imageReaders;

    private Camera2YUVImageReader camera2YUVImageReader;

    private Camera2EncodedImageReader[] camera2EncodedImageReaders;
    private Camera2TextureImageReader textureImageReader;

    /**
     * Set by setEncodeParams. When true, startCapture creates stream configs and readers and sets
     * the CaptureRequestExKeyUtils request keys.
     */
    private boolean isOutputEncodedStream = false;

    /**
     * callback handler for cameraCaptureSession
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        // Passed with every repeating request. It only logs failures, lost buffers and sequence
        // events and changes no state.
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
            long frameNumber) {
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
            TotalCaptureResult result) {
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureFailed: " + failure.getReason());
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target,
            long frameNumber) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureBufferLost");
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureProgressed");
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureSequenceAborted");
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            ErrorLogHelper.logInfo(TAG, "Enter onCaptureSequenceCompleted");
        }
    };

    /**
     * Device state callback, delivered on mHandler. onOpened stores the device and messages the
     * native side; disconnect and error close the device and clear the field, so startCapture
     * finds no device.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback onOpened");
            mCameraDevice = cameraDevice;
            JNIBridge.msgSendCamera2(1, mNativeClassInstance);
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback onDisconnected");
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            ErrorLogHelper.logInfo(TAG, "Enter. StateCallback  onError: " + error);
            cameraDevice.close();
            mCameraDevice = null;
        }
    };

    /**
     * Opens the wanted camera when it becomes available while an open is still pending. Ids are
     * compared as decimal strings, so id 1 matches only "1".
     */
    private CameraManager.AvailabilityCallback mAvailabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(String cameraId) {
            ErrorLogHelper.logInfo(TAG, "Enter onCameraAvailable " + cameraId);

            // Once openCamera has succeeded the pending flag is false, so further availability
            // events are ignored.
            if (!mCameraNeedOpen) {
                return;
            }

            if (!cameraId.equals(Integer.toString(mCameraIdToOpen))) {
                ErrorLogHelper.logInfo(TAG, "mCameraIdToOpen: " + mCameraIdToOpen + ", cameraId: " + cameraId);
                return;
            }

            openCamera(cameraId);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            ErrorLogHelper.logInfo(TAG, "Enter onCameraUnavailable " + cameraId);
        }
    };

    /**
     * create videocapture instance
     * @param nativeClassInstance handle of the native capture instance
     */
    public Camera2VideoCaptureImpl(long nativeClassInstance) {
        ErrorLogHelper.logInfo(TAG, "enter VideoCapture2Android!");
        mNativeClassInstance = nativeClassInstance;
    }

    /**
     * Gets the camera service, marks the open as pending, waits once for up to 200 ms on the
     * create lock, then opens the camera directly. Returns -2 without a camera service, -3 if
     * openCamera left the open pending, otherwise 0. A result of 0 means the open request was
     * accepted, not that onOpened has run.
     */
    private int allocateCamera(int id, Context applicationContext) {
        ErrorLogHelper.logInfo(TAG, "Enter allocateCamera. id " + id);

        mCameraManager = (CameraManager) (applicationContext.getSystemService(Context.CAMERA_SERVICE));
        if (mCameraManager == null) {
            ErrorLogHelper.logError(TAG, "get camera manager failed");
            return -2;
        }

        // Reset under the lock so that a notification from an earlier openCamera call cannot count
        // for this one.
        synchronized (mHandlerCreateWait) {
            mHandlerCreateWaitNotified = false;
        }

        mCameraNeedOpen = true;
        mCameraIdToOpen = id;

        int ret = 0;

        try {
            synchronized (mHandlerCreateWait) {
                // The loop sets the flag itself after the first timed wait, so it waits at most
                // once. A notify from openCamera ends the wait sooner.
                while (!mHandlerCreateWaitNotified) {
                    mHandlerCreateWait.wait(200);
                    mHandlerCreateWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "lock InterruptedException.");
        }

        // Runs on the calling thread. The device itself arrives later through mStateCallback on
        // mHandler.
        openCamera(Integer.toString(id));

        // openCamera clears the flag only when none of its calls threw.
        if (mCameraNeedOpen) {
            ret = -3;
        }

        return ret;
    }

    /**
     * Sizes the YUV reader to the capture size given to startCapture. The reader is kept in a
     * field so that retrieveImageReadersThread can close it.
     */
    private ImageReader createYUVImageReader(int width, int height) {
        camera2YUVImageReader = new Camera2YUVImageReader(width, height, ImageFormat.YUV_420_888, 30, mNativeClassInstance);

        return camera2YUVImageReader.create();
    }

    /**
     * Runs on the handler thread after eglContextInit has made the context current and built
     * mFullFrameBlitExt. It creates the camera texture, wraps it in a SurfaceTexture sized to the
     * capture size, and exposes that as mGlSurface for the session. Returns at once when texture
     * delivery is off.
     */
    private void eglCapInit() {
        if (!mDeliverTexture) {
            return;
        }

        textureImageReader = new Camera2TextureImageReader(mCapWidth, mCapHeight, mEnableMipmap, mNativeClassInstance, mFullFrameBlitExt);

        mTextureId = mFullFrameBlitExt.createTexture();

        // create a surfaceTexture to receive the camera frames
        mTexture = new SurfaceTexture(mTextureId);
        // Camera2 takes a SurfaceTexture target's output size from its default buffer size, so
        // frames arrive at mCapWidth by mCapHeight.
        mTexture.setDefaultBufferSize(mCapWidth, mCapHeight);
        // The SurfaceTexture is created on the handler thread, which has a looper, so frame
        // callbacks are delivered on that thread too.
        mTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // Holding the lock keeps eglCapUninit from releasing the texture or the reader in
                // the middle of a frame.
                synchronized (mFrameProcessLock) {
                    frameCount++;
                    if ((frameCount % PRINT_FRAME_INTERVAL) == 1) {
                        ErrorLogHelper.logInfo(TAG, "texture onImageAvailable frame count: " + frameCount);
                    }

                    // Once eglCapUninit has destroyed the reader, frames that still arrive are
                    // counted but dropped.
                    if (textureImageReader == null) {
                        return;
                    }

                    try {
                        // Wall-clock milliseconds, multiplied by 90 below into ticks of a 90 kHz
                        // clock; for example, 1000 ms becomes 90000.
                        long timestamp = System.currentTimeMillis();

                        // Latches the newest camera image into mTextureId. This needs the EGL
                        // context that eglContextInit made current on this thread.
                        surfaceTexture.updateTexImage();

                        // retrieveFrame to C++
                        textureImageReader.onFrameAvailable(mEglCore.getEglContext(), mTextureId, false,
                                mCapWidth, mCapHeight,
                                mOrientation, timestamp * 90);
                    } catch (Exception e) {
                        // A failing frame is logged and skipped, and later frames are still
                        // handled.
                        ErrorLogHelper.logError(TAG, "onFrameAvailable : failed: " + e.toString());
                    }
                }
            }
        });
        // The camera's texture output. startCapture adds it both to the session surface list and
        // as a request target.
        mGlSurface = new Surface(mTexture);
    }

    /**
     * Undoes eglCapInit on the handler thread. stopCapture calls it after closing the session, so
     * the camera is no longer writing into the surface.
     */
    private void eglCapUninit() {
        if (!mDeliverTexture) {
            return;
        }

        ErrorLogHelper.logInfo(TAG, "Enter eglCapUninit");

        // Make the GL context current before releasing GL resources.
        mOffscreenSurface.makeCurrent();

        if (mTexture != null) {
            // Detaching the listener first stops new frame callbacks, and the lock below then
            // waits for any callback already running.
            mTexture.setOnFrameAvailableListener(null);
        }

        synchronized (mFrameProcessLock) {
            if (mGlSurface != null) {
                mGlSurface.release();
                mGlSurface = null;
            }

            if (mTexture != null) {
                mTexture.release();
                mTexture = null;
            }

            if (textureImageReader != null) {
                textureImageReader.destroy();
                textureImageReader = null;
            }

            // Ids above 0 are live textures made by mFullFrameBlitExt. Resetting to 0 makes a
            // repeated call skip the deletion.
            if (mTextureId > 0) {
                mFullFrameBlitExt.deleteTexture(mTextureId);
                mTextureId = 0;
            }
        }
    }

    /**
     * Posted by initCapture to run on the handler thread. It creates a context, makes a small
     * offscreen surface current, and builds blits for TEXTURE_EXT and TEXTURE_2D programs. The
     * context stays current on this thread for all later GL work.
     */
    private void eglContextInit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglContextInit");
        mEglCore = new EglCore(null, 1);
        mOffscreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffscreenSurface.makeCurrent();
        mFullFrameBlitExt = new FullFrameBlit(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mFullFrameBlit2D = new FullFrameBlit(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
    }

    /**
     * Releases the blits while the context is still current, then unbinds the context before
     * freeing the surface and the core, because GL objects need a current context to be freed.
     */
    private void eglContextUninit() {
        ErrorLogHelper.logInfo(TAG, "Enter eglContextUninit");
        if (mFullFrameBlitExt != null) {
            mFullFrameBlitExt.release(true);
            mFullFrameBlitExt = null;
        }

        if (mFullFrameBlit2D != null) {
            mFullFrameBlit2D.release(true);
            mFullFrameBlit2D = null;
        }

        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mOffscreenSurface != null) {
            mOffscreenSurface.release();
            mOffscreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Linear search for the first non-null config whose origin size matches. Logs and returns null
     * when none matches, and every caller then returns without changing the request.
     */
    private StreamConfig getStreamConfigByResolution(int width, int height, List<StreamConfig> streamConfigs) {
        for (StreamConfig streamConfig : streamConfigs) {
            if (streamConfig != null && streamConfig.equalsOriginSize(width,height)){
                return streamConfig;
            }
        }
        ErrorLogHelper.logError(TAG, "Can not find corresponding streamConfig by input resolution.");
        return null;
    }

    // Open the camera device with the camera id to open.
    private void openCamera(String cameraId) {
        // Reads the fps ranges, sensor size and facing before the open so that startCapture can
        // use them. The outcome of the open arrives later in mStateCallback.
        try {
            ErrorLogHelper.logInfo(TAG, "Start process " + cameraId);

            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);

            mFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

            // The right and bottom edges of the active array rectangle are stored as the maximum
            // size.
            mMaxWidth = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE).right;
            mMaxHeight = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE).bottom;

            mIsFaceFront = VideoCaptureDevInfoCamera2Impl.isFaceFront(mCameraManager, cameraId);

            mCameraManager.openCamera(cameraId, mStateCallback, mHandler);

            // Reached only if no call above threw, so a flag still set tells allocateCamera that
            // the open failed.
            mCameraNeedOpen = false;
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "CameraAccessException, maybe cameraDevice has been disconnected " + e.toString());
        } finally {
            // Runs on success and on failure, so a thread waiting in allocateCamera is released
            // either way.
            synchronized (mHandlerCreateWait) {
                mHandlerCreateWaitNotified = true;
                mHandlerCreateWait.notifyAll();
            }
        }
    }

    /**
     * Rebuilds the request from mPreviewBuilder and makes it the repeating request, so builder
     * changes take effect only here. Without a session it only logs, and any exception is logged.
     */
    private void resetCaptureRequest() {
        if (mCaptureSession == null) {
            ErrorLogHelper.logError(TAG, "mCaptureSession is null.");
            return;
        }

        try {
            mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException e) {
            ErrorLogHelper.logError(TAG, "setRepeatingRequest CameraAccessException: " + e.toString());
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "setRepeatingRequest exception. Error: " + e.toString());
        }
    }

    /**
     * Closes each encoded reader and the YUV reader after the session is gone. The array and field
     * references are left in place.
     */
    private void retrieveImageReadersThread() {
        if (camera2EncodedImageReaders != null) {
            for (Camera2EncodedImageReader camera2EncodedImageReader : camera2EncodedImageReaders) {
                if (camera2EncodedImageReader != null) {
                    camera2EncodedImageReader.close();
                }
            }
        }

        if (camera2YUVImageReader != null) {
            camera2YUVImageReader.close();
        }
    }

    /**
     * add a video stream
     *
     * @param width     resolution width
     * @param height    resolution height
     * @param streamNum stream num
     */
    public void addStream(int width, int height, int streamNum) {
        // Targets are added only when more than one stream is configured, because with a single
        // stream startCapture already targets it. While capture runs, the stream is also resized
        // to the capture orientation: with capture 1280x720 and a stream of 360x640, the new size
        // is 640x360.
        if (streamConfigs.size() > 1) {
            ErrorLogHelper.logInfo(TAG, "[addStream] resolution: " + width + ", " + height + ".");
            addStreamForData(width, height, streamNum);
        } else {
            ErrorLogHelper.logInfo(TAG, "not need [addStream] resolution: " + width + ", " + height + ".");
        }

        if (mStarted) {
            ErrorLogHelper.logInfo(TAG, "reset resolution");
            int resolutionWidth = mCapWidth > mCapHeight ? Math.max(width, height) : Math.min(width, height);
            int resolutionHeight = mCapWidth > mCapHeight ? Math.min(width, height) : Math.max(width, height);
            // The stream is looked up by the size given to addStream and then resized to the
            // oriented size.
            setResolution(width, height, resolutionWidth, resolutionHeight);
        }
    }

    /**
     * Adds the stream's reader surface as a request target, tags the request with the add action
     * and the stream id, and resubmits. Every encoded reader surface was already passed to
     * createCaptureSession, so any of them can be targeted.
     */
    public void addStreamForData(int width, int height, int streamNum) {
        StreamConfig targetStreamConfig = getStreamConfigByResolution(width, height, streamConfigs);
        if (targetStreamConfig == null) {
            return;
        }

        mPreviewBuilder.addTarget(imageReaders[targetStreamConfig.getStreamId()].getSurface());
        mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, CaptureRequestExKeyUtils.constructTargetTags("add", targetStreamConfig.getStreamId()));
        resetCaptureRequest();
    }

    /**
     * Counts the entries with a positive width and builds that many configs from the front of the
     * arrays, all sharing one fps, format and SVC mode. For widths {1280, 640, 0} it builds ids 0
     * and 1. bitrates and intervals must be at least that long.
     */
    public void createMultiEncodedStreamConfig(int[] captureWidths, int[] captureHeights, int[] bitrates, int fps, int[] intervals, int format, int svcMode) {
        ErrorLogHelper.logInfo(TAG, "createMultiEncodedStreamConfig 2 steamNum:" + captureWidths.length);

        int streamNums = 0;

        for (int width : captureWidths) {
            if (width > 0) {
                streamNums++;
            }
        }

        // Stream ids are the array positions. Any configs already in streamConfigs are replaced.
        streamConfigs.clear();
        for (int index = 0; index < streamNums; index++) {
            StreamConfig streamConfig = new StreamConfig(index, bitrates[index],
                    captureWidths[index], captureHeights[index], format, fps, intervals[index], svcMode);
            streamConfigs.add(streamConfig);
        }
    }

    /**
     * Creates one encoded reader per config, in list order, so reader i serves stream id i. Each
     * reader's surface is kept in imageReaders for session setup and later target changes.
     */
    public void createMultiImageReadersByStreamConfig(List<StreamConfig> streamConfigs) {
        ErrorLogHelper.logInfo(TAG, "createMultiImageReadersByStreamConfig.");

        int streamNums = streamConfigs.size();
        camera2EncodedImageReaders = new Camera2EncodedImageReader[streamNums];
        // Assign enough capacity to imageReaders.
        imageReaders = new ImageReader[streamNums];

        for (int streamId = 0; streamId < streamNums; streamId++) {
            camera2EncodedImageReaders[streamId] = new Camera2EncodedImageReader(
                    streamConfigs.get(streamId).getCaptureWidth(), streamConfigs.get(streamId).getCaptureHeight(),
                    streamConfigs.get(streamId).getFormat(), streamId, IMAGEREADER_MAX_IMAGES, mNativeClassInstance);
            imageReaders[streamId] = camera2EncodedImageReaders[streamId].run();
        }
    }

    /**
     * destroy the videocapture object
     */
    @Override
    public int destroyCapture() {
        // Stops capture, unregisters the availability callback, and closes the device on the
        // calling thread, then posts GL teardown before quitting the looper.
        ErrorLogHelper.logInfo(TAG, "Enter. destroyCapture");

        stopCapture();

        mCameraManager.unregisterAvailabilityCallback(mAvailabilityCallback);

        try {
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        } catch (java.lang.IllegalStateException e) {
            ErrorLogHelper.logInfo(TAG, "mCameraDevice close failed");
        } catch (Exception e) {
            ErrorLogHelper.logInfo(TAG, "mCameraDevice close failed:" + e.toString());
        }

        // Posted rather than called directly because the EGL context is current only on the
        // handler thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                eglContextUninit();
            }
        });

        // quitSafely lets messages already queued, including the teardown just posted, run before
        // the looper stops. The handler is unusable after that.
        mHandler.getLooper().quitSafely();

        ErrorLogHelper.logInfo(TAG, "destroy succeed");
        return 0;
    }

    /**
     * init the videocapture object
     *
     * @param id               open the camera which id is specified
     * @param applicationContext the context of application
     * @return 0-success; negative-failed
     */
    @Override
    public int initCapture(int id, Context applicationContext) {
        // Starts the CapLooper thread, which creates the handler itself, and polls for it up to
        // 100 times at 10 ms intervals, about one second in all.
        ErrorLogHelper.logInfo(TAG, "Enter. init");

        Thread thread = new Thread() {
            @Override
            public void run() {
                // prepare must come before new Handler(), which binds to this thread's looper.
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        thread.setName("CapLooper");
        thread.start();
        for (int i = 0; i < 100; ++i) {
            if (mHandler != null) {
                break;
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "sleep message =" + e.getMessage());
            }
        }

        // -1 means the looper thread did not publish its handler in time.
        if (mHandler == null) {
            return -1;
        }

        // Queued ahead of any startCapture job, so the context exists by the time eglCapInit runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                eglContextInit();
            }
        });

        // A virtual camera id gets no texture output.
        if (VideoCaptureDevInfoCamera2Impl.isVirtual(String.valueOf(id))) {
            mDeliverTexture = false;
        }

        // Passes on allocateCamera's result: 0, -2 or -3.
        int ret = allocateCamera(id, applicationContext);
        return ret;
    }

    /**
     * remove a video stream
     *
     * @param width  resolution width
     * @param height resolution height
     */
    public void removeStream(int width, int height) {
        // Mirrors addStream: it acts only when more than one stream is configured, and it never
        // changes a resolution.
        if (streamConfigs.size() > 1) {
            ErrorLogHelper.logInfo(TAG, "[removeStream] resolution: " + width + ", " + height + ".");
            removeStreamForData(width, height);
        } else {
            ErrorLogHelper.logInfo(TAG, "not need [removeStream] resolution: " + width + ", " + height + ".");
        }
    }

    /**
     * Removes the stream's surface from the request targets, tags the request with the remove
     * action, and resubmits. The surface remains part of the session.
     */
    public void removeStreamForData(int width, int height) {
        StreamConfig targetStreamConfig = getStreamConfigByResolution(width, height, streamConfigs);
        if (targetStreamConfig == null) {
            return;
        }

        mPreviewBuilder.removeTarget(imageReaders[targetStreamConfig.getStreamId()].getSurface());
        mPreviewBuilder.set(CaptureRequestExKeyUtils.ODM_META, CaptureRequestExKeyUtils.constructTargetTags("remove", targetStreamConfig.getStreamId()));
        resetCaptureRequest();
    }

    /**
     * request an I-Frame for a video stream
     *
     * @param width     resolution width
     * @param height    resolution height
     */
    public void requestIDR(int width, int height) {
        // Sends {1, stream id, 1} under the I-frame key, resubmits, then clears the key.
        ErrorLogHelper.logInfo(TAG, "[requestIDR] resolution: " + width + ", " + height + ".");

        StreamConfig targetStreamConfig = getStreamConfigByResolution(width, height, streamConfigs);
        if (targetStreamConfig == null) {
            return;
        }

        byte[] requestIFrameValue = {1, (byte) targetStreamConfig.getStreamId(), 1};
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME, requestIFrameValue);
        resetCaptureRequest();
        // Cleared after resetCaptureRequest has built the request, so the submitted request still
        // carries the key while later rebuilds leave it out.
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME, null);
        ErrorLogHelper.logInfo(TAG, "[requestIDR] requestIFrameValue: " + Arrays.toString(requestIFrameValue));
    }

    /**
     * set a video stream's bitrate
     *
     * @param width     resolution width
     * @param height    resolution height
     * @param bitrate   bitrate, multiplied by 1000 before it is sent
     */
    public void setBitrate(int width, int height, int bitrate) {
        // Sends {1, stream id, bitrate times 1000}; for example, 800 on stream 0 gives {1, 0,
        // 800000}. Inputs above 2147483 overflow int. The value stays in the builder and is resent
        // with every later resubmit.
        ErrorLogHelper.logInfo(TAG, "[setBitrate] resolution: " + width + ", " + height + ".");

        StreamConfig targetStreamConfig = getStreamConfigByResolution(width, height, streamConfigs);
        if (targetStreamConfig == null) {
            return;
        }

        int[] setBitRateValue = {1, targetStreamConfig.getStreamId(), bitrate * 1000};
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE, setBitRateValue);
        resetCaptureRequest();
        ErrorLogHelper.logInfo(TAG, "[setBitrate] setBitRateValue: " + Arrays.toString(setBitRateValue));
    }

    /**
     * set the type of video frames delivered
     *
     * @param deliverYUV     true-deliver YUV; false-do not deliver YUV
     * @param deliverTexture true-deliver texture; false-do not deliver texture
     */
    @Override
    public void setDeliverFrameType(boolean deliverYUV, boolean deliverTexture) {
        // Takes effect only if called before startCapture. eglCapUninit also reads the texture
        // flag at stop time.
        ErrorLogHelper.logInfo(TAG, "enter setDeliverFrameType YUV:" + deliverYUV + " TEXTURE:" + deliverTexture);
        mDeliverYUV = deliverYUV;
        mDeliverTexture = deliverTexture;
    }

    public void setEncodeParams(StreamResolution[] streamResolutions, int format) {
        // A null argument leaves encoded output off and keeps any earlier values.
        if (streamResolutions == null) {
            ErrorLogHelper.logInfo(TAG, "[setEncodeParams] streamResolutions is null.");
            return;
        }

        isOutputEncodedStream = true;

        ErrorLogHelper.logInfo(TAG, "[setEncodeParams] streamResolutions size: " + streamResolutions.length + ", format: " + format);

        int streamNums = streamResolutions.length;

        captureWidths = new int[streamNums];
        captureHeights = new int[streamNums];
        mBitrates = new int[streamNums];
        mIFrameIntervals = new int[streamNums];
        mfps = new int[streamNums];
        defaultFps = 0;

        for (int i = 0; i < streamNums; i++) {
            captureWidths[i] = streamResolutions[i].getWidth();
            captureHeights[i] = streamResolutions[i].getHeight();
            mBitrates[i] = streamResolutions[i].getBitRate();
            mIFrameIntervals[i] = streamResolutions[i].getIFrameInterval();
            mfps[i] = streamResolutions[i].getFrameRate();

            // defaultFps ends as the largest stream rate; for example, rates 15 and 25 give 25.
            defaultFps = Math.max(mfps[i], defaultFps);
        }

        this.format = format;

        // When no stream rate is positive, 30 is used.
        defaultFps = defaultFps == 0 ? 30 : defaultFps;
    }

    public void setEncodeType(int streamId, int encodeType, int height) {
        // Logs only; the request is not changed.
        ErrorLogHelper.logError(TAG, "setEncodeType is not supported.");
    }

    /**
     * not supported, only logs
     */
    public void setFrameRate(int streamId, int fps, int maxWidth) {
        ErrorLogHelper.logInfo(TAG, "setFrameRate is not supported.");
    }

    /**
     * config the application's preview rotation
     *
     * @param rotation preview rotation
     */
    @Override
    public int setPreviewRotation(int rotation) {
        ErrorLogHelper.logInfo(TAG, "Enter setPreviewRotation: " + rotation);

        // Applied to each later texture frame; the capture request is not changed.
        mOrientation = rotation;
        return 0;
    }

    /**
     * set video stream capture resolution
     *
     * @param width1    current resolution width
     * @param height1   current resolution height
     * @param width2    new capture width
     * @param height2   new capture height
     */
    public void setResolution(int width1, int height1, int width2, int height2) {
        // Finds the stream by its current size, then updates its reader, its config, and the
        // request key {1, stream id, width2, height2} before resubmitting.
        ErrorLogHelper.logInfo(TAG, "[setResolution] Old: " + width1 + ", " + height1 + ".");

        StreamConfig targetStreamConfig = getStreamConfigByResolution(width1, height1, streamConfigs);
        if (targetStreamConfig == null) {
            return;
        }

        camera2EncodedImageReaders[targetStreamConfig.getStreamId()].setCaptureResolution(width2, height2);
        targetStreamConfig.setCaptureWidth(width2);
        targetStreamConfig.setCaptureHeight(height2);
        // The config was changed in place, so this stores the same object back at its own index.
        streamConfigs.set(targetStreamConfig.getStreamId(), targetStreamConfig);

        int[] setResolutionValue = {1, targetStreamConfig.getStreamId(), width2, height2};
        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION, setResolutionValue);

        resetCaptureRequest();

        ErrorLogHelper.logInfo(TAG, "[setResolution] New: " + width2 + ", " + height2 + ".");
    }

    /**
     * start the videocapture, create cameracapturesession, set repeating request
     *
     * @param width     resolution width
     * @param height    resolution height
     * @param fps       unused, the fps comes from the encode params
     * @param rotation  unused
     * @return 0-success; -1-failed
     */
    @Override
    public int startCapture(int width, int height, int fps, int rotation) {
        // The log shows defaultFps, because the fps argument is not read.
        ErrorLogHelper.logInfo(TAG, "Enter startCapture " + width + "x" + height + " fps:" + defaultFps);

        mCapWidth = width;
        mCapHeight = height;
        // Mipmaps are enabled above 640x480 pixels: 1280x720 gives 921600, which exceeds 307200,
        // so they are on; at exactly 640x480 they are off.
        mEnableMipmap = (width * height) > (640 * 480);

        // onOpened is delivered on the handler thread, so wait for the device on this thread.
        for (int i = 0; i < 5 && mCameraDevice == null; ++i) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                ErrorLogHelper.logError(TAG, "wait camera2 ready, but =" + e.getMessage());
            }
        }

        // Reset before posting so that a signal from an earlier start cannot end this wait.
        synchronized (mHandlerStartWait) {
            mHandlerStartWaitNotified = false;
        }

        // The job builds the GL output, the request and the session on the handler thread. It
        // signals from onConfigured, from onConfigureFailed, or from any caught exception.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // init the gl environment
                    eglCapInit();

                    // wait for the camera to open
                    for (int i = 0; i < 5; ++i) {
                        if (mCameraDevice != null) {
                            break;
                        }

                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            ErrorLogHelper.logError(TAG, "wait camera2 ready, but =" + e.getMessage());
                        }
                    }

                    // Returns without signalling, so the caller's wait runs its full two seconds
                    // and reports -1.
                    if (mCameraDevice == null) {
                        ErrorLogHelper.logError(TAG, "CameraDevice is null");
                        return;
                    }

                    // The preview template is the base. The four settings below select auto
                    // control, auto exposure, auto white balance and continuous video focus.
                    mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

                    mPreviewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

                    // In encoded mode, the configs and readers are rebuilt from the
                    // setEncodeParams arrays and the per-stream tags are taken from the configs.
                    if (isOutputEncodedStream) {
                        createMultiEncodedStreamConfig(captureWidths, captureHeights,
                                mBitrates, defaultFps, mIFrameIntervals, format, SVC_MODE);
                        createMultiImageReadersByStreamConfig(streamConfigs);

                        mPreviewBuilder.set(CaptureRequestExKeyUtils.H264_SVC,
                                CaptureRequestExKeyUtils.createIntTagsByMethod("getSvcMode", streamConfigs));
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL,
                                CaptureRequestExKeyUtils.createIntTagsByMethod("getIFrameInterval", streamConfigs));
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE,
                                CaptureRequestExKeyUtils.createIntTagsByMethod("getBitrate", streamConfigs));
                        int[] bitrateMode = CaptureRequestExKeyUtils.createIntTagsByMethod("getBitrateMode", streamConfigs);
                        ErrorLogHelper.logInfo(TAG, "bitrateMode :" + Arrays.toString(bitrateMode));
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_BITRATEMODE,
                                bitrateMode);
                        mPreviewBuilder.set(CaptureRequestExKeyUtils.VIDEO_MAXSTREAMLEN,
                                CaptureRequestExKeyUtils.createIntTagsByMethod("getMaxStreamLen", streamConfigs));
                        // A single stream's reader is targeted from the start, because addStream
                        // adds targets only when there are several streams.
                        if (streamConfigs.size() == 1) {
                            StreamConfig targetStreamConfig = streamConfigs.get(0);
                            mPreviewBuilder.addTarget(imageReaders[targetStreamConfig.getStreamId()].getSurface());
                        }
                    }


                    // Among ranges whose upper bound is at least defaultFps, picks the one whose
                    // upper bound exceeds it by the least, under 30, and on ties prefers the
                    // higher lower bound; index 0 is the fallback. For defaultFps 30 and ranges
                    // [15,30], [30,30], [7,60], the choice is [30,30].
                    int targetRangeIndex = 0;
                    int distance = 30;
                    for (int index = 0; index < mFpsRanges.length; index++) {
                        Range<Integer> fpsRange = mFpsRanges[index];

                        if (defaultFps <= fpsRange.getUpper()) {
                            int distanceTmp = (fpsRange.getUpper() - defaultFps);
                            if (distance > distanceTmp) {
                                targetRangeIndex = index;
                                distance = distanceTmp;
                            } else if (distance == distanceTmp) {
                                if (fpsRange.getLower() > mFpsRanges[targetRangeIndex].getLower()) {
                                    targetRangeIndex = index;
                                }
                            }
                        }
                    }

                    mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRanges[targetRangeIndex]);

                    // Every surface a request may ever target must be in this list. All encoded
                    // reader surfaces are added so that addStream can target them later without a
                    // new session.
                    List<Surface> list = new ArrayList<Surface>();

                    if (isOutputEncodedStream) {
                        for (ImageReader imageReader : imageReaders) {
                            Surface surface = imageReader.getSurface();
                            list.add(surface);
                        }
                    }

                    // mGlSurface exists only if eglCapInit ran with this same flag on.
                    if (mDeliverTexture) {
                        // Create an output surface for the camera.
                        list.add(mGlSurface);
                        mPreviewBuilder.addTarget(mGlSurface);
                    }

                    if (mDeliverYUV) {
                        // create and add ImageReader to deliver YUV frame data.
                        ImageReader imageReader = createYUVImageReader(width, height);
                        Surface mImageSurface = imageReader.getSurface();
                        list.add(mImageSurface);
                        mPreviewBuilder.addTarget(mImageSurface);
                    }

                    ErrorLogHelper.logInfo(TAG, "createCaptureSession before");
                    mCameraDevice.createCaptureSession(list, new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            ErrorLogHelper.logError(TAG, "capture session onConfigureFailed");

                            synchronized (mHandlerStartWait) {
                                mHandlerStartWaitNotified = true;
                                mHandlerStartWait.notifyAll();
                            }
                        }

                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            ErrorLogHelper.logInfo(TAG, "capture session onConfigured");
                            mCaptureSession = session;

                            // The native side is messaged on configure, before the repeating
                            // request is set.
                            JNIBridge.msgSendCamera2(2, mNativeClassInstance);

                            try {
                                // mStarted becomes true only if this first repeating request is
                                // accepted.
                                mCaptureSession.setRepeatingRequest(mPreviewBuilder.build(), mCaptureCallback, mHandler);
                                mStarted = true;
                            } catch (CameraAccessException e) {
                                ErrorLogHelper.logError(TAG, "setRepeatingRequest exception");
                            } catch (Exception e) {
                                ErrorLogHelper.logError(TAG, "setRepeatingRequest exception:" + e.toString());
                            }

                            // Signalled after mStarted has been set, so the waiting caller reads
                            // its final value.
                            synchronized (mHandlerStartWait) {
                                mHandlerStartWaitNotified = true;
                                mHandlerStartWait.notifyAll();
                            }
                        }

                        @Override
                        public void onReady(CameraCaptureSession session) {
                            super.onReady(session);
                        }
                    }, mHandler);
                    ErrorLogHelper.logInfo(TAG, "createCaptureSession after");
                } catch (CameraAccessException e) {
                    ErrorLogHelper.logError(TAG, "Camera access exception");

                    synchronized (mHandlerStartWait) {
                        mHandlerStartWaitNotified = true;
                        mHandlerStartWait.notifyAll();
                    }
                } catch (IllegalArgumentException e) {
                    ErrorLogHelper.logError(TAG, "Camera IllegalArgumentException");

                    synchronized (mHandlerStartWait) {
                        mHandlerStartWaitNotified = true;
                        mHandlerStartWait.notifyAll();
                    }
                } catch (IllegalStateException e) {
                    ErrorLogHelper.logError(TAG, "Camera IllegalStateException");

                    synchronized (mHandlerStartWait) {
                        mHandlerStartWaitNotified = true;
                        mHandlerStartWait.notifyAll();
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "Camera exception");

                    synchronized (mHandlerStartWait) {
                        mHandlerStartWaitNotified = true;
                        mHandlerStartWait.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerStartWait) {
                // A single timed wait of up to two seconds, after which the loop sets the flag
                // itself.
                while (!mHandlerStartWaitNotified) {
                    mHandlerStartWait.wait(2000);
                    mHandlerStartWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "lock InterruptedException.");
        }

        // The result comes from mStarted, so both a timeout and a failed session return -1.
        if (!mStarted) {
            ErrorLogHelper.logError(TAG, "startProjection timeout or failed");
            return -1;
        }

        ErrorLogHelper.logInfo(TAG, "startCapture succeed");
        return 0;
    }

    /**
     * stop the videocapture
     *
     * @return 0-success; -1-failed
     */
    @Override
    public int stopCapture() {
        // Posts the teardown to the handler thread and waits up to one second. It returns -1 if
        // mStarted is still true, which happens when the job has not reached mStarted = false in
        // time or threw before reaching it.
        ErrorLogHelper.logInfo(TAG, "Enter. stopcapture");

        synchronized (mHandlerStopWait) {
            mHandlerStopWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCaptureSession != null) {
                        try {
                            // An IllegalStateException here means the session is already closed.
                            // It is logged and close still runs.
                            mCaptureSession.stopRepeating();
                        } catch (IllegalStateException e) {
                            ErrorLogHelper.logError(TAG, "stopRepeating IllegalStateException " + e.toString());
                        }
                        mCaptureSession.close();
                        mCaptureSession = null;
                    }

                    // uninit the gl environment
                    eglCapUninit();

                    // Cleared after GL teardown. The readers are closed last, once the session has
                    // stopped writing to them.
                    mStarted = false;
                    retrieveImageReadersThread();
                } catch (CameraAccessException e) {
                    ErrorLogHelper.logError(TAG, "stopCapture CameraAccessException " + e.toString());
                } catch (IllegalStateException e) {
                    ErrorLogHelper.logError(TAG, "stopCapture IllegalStateException " + e.toString());
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "stopCapture Exception " + e.toString());
                } finally {
                    // Signals in every case so that stopCapture's wait can end early.
                    synchronized (mHandlerStopWait) {
                        mHandlerStopWaitNotified = true;
                        mHandlerStopWait.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerStopWait) {
                while (!mHandlerStopWaitNotified) {
                    // Waits once for up to one second.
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

    /**
     * Beauty processing is not implemented; returns 0 without using either argument.
     */
    @Override
    public int enableBeauty(boolean enable, Context applicationContext) {
        return 0;
    }

    /**
     * flash light control is not supported
     *
     * @param enable ignored
     * @return always 0
     */
    @Override
    public int openFlashLight(boolean enable) {
        return 0;
    }

    /**
     * resetting the capture format is not supported
     *
     * @param width     capture resolution width
     * @param height    capture resolution height
     * @param fps       capture fps
     * @return always 0
     */
    @Override
    public int resetCaptureFormat(int width, int height, int fps) {
        return 0;
    }

    /**
     * restarting the capture is not supported
     *
     * @return always 0
     */
    @Override
    public int restartCapture() {
        return 0;
    }
}
