/*
 * Receives encoded frames from an Android ImageReader and passes them to native code through
 * JNIBridge, using two threads. run() starts a HandlerThread whose looper delivers the ImageReader
 * callbacks, and it also starts a high-priority consumer thread. The callback copies each
 * acceptable frame into a bounded queue, and the consumer takes frames from that queue and
 * forwards them with the current resolutions, format and native handle. The volatile isStarted
 * flag gates both threads, while isPausedFlag (set by removeStream, cleared by addStream) only
 * makes the callback drop frames. run() must come first, and close() clears isStarted and zeroes
 * the native handle before it stops the threads.
 */
package com.huawei.sparkmedia.video.capture.encoded;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.sparkmedia.video.JNIBridge;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import unnamed.ErrorLogHelper;

/**
 * 摄像头使能引擎编解码逻辑接口
 */
public class Camera2EncodedImageReader
{
    private final String TAG = getClass().getSimpleName();
    /**
     * Capacity of bufferQueue; when the queue is full the callback discards the oldest frame, so
     * at most ten copies wait for the consumer.
     */
    private static final int QUEUE_SIZE = 10;

    /**
     * Resolution reported to native code with each frame; the ImageReader itself may be allocated
     * smaller when memory optimization is on.
     */
    private int originWidth;
    private int originHeight;
    /**
     * Starts equal to the origin size and changes only through setCaptureResolution; it is only
     * passed to native code and written to logs.
     */
    private int captureWidth;
    private int captureHeight;
    /**
     * In run(), zero selects H264_FORMAT for the ImageReader and any other value selects
     * H265_FORMAT; the raw value is also sent to native code with every frame.
     */
    private int format;
    private int index;
    private int maxImages;
    private HandlerThread mBackgroundThread;
    private ImageReader imageReader;
    /**
     * Written by run() and close() and read on the callback and consumer threads; false makes the
     * callback drop frames and ends the consumer loop.
     */
    private volatile boolean isStarted;
    private volatile boolean isPausedFlag = false;
    private Handler mBackgroundHandler;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    /**
     * Shared between the callback thread (producer) and bufferThread (consumer); removeStream
     * empties it.
     */
    private ArrayBlockingQueue<ByteBuffer> bufferQueue = new ArrayBlockingQueue<>(QUEUE_SIZE);
    private boolean enableMemoryOptimize;
    /**
     * close() sets this to 0 so the consumer stops calling native code, even for a frame it has
     * already taken.
     */
    private volatile long mNativeClassInstance;
    private Thread bufferThread;

    private int frameCount;
    private static final int PRINT_FRAME_INTERVAL = 300;
    private static final byte FRAME_UNAVALIABLE_VALUE = -1; // max value unsigned byte
    /**
     * Number of leading bytes that isAvailableFrame inspects.
     */
    private static final int FRAME_SIGNAL_LEN = 4;

    public static final int H264_FORMAT = 40961;
    public static final int H265_FORMAT = 40962;
    public static final int H264_FLAG = 0;
    public static final int H265_FLAG = 1;


    /**
     * Only stores settings; no thread or reader exists until run() is called.
     */
    Camera2EncodedImageReader(int originWidth, int originHeight, int format, int index, int maxImages,
        boolean enableMemoryOptimize, long nativeClassInstance)
    {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.format = format;
        this.index = index;
        this.maxImages = maxImages;
        this.mNativeClassInstance = nativeClassInstance;
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
        this.enableMemoryOptimize = enableMemoryOptimize;
    }


    /**
     * Closing the image returns its slot to the reader; the elapsed time is measured from the
     * start of the callback and logged when it exceeds 20 ms. Every exit after an image has been
     * acquired goes through here.
     */
    private void CloseImageAndCheckDuration(Image image, long startTime)
    {
        if (image != null)
        {
            image.close();
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 20)
        {
            ErrorLogHelper.logInfo(TAG, "onImageAvailable cast time:" + durationTime);
        }
    }


    /**
     * check frame is available frame or not.
     *
     * @param buffer image reader frame.
     * @return checkResult - return true means is available frame , otherwise unavailable frame
     */
    private boolean isAvailableFrame(ByteBuffer buffer)
    {
        // Uses relative get(), so the buffer position advances; the frame is rejected only when
        // all four bytes equal FRAME_UNAVALIABLE_VALUE. For example, bytes -1,-1,-1,0 are accepted
        // at the fourth byte. With fewer than four bytes left, get() throws, and the caller's
        // catch handles it.
        for (int signalLen = 0; signalLen < FRAME_SIGNAL_LEN; ++signalLen)
        {
            byte curByte = buffer.get();
            if (curByte != FRAME_UNAVALIABLE_VALUE)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Runs on mBackgroundHandler's thread, as registered in run().
     */
    class ImageAvailableListener implements ImageReader.OnImageAvailableListener
    {
        @Override
        public void onImageAvailable(ImageReader reader)
        {
            long startTime = System.currentTimeMillis();
            // acquireLatestImage skips older pending images, so under load only the newest frame
            // is handled.
            Image image = reader.acquireLatestImage();
            if (image == null)
            {
                ErrorLogHelper.logError(TAG, "acquireLatestImage failed.");
                return;
            }
            try
            {
                if (!isStarted)
                {
                    ErrorLogHelper.logInfo(TAG, "ImageReader close, return");
                    CloseImageAndCheckDuration(image, startTime);
                    return;
                }
                if (isPausedFlag)
                {
                    ErrorLogHelper.logInfo(TAG, "ImageReader paused, return");
                    CloseImageAndCheckDuration(image, startTime);
                    return;
                }
                // Encoded data is read from the first plane only.
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                if (buffer == null)
                {
                    ErrorLogHelper.logError(TAG, "image plane buffer is null");
                    CloseImageAndCheckDuration(image, startTime);
                    return;
                }
                if (!isAvailableFrame(buffer))
                {
                    CloseImageAndCheckDuration(image, startTime);
                    return;
                }
                // Rewinds because isAvailableFrame advanced the position; without this the first
                // bytes would be left out of the size check and the copy.
                buffer.position(0);
                // Frames larger than 640 * 360 = 230400 bytes are dropped without being queued.
                if (buffer.remaining() > (640 * 360))
                {
                    ErrorLogHelper.logInfo(TAG, "buffer is too large, maybe error, return");
                    CloseImageAndCheckDuration(image, startTime);
                    return;
                }

                frameCount++;
                // Logs frames 1, 301, 601 and so on.
                if (frameCount % PRINT_FRAME_INTERVAL == 1)
                {
                    ErrorLogHelper.logInfo(TAG, "onImageAvailable enter" + " captureWidth: " + captureWidth + ", captureHeight: "
                        + captureHeight + ", originWidth: " + originWidth + ", originHeight: " + originHeight
                        + ", frame count: " + frameCount);
                }

                // Drop-oldest policy: poll() frees a slot so that add() below cannot hit a full
                // queue from this thread.
                if (bufferQueue.size() >= QUEUE_SIZE)
                {
                    ErrorLogHelper.logDebug(TAG, "queue size is over");
                    bufferQueue.poll();
                }
                // Copies into a new direct buffer because the plane buffer belongs to the Image,
                // which is closed right after. flip() leaves position 0 and limit at the frame
                // length, so the consumer's remaining() equals the byte count.
                ByteBuffer frameCopy = ByteBuffer.allocateDirect(buffer.remaining());
                frameCopy.put(buffer);
                frameCopy.flip();
                bufferQueue.add(frameCopy);
                CloseImageAndCheckDuration(image, startTime);
            }
            catch (Exception e)
            {
                // Every failure path still closes the image, so the reader does not run out of its
                // maxImages slots.
                ErrorLogHelper.logError(TAG, "onImageAvailable exception:" + e.toString());
                CloseImageAndCheckDuration(image, startTime);
            }
            catch (Throwable e)
            {
                ErrorLogHelper.logError(TAG, "onImageAvailable Throwable caught");
                CloseImageAndCheckDuration(image, startTime);
            }
        }
    }

    /**
     * Resumes queuing in the callback; the queue and the threads are left as they are.
     */
    public void addStream()
    {
        synchronized (this)
        {
            isPausedFlag = false;
        }
        ErrorLogHelper.logInfo(TAG, "encodedImageReader addStream " + originWidth + "x" + originHeight);
    }

    /**
     * Order matters: clearing isStarted and the native handle first stops the callback from
     * queuing and the consumer from calling native code before the threads are torn down.
     */
    public void close()
    {
        ErrorLogHelper.logInfo(TAG, "encodedImageReader close start " + originWidth + "x" + originHeight);
        isStarted = false;
        mNativeClassInstance = 0;

        if (mBackgroundThread != null)
        {
            // quitSafely lets callbacks already posted to the looper finish, and join waits for
            // them. If join is interrupted, the thread and handler fields stay set.
            mBackgroundThread.quitSafely();
            ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handlerThread" + index + " quitSafely");
            try
            {
                mBackgroundThread.join();
                mBackgroundThread = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handlerThread" + index + " stop");
                mBackgroundHandler = null;
                ErrorLogHelper.logInfo(TAG, "stopBackgroundThread: handler" + index + " stop");
            }
            catch (InterruptedException e)
            {
                ErrorLogHelper.logError(TAG, "close failed: " + e.toString());
            }
        }

        if (imageReader != null)
        {
            imageReader.close();
            imageReader = null;
        }

        if (bufferThread != null)
        {
            // Wakes the consumer if it is blocked in take(); it then sees isStarted false and
            // leaves its loop.
            bufferThread.interrupt();
        }

        // Also sets the paused flag and empties the queue, so no frames remain queued.
        removeStream();
        ErrorLogHelper.logInfo(TAG, "encodedImageReader close finish,thread exit " + originWidth + "x" + originHeight);
    }

    /**
     * Pauses queuing and discards waiting frames while both threads keep running; addStream
     * resumes queuing.
     */
    public void removeStream()
    {
        synchronized (this)
        {
            isPausedFlag = true;
        }
        bufferQueue.clear();
        ErrorLogHelper.logInfo(TAG, "encodedImageReader removeStream " + originWidth + "x" + originHeight);
    }

    public ImageReader run()
    {
        // Creates new threads and a new reader on every call; close() stops only the threads that
        // the fields currently reference.
        mBackgroundThread = new HandlerThread("CameraBackground" + index);
        mBackgroundThread.start();
        ErrorLogHelper.logInfo(TAG, "run: HandlerThread:" + index + " start");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        ErrorLogHelper.logInfo(TAG, "create imageReader index: " + index + " res: " + originWidth + ", " + originHeight);

        int originWidthTmp = originWidth;
        int originHeightTmp = originHeight;

        // Example: a 1920x1080 origin gets a 640x360 reader, and a 640x480 origin gets a 320x180
        // reader; only the reader size changes, and originWidth and originHeight still go to
        // native code.
        if (enableMemoryOptimize)
        {
            ErrorLogHelper.logInfo(TAG, "enableMemeryOptimize to set memcpy half");
            originWidthTmp = 320;
            originHeightTmp = 180;
            if (originWidth >= 1280 || originHeight >= 1280)
            {
                originWidthTmp = 640;
                originHeightTmp = 360;
            }
        }

        // Set before the consumer starts, because its loop exits at once while isStarted is false.
        isStarted = true;
        runBufferRecvThread();

        imageReader = ImageReader
            .newInstance(originWidthTmp, originHeightTmp, format == 0 ? H264_FORMAT : H265_FORMAT, maxImages);

        mOnImageAvailableListener = new ImageAvailableListener();
        // Callbacks are posted to the background looper, not to the thread that calls run().
        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

        return imageReader;
    }

    private void runBufferRecvThread()
    {
        bufferThread = new Thread(new GetEncodedFrame());
        bufferThread.setName("BufQueThread" + index);
        // Named with index so each reader's consumer can be told apart.
        bufferThread.setPriority(Thread.MAX_PRIORITY);
        bufferThread.start();
    }

    class GetEncodedFrame implements Runnable
    {
        @Override
        public void run()
        {
            // Takes queued frames one at a time and forwards each one to native code while
            // isStarted holds.
            while (isStarted)
            {
                ByteBuffer buffer = null;
                try
                {
                    // Blocks until a frame arrives; an interrupt from close() is caught and leaves
                    // buffer null.
                    buffer = bufferQueue.take();
                }
                catch (Exception e)
                {
                    ErrorLogHelper.logError(TAG, "GetEncodedFrame exception:" + e.toString());
                }

                // Checked again after waking, since close() may have run while take() was blocked.
                if (!isStarted)
                {
                    ErrorLogHelper.logError(TAG, "imageReader closed");
                    break;
                }
                long startTime = System.currentTimeMillis();
                if (buffer != null)
                {
                    // Read once per frame, so a handle zeroed by close() stops forwarding without
                    // a lock.
                    if (0 != mNativeClassInstance)
                    {
                        JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, captureWidth, captureHeight,
                            buffer, buffer.remaining(), format, mNativeClassInstance);
                    }

                }
                // Logs forwarding that takes over 20 ms, together with the number of frames still
                // queued.
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 20)
                {
                    ErrorLogHelper.logInfo(TAG,
                        "runBufferRecvThread " + originWidth + "x" + originHeight + ", cast time:" + durationTime + ", Remaining:" + bufferQueue.size());
                }
            }
            ErrorLogHelper.logInfo(TAG,
                "runBufferRecvThread exit " + originWidth + "x" + originHeight + ", Remaining:" + bufferQueue.size());
        }
    }

    /**
     * Set capture resolution
     *
     * @param captureWidth Camera2 acquisition resolution width
     * @param captureHeight Camera2 acquisition resolution height
     */
    public void setCaptureResolution(int captureWidth, int captureHeight)
    {
        // Sent with the next frames that the consumer forwards; the reader size is not changed.
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;
    }

    /**
     * Set origin resolution
     *
     * @param originWidth origin resolution width
     * @param originHeight origin resolution height
     */
    public void setOriginResolution(int originWidth, int originHeight)
    {
        // Affects only the values sent to native code and logs; the reader size was fixed in
        // run().
        this.originWidth = originWidth;
        this.originHeight = originHeight;
    }

    /**
     * Set encoded frame format
     *
     * @param format -h264/h265
     */
    public void setFormat(int format)
    {
        // Only changes the format value passed to native code; the ImageReader's format was fixed
        // in run().
        this.format = format;
    }
}
