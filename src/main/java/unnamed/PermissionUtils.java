/*
 * Reads the app's requested permissions from its package info, and checks by API level whether the
 * app can request package installs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

final class PermissionUtils {

    static void checkManifestPermissions(Activity activity, List<String> permissionList) {
        List<String> manifestPermission = getRequestedPermissions(activity);
        // If the list cannot be read or is empty, the check is skipped. Otherwise the first
        // permission in the list that the manifest does not declare throws
        // IllegalArgumentException.
        if(manifestPermission == null || manifestPermission.size() == 0) return;
        for (String s : permissionList) {
            if(!manifestPermission.contains(s)) {
                throw new IllegalArgumentException("you must add this permission:" + s + " to AndroidManifest");
            }
        }
    }

    static List getRequestedPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String[] permissions = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            // When no permissions are declared, requestedPermissions is null and Arrays.asList
            // throws. The catch then returns null, just as it does for a failed lookup.
            return Arrays.asList(permissions);
        } catch (Exception e) {
            return null;
        }
    }

    static boolean isPermissionInManifest(Context context, String permission) {
        List manifestPermissions = getRequestedPermissions(context);
        return manifestPermissions != null && manifestPermissions.contains(permission);
    }

    /**
     * Below API 26 this returns true without asking. From API 26 on, it uses
     * canRequestPackageInstalls.
     */
    static boolean canInstallPackages(Context context) {
        if (isOreoOrLater()) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

   static  boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
   }
}
