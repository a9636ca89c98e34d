/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialpad;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dial pad: twelve keys that type into the number line above them.
 */
public class DialPad {
    private static final String KEYS = "123456789*0#";

    private final Activity activity;

    public DialPad(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(activity);
        number.setTextSize(24);
        layout.addView(number);
        GridLayout keys = new GridLayout(activity);
        keys.setColumnCount(3);
        for (char key : KEYS.toCharArray()) {
            Button button = new Button(activity);
            button.setText(String.valueOf(key));
            button.setOnClickListener(view -> number.append(String.valueOf(key)));
            keys.addView(button);
        }
        layout.addView(keys);
        new AlertDialog.Builder(activity).setView(layout).show();
    }
}
