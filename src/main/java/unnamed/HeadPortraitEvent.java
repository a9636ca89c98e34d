package unnamed;

/**
 * Posted when a head portrait has been downloaded to a local file; also names a portrait file for
 * AvatarLoader.
 */
public class HeadPortraitEvent {
    private final String userId;

    private final String path;

    public HeadPortraitEvent(String path) {
        this(null, path);
    }

    public HeadPortraitEvent(String userId, String path) {
        this.userId = userId;
        this.path = path;
    }

    public String getUserId() {
        return userId;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "HeadPortraitEvent{userId=" + ActivityNavigator.mask(userId) + "}";
    }
}
