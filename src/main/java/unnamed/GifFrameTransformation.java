/*
 * Applies a wrapped bitmap transformation to a GIF. transform wraps the bitmap from drawable.e()
 * in a pooled BitmapResource and runs the wrapped transformation on it. It then hands the result
 * and the wrapped transformation to drawable.m and returns the original GIF resource object.
 * Equality, hash code and digest all come only from the wrapped transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifFrameTransformation implements ImageTransformer {
  private final ImageTransformer wrapped;

  public GifFrameTransformation(ImageTransformer transformation) {
    // A null transformation fails here at construction rather than later inside transform.
    wrapped = com.bumptech.glide.util.Preconditions.checkNotNull(transformation);
  }

  @Override
  public Resource transform(Context context, Resource resource, int i, int i1) {

    GifDrawable drawable = (GifDrawable) resource.get();

    BitmapPool2 bitmapPool = com.bumptech.glide.a_2.c(context).f();
    Bitmap bitmap = drawable.e();
    Resource<Bitmap> bitmapResource = new BitmapResource(bitmap, bitmapPool);

    Resource result = wrapped.transform(context, bitmapResource, i, i1);
    // When the wrapped transformation returns a new resource, the temporary wrapper is recycled.
    // If it returned the same wrapper, that bitmap is still the result and is kept.
    if (!bitmapResource.equals(result)) {
      bitmapResource.recycle();
    }

    Bitmap transformed = (Bitmap) result.get();
    drawable.m(wrapped, transformed);

    return resource;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    wrapped.updateDigest(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifFrameTransformation) {
      GifFrameTransformation other = (GifFrameTransformation) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }
}
