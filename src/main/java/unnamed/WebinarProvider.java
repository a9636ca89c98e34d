package unnamed;

/**
 * A host app's hook for webinar attendee details; the app sets none.
 */
public interface WebinarProvider {
}
