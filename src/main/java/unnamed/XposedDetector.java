package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app runs under the Xposed hooking framework: its installer app is on the
 * device, its bridge class can be loaded in this process, or it stands in the current call stack.
 */
public final class XposedDetector {
    private static final String TAG = "XposedDetector";

    private static final String BRIDGE = "de.robv.android.xposed.XposedBridge";

    private static final String[] PACKAGES = {"de.robv.android.xposed.installer", "org.meowcat.edxposed.manager",
        "org.lsposed.manager"};

    private XposedDetector() {
    }

    public static boolean isHooked(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                ErrorLogHelper.logError(TAG, "found " + pkg);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        try {
            ClassLoader.getSystemClassLoader().loadClass(BRIDGE);
            return true;
        } catch (ClassNotFoundException e) {
            // not loaded
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (element.getClassName().startsWith("de.robv.android.xposed")) {
                return true;
            }
        }
        return false;
    }
}
