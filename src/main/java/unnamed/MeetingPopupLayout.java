/*
 * Gathers the meeting menu popup's options in one DialogConfig and its handlers in fields, and
 * builds a new PopupDialog each time setGravity runs, closing any earlier one still showing first.
 * setMessageNum writes to the config and, once a dialog exists, to it as well. dismiss closes the
 * dialog but keeps the reference, while destroy closes it without animation and drops it.
 */
package unnamed;

import android.content.Context;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.List;

/**
 * The meeting screen's menu popup. The setters fill one DialogConfig; setGravity, the last call
 * of the chain, gives the side the popup opens from and shows it.
 */
public class MeetingPopupLayout {
    private final Context context;
    private final int themeResId;
    private final List<PopWindowItem> items;
    /**
     * Shared by every setter and handed to each PopupDialog that setGravity builds.
     */
    private final DialogConfig config = new DialogConfig();
    /**
     * Read only when setGravity builds the dialog, so a listener set afterwards reaches the next
     * build only.
     */
    private PopItemClickListener itemClickListener;
    /**
     * Read by the dismiss wrapper each time the dialog closes, so replacing it takes effect even
     * for a dialog already open.
     */
    private PopupDialogBuilder.DismissCallback dismissCallback;
    /**
     * The dialog from the last setGravity; null before the first call and after destroy.
     */
    private PopupDialog dialog;

    public MeetingPopupLayout(Context context, int themeResId, List<PopWindowItem> items) {
        this.context = context;
        this.themeResId = themeResId;
        this.items = items;
    }

    public MeetingPopupLayout setItemClickListener(PopItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public MeetingPopupLayout setOnDismissListener(PopupDialogBuilder.DismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public MeetingPopupLayout setTitle(String title) {
        config.setTitle(title);
        return this;
    }

    public MeetingPopupLayout setSubTitle(String subTitle) {
        config.setSubTitle(subTitle);
        return this;
    }

    public MeetingPopupLayout setShowCancel(boolean showCancel) {
        config.setFootVisible(showCancel);
        return this;
    }

    public MeetingPopupLayout setCancelText(String text) {
        config.setFootText(text);
        return this;
    }

    public MeetingPopupLayout setAnchorView(View anchorView) {
        config.setAnchorView(anchorView);
        return this;
    }

    public MeetingPopupLayout setShowTitle(boolean showTitle) {
        config.setShowTitleBar(showTitle);
        return this;
    }

    public MeetingPopupLayout setTitleIcon(int titleIcon) {
        config.setTitleIcon(titleIcon);
        return this;
    }

    public MeetingPopupLayout setMaxHeight(int maxHeight) {
        config.setMaxHeight(maxHeight);
        return this;
    }

    public MeetingPopupLayout setBackgroundColor(int backgroundColor) {
        config.setBackgroundColor(backgroundColor);
        return this;
    }

    public MeetingPopupLayout setShowMessageNum(boolean showMessageNum) {
        config.setShowMessageNum(showMessageNum);
        return this;
    }

    public MeetingPopupLayout setItemHeight(int itemHeight) {
        config.setItemHeight(itemHeight);
        return this;
    }

    /**
     * Builds the dialog from everything set so far and shows it from the given side.
     */
    public MeetingPopupLayout setGravity(int gravity) {
        config.setGravity(gravity);
        // Closes a popup from an earlier call if it is still showing, so repeated calls do not
        // stack two dialogs before the reference is overwritten.
        dismiss();
        dialog = new PopupDialog(context, themeResId, items, config);
        dialog.setGravity(gravity);
        // Without a listener set, none is attached to the dialog.
        if (itemClickListener != null) {
            dialog.setItemClickListener(itemClickListener);
        }
        // The wrapper is always attached and checks dismissCallback only when the dialog closes,
        // so a null callback is skipped then.
        dialog.setOnDismissListener(d -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
        dialog.show();
        return this;
    }

    /**
     * The unread-message badge of the open popup.
     */
    public void setMessageNum(int num) {
        // Kept in the config even when no dialog exists, so a later setGravity passes the count to
        // the dialog it builds.
        config.setUnreadCount(num);
        if (dialog != null) {
            dialog.setSelectedPosition(num);
        }
    }

    public void dismiss() {
        // A dialog that is not showing is left alone; the reference stays, so setMessageNum still
        // reaches it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        if (dialog != null) {
            // Clearing the reference turns later dismiss and setMessageNum calls into no-ops until
            // setGravity builds a new dialog.
            dialog.dismissWithoutAnimation();
            dialog = null;
        }
    }
}
