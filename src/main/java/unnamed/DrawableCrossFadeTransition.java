/*
 * Fades an image view from its current drawable to a newly loaded one through a TransitionDrawable
 * with the configured duration. transition casts the incoming object to Drawable and always
 * returns true, since it has set the drawable itself.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

public class DrawableCrossFadeTransition implements RequestResult {
    private final int duration;

    private final boolean crossFade;

    public DrawableCrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object object, Transition.ViewAdapter resultContext) {
        return applyCrossFade((Drawable) object, resultContext);
    }

    public boolean applyCrossFade(Drawable drawable, Transition.ViewAdapter resultContext) {
        Drawable sourceDrawable = resultContext.getCurrentDrawable();
        // With no current drawable, a ColorDrawable of color 0, which is fully transparent,
        // becomes the first layer, so the new image fades in from nothing.
        if (sourceDrawable == null) {
            sourceDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{sourceDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        resultContext.setDrawable(transitionDrawable);
        return true;
    }
}
