package unnamed;

/**
 * A host app's hook for meeting events; the app sets none.
 */
public interface MeetingEventProvider {
}
