/*
 * Receives encoded frames from an ImageReader and forwards copies to native code through
 * JNIBridge. createImageReader starts a handler thread for reader callbacks and a consumer thread.
 * The listener checks each image and copies its first plane into a bounded queue, and the consumer
 * takes copies and delivers them with the current sizes and timestamp. The running, paused and
 * timestamp fields are shared by both threads and gate delivery; addStream and removeStream pause
 * and resume, while close stops both threads and releases the reader.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.video.JNIBridge;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class FrameEncoder {
    private final String TAG = this.getClass().getSimpleName();
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener imageListener;
    private int frameCount = 0;
    private int imageFormatType;
    private int maxImages;
    private Handler handler;
    private HandlerThread handlerThread;
    private int index;
    private int originWidth, originHeight;
    private int captureWidth, captureHeight;
    private volatile boolean running = false;
    /**
     * Zero means no delivery: the consumer skips frames while it is zero, and close resets it to
     * zero.
     */
    private volatile long timestamp;

    public FrameEncoder(int originWidth, int originHeight, int imageFormatType, int index, int maxImages,
                        boolean isMemoryOptimize, boolean isAllowLargeBuffer, long timestamp) {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.imageFormatType = imageFormatType;
        this.index = index;
        this.maxImages = maxImages;
        isEnableMemeryOptimize = isMemoryOptimize;
        this.timestamp = timestamp;
        // Capture size starts equal to the origin size until setCaptureSize changes it; both pairs
        // go to native code with every frame.
        this.captureWidth = originWidth;
        this.captureHeight = originHeight;
        this.running = false;
        this.isAllowLargeBuffer = isAllowLargeBuffer;
    }

    // 检车首个int类型frm_head内容是否为0xff,0xff,0xff,0xff
    private boolean hasData(ByteBuffer buffer) {
        // Uses relative get, so the position advances by up to four bytes and the caller must
        // rewind before copying; returns true as soon as one byte is not 0xff, false only when all
        // four are.
        for (int i = 0; i < 4; i++) {
            if (buffer.get() != (byte)0xff)
                return true;
        }
        return false;
    }

    public void setOriginSize(int width, int height) {
        this.originWidth = width;
        this.originHeight = height;
    }

    public void setCaptureSize(int width, int height) {
        this.captureWidth = width;
        this.captureHeight = height;
    }

    public void setImageFormatType(int imageFormatType) {
        this.imageFormatType = imageFormatType;
    }

    private boolean isEnableMemeryOptimize = false; // 是否开启内存优化
    private Thread bufferThread;
    private ArrayBlockingQueue bufferQueue = new ArrayBlockingQueue(10);

    private Runnable bufferRecver = new Runnable() {
        @Override
        public void run() {
            while (running) {
                ByteBuffer buffer = null;
                try {
                    // take blocks until a frame arrives; close interrupts this thread, the
                    // exception is caught with buffer still null, and the running check below then
                    // ends the loop.
                    buffer = (ByteBuffer) bufferQueue.take();
                } catch (Exception ex) {
                    ActivityLogger.info(TAG, "bufferQueue take error.");
                }
                if (!running) {
                    ActivityLogger.info(TAG, "imageReader closed");
                    break;
                }
                long castTimestamp = System.currentTimeMillis();
                // A zero timestamp, set by close, suppresses delivery even if a buffer was already
                // taken.
                if (buffer != null && timestamp != 0) {
                    // Tells native code whether buffers above the 640x360 byte limit may arrive: 1
                    // when large buffers are allowed, else 0.
                    int versionType = isAllowLargeBuffer ? 1 : 0;
                    JNIBridge.provideCamera2EncodedFrame(originWidth, originHeight, captureWidth, captureHeight, buffer, buffer.remaining(),
                        imageFormatType, timestamp, versionType);
                }
                // Logs only deliveries that took longer than 20 ms, together with the backlog left
                // in the queue.
                long castTime = System.currentTimeMillis() - castTimestamp;
                if (castTime > 20) {
                    ActivityLogger.info(TAG, "runBufferRecvThread " + originWidth + "x" + originHeight + "cast time:" + castTime +
                        ",Remaining:" + bufferQueue.size());
                }
            }
            ActivityLogger.info(TAG, "runBufferRecvThread exit " + originWidth + "x" + originHeight + ",Remaining:" + bufferQueue.size());
        }
    };

    private void startBufferThread() {
        bufferThread = new Thread(bufferRecver);
        bufferThread.setName("BufQueThread" + index);
        bufferThread.setPriority(Thread.MAX_PRIORITY);
        bufferThread.start();
    }

    private volatile boolean paused = false;
    private boolean isAllowLargeBuffer = false;
    public void addStream() {
        synchronized (this) {
            paused = false;
        }
        ActivityLogger.info(TAG, "encodedImageReader  addStream " + originWidth + "x" + originHeight);
    }

    public void close() {
        ActivityLogger.info(TAG, "encodedImageReader close start " + originWidth + "x" + originHeight);
        // Cleared first so the listener and consumer stop handling frames before the threads and
        // reader are torn down.
        running = false;
        timestamp = 0;

        if (handlerThread != null) {
            // quitSafely lets callbacks already queued finish and join waits for them, so no
            // listener call runs after the reader is closed below; if join is interrupted the
            // handler fields stay set.
            handlerThread.quitSafely();
            ActivityLogger.info(TAG, "stopBackgroundThread: handlerThread" + index + " quitSafely");
            try {
                handlerThread.join();
                handlerThread = null;
                ActivityLogger.info(TAG, "stopBackgroundThread: handlerThread" + index + " stop");
                handler = null;
                ActivityLogger.info(TAG, "stopBackgroundThread: handler" + index + " stop");
            } catch (InterruptedException e) {
                ActivityLogger.error(TAG, "close failed: " + e.toString());
            }
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        // Interrupting wakes a consumer blocked in take so it sees running false and exits.
        if (bufferThread != null)
            bufferThread.interrupt();
        removeStream();
        ActivityLogger.info(TAG, "encodedImageReader close finish,thread exit " + originWidth + "x" + originHeight);
    }

    public void removeStream() {
        synchronized (this) {
            paused = true;
        }
        // Pending copies are discarded, so frames queued before removal are never delivered.
        bufferQueue.clear();
        ActivityLogger.info(TAG, "encodedImageReader  removeStream " + originWidth + "x" + originHeight);
    }

    public ImageReader createImageReader() {
        handlerThread = new HandlerThread("CameraBackground" + index);
        handlerThread.start();
        ActivityLogger.info(TAG, "run: HandlerThread" + index + " start");
        handler = new Handler(handlerThread.getLooper());
        ActivityLogger.info(TAG, "create imageReader index: " + index + " res: " + originWidth + ", " + originHeight);
        int _width = originWidth;
        int _height = originHeight;

        // Example: 1920x1080 has width of at least 1280, so the reader is 640x360; 3840x2160 gives
        // 1280x720; 640x480 gives 320x180. The origin size sent to native code is not changed.
        if (isEnableMemeryOptimize) {
            ActivityLogger.info(TAG, "enableMemeryOptimize to set memcpy half");
            // Down scaled  4K -> 720p, 1280 and above -> 360p, others -> 180p
            if (originWidth >= 3840 || originHeight >= 3840) {
                _width = 1280;
                _height = 720;
            } else if (originWidth >= 1280 || originHeight >= 1280) {
                _width = 640;
                _height = 360;
            } else {
                _width = 320;
                _height = 180;
            }
        }
        int format = imageFormatType == 0 ? 0xA001 : 0xA002;
        // Set before the consumer starts; otherwise its loop condition would be false and it would
        // exit at once.
        this.running = true;
        startBufferThread();
        imageReader = ImageReader.newInstance(_width, _height, format, maxImages);
        imageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                long beginTimestamp = System.currentTimeMillis();
                Image image = reader.acquireNextImage();
                if (image == null) {
                    ActivityLogger.info(TAG, "acquireNextImage failed.");
                    return;
                }
                try {
                    if (!running) {
                        ActivityLogger.info(TAG, "ImageReader close, return");
                        return;
                    }
                    // While paused, images are still acquired and then closed in finally, so the
                    // reader's maxImages slots keep freeing, but nothing is queued.
                    if (paused) {
                        return;
                    }
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    if (buffer == null) {
                        ActivityLogger.info(TAG, "image plane buffer is null");
                        return;
                    }
                    if (!hasData(buffer)) {    // check for frm_head
                        return;
                    }
                    // Rewinds past the four bytes hasData consumed so the whole plane, header
                    // included, is copied.
                    buffer.position(0);
                    // Without large-buffer permission, payloads over 640*360 = 230400 bytes are
                    // dropped.
                    if (buffer.remaining() > 640 * 360 && !isAllowLargeBuffer) {
                        ActivityLogger.info(TAG, "buffer is too large, maybe error ,return");
                        return;
                    }
                    ++frameCount;
                    // Logs frames 1, 301, 601 and so on.
                    if (frameCount % 300 == 1) {
                        ActivityLogger.info(TAG, "onImageAvailable enter captureWidth: " + captureWidth + ", captureHeight: " +
                            captureHeight + ", originWidth: " + originWidth + ", originHeight: " + originHeight + ", frame count: " + frameCount);
                    }

                    // Drops the oldest queued frame when ten are waiting, so the newest is kept;
                    // if the queue fills again before add, add throws and the catch below drops
                    // this frame.
                    if (bufferQueue.size() >= 10) {
                        ActivityLogger.error(TAG, "queue size is over");
                        bufferQueue.poll();
                    }
                    // The plane buffer belongs to the image, which is closed in finally, so the
                    // bytes are copied into a direct buffer; flip sets position 0 and limit to the
                    // copied length, which the consumer reads as remaining().
                    ByteBuffer copy = ByteBuffer.allocateDirect(buffer.remaining());
                    copy.put(buffer);
                    copy.flip();
                    bufferQueue.add(copy);
                } catch (Exception ex) {
                    ActivityLogger.error(TAG, "onImageAvailable exception " + ex.toString());
                } finally {
                    // Returns each acquired image to the reader, including on early returns and
                    // exceptions, so acquireNextImage keeps getting new frames.
                    image.close();
                    long castTime = System.currentTimeMillis() - beginTimestamp;
                    if (castTime > 20) {
                        ActivityLogger.info(TAG, "onImageAvailable cast time:" + castTime);
                    }
                }
            }
        };
        imageReader.setOnImageAvailableListener(imageListener, handler);
        return imageReader;
    }
}
