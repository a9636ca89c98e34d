/*
 * Stand-in for the vendor UI kit (com.huawei.uikit.core), which no registry serves; written from the
 * calls of ComponentApi, on plain Android widgets.
 */
package com.huawei.uikit.core.widget.dialog.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog with up to three buttons, left to right; a button without text is not shown.
 * A click reports the dialog, the button and the button's index.
 */
public class BaseDialogBuilder<B extends BaseDialogBuilder<B>> {
    public interface OnButtonClickListener {
        void onClick(Dialog dialog, Button button, int index);
    }

    private static final int[] WHICH = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE,
        DialogInterface.BUTTON_NEUTRAL};

    protected final Activity activity;
    private String id;
    private String title;
    private String message;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private final List<String> buttonTexts = new ArrayList<>();
    private final List<OnButtonClickListener> listeners = new ArrayList<>();

    public BaseDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setId(String id) {
        this.id = id;
        return self();
    }

    public B setTitle(String title) {
        this.title = title;
        return self();
    }

    public B setMessage(String message) {
        this.message = message;
        return self();
    }

    public B setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return self();
    }

    /**
     * The style picks the button's look in the kit; this stand-in draws every button alike.
     */
    public B addButton(String text, int style, OnButtonClickListener listener) {
        buttonTexts.add(text);
        listeners.add(listener);
        return self();
    }

    protected BaseDialog create() {
        return new BaseDialog(activity);
    }

    public BaseDialog show() {
        BaseDialog dialog = create();
        dialog.setId(id);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        for (int i = 0; i < buttonTexts.size() && i < WHICH.length; i++) {
            int index = i;
            dialog.setButton(WHICH[i], buttonTexts.get(i),
                (d, which) -> listeners.get(index).onClick(dialog, dialog.getButton(which), index));
        }
        dialog.show();
        return dialog;
    }
}
