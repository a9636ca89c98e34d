package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.List;

/**
 * Builds and shows the app's option list popup (OptionPopupWindow): a list of items or of
 * caller-made item views, with an optional title and cancel row, full width at the bottom of the
 * screen or dropped down from a view.
 */
public class AttendeePickerDialog {
    private final Context context;

    private List<PopWindowItem> items;

    private List<ViewGroup> itemViews;

    private String title;

    private boolean showTitle;

    private boolean showCancel;

    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    private boolean outsideTouchable;

    private boolean focusable;

    private boolean touchable = true;

    private boolean clippingEnabled = true;

    private boolean dimBackground;

    private boolean dismissOnItemClick = true;

    private boolean dismissOnOutsideClick = true;

    private int selectedPosition = -1;

    private boolean selectable;

    private int bottomSpace;

    private OptionPopupWindow.CancelListener cancelListener;

    private OptionPopupWindow window;

    private PopItemClickListener2 itemClickListener;

    private AttendeeSelectCallback selectCallback;

    public AttendeePickerDialog(Context context) {
        this.context = context;
    }

    public AttendeePickerDialog setItems(List items) {
        this.items = items;
        return this;
    }

    /**
     * Rows that the caller has made; a click on one goes to the select callback with the row's
     * tag.
     */
    public AttendeePickerDialog setItemViews(List<ViewGroup> itemViews) {
        this.itemViews = itemViews;
        return this;
    }

    public AttendeePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AttendeePickerDialog setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public AttendeePickerDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    /**
     * The item at this position is shown as the chosen one.
     */
    public AttendeePickerDialog setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    /**
     * Whether the items show their checked state (a check mark on the right).
     */
    public AttendeePickerDialog setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * Space below the last row, in pixels.
     */
    public AttendeePickerDialog setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
        return this;
    }

    public AttendeePickerDialog setCancelListener(OptionPopupWindow.CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public AttendeePickerDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public AttendeePickerDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Whether a touch outside the list reaches the popup, which then shows a mask there.
     */
    public AttendeePickerDialog setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public AttendeePickerDialog setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public AttendeePickerDialog setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    public AttendeePickerDialog setClippingEnabled(boolean clippingEnabled) {
        this.clippingEnabled = clippingEnabled;
        return this;
    }

    /**
     * Darkens what is around the list.
     */
    public AttendeePickerDialog setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public AttendeePickerDialog setDismissOnItemClick(boolean dismissOnItemClick) {
        this.dismissOnItemClick = dismissOnItemClick;
        return this;
    }

    public AttendeePickerDialog setDismissOnOutsideClick(boolean dismissOnOutsideClick) {
        this.dismissOnOutsideClick = dismissOnOutsideClick;
        return this;
    }

    public AttendeePickerDialog setItemClickListener(PopItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public AttendeePickerDialog setSelectCallback(AttendeeSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }

    /**
     * Shows the list in the parent's window at this gravity and offset.
     */
    public OptionPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        build();
        window.showAtLocation(parent, gravity, x, y);
        return window;
    }

    /**
     * Shows the list below the anchor.
     */
    public OptionPopupWindow showAsDropDown(View anchor) {
        build();
        window.showAsDropDown(anchor);
        return window;
    }

    /**
     * Closes the list shown last, if any.
     */
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private void build() {
        boolean hasSelection = items != null && selectedPosition >= 0 && selectedPosition < items.size();
        if (hasSelection) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(i == selectedPosition);
            }
        }
        // A list with a chosen item, or whose items can be chosen, shows check marks on the right.
        PopupWindowConfig config = new PopupWindowConfig(true, hasSelection || selectable);
        config.setWidth(width);
        config.setHeight(height);
        // OptionPopupWindow reads the header from the cancelable flag, the cancel row from the dim
        // flag, the mask from the outside-touch flag, the bottom space from the focusable flag and the
        // bottom padding from the x offset.
        config.setCancelable(showTitle);
        config.setDimBackground(showCancel);
        config.setOutsideTouch(outsideTouchable);
        config.setFocusable(focusable);
        config.setXOffset(bottomSpace);
        dismiss();
        window = new OptionPopupWindow(context, items, itemViews, config);
        if (title != null) {
            window.setTitle(title);
        }
        window.setOutsideTouchable(outsideTouchable);
        window.setFocusable(focusable);
        window.setTouchable(touchable);
        window.setClippingEnabled(clippingEnabled);
        window.setDismissOnItemClick(dismissOnItemClick);
        window.setDismissOnOutsideClick(dismissOnOutsideClick);
        window.setItemSelectListener(itemClickListener);
        window.setItemClickListener(selectCallback);
        window.setCancelListener(cancelListener);
        if (dimBackground) {
            window.setHalfTranslucentBackground();
        }
    }
}
