/*
 * Serves a frame buffer's bitmap and array requests from pools. Bitmaps always come from and go
 * back to the BitmapPool2, while int and byte arrays use the ObjectStore when one was given.
 * Without an ObjectStore, reads allocate fresh arrays of the requested capacity and writes drop
 * the array. The one-argument constructor therefore pools bitmaps but not arrays.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * BitmapPoolAdapter provides bitmaps from {@link BitmapPool2} and arrays from {@link ObjectStore}.
 *
 */
public final class BitmapPoolAdapter implements FrameBuffer.BitmapPool {

    private final BitmapPool2 bitmapPool;
    private final ObjectStore arrayPool;

    /**
     * Constructor of {@link BitmapPoolAdapter}.
     *
     * @param bitmapPool {@link BitmapPool2}.
     */
    public BitmapPoolAdapter(BitmapPool2 bitmapPool) {
        this(bitmapPool, null);
    }

    /**
     * Constructor of {@link BitmapPoolAdapter}.
     *
     * @param bitmapPool {@link BitmapPool2}.
     * @param arrayPool {@link ObjectStore}.
     */
    public BitmapPoolAdapter(BitmapPool2 bitmapPool, @Nullable ObjectStore arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {

        return bitmapPool.getBitmap(width, height, config);
    }

    @Override
    public int[] readPixels(int capacity) {
        if (arrayPool == null) {
            // With no array pool, each read returns a new zero-filled array of exactly capacity
            // elements.
            return new int[capacity];
        }

        // The cast needs getValueOrDefault to return an object of the class passed, here int[], or
        // it throws ClassCastException.
        int[] result = (int[]) arrayPool.getValueOrDefault(capacity, int[].class);
        return result;
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmapPool.putBitmap(bitmap);
    }

    @Override
    public void writeBytes(byte[] pixels) {
        if (arrayPool == null) {
            return;
        }

        arrayPool.putValue(pixels);
    }

    @Override
    public byte[] readBytes(int capacity) {
        if (arrayPool == null) {
            return new byte[capacity];
        }

        byte[] result = (byte[]) arrayPool.getValueOrDefault(capacity, byte[].class);
        return result;
    }

    @Override
    public void writePixels(int[] pixels) {
        if (arrayPool == null) {
            return;
        }

        arrayPool.putValue(pixels);
    }
}
