/*
 * Static helpers that read details about the running app and the device: whether the app's own
 * package holds fine-location permission, the brand and manufacturer from Build, the app's version
 * name, and whether a given package carries the system flag. Package lookups go through
 * PackageManager. A null context gives false or an empty string, and lookup failures are logged
 * through HmsLogger instead of being thrown.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInfoUtils {

    /**
     * 判断有没有定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        // Only ACCESS_FINE_LOCATION is checked, so an app that holds just coarse location gets
        // false.
        boolean gps = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
            context.getPackageName()));
        return gps;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        // Stays empty if the lookup throws, so callers get an empty string instead of an
        // exception.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            HmsLogger.logError("get version code error: " + e.getMessage());
        }

        return versionName;
    }

    /**
     * 判断应用是否属于系统应用
     *
     * @param pkg 应用包名
     */
    public static boolean isSystemApp(Context cxt, String pkg) {
        PackageManager pm = cxt.getPackageManager();

        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
            //不合法pkg，默认是系统应用
            if (packageInfo == null) {
                HmsLogger.logError(String.format("Package[%s] pack does not exit", pkg));
                // A null PackageInfo counts as a system app, while a name that throws
                // NameNotFoundException below counts as not one.
                return true;
            }
            return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
        } catch (PackageManager.NameNotFoundException e) {
            HmsLogger.logError(String.format("Package[%s] NameNotFoundException", pkg));
            return false;
        }
    }

}
