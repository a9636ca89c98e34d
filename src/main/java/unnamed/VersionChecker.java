package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

/**
 * 版本号校验
 *
 */
public class VersionChecker {
    private static final String TAG = "af5";

    private static String savedVersionName;

    private static int savedVersionCode;

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    16384);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "Get package info error.");
        }
        return packageInfo;
    }

    /**
     * check version changed
     *
     * @param context context
     * @return version changed
     */
    public static boolean hasVersionChanged(Context context) {
        // A null context never reports a change.
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = getPackageInfo(context);
        // If package info cannot be read, this reports a change but records nothing. saveVersion
        // then does nothing, and the next check reports a change again.
        if (packageInfo == null) {
            return true;
        }
        // A non-empty custom version name takes precedence over the package's versionName.
        String versionName =
                TextUtils.isEmpty(UtReporter.getCustomVersionName())
                        ? packageInfo.versionName
                        : UtReporter.getCustomVersionName();
        int versionCode = packageInfo.versionCode;
        SharedPreferences sp = context.getSharedPreferences("SP_VERSION",
                Activity.MODE_PRIVATE);
        // The default of -1 makes the first run always report a change. A null versionName is
        // ignored, and only the code is compared.
        if (((versionName != null) && !versionName.equals(
                sp.getString("LAST_VERSION_NAME", null)))
                || versionCode != sp.getInt("LAST_VERSION_CODE", -1)) {
            // Values are kept only when a change is found; saveVersion persists them later.
            savedVersionName = versionName;
            savedVersionCode = versionCode;
            return true;
        }
        return false;
    }

    /**
     * save version info
     *
     * @param context context
     */
    public static void saveVersion(Context context) {
        // Nothing is written unless hasVersionChanged recorded a non-empty name and a non-zero
        // code first.
        if (context == null || TextUtils.isEmpty(savedVersionName) || savedVersionCode == 0) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("SP_VERSION",
                Activity.MODE_PRIVATE);
        sp.edit()
                .putString("LAST_VERSION_NAME", savedVersionName)
                .putInt("LAST_VERSION_CODE", savedVersionCode)
                .apply();
    }
}
