package unnamed;

import android.util.Log;

/**
 * The SDK's file log: writes each entry that passes its tag's level to the log file, rotating by
 * size. In debug mode entries also go to logcat.
 */
public class DefaultLogAppender extends AbstractFileLogger {
    private final boolean isDebugModel;

    public DefaultLogAppender(boolean isDebugModel) {
        this.isDebugModel = isDebugModel;
    }

    @Override
    public boolean isLoggableFor(String tag, LogLevel2 level) {
        return isLevelEnabled(tag, level);
    }

    @Override
    public void write(SdkLogger entry) {
        String line = entry.toString();
        if (isDebugModel) {
            Log.d(entry.tag, line);
        }
        logIfEnabled(entry.tag, entry.level, line);
    }
}
