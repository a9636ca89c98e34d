package unnamed;

/**
 * Listener the host app registers for meeting events through the UI SDK config.
 */
public interface MeetingListener {
}
