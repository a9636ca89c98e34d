package unnamed;

/**
 * Keeps the push token of this run, so that it is sent to the server once the user is logged in.
 */
public class PushPlatformCache {
    private static final PushPlatformCache INSTANCE = new PushPlatformCache();

    private volatile PushPlatform platform;

    public static PushPlatformCache getInstance() {
        return INSTANCE;
    }

    public PushPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(PushPlatform platform) {
        this.platform = platform;
    }
}
