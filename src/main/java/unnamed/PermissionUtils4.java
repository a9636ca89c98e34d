/*
 * Collects the permissions the app declares in its own manifest and keeps only those the system
 * reports as granted to the current process. getGrantedPermissions first checks for a null context
 * and a null package manager, then reads the requested list through getManifestPermissions and
 * checks each entry with isPermissionGranted. Each check uses the application context from
 * AppContextUtils, not the caller's context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils4 {
    public static List getGrantedPermissions(Context context) {
        List grantedList = new ArrayList();
        if (context == null) {
            ErrorLogHelper.logWarning("PermissionManagementUtils", " getGrantedPermissions context is null ");
            return grantedList;
        }
        if (context.getPackageManager() == null) {
            ErrorLogHelper.logWarning("PermissionManagementUtils", " getGrantedPermissions packageManager is null ");
            return grantedList;
        }
        List<String> permissionList = getManifestPermissions(context);
        // An app that requests no permissions ends up here too, because the lookup below turns a
        // failure into an empty list.
        if (permissionList.isEmpty()) {
            ErrorLogHelper.logWarning("PermissionManagementUtils", " getGrantedPermissions manifestPermissions is null ");
            return grantedList;
        }

        for (String permission : permissionList) {
            if (isPermissionGranted(permission)) {
                grantedList.add(permission);
            }
        }

        return grantedList;
    }

    private static List getManifestPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS);
            // Android leaves requestedPermissions null when nothing is requested, so Arrays.asList
            // throws NullPointerException; the catch turns that into an empty list.
            return Arrays.asList(packageInfo.requestedPermissions);
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    private static boolean isPermissionGranted(String permission) {
        Context context = AppContextUtils.getApplication();
        if (context == null) {
            return false;
        }

        // The check is made against this process's own pid and uid, so it reports what this app
        // holds.
        int checkResult = context.checkPermission(permission, Process.myPid(),
            Process.myUid());
        return checkResult == PackageManager.PERMISSION_GRANTED;
    }
}
