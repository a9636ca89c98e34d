package unnamed;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device the app runs on is rooted: a build signed with test keys, or an su
 * binary or superuser app in one of the places where rooting tools put them.
 */
public final class RootDetector {
    private static final String TAG = "RootDetector";

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
        "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
        "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk", "/system/app/SuperSU.apk"};

    private RootDetector() {
    }

    public static boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            ErrorLogHelper.logError(TAG, "build tags: " + Build.TAGS);
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                ErrorLogHelper.logError(TAG, "found " + path);
                return true;
            }
        }
        return false;
    }
}
