package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A {@link ResourceDecoder2} that accepts any {@link Drawable} and wraps it as a {@link Resource}.
 */
public class DrawableResourceDecoder implements ResourceDecoder2 {

    /**
     * The cast throws ClassCastException for a non-Drawable source.
     */
    @Override
    public boolean handles(Object source, Options options) {
        return canHandleDrawable((Drawable) source, options);
    }

    @Override
    public Resource decode(Object drawable, int width, int height, Options options) {
        return decodeDrawable((Drawable) drawable, width, height, options);
    }

    /**
     * Always true: every Drawable is accepted.
     */
    public boolean canHandleDrawable(Drawable drawable, Options options) {
        return true;
    }

    public Resource decodeDrawable(Drawable drawable, int width, int height, Options options) {
        return DrawableResource.wrap(drawable);
    }
}
