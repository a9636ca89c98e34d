/*
 * Queries device permission settings and the system UI version number. Both permission checks go
 * through checkOpAllowed, which asks AppOpsManager about a fixed operation code for the calling
 * uid and this app's package, treating any failure as not allowed. The version lookup runs getprop
 * in a child process and parses the first line of its output.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public class MiuiPermissionHelper {
    /**
     * Tag passed with every warning logged here.
     */
    private static final String TAG = "r45";

    public static boolean isAutoStartAllowed(Context context) {
        return checkOpAllowed(context, 10021);
    }

    public static boolean isOverlayAllowed(Context context) {
        return checkOpAllowed(context, 24);
    }

    private static boolean checkOpAllowed(Context context, int opCode) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Any reflection failure, including a missing method or an exception thrown by the call,
        // is logged and answered with false, so callers see a denial rather than an exception.
        try {
            // checkOp(int, int, String) is hidden, so it is called reflectively
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp",
                    Integer.TYPE, Integer.TYPE, String.class);
            // Only MODE_ALLOWED counts; any other returned mode yields false.
            return (int) method.invoke(appOpsManager,
                    opCode, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignore) {
            ErrorLogHelper.logWarning(TAG, " checkOp Exception ");
            return false;
        }
    }

    /**
     * Returns -1 when the property is empty, unreadable or not numeric after its first character.
     */
    public static int getMiuiVersionCode() {
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    Charset.forName("UTF-8")), 1024)) {
                String line = reader.readLine();
                if (line == null || line.isEmpty()) {
                    return -1;
                }
                try {
                    // Drops the first character before parsing, so output "V12" yields 12, while
                    // "V12.5" fails to parse and gives -1.
                    return Integer.parseInt(line.substring(1));
                } catch (NumberFormatException ex) {
                    ErrorLogHelper.logWarning(TAG, " get miui version code error, version : " + line);
                    return -1;
                }
            } finally {
                // Runs on every path out of the read, including the early returns.
                process.destroy();
            }
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, " Unable to read sysprop ");
            return -1;
        }
    }
}
