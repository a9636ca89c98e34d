package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The cloud live dialog of the meeting: the live address with a button that copies it (or a cancel
 * button while there is none), and a button that starts the live broadcast or, while it runs, stops it.
 */
public final class LiveShareDialog {
    private static final String TAG = "LiveShareDialog";

    private LiveShareDialog() {
    }

    public static void show(Activity activity, String liveAddress, boolean isLiving, View.OnClickListener copyListener,
            DialogHelper.DialogButtonListener confirmListener) {
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "no activity to show the live dialog");
            return;
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(activity)
                .setTitle(activity.getString(HwmconfStringIds.hwmconf_live))
                .setMessage(liveAddress == null ? "" : liveAddress);
        // The dialog holds two buttons: with an address, copying it takes the cancel button's place.
        if (liveAddress != null && !liveAddress.isEmpty()) {
            builder.addButton(activity.getString(HwmconfStringIds.hwmconf_live_copy_address), (dialog, button, which) -> {
                copyListener.onClick(button);
                dialog.dismiss();
            });
        } else {
            builder.addButton(activity.getString(HwmconfStringIds.hwmconf_cancel_text), (dialog, button, which) -> dialog.dismiss());
        }
        builder.addButton(activity.getString(isLiving ? HwmconfStringIds.hwmconf_live_stop : HwmconfStringIds.hwmconf_live_start),
                confirmListener).show();
    }
}
