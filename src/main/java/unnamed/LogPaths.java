/*
 * Builds two fixed paths: a file under the reporter's log directory, and a subdirectory of the app
 * data path.
 */
package unnamed;

import android.app.Application;

public class LogPaths {
    public static String getKmcLogFilePath(Application application) {
        return UtReporter.getLogPathProvider().getLogPath() + "/kmc.txt";
    }

    public static String getKmcDirPath(Application application) {
        return FileUtil.getDataPath(application) + "/kmc";
    }
}
