/*
 * Every request allocates a new Bitmap, and recycle frees it immediately, so the memory hooks have
 * nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 不做复用的 {@link BitmapPool2} 实现：直接创建并回收 Bitmap
 */
public class BitmapPool3 implements BitmapPool2 {
    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Delegates to createBitmap, so a subclass that overrides createBitmap changes both paths.
     */
    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
