/*
 * Adapts a resource holding a Bitmap into one that hands out BitmapDrawable objects tied to the
 * given Resources. Size, initialization and recycling all pass through to the wrapped resource, so
 * the bitmap's lifetime stays with it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public final class BitmapDrawableResource implements Resource, Initializable {
    private final Resources resources;
    private final Resource wrapped;

    private BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource resource) {
        this.resources = (Resources)com.bumptech.glide.util.Preconditions.checkNotNull(resources);
        this.wrapped = (Resource)com.bumptech.glide.util.Preconditions.checkNotNull(resource);
    }

    public static Resource create(Resources resources, Resource resource) {
        // A null resource gives null instead of a wrapper; non-null arguments are checked again in
        // the constructor.
        return resource == null ? null : new BitmapDrawableResource(resources, resource);
    }

    @Override
    public int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Each call builds a new drawable around the same bitmap. The cast fails if the wrapped
        // resource does not hold a Bitmap.
        return new BitmapDrawable(this.resources, (Bitmap)this.wrapped.get());
    }

    @Override
    public void initialize() {
        if(this.wrapped instanceof Initializable) {
            ((Initializable)this.wrapped).initialize();
        }

    }

    @Override
    public void recycle() {
        this.wrapped.recycle();
    }
}
