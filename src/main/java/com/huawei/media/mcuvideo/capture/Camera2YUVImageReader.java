/*
 * Receives uncompressed camera frames through an ImageReader and passes the buffers of the first
 * three planes, with their pixel and row strides, to native code. create() starts a background
 * handler thread, builds the reader with the configured size, format and image count, and
 * registers a listener that runs on that thread. close() stops and joins the thread. The listener
 * takes the newest image, forwards it, and closes it whenever one was acquired.
 */
package com.huawei.media.mcuvideo.capture;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.mcuvideo.JNIBridge;
import unnamed.ErrorLogHelper;

public class Camera2YUVImageReader {
    private final String TAG = getClass().getSimpleName();

    /**
     * This logs on frames 1, 301, 601 and so on.
     */
    private static final int PRINT_FRAME_INTERVAL = 300; // log once every 300 frames

    private long mNativeClassInstance;
    private int captureWidth;
    private int captureHeight;
    private int format;
    private int maxImages;
    /**
     * The count includes callbacks in which no image was acquired.
     */
    private int frameCount;
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    Camera2YUVImageReader(int captureWidth, int captureHeight, int format, int maxImages,
                              long nativeClassInstance) {
        this.format = format;
        this.maxImages = maxImages;
        mNativeClassInstance = nativeClassInstance;
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;
    }


    public void close() {

        // quitSafely lets messages that are already due run, and join then waits until the looper
        // thread has exited.
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: YUV_CameraBackground quitSafely");
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handlerThread stop");
                mBackgroundHandler = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handler stop");
            } catch (InterruptedException e) {
                // On interruption the thread and handler fields keep their values.
                ErrorLogHelper.logError(TAG, "close failed: " + e.toString());
            }
        }
    }

    public ImageReader create() {
        mBackgroundThread =  new HandlerThread("YUV_CameraBackground");
        mBackgroundThread.start();
        ErrorLogHelper.logInfo(TAG, "run: HandlerThread YUV_CameraBackground start.");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        // 创建ImageReader
        imageReader = ImageReader.newInstance(captureWidth, captureHeight, format, maxImages);
        mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // The counter goes up before acquiring, so a callback that finds no image still
                // counts.
                frameCount++;
                if ((frameCount % PRINT_FRAME_INTERVAL) == 1) {
                    ErrorLogHelper.logInfo(TAG, "onImageAvailable enter captureWidth: " +
                                captureWidth + ", captureHeight: " + captureHeight +
                                ", frame count: " + frameCount);
                }

                Image image = null;
                try {
                    // acquireLatestImage drops older queued images and returns the newest one, so
                    // under load frames are skipped rather than delayed; null means nothing was
                    // available.
                    image = reader.acquireLatestImage();
                    if (image == null) {
                        ErrorLogHelper.logError(TAG, "THE image is null.");
                        return;
                    }
                    // Planes 0 to 2 are indexed below, so a format with fewer planes throws
                    // ArrayIndexOutOfBoundsException; the catch block logs it and closes the
                    // image.
                    Image.Plane[] planes = image.getPlanes();
                    if (planes == null) {
                        ErrorLogHelper.logError(TAG, "image plane is null");
                        image.close();
                        return;
                    }
                    // Plane buffers are valid only until image.close(), so native code gets them
                    // while the image is still open.
                    JNIBridge.provideCamera2Frame(image.getWidth(),
                            image.getHeight(),
                            planes[0].getBuffer(),
                            planes[0].getPixelStride(),
                            planes[0].getRowStride(),
                            planes[1].getBuffer(),
                            planes[1].getPixelStride(),
                            planes[1].getRowStride(),
                            planes[2].getBuffer(),
                            planes[2].getPixelStride(),
                            planes[2].getRowStride(),
                            mNativeClassInstance);
                    image.close();
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "YUV image available error: " + e.toString());
                    // image is still null here if acquireLatestImage itself threw.
                    if (image != null) {
                        image.close();
                    }
                }
            }
        };
        // Callbacks run on the background looper.
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }
}
