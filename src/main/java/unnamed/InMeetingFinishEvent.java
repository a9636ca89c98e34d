package unnamed;

/**
 * Posted when the in-meeting screen finishes.
 */
public class InMeetingFinishEvent {
    /**
     * True finishes only the meeting screen; false, with the screen at the task root, ends the
     * whole task.
     */
    public boolean finishAndRouteOthers;
}
