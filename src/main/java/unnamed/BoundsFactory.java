package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * A factory for {@link WindowInsetsAnimation.Bounds} instance.
 */
public abstract class BoundsFactory {
    /**
     * create {@link WindowInsetsAnimation.Bounds} instance.
     *
     * @param lowerBound lower bound insets
     * @param upperBound upper bound insets
     * @return {@link WindowInsetsAnimation.Bounds} instance
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        // Uses the WindowInsetsAnimation.Bounds constructor, which exists only from Android API
        // 30, so callers must check the version first.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
