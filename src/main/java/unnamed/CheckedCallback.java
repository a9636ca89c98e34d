package unnamed;

/**
 * Answer of a dialog with a check box: which button was pressed, and whether the box was checked.
 */
public interface CheckedCallback {
    void onConfirm(boolean isChecked);

    void onCancel(boolean isChecked);
}
