/*
 * Builds its whole layout in code: a vertical column of three texts above a row of two buttons.
 * Callers fill the texts with setContent, and may relabel the confirm button or attach listeners
 * in any order. Each click goes through close, which runs the stored listener and then dismisses.
 */
package com.huawei.weLink.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a text, an optional note below it, and a cancel and a confirm button;
 * either button closes it after its listener has run.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView noteView;
    private final Button cancelButton;
    private final Button confirmButton;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = addText(root);
        contentView = addText(root);
        noteView = addText(root);
        // A LinearLayout is horizontal by default, so cancel and confirm sit side by side, with
        // cancel first.
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
        // The listener fields are read at click time, so listeners set after construction, even
        // while showing, still take effect.
        cancelButton.setOnClickListener(v -> close(v, cancelListener));
        confirmButton.setOnClickListener(v -> close(v, confirmListener));
    }

    /**
     * Texts are appended in call order, so the column reads title, content, note, then the button
     * row.
     */
    private static TextView addText(LinearLayout root) {
        TextView text = new TextView(root.getContext());
        root.addView(text);
        return text;
    }

    /**
     * The listener runs before dismiss, so it can still read the dialog's views; a null listener
     * just closes.
     */
    private void close(View button, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(button);
        }
        dismiss();
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * A null or empty title or note is not shown.
     */
    public void setContent(String title, String content, String note) {
        show(titleView, title);
        contentView.setText(content);
        show(noteView, note);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Example: a note of "" sets empty text and hides the view with GONE, so it takes no room
        // in the column.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
