package unnamed;

/**
 * Posted when a meeting has ended, so the pages that list meetings reload.
 */
public class ConfEndedEvent {
}
