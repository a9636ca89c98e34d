/*
 * Contract for a view that accepts window layout params and reports its own width and height.
 */
package unnamed;

import android.view.WindowManager;

public interface FloatingViewLayout {
    void setParams(WindowManager.LayoutParams params);
    int getViewWidth();
    int getViewHeight();
}
