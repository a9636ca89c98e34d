package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Checks before a video surface's loading spinner is toggled.
 */
public final class LoadingViewUtils {
    private LoadingViewUtils() {
    }

    /**
     * The spinner sits beside the surface's parent, so the surface needs a parent inside a
     * ViewGroup.
     */
    public static boolean validateViewForLoadingBar(View view) {
        return view != null && view.getParent() instanceof View
            && ((View) view.getParent()).getParent() instanceof ViewGroup;
    }
}
