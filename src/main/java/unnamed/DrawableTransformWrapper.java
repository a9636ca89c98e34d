/*
 * Lets a bitmap-based ImageTransformer be applied to drawable resources. transform converts the
 * drawable to a bitmap using Glide's bitmap pool, runs the wrapped transformer on it, and wraps a
 * changed result back as a BitmapDrawableResource. Equality and the cache digest come from the
 * wrapped transformer alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DrawableTransformWrapper implements ImageTransformer {

    private final ImageTransformer wrapped;
    private final boolean throwIfUnsupported;

    public DrawableTransformWrapper(ImageTransformer wrapped,
                                    boolean throwIfUnsupported) {

        this.wrapped = wrapped;
        this.throwIfUnsupported = throwIfUnsupported;
    }

    private Resource toBitmapResource(Context context, Resource bitmapResource) {
        return BitmapDrawableResource.create(context.getResources(), bitmapResource);
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        final BitmapPool bitmapPool = com.bumptech.glide.Glide.c(context).f();
        final Drawable drawable = (Drawable) resource.get();
        final Resource transformed = DrawableBitmapConverter.convert(bitmapPool, drawable,
                outWidth, outHeight);
        // A null conversion means the drawable could not be made into a bitmap; the flag chooses
        // between throwing and returning the input unchanged.
        if (transformed == null) {
            if (throwIfUnsupported) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }

        final Resource result = wrapped.transform(context, transformed, outWidth,
                outHeight);
        // When the wrapped transformer hands back its input, the converted bitmap is recycled and
        // the original drawable resource is returned instead of a rewrapped copy.
        if (result.equals(transformed)) {
            result.recycle();
            return resource;
        }

        return toBitmapResource(context, result);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
    }


    public ImageTransformer asDrawableTransform() {
        return this;
    }


    // Only the wrapped transformer is compared, so the throwIfUnsupported flag does not make two
    // instances differ.
    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformWrapper) {
            DrawableTransformWrapper other = (DrawableTransformWrapper) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
