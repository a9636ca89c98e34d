package unnamed;

/**
 * Handles meeting events for the host app; the builder takes it, nothing calls it yet.
 */
public interface ConfEventHandler {
}
