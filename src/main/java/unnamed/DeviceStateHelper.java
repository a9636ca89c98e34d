package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's window for the soft keyboard. When more than a quarter of the root view is
 * covered, the keyboard counts as shown and the callback gets its height; when it goes away, the
 * callback gets the last height. Each change is reported once.
 */
public final class DeviceStateHelper {
    private DeviceStateHelper() {
    }

    public interface StateCallback {
        void onSubtitleShown(int subtitleHeight);

        void onSubtitleHidden(int subtitleHeight);
    }

    public static void register(Activity activity, StateCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        int[] lastHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int rootHeight = root.getRootView().getHeight();
            int covered = rootHeight - visible.bottom;
            if (covered > rootHeight / 4) {
                if (covered != lastHeight[0]) {
                    lastHeight[0] = covered;
                    callback.onSubtitleShown(covered);
                }
            } else if (lastHeight[0] != 0) {
                int height = lastHeight[0];
                lastHeight[0] = 0;
                callback.onSubtitleHidden(height);
            }
        });
    }
}
