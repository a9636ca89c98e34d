/*
 * Trims the menu of an ActionMode for share use: it keeps only the first four items, then removes
 * the first remaining item whose title is share in Chinese or English. Any exception is logged as
 * a warning, and the same ActionMode is returned either way.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * ActionMode 菜单处理工具
 */
public class CustomViewUtils {
    private static final String TAG = CustomViewUtils.class.getSimpleName();

    public CustomViewUtils() {
        ErrorLogHelper.logError(TAG, " CustomViewUtils ");
    }

    /**
     * 修剪分享菜单
     * @param actionMode ActionMode
     * @return 处理后的 ActionMode
     */
    public static ActionMode trimShareMenu(ActionMode actionMode) {
        // Items at index 4 and above are removed, so a menu of 6 items keeps indices 0 to 3.
        int first = 4;
        return trimActionMenu(actionMode, first);
    }

    private static synchronized ActionMode trimActionMenu(ActionMode actionMode, int first) {
        if (actionMode == null) {
            return actionMode;
        }
        try {
            Menu menu = actionMode.getMenu();
            // Items are copied first because removeItem shrinks the live menu and shifts indices;
            // removing while walking it by index would skip items.
            List<MenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                menuItems.add(menu.getItem(i));
            }

            if (menu.size() > first) {
                for (int i = first; i < menuItems.size(); ++i) {
                    menu.removeItem(menuItems.get(i).getItemId());
                }
            }

            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // A null title throws here; the catch below logs it and stops the search with the
                // menu left as trimmed so far.
                String title = item.getTitle().toString();
                if ("分享".equalsIgnoreCase(title)
                    || "share".equalsIgnoreCase(title)) {
                    menu.removeItem(item.getItemId());
                    // Only the first match is removed; breaking also avoids walking indices that
                    // shifted after the removal.
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "resolveActionMode error " + e.toString());
        }
        return actionMode;
    }
}
