package unnamed;

/**
 * Posted when the meeting transition page (main meeting to breakout room and back) starts: the
 * meeting screen finishes itself (only itself), and the page opens it again in the new room.
 */
public class ConfTransitionStateEvent extends InMeetingFinishEvent {
    public ConfTransitionStateEvent(boolean transitioning) {
        this.finishAndRouteOthers = transitioning;
    }
}
