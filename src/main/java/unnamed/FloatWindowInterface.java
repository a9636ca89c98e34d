package unnamed;

import android.view.WindowManager;

/**
 * A float window view: its size, and the window parameters it moves itself with.
 */
public interface FloatWindowInterface {
    int getViewHeight();

    int getViewWidth();

    void setParams(WindowManager.LayoutParams params);
}
