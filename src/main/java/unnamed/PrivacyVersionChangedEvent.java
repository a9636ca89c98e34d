package unnamed;

/**
 * Posted after login when the server's privacy statement version differs from the signed one.
 */
public class PrivacyVersionChangedEvent {
}
