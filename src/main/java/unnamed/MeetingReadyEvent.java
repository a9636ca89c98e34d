package unnamed;

/**
 * Posted when the meeting screen has entered a meeting (not when it resumes one).
 */
public class MeetingReadyEvent {
}
