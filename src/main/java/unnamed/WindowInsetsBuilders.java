package unnamed;

import android.view.WindowInsets;

/**
 * Helper for creating {@link android.view.WindowInsets.Builder} instances.
 */
public abstract class WindowInsetsBuilders {
    /**
     * Creates new builder using a prior WindowInsets.
     * @param windowInsets to initialize builder
     * @return android.view.WindowInsets.Builder
     */
    public static WindowInsets.Builder newBuilder(WindowInsets windowInsets) {
        // WindowInsets.Builder(WindowInsets) needs API level 29 or later. The builder starts from
        // the given insets.
        return new WindowInsets.Builder(windowInsets);
    }

}
