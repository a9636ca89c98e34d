package unnamed;

/**
 * Sticky event posted when the in-meeting screen starts.
 */
public class InMeetingStartEvent {
}
