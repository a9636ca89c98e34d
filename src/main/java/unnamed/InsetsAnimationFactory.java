/*
 * Builds a WindowInsetsAnimation from insets types, an interpolator and a duration in
 * milliseconds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {
    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long durationMillis){
        return new WindowInsetsAnimation(types,interpolator,durationMillis);
    }
}
