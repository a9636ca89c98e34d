/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text; the one shown last is the one LoadingManager dismisses.
 */
public class LoadingDialog {
    private final AlertDialog dialog;

    public LoadingDialog(Activity activity, String description, boolean cancelable) {
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(description);
        layout.addView(text);
        dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(cancelable).create();
    }

    public void show() {
        dialog.show();
        LoadingManager.current = this;
    }

    void dismiss() {
        dialog.dismiss();
    }
}
