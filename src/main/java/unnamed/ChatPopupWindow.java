package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * Menu shown on a chat message: one row per item, placed over the message unless that would put
 * it under the title bar (anchorHeight px high), in which case it drops below the message.
 */
public class ChatPopupWindow {
    private final Activity activity;
    private final ListPopupWindow popup;
    private int anchorHeight;
    private View anchorView;

    public ChatPopupWindow(Activity activity) {
        this.activity = activity;
        this.popup = new ListPopupWindow(activity);
    }

    public void setAnchorHeight(int anchorHeight) {
        this.anchorHeight = anchorHeight;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        popup.setAnchorView(anchorView);
    }

    public void setWidth(int width) {
        popup.setWidth(width);
    }

    public void setItems(List items) {
        popup.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, items));
    }

    public void setFocusable(boolean focusable) {
        popup.setModal(focusable);
    }

    public void show() {
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            popup.setVerticalOffset(location[1] > anchorHeight ? -anchorView.getHeight() : 0);
        }
        popup.show();
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        popup.setOnItemClickListener(listener);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
