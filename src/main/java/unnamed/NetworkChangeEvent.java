package unnamed;

/**
 * Posted by the cast screens' NetworkReceiver when the network changes: 1 with Wi-Fi or a hotspot,
 * else 0. Subscribers read the current Wi-Fi state themselves.
 */
public class NetworkChangeEvent {
    private final int state;

    public NetworkChangeEvent(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "NetworkChangeEvent{state=" + state + "}";
    }
}
