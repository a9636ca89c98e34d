/*
 * Fluent builder around one EditDialog created in the constructor. Each setter forwards its
 * argument to a dialog method and returns the builder, so calls chain before showDialog shows the
 * dialog and returns it. Many setters forward to a dialog method with a different name, so the
 * dialog method in each body decides the effect. The debuggable flag is read once from the
 * context's application info and only changes how setSecure treats its argument.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.util.List;
import java.util.function.Consumer;

public class DialogBuilder5 {
    private static final String TAG = "pw1";

    /**
     * Assigned only in the constructor, so every setter writes to the same dialog, including
     * setters called after showDialog.
     */
    private EditDialog dialog;

    private boolean debuggable;

    /**
     * True when the application's flags carry FLAG_DEBUGGABLE.
     */
    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Delegates with cancelable set to false.
     */
    public DialogBuilder5(Context context) {
        this(context, false);
    }

    public DialogBuilder5(Context context, boolean cancelable) {
        this.dialog = new EditDialog(context, cancelable);
        this.debuggable = isDebuggable(context);
    }

    /**
     * The four values become the dialog's title margins.
     */
    public DialogBuilder5 setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.dialog.setTitleMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    /**
     * The value is passed to the dialog's setTitleGravity.
     */
    public DialogBuilder5 setMinWidth(int minWidth) {
        this.dialog.setTitleGravity(minWidth);
        return this;
    }

    /**
     * The value is passed to setTitleTextSize.
     */
    public DialogBuilder5 setMinHeight(int minHeight) {
        this.dialog.setTitleTextSize(minHeight);
        return this;
    }

    /**
     * Sets the window to full width with maxHeight as its height. If the dialog has no window, the
     * call changes nothing.
     */
    public DialogBuilder5 setMaxHeight(int maxHeight) {
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight);
        }
        return this;
    }

    public EditDialog showDialog() {
        EditDialog editDialog = this.dialog;
        if (editDialog != null) {
            editDialog.show();
        }
        return this.dialog;
    }

    public DialogBuilder5 setCancelableOutside(boolean value) {
        this.dialog.setCanceledOnTouchOutside(value);
        return this;
    }

    public DialogBuilder5 setButton(String text, int style, int color, DialogHelper.DialogButtonListener listener) {
        this.dialog.addButton(text, style, color, listener);
        return this;
    }

    /**
     * Adds a button with color -1 through setButton.
     */
    public DialogBuilder5 setButtonWithWidth(String text, int style, DialogHelper.DialogButtonListener listener) {
        return setButton(text, style, -1, listener);
    }

    /**
     * Adds a button with both style and color -1, through setButtonWithWidth and then setButton.
     */
    public DialogBuilder5 setDefaultButton(String text, DialogHelper.DialogButtonListener listener) {
        return setButtonWithWidth(text, -1, listener);
    }

    public DialogBuilder5 setHeaderFlag(String tag, boolean value) {
        this.dialog.addCheckBox(tag, value);
        return this;
    }

    public void dismiss() {
        EditDialog editDialog = this.dialog;
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    public DialogBuilder5 setTitle(String title) {
        this.dialog.setAlertText(title);
        return this;
    }

    public DialogBuilder5 setMaxLength(int maxLength) {
        this.dialog.setMaxLength(maxLength);
        return this;
    }

    public DialogBuilder5 setTitleVisibility(int visibility) {
        this.dialog.setTitleVisibility(visibility);
        return this;
    }

    /**
     * resId goes to setAlertTextColor.
     */
    public DialogBuilder5 setIconRes(int resId) {
        this.dialog.setAlertTextColor(resId);
        return this;
    }

    /**
     * resId goes to setImageVisibility.
     */
    public DialogBuilder5 setSubtitleRes(int resId) {
        this.dialog.setImageVisibility(resId);
        return this;
    }

    /**
     * maxLine goes to setAlertLayoutVisibility, so it is read as a visibility value. hideSubText
     * passes View.GONE to the same method.
     */
    public DialogBuilder5 setMaxLines(int maxLine) {
        this.dialog.setAlertLayoutVisibility(maxLine);
        return this;
    }

    public DialogBuilder5 setTextSize(int size) {
        this.dialog.setAlertTextSize(size);
        return this;
    }

    /**
     * In a debuggable build the argument is ignored and FLAG_SECURE is always cleared. In other
     * builds "not debug" is logged and the argument decides. Example: setSecure(true) sets the
     * flag in a release build but clears it in a debug build.
     */
    public DialogBuilder5 setSecure(boolean isSecure) {
        if (this.debuggable) {
            isSecure = false;
        } else {
            ErrorLogHelper.logError(TAG, "not debug");
        }
        if (this.dialog.getWindow() != null) {
            if (isSecure) {
                // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
                this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        return this;
    }

    /**
     * A null or empty hint is skipped, leaving any earlier hint in place. setTipText writes to the
     * same setHint without this check.
     */
    public DialogBuilder5 setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.dialog.setHint(hint);
        }
        return this;
    }

    public DialogBuilder5 setItems(List list, SuggestionListener listener) {
        this.dialog.setSuggestions(list, listener);
        return this;
    }

    /**
     * Calls the dialog's disableConfirmButton.
     */
    public DialogBuilder5 setClickToDismiss() {
        this.dialog.disableConfirmButton();
        return this;
    }

    public DialogBuilder5 setContent(String messageBlock) {
        this.dialog.setMessage(messageBlock);
        return this;
    }

    public DialogBuilder5 setGravityRes(int gravityValue) {
        this.dialog.setMessageGravity(gravityValue);
        return this;
    }

    public DialogBuilder5 hideSubText() {
        this.dialog.setAlertLayoutVisibility(View.GONE);
        return this;
    }

    public DialogBuilder5 setTipText(String tipText) {
        this.dialog.setHint(tipText);
        return this;
    }

    public DialogBuilder5 setInputType(int inputType) {
        this.dialog.setInputType(inputType);
        return this;
    }

    /**
     * Calls the dialog's setDefaultInputType.
     */
    public DialogBuilder5 setAnimated() {
        this.dialog.setDefaultInputType();
        return this;
    }

    /**
     * resId goes to setMaxLength, the same dialog method that setMaxLength uses.
     */
    public DialogBuilder5 setBackgroundRes(int resId) {
        this.dialog.setMaxLength(resId);
        return this;
    }

    /**
     * colorId goes to the dialog's setMinLength.
     */
    public DialogBuilder5 setColor(int colorId) {
        this.dialog.setMinLength(colorId);
        return this;
    }

    public DialogBuilder5 setLink(String url) {
        this.dialog.showReadOnlyText(url);
        return this;
    }

    public DialogBuilder5 setCloseable(boolean show) {
        this.dialog.setCancelable(show);
        return this;
    }

    /**
     * submitText becomes the dialog's title text.
     */
    public DialogBuilder5 setSubmitText(String submitText) {
        this.dialog.setTitleText(submitText);
        return this;
    }

    /**
     * iconSize goes to setTitleColor.
     */
    public DialogBuilder5 setIconSize(int iconSize) {
        this.dialog.setTitleColor(iconSize);
        return this;
    }

    public DialogBuilder5 setInputText(String text) {
        this.dialog.setInputText(text);
        return this;
    }

    /**
     * Prefills the input. When the dialog closes with a non-empty text other than the prefilled
     * one, that text goes to onChanged.
     */
    public DialogBuilder5 setInputText(String text, Consumer<String> onChanged) {
        this.dialog.setInputText(text);
        this.dialog.setOnDismissListener(d -> {
            String input = this.dialog.getInputText();
            if (!TextUtils.isEmpty(input) && !input.equals(text)) {
                onChanged.accept(input);
            }
        });
        return this;
    }
}
