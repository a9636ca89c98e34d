/*
 * Wraps one non-null Drawable as a Resource. get hands each caller a separate Drawable where the
 * platform allows it, and initialize prepares the bitmap data ahead of drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource2 implements Resource<Drawable>, Initializable {
    protected final Drawable wrappedDrawable;

    public DrawableResource2(Drawable drawable) {
        // A null drawable fails at construction, so no other method has to check for null.
        this.wrappedDrawable = (Drawable) com.bumptech.glide.util.Preconditions.checkNotNull(drawable);
    }

    @Override
    public final Drawable get() {
        Drawable.ConstantState constantState = this.wrappedDrawable.getConstantState();
        // A drawable without a ConstantState comes back as the same shared instance on every call,
        // so changes one caller makes to it are seen by all.
        return constantState == null ? this.wrappedDrawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable drawable = this.wrappedDrawable;
        // Other drawable types are left as they are.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
