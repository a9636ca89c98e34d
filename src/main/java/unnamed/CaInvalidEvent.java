package unnamed;

/**
 * Sticky event of a login refused because the server certificate failed verification.
 */
public class CaInvalidEvent {
}
