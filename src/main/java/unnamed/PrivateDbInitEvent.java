package unnamed;

/**
 * Whether the logged-in user's private database is ready.
 */
public class PrivateDbInitEvent {
    private final boolean initialized;

    public PrivateDbInitEvent(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
