/*
 * Fluent wrapper that builds a PrivacyReconfirmDialog in its constructor and forwards button
 * definitions to it. It shows the dialog unless the Activity behind the dialog's context is
 * finishing or destroyed. Every addButton overload returns the builder for chaining, and show()
 * returns the dialog whether or not it was displayed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogBuilder4 {
    private PrivacyReconfirmDialog dialog;

    public DialogBuilder4(Context context, String message, String title) {
        dialog = new PrivacyReconfirmDialog(context, message, title);
    }

    public DialogBuilder4 addButton(String button, int style, DialogHelper.DialogButtonListener mListener) {
        // The shorter overloads pass -1 for each int they omit before reaching the four-argument
        // form.
        return addButton(button, style, -1, mListener);
    }

    public DialogBuilder4 addButton(String button, DialogHelper.DialogButtonListener mListener) {
        return addButton(button, -1, mListener);
    }

    public DialogBuilder4 addButton(String button, int style, int mListener, DialogHelper.DialogButtonListener textColorWhite) {
        dialog.addButton(button, style, mListener, textColorWhite);
        return this;
    }

    public PrivacyReconfirmDialog show() {
        Dialog current = this.dialog;
        if (current != null) {
            // The dialog's context is unwrapped one level; only an Activity base context is
            // checked, and any other kind of context shows directly.
            Context baseContext = ((ContextWrapper) current.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity context = (Activity) baseContext;
                if (context.isFinishing() || context.isDestroyed()) {
                    return dialog;
                }
            }
            dialog.show();
        }
        return dialog;
    }
}
