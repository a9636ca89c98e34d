package unnamed;

/**
 * Posted on the event bus when the saved (favourite) contacts change, so the contact page reloads.
 */
public class ContactChangedEvent {
}
