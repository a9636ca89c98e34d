package unnamed;

import android.app.Application;

/**
 * Starts the foundation layer for the site: the application context that its utilities read.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        AppContextUtils.init(application);
    }
}
