package com.huawei.hwmcommonui.ui.popup.picker.timePicker.duration;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import unnamed.PickerDialog;

/**
 * Picks a meeting duration in quarter hours, from 15 minutes to 24 hours; the listener gets the
 * picked duration in minutes.
 */
public class DurationPickerPopup {
    public interface OnDurationPickListener {
        void onPick(int minutes);
    }

    private final PickerDialog dialog;

    public DurationPickerPopup(Activity activity, OnDurationPickListener listener) {
        List<String> items = new ArrayList<>();
        for (int minutes = 15; minutes <= 24 * 60; minutes += 15) {
            items.add(String.format("%d:%02d", minutes / 60, minutes % 60));
        }
        dialog = new PickerDialog(activity, items, 3, (text, index) -> listener.onPick((index + 1) * 15));
    }

    public DurationPickerPopup setTitle(String title) {
        dialog.setTitleText(title);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
