package unnamed;

/**
 * Buttons of the dialog that explains a missing permission: confirm opens the settings, cancel
 * leaves it.
 */
public interface PermissionDialogCallback {
    void onConfirm();

    void onCancel();
}
