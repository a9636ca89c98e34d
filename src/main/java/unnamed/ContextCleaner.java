/*
 * Clears the ContextCleanupManager instance obtained for the given context.
 */
package unnamed;

import android.content.Context;

public abstract class ContextCleaner {
    public static void clearContext(Context context) {
        ContextCleanupManager.getInstance(context).clear();
    }
}
