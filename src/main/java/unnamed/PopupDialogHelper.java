/*
 * Wraps a PopupDialog built around a ContentLayout, applying window styling and landscape state
 * before showing it; setters return this for chaining and show returns the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class PopupDialogHelper {
    private static final String TAG = "j81";

    private ContentLayout controller;
    private PopupDialog dialog;
    private Context context;

    public PopupDialogHelper(Context context, ContentLayout view) {
        this.context = context;
        this.controller = view;
        this.dialog = new PopupDialog(this.context, this.controller);
    }

    /**
     * Dims what lies behind to 30%, sets the popup background drawable and removes decor padding;
     * if the dialog has no window yet, only a warning is logged and styling is skipped.
     */
    private void setupWindow() {
        Window window = dialog.getWindow();
        if (window == null) {
            ErrorLogHelper.logWarning(TAG, "buildPopupDialog window is null");
            return;
        }
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.dimAmount = 0.3f;
        window.setAttributes(attrs);
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableResourceIds2.hwmconf_popdialog_background));
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public void release() {
        if (dialog != null) {
            dialog.release();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public PopupDialogHelper setCancelable(boolean isCancelable) {
        dialog.updateCancelable(isCancelable);
        return this;
    }

    /**
     * Landscape state goes to both the dialog and, when present, the content layout so the two
     * stay in step.
     */
    public PopupDialogHelper setLandscape(boolean isLandscape) {
        dialog.updateLandscape(isLandscape);
        if (controller != null)
            controller.setLandscape(isLandscape);
        return this;
    }

    /**
     * Window styling and content setup both happen before the dialog is shown.
     */
    public ContextSafeDialog show() {
        setupWindow();
        dialog.initContent();
        dialog.show();
        return dialog;
    }
}
