package unnamed;

/**
 * The push server address that the login reported, posted sticky on the event bus.
 */
public class PushUrlEvent {
    private final String pushUrl;

    public PushUrlEvent(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
