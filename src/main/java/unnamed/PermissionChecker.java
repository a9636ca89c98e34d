package unnamed;

/**
 * Tells whether the app holds the permission its caller asks about.
 */
public interface PermissionChecker {
    boolean hasPermission();
}
