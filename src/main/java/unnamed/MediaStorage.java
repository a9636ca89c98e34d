/*
 * Finds an external storage root that depends on the API level, adds a Camera folder to it,
 * creates that folder through FileUtil.ensureDir and returns its path.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class MediaStorage {

    public static String getCameraDirectory(Application application) {
        String path = getExternalRootPath(application) + File.separator + "Camera";
        FileUtil.ensureDir(path);
        return path;
    }

    private static String getExternalRootPath(Application application) {
        File extenrnalFilesDir;
        // From Android 10 (Q) on, the app-specific external files directory is used; older
        // releases use the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            extenrnalFilesDir = application.getExternalFilesDir(null);
        } else {
            extenrnalFilesDir = Environment.getExternalStorageDirectory();
        }
        String absolutePath = "";
        if (extenrnalFilesDir != null) {
            try {
                absolutePath = extenrnalFilesDir.getCanonicalPath();
            } catch (Exception e) {
                ErrorLogHelper.logWarning("MediaConfig", "getExternalFilesDir error!");
            }
        }
        return absolutePath;
    }
}
