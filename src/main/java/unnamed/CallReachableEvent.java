package unnamed;

/**
 * Sticky event: whether the callee of an outgoing call could be reached.
 */
public class CallReachableEvent {
    private final boolean reachable;

    public CallReachableEvent(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isReachable() {
        return reachable;
    }
}
