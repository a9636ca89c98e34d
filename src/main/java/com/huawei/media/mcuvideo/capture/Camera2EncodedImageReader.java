/*
 * Receives encoded video frames from a camera ImageReader and passes the bytes of each usable
 * frame to native code. run() starts a background handler thread and builds an ImageReader at half
 * the origin resolution. It then registers a listener that runs on that thread. close() clears
 * mStarted, stops and joins the thread, then closes the reader. setCaptureResolution can change
 * the reported capture size from another thread, and the listener reads it under the same lock.
 * run() must be called before frames can arrive, and close() ends delivery.
 */
package com.huawei.media.mcuvideo.capture;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.mcuvideo.JNIBridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import unnamed.ErrorLogHelper;

public class Camera2EncodedImageReader {
    private final String TAG = getClass().getSimpleName();

    private static final int PRINT_FRAME_INTERVAL = 300; // log once every 300 frames
    /**
     * A frame whose first FRAME_SIGNAL_LEN bytes all equal this marker is skipped by
     * isAvaliableFrame.
     */
    private static final byte FRAME_UNAVALIABLE_VALUE = (byte)0xFF;
    /**
     * These are the values the constructor's format accepts: H264_FLAG picks H264_FORMAT for the
     * ImageReader, and any other value picks H265_FORMAT.
     */
    private static final int H264_FLAG = 0;
    private static final int H265_FLAG = 1;
    private static final int H264_FORMAT = 0x0A001;
    private static final int H265_FORMAT = 0x0A002;
    private static final int FRAME_SIGNAL_LEN = 4;

    private int originWidth;
    private int originHeight;
    private int captureWidth;
    private int captureHeight;
    private int index;
    private int format;
    private int maxImages;
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    private long mNativeClassInstance;
    private int frameCount;
    /**
     * This is volatile because close() writes it on the caller's thread while the listener reads
     * it on the background thread; false makes the listener return before acquiring an image.
     */
    private volatile boolean mStarted = false;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    Camera2EncodedImageReader(int originWidth, int originHeight, int format, int index,
                              int maxImages, long nativeClassInstance) {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.index = index;
        this.maxImages = maxImages;
        this.mNativeClassInstance = nativeClassInstance;
        // The capture size equals the origin size until setCaptureResolution changes it.
        captureWidth = originWidth;
        captureHeight = originHeight;
        mStarted = false;
    }


    public void close() {
        // This is cleared first, so callbacks still queued on the handler return early instead of
        // acquiring from a reader that is about to close.
        mStarted = false;
        if (mBackgroundThread != null) {
            // quitSafely lets messages that are already due run before the looper stops. join then
            // waits for the thread to end, so the listener has finished before the reader is
            // closed below.
            mBackgroundThread.quitSafely();
            ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handlerThread" + index + " quitSafely");
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handlerThread" + index + " stop");
                mBackgroundHandler = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handler" + index + " stop");
            } catch (InterruptedException e) {
                // If the thread is interrupted, the thread and handler fields keep their values,
                // but the reader below is still closed.
                ErrorLogHelper.logError(TAG, "close failed: " + e.toString());
            }
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    public ImageReader run() {
        mBackgroundThread = new HandlerThread("CameraBackground" + index);
        mBackgroundThread.start();
        ErrorLogHelper.logInfo(TAG, "run: HandlerThread" + index + " start");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        ErrorLogHelper.logInfo(TAG, "create imageReader index: " + index + " res: " + originWidth
                + ", " + originHeight);

        // 图像码流分辨率为原始分辨率的1/2
        int streamWidth = originWidth / 2;
        // This uses integer division: 1920x1080 gives a 960x540 stream, and an odd size rounds
        // down, so 1281 becomes 640.
        int streamHeight = originHeight / 2;
        // This is set before the listener is registered, so the first callback is not dropped.
        mStarted = true;
        // 创建ImageReader
        imageReader = ImageReader.newInstance(streamWidth, streamHeight,
                format == H264_FLAG ? H264_FORMAT : H265_FORMAT,
                maxImages);
        mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                if (!mStarted) {
                    ErrorLogHelper.logInfo(TAG, "ImageReader close, return");
                    return;
                }

                // acquireNextImage takes the oldest queued image, so frames are forwarded in
                // order; it returns null when none is queued.
                Image image = reader.acquireNextImage();
                if (image == null) {
                    ErrorLogHelper.logInfo(TAG, "acquireLatestImage failed.");
                    return;
                }
                try {
                    Image.Plane planes = image.getPlanes()[0];
                    ByteBuffer byteBuffer = planes.getBuffer();
                    if (null == byteBuffer) {
                        ErrorLogHelper.logInfo(TAG, "image plane buffer is null");
                        return;
                    }
                    // isAvaliableFrame moves the buffer position by up to four bytes, which is why
                    // the position is reset to 0 afterwards, so native code receives the whole
                    // buffer with the marker bytes included.
                    if (!isAvaliableFrame(byteBuffer)) {
                        return;
                    }
                    ((Buffer) byteBuffer).position(0);
                    int curCaptureWidth;
                    int curCaptureHeight;
                    // Both values are copied under one lock, so a concurrent setCaptureResolution
                    // cannot pair a new width with an old height.
                    synchronized (Camera2EncodedImageReader.this) {
                        curCaptureWidth = captureWidth;
                        curCaptureHeight = captureHeight;
                    }
                    frameCount++;
                    // With an interval of 300 this logs on frames 1, 301, 601 and so on.
                    if ((frameCount % PRINT_FRAME_INTERVAL == 1)) {
                        ErrorLogHelper.logInfo(TAG, "onImageAvailable enter captureWidth: " + curCaptureWidth +
                                ", captureHeight: " + curCaptureHeight + ", originWidth: " +
                                originWidth + ", originHeight: " + originHeight +
                                ", frame count: " + frameCount);
                    }
                    // After position(0), remaining() equals the buffer limit, which is the full
                    // payload length handed to native code.
                    JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, curCaptureWidth,
                            curCaptureHeight, byteBuffer, byteBuffer.remaining(), format,
                            mNativeClassInstance);
                } catch (Exception e) {
                    ErrorLogHelper.logError(TAG, "Camera2EncodedImageReader onImageAvailable exception");
                } finally {
                    // Closing in finally returns the image to the reader on every path, including
                    // the early returns, so the maxImages slots are freed.
                    image.close();
                }
            }
        };
        // Callbacks run on the background looper, not on the thread that called run().
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }

    /**
     * This changes only the size reported with later frames; the ImageReader keeps half the origin
     * size.
     */
    public void setCaptureResolution(int captureWidth, int captureHeight) {
        synchronized (this) {
            this.captureWidth = captureWidth;
            this.captureHeight = captureHeight;
        }
    }

    /**
     * Returns true at the first of the first four bytes that is not 0xFF. For example, FF FF 00
     * returns true after three reads, and FF FF FF FF returns false. A buffer with fewer than four
     * remaining bytes makes get throw, and the listener's catch block logs that.
     */
    private boolean isAvaliableFrame(ByteBuffer buf) {
        for (int i = 0; i < FRAME_SIGNAL_LEN; i++) {
            if (buf.get() != FRAME_UNAVALIABLE_VALUE) {
                return true;
            }
        }

        return false;
    }
}
