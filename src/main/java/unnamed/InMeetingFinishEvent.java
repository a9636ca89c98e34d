package unnamed;

/**
 * Posted when the in-meeting screen finishes.
 */
public class InMeetingFinishEvent {
}
