package unnamed;

/**
 * Outcome of one runtime permission in a request.
 */
public enum PermissionState {
    GRANT,
    DENIED
}
