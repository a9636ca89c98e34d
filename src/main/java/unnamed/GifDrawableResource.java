/*
 * Glide resource wrapping a GifDrawable. The size comes from the drawable, initialize prepares its
 * first frame for drawing, and recycle stops playback before freeing it.
 */
package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource2 implements InitializableResource {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public Class getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return ((GifDrawable) this.wrappedDrawable).getSize();
    }

    @Override
    public void initialize() {
        ((GifDrawable) this.wrappedDrawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.wrappedDrawable).stop();
        ((GifDrawable) this.wrappedDrawable).recycle();
    }
}
