package unnamed;

/**
 * The tabs of the private-chat target picker: attendees in the meeting, or in the waiting room.
 */
public enum ChatSelectType {
    MEETING_PRIVATE_CHAT,
    WAITING_PRIVATE_CHAT
}
