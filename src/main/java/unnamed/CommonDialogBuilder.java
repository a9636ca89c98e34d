package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Fluent builder of the common message dialog (BaseMessageDialog): a title, a message, up to two
 * buttons, an optional close icon and an optional countdown.
 */
public class CommonDialogBuilder {

    private final BaseMessageDialog dialog;

    public CommonDialogBuilder(Context context) {
        dialog = new BaseMessageDialog(context);
    }

    public CommonDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CommonDialogBuilder setTitleTextSize(int size) {
        dialog.setTitleTextSize(size);
        return this;
    }

    public CommonDialogBuilder setIcon(int iconId) {
        dialog.setTitleIcon(iconId);
        return this;
    }

    public CommonDialogBuilder setTitleColor(int colorRes) {
        dialog.setTitleColor(colorRes);
        return this;
    }

    public CommonDialogBuilder setGradientColors(int startColor, int endColor) {
        dialog.setTitleGradient(startColor, endColor);
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /**
     * @param aligned true shows the message in the view that keeps its lines aligned
     */
    public CommonDialogBuilder setMessage(String message, boolean aligned) {
        dialog.setMessage(message, aligned);
        return this;
    }

    public CommonDialogBuilder setMessageColor(int colorId) {
        dialog.setMessageColor(colorId);
        return this;
    }

    public CommonDialogBuilder setMessageGravity(int gravity) {
        dialog.setMessageGravity(gravity);
        return this;
    }

    public CommonDialogBuilder setMessageTextSize(int size) {
        dialog.setMessageTextSize(size);
        return this;
    }

    public CommonDialogBuilder setButtonGravity(int gravity) {
        LinearLayout buttonLayout = dialog.findViewById(ViewIds3.dialog_button_layout_bottom);
        if (buttonLayout != null) {
            buttonLayout.setGravity(gravity);
        }
        return this;
    }

    public CommonDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialogBuilder setCloseButton(int imageId, DialogHelper.ListenerSpec listener) {
        dialog.setCloseButton(imageId, listener);
        return this;
    }

    /**
     * The message must then be a format string that takes the seconds left.
     */
    public CommonDialogBuilder setCountdown(long seconds, BaseMessageDialog.DialogCallback callback) {
        dialog.setCountDown(seconds, callback);
        return this;
    }

    public CommonDialogBuilder addButton(String text, DialogHelper.DialogButtonListener listener) {
        return addButton(text, -1, -1, listener);
    }

    /**
     * @param style a button style resource, -1 for the default one
     */
    public CommonDialogBuilder addButton(String text, int style, DialogHelper.DialogButtonListener listener) {
        return addButton(text, style, -1, listener);
    }

    public CommonDialogBuilder addButton(String text, int style, int id, DialogHelper.DialogButtonListener listener) {
        dialog.addButton(text, style, id, listener);
        return this;
    }

    public CommonDialogBuilder addButton(ButtonSpec buttonSpec) {
        if (buttonSpec != null) {
            dialog.setButton(buttonSpec);
        }
        return this;
    }

    /**
     * Builds the dialog and shows it; callers keep the result only to close it later.
     */
    public BaseMessageDialog build() {
        return show();
    }

    public BaseMessageDialog show() {
        dialog.show();
        dialog.setShowing(true);
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * One button of a dialog: its text, style resource (-1: default), view id (-1: by position)
     * and click listener.
     */
    public static class ButtonSpec {
        public String text;

        public int style = -1;

        public int id = -1;

        public DialogHelper.DialogButtonListener listener;

        public ButtonSpec() {
        }

        public ButtonSpec(String text, DialogHelper.DialogButtonListener listener) {
            this(text, -1, -1, listener);
        }

        public ButtonSpec(String text, int style, int id, DialogHelper.DialogButtonListener listener) {
            this.text = text;
            this.style = style;
            this.id = id;
            this.listener = listener;
        }
    }
}
