package unnamed;

/**
 * Posted when a projection join has succeeded and the meeting screen may open; removed again
 * when the meeting ends.
 */
public class ConfActivityEvent {
}
