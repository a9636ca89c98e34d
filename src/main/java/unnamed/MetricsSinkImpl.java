package unnamed;

/**
 * The app's meeting listener; the app reacts to no meeting event through it.
 */
public class MetricsSinkImpl implements MeetingListener {
    @Override
    public void onConfRecord(ConnectionConfig record) {
        // The app keeps no history of point-to-point calls.
    }
}
