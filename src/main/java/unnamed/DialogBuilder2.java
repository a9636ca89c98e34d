/*
 * Wraps one ConfirmCancelDialog, built from the constructor's title and messages, so buttons can
 * be added by chained calls before show displays it and returns it to the caller.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class DialogBuilder2 {
    private ConfirmCancelDialog dialog;

    public DialogBuilder2(Context context, String title, String message, @Nullable String subMessage) {
        this.dialog = new ConfirmCancelDialog(context, title, message, subMessage);
    }

    public DialogBuilder2 addButton(String name, int btnType, DialogHelper.DialogButtonListener listener) {
        this.dialog.addButton(name, btnType, -1, listener);
        return this;
    }

    public ConfirmCancelDialog show() {
        if(dialog != null) {
            this.dialog.show();
        }
        return dialog;
    }
}
