/*
 * Shows a dialog with a centered message on the current activity and a single confirm button that
 * closes it. With no current activity it logs a warning and shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.CloudLink.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NmgFailedDialog {

    public static final Companion Companion = new Companion(null);

    public final void showNmgFailedDialog() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            ErrorLogHelper.logWarning("LoginResultPresenter",
                    "showNMGFailedDialog Failed, curActivity is null");
            return;
        }
        new CommonDialogBuilder(currentActivity)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_nmg_failed))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                        NmgFailedDialog::dismissDialog).show();
    }

    /**
     * Its parameters match the button click handler that addButton takes. Only the dialog is used,
     * and a null dialog fails checkNotNullParameter before dismiss.
     */
    private static final void dismissDialog(Dialog dialog, Button button, int num) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    /**
     * Has no members, and the public constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
