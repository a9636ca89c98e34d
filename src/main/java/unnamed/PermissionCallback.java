package unnamed;

/**
 * Result of a permission request made through PermissionUtil.
 */
public interface PermissionCallback {
    void onGrant();

    void onDeny();
}
