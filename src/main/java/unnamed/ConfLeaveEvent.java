package unnamed;

/**
 * Posted when the local user leaves the conference before a join failure is reported.
 */
public class ConfLeaveEvent {
}
