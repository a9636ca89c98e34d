/*
 * Reports whether at least one activity that accepts the default category resolves the given
 * Intent. A null Context is logged and returns false instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentUtils {
    private static final String TAG = "e5";

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, "isIntentAvailable context is null ");
            return false;
        }
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
