package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch helpers for screens with text input.
 */
public final class TouchUtils {
    private TouchUtils() {
    }

    /** True when the focused view is an EditText and the touch falls outside its bounds. */
    public static boolean isTouchOutsideView(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + view.getWidth()
            || y < location[1] || y > location[1] + view.getHeight();
    }
}
