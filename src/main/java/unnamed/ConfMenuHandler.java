package unnamed;

/**
 * Handles the in-meeting menu for the host app; the builder takes it, nothing calls it yet.
 */
public interface ConfMenuHandler {
}
