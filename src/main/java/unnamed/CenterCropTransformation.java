/*
 * A Glide-style bitmap transformation that scales and crops an image around its center to fill the
 * requested size, reusing bitmaps from the pool. Every instance is equal to every other and hashes
 * alike, so instances can be swapped freely as cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {
    /**
     * These bytes feed the disk cache key, so changing the string invalidates all cached results
     * made with this transformation.
     */
    private static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // The hash is constant to match equals(), which treats every instance as equal.
        return -599754482;
    }
}
