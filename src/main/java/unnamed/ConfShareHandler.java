package unnamed;

/**
 * Handles the sharing of a meeting for the host app; the builder takes it, and the contacts page
 * calls beforeShare before it opens its share menu.
 */
public interface ConfShareHandler {
    void beforeShare();
}
