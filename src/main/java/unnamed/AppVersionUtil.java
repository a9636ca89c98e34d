package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version as the package manager reports it.
 */
public final class AppVersionUtil {
    private static final String TAG = "AppVersionUtil";

    private AppVersionUtil() {
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "getVersionName failed");
            return "";
        }
    }
}
