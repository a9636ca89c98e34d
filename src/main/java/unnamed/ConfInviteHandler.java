package unnamed;

/**
 * Handles invitations for the host app; the builder takes it, nothing calls it yet.
 */
public interface ConfInviteHandler {
}
