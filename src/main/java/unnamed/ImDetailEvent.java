package unnamed;

/**
 * Sticky event posted by the launcher for an "imDetail" link (a chat with an account or group).
 */
public class ImDetailEvent {
    private final String uri;

    public ImDetailEvent(String uri) {
        this.uri = uri;
    }
}
