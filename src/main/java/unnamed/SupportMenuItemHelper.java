package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Helper for setting {@link SupportMenuItem} features.
 */
public abstract class SupportMenuItemHelper {
    /**
     * Change the content description associated with a menu item.
     *
     * @param menuItem the menu item
     * @param contentDescription content description
     * @return the resulting menu item
     */
    public static MenuItem setContentDescriptionCompat(SupportMenuItem menuItem, CharSequence contentDescription) {
        // Delegates straight to the item, with no platform-version check made here.
        return menuItem.setContentDescription(contentDescription);
    }

    /**
     * Change the tooltip text associated with a menu item.
     *
     * @param menuItem current menu item instance
     * @param tooltipText tooltip text
     * @return the resulting menu item
     */
    public static MenuItem setTooltipTextCompat(SupportMenuItem menuItem, CharSequence tooltipText) {
        // As above, the result depends entirely on the SupportMenuItem implementation passed in.
        return menuItem.setTooltipText(tooltipText);
    }
}
