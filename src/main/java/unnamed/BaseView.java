package unnamed;

import android.view.View;

/**
 * A screen (activity or fragment) that builds its views once and refreshes its data on resume.
 * Both steps do nothing unless the screen has them.
 */
public interface BaseView {
    /**
     * Finds the views in the inflated layout and sets their listeners.
     */
    default void initViewAndEventListeners(View itemView) {
    }

    /**
     * Reloads what the screen shows, on each resume.
     */
    default void resumeData() {
    }
}
