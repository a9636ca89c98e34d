package unnamed;

/**
 * Sticky event from LoginInfoCache: whether the logged-in account may make calls.
 */
public class CallEnableStateEvent {
    private final boolean enabled;

    public CallEnableStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
