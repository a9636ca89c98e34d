/*
 * Drives an Android camera through the legacy Camera API and hands each preview frame to native
 * code, either directly or through a BeautyFrameProcessor that calls back with the processed
 * frame. startCapture only configures the camera (preview size, format, frame rate, focus) and
 * registers this object on the renderer's local SurfaceHolder. The preview itself is started by
 * the surface callbacks: surfaceCreated registers three reusable buffers and the display, and
 * surfaceChanged calls startPreview and sets running. onPreviewFrame then checks each frame's
 * length against expectedFrameSize, forwards it and returns the buffer to the camera. stopCapture
 * undoes the preview, and destroyCapture releases the camera and clears the references; most entry
 * points, including the camera and beauty callbacks, hold cameraLock while they work.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.huawei.media.video.CaptureCapabilityAndroid;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OrdinaryCapture extends CameraBase implements VideoCapture, Camera.PreviewCallback, SurfaceHolder.Callback, BeautyFrameProcessor.BeautifiedFrameListener {
    private static final String TAG = "hme_engine_java[CamP]";

    /**
     * Device entry passed to the constructor; setPreviewRotation reads its quirk to decide how to
     * map the requested rotation. Cleared by resetState.
     */
    private VideoCaptureDeviceInfo.DeviceEntry deviceInfo = null;

    /**
     * Requested width, height and fps from startCapture; the buffer size in setPreviewCallBack and
     * the beauty engine size in enableBeauty are taken from it. Null after destroyCapture.
     */
    protected CaptureCapabilityAndroid currentCapability = null;

    /**
     * Scratch object filled by PixelFormat.getPixelFormatInfo; after startCapture its bitsPerPixel
     * belongs to the chosen preview format and sizes both expectedFrameSize and the preview
     * buffers.
     */
    PixelFormat pixelFormat = null;

    /**
     * Fallback preview format used when the requested one is not in the camera's list.
     */
    private int defaultPreviewFormat = ImageFormat.NV21;

    /**
     * Set by the constructor and cleared by destroyCapture; the surface callbacks leave the camera
     * alone unless it is true.
     */
    private boolean captureInitialized = false;
    /**
     * Byte length a preview frame must have to be forwarded, width*height*bitsPerPixel/8; frames
     * of any other length are dropped in onPreviewFrame.
     */
    protected int expectedFrameSize = 0;
    /**
     * Format code passed to native code with frames that bypass the beauty engine.
     */
    private int pictureFormat = 12;
    /**
     * True from the setup in surfaceCreated until surfaceChanged starts the preview; while true a
     * second surfaceCreated does nothing. startCapture clears it.
     */
    private boolean startPreviewFlag = false;
    /**
     * Renderer's local holder that this object registers on in startCapture and unregisters from
     * in stopCapture; onPreviewFrame drops frames while its surface is invalid.
     */
    private SurfaceHolder localSurfaceHolder = null;
    /**
     * Set once buffers are registered; tells onPreviewFrame to give each buffer back to the
     * camera.
     */
    private boolean bufferedPreviewEnabled = false;
    /**
     * Three buffers cycled by the camera in setPreviewCallbackWithBuffer mode, so frames land in
     * reused arrays.
     */
    private byte[] firstPreviewBuffer;
    private byte[] secondPreviewBuffer;
    private byte[] thirdPreviewBuffer;
    /**
     * Size the three buffers were last allocated for; allocatePreviewBuffers reallocates only when
     * the new size differs. Zero after resetState.
     */
    private int bufferSize = 0;
    /**
     * Static, so the frame count used for periodic logging is shared by all instances.
     */
    private static int frameCounter = 0;
    /**
     * Beauty parameters kept so startCapture can reapply them to a freshly created engine.
     */
    private float beautySmoothness = 0.5f;
    private float beautyRuddiness = 0.5f;

    /**
     * Chooses the frame path in onPreviewFrame: through beautyEngine when true, straight to native
     * code otherwise.
     */
    protected boolean beautyEnabled = false;

    /**
     * Created by startCapture or enableBeauty and released by stopCapture or enableBeauty(false);
     * it delivers processed frames to onOutputBeautifiedFrame.
     */
    protected BeautyFrameProcessor beautyEngine = null;

    // -1: not checked yet, 0: not supported, 1: supported
    private static int beautySupportState = -1;

    /**
     * Picks the supported fps range that contains the target fps and has the closest lower bound.
     */
    private static class FpsRangeSelector {
        /**
         * Target and range bounds are in the fps*1000 units of getSupportedPreviewFpsRange.
         */
        private int targetFps;
        private List ranges;
        /**
         * Bounds of the chosen range; both stay 0 when no range contains the target, which the
         * caller tests through getMax.
         */
        private int max;
        private int min;

        public FpsRangeSelector(int targetFps, List<int[]> ranges) {
            this.targetFps = targetFps;
            this.ranges = ranges;
        }

        public int getMax() {
            return this.max;
        }

        public int getMin() {
            return this.min;
        }

        /**
         * Keeps the range that contains the target and whose lower bound is nearest below it, ties
         * going to the earlier range. Example target 15000 with [7000,30000], [15000,15000],
         * [10000,20000]: the first gives diff 8000, the second diff 0 and wins, the third diff
         * 5000 is not below 0. Because diff starts at 30000 and the test is strict, a range whose
         * lower bound is 30000 or more under the target is never picked.
         */
        public OrdinaryCapture.FpsRangeSelector findClosestRange() {
            int rng_min = 0;
            int rng_max = 0;
            int diff = 1000 * 30;
            for (int i = 0; i < this.ranges.size(); ++i) {
                int[] range = (int[]) this.ranges.get(i);
                if (this.targetFps >= range[0] && this.targetFps <= range[1] && (this.targetFps - range[0]) < diff) {
                    rng_min = range[0];
                    rng_max = range[1];
                    diff = this.targetFps - range[0];
                }
            }
            this.min = rng_min;
            this.max = rng_max;
            return this;
        }
    }

    /**
     * Registers three callback buffers of the given size with the camera. Arrays are reused when
     * size equals bufferSize and replaced otherwise, so the caller must update bufferSize
     * afterwards. For 640x480 at 12 bits per pixel, size is 460800 bytes.
     */
    private void allocatePreviewBuffers(int size) {
        for (int i = 0; i < 3; ++i) {
            byte[] previewBuffer;
            switch (i) {
                case 0:
                    if(this.bufferSize != size) {
                        this.firstPreviewBuffer = new byte[size];
                    }
                    previewBuffer = this.firstPreviewBuffer;
                    break;
                case 1:
                    if (this.bufferSize != size) {
                        this.secondPreviewBuffer = new byte[size];
                    }
                    previewBuffer = this.secondPreviewBuffer;
                    break;
                default:
                    if (this.bufferSize != size) {
                        this.thirdPreviewBuffer = new byte[size];
                    }
                    previewBuffer = this.thirdPreviewBuffer;
                    break;
            }

            // A buffer is null only when size matches bufferSize but the arrays were never
            // allocated or were cleared; it is then skipped rather than handed to the camera.
            if (previewBuffer == null) {
                ErrorLogHelper.logError(TAG, "null == buffer in local setPreviewCallback!");
            } else {
                ErrorLogHelper.logDebug(TAG, "start malloc buf! bufSize: " + size + " i: " + i);
                this.camera.addCallbackBuffer(previewBuffer);
            }
        }
    }

    /**
     * Returns the format whose pixel info is known, falling back to NV21, or 0 when neither is. As
     * a side effect this.pixelFormat is left holding that format's bits per pixel, which
     * startCapture later uses for expectedFrameSize.
     */
    private int selectPreviewFormat(int format) {
        PixelFormat.getPixelFormatInfo(format, this.pixelFormat);
        if (this.pixelFormat.bitsPerPixel == -1) {
            ErrorLogHelper.logInfo(TAG, "start capture! not support format:" + format);
            format = ImageFormat.NV21;
            PixelFormat.getPixelFormatInfo(format, this.pixelFormat);
            if (this.pixelFormat.bitsPerPixel == -1) {
                ErrorLogHelper.logError(TAG, "start capture! not support format:NV21");
                return 0;
            }
        }

        return format;
    }

    /**
     * Picks a preview format from the camera's list: the requested one if listed, else
     * defaultPreviewFormat if listed, else the last entry. For a list [A, B] that holds neither
     * the request nor NV21, the result is B. startCapture checks that the list is non-empty first.
     */
    private int chooseSupportedFormat(int format, List list) {
        ErrorLogHelper.logDebug(TAG, "checkLocalSupportedFormat: support format num:" + list.size());
        boolean supported = false;

        Integer i;
        // The whole list is walked even after a match so every supported format is logged; the log
        // call sits in the loop update and runs after each element.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ErrorLogHelper.logDebug(TAG, "checkLocalSupportedFormat: suport format:" + i)) {
            i = (Integer) iterator.next();
            if (i == format) {
                supported = true;
            }
        }

        if (!supported) {
            ErrorLogHelper.logError(TAG, "checkLocalSupportedFormat: not support config format: " + format);
            format = this.defaultPreviewFormat;
            Iterator iterator = list.iterator();
            int lastFormat = format;

            // Second pass looks for the default format while remembering the last entry as the
            // final fallback.
            while (iterator.hasNext()) {
                i = (Integer) iterator.next();
                ErrorLogHelper.logDebug(TAG, "checkLocalSupportedFormat: suport format:" + i);
                if (i == format) {
                    supported = true;
                }
                lastFormat = i;
            }

            if (!supported) {
                ErrorLogHelper.logError(TAG, "checkLocalSupportedFormat: not support default format: " + format);
                // fall back to the last format the camera reports
                format = lastFormat;
            }
        }
        return format;
    }

    /**
     * Returns the discrete rate nearest to fps, an exact match ending the search, or -1 when the
     * camera gives no list; an empty list returns fps unchanged. closestDiff of 0 means no
     * candidate yet. Example fps 20 with [15, 24, 30]: 15 sets diff 5, 24 replaces it with diff 4,
     * 30 with diff 10 is ignored, so 24 is returned. Equal distances keep the earlier rate.
     */
    private Integer findClosestFrameRate(int fps, Camera.Parameters parameters) {
        Integer closest = fps;
        Integer closestDiff = 0;
        List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
        if(frameRates == null){
            return -1;
        }

        Iterator iterator = frameRates.iterator();

        while (iterator.hasNext()) {
            Integer rate = (Integer) iterator.next();
            if (fps == rate) {
                closest = fps;
                break;
            }

            Integer diff = Math.abs(fps - rate);
            if (closestDiff == 0) {
                closest = rate;
                closestDiff = diff;
            }

            if (closestDiff > diff) {
                closest = rate;
                closestDiff = diff;
            }
        }

        return closest;
    }

    /**
     * Does nothing and returns 0; the camera and device entry arrive through the constructor.
     */
    @Override
    public int initCapture(String deviceName, Context context) {
        return 0;
    }

    /**
     * Does nothing and returns 0.
     */
    @Override
    public int restartCapture() {
        return 0;
    }

    /**
     * Does nothing and returns 0.
     */
    @Override
    public int resetCaptureFormat(int width, int height, int format) {
        return 0;
    }

    /**
     * Stops a running capture, releases the camera and clears all references. Returns -1 only when
     * release throws, in which case captureInitialized is cleared but resetState is skipped;
     * otherwise returns 0, including when capture was never initialized or was already destroyed.
     */
    @Override
    public int destroyCapture() {
        int returnVal = -1;
        ErrorLogHelper.logInfo(TAG, "enter destroyCapture!");
        cameraLock.lock();
        try {
            ErrorLogHelper.logInfo(TAG, "CaptureSystemRunFlag:" + this.captureInitialized + " isRunningFlag:" + this.running);
            if (this.captureInitialized) {
            	if(this.running){
            		// stopCapture takes cameraLock again on this thread while it is held here.
            		this.stopCapture();
            	}

                try {
                    ErrorLogHelper.logDebug(TAG, "before camera.release");
                    if (null != this.camera) {
                        this.camera.release();
                        this.camera = null;
                        this.timestamp = 0L;
                    } else {
                        ErrorLogHelper.logDebug(TAG, "camera already free!");
                    }

                    ErrorLogHelper.logDebug(TAG, "after camera.release");
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "Failed to delete camera android! Msg: " + e.getMessage());
                    this.captureInitialized = false;
                    returnVal = -1;
                    return returnVal;
                }

                this.captureInitialized = false;
            }

            // Runs even when captureInitialized was false, so a second call still clears
            // references and returns 0.
            this.resetState();
            returnVal = 0;
        } finally {
            cameraLock.unlock();
        }

        ErrorLogHelper.logInfo(TAG, "leave destroyCapture!");
        return returnVal;
    }

    /**
     * Ignores both flags.
     */
    @Override
    public void setDeliverFrameType(boolean deliverPrimary, boolean deliverSecondary) {
    }

    /**
     * Applies rotation to the preview display under cameraLock; returns -1 when the camera is
     * missing or the call throws. With the ANDROID23 quirk the angle is mirrored, so 90 becomes
     * (360-90)%360 = 270, while on the two listed models (540-90)%360 = 90. Other devices get the
     * angle unchanged.
     */
    @Override
    public int setPreviewRotation(int rotation) {
        ErrorLogHelper.logInfo(TAG, "SetPreviewRotation start, rotation=" + rotation);
        cameraLock.lock();
    	try {
    		if (null == this.camera) {
                ErrorLogHelper.logError(TAG, "Camera not initialized in SetPreviewRotation!");
                return -1;
            }

            int displayRotation = rotation;
            if (this.deviceInfo.quirk == VideoCaptureDeviceInfo.DeviceQuirk.ANDROID23) {
                // these two models need an extra half turn
                if (!DEVICE_MODEL.equals("GT-I9001") && !DEVICE_MODEL.equals("LG-E730")) {
                    displayRotation = (360 - rotation) % 360;
                } else {
                    displayRotation = (540 - rotation) % 360;
                }
            }
            
            this.camera.setDisplayOrientation(displayRotation);
    	} catch (Exception ex) {
            return -1;
        } finally {
        	cameraLock.unlock();
        }

        ErrorLogHelper.logInfo(TAG, "SetPreviewRotation end, rotation=" + rotation);
        return 0;
    }

    /**
     * stopCapture calls this with false before stopping preview.
     */
    @Override
    public int openFlashLight(boolean enable) {
        return this.openFlashLight2(enable);
    }

    /**
     * Only records the flag; startCapture applies it through openAutoWhiteBalance2 when it
     * configures the camera, so a change takes effect on the next start.
     */
    @Override
    public int openAutoWhiteBalance(boolean enable) {
        this.enabled = enable;
        return 0;
    }

    /**
     * Turns beauty processing on or off and stores its parameters. The platform check runs once
     * per process because beautySupportState is static: it is set to 0 before checking, so a
     * failed check returns -1 on that call and every later call returns 0 without changing
     * anything. When enabling, an existing engine is reused with new parameters; a new one is
     * sized from currentCapability, which destroyCapture sets to null.
     */
    @Override
    public int enableBeauty(boolean enable, float smoothness, float ruddiness, Context context) {
        ErrorLogHelper.logInfo(TAG, "enable beauty: " + enable);
        if (OrdinaryCapture.beautySupportState == 0) {
        	//不支持美颜
        	ErrorLogHelper.logInfo(TAG, "System Not Support Beauty!");
        	return 0;
        } else if (OrdinaryCapture.beautySupportState == -1) {
        	//检查机器是否支持美颜
        	OrdinaryCapture.beautySupportState = 0;
        	if (!this.isBeautySupported(context)) {
            	ErrorLogHelper.logInfo(TAG, "System Not Support Beauty!");
                return -1;
            }

            OrdinaryCapture.beautySupportState = 1;
        }

        cameraLock.lock();
    	try {
    		this.beautyEnabled = enable;
            this.beautySmoothness = smoothness;
            this.beautyRuddiness = ruddiness;
            // Disabling releases the engine at once so onPreviewFrame falls back to the direct
            // path.
            if (this.beautyEngine != null && !enable) {
                this.beautyEngine.release();
                this.beautyEngine = null;
            }
            if (enable) {
                //reuse the engine for beauty adjustment
                if (this.beautyEngine == null) {
                    this.beautyEngine = new BeautyFrameProcessor();
                    this.beautyEngine.setOutputListener(this);
                    this.beautyEngine.setSize(this.currentCapability.width, this.currentCapability.height);
                }
                this.beautyEngine.setBeautyParams(true, smoothness, ruddiness);
                this.beautyEngine.start();
            }
        } finally {
        	cameraLock.unlock();
        }
        
        return 0;
    }

    /**
     * reqGlEsVersion keeps the major version in its upper 16 bits, so 196608 is 3 << 16, version
     * 3.0. Versions below 23, a failed parse of the SDK string (treated as 0), a missing
     * ActivityManager or a missing configuration all give false.
     */
    private boolean isBeautySupported(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            ErrorLogHelper.logError(TAG, "[Err] Get ACManager failed");
            return false;
        }

        ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();
        if (configInfo == null) {
            ErrorLogHelper.logError(TAG, "[Err] Get Info failed!");
            return false;
        }
        int sdkVersion;
        try {
            sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "" + e);
            sdkVersion = 0;
        }

        // API 23 also needs OpenGL ES 3.0
        return sdkVersion > Build.VERSION_CODES.M ? true : sdkVersion == Build.VERSION_CODES.M && (configInfo.reqGlEsVersion >= 196608) ? true : false;
    }

    /**
     * Takes an already opened camera and marks capture initialized; the camera is not configured
     * until startCapture, and destroyCapture releases it. captureInitialized is set even when the
     * default format has no known pixel size, which is only logged.
     */
    public OrdinaryCapture(int captureId, long deviceTimeStamp, Camera camera, VideoCaptureDeviceInfo.DeviceEntry deviceInfo) {
        ErrorLogHelper.logInfo(TAG, "enter VideoCapturePreviewCallbackImpl! java version:LOG-iMedia Video BUSINESS 1.2.3.B010");
        cameraLock.lock();
        try {
            this.currentCapability = new CaptureCapabilityAndroid();
            this.pixelFormat = new PixelFormat();
            this.captureId = captureId;
            this.timestamp = deviceTimeStamp;
            this.camera = camera;
            this.deviceInfo = deviceInfo;
            PixelFormat.getPixelFormatInfo(this.defaultPreviewFormat, this.pixelFormat);
            this.captureInitialized = true;
            if (this.pixelFormat.bitsPerPixel == -1) {
                ErrorLogHelper.logError(TAG, "VideoCapturePreviewCallbackImpl fail! not support format:" + this.defaultPreviewFormat);
            }
        } finally {
            cameraLock.unlock();
        }

        ErrorLogHelper.logInfo(TAG, "VideoCapturePreviewCallbackImpl.java! leave VideoCapturePreviewCallbackImpl!");
    }

    /**
     * Configures the camera for width x height at up to maxFPS but does not start preview; that
     * happens when the renderer's surface callbacks fire. Returns -1 on a missing camera,
     * capability, parameters or usable format, -2 if anything throws, 0 on success.
     */
    @Override
    public int startCapture(int width, int height, int maxFPS, int previewImageType) {
        int returnVal = -1;
        ErrorLogHelper.logInfo(TAG, "StartCapture " + width + "x" + height + "@" + maxFPS + " previewImageType:" + previewImageType);
        cameraLock.lock();
        try {
        	// The beauty engine is prepared before the camera checks, so it exists and is resized
        	// even when this call then fails; it is restarted only if beauty was enabled earlier,
        	// since stopCapture releases it.
        	if (null == this.beautyEngine) {
                this.beautyEngine = new BeautyFrameProcessor();
            }

            this.beautyEngine.setOutputListener(this);
            this.beautyEngine.setSize(width, height);
            if (this.beautyEnabled) {
                this.beautyEngine.setBeautyParams(true, this.beautySmoothness, this.beautyRuddiness);
                this.beautyEngine.start();
            }

            if (null == this.camera) {
                ErrorLogHelper.logError(TAG, "Camera not initialized camera" + this.captureId);
                return -1;
            }

            if (this.currentCapability == null) {
                ErrorLogHelper.logError(TAG, "null == currentCapability in StartCapture!");
                return -1;
            }

            this.currentCapability.width = width;
            this.currentCapability.height = height;
            this.currentCapability.maxFPS = maxFPS;
            List formats = this.camera.getParameters().getSupportedPreviewFormats();
            int formatSize = formats.size();
            if (formatSize <= 0) {
                ErrorLogHelper.logError(TAG, "StartCapture: suport format num: " + formatSize + "is invalid");
                return -1;
            }

            // chooseSupportedFormat maps the request onto the camera's list, then
            // selectPreviewFormat confirms its pixel size and loads it into pixelFormat.
            int previewFormat = this.chooseSupportedFormat(previewImageType, formats);
            ErrorLogHelper.logInfo(TAG, "StartCapture: current format:" + previewFormat);
            previewFormat = this.selectPreviewFormat(previewFormat);
            if (previewFormat == 0) {
                return -1;
            }

            // A fresh Parameters object is fetched; the format list above came from an earlier
            // one.
            Camera.Parameters parameters = this.camera.getParameters();
            if (null == parameters) {
                ErrorLogHelper.logError(TAG, "start capture! null == parameters!");
                return -1;
            }

            parameters.setPreviewSize(this.currentCapability.width, this.currentCapability.height);
            parameters.setPreviewFormat(previewFormat);

            // Computed before the range check so it is ready for both fallbacks below.
            Integer configFps = this.findClosestFrameRate(maxFPS, parameters);

            List list = parameters.getSupportedPreviewFpsRange();
            // Fps ranges use fps*1000, so 15 becomes 15000. A matching range from the list is
            // used, and the single frame rate is the fallback when no range matches or the list is null.
            int InputFrameFps = maxFPS * 1000;
            if (null != list) {
                // Example maxFPS 15: InputFrameFps is 15000, and of [7000,30000] and [15000,15000]
                // the second is set. If no range holds 15000, getMax is 0 and the discrete rate is
                // used instead.
                OrdinaryCapture.FpsRangeSelector rangeSelector = new OrdinaryCapture.FpsRangeSelector(InputFrameFps, list).findClosestRange();
                if (rangeSelector.getMax() > 0) {
                    parameters.setPreviewFpsRange(rangeSelector.getMin(), rangeSelector.getMax());
                } else if (configFps.intValue() > 0) {
                    ErrorLogHelper.logInfo(TAG, "no fps range for " + InputFrameFps + ", configFps:" + configFps);
                    parameters.setPreviewFrameRate(configFps.intValue());
                }
            } else if (configFps.intValue() > 0) {
                ErrorLogHelper.logInfo(TAG, "configFps:" + configFps + ", InputFrameFps:" + InputFrameFps);
                parameters.setPreviewFrameRate(configFps.intValue());
            } else {
                ErrorLogHelper.logInfo(TAG, "configFps <= 0");
            }

            // setContinuousAutoFocus only edits parameters, so it must run before setParameters
            // below.
            this.setContinuousAutoFocus(parameters);

            openAutoWhiteBalance2(this.enabled);

            ErrorLogHelper.logInfo(TAG, "StartCapture! PIXEL_FORMAT:" + this.defaultPreviewFormat + " Config PicFormat: " + previewImageType + "current PicFormat:" + previewFormat + " pixelFormat.bitsPerPixel:" + this.pixelFormat.bitsPerPixel);
            this.camera.setParameters(parameters);
            // Registering as a callback ties the preview start to the renderer's surface, where
            // surfaceCreated then surfaceChanged start it. With no holder nothing is registered
            // here.
            this.localSurfaceHolder = ViERenderer.getLocalRenderer();
            if (null != this.localSurfaceHolder) {
                this.localSurfaceHolder.addCallback(this);
            } else {
                ErrorLogHelper.logError(TAG, "localPreview null!!");
            }
            // Cleared so the next surfaceCreated performs the buffer and display setup again.
            this.startPreviewFlag = false;

            // Uses the pixelFormat loaded by selectPreviewFormat above. Example 640x480 at 12 bits
            // per pixel: 640*480*12/8 = 460800 bytes.
            this.expectedFrameSize = width * height * this.pixelFormat.bitsPerPixel / 8;

            returnVal = 0;
            ErrorLogHelper.logInfo(TAG, "StartCapture success!");
        } catch (RuntimeException ex) {
            ErrorLogHelper.logError(TAG, "Failed to start camera RuntimeException");
            returnVal = -2;
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "Failed to start camera");
            returnVal = -2;
        } finally {
            cameraLock.unlock();
        }
        
        return returnVal;
    }

    /**
     * Called from surfaceCreated with cameraLock held. Sizes three buffers from currentCapability
     * and pixelFormat, records the size, and switches the camera to buffered callbacks delivering
     * to onPreviewFrame. Failures are only logged, and bufferedPreviewEnabled stays unchanged if
     * allocation threw.
     */
    private void setPreviewCallBack() {
        ErrorLogHelper.logInfo(TAG, "setPreviewCallback, sdk version:" + Build.VERSION.SDK_INT);
        try {
            if (null == this.camera) {
                ErrorLogHelper.logError(TAG, String.format(Locale.US, "Camera not initialized in setPreviewCallback!"));
                return;
            }

            //reset buffer value and bufferSize to avoid any problem
            int imageBufferSize = this.currentCapability.width * this.currentCapability.height * this.pixelFormat.bitsPerPixel / 8;
            allocatePreviewBuffers(imageBufferSize);
            // Recorded after allocation so allocatePreviewBuffers compared against the previous
            // size.
            this.bufferSize = imageBufferSize;

            this.bufferedPreviewEnabled = true;
            this.camera.setPreviewCallbackWithBuffer(this);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "Failed in setPreviewCallback!");
        }
    }

    /**
     * Runs for each camera frame under cameraLock. Frames are dropped while the surface is
     * invalid, before surfaceChanged sets running, or when their length differs from
     * expectedFrameSize; accepted frames go to the beauty engine if enabled, else straight to
     * native code, and the buffer is then handed back.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        cameraLock.lock();
        try {
            if ((this.localSurfaceHolder != null) && (!this.localSurfaceHolder.getSurface().isValid())) {
                ErrorLogHelper.logDebug(TAG, "Invalid preview surface!");
                // The buffer is given back even though the frame is dropped, so the camera keeps
                // its buffers in rotation.
                if (this.bufferedPreviewEnabled && (data != null) && (previewCamera != null)) {
                    previewCamera.addCallbackBuffer(data);
                }
                return;
            }

            // Logs the frame length on the first frame and then every 1800 frames; resetting the
            // static counter here keeps it from growing.
            if ((frameCounter % 1800) == 0) {
                frameCounter = 0;
                ErrorLogHelper.logInfo(TAG, "preview frame length:" + (data == null ? "null" : String.valueOf(data.length)));
            }

            ++frameCounter;
            if (this.running && (data != null) && (previewCamera != null)) {
                try {
                    if (data.length != this.expectedFrameSize) {
                        ErrorLogHelper.logDebug(TAG, "err! frame delivered  length " + data.length + " expectedFrameSize=" + this.expectedFrameSize);
                        return;
                    }

                    // The beautified frame comes back later through onOutputBeautifiedFrame.
                    if (this.beautyEnabled && this.beautyEngine != null) {
                        this.beautyEngine.processYuvFrame(data, data.length);
                    } else {
                        JNIBridge.provideCameraFrame(data, this.expectedFrameSize, this.pictureFormat, this.timestamp);
                    }

                    // hand the buffer back to the camera for reuse
                    if (this.bufferedPreviewEnabled) {
                        previewCamera.addCallbackBuffer(data);
                    }
                } catch (RuntimeException e) {
                    ErrorLogHelper.logError(TAG, "Failed in onPreviewFrame RuntimeException!");
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "Failed in onPreviewFrame!");
                }
            }
        } finally {
            cameraLock.unlock();
        }
    }

    /**
     * Releases the beauty engine first, so that happens even without a camera. If preview runs,
     * turns the flash off, stops preview, clears running and the frame callback, and unregisters
     * from the surface; otherwise it only unregisters. Returns -1 when the camera is null or a
     * camera or surface step throws, else 0.
     */
    @Override
    public int stopCapture() {
        ErrorLogHelper.logInfo(TAG, "Enter java StopCapture! isRunning:" + this.running);
    	cameraLock.lock();
        try {
            try {
                if (null != this.beautyEngine) {
                    this.beautyEngine.release();
                    this.beautyEngine = null;
                }

                if (null == this.camera) {
                    ErrorLogHelper.logError(TAG, "camera==null or camera flag not true in StopCapture! flag: " + this.running);
                    return -1;
                }

                if (!this.running) {
                    try {
                        if (null != this.localSurfaceHolder) {
                            this.localSurfaceHolder.removeCallback(this);
                        }
                    } catch (Exception e) {
                        ErrorLogHelper.logError(TAG, "Failed to removeCallback!");
                        return -1;
                    }
                } else {
                    try {
                        this.openFlashLight(false);
                        this.camera.stopPreview();
                        // Clearing running right after stopPreview makes onPreviewFrame and
                        // onOutputBeautifiedFrame stop forwarding frames.
                        this.running = false;
                        this.camera.setPreviewCallbackWithBuffer(null);
                        if (null != this.localSurfaceHolder) {
                            this.localSurfaceHolder.removeCallback(this);
                        }
                    } catch (RuntimeException e) {
                        ErrorLogHelper.logError(TAG, "Failed to stop camera RuntimeException");
                        return -1;
                    } catch (Exception e) {
                        ErrorLogHelper.logError(TAG, "Failed to stop camera");
                        return -1;
                    }
                }
            } catch (RuntimeException e) {
            	ErrorLogHelper.logError(TAG, "stop camera RuntimeException");
            } catch (Exception e) {
            	ErrorLogHelper.logError(TAG, "Failed to stop camera");
            }
        } finally {
            cameraLock.unlock();
        }

        ErrorLogHelper.logInfo(TAG, "leave java StopCapture! isRunning:" + this.running);
        return 0;
    }

    /**
     * Drops every reference held for the camera session and the recorded buffer size, so the next
     * allocation makes new arrays. captureInitialized and running are not touched here.
     */
    private void resetState() {
        this.currentCapability = null;
        this.localSurfaceHolder = null;
        this.captureId = 0;
        this.timestamp = 0L;
        this.deviceInfo = null;
        this.pixelFormat = null;
        this.camera = null;
        this.firstPreviewBuffer = null;
        this.secondPreviewBuffer = null;
        this.thirdPreviewBuffer = null;
        this.bufferSize = 0;
    }

    /**
     * Switches focus mode to continuous-picture when the camera lists it and it is not already
     * current; one device model is skipped entirely. Only edits para, which startCapture then
     * applies with setParameters.
     */
    private void setContinuousAutoFocus(Camera.Parameters para) {
        if (!DEVICE_MODEL.equals("Full Android on exynos4412")) {
            String focesMode;
            if (para.getFocusMode().equalsIgnoreCase("continuous-picture")) {
                ErrorLogHelper.logDebug(TAG, "Default mode is continuous-picture!");
            } else {
                List focesModes =  para.getSupportedFocusModes();
                Iterator iter = focesModes.iterator();
                while(iter.hasNext()) {
                    focesMode = (String)iter.next();
                    ErrorLogHelper.logError(TAG, "focesMode:" + focesMode);
                    if (focesMode.equals("continuous-picture")) {
                        ErrorLogHelper.logInfo(TAG, "Support continuous-picture mode!");
                        para.setFocusMode("continuous-picture");
                        break;
                    }
                }
            }
        } 
    }

    /**
     * Receives frames from the beauty engine and forwards them to native code with the engine's
     * size and format, but only while beauty is enabled and preview is running; frames arriving
     * after stopCapture or enableBeauty(false) are dropped.
     */
    @Override
    public void onOutputBeautifiedFrame(byte[] frame, int frameSize, int frameFormat) {
    	cameraLock.lock();
        try {
        	if (this.beautyEnabled && this.running) {
                JNIBridge.provideCameraFrame(frame, frameSize, frameFormat, this.timestamp);
            }
        } finally {
        	cameraLock.unlock();
        }
    }

    /**
     * Second step of the surface-driven start: if capture is initialized, the camera exists and
     * preview is not running, starts preview, sets running so onPreviewFrame begins forwarding,
     * and clears startPreviewFlag so a later surfaceCreated may redo setup. A failed startPreview
     * is only logged.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cameraLock.lock();
        try {
            ErrorLogHelper.logInfo(TAG, "enter surfaceChanged, format=" + format + ", widht=" + width + ", height=" + height);
            ErrorLogHelper.logInfo(TAG, "isStartPreviewFlag:" + this.startPreviewFlag + " CaptureSystemRunFlag:" + this.captureInitialized);
            if (this.captureInitialized) {
                try {
                    if (null != this.camera) {
                        if (!this.running) {
                            ErrorLogHelper.logInfo(TAG, "before start preview in surfaceChanged!");
                            this.camera.startPreview();
                            ErrorLogHelper.logInfo(TAG, "after  start preview in surfaceChanged!");
                            this.running = true;
                            this.startPreviewFlag = false;
                        }
                    } else {
                        ErrorLogHelper.logInfo(TAG, "capture has destory in surfaceChanged!");
                    }

                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "startPreview Failed in surfaceChanged!");
                    return;
                }
            } else {
                ErrorLogHelper.logInfo(TAG, "capture system had destroy in surfaceChanged!");
            }
        } finally {
        	cameraLock.unlock();
        }

        ErrorLogHelper.logInfo(TAG, "leave surfaceChanged");
    }

    /**
     * First step of the surface-driven start, skipped while a previous setup is still waiting for
     * surfaceChanged. Registers the buffers and the display, leaving surfaceChanged to start
     * preview. Any Throwable is logged and ends the call early.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	cameraLock.lock();
        try {
            ErrorLogHelper.logInfo(TAG, "enter surfaceCreated! isRunning:" + this.running + " isStartPreviewFlag:" + this.startPreviewFlag + " holder:" + holder);
            if ((this.captureInitialized) && (!this.startPreviewFlag)) {
                if (null != this.camera) {
                    if (this.running) {
                        // Preview is stopped first so the buffers and display are set on a stopped
                        // camera, and running is cleared so surfaceChanged restarts it.
                        this.camera.stopPreview();
                        this.running = false;
                        ErrorLogHelper.logInfo(TAG, "stop preview!");
                    }

                    this.startPreviewFlag = true;
                    this.setPreviewCallBack();
                    this.camera.setPreviewDisplay(holder);
                    ErrorLogHelper.logInfo(TAG, "setPreviewDisplay ok!");
                }
            } else if (this.startPreviewFlag) {
                ErrorLogHelper.logInfo(TAG, "now is starting preview, can\'t repeat start preview!");
            } else {
                ErrorLogHelper.logError(TAG, "camera has destroyed in surfaceCreated");
            }
        } catch (Throwable e) {
            ErrorLogHelper.logError(TAG, "Exception in surfaceCreated()");
            return;
        } finally {
        	cameraLock.unlock();
        }

        // Pauses 20 ms after releasing cameraLock; the early return on an exception skips this
        // pause.
        try {
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "sleep  InterruptedException!");
        }

        ErrorLogHelper.logInfo(TAG, "leave surfaceCreated! ");
    }

    /**
     * Only logs; stopping preview and unregistering are left to stopCapture.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ErrorLogHelper.logInfo(TAG, "surfaceDestroyed! surface:" + this + " holder:" + holder);
    }

}
