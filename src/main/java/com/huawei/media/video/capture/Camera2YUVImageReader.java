/*
 * Receives camera frames through an ImageReader on its own handler thread, converts each image
 * into a packed NV21 byte array and passes it to native code, either directly or through a
 * BeautyFrameProcessor. create must run before frames arrive: it starts the background thread,
 * builds the reader and installs the listener. The listener checks for size changes, repacks the
 * planes into mImageData and forwards the result. When beauty processing is enabled, frames go to
 * the processor, and its output reaches JNIBridge through onOutputBeautifiedFrame. close stops the
 * thread, then the reader, then the processor.
 */
package com.huawei.media.video.capture;

import android.content.Context;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.media.video.JNIBridge;

import java.nio.ByteBuffer;

import unnamed.ActivityLogger;
import unnamed.BeautyFrameProcessor;

public class Camera2YUVImageReader implements BeautyFrameProcessor.BeautifiedFrameListener{
    private final String TAG = getClass().getSimpleName();
    /**
     * Native handle passed back on every provideCamera2YuvFrame call.
     */
    private long mNativeClassInstance;
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    private int captureWidth;
    private int captureHeight;
    private int format;
    private static final int PRINT_FRAME_INTERVAL = 300;
    /**
     * Reused output buffer of width*height*3/2 bytes: a full Y plane followed by interleaved
     * chroma at quarter resolution, e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
     */
    private byte[] mImageData;
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private int maxImages;
    /**
     * Counts listener callbacks, including those that get no image, and is used only to space out
     * logging.
     */
    private int frameCount;

    /**
     * Read on the background thread while enableBeauty and close change them, which is why the
     * listener copies beautyProcess to a local before using it.
     */
    protected boolean enablePreProcess = false;
    protected BeautyFrameProcessor beautyProcess = null;


    Camera2YUVImageReader(int width, int height, int format, int maxImages, long nativeClassInstance){
        this.format = format;
        this.maxImages = maxImages;
        this.mNativeClassInstance = nativeClassInstance;
        captureWidth = width;
        captureHeight = height;
        // The fields are assigned before this check, but the exception ends construction before
        // the buffer is sized from them.
        if (width <= 0 || height <= 0) {
            ActivityLogger.error(TAG, "width or height is empty.");
            throw new IllegalArgumentException("width or height is empty");
        }

        mImageData = new byte[captureWidth * captureHeight * 3 / 2];
    }

    /**
     * Runs on every frame before conversion; on a size mismatch it adopts the image's size,
     * reallocates mImageData to match and reconfigures the processor, so the copy into mImageData
     * fits the new frame.
     */
    private void CheckImageSizeChange(Image image) {
        if ((captureWidth != image.getWidth()) || (captureHeight != image.getHeight())) {
            ActivityLogger.error(TAG, "CheckImageSizeChange old width:" + captureWidth + " old height:"
                    + captureHeight + " new width:" + image.getWidth() + " new height:" + image.getHeight());
            captureWidth = image.getWidth();
            captureHeight = image.getHeight();
            mImageData = new byte[captureWidth * captureHeight * 3 / 2];
            if ((enablePreProcess && (beautyProcess != null))) {
                beautyProcess.configureOutputSize(captureWidth, captureHeight);
            }
        }
    }


    /**
     * Fills mImageData with unpadded Y rows first, then chroma as V,U pairs; plane 2 is read as V
     * and plane 1 as U.
     */
    private void changeImagetoNv21(Image image) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        ByteBuffer yBuffer = getBufferWithoutPadding(image.getPlanes()[0].getBuffer(),
                image.getWidth(), image.getPlanes()[0].getRowStride(), image.getHeight(), false);

        ByteBuffer uvBuffer;
        // Pixel stride 1 means separate chroma planes that must be interleaved here; otherwise
        // plane 2 already holds interleaved bytes and only row padding is removed, with its last
        // row shortened by one byte.
        if (image.getPlanes()[2].getPixelStride() == 1) {
            uvBuffer = getuvBufferWithoutPaddingP(image.getPlanes()[1].getBuffer(),
                    image.getPlanes()[2].getBuffer(),
                    imageWidth, imageHeight, image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride());
        } else {
            uvBuffer = getBufferWithoutPadding(image.getPlanes()[2].getBuffer(), image.getWidth(),
                    image.getPlanes()[2].getRowStride(), image.getHeight() / 2, true);

        }

        int rem = yBuffer.remaining();
        int remU = uvBuffer.remaining();
        int ySize = imageWidth * imageHeight;
        int totalSize = ySize * 3 / 2;
        // Chroma is written right after however many Y bytes were copied, so the layout relies on
        // the Y buffer holding exactly width*height bytes.
        yBuffer.get(mImageData, 0, rem);
        uvBuffer.get(mImageData, rem, remU);

        // The final output byte is always taken from the last byte of plane 1's buffer; in the
        // interleaved case this fills the byte that the shortened last chroma row left out.
        ByteBuffer buffer = image.getPlanes()[1].getBuffer();
        byte swapByte = buffer.get(buffer.capacity() - 1);
        mImageData[totalSize - 1] = swapByte;
    }

    /**
     * Returns the buffer itself when rows have no padding; otherwise copies w bytes from each of h
     * rows spaced rowStride apart into a new w*h buffer. Example: w=4, rowStride=6, h=2 reads
     * bytes 0-3 and 6-9. With cut set, the last row copies w-1 bytes, leaving the final byte zero.
     */
    private ByteBuffer getBufferWithoutPadding(ByteBuffer buffer, int w, int rowStride, int h, boolean cut) {
        if (w == rowStride) {
            return buffer;
        }
        int pos = buffer.position();
        // size is taken before the last row may be shortened
        int size = w * h;
        byte[] tmp = new byte[size];
        int dstPos = 0;

        for (int row = 0; row < h; row++) {
            // The bulk get advances the position, so each row start is set explicitly from the
            // running offset.
            buffer.position(pos);
            if (cut && row == h - 1) {
                w--;
            }
            buffer.get(tmp, dstPos, w);
            dstPos += w;
            pos += rowStride;
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        byteBuffer.put(tmp);
        byteBuffer.flip();
        return byteBuffer;
    }

    /**
     * Interleaves one V byte and one U byte per chroma sample with absolute reads, using plane 1's
     * strides for both planes; a 4x2 image yields V0,U0,V1,U1, which is w*h/2 = 4 bytes.
     */
    private ByteBuffer getuvBufferWithoutPaddingP(ByteBuffer uByteBuffer, ByteBuffer vByteBuffer, int w, int h, int rowStride, int pixelStride) {
        int pos = 0;
        int dstPos = 0;
        byte[] tmp = new byte[w * h / 2];
        for (int row = 0; row < h / 2; row++) {
            for (int col = 0; col < w / 2; col++) {
                pos = row * rowStride + col * pixelStride;
                tmp[dstPos++] = vByteBuffer.get(pos);
                tmp[dstPos++] = uByteBuffer.get(pos);
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(w * h / 2);
        byteBuffer.put(tmp);
        byteBuffer.flip();
        return byteBuffer;
    }

    /**
     * Stops the handler thread and waits for it, then detaches and closes the reader, then stops
     * the processor; each step catches its own failure, so a failure in one step still lets the
     * later steps run.
     */
    public void close() {
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            ActivityLogger.info(TAG, "stopBackgroundThread: YUV_CameraBackground quitSafely");
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                ActivityLogger.info(TAG, "stopBackgroundThread: handlerThread stop");
                mBackgroundHandler = null;
                ActivityLogger.info(TAG, "stopBackgroundThread: handler stop");
            } catch (InterruptedException e) {
                ActivityLogger.error(TAG, "close failed: " + e.toString());
            }
        }
        if (imageReader != null) {
            try {
                ActivityLogger.error(TAG, "imageReader close enter");
                // The listener is cleared before closing, so no further callbacks target the
                // reader while it shuts down.
                imageReader.setOnImageAvailableListener(null, null);
                imageReader.close();
                imageReader = null;
                ActivityLogger.error(TAG, "imageReader close exit");
            } catch (Throwable e) {
                ActivityLogger.error(TAG, "imageReader close failed: " + e.toString());
            }
        }
        if (beautyProcess != null) {
            try {
                ActivityLogger.info(TAG, "beautyProcess stop enter");
                beautyProcess.stop();
                beautyProcess.setOutputListener(null);
                beautyProcess = null;
                ActivityLogger.info(TAG, "beautyProcess stop exit");
            } catch (Throwable e) {
                ActivityLogger.error(TAG, "beautyProcess stop failed: " + e.toString());
            }
        }
    }

    /**
     * Each call starts a new thread and reader; the listener then runs on the background handler's
     * looper, not on the caller's thread.
     */
    public ImageReader create(){
        mBackgroundThread = new HandlerThread("YUV_CameraBackground");
        mBackgroundThread.start();
        ActivityLogger.info(TAG, "run: HandlerThread YUV_CameraBackground start.");
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        imageReader = ImageReader.newInstance(captureWidth, captureHeight, format, maxImages);

        mOnImageAvailableListener =  new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // Logs on frames 1, 301, 601 and so on.
                if (++frameCount % PRINT_FRAME_INTERVAL == 1) {
                    ActivityLogger.info(TAG, "onImageAvailable enter captureWidth: " + captureWidth + ", captureHeight: "
                            + captureHeight + ", frame count: " + frameCount);
                }
                Image image = null;
                try{
                    // acquireLatestImage discards older queued images, so a slow consumer skips
                    // frames instead of falling behind.
                    image = reader.acquireLatestImage();
                    if (image == null) {
                        ActivityLogger.error(TAG, "THE image is null.");
                        return;
                    }

                    CheckImageSizeChange(image);

                    changeImagetoNv21(image);

                    // Local copy so that the null check and the call use the same reference even
                    // if another thread clears beautyProcess in between.
                    BeautyFrameProcessor processor = beautyProcess;
                    if (enablePreProcess && processor != null) {
                        processor.processYuvFrame(mImageData, mImageData.length);
                    } else {
                        // 12 is the frame format code passed to native
                        JNIBridge.provideCamera2YuvFrame(captureWidth, captureHeight, 12,
                                mImageData, mNativeClassInstance);
                    }

                }catch (Exception e){
                    ActivityLogger.error(TAG, "YUV image available error: " + e.toString());
                } finally {
                    // Closing in finally returns the image to the reader, which hands out at most
                    // maxImages at once; otherwise later acquisitions would stall.
                    if (image != null) {
                        image.close();
                    }
                }
            }
        };

        imageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        return imageReader;
    }

    /**
     * Disabling stops and drops the processor. Enabling creates it once, with this object as its
     * output listener, then applies the degrees and starts it on every call. Always returns 0.
     */
    public int enableBeauty(boolean isEnable, float beautyDegree, float whitenDegree, Context context) {
        enablePreProcess = isEnable;
        if ((beautyProcess != null) && (!isEnable)) {
            beautyProcess.stop();
            beautyProcess = null;
        }

        if (enablePreProcess) {
            if (beautyProcess == null) {
                beautyProcess = new BeautyFrameProcessor();
                beautyProcess.setOutputListener(this);
                beautyProcess.configureOutputSize(captureWidth, captureHeight);
                ActivityLogger.info(TAG, "beautyProcess configureOutputSize captureWidth: " + captureWidth + ", captureHeight: " + captureHeight);
            }
            beautyProcess.setBeautyParams(true, beautyDegree, whitenDegree);
            beautyProcess.start();
        }

        return 0;
    }

    @Override
    public void onOutputBeautifiedFrame(byte[] data, int size, int format) {
        try {
            if (enablePreProcess) {
                JNIBridge.provideCamera2YuvFrame(captureWidth, captureHeight, format, data, mNativeClassInstance);
            }

        } catch (Exception e) {
            ActivityLogger.error(TAG, "onOutputBeautifiedFrame error: " + e.toString());
        }
    }
}
