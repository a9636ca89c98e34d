/*
 * Wraps a ConfProgressDialog and shows it through the shared DialogStack. A message passed to a
 * constructor is applied at show time, while setMessage applies a non-empty message at once; the
 * setters return the builder for chaining.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

public class ConfDialogBuilder {
    private static final String TAG = "oh2";
    private ConfProgressDialog dialog;
    private String message;

    public ConfDialogBuilder(Context context) {
        this.dialog = new ConfProgressDialog(context);
    }

    public ConfDialogBuilder(Context context, String messsage) {
        this.dialog = new ConfProgressDialog(context);
        this.message = messsage;
    }

    public ConfDialogBuilder(Context context, String messsage, boolean isCancelable) {
        this.dialog = new ConfProgressDialog(context, isCancelable);
        this.message = messsage;
    }

    /**
     * Dismisses whichever dialog is on top of DialogStack, which need not be the one this builder
     * created.
     */
    public void dismiss() {
        DialogStack.dismissTop();
    }

    public ConfDialogBuilder setCancelable(boolean isCancelable) {
        this.dialog.setCancelable(isCancelable);
        return this;
    }

    public ConfDialogBuilder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public ConfDialogBuilder setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.dialog.setMessage(message);
        }
        return this;
    }

    /**
     * Always returns the dialog, shown or not; nothing is shown when the owning Activity is
     * finishing or destroyed, or when another dialog already occupies DialogStack. The dialog's
     * context must be a ContextWrapper, and a failed cast or any other exception is caught and
     * logged as a warning.
     */
    public ConfProgressDialog show() {
        try {
            if (this.dialog != null) {
                boolean isFinishing;
                Context context = ((ContextWrapper) this.dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        isFinishing = true;
                    } else {
                        isFinishing = false;
                    }
                } else {
                    isFinishing = false;
                }
                if (isFinishing) {
                    return this.dialog;
                }
                if (!TextUtils.isEmpty(this.message)) {
                    this.dialog.setMessage(this.message);
                }
                // only show when no other dialog is on the stack
                if (DialogStack.size() == 0) {
                    DialogStack.push(this.dialog);
                    this.dialog.show();
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[show]: " + e.toString());
        }
        return this.dialog;
    }
}
