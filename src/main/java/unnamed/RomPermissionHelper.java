package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on ROMs that keep it in their own security app (Meizu): the check goes
 * through the app-ops entry of the permission, the request opens the security app's page of this
 * app.
 */
public final class RomPermissionHelper {
    private static final String TAG = "RomPermissionHelper";

    private RomPermissionHelper() {
    }

    public static boolean hasPermission(Context context) {
        return MiuiPermissionHelper.isOverlayAllowed(context);
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        if (!ActivityNavigator.startActivity(context, intent)) {
            ErrorLogHelper.logWarning(TAG, "no security app to grant the overlay permission");
        }
    }
}
