/*
 * Fluent builder that wraps one CheckBoxDialog2, or a CheckBoxDialog when a hint is wanted. Each
 * add and set call forwards to the dialog and returns the builder for chaining. show then checks
 * that a title was given and displays the dialog. A title must be set before show, because show
 * throws when the dialog's check-box text is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 列表选择弹窗
 */
public class ListDialogBuilder {
    /**
     * Assigned by every constructor and never replaced. Its runtime type decides whether the hint
     * setters do anything.
     */
    private CheckBoxDialog2 dialog;

    public ListDialogBuilder(Context context) {
        this(context, false);
    }

    /**
     * The id goes to addButton's second slot and list to its third. The other add methods all
     * funnel into the same addButton call with -1 as the default for whichever slot they leave
     * out.
     */
    public ListDialogBuilder addItemWithId(String text, int id, int list, DialogHelper.DialogButtonListener listener) {
        dialog.addButton(text, id, list, listener);
        return this;
    }

    public ListDialogBuilder addNegativeItem(String text, int style, DialogHelper.DialogButtonListener listener) {
        dialog.addButton(text, style, -1, listener);
        return this;
    }

    /**
     * The button takes the default blue-text style.
     */
    public ListDialogBuilder addPositiveItem(String text, DialogHelper.DialogButtonListener listener) {
        dialog.addButton(text, -1, -1, listener);
        return this;
    }

    public ListDialogBuilder addItemWithIdAndIndex(String text, int list, DialogHelper.DialogButtonListener listener) {
        // The list value ends up as addButton's second argument and the third is -1. For example,
        // list 2 becomes addButton(text, 2, -1, listener).
        return addItemWithId(text, list, -1, listener);
    }

    public ListDialogBuilder addItem(String text, DialogHelper.DialogButtonListener listener) {
        // Produces addButton(text, -1, -1, listener), which is the same call that addPositiveItem
        // makes.
        return addItemWithIdAndIndex(text, -1, listener);
    }

    public ListDialogBuilder setTitle(String title) {
        // The title is stored as the dialog's check-box text. show checks this text, so this call
        // is required before show.
        dialog.setCheckBoxText(title);
        return this;
    }

    public ListDialogBuilder setTitleRes(int textRsdId) {
        dialog.setCheckBoxTextColor(textRsdId);
        return this;
    }

    public ListDialogBuilder setMessage(String message) {
        dialog.setMessageText(message);
        return this;
    }

    public ListDialogBuilder setHint(String hint) {
        // Applies only when the builder was made with hasHint true. Otherwise the hint is silently
        // dropped.
        if (dialog instanceof CheckBoxDialog) {
            ((CheckBoxDialog) dialog).setSecondaryText(hint);
        }
        return this;
    }

    public ListDialogBuilder setHintRes(int hintRes) {
        if (dialog instanceof CheckBoxDialog) {
            ((CheckBoxDialog) dialog).setSecondaryTextColor(hintRes);
        }
        return this;
    }

    public ListDialogBuilder setButtonText(String text) {
        dialog.setDialogTitle(text);
        return this;
    }

    public CheckBoxDialog2 show() {
        if (dialog != null) {
            // Throws IllegalArgumentException when no title was set, before anything is displayed.
            if (TextUtils.isEmpty(dialog.getCheckBoxText())) {
                throw new IllegalArgumentException("list dialog must has content");
            }
            dialog.show();
        }
        return dialog;
    }


    public ListDialogBuilder(Context context, boolean isNightMode) {
        dialog = new CheckBoxDialog2(context);
        // The night-mode flag is passed to setChecked. The one-argument constructor passes false.
        dialog.setChecked(isNightMode);
    }

    public ListDialogBuilder(Context context, boolean listItem,
                             boolean hasHint, boolean hasPadding) {
        // hasHint picks the subclass. hasPadding is applied only to that subclass, so it has no
        // effect without a hint.
        if (hasHint) {
            dialog = new CheckBoxDialog(context);
            CheckBoxDialog checkBox = (CheckBoxDialog) dialog;
            checkBox.setSecondaryChecked(hasPadding);
        } else {
            dialog = new CheckBoxDialog2(context);
        }
        dialog.setChecked(listItem);
    }
}
