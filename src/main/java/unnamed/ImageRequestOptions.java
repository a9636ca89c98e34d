/*
 * Glide transition options for Drawable loads. create() and withDefaultOptions() apply the
 * transition built by a default DiskCacheFactory2.Builder, while withBuilder and
 * withTransformation take a caller-supplied builder or factory.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class ImageRequestOptions extends TransitionOptions<ImageRequestOptions, Drawable> {
    public static ImageRequestOptions create() {
        return new ImageRequestOptions().withDefaultOptions();
    }

    public ImageRequestOptions withDefaultOptions() {
        return withBuilder(new DiskCacheFactory2.Builder());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality also requires the other object to be this class, so it never equals another
        // TransitionOptions subtype with the same settings.
        return (obj instanceof ImageRequestOptions) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public ImageRequestOptions withBuilder(DiskCacheFactory2.Builder builder) {
        return withTransformation(builder.build());
    }

    public ImageRequestOptions withTransformation(DiskCacheFactory2 factory) {
        return transition(factory);
    }
}
