/*
 * Fluent builder around a PickerDialog made from items, a selected index and a pick listener. Each
 * with call sets one text and returns this for chaining, and show displays the dialog.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class MessageDialogBuilder {
    private PickerDialog dialog;

    public MessageDialogBuilder(Context context, List<String> items, int selectedIndex, PickerDialog.OnPickListener onPickListener) {
        dialog = new PickerDialog(context, items, selectedIndex, onPickListener);
    }

    /**
     * Mind the mapping: title goes to the left text, message to the right text, and notice to the
     * dialog's title text.
     */
    public MessageDialogBuilder withTitle(String title) {
        dialog.setLeftText(title);
        return this;
    }

    public MessageDialogBuilder withMessage(String message) {
        dialog.setRightText(message);
        return this;
    }

    public MessageDialogBuilder withNotice(String notice) {
        dialog.setTitleText(notice);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
