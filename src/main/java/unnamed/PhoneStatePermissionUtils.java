/*
 * Decides whether phone call state can be listened to from READ_PHONE_STATE. A null context, or
 * the permission missing from the manifest, gives false.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PhoneStatePermissionUtils {
    private static final String TAG = "PhoneStatePermissionUtils";

    /**
     * 是否能监听通话状态
     *
     * @param context context
     * @return true：表示可以监听通话状态
     * false：表示不可以监听通话状态
     */
    public static boolean canListenPhoneState(Context context) {
        if (context == null) {
            ErrorLogHelper.logWarning(TAG, " canListenPhoneState context is null ");
            return false;
        }
        if (!PermissionUtils.isPermissionInManifest(context, Manifest.permission.READ_PHONE_STATE)) {
            ErrorLogHelper.logError(TAG, " canListenPhoneState READ_PHONE_STATE is not in manifest ");
            return false;
        }
        boolean targetSdkIsAboveS = false;
        boolean versionIsAboveS = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            versionIsAboveS = true;
        }
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            targetSdkIsAboveS = true;
        }
        boolean permissionIsGranted = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            permissionIsGranted = true;
        }

        // The summary is logged at error level on every call that gets this far.
        ErrorLogHelper.logError(TAG, " canListenPhoneState targetSdkIsAboveS : "
                + targetSdkIsAboveS + " , versionIsAboveS : "
                + versionIsAboveS + " , permissionIsGranted : "
                + permissionIsGranted);

        // The runtime grant matters only when both the device and the app's target SDK are at
        // Android S or above. Example: a device on S with target SDK below S returns true even
        // without the grant.
        return targetSdkIsAboveS && versionIsAboveS ? permissionIsGranted : true;
    }
}
