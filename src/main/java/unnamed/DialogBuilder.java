/*
 * Fluent wrapper that configures one ConflictDialog created in the constructor; each setter
 * forwards to the dialog and returns this, and show displays and returns it.
 */
package unnamed;

import android.content.Context;

public class DialogBuilder {
    private ConflictDialog dialog;

    public DialogBuilder(Context context) {
        dialog = new ConflictDialog(context);
    }

    public DialogBuilder setDismissListener(DialogHelper.DialogButtonListener listener) {
        dialog.setCancelListener(listener);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        // The title text goes to the dialog's setConfId, and the message text below goes to
        // setTheme.
        dialog.setConfId(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        dialog.setTheme(message);
        return this;
    }

    public DialogBuilder setShowListener(DialogHelper.DialogButtonListener listener) {
        // The show listener is installed as the dialog's confirm listener, just as the dismiss
        // listener becomes its cancel listener.
        dialog.setConfirmListener(listener);
        return this;
    }

    public ConflictDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
