/*
 * getLogFile never yields a file: it logs a debug message, which depends only on whether the
 * context is null, and returns null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class LogPathProvider2 {
    public static File getLogFile(Context context) {
        if (context == null) {
            ErrorLogHelper.logDebug("LogPathProvider2", "ERROR: Context cannot be null.");
            return null;
        }
        ErrorLogHelper.logDebug("LogPathProvider2", "ERROR: XMSF not configure the instance of LogAgent.");
        return null;
    }
}
