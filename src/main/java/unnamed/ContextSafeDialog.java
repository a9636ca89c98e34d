/*
 * Wraps Dialog so that show and dismiss become logged no-ops when the dialog's base context is
 * missing, or is an Activity that is finishing or destroyed, so no window work runs against a dead
 * Activity; dismissDirectly bypasses that guard. It also keeps a TipsType value that callers set
 * and read through a getter and setter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContextSafeDialog extends Dialog {
    private static final String TAG = "qk6";
    /**
     * Only stored and returned here; neither show nor dismiss reads it.
     */
    private TipsType dismissCallback;

    public ContextSafeDialog(@NonNull Context context) {
        super(context);
    }

    public ContextSafeDialog(@NonNull Context context, int i) {
        super(context, i);
    }

    protected ContextSafeDialog(@NonNull Context context, boolean z, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
    }

    /**
     * Calls Dialog.dismiss directly, skipping the Activity-state checks in dismiss.
     */
    public void dismissDirectly() {
        super.dismiss();
    }

    public TipsType getDismissCallback() {
        return this.dismissCallback;
    }

    @Override
    public void dismiss() {
        // The cast assumes getContext() is a ContextWrapper, as Dialog's themed wrapper is, and
        // its base is the context passed to the constructor. If that base is itself a non-Activity
        // wrapper, the finishing and destroyed check is skipped and the dismiss goes ahead.
        Context baseContext = ((ContextWrapper) getContext()).getBaseContext();
        if (baseContext == null) {
            ErrorLogHelper.logWarning(TAG, "base context is null while dismiss.");
            return;
        }
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                ErrorLogHelper.logWarning(TAG, "activity not exists while dismiss. activity:" + activity.getLocalClassName());
                return;
            }
        }
        super.dismiss();
    }

    public void setDismissCallback(TipsType dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void show() {
        Context baseContext = ((ContextWrapper) getContext()).getBaseContext();
        if (baseContext == null) {
            ErrorLogHelper.logWarning(TAG, "base context is null while showing.");
            return;
        }
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                ErrorLogHelper.logWarning(TAG, "activity not exists while showing. activity:" + activity.getLocalClassName());
                return;
            }
        }
        super.show();
    }
}
