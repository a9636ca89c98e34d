package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Thin fluent wrapper; it creates the popup once in the constructor and delegates every call to
 * it.
 */
public class ListPopupWrapper {
    private ListPopup popup;

    public ListPopupWrapper(Context context, List<String> itemList, int layout, ListPopup.Callback callback) {
        popup = new ListPopup(context, itemList, layout, callback);
    }

    /**
     * Returns this so calls can be chained before show.
     */
    public ListPopupWrapper addItem(String text) {
        popup.addItem(text);
        return this;
    }

    public void show() {
        popup.show();
    }
}
