/*
 * Opens a Camera2 device, picks an output format, size and frame-rate range close to what the
 * caller asks for, and streams frames through an ImageReader whose callbacks run on a dedicated
 * handler thread. Each frame is repacked into one contiguous byte array and handed, with a
 * rotation and a mirror flag, to a native method. Callers are expected to go constructor,
 * registerNativeObject, openCamera, startCamera, then stopCamera or releaseCamera. OPERATE_LOCK
 * serializes these operations with frame handling, and openCamera and startCamera block the caller
 * for up to 3000 ms waiting for camera callbacks on the handler thread. A static weak reference
 * lets a newly opening instance close the device held by the instance that opened last.
 */
package com.huawei.videoengine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceLayerCapture {
    private static final String TAG = "DeviceLayerCapture";

    /**
     * Passed to ImageReader.newInstance as maxImages, so at most this many acquired frames can be
     * held at once.
     */
    private static final int MAX_CACHE_PAGE = 8;

    /**
     * Used as both bounds of the fallback range that chooseOptimalFps returns when no advertised
     * range contains the requested rate.
     */
    private static final int DEFAULT_FRAME_RATE = 30;

    /**
     * Internal format code that sendImage assigns to fully planar frames so that transFormat can
     * tell them apart from interleaved YUV_420_888 output.
     */
    private static final int IMAGE_FORMAT_YUV_I420 = 6666;

    private static final String CAPTURE_THREAD_NAME = "capture_handler_thread";

    /**
     * Half-width of the angle window around 0 degrees that counts as the natural orientation; 340
     * below is 360 minus this value.
     */
    private static final int SWITCH_ANGLE_CRITICAL_VALUE = 20;

    /**
     * Guards camera, session and reader state, and is also taken by dealImageCallback, so a frame
     * is never repacked while stopCamera or closeCameraDevice tears these objects down.
     */
    private final Object OPERATE_LOCK = new Object();

    /**
     * Formats probed in this order; the array index becomes each capability's format sort level,
     * so YUV_420_888 gets 0, NV21 gets 1 and JPEG gets 2.
     */
    private final int[] CONFIG_PIXEL_FORMAT = {ImageFormat.YUV_420_888, ImageFormat.NV21, ImageFormat.JPEG};

    /**
     * Maps an Android or internal format to the color code that provideCameraFrame expects; any
     * format not listed here makes transFormat return -1 and the frame is dropped.
     */
    private final Map<Integer, Integer> FORMAT_TRANS_MAP = new HashMap<Integer, Integer>() {
        {
            put(ImageFormat.JPEG, 0);
            put(ImageFormat.YUV_420_888, 2);
            put(ImageFormat.NV21, 2);
            put(IMAGE_FORMAT_YUV_I420, 1);
        }
    };

    /**
     * Converts a Surface.ROTATION_* index (0 to 3) into degrees for getImageRotation.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray(4);

    /**
     * The instance whose openCamera last succeeded; a later openCamera on any instance closes that
     * device first, and the weak reference does not keep an abandoned instance alive.
     */
    private static WeakReference<DeviceLayerCapture> gLastCapture;

    protected HandlerThread mHandlerThread = null;

    protected Handler mHandler = null;

    protected CameraDevice mCameraDevice;

    protected String mCameraId;

    private ImageReader mImageReader;

    private CaptureRequest.Builder mPreviewRequestBuilder;

    private CameraCaptureSession mCaptureSession;

    private CaptureRequest mPreviewRequest;

    private CameraManager mManager = null;

    private CameraInfo.CameraType mCameraType;

    private Context mContext = null;

    private int mSensorOrientation = 0;

    private Display mDisplay = null;

    /**
     * Holds a Surface.ROTATION_* index rather than degrees, written by the orientation listener on
     * the sensor thread and read on the handler thread, hence atomic.
     */
    private AtomicInteger mOrientation = new AtomicInteger(0);

    private OrientationEventListener mOrientationEventListener = null;

    /**
     * True only while the orientation listener is enabled after a successful startCamera;
     * otherwise getImageRotation falls back to the display rotation.
     */
    private boolean mIsOrientationEventListenerEnable = false;

    /**
     * Opaque native handle; while it is 0, frames are still acquired and repacked but are not
     * delivered.
     */
    protected long nativeObject;

    /**
     * With a null context the constructor returns early and leaves the manager, handler and
     * listener null, so every later call on such an instance fails.
     */
    public DeviceLayerCapture(Context context) {
        VideoLog.iLog(TAG, "init");
        if (context == null) {
            eLog(TAG, "init fail! context is null");
            return;
        }
        mContext = context;
        mManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        initHandler();
        mOrientationEventListener = new OrientationEventListener(mContext) {

            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device is
                // lying flat, and it leaves the last orientation unchanged.
                if (orientation == -1) {
                    return;
                }
                // Angles fall in 0 to 359; each quadrant is accepted only within plus or minus 20
                // degrees of 0, 90, 180 or 270, and angles in the gaps keep the previous value.
                // For example, 45 keeps whatever was stored before, while 95 stores 3.
                int tempOrientation = (orientation + 360) % 360;
                int currentValue = mOrientation.get();
                // A device angle of 90 maps to Surface.ROTATION_270 (3) and 270 maps to
                // ROTATION_90 (1), because the screen content rotates opposite to the physical
                // turn.
                if ((tempOrientation >= 0 && tempOrientation < SWITCH_ANGLE_CRITICAL_VALUE)
                    || (340 <= tempOrientation)) {
                    currentValue = 0;
                } else if (70 <= tempOrientation && tempOrientation < 110) {
                    currentValue = 3;
                } else if (160 <= tempOrientation && tempOrientation < 200) {
                    currentValue = 2;
                } else if (250 <= tempOrientation && tempOrientation < 290) {
                    currentValue = 1;
                } else {
                    VideoLog.eLog(TAG, "tempOrientation[" + tempOrientation + "] is legal.");
                }
                if (currentValue != mOrientation.get()) {
                    mOrientation.set(currentValue);
                }
            }
        };
    }

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    /**
     * Both callbacks are empty; the repeating request needs a callback object, but frames arrive
     * through the ImageReader, not through these results.
     */
    private CameraCaptureSession.CaptureCallback createCaptureCallback() {
        return new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                CaptureResult partialResult) {
            }

            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            }
        };
    }

    /**
     * Builds a session whose only output is the ImageReader surface. The outcome is reported
     * through isCreateSuccess[0] and a notify on createSessionLock, which startCamera waits on;
     * the callbacks do not take OPERATE_LOCK, so they can run while startCamera holds it.
     */
    private void createSession(boolean[] isCreateSuccess, Object createSessionLock) throws CameraAccessException {
        mCameraDevice.createCaptureSession(Arrays.asList(mImageReader.getSurface()),
            new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device may have been closed by onDisconnected, onError or
                    // closeCameraDevice between the request and this callback.
                    if (mCameraDevice == null) {
                        iLog(TAG, "The camera is already closed");
                        isCreateSuccess[0] = false;
                        notifyCreateSessionLock(createSessionLock);
                        return;
                    }
                    mCaptureSession = session;
                    try {
                        mPreviewRequest = mPreviewRequestBuilder.build();
                        // The builder already has the fps range and the reader surface as target
                        // from startCamera, so building here freezes that configuration into the
                        // repeating request.
                        mCaptureSession.setRepeatingRequest(mPreviewRequest, createCaptureCallback(), mHandler);
                        isCreateSuccess[0] = true;
                    } catch (CameraAccessException e) {
                        isCreateSuccess[0] = false;
                    }
                    notifyCreateSessionLock(createSessionLock);
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    iLog(TAG, "get camera capture session fail");
                    isCreateSuccess[0] = false;
                    notifyCreateSessionLock(createSessionLock);
                }
            }, mHandler);
    }

    /**
     * Runs on the handler thread for each available frame, under OPERATE_LOCK so it cannot overlap
     * with open, start or stop. Exceptions from sendImage are logged and swallowed so that the
     * reader keeps delivering frames.
     */
    private void dealImageCallback(ImageReader imageReader) {
        synchronized (OPERATE_LOCK) {
            Image image = imageReader.acquireNextImage();
            if (image != null) {
                try {
                    sendImage(image);
                } catch (Exception e) {
                    e.printStackTrace();
                    wLog(TAG, Log.getStackTraceString(e));
                    wLog(TAG, e.getMessage());
                }
            } else {
                wLog(TAG, "data is null");
            }
        }
    }

    /**
     * Appends one entry per supported size of each format in CONFIG_PIXEL_FORMAT, tagging it with
     * the format's index as its sort level; unsupported formats add nothing.
     */
    private void getAllCapability(StreamConfigurationMap map, List<CameraCapabilityInfo> list) {
        for (int i = 0; i < CONFIG_PIXEL_FORMAT.length; i++) {
            if (map.isOutputSupportedFor(CONFIG_PIXEL_FORMAT[i])) {
                Size[] supportedSize = map.getOutputSizes(CONFIG_PIXEL_FORMAT[i]);
                for (int j = 0; j < supportedSize.length; j++) {
                    CameraCapabilityInfo capabilityInfo = new CameraCapabilityInfo();
                    capabilityInfo.setFormat(CONFIG_PIXEL_FORMAT[i]);
                    capabilityInfo.setFormatSortLevel(i);
                    capabilityInfo.setResolution(supportedSize[j]);
                    list.add(capabilityInfo);
                }
            }
        }
    }

    /**
     * Returns the clockwise degrees a frame must turn to be upright. Front cameras add the device
     * rotation to the sensor orientation, and rear cameras subtract it. For example, a front
     * sensor at 270 with rotation index 1 (90 degrees) gives (270 + 90) % 360 = 0, and a rear
     * sensor at 90 with index 0 gives 90.
     */
    private int getImageRotation() {
        if (mCameraType == CameraInfo.CameraType.OTHER_CAMERA) {
            return 0;
        }
        int rotation;
        // Prefers the accelerometer-based value, which tracks physical orientation even when the
        // display rotation is locked.
        if (mIsOrientationEventListenerEnable) {
            rotation = mOrientation.get();
        } else {
            rotation = mDisplay.getRotation();
        }
        int getOrientation = ORIENTATIONS.get(rotation);
        int result = 0;
        if (mCameraType == CameraInfo.CameraType.FRONT_CAMERA) {
            result = (mSensorOrientation + getOrientation) % 360;
        } else {
            result = (mSensorOrientation - getOrientation + 360) % 360;
        }
        return result;
    }

    /**
     * The lambda only forwards to dealImageCallback; the reader invokes it on mHandler, as set in
     * startCamera.
     */
    private ImageReader.OnImageAvailableListener getOnImageAvailableListener() {
        ImageReader.OnImageAvailableListener imageAvailableListener = (imageReader) -> {
            dealImageCallback(imageReader);
        };
        return imageAvailableListener;
    }

    /**
     * The notify must happen inside synchronized on the same lock the waiter uses, or it throws
     * IllegalMonitorStateException.
     */
    private static void notifyCreateSessionLock(Object lock) {
        synchronized (lock) {
            lock.notify();
        }
    }

    private void initCameraType(int lensFacing) {
        if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            mCameraType = CameraInfo.CameraType.FRONT_CAMERA;
        } else if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            mCameraType = CameraInfo.CameraType.REAR_CAMERA;
        } else {
            mCameraType = CameraInfo.CameraType.OTHER_CAMERA;
        }
    }

    /**
     * Returns 0 on success and 1 when no default display is available, caching the display for
     * rotation lookups. It seeds mOrientation with the display's current rotation index so that
     * frames before the first listener event still get a plausible rotation.
     */
    private int initOrientationTool(CameraCharacteristics characteristics) {
        DisplayManager displayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            VideoLog.eLog(TAG, "displayManager is null");
            return 1;
        }
        mDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (mDisplay == null) {
            VideoLog.eLog(TAG, "mDisplay is null");
            return 1;
        }
        mOrientation.set(mDisplay.getRotation());
        mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return 0;
    }

    /**
     * Accepts an id only if the camera manager lists it and its characteristics are readable; a
     * LEGACY hardware level only produces a warning and is still accepted.
     */
    private boolean isCameraLegal(String cameraId) {
        if (mManager == null) {
            eLog(TAG, "isCameraLegal() mManager is null");
            return false;
        }
        try {
            List<String> cameraList = Arrays.asList(mManager.getCameraIdList());
            if (!cameraList.contains(cameraId)) {
                eLog(TAG, "isCameraLegal() The cameraId is not in the supported list.");
                return false;
            }
            CameraCharacteristics characteristics = mManager.getCameraCharacteristics(cameraId);
            int level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                wLog(TAG, "level is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY");
            }
        } catch (CameraAccessException e) {
            eLog(TAG, "isCameraLegal() CameraAccessException");
            return false;
        }
        return true;
    }

    /**
     * Repacks one Image into a single array and always closes it on the normal return paths.
     * Interleaved YUV_420_888 becomes the Y plane followed by the V plane's interleaved chroma
     * bytes and keeps the YUV_420_888 code. Planar YUV becomes I420 tagged IMAGE_FORMAT_YUV_I420.
     * Any other format copies plane 0 as is.
     */
    private void sendImage(Image image) {
        ByteBuffer yBuffer, vBuffer, uBuffer, bufferIn;
        int dataFormat = image.getFormat();
        int strideY = image.getPlanes()[0].getRowStride();
        byte[] buffer = null;

        // Both YUV paths need three planes; fewer is treated as a corrupt frame.
        if (dataFormat == ImageFormat.YUV_420_888) {
            if (image.getPlanes().length < 3) {
                wLog(TAG, "Invalid data.");
                image.close();
                return;
            }
            int pixelStrideU = image.getPlanes()[1].getPixelStride();
            int pixelStrideV = image.getPlanes()[2].getPixelStride();
            // A chroma pixel stride other than 1 means U and V are interleaved in one memory
            // block, so the V plane's buffer alone spans all chroma samples.
            if (pixelStrideU != 1 || pixelStrideV != 1) {
                int strideV = image.getPlanes()[2].getRowStride();
                // The copy places chroma rows at the Y row stride, so differing strides cannot be
                // laid out in one array.
                if (strideV != strideY) {
                    wLog(TAG, "vRowStride = " + strideV + ", yRowStride = " + strideY);
                    image.close();
                    return;
                }
                // Plane sizes are rounded up to whole rows because the last row of a plane buffer
                // often omits its trailing padding. For example, a Y remaining of 307190 with
                // stride 640 rounds up to 480 rows, which is 307200.
                int yRemaining = image.getPlanes()[0].getBuffer().remaining();
                int ySize = yRemaining;
                if (ySize % strideY != 0) {
                    ySize = (ySize / strideY + 1) * strideY;
                }
                int vSize = image.getPlanes()[2].getBuffer().remaining();
                int remaining = vSize;
                if (vSize % strideV != 0) {
                    vSize = (vSize / strideV + 1) * strideV;
                }
                buffer = new byte[ySize + vSize];
                yBuffer = image.getPlanes()[0].getBuffer();
                yBuffer.get(buffer, 0, yRemaining);
                vBuffer = image.getPlanes()[2].getBuffer();
                vBuffer.get(buffer, ySize, remaining);
                // For 640x480 at stride 640, V remaining is typically 153599, which rounds up to
                // 153600. The byte written below lands at 307200 + 153600 - 640 + 639 = 460799,
                // the final chroma byte within the image width.
                if (remaining < vSize) {
                    // the interleaved VU plane lacks its last U byte, take it from the U plane
                    uBuffer = image.getPlanes()[1].getBuffer();
                    uBuffer.position(remaining - 1);
                    uBuffer = image.getPlanes()[1].getBuffer();
                    byte lastUData = uBuffer.get();
                    buffer[ySize + (vSize - strideV + image.getWidth() - 1)] = lastUData;
                }
            } else {
                // planar I420: Y, then U, then V
                dataFormat = IMAGE_FORMAT_YUV_I420;
                // In this branch each plane holds only its own samples, so sizes come straight
                // from the buffers.
                int ySize = image.getPlanes()[0].getBuffer().remaining();
                int uSize = image.getPlanes()[1].getBuffer().remaining();
                int vSize = image.getPlanes()[2].getBuffer().remaining();
                int pixelNum = image.getWidth() * image.getHeight();
                int quarterPixelNum = pixelNum / 4;
                // The I420 layout is Y (w*h bytes), then U and V of w*h/4 each; for 640x480 that
                // puts U at 307200, V at 384000, and makes the array 460800 bytes.
                buffer = new byte[pixelNum * 3 / 2];
                // Planes carrying row padding would overflow the fixed I420 array, so such frames
                // are rejected instead of copied.
                if (pixelNum * 3 / 2 < ySize + uSize + vSize) {
                    eLog(TAG, "The data size is invalid. yuvSize = " + pixelNum * 3 / 2 + ", ySize = " + ySize
                        + ", uSize = " + uSize + ", vSize = " + vSize);
                    image.close();
                    return;
                }
                yBuffer = image.getPlanes()[0].getBuffer();
                yBuffer.get(buffer, 0, ySize);
                uBuffer = image.getPlanes()[1].getBuffer();
                uBuffer.get(buffer, pixelNum, uSize);
                vBuffer = image.getPlanes()[2].getBuffer();
                vBuffer.get(buffer, pixelNum + quarterPixelNum, vSize);
            }
        } else {
            // JPEG and NV21 output are taken as one packed plane.
            bufferIn = image.getPlanes()[0].getBuffer();
            buffer = new byte[bufferIn.remaining()];
            bufferIn.get(buffer);
        }
        int transFormat = transFormat(dataFormat);
        if (transFormat == -1) {
            wLog(TAG, "Invalid format.");
            image.close();
            return;
        }
        // Front-camera frames are flagged for mirroring by the native side.
        int isFront = mCameraType == CameraInfo.CameraType.FRONT_CAMERA ? 1 : 0;
        // getImageRotation is evaluated per frame, so orientation changes during streaming apply
        // to the next frame.
        if (nativeObject != 0) {
            provideCameraFrame(buffer, buffer.length, image.getWidth(), image.getHeight(), transFormat,
                getImageRotation(), isFront, nativeObject, strideY);
        }
        image.close();
    }

    private int transFormat(int format) {
        Integer value = FORMAT_TRANS_MAP.get(format);
        return value != null ? value : -1;
    }

    /**
     * Both bounds are inclusive, so a 30 fps target meets [15, 30] and [30, 30].
     */
    protected boolean meetsFpsRange(Range<Integer> rangeFps, int videoFrameRate) {
        return videoFrameRate >= rangeFps.getLower() && videoFrameRate <= rangeFps.getUpper();
    }

    /**
     * Uses less-or-equal, so among equally close ranges the later one in the array wins.
     */
    protected static boolean isClosestFps(Range<Integer> range, int minUpper, int minLower, int videoFrameRate) {
        return range.getUpper() - videoFrameRate <= minUpper && videoFrameRate - range.getLower() <= minLower;
    }

    /**
     * Returns an exact size match if one exists; otherwise the first of the sizes at least as
     * large in both dimensions after sorting with compareTo. If none covers the request, it
     * returns the head of the compareToDes-sorted full list, and it returns null if no probed
     * format is supported. For example, a request of 1280x720 against 1920x1080 and 640x480 yields
     * 1920x1080.
     */
    protected CameraCapabilityInfo getBestCapability(int width, int height, StreamConfigurationMap map) {
        List<CameraCapabilityInfo> list = new ArrayList<>();
        getAllCapability(map, list);
        if (list.isEmpty()) {
            eLog(TAG, "The collection format is not matched.");
            return null;
        }
        // The sort decides which format wins when several formats offer the exact requested size,
        // because the loop returns the first match.
        list.sort(CameraCapabilityInfo::compareToDes);

        List<CameraCapabilityInfo> filterList = new ArrayList<>();
        for (CameraCapabilityInfo item : list) {
            Size itemResolution = item.getResolution();
            if (itemResolution.getWidth() == width && itemResolution.getHeight() == height) {
                return item;
            }
            if (width <= itemResolution.getWidth() && height <= itemResolution.getHeight()) {
                filterList.add(item);
            }
        }
        if (filterList.isEmpty()) {
            return list.get(0);
        }
        filterList.sort(CameraCapabilityInfo::compareTo);
        return filterList.get(0);
    }

    /**
     * Picks the range containing the target that has the smallest distance from both bounds. For
     * example, for target 30 over [15,30], [30,30] and [24,60]: [15,30] first sets the tolerances
     * to 0 and 15, [30,30] tightens them to 0 and 0, and [24,60] fails because 30 > 0, giving
     * [30,30].
     */
    protected Range<Integer> chooseOptimalFps(Range<Integer>[] ranges, int videoFrameRate) {
        boolean isClosest = false;
        // bounded range we are searching for
        int minUpper = 1000; // maximum tolerance from upper bound
        int minLower = 1000; // maximum tolerance from lower bound
        // preferred range
        Range<Integer> rangeClosestFps = new Range<>(DEFAULT_FRAME_RATE, DEFAULT_FRAME_RATE);
        for (int i = 0; i < ranges.length; i++) {
            Range<Integer> rangeFps = ranges[i];
            iLog(TAG, "fps lower = " + rangeFps.getLower() + ", fps upper = " + rangeFps.getUpper());
            if (meetsFpsRange(rangeFps, videoFrameRate)) {
                // Both tolerances must be no worse at once, so a range that is tighter on one side
                // but looser on the other does not replace the current choice.
                isClosest = isClosestFps(rangeFps, minUpper, minLower, videoFrameRate);
                // store to best range thus far
                if (isClosest) {
                    minUpper = rangeFps.getUpper() - videoFrameRate;
                    minLower = videoFrameRate - rangeFps.getLower();
                    rangeClosestFps = rangeFps;
                }
            }
        }
        return rangeClosestFps;
    }

    /**
     * Creates the thread only when none exists, so repeated calls from openCamera and startCamera
     * reuse it; stopCamera clears the reference so the next call creates a new one.
     */
    protected void initHandler() {
        iLog(TAG, "init handler");
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread(CAPTURE_THREAD_NAME);
            mHandlerThread.start();
            Looper looper = mHandlerThread.getLooper();
            if (looper == null) {
                iLog(TAG, "init handler fail! looper is null");
                return;
            }
            mHandler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
        }
    }

    protected void dLog(String tag, String msg) {
        VideoLog.dLog(tag, msg);
    }

    protected void iLog(String tag, String msg) {
        VideoLog.iLog(tag, msg);
    }

    protected void wLog(String tag, String msg) {
        VideoLog.wLog(tag, msg);
    }

    protected void eLog(String tag, String msg) {
        VideoLog.eLog(tag, msg);
    }

    /**
     * Returns 0 on success and 1 on failure. It closes any device held by the last opened
     * instance, asks the manager to open this one with callbacks on mHandler, and blocks up to
     * 3000 ms. The result is read from isOpenSuccess afterwards, so a timeout and a notify that
     * fired before the wait are decided by the flag alone.
     */
    public int openCamera(String cameraId) {
        synchronized (OPERATE_LOCK) {
            iLog(TAG, "Capture openCamera ---> " + cameraId);
            initHandler();
            if (!isCameraLegal(cameraId)) {
                return 1;
            }
            mCameraId = cameraId;
            int permissionResult = mContext.checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                eLog(TAG, "Lack of permission to use the camera");
                return 1;
            }

            // The last opened instance may be this one, in which case its own device and session
            // are closed here before reopening.
            if (gLastCapture != null && gLastCapture.get() != null) {
                gLastCapture.get().closeCameraDevice();
            }

            final Object openCameraLock = new Object();
            final boolean[] isOpenSuccess = {false};
            try {
                mManager.openCamera(String.valueOf(cameraId), new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice cameraDevice) {
                        // The device is stored before the flag is set, so a caller woken by this
                        // notify sees mCameraDevice already assigned.
                        mCameraDevice = cameraDevice;
                        synchronized (openCameraLock) {
                            isOpenSuccess[0] = true;
                            openCameraLock.notify();
                        }
                    }

                    @Override
                    public void onDisconnected(CameraDevice cameraDevice) {
                        cameraDevice.close();
                        mCameraDevice = null;
                        eLog(TAG, "onDisconnected error");
                        // Both failure callbacks clear the device and report the id as unavailable
                        // before releasing the waiting caller.
                        AndroidCameraManager.notifyCameraUnavailable(mCameraId);
                        synchronized (openCameraLock) {
                            isOpenSuccess[0] = false;
                            openCameraLock.notify();
                        }
                    }

                    @Override
                    public void onError(CameraDevice cameraDevice, int error) {
                        if (cameraDevice != null) {
                            cameraDevice.close();
                            mCameraDevice = null;
                        }
                        eLog(TAG, "open camera fail! error = " + error);
                        AndroidCameraManager.notifyCameraUnavailable(mCameraId);
                        synchronized (openCameraLock) {
                            isOpenSuccess[0] = false;
                            openCameraLock.notify();
                        }
                    }
                }, mHandler);
            } catch (CameraAccessException e) {
                eLog(TAG, "CameraAccessException");
                return 1;
            }
            synchronized (openCameraLock) {
                try {
                    openCameraLock.wait(3000); // 3000 is used to wait ready.
                } catch (InterruptedException e) {
                    eLog(TAG, "InterruptedException");
                    return 1;
                }
            }

            if (isOpenSuccess[0]) {
                iLog(TAG, "open success");
                VideoLog.iLog(TAG, "open camera: " + mCameraDevice + ", cameraId = " + mCameraId);
                // Recorded only after a successful open, so a failed attempt leaves the previous
                // owner in place.
                gLastCapture = new WeakReference<>(this);
                return 0;
            } else {
                iLog(TAG, "open fail");
                return 1;
            }
        }
    }

    /**
     * Can be called at any time; frames check the field on each delivery.
     */
    public void registerNativeObject(long nativeObj) {
        nativeObject = nativeObj;
        iLog(TAG, "registerNativeObject nativeObject = " + nativeObject);
    }

    /**
     * Has the same effect as stopCamera and always returns 0.
     */
    public int releaseCamera() {
        eLog(TAG, "Capture releaseCamera ---> ");
        return stopCamera();
    }

    protected void setVideoFrameRate(CaptureRequest.Builder builder, Range<Integer> fpsRange) {
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
    }

    /**
     * Requires a prior successful openCamera, since it reads mCameraId and mCameraDevice. It reads
     * characteristics, selects size, format and fps, builds a TEMPLATE_RECORD request targeting a
     * new ImageReader, then waits up to 3000 ms for createSession's callback. Returns 0 once the
     * repeating request is running and 1 otherwise.
     */
    @SuppressLint("WrongConstant")
    public int startCamera(int width, int height, int fps) {
        synchronized (OPERATE_LOCK) {
            iLog(TAG, "startCamera ---> width = " + width + " height = " + height + " configFps = " + fps);
            initHandler();
            CameraCharacteristics characteristics;
            try {
                characteristics = mManager.getCameraCharacteristics(mCameraId);
            } catch (CameraAccessException e) {
                iLog(TAG, "CameraAccessException");
                return 1;
            }
            // Camera type must be set before frames flow, because getImageRotation and the mirror
            // flag depend on it.
            initCameraType(characteristics.get(CameraCharacteristics.LENS_FACING));
            int ret = initOrientationTool(characteristics);
            if (ret != 0) {
                iLog(TAG, "initOrientationTool fail");
                return 1;
            }
            VideoLog.iLog(TAG, "sensor orientation = " + mSensorOrientation);
            StreamConfigurationMap streamConfigurationMap = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            CameraCapabilityInfo selectedInfo = getBestCapability(width, height, streamConfigurationMap);
            if (selectedInfo == null) {
                return 1;
            }
            Size selectedSize = selectedInfo.getResolution();
            iLog(TAG, "selectedSize = " + selectedSize);

            Range<Integer>[] rangeList = characteristics.get(
                CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Range<Integer> selectedFps = chooseOptimalFps(rangeList, fps);
            iLog(TAG, "selectedFps = " + selectedFps);
            try {
                mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            } catch (CameraAccessException e) {
                iLog(TAG, "CameraAccessException");
                return 1;
            }

            setVideoFrameRate(mPreviewRequestBuilder, selectedFps);

            int format = selectedInfo.getFormat();
            iLog(TAG, "format = " + format);

            // The reader is sized and formatted from the chosen capability, not from the requested
            // width and height, so frames may be larger than asked.
            mImageReader = ImageReader.newInstance(selectedSize.getWidth(), selectedSize.getHeight(), format,
                MAX_CACHE_PAGE);
            // Listener callbacks run on mHandler and take OPERATE_LOCK, so frame processing cannot
            // start until this method returns.
            mImageReader.setOnImageAvailableListener(getOnImageAvailableListener(), mHandler);
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());

            boolean[] isCreateSuccess = {false};
            Object createSessionLock = new Object();
            try {
                createSession(isCreateSuccess, createSessionLock);
            } catch (CameraAccessException e) {
                iLog(TAG, "CameraAccessException get camera capture session fail");
                return 1;
            }
            // As in openCamera, a timeout is not treated as an error by itself; success depends
            // only on the flag written by the session callback.
            synchronized (createSessionLock) {
                try {
                    createSessionLock.wait(3000); // 3000 is used to wait ready.
                } catch (InterruptedException e) {
                    iLog(TAG, "InterruptedException");
                    return 1;
                }
            }
            iLog(TAG, "isCreateSuccess = " + isCreateSuccess[0]);
            if (isCreateSuccess[0]) {
                // The listener is enabled only when the session started and the sensor is
                // available; otherwise rotation keeps coming from the display.
                if (mOrientationEventListener.canDetectOrientation()) {
                    mOrientationEventListener.enable();
                    VideoLog.iLog(TAG, "mOrientationEventListener enable");
                    mIsOrientationEventListenerEnable = true;
                }
            }
            return !isCreateSuccess[0] ? 1 : 0;
        }
    }

    /**
     * Closes session, device and reader, disables the orientation listener and quits the handler
     * looper after pending messages, then always returns 0.
     */
    public int stopCamera() {
        synchronized (OPERATE_LOCK) {
            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
            // The listener reference is dropped after disabling it, so it is not available to a
            // later startCamera on this instance.
            if (mOrientationEventListener != null && mIsOrientationEventListenerEnable) {
                mOrientationEventListener.disable();
                mOrientationEventListener = null;
            }
            mIsOrientationEventListenerEnable = false;

            // quitSafely lets already queued frame callbacks finish; clearing the reference makes
            // the next initHandler start a fresh thread.
            if (mHandlerThread != null) {
                mHandlerThread.getLooper().quitSafely();
                mHandlerThread = null;
            }
        }
        return 0;
    }

    /**
     * Releases only the session and device, leaving the reader and handler thread alive;
     * openCamera calls this on the previous owner before opening another camera.
     */
    public void closeCameraDevice() {
        synchronized (OPERATE_LOCK) {
            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (mCameraDevice != null) {
                VideoLog.iLog(TAG, "close camera: " + mCameraDevice + ", cameraId = " + mCameraId);
                mCameraDevice.close();
                mCameraDevice = null;
            }
        }
    }

    /**
     * Receives the packed frame, its byte length, size, color code from FORMAT_TRANS_MAP, rotation
     * in degrees, a mirror flag of 1 for front cameras, the native handle and the Y row stride.
     */
    native void provideCameraFrame(byte[] src, int length, int width, int height, int color,
                                   int rotation, int mirror, long nativeObject, int stride);
}
