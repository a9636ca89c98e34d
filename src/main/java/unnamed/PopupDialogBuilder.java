/*
 * Collects options for a popup list dialog, then builds and shows it. Most setters only record
 * values in fields. show calls initDialog, which dismisses any previous dialog, copies those
 * values into one reused DialogConfig, creates a new PopupDialog with a dimmed, restyled window,
 * and wires up the dismiss and item-click callbacks. After show, setItems, updateBackground,
 * hideDialog and dismissDialog act on the most recently created dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.List;

public class PopupDialogBuilder {
    private static final String TAG = "ll5";

    private Context mContext;

    private List<PopWindowItem> mItems;

    /**
     * One config object lives for the builder's whole life. Values written to it directly, such as
     * the background colour and the cancel row, persist across shows, while initDialog refreshes
     * the rest from the fields each time.
     */
    private DialogConfig mConfig;

    /**
     * The most recently created dialog. It is replaced on every show and never set back to null.
     */
    private PopupDialog mDialog;

    private PopItemClickListener mItemClickListener;

    private DismissCallback mDismissCallback;

    /**
     * Fields from here down are copied into mConfig only in initDialog, so changing them after
     * show affects only the next show.
     */
    private String mTitle;

    private PopWindowItem mSelectedItem;

    private int mLayoutRes;

    private Animation.AnimationListener mAnimationListener;

    private String mMessage;

    private int mGravity;

    private int mAnimStyle;

    private int mOffsetX;

    private int mOffsetY;

    private int mWidth = -2;

    private boolean mIsFocusable;

    private int mHeight = -2;

    private int mSelectedPosition;

    private int mPadding = 0;

    private boolean mIsTouchable = true;
    private boolean mIsCancelable = true;
    private boolean mIsShowAsFullScreen = false;
    private boolean mCanceledOnTouchOutside = false;
    private boolean mIsOutsideTouchable = true;

    public PopupDialogBuilder(Context context, int layoutRes, List<PopWindowItem> items) {
        this.mConfig = new DialogConfig();
        this.mContext = context;
        this.mLayoutRes = layoutRes;
        this.mItems = items;
    }

    public PopupDialogBuilder(Context context, List<PopWindowItem> items) {
        this.mConfig = new DialogConfig();
        this.mContext = context;
        this.mItems = items;
    }

    /**
     * Runs at the start of every show and replaces mDialog, so the builder tracks one dialog at a
     * time.
     */
    private void initDialog() {
        // Dismissing the previous dialog first stops a repeated show from leaving the old one on
        // screen under the new one.
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
        this.mConfig.setCancelable(this.mIsCancelable);
        this.mConfig.setTouchable(this.mIsTouchable);
        this.mConfig.setShowAsFullScreen(this.mIsShowAsFullScreen);
        this.mConfig.setCanceledOnTouchOutside(this.mCanceledOnTouchOutside);
        this.mConfig.setAnimStyle(this.mAnimStyle);
        this.mConfig.setOffsetX(this.mOffsetX);
        this.mConfig.setOffsetY(this.mOffsetY);
        this.mConfig.setPadding(this.mPadding);
        this.mConfig.setOutsideTouchable(this.mIsOutsideTouchable);
        this.mConfig.setSelectedItem(this.mSelectedItem);
        this.mConfig.setFocusable(this.mIsFocusable);
        this.mConfig.setTitle(this.mTitle);
        this.mConfig.setMessage(this.mMessage);
        this.mConfig.setWidth(this.mWidth);
        this.mConfig.setHeight(this.mHeight);
        this.mConfig.setSelectedPosition(this.mSelectedPosition);
        this.mConfig.setGravity(this.mGravity);
        // A layout id of 0 means none was given, which is the case after the two-argument
        // constructor, so the PopupDialog constructor without a layout id is used.
        if (this.mLayoutRes != 0) {
            this.mDialog = new PopupDialog(this.mContext, this.mLayoutRes, this.mItems, this.mConfig);
        } else {
            this.mDialog = new PopupDialog(this.mContext, this.mItems, this.mConfig);
        }

        setupDismissListener(this.mDialog);
        Window window = this.mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets the behind-dialog dim to 0.3, replaces the window background with the popup
        // drawable and sets the decor view's padding to zero.
        layoutParams.dimAmount = 0.3f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(this.mContext, DrawableResourceIds2.hwmconf_popdialog_background));
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The click listener is attached only if it was set before show. Calling setCallback later
        // does not reach the dialog that is already built.
        if (this.mItemClickListener != null) {
            this.mDialog.setItemClickListener(this.mItemClickListener);
        }
    }

    /**
     * mDismissCallback is read when the dismissal happens, not when the listener is attached, so a
     * callback set after show is still used.
     */
    private void setupDismissListener(PopupDialog popupDialog) {
        popupDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        if (this.mDismissCallback != null) {
            this.mDismissCallback.onDismiss();
        }
    }

    /**
     * The gravity argument is set directly on the dialog, separate from the setGravity value that
     * goes into the config. The cancel flags are applied both to the config and to the dialog
     * itself. Returns the shown dialog, or null after logging if none was created.
     */
    public PopupDialog show(int gravity) {
        initDialog();
        if (this.mDialog == null) {
            ErrorLogHelper.logWarning(TAG, "Dialog init error,it's null");
            return null;
        }
        this.mDialog.setCancelable(this.mIsCancelable);
        this.mDialog.setCanceledOnTouchOutside(this.mCanceledOnTouchOutside);
        this.mDialog.setGravity(gravity);
        this.mDialog.setEnterAlphaListener(this.mAnimationListener);
        this.mDialog.show();
        return this.mDialog;
    }

    /**
     * Writes straight to mConfig rather than to a field, so the colour applies to this show and
     * every later one without being copied in initDialog.
     */
    public PopupDialogBuilder setBackgroundColorRes(int colorRes) {
        this.mConfig.setBackgroundColor(colorRes);
        return this;
    }

    public PopupDialogBuilder setFocusable(boolean focusable) {
        this.mIsFocusable = focusable;
        return this;
    }

    public PopupDialogBuilder setCancelable(boolean cancelable) {
        this.mIsCancelable = cancelable;
        return this;
    }

    public PopupDialogBuilder setTouchable(boolean touchable) {
        this.mIsTouchable = touchable;
        return this;
    }

    public PopupDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public PopupDialogBuilder setShowAsFullScreen(boolean showAsFullScreen) {
        this.mIsShowAsFullScreen = showAsFullScreen;
        return this;
    }

    public PopupDialogBuilder setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Text of the cancel row at the foot of the list; setting it shows the row.
     */
    public PopupDialogBuilder setCancelButtonText(String text) {
        this.mConfig.setFootText(text);
        this.mConfig.setFootVisible(true);
        return this;
    }

    public PopupDialogBuilder setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public PopupDialogBuilder setWidth(int width) {
        this.mWidth = width;
        return this;
    }

    public PopupDialogBuilder setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. The style reaches
     * the dialog at the next show.
     */
    public void setAnimStyle(int animStyle) {
        this.mAnimStyle = animStyle;
    }

    public PopupDialogBuilder setDismissCallback(DismissCallback dismissCallback) {
        this.mDismissCallback = dismissCallback;
        return this;
    }

    public PopupDialogBuilder setCallback(PopItemClickListener listener) {
        this.mItemClickListener = listener;
        return this;
    }

    /**
     * Also pushes the new list into an existing dialog, so a dialog that has been shown is updated
     * in place; before the first show only the field changes. markNewGroups works on whichever
     * list is current.
     */
    public PopupDialogBuilder setItems(List items) {
        this.mItems = items;
        if (this.mDialog != null) {
            this.mDialog.updateItems(items);
        }
        return this;
    }

    public PopupDialogBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.mIsOutsideTouchable = outsideTouchable;
        return this;
    }

    public PopupDialogBuilder setSelectedItem(PopWindowItem selectedItem) {
        this.mSelectedItem = selectedItem;
        return this;
    }

    /**
     * Marks the item just after the last one whose id is in channelPresentIdList, and the item
     * just after the last one whose id is in channelAttendeeIdList, as the start of a new group.
     * Example: with ids [a, b, c, d], b in the present list and c in the attendee list, mediaIndex
     * is 1 and sipIndex is 2, so c and d get setNewGroup(true). The items themselves are changed,
     * not copies.
     */
    public PopupDialogBuilder markNewGroups(List channelPresentIdList, List channelAttendeeIdList) {
        int mediaIndex = -1;
        int sipIndex = -1;
        for (int i = 0; i < this.mItems.size(); i++) {
            // Because of the else-if, an id found in both lists counts only as present.
            if (channelPresentIdList.contains(this.mItems.get(i).getId())) {
                mediaIndex = i;
            } else if (channelAttendeeIdList.contains(this.mItems.get(i).getId())) {
                sipIndex = i;
            }
        }

        // -1 means no match. A match on the last item is skipped because no item follows it to be
        // marked.
        if (mediaIndex > -1 && mediaIndex < this.mItems.size() - 1) {
            this.mItems.get(mediaIndex + 1).setNewGroup(true);
        }

        if (sipIndex > -1 && sipIndex < this.mItems.size() - 1) {
            this.mItems.get(sipIndex + 1).setNewGroup(true);
        }
        return this;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Only a dialog that is currently showing is affected, through setProfileIcon. Otherwise the
     * drawable is dropped and not kept for a later show.
     */
    public void updateBackground(Drawable background) {
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.setProfileIcon(background);
        }
    }

    /**
     * Closes the dialog without its exit animation, unlike dismissDialog. mDialog stays
     * referenced, so setItems can still reach it.
     */
    public void hideDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismissWithoutAnimation();
        }
    }

    public void dismissDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    /**
     * Stored in the config at the next show. show(int) also sets its own gravity argument directly
     * on the dialog.
     */
    public PopupDialogBuilder setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }
}
