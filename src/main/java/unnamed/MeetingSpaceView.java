package unnamed;

/**
 * The meeting space screen as MeetingSpacePresenter drives it.
 */
public interface MeetingSpaceView {
    void setWhiteboardEntryVisible(boolean visible);
}
