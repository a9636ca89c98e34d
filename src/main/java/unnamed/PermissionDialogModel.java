/*
 * Holds a permission string together with the Dialog for it; both fields are final and set once in
 * the constructor, and toString prints both.
 */
package unnamed;

import android.app.Dialog;

public final class PermissionDialogModel {
    private final String permission;

    private final Dialog dialog;

    public PermissionDialogModel(
            String permission,
            Dialog dialog
    ) {
        this.permission = permission;

        this.dialog = dialog;
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public final String getPermission() {
        return permission;
    }

    @Override
    public String toString() {
        return "PermissionDialogModel(permission=" + permission + ", dialog=" + dialog + ")";
    }
}
