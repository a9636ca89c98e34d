/*
 * Mirrors the screen at 1920x1080 through a MediaProjection into an ImageReader, turns each new
 * frame into a bitmap and byte array, and pushes the latest bytes to the native layer about 30
 * times per second. The image listener and projection callbacks run on a main-looper handler and
 * overwrite the shared bitmap and data fields, while one scheduled thread reads them; the volatile
 * started flag gates both sides. stopProjection clears that flag, stops the timer and the
 * projection, whose onStop callback then releases the display and reader.
 */
package com.huawei.idea.ideasharesdk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.ImageUtils;
import com.huawei.idea.ideasharesdk.utils.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Screen recording
 *
 */
public class ScreenCapture {
    private static final String TAG = ScreenCapture.class.getSimpleName();

    /**
     * Single thread that runs the push task; once stopProjection shuts it down it rejects new
     * tasks, so sendingScreenData must be called before stopping.
     */
    private final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    private final MediaProjectionStopCallback mediaProjectionCallback = new MediaProjectionStopCallback();

    private final Handler handler;

    private final MediaProjection mediaProjection;

    private final Context context;

    private volatile boolean isScreenCaptureStarted = false;

    private VirtualDisplay virtualDisplay;

    private int mWidthPixels;

    private int mHeightPixels;

    private Bitmap bitmap;

    /**
     * Latest frame bytes, replaced whole by the image listener on the main thread and read by the
     * push task; starts empty.
     */
    private byte[] data = new byte[0];

    private ImageReader imageReader;

    /**
     * Screen recording
     *
     * @param context context
     * @param mediaProjection mediaProjection
     */
    public ScreenCapture(Context context, MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Push data
     */
    public void sendingScreenData() {
        LogUtil.info(TAG, "sendingScreenData: Start soft sending status = " + isScreenCaptureStarted);
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Nothing is sent until the first frame has produced a bitmap, and nothing after
                // stopProjection clears the flag and the bitmap.
                if (isScreenCaptureStarted && (bitmap != null)) {
                    ShareServiceController.getInstance().getBelteRexSdkJni().setShowBitmap(data, 1920, 1080);
                }
            }
        }, 0, 1000 / 30, TimeUnit.MILLISECONDS);
    }

    /**
     * Start screen recording
     */
    public void startProjection() {
        isScreenCaptureStarted = true;
        DisplayMetrics displayMetrics = getDisplayMetrics();
        final int densityDpi = displayMetrics.densityDpi;
        // Capture size is fixed rather than taken from the display metrics; only their density is
        // used, and the push task sends the same 1920x1080 size.
        mWidthPixels = 1920;
        mHeightPixels = 1080;
        VirtualDisplay.Callback virtualDisplayCallback = new VirtualDisplayCallback();
        // Two buffers let the display write one frame while the listener holds the other.
        imageReader = ImageReader.newInstance(mWidthPixels, mHeightPixels, PixelFormat.RGBA_8888, 2);
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShot", mWidthPixels, mHeightPixels, densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                imageReader.getSurface(), virtualDisplayCallback, handler);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReaderTemp) {
                if (isScreenCaptureStarted) {
                    // acquireLatestImage skips older queued frames, and try-with-resources closes
                    // the image so the two-buffer reader can keep producing frames.
                    try (Image image = imageReaderTemp.acquireLatestImage()) {
                        if (image != null) {
                            bitmap = ImageUtils.imageToBitmap(image, Bitmap.Config.ARGB_8888);
                            data = ImageUtils.getBmpBytes(bitmap);
                        }
                    } catch (IllegalStateException e) {
                        LogUtil.error(TAG, "Fail to capture image..." + e);
                    }
                }
            }
        }, handler);
        // Registered after setup so onStop can release the display and reader built here.
        mediaProjection.registerCallback(mediaProjectionCallback, handler);
    }

    /**
     * Stop screen recording
     */
    public void stopProjection() {
        LogUtil.info(TAG, "Shut down Projection");
        // Cleared first so a virtual display stop caused by this shutdown does not make
        // VirtualDisplayCallback restart capture.
        isScreenCaptureStarted = false;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        scheduledExecutorService.shutdown();
        // Stopping is posted to the main-looper handler, the thread that runs the image listener
        // and callbacks; the resulting onStop callback does the cleanup.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaProjection != null) {
                    LogUtil.info(TAG, "MediaProjection stop Signal send ...");
                    mediaProjection.stop();
                }
            }
        });
    }

    /**
     * Get relevant information
     *
     * @return Get relevant information
     */
    private DisplayMetrics getDisplayMetrics() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a window manager the metrics keep their default fields, and that density is
        // passed to the virtual display.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    private class MediaProjectionStopCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            LogUtil.info(TAG, "MediaProjection stop Signal get ...");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Cleanup runs on the handler thread; the listener is removed before the
                    // reader closes so no frame is delivered to a closed reader.
                    if (virtualDisplay != null) {
                        virtualDisplay.release();
                        virtualDisplay = null;
                    }
                    if (imageReader != null) {
                        imageReader.setOnImageAvailableListener(null, null);
                        imageReader.close();
                    }
                    mediaProjection.unregisterCallback(MediaProjectionStopCallback.this);
                }
            });
        }
    }

    private class VirtualDisplayCallback extends VirtualDisplay.Callback {
        @Override
        public void onStopped() {
            LogUtil.info(TAG, "onStopped: Virtual Display Stopping ...");
            // When the virtual display stops while capture is still started, startProjection runs
            // again and creates a new reader, display and callback registration.
            if (isScreenCaptureStarted) {
                startProjection();
            }
        }
    }
}
