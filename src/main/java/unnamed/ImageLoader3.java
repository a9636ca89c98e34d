/*
 * Abstract base whose load method is an empty default for subclasses to override.
 */
package unnamed;

import android.content.Context;

public abstract class ImageLoader3
{

    public void load(Context context, com.bumptech.glide.a_2 imageFetcher, ImageTarget imageView)
    {}
}
