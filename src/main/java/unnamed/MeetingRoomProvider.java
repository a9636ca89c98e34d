package unnamed;

/**
 * A host app's hook for meeting-room details; the app sets none.
 */
public interface MeetingRoomProvider {
}
