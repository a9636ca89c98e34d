package unnamed;

/**
 * Listener the host app registers for meeting events through the UI SDK config.
 */
public interface MeetingListener {
    /**
     * A point-to-point call ended; the record holds both parties, times and the result.
     */
    void onConfRecord(ConnectionConfig record);
}
