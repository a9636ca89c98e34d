package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window layout settings shared by the screens and dialogs.
 */
public final class WindowLayoutUtils {
    private WindowLayoutUtils() {
    }

    /**
     * Sets how the window is laid out around a display cutout (1 = short edges). Callers apply the
     * params to the window afterwards. Below API 28 there is no cutout mode and nothing changes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
