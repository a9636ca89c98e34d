/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.picker.timezone;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import java.util.TimeZone;

/**
 * Lists the device's time zones by id; a pick reports the id, its offset ("GMT+08:00") and its
 * position in the list.
 */
public class TimezonePicker {
    public interface OnTimezonePickListener {
        void onPick(String name, String value, int position);
    }

    private final Activity activity;
    private final OnTimezonePickListener listener;
    private final int checkedPosition;
    private String title;

    public TimezonePicker(Activity activity, OnTimezonePickListener listener, int checkedPosition) {
        this.activity = activity;
        this.listener = listener;
        this.checkedPosition = checkedPosition;
    }

    public TimezonePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show(View parent) {
        String[] ids = TimeZone.getAvailableIDs();
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(ids, checkedPosition, (dialog, which) -> {
            int offset = TimeZone.getTimeZone(ids[which]).getRawOffset() / 60000;
            listener.onPick(ids[which],
                String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60), which);
            dialog.dismiss();
        }).show();
    }
}
