/*
 * Wraps a non-null Drawable in the zt1 base; wrap returns null instead of a wrapper when given
 * null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class DrawableResource extends zt1 {

    static s86 wrap(Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        }
        return null;
    }

    private DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int a() {
        // Counts 4 bytes per intrinsic pixel with a floor of 1: 100×50 gives 20000, and a drawable
        // with no intrinsic size (-1 × -1) gives 4.
        return Math.max(1, a.getIntrinsicWidth() * a.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class b() {
        return a.getClass();
    }
}
