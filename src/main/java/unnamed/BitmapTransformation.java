/*
 * Adapts an image resource to a subclass's bitmap transform. transform rejects invalid sizes,
 * replaces an Integer.MIN_VALUE width or height with the source bitmap's own, then passes the
 * app-wide bitmap pool and the source to transformBitmap; the result is rewrapped only when it is
 * a different bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ImageTransformer {
    @Override
    public final Resource transform(Context ctx, Resource resource, int writtenWidth, int writtenHeight) {
        if (!QueueFactory.isValidSize(writtenWidth, writtenHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + writtenWidth + " or height: " + writtenHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool2 bitmapPool = com.bumptech.glide.Glide.get(ctx).getBitmapPool();
            Bitmap toTransform = (Bitmap)resource.get();
            if (writtenWidth == Integer.MIN_VALUE) {
                writtenWidth = toTransform.getWidth();
            }

            if (writtenHeight == Integer.MIN_VALUE) {
                writtenHeight = toTransform.getHeight();
            }

            Bitmap transformed = this.transformBitmap(bitmapPool, toTransform, writtenWidth, writtenHeight);
            // Returning the same bitmap object keeps the incoming resource; any new bitmap, such
            // as a 100x100 crop of a 400x300 source, is wrapped with the pool.
            return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, bitmapPool);
        }
    }

    protected abstract Bitmap transformBitmap(BitmapPool2 pool, Bitmap toTransform, int writtenWidth, int writtenHeight);
}
