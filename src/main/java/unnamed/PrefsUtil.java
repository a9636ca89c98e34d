/*
 * Commits an editor's changes with apply(), which writes asynchronously and returns nothing.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class PrefsUtil {
    public static void applyEdits(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
