/*
 * Holds the settings of one popup list dialog as plain mutable fields that the dialog code reads
 * through getters. Every setter stores its value as given, with no checks, ranges or copying, and
 * no call order is needed. Defaults come from the field initialisers: touchable, the title bar,
 * the divider and the profile entry start on, and everything else starts off, zero or null.
 */
package unnamed;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

/**
 * How a popup list dialog looks and behaves: its size, title bar, foot (cancel) row, background
 * and touch handling. A width or height of -3 means the dialog's own size.
 */
public class DialogConfig {
    private String title;

    private String subTitle;

    private String message;

    /**
     * Stays -3 until setWidth changes it; any other value, including 0 or a negative one, is
     * stored unchanged.
     */
    private int width = -3;

    private int height = -3;

    /**
     * Gravity and the two offsets start at 0 and are stored raw; no Gravity constant is checked
     * here.
     */
    private int gravity;

    private int offsetX;

    private int offsetY;

    private int padding;

    private int animStyle;

    /**
     * Separate flags, both false by default; setting one does not change the other.
     */
    private boolean cancelable;

    private boolean canceledOnTouchOutside;

    /**
     * Starts true, unlike the other touch flags, so the dialog takes touches unless
     * setTouchable(false) is called.
     */
    private boolean touchable = true;

    private boolean outsideTouchable;

    private boolean focusable;

    private boolean showAsFullScreen;

    /**
     * The selected item and its index are set independently; nothing here keeps them pointing at
     * the same entry.
     */
    private PopWindowItem selectedItem;

    private int selectedPosition;

    /**
     * Its 0 default carries the meaning given on getBackgroundColor, so a config that never sets
     * it leaves the layout's background.
     */
    private int backgroundColor;

    /**
     * Starts true, so the title bar stays on unless setShowTitleBar(false) is called.
     */
    private boolean showTitleBar = true;

    private boolean showCustomTitle;

    private boolean showClose;

    private boolean showDivider = true;

    private boolean showBottomDivider;

    /**
     * Setting footText leaves footVisible as it was; the two are set separately.
     */
    private String footText;

    private boolean footVisible;

    private int footTextColor;

    private boolean profileEnabled = true;

    private PopWindowItem profileItem;

    private boolean topView;

    private boolean bottomView;

    private boolean dialogVisible;

    private boolean showEmptyLayout;

    /**
     * Stored as given; zero and negative counts are not rejected here.
     */
    private int unreadCount;

    /**
     * The config holds a strong reference to this view, so keeping a config alive also keeps its
     * anchor view and that view's context.
     */
    private View anchorView;

    private int titleIcon;

    /**
     * 0 until setMaxHeight is called; maxHeight and itemHeight are plain numbers with no unit
     * conversion here.
     */
    private int maxHeight;

    private int itemHeight;

    private boolean showMessageNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setShowAsFullScreen(boolean showAsFullScreen) {
        this.showAsFullScreen = showAsFullScreen;
    }

    public void setSelectedItem(PopWindowItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The background resource (a colour or drawable); 0 keeps the layout's own.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setShowCustomTitle(boolean showCustomTitle) {
        this.showCustomTitle = showCustomTitle;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    /**
     * The text of the foot row, which cancels the dialog.
     */
    public String getFootText() {
        return footText;
    }

    public void setFootText(String footText) {
        this.footText = footText;
    }

    public boolean isFootVisible() {
        return footVisible;
    }

    public void setFootVisible(boolean footVisible) {
        this.footVisible = footVisible;
    }

    public void setFootTextColor(int footTextColor) {
        this.footTextColor = footTextColor;
    }

    public void setProfileEnabled(boolean profileEnabled) {
        this.profileEnabled = profileEnabled;
    }

    public PopWindowItem getProfileItem() {
        return profileItem;
    }

    public boolean hasTopView() {
        return topView;
    }

    public boolean hasBottomView() {
        return bottomView;
    }

    public boolean isDialogVisible() {
        return dialogVisible;
    }

    public boolean isShowEmptyLayout() {
        return showEmptyLayout;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public int getTitleIcon() {
        return titleIcon;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public boolean isShowMessageNum() {
        return showMessageNum;
    }

    /**
     * Stores the text as given, null included, just as setTitle does.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setTitleIcon(int titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Independent of unreadCount; setting a count does not switch this on.
     */
    public void setShowMessageNum(boolean showMessageNum) {
        this.showMessageNum = showMessageNum;
    }
}
