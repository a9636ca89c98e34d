/*
 * Declares a readable frame buffer: frame count, width, height and stride, pixel access as a
 * Bitmap with a settable config or as a ByteBuffer, and the lifecycle calls release, updateFrame
 * and clear. The nested BitmapPool moves int pixels and raw bytes in and out, and creates and
 * recycles bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Interface that represents readable frame buffer.
 */
public interface FrameBuffer {
    int getFrameCount();

    int getWidth();

    int getHeight();

    int getStride();

    Bitmap getBitmap();

    void setConfig(Bitmap.Config config);

    ByteBuffer getBuffer();

    void release();

    void updateFrame();

    void clear();

    /**
     * 位图池
     */
    interface BitmapPool {
        void writePixels(int[] pixels);

        void writeBytes(byte[] buffer);

        int[] readPixels(int pixelCount);

        byte[] readBytes(int bytesCount);

        Bitmap createBitmap(int width, int height, Bitmap.Config config);

        void recycleBitmap(Bitmap debugColorBar);
    }
}
