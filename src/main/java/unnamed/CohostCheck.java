package unnamed;

/**
 * Decides whether the checked co-host action is allowed; a host app may set its own.
 */
public interface CohostCheck {
    boolean isAllowed();
}
