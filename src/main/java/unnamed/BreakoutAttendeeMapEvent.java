package unnamed;

/**
 * Posted when the assignment of attendees to breakout rooms changes, so that the room list is
 * drawn again.
 */
public class BreakoutAttendeeMapEvent {
}
