/*
 * Shrinks an activity's content view to the visible window area when more than a quarter of the
 * root height is covered, such as by a soft keyboard. attach registers a global layout listener on
 * the first child of the content frame, and that listener keeps the instance reachable. If the
 * frame or its child is missing, nothing is registered.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        contentView = content.getChildAt(0);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> SoftKeyboardResizer.this.onGlobalLayout());
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
    }

    /**
     * @param activity the activity
     */
    public static void attach(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private int computeVisibleBottom() {
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        return visibleRect.bottom;
    }

    private void onGlobalLayout() {
        adjustContentHeight();
    }

    private void adjustContentHeight() {
        int visibleBottom = computeVisibleBottom();
        // Acting only when the visible bottom changes avoids repeating the resize on every layout
        // pass caused by requestLayout.
        if (visibleBottom != lastVisibleHeight) {
            int roothHeight = contentView.getRootView().getHeight();
            int keyboardOffset = roothHeight - visibleBottom;
            // With root height 2000 and visible bottom 1200, the offset 800 exceeds 500, so height
            // becomes 1200; a bottom of 1900 gives offset 100 and restores MATCH_PARENT.
            if (keyboardOffset > roothHeight / 4) {
                contentParams.height = roothHeight - keyboardOffset;
            } else {
                contentParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleBottom;
        }
    }
}
