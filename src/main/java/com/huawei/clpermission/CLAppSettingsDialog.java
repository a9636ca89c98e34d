/*
 * Carries the title, message, button texts, theme, request code and intent flags of an
 * app-settings alert dialog across an Intent as a Parcelable, then shows it from a host Fragment
 * or Activity. Only the text and number fields go into the parcel. The host and its context are
 * restored by fromIntent, which reads the EXTRA_APP_SETTINGS extra and attaches the receiving
 * activity. showDialog builds the AlertDialog from the stored context, so a copy read from a
 * parcel needs that attachment before it can show.
 */
package com.huawei.clpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class CLAppSettingsDialog implements Parcelable {
    /**
     * Lets Android rebuild the dialog from the extra; the result has no host or context until
     * attachHost runs on it.
     */
    public static final Parcelable.Creator<CLAppSettingsDialog> CREATOR = new Parcelable.Creator<CLAppSettingsDialog>() {
        @Override
        public CLAppSettingsDialog createFromParcel(Parcel parcel) {
            return new CLAppSettingsDialog(parcel);
        }

        @Override
        public CLAppSettingsDialog[] newArray(int size) {
            return new CLAppSettingsDialog[size];
        }
    };
    /**
     * The intent extra under which CLAppSettingsDialogHolderActivity receives the dialog.
     */
    static final String EXTRA_APP_SETTINGS = "extra_app_settings";
    private final String message;
    private final String title;
    private final String positiveText;
    private final String negativeText;
    private final int themeId;
    private final int requestCode;
    private final int flags;
    /**
     * Host and context are not written to the parcel, so a copy read back from an Intent has both
     * null.
     */
    private Object host;
    private Context context;

    // Accepts only a Fragment or an Activity as the host and takes its context.
    private void attachHost(Object host) {
        this.host = host;
        if (host instanceof Fragment) {
            this.context = ((Fragment) host).getContext();
        } else if (host instanceof Activity) {
            this.context = (Activity) host;
        } else {
            throw new IllegalStateException("Unknown object: " + host);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel writes nothing instead of throwing.
        if (parcel == null) {
            return;
        }
        // Same order as the Parcel constructor reads.
        parcel.writeString(this.message);
        parcel.writeInt(this.themeId);
        parcel.writeString(this.positiveText);
        parcel.writeString(this.negativeText);
        parcel.writeString(this.title);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.requestCode);
    }

    /**
     * Reads the fields in writeToParcel's order; swapping two strings or two ints here would put
     * values in the wrong fields without any error.
     */
    private CLAppSettingsDialog(Parcel parcel) {
        this.message = parcel.readString();
        this.themeId = parcel.readInt();
        this.positiveText = parcel.readString();
        this.negativeText = parcel.readString();
        this.title = parcel.readString();
        this.flags = parcel.readInt();
        this.requestCode = parcel.readInt();
    }

    private CLAppSettingsDialog(Object host, int themeId, String message, String title, String positiveText,
            String negativeText, int requestCode, int flags) {
        // attachHost runs before the fields are set, so an unsupported host throws
        // IllegalStateException and no object is built.
        attachHost(host);
        this.message = message;
        this.themeId = themeId;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.title = title;
        this.flags = flags;
        this.requestCode = requestCode;
    }

    /**
     * The dialog that the holder activity was started with, hosted by that activity; null when the
     * intent carries none.
     */
    static CLAppSettingsDialog fromIntent(Intent intent, Activity activity) {
        CLAppSettingsDialog dialog = intent.getParcelableExtra(EXTRA_APP_SETTINGS);
        if (dialog != null) {
            // Re-attaches a host, which the parcel cannot carry; without it showDialog would build
            // from a null context.
            dialog.attachHost(activity);
        }
        return dialog;
    }

    /**
     * Shows the dialog, which only its two buttons close.
     */
    AlertDialog showDialog(DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // A themeId of 0 or below falls back to the builder's default theme, so 0 gives new
        // AlertDialog.Builder(context).
        AlertDialog.Builder builder = themeId > 0 ? new AlertDialog.Builder(context, themeId) : new AlertDialog.Builder(context);
        return builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Returns the flags given to the constructor or read from the parcel, unchanged.
     */
    int getIntentFlags() {
        return flags;
    }
}
