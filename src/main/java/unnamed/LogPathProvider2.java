package unnamed;

import android.content.Context;

import java.io.File;

public abstract class LogPathProvider2 {
    /**
     * Always returns null. Only the logged message depends on the context.
     */
    public static File getLogFile(Context context) {
        if (context == null) {
            DebugLog.debug("ERROR: Context cannot be null.");
            return null;
        }
        DebugLog.debug("ERROR: XMSF not configure the instance of LogAgent.");
        return null;
    }
}
