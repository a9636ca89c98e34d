package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Puts the logs in the "log" folder under the app's work path.
 */
public class DefaultLogPathProvider implements LogPathProvider {
    private final Context context;

    public DefaultLogPathProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getLogPath() {
        return FileUtil.getWorkPath(context) + File.separator + "log" + File.separator;
    }
}
