package unnamed;

/**
 * The cloud meeting room screen, as its presenter sees it.
 */
public interface CloudMeetingRoomView {
}
