/*
 * Image-load target with a size fixed at construction. Size queries are answered at once with that
 * size, and the request is stored for the loader. The placeholder, error and lifecycle hooks do
 * nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements DrawableTarget {
    private final int overrideWidth;
    private final int overrideHeight;
    private ImageRequest request;

    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        // Rejects sizes that ObjectsUtil finds invalid. According to the message, both must be
        // positive or both the original-size marker.
        if (!ObjectsUtil.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
        } else {
            this.overrideWidth = width;
            this.overrideHeight = height;
        }
    }

    @Override
    public final void addCallback(SizeCallback cb) {
        // Answers synchronously with the fixed size and keeps no reference to cb, which is why
        // removeCallback has nothing to undo.
        cb.onSizeReady(this.overrideWidth, this.overrideHeight);
    }

    @Override
    public final void removeCallback(SizeCallback cb) {
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
    }

    @Override
    public void setErrorDrawable(Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
