package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Thin fluent wrapper; it creates the popup once in the constructor and delegates every call to
 * it.
 */
public class ListPopupWrapper {
    private SingleColumnPickerDialog popup;

    public ListPopupWrapper(Context context, List<String> itemList, int layout, SingleColumnPickerDialog.ConfirmListener callback) {
        popup = new SingleColumnPickerDialog(context, itemList, layout, callback);
    }

    /**
     * Sets the title text; returns this so calls can be chained before show.
     */
    public ListPopupWrapper addItem(String text) {
        popup.setTitle(text);
        return this;
    }

    public void show() {
        popup.show();
    }
}
